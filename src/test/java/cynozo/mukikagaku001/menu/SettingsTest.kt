/*
 * Checks that settings made on the settings screen or the settings tab are stored and reach the
 * other screens. Colours are read from views' backgrounds. The two colour choices pick a row and a
 * shade, matching the pairs that the colour table maps, so pink3 is the colour for (2, 3) and
 * blue4 the colour for (1, 4). Other tabs take a new colour when next shown, and the practice test
 * gets the cover and count settings through its intent.
 */
package cynozo.mukikagaku001.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.idle
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.AppRobot.tap
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.menu.settings.SettingsActivity
import cynozo.mukikagaku001.practiceTest.QuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Casts to ColorDrawable, so it throws for a view whose background is another drawable.
     */
    private fun background(v: View) = (v.background as ColorDrawable).color

    /**
     * Clicks an item in the list of the dialog shown last, then idles so the choice is handled and
     * stored.
     */
    private fun chooseAutoNext(item: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
        idle()
    }

    @Test
    fun gearSettingsAreStoredAndTheThemeAndCoverReachTheTabAndTheQuestions() {
        val pageController = AppRobot.startPage()
        val page = pageController.get()
        val tabA = AppRobot.tab(page, 2).requireView()
        // On tab A this button opens the settings screen.
        tap(tabA.findViewById(R.id.soundButtonImage))
        val s = AppRobot.next(page, SettingsActivity::class.java)
        // Each control is tapped once; the last one opens the auto-next dialog that chooseAutoNext
        // answers.
        listOf(R.id.count10, R.id.shuffleSwitch, R.id.continueSwitch, R.id.coverSwitch, R.id.passToReviewListSwitch,
            R.id.hapticGeneratorSwitch, R.id.soundSwitch, R.id.colorButtonPink, R.id.color4, R.id.autoNextDialogueButton)
            .forEach { tap(s.findViewById(it), 0) }
        chooseAutoNext(1)
        // The pink button is stored as colour row 2 and color4 as shade 3; auto-next item 1 sets
        // both flags.
        val stored = mapOf("totalCount" to 10, "isShuffle" to true, "isContinue" to true, "tapCoverCount" to 1,
            "isPassToReviewList" to true, "isAutoNext" to true, "isAutoNextCorrect" to true,
            "isHapticFeedbackOn" to false, "isSoundOn" to true, "tapColorCount" to 2, "colorChangeSecondCount" to 3)
        // Only these keys are compared, so other stored preferences don't matter.
        assertEquals(stored, prefs.all.filterKeys { it in stored.keys })
        val pink3 = Color.parseColor("#A72962")
        assertEquals(pink3, s.window.statusBarColor)

        s.finish()
        // After the settings screen closes, pausing and resuming lets the page and tab A read the
        // new colour.
        pageController.pause().resume()
        idle()
        assertEquals(pink3, background(page.findViewById<TabLayout>(R.id.tab_layout)))
        assertEquals(pink3, background(tabA.findViewById(R.id.layout)))
        tap(tabA.findViewById(R.id.category01Button))
        val q = AppRobot.next(page, QuestionActivity::class.java)
        // A cover count of 1 must reach the practice test with its cover shown.
        assertEquals(1f, q.findViewById<View>(R.id.optionCoverTextView).alpha)
    }

    @Test
    fun settingsTabRecoloursTheBarsAtOnceAndTheOtherTabsOnTheirTurn() {
        val page = AppRobot.startApp()
        val tab = AppRobot.tab(page, 1).requireView()
        val bar = page.findViewById<TabLayout>(R.id.tab_layout)
        // A theme keeps the shade, and a shade keeps the theme.
        tap(tab.findViewById(R.id.color5), 0)
        tap(tab.findViewById(R.id.colorButtonBlue), 0)
        val blue4 = Color.parseColor("#011279")
        // The tab bar changes at once, as does the settings tab's own layout.
        assertEquals(blue4, background(bar))
        assertEquals(blue4, background(tab.findViewById(R.id.layout)))
        assertEquals(Color.WHITE, tab.findViewById<TextView>(R.id.colorTitle).currentTextColor)
        tap(tab.findViewById(R.id.coverSwitch), 0)
        tap(tab.findViewById(R.id.count20), 0)
        assertEquals(1, prefs.getInt("tapCoverCount", 0))
        assertEquals(20, prefs.getInt("totalCount", 0))
        val tabD = AppRobot.tab(page, 5).requireView()
        assertEquals(blue4, background(tabD.findViewById(R.id.layout)))
        tap(tabD.findViewById(R.id.category01Button))
        val practice = shadowOf(page).nextStartedActivity
        // Tab D's practice intent carries the count of 20 and the cover set on the settings tab.
        assertEquals(listOf(20, 1), listOf(practice.getIntExtra("total", 0), practice.getIntExtra("tapCoverCount", 0)))
        val info = AppRobot.tab(page, 0).requireView()
        assertEquals(blue4, background(info.findViewById(R.id.layout)))
        assertEquals(Color.WHITE, info.findViewById<TextView>(R.id.infoTitle).currentTextColor)

        // Back on the default theme the titles turn black again.
        val again = AppRobot.tab(page, 1).requireView()
        tap(again.findViewById(R.id.colorButtonDefault), 0)
        assertEquals(Color.BLACK, again.findViewById<TextView>(R.id.colorTitle).currentTextColor)
        // The default colour equals the colour table's value for row 5, shade 4.
        assertEquals(Color.parseColor("#889dc2"), background(bar))
    }

    @Test
    fun autoNextChoicesSetBothFlags() {
        val tab = AppRobot.tab(AppRobot.startApp(), 1).requireView()
        val title = tab.findViewById<TextView>(R.id.autoNextDialogueTitle)
        // Each item is chosen in turn, and the title text and both flags are read after each.
        val seen = (0..2).map { item ->
            tap(tab.findViewById(R.id.autoNextDialogueTitle), 0)
            chooseAutoNext(item)
            Triple(title.text.toString(), prefs.getBoolean("isAutoNext", false), prefs.getBoolean("isAutoNextCorrect", false))
        }
        // Item 0 clears both flags, item 1 sets both and item 2 sets only the correct-only flag.
        assertEquals(listOf(Triple("タップで次の問題へ", false, false), Triple("自動で次の問題へ", true, true),
            Triple("正解のときだけ自動で次へ", false, true)), seen)
    }
}
