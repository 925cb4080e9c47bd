/*
 * Runs ListQuestionActivity over a review list kept in prefs as ids, each prefixed with "/@/". The
 * activity is either built straight from an intent with the REV, HH and list-number extras. Or the
 * app is walked from tab 2's review list through its shuffle test button, and the activity is
 * built from the intent that screen started. Right answers are found by looking up the shown
 * question text among LoadQuestion's HH rows. The tests cover the marks kept over a recreate, the
 * cover over the options, swipe paging, and the review list after a miss with shuffle on.
 */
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
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.listView.ReviewListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The review test of group A, as ReviewListActivity starts it over MA01001 and MA01002, or started
 * from the app over a list of its own.
 */
@RunWith(RobolectricTestRunner::class)
class ListQuestionActivityTest {

    /**
     * Runs before every test, so each one starts with a two-entry list unless it writes the key
     * again itself.
     */
    @Before
    fun seedReviewList() {
        prefs.edit().putString("reviewArray01", "/@/MA01001Jan/@/MA01002Jan").commit()
    }

    /**
     * No app screen comes before this start; setup runs the activity up to resumed, and idle(600)
     * lets its delayed start-up work finish.
     */
    private fun start(): ActivityController<ListQuestionActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ListQuestionActivity::class.java)
            .putExtra("categoryNumberRM", "REV").putExtra("categoryNumberQ", "HH").putExtra("listNumber", 1)
        return Robolectric.buildActivity(ListQuestionActivity::class.java, intent).setup().also { AppRobot.idle(600) }
    }

    /** Starts the review test from tab A's review list, keeping the controller to rotate it. */
    private fun startFromTheApp(reviewList: String, shuffle: Boolean): ActivityController<ListQuestionActivity> {
        // Both prefs are committed before the app starts, so the list screen sees them from its
        // first load.
        prefs.edit().putBoolean("isShuffle", shuffle).putString("reviewArray01", reviewList).commit()
        val page = AppRobot.startApp()
        AppRobot.tap(AppRobot.tab(page, 2).requireView().findViewById(R.id.reviewListButton))
        val list = AppRobot.next(page, ReviewListActivity::class.java)
        AppRobot.tap(list.findViewById(R.id.shuffleTestButton))
        // The test uses the list screen's intent unchanged, so the activity receives whatever
        // extras that screen put in it.
        val intent = shadowOf(list).nextStartedActivity
        // Returns the controller rather than the activity so that tests can call recreate as on a
        // rotation.
        return Robolectric.buildActivity(ListQuestionActivity::class.java, intent).setup().also { AppRobot.idle(600) }
    }

    /** The answer button that is right (or, with [right] false, a wrong one) for the question shown. */
    private fun option(test: ListQuestionActivity, right: Boolean): Button {
        val shown = text(test, R.id.questionTextView)
        // In a LoadQuestion row, field 1 is compared with the question text and field 2 with the
        // button labels; first throws if the shown text is not among the HH rows.
        val answer = LoadQuestion().loadQues("HH").first { it[1] == shown }[2]
        return listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
            .map { test.findViewById<Button>(it) }.first { (it.text.toString() == answer) == right }
    }

    /**
     * The gesture is only a down at fromX and an up at toX 100 ms later, at a fixed y of 100; 600
     * to 100 swipes left and 100 to 600 swipes right.
     */
    private fun swipe(view: View, fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 100f, 0))
        // Lets the swipe's follow-up work and animations finish before the caller asserts.
        AppRobot.idle(500)
    }

    private fun text(test: ListQuestionActivity, id: Int) = test.findViewById<TextView>(id).text.toString()

    @Test
    fun aQuestionMissedFirstStillShowsTheCrossAfterARestore() {
        val controller = start()
        val buttons = listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
            .map { controller.get().findViewById<Button>(it) }
        // A button not labelled "族" is tapped first, then the one that is, so the first answer
        // given is a miss.
        AppRobot.tap(buttons.first { it.text.toString() != "族" })
        AppRobot.tap(buttons.first { it.text.toString() == "族" })

        // recreate rebuilds the activity from its saved state, as a rotation does.
        val test = controller.recreate().get()
        AppRobot.idle(600)
        // The cross stays at 0.2 and the circle at 0 because the earlier miss is what is kept,
        // though the right answer followed.
        assertEquals(0.2f, test.findViewById<View>(R.id.mistakeImageView).alpha)
        assertEquals(0f, test.findViewById<View>(R.id.correctImageView).alpha)
    }

    @Test
    fun withTheCoverOnASwipeOnTheCoverShowsTheOptions() {
        // With tapCoverCount 1 the cover starts fully shown and pass is disabled, as the next two
        // assertions check.
        prefs.edit().putInt("tapCoverCount", 1).commit()
        val test = start().get()
        val cover = test.findViewById<View>(R.id.optionCoverTextView)
        assertEquals(1f, cover.alpha)
        assertFalse(test.findViewById<View>(R.id.passButton).isEnabled)

        // A leftward swipe on the cover fades it to 0 and enables pass.
        swipe(cover, 600f, 100f)
        assertEquals(0f, cover.alpha)
        assertTrue(test.findViewById<View>(R.id.passButton).isEnabled)
    }

    @Test
    fun swipesOnTheQuestionGoToTheNextQuestionAndBack() {
        val test = start().get()
        val question = test.findViewById<View>(R.id.questionTextView)
        val first = text(test, R.id.questionTextView)

        // With the two seeded ids, a left swipe moves to 2/2 and a right swipe returns to 1/2 with
        // the same first question.
        swipe(question, 600f, 100f)
        assertEquals("2/2", text(test, R.id.questionNumberLabel))
        swipe(question, 100f, 600f)
        assertEquals("1/2", text(test, R.id.questionNumberLabel))
        assertEquals(first, text(test, R.id.questionTextView))
    }

    @Test
    fun withShuffleOnAMissKeepsTheOtherQuestionsOnTheReviewList() {
        val test = startFromTheApp("/@/MA01001Jan/@/MA01002Jan/@/MA01003Jan", shuffle = true).get()
        AppRobot.tap(option(test, right = false))

        // split leaves an empty piece before the leading "/@/", which the filter drops; the ids
        // are compared as a set, so their order is not checked.
        assertEquals(setOf("MA01001Jan", "MA01002Jan", "MA01003Jan"),
            prefs.getString("reviewArray01", "")!!.split("/@/").filter { it != "" }.toSet())
    }

    @Test
    fun withShuffleOnARotationKeepsTheQuestionAndItsOptions() {
        val controller = startFromTheApp("/@/MA01001Jan/@/MA01002Jan/@/MA01003Jan", shuffle = true)
        val shown = text(controller.get(), R.id.questionTextView)

        val test = controller.recreate().get()
        AppRobot.idle(600)
        assertEquals(shown, text(test, R.id.questionTextView))
        // The circle showing at 0.5 confirms that the options after the rotation still belong to
        // the question shown.
        AppRobot.tap(option(test, right = true))
        assertEquals(0.5f, test.findViewById<View>(R.id.correctImageView).alpha)
    }
}
