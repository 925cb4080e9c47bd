/*
 * Scrolls long lists by real touch drags and checks that row labels survive when row views are
 * reused. Each list adapter holds one spare row after the last question. dragToLastQuestion and
 * dragBackCheckingButtons scroll a list that recycles its views. Result screens put the list in a
 * scroll view, where dragging reuses nothing. For those, assertRowLabelsAfterTheSpareRow binds one
 * holder by hand, first to the spare row and then to a question. drag sends the gestures and idles
 * after each so scrolling settles.
 */
package cynozo.mukikagaku001.listView

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.practiceTest.ResultActivity
import cynozo.mukikagaku001.reviewTest.ListQuestionActivity
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import cynozo.mukikagaku001.shindanTest.ShindanResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LongListTest {

    @Test
    fun longReviewListAndItsResultScrollToTheLastQuestionAndBackWithTheirLabels() {
        // Ten categories, MA01, MA02 and MB01 to MB08, each with questions 001 to 004, give 40
        // keys.
        val keys = (listOf("MA01", "MA02") + (1..8).map { "MB0$it" }).flatMap { c -> (1..4).map { "${c}00$it" } }
        // Every key is stored in the 総合 review list, the one reached from tab 6.
        prefs.edit().putString("reviewArray99", keys.joinToString("") { "/@/${it}Jan" }).commit()
        val page = AppRobot.startApp()
        AppRobot.tap(AppRobot.tab(page, 6).requireView().findViewById(R.id.reviewListButton))
        val list = AppRobot.next(page, ReviewListActivity::class.java)
        dragToLastQuestion(list, 40)
        dragBackCheckingButtons(list)

        AppRobot.tap(list.findViewById(R.id.shuffleTestButton))
        val test = AppRobot.next(list, ListQuestionActivity::class.java).also { AppRobot.idle(600) }
        // Two pass taps for each of the 40 questions take the test to its result.
        repeat(80) { AppRobot.tap(test.findViewById(R.id.passButton)) }
        val result = AppRobot.next(test, ResultActivity::class.java)
        dragToLastQuestion(result, 40)
        assertRowLabelsAfterTheSpareRow(result)
    }

    @Test
    fun diagnosticResultRowsKeepTheirLabelsAfterTheSpareRow() {
        val page = AppRobot.startApp()
        // One pass and then the end button are enough to reach the diagnostic result.
        AppRobot.tap(AppRobot.tab(page, 6).requireView().findViewById(R.id.shindanTest67Button))
        val test = AppRobot.next(page, ShindanQuestionActivity::class.java).also { AppRobot.idle(600) }
        AppRobot.tap(test.findViewById(R.id.passButton))
        AppRobot.tap(test.findViewById(R.id.endButton))
        assertRowLabelsAfterTheSpareRow(AppRobot.next(test, ShindanResultActivity::class.java))
    }

    /** Drags a finger up the screen until row [count] - 1, the last question (a spare row follows), shows. */
    private fun dragToLastQuestion(a: Activity, count: Int) {
        val rows = a.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        // The adapter must hold the 40 questions plus the spare row, so 41 items.
        assertEquals(count + 1, rows.adapter!!.itemCount)
        val screen = a.window.decorView
        // At most 60 drags; the loop returns as soon as the last question's bottom edge lies
        // within the screen.
        repeat(60) {
            val shown = Rect()
            val row = rows.findViewHolderForAdapterPosition(count - 1)?.itemView
            if (row != null && row.getGlobalVisibleRect(shown) && shown.bottom <= screen.height) return
            drag(screen, 0.8f, -25f)
        }
        fail("the last question never came into view")
    }

    /** Drags a finger down back to the first row; rows shown on the way reuse the views of rows scrolled away. */
    private fun dragBackCheckingButtons(a: Activity) {
        val rows = a.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        repeat(60) {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                .filter { it.absoluteAdapterPosition < rows.adapter!!.itemCount - 1 }
                .forEach { assertLabels(it.itemView, R.id.kagakuExplainButton, "解説") }
            // Stops once position 0 has a holder again, so the drags have passed over every row on
            // the way back.
            if (rows.findViewHolderForAdapterPosition(0) != null) return
            drag(a.window.decorView, 0.3f, 25f)
        }
        fail("the first question never came back into view")
    }

    /** Result lists sit in a scroll view, where a drag reuses no row view; so one is bound to the spare row, then to a question. */
    @Suppress("UNCHECKED_CAST")
    private fun assertRowLabelsAfterTheSpareRow(a: Activity) {
        val rows = a.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // View type 0 is the question row type used for both bindings.
        val holder = adapter.createViewHolder(rows, 0)
        // The spare row is bound first, so any label it blanks or changes would still be there
        // when the same holder is bound to a question.
        adapter.bindViewHolder(holder, adapter.itemCount - 1)
        adapter.bindViewHolder(holder, 0)
        assertLabels(holder.itemView, R.id.textView5, "あなたの解答:")
    }

    private fun assertLabels(row: View, id: Int, text: String) {
        assertEquals("マイ", row.findViewById<TextView>(R.id.kagakuCheckButton).text.toString())
        assertEquals(text, row.findViewById<TextView>(id).text.toString())
    }

    /** One finger drag from [from] of the screen's height, [step] pixels at a time. */
    private fun drag(screen: View, from: Float, step: Float) {
        // One shared down time, with each event 10 ms after the last, keeps the 11 events one
        // gesture.
        val t = SystemClock.uptimeMillis()
        val y = screen.height * from
        (0..10).forEach { k ->
            val action = if (k == 0) MotionEvent.ACTION_DOWN else if (k == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // The finger goes 10 steps, so a step of 25 moves it 250 px; x stays at 100.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, action, 100f, y + k * step, 0))
        }
        // A second of idling lets the fling and any rebinding finish before the next check.
        AppRobot.idle(1000)
    }
}
