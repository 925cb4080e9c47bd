package cynozo.mukikagaku001.reviewTest

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The review test as ReviewListActivity starts it, over MA01001 and MA01002 of group A. */
@RunWith(RobolectricTestRunner::class)
class ListQuestionActivityTest {

    @Before
    fun seedReviewList() {
        prefs.edit().putString("reviewArray01", "/@/MA01001Jan/@/MA01002Jan").commit()
    }

    private fun start(): ActivityController<ListQuestionActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ListQuestionActivity::class.java)
            .putExtra("categoryNumberRM", "REV").putExtra("categoryNumberQ", "HH").putExtra("listNumber", 1)
        return Robolectric.buildActivity(ListQuestionActivity::class.java, intent).setup().also { AppRobot.idle(600) }
    }

    private fun swipe(view: View, fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 100f, 0))
        AppRobot.idle(500)
    }

    private fun text(test: ListQuestionActivity, id: Int) = test.findViewById<TextView>(id).text.toString()

    @Test
    fun aQuestionMissedFirstStillShowsTheCrossAfterARestore() {
        val controller = start()
        val buttons = listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
            .map { controller.get().findViewById<Button>(it) }
        AppRobot.tap(buttons.first { it.text.toString() != "族" })
        AppRobot.tap(buttons.first { it.text.toString() == "族" })

        val test = controller.recreate().get()
        AppRobot.idle(600)
        assertEquals(0.2f, test.findViewById<View>(R.id.mistakeImageView).alpha)
        assertEquals(0f, test.findViewById<View>(R.id.correctImageView).alpha)
    }

    @Test
    fun withTheCoverOnASwipeOnTheCoverShowsTheOptions() {
        prefs.edit().putInt("tapCoverCount", 1).commit()
        val test = start().get()
        val cover = test.findViewById<View>(R.id.optionCoverTextView)
        assertEquals(1f, cover.alpha)
        assertFalse(test.findViewById<View>(R.id.passButton).isEnabled)

        swipe(cover, 600f, 100f)
        assertEquals(0f, cover.alpha)
        assertTrue(test.findViewById<View>(R.id.passButton).isEnabled)
    }

    @Test
    fun swipesOnTheQuestionGoToTheNextQuestionAndBack() {
        val test = start().get()
        val question = test.findViewById<View>(R.id.questionTextView)
        val first = text(test, R.id.questionTextView)

        swipe(question, 600f, 100f)
        assertEquals("2/2", text(test, R.id.questionNumberLabel))
        swipe(question, 100f, 600f)
        assertEquals("1/2", text(test, R.id.questionNumberLabel))
        assertEquals(first, text(test, R.id.questionTextView))
    }
}
