package cynozo.mukikagaku001.listView

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.practiceTest.ResultActivity
import cynozo.mukikagaku001.reviewTest.ListQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LongListTest {

    @Test
    fun longReviewListAndItsResultScrollToTheLastQuestion() {
        val keys = (listOf("MA01", "MA02") + (1..8).map { "MB0$it" }).flatMap { c -> (1..4).map { "${c}00$it" } }
        prefs.edit().putString("reviewArray99", keys.joinToString("") { "/@/${it}Jan" }).commit()
        val page = AppRobot.startApp()
        AppRobot.tap(AppRobot.tab(page, 6).requireView().findViewById(R.id.reviewListButton))
        val list = AppRobot.next(page, ReviewListActivity::class.java)
        dragToLastQuestion(list, 40)

        AppRobot.tap(list.findViewById(R.id.shuffleTestButton))
        val test = AppRobot.next(list, ListQuestionActivity::class.java).also { AppRobot.idle(600) }
        repeat(80) { AppRobot.tap(test.findViewById(R.id.passButton)) }
        dragToLastQuestion(AppRobot.next(test, ResultActivity::class.java), 40)
    }

    /** Drags a finger up the screen until row [count] - 1, the last question (a spare row follows), shows. */
    private fun dragToLastQuestion(a: Activity, count: Int) {
        val rows = a.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        assertEquals(count + 1, rows.adapter!!.itemCount)
        val screen = a.window.decorView
        repeat(60) {
            val shown = Rect()
            val row = rows.findViewHolderForAdapterPosition(count - 1)?.itemView
            if (row != null && row.getGlobalVisibleRect(shown) && shown.bottom <= screen.height) return
            val t = SystemClock.uptimeMillis()
            val y = screen.height * 0.8f
            (0..10).forEach { k ->
                val action = if (k == 0) MotionEvent.ACTION_DOWN else if (k == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, action, 100f, y - k * 25f, 0))
            }
            AppRobot.idle(1000)
        }
        fail("the last question never came into view")
    }
}
