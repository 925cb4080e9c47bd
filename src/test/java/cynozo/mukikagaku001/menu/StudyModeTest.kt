/*
 * Checks the main page's mode segments and the cover switch by the intents that category buttons
 * send. The segment chosen is stored by index, and the first category button then opens the screen
 * for that mode. The intent also names the tab's first category. The cover switch on the settings
 * tab must reach practice intents from all four group tabs.
 */
package cynozo.mukikagaku001.menu

import android.view.View
import android.widget.CompoundButton
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.listView.CategoryListActivity
import cynozo.mukikagaku001.practiceTest.QuestionActivity
import cynozo.mukikagaku001.score.ScoreActivity
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudyModeTest {

    private fun tapOn(page: PageActivity, position: Int, id: Int) {
        val view = AppRobot.tab(page, position).requireView().findViewById<View>(id)
        // A disabled button would ignore the tap, so this fails on that instead of on a missing
        // intent.
        assertTrue(view.isEnabled)
        AppRobot.tap(view)
    }

    @Test
    fun eachSegmentMakesTheCategoryButtonOpenItsScreen() {
        val page = AppRobot.startApp()
        val segments = listOf(R.id.segmentButton01, R.id.segmentButton02, R.id.segmentButton03, R.id.segmentButton04)
        val screens = listOf(QuestionActivity::class.java, ShindanQuestionActivity::class.java,
            CategoryListActivity::class.java, ScoreActivity::class.java)
        val firstCategories = listOf("MA01", "MB07", "MC01", "MD01")
        // A category button stays disabled until its tab resumes, so each mode is tried on another tab.
        for (mode in 0..3) {
            tapOn(page, 2 + mode, segments[mode])
            // The segment index, 0 to 3, is stored as the mode.
            assertEquals(mode, prefs.getInt("tapTestModeSegmentControl", -1))
            tapOn(page, 2 + mode, R.id.category01Button)
            val intent = shadowOf(page).nextStartedActivity
            assertEquals(screens[mode].name, intent.component!!.className)
            // Tab 2 + mode, so each mode is checked against that tab's first category, MA01 to
            // MD01.
            assertEquals(firstCategories[mode], intent.getStringExtra("categoryNumberQ"))
        }
    }

    @Test
    fun theCoverSwitchReachesThePracticeTestFromEveryGroupTab() {
        val page = AppRobot.startApp()
        AppRobot.tap(AppRobot.tab(page, 1).requireView().findViewById<CompoundButton>(R.id.coverSwitch))
        for (position in 2..5) {
            tapOn(page, position, R.id.category01Button)
            // Each tab's practice intent must carry a cover count of 1.
            assertEquals(1, shadowOf(page).nextStartedActivity.getIntExtra("tapCoverCount", -1))
        }
    }
}
