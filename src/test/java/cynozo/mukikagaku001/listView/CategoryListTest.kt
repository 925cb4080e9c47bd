/*
 * Drives the category list screen that tab A opens in list mode, and checks what its rows show and
 * what their buttons store. AppRobot starts the app under Robolectric and does the tapping.
 * Preferences written before the start decide a row's counts. One test follows the labels, the
 * explanation toggle, the my-list tick and the sound switch. The other checks that after a pause
 * and resume, a row's sound plays on the activity's own sound pool.
 */
package cynozo.mukikagaku001.listView

import android.media.SoundPool
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.menu.PageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {

    /**
     * Idles first so the RecyclerView has laid out before position 0 is looked up; the !! fails
     * the test if that row still has no holder.
     */
    private fun firstRow(list: CategoryListActivity): View {
        AppRobot.idle(100)
        return list.findViewById<RecyclerView>(R.id.kagaku_recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the first category of tab A in question-list mode; returns the page that starts the list. */
    private fun tapFirstCategory(): PageActivity {
        val page = AppRobot.startApp()
        val tab = AppRobot.tab(page, 2).requireView()
        // The third segment is the list mode, so the category button opens the list instead of a
        // practice test.
        AppRobot.tap(tab.findViewById(R.id.segmentButton03))
        AppRobot.tap(tab.findViewById(R.id.category01Button))
        return page
    }

    @Test
    fun listShowsAnswersAndCountsAndTogglesExplanationsMyListAndSound() {
        // A rating of 5 and 1 mistake should read as 5/6, the right answers over all tries.
        prefs.edit().putInt("MA01001Rating", 5).putInt("MA01001Mistaken", 1).commit()
        val list = AppRobot.next(tapFirstCategory(), CategoryListActivity::class.java)

        assertEquals("周期表と元素1: 20問", list.findViewById<TextView>(R.id.scoreTextView).text.toString())
        var row = firstRow(list)
        assertEquals("周期表の縦の列を何というか。", row.text(R.id.kagakuQuestionLabel))
        assertEquals("族", row.text(R.id.kagakuNameLabel))
        assertEquals("正解回数:5/6🥉", row.text(R.id.kagakuSeikaiCountLabel))

        // The toggle rebinds the rows, so the row is fetched again before its label is read.
        AppRobot.tap(list.findViewById(R.id.showExplainButton))
        row = firstRow(list)
        assertEquals("周期表の縦の列を族、横の行を周期という。", row.text(R.id.kagakuQuestionLabel))

        // Ticking the row adds its key, with the Jan suffix, to group A's my list.
        AppRobot.tap(row.findViewById(R.id.kagakuCheckButton))
        assertEquals("/@/MA01001Jan", prefs.getString("myListArray01", ""))

        AppRobot.tap(list.findViewById(R.id.soundButtonImage))
        assertTrue(prefs.getBoolean("isSoundOn", false))
    }

    @Test
    fun rowSoundsPlayOnTheScreensOwnSoundPoolAfterItComesBack() {
        prefs.edit().putBoolean("isSoundOn", true).commit()
        val intent = shadowOf(tapFirstCategory()).nextStartedActivity
        // The activity is paused and resumed before the tap, so the pool checked is the one it
        // holds after coming back; reflection is used because soundPool is a private field.
        val list = Robolectric.buildActivity(CategoryListActivity::class.java, intent).setup().pause().resume().get()
        AppRobot.tap(firstRow(list).findViewById(R.id.kagakuExplainButton))
        val pool = CategoryListActivity::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(list)
        assertTrue(shadowOf(pool as SoundPool).wasResourcePlayed(R.raw.button16settei))
    }
}
