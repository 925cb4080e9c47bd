/*
 * Runs the practice test of category MA01 through taps, flicks and presses, and checks the screen
 * and the stored results. shownRow finds the question's row, where field 0 is the key, 1 the
 * question, 2 the answer, 2 to 5 the options and 6 the explanation. option picks the right or a
 * wrong button from it. touch sends a down and an up event and then idles. press aims at the
 * window so a covering view takes the tap. stored splits a stored list into its keys.
 */
package cynozo.mukikagaku001.practiceTest

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.menu.PageActivity
import cynozo.mukikagaku001.questionData.QuesList01
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taps 練習 and the first category (MA01, twenty questions) in the group A tab of [page]. */
internal fun startQuiz(page: PageActivity = AppRobot.startApp()): QuestionActivity {
    val tab = AppRobot.tab(page, 2).requireView()
    AppRobot.tap(tab.findViewById(R.id.segmentButton01))
    AppRobot.tap(tab.findViewById(R.id.category01Button))
    // Idles 500 ms so the first question is laid out before the test reads it.
    return AppRobot.next(page, QuestionActivity::class.java).also { AppRobot.idle(500) }
}

/** The MA01 row whose question is on screen. */
internal fun shownRow(quiz: QuestionActivity) =
    QuesList01().MA01.first { it[1] == quiz.binding.questionTextView.text.toString() }

/**
 * Picks the first button whose match with field 2 equals correct: the answer when true, any other
 * option when false.
 */
internal fun option(quiz: QuestionActivity, correct: Boolean): Button = quiz.binding.run {
    listOf(answer1Button, answer2Button, answer3Button, answer4Button)
        .first { (it.text.toString() == shownRow(quiz)[2]) == correct }
}

/** A finger moving [dx] px sideways over [view]. */
private fun flick(view: View, dx: Float) = touch(view, 400f, 300f, dx)

/** A finger tapping the window where [view] is, so whatever lies on top gets it. */
private fun press(view: View) {
    // The window position plus half the size gives the view's centre, where the root view gets the
    // touch.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f, 0f)
}

private fun touch(view: View, x: Float, y: Float, dx: Float) {
    // Down at x and up at x + dx; with dx 0 this is a tap, otherwise a sideways flick.
    for ((action, ax) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_UP to x + dx)) {
        val now = SystemClock.uptimeMillis()
        // Both events share one time, so the flick is instant; each event is recycled once sent.
        MotionEvent.obtain(now, now, action, ax, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }
    AppRobot.idle(500)
}

private fun stored(key: String) = prefs.getString(key, "")!!.split("/@/")

@RunWith(RobolectricTestRunner::class)
class QuestionActivityTest {

    @Test
    fun answersFromTheTabAreMarkedAndRecorded() {
        // Every MA01 row starts with 5 mistakes and rating 2, so the checks hold whichever
        // question comes first.
        QuesList01().MA01.forEach { prefs.edit().putInt(it[0] + "Mistaken", 5).putInt(it[0] + "Rating", 2).commit() }
        val quiz = startQuiz()
        val b = quiz.binding
        val row = shownRow(quiz)
        assertEquals("1/20", b.questionNumberLabel.text.toString())
        assertEquals(row.subList(2, 6).toSet(), listOf(b.answer1Button, b.answer2Button, b.answer3Button, b.answer4Button).map { it.text.toString() }.toSet())
        val right = option(quiz, true)
        AppRobot.tap(right)
        // A right answer marks the screen, shows the explanation and raises the rating from 2 to
        // 3.
        assertEquals(0.5f, b.correctImageView.alpha)
        assertEquals(row[6], b.questionTextView.text.toString())
        assertEquals(3, prefs.getInt(row[0] + "Rating", 0))
        assertEquals("正解:1", b.timerTextView.text.toString())

        // Tapping the answer again moves to question 2.
        AppRobot.tap(right)
        assertEquals("2/20", b.questionNumberLabel.text.toString())
        val next = shownRow(quiz)
        assertNotEquals(row, next)
        val wrong = option(quiz, false)
        AppRobot.tap(wrong)
        // A wrong option is disabled and greyed, adds 1 to its mistakes (5 to 6), and puts the key
        // into group A's review list.
        assertFalse(wrong.isEnabled)
        assertEquals(Color.parseColor("lightgray"), wrong.currentTextColor)
        assertEquals(6, prefs.getInt(next[0] + "Mistaken", 0))
        assertTrue(stored("reviewArray01").contains(next[0] + "Jan"))
    }

    @Test
    fun passRevealsTheAnswerAndListButtonsToggle() {
        val quiz = startQuiz()
        val b = quiz.binding
        val row = shownRow(quiz)
        val right = option(quiz, true)
        // Passing colours the right option magenta and shows the explanation, without marking an
        // answer.
        AppRobot.tap(b.passButton)
        assertEquals(Color.MAGENTA, right.currentTextColor)
        assertEquals(row[6], b.questionTextView.text.toString())

        // Each list button adds the question's key on the first tap and takes it out on the
        // second.
        for ((button, key) in listOf(b.revButton to "reviewArray01", b.myLButton to "myListArray01")) {
            AppRobot.tap(button)
            assertTrue(key, stored(key).contains(row[0] + "Jan"))
            AppRobot.tap(button)
            assertFalse(key, stored(key).contains(row[0] + "Jan"))
        }
    }

    @Test
    fun flicksOnTheQuestionMoveToTheNextAndPreviousQuestion() {
        val quiz = startQuiz()
        val b = quiz.binding
        val first = shownRow(quiz)
        // A flick to the left goes forward and a flick to the right goes back to the same row.
        flick(b.questionTextView, -300f)
        assertEquals("2/20", b.questionNumberLabel.text.toString())
        assertNotEquals(first, shownRow(quiz))
        flick(b.questionTextView, 300f)
        assertEquals("1/20", b.questionNumberLabel.text.toString())
        assertEquals(first, shownRow(quiz))
    }

    @Test
    fun coverHidesTheOptionsUntilItIsFlicked() {
        prefs.edit().putInt("tapCoverCount", 1).commit()
        val quiz = startQuiz()
        val b = quiz.binding
        val right = option(quiz, true)
        assertEquals(1f, b.optionCoverTextView.alpha)
        // With the cover up, the press lands on the cover, so no answer is marked.
        press(right)
        assertEquals(0f, b.correctImageView.alpha)
        // A flick on the cover hides it.
        flick(b.optionCoverTextView, -300f)
        assertEquals(0f, b.optionCoverTextView.alpha)
        press(right)
        assertEquals(0.5f, b.correctImageView.alpha)
        // A press after the answer moves on, and the next question is covered again, so pressing
        // its answer marks nothing.
        press(right)
        assertEquals("2/20", b.questionNumberLabel.text.toString())
        assertEquals(1f, b.optionCoverTextView.alpha)
        press(option(quiz, true))
        assertEquals(0f, b.correctImageView.alpha)
    }
}
