/*
 * Checks the info tab: the version and date labels, the device line it copies, and the intents its
 * buttons fire. The device line is built from Build fields, which depend on the environment
 * Robolectric runs, so the expected text is assembled from the same fields. Every link button must
 * start a view intent whose data is exactly its URL.
 */
package cynozo.mukikagaku001.menu

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.TextView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.tap
import cynozo.mukikagaku001.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InfoTest {

    @Test
    fun infoTabShowsTheVersionCopiesTheDeviceLineAndFiresItsIntents() {
        val page = AppRobot.startApp()
        val tab = AppRobot.tab(page, 0).requireView()
        assertEquals("1.5.3", tab.findViewById<TextView>(R.id.app_item01_b).text.toString())
        assertEquals("2019年1月16日(水)", tab.findViewById<TextView>(R.id.app_item02_b).text.toString())

        tap(tab.findViewById(R.id.explain_item02_button))
        // The line starts with a tag and version, then maker, model, release and SDK level.
        val line = "#無機化学 ver.1.5.3 ${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE} SDK ${Build.VERSION.SDK_INT}"
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(line, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The same line appears as a toast, showing the copy happened.
        assertEquals(line, ShadowToast.getTextOfLatestToast())

        tap(tab.findViewById(R.id.info_item01_button))
        // The feedback button sends a send intent; only the first line of its text, the address,
        // is checked.
        val mail = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("feedback@mail.example", mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines()[0])

        val store = "https://play.google.com/store/apps/details?id="
        val links = mapOf(R.id.info_item02_button to "https://blog.example",
            R.id.info_item03_button to "https://twitter.com/example_user",
            R.id.info_item04_button to store + "cynozo.mukikagaku001&hl=ja",
            R.id.our_apps_button01 to store + "cynozo.mukikagaku001",
            R.id.our_apps_button02 to store + "cynozo.yuukikagaku003",
            R.id.our_apps_button03 to store + "cynozo.yuukikagaku002")
        // Each tap starts one intent, and taking it from the queue leaves the next tap's intent
        // first.
        links.forEach { (button, url) ->
            tap(tab.findViewById(button))
            val view = shadowOf(page).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(url, view.dataString)
        }
    }
}
