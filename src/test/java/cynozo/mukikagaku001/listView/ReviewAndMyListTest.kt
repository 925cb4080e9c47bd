package cynozo.mukikagaku001.listView

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.menu.PageActivity
import cynozo.mukikagaku001.practiceTest.ResultActivity
import cynozo.mukikagaku001.reviewTest.ListQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReviewAndMyListTest {

    /**
     * Starts the app, taps the given button on the tab (tab 2, group A, unless told otherwise) and
     * returns the screen that tap starts.
     */
    private fun <T : Activity> openFromTab(button: Int, type: Class<T>, tab: Int = 2): T {
        val page: PageActivity = AppRobot.startApp()
        AppRobot.tap(AppRobot.tab(page, tab).requireView().findViewById(button))
        return AppRobot.next(page, type)
    }

    /**
     * Idles 600 ms after the test screen starts so its first question is on screen before anything
     * is read.
     */
    private fun startTest(list: Activity): ListQuestionActivity {
        AppRobot.tap(list.findViewById(R.id.shuffleTestButton))
        return AppRobot.next(list, ListQuestionActivity::class.java).also { AppRobot.idle(600) }
    }

    /** Taps the right answer of the question shown (or of its explanation), or a wrong one. */
    private fun choose(test: Activity, right: Boolean) {
        val shown = test.findViewById<TextView>(R.id.questionTextView).text.toString()
        // Finds the question row that contains the shown text in any field after the key, so this
        // works whether the question or its explanation is showing. Field 2 is the right answer.
        val answer = LoadQuestion().loadQues("HH").first { shown in it.drop(1) }[2]
        val buttons = listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
            .map { test.findViewById<Button>(it) }
        // Picks the first button whose match with the answer equals right: the answer when right
        // is true, any other option when false.
        AppRobot.tap(buttons.first { (it.text.toString() == answer) == right })
    }

    private fun resultText(test: Activity) =
        AppRobot.next(test, ResultActivity::class.java).findViewById<TextView>(R.id.scoreTextView).text.toString()

    @Test
    fun reviewTestTakesFirstTryRightAnswersOffTheListAndEndsOnTheResult() {
        // Two keys are in group A's review list; totalCount is set to 5, more than the list holds.
        prefs.edit().putString("reviewArray01", "/@/MA01001Jan/@/MA01002Jan").putInt("totalCount", 5).commit()
        val list = openFromTab(R.id.reviewListButton, ReviewListActivity::class.java)
        assertEquals("無機化学 非金属1: 2問", list.findViewById<TextView>(R.id.scoreTextView).text.toString())

        val test = startTest(list)
        choose(test, right = true)
        choose(test, right = true) // a tap after the answer moves on
        // The second question is first answered wrong, then two passes move past it to the end.
        choose(test, right = false)
        AppRobot.tap(test.findViewById(R.id.passButton))
        AppRobot.tap(test.findViewById(R.id.passButton))

        // Only the question right on the first try leaves the list; the one answered wrong stays.
        assertEquals(listOf("MA01002Jan"), prefs.getString("reviewArray01", "")!!.split("/@/").filter { it != "" })
        assertTrue(resultText(test).startsWith("「復習リスト 無機化学 非金属1 」\n正解 1問/2問"))
    }

    @Test
    fun emptyReviewListShowsItsToastInsteadOfATest() {
        val list = openFromTab(R.id.reviewListButton, ReviewListActivity::class.java)
        AppRobot.tap(list.findViewById(R.id.shuffleTestButton))
        assertEquals("問題を登録するとテストができます。\uFE0F", ShadowToast.getTextOfLatestToast())
        // Without a started activity, the tap must only raise the toast.
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun myListTestIsReportedAsMyListAndLeavesTheGroupsPointsAlone() {
        // One key goes into the 総合 my list, with group A's points seeded at 3 so any change would
        // show.
        prefs.edit().putString("myListArray99", "/@/MA01001Jan").putInt("addedRatingA", 3).commit()
        val list = openFromTab(R.id.myListButton, MyListActivity::class.java, tab = 6)
        assertEquals("無機化学 総合診断: 1問", list.findViewById<TextView>(R.id.scoreTextView).text.toString())

        val test = startTest(list)
        choose(test, right = true)
        choose(test, right = true)

        assertTrue(resultText(test).startsWith("「マイリスト 無機化学 総合診断 」"))
        // A right answer in a my-list test leaves group A's points at 3.
        assertEquals(3, prefs.getInt("addedRatingA", 0))
    }
}
