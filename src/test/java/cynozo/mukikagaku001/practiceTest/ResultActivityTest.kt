/*
 * Drives a practice quiz to ResultActivity and reads the result screen back: the score text, and
 * for each question row of the result list, the drawable resource its mark was created from. Each
 * test first commits totalCount to prefs, which sets the length of the run. One test answers
 * twenty questions right. The other mixes a miss, passes and a right answer, then ends early. It
 * then picks the first entry of oneMoreButton's dialog to retry only the misses from the tab page.
 */
package cynozo.mukikagaku001.practiceTest

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    /**
     * Returns the score as a plain String so the Regex and contains checks below can run on it.
     */
    private fun score(result: ResultActivity) = result.findViewById<TextView>(R.id.scoreTextView).text.toString()

    /** The mark drawn in each question row (the last row is a spacer). */
    private fun marks(result: ResultActivity): List<Int> {
        val list = result.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        // Subtracting one skips the trailing spacer row, so 20 questions give 21 items and
        // positions 0 to 19 are read.
        return (0 until list.adapter!!.itemCount - 1).map {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled in and idled before it is read.
            list.scrollToPosition(it)
            AppRobot.idle()
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            // createdFromResId is the resource id Robolectric recorded for the ImageView's
            // drawable, so marks are compared as R.drawable ids.
            shadowOf(row.findViewById<ImageView>(R.id.kagakuMaruBatu).drawable).createdFromResId
        }
    }

    @Test
    fun perfectRunOfTwentyAsksTwentyQuestionsAndEndsWithFullMarks() {
        prefs.edit().putInt("totalCount", 20).commit()
        val quiz = startQuiz()
        // In this run each question takes two taps on its right option before the next one is
        // shown, and field 0 of the shown row is kept for each.
        val asked = List(20) {
            val row = shownRow(quiz)
            val right = option(quiz, true)
            AppRobot.tap(right)
            AppRobot.tap(right)
            row[0]
        }
        // Twenty distinct first fields show that no question came up twice.
        assertEquals(20, asked.toSet().size)
        assertEquals("おわり！", quiz.binding.questionTextView.text.toString())
        val result = AppRobot.next(quiz, ResultActivity::class.java)
        // Minutes and seconds are matched as any two digits, since the elapsed time varies; the
        // message is the actual score text.
        assertTrue(score(result), Regex("正解 20問/20問 {2}正解率100.0％\n\\d\\d分\\d\\d秒\n🎊🎊 全問正解 🎊🎊\n").containsMatchIn(score(result)))
        assertEquals(List(20) { R.drawable.correct2 }, marks(result))
    }

    @Test
    fun endButtonResultMarksEachQuestionAndOneMoreRetriesTheMisses() {
        prefs.edit().putInt("totalCount", 5).commit()
        val page = AppRobot.startApp()
        val quiz = startQuiz(page)
        val b = quiz.binding
        val first = shownRow(quiz)
        val right = option(quiz, true)
        // A wrong tap before the right one still leaves the first question marked mistake2.
        AppRobot.tap(option(quiz, false))
        AppRobot.tap(right)
        AppRobot.tap(right)
        // The two pass taps move past the second question, which is then marked no_answer01.
        AppRobot.tap(b.passButton)
        AppRobot.tap(b.passButton)
        option(quiz, true).let { AppRobot.tap(it); AppRobot.tap(it) }
        // Ending while the fourth question is shown counts it among the 4, marked no_answer01s, so
        // 1 right of 4 gives 25.0%.
        AppRobot.tap(b.endButton)
        val result = AppRobot.next(quiz, ResultActivity::class.java)
        assertTrue(score(result), score(result).contains("正解 1問/4問  正解率25.0％"))
        assertEquals(listOf(R.drawable.mistake2, R.drawable.no_answer01, R.drawable.correct2, R.drawable.no_answer01s), marks(result))

        AppRobot.tap(result.findViewById(R.id.oneMoreButton))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val choices = dialog.listView
        // The first choice counts 2, the miss and the pass; the question shown at the end is not
        // among them.
        assertEquals(listOf("● 不正解とPASSのみ: 2問", "● 同じ問題: 4問", "● はじめから"),
            (0 until choices.count).map { choices.adapter.getItem(it).toString() })
        // Picking the first choice finishes the result screen once idle(500) has let the click
        // run.
        shadowOf(choices).performItemClick(0)
        AppRobot.idle(500)
        assertTrue(result.isFinishing)
        // After moving to tab 3 and back to tab 2, the next activity the page started is the retry
        // QuestionActivity.
        AppRobot.tab(page, 3)
        AppRobot.tab(page, 2)
        val retry = AppRobot.next(page, QuestionActivity::class.java)
        assertEquals("1/2", retry.binding.questionNumberLabel.text.toString())
        // The retry opens on the question missed first, compared as the whole shown row.
        assertEquals(first, shownRow(retry))
        repeat(2) { option(retry, true).let { AppRobot.tap(it); AppRobot.tap(it) } }
        assertTrue(score(AppRobot.next(retry, ResultActivity::class.java)).contains("正解 2問/2問"))
    }
}
