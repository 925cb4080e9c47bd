/*
 * Searches in SearchableActivity by submitting queries through its SearchView. Results are read
 * back as the count label and as each row's question and name labels. Rows are brought into view
 * by scrolling. Drag gestures are also dispatched to the window, so row views get recycled and
 * rebound as the list moves. The first test opens search from tab 5 and covers a match list, the
 * my-list check button, an empty result, and the history shown for an empty query with its
 * deletion. The second opens search directly with listNumber 3 and the dark colour setting and
 * checks which text a query matches.
 */
package cynozo.mukikagaku001.search

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.idle
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.AppRobot.tap
import cynozo.mukikagaku001.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Expected rows for the query 炎色反応の色, in list order, each as question and name label.
     */
    private val flame = listOf(
        "ナトリウムの炎色反応の色はどれか。" to "無機化学3:典型金属アルカリ金属1",
        "カリウムの炎色反応の色はどれか。" to "無機化学3:典型金属アルカリ金属1",
        "リチウムの炎色反応の色はどれか。" to "無機化学3:典型金属アルカリ金属1",
        "カルシウムの炎色反応の色はどれか。" to "無機化学3:典型金属アルカリ土類金属1",
        "バリウムの炎色反応の色はどれか。" to "無機化学3:典型金属アルカリ土類金属1",
        "銅の炎色反応の色はどれか。" to "無機化学4:遷移金属色まとめ1",
        "塩化ナトリウムと硝酸ナトリウムの炎色反応について、正しいものはどれか。" to "無機化学4:遷移金属金属のイオン分析2")

    /** Row [i] of the list, scrolled into view. */
    private fun row(s: SearchableActivity, i: Int): View {
        val list = s.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        // Scrolling and then idling binds the row, since a row that is not laid out has no view
        // holder.
        list.scrollToPosition(i)
        idle(100)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Each row as (question label, name label). */
    private fun rows(s: SearchableActivity) =
        (0 until s.findViewById<RecyclerView>(R.id.kagaku_recyclerView).adapter!!.itemCount).map {
            val row = row(s, it)
            // A row without a name label yields an empty string instead of failing.
            row.findViewById<TextView>(R.id.kagakuQuestionLabel).text.toString() to
                (row.findViewById<TextView>(R.id.kagakuNameLabel)?.text?.toString() ?: "")
        }

    /** Drags a finger up (or, with a positive [step], down) over the list [times] times, as a user scrolls it. */
    private fun drag(s: SearchableActivity, times: Int, step: Float = -15f) {
        // The finger is placed 100 px right of and 200 px below the list's top-left corner in
        // window coordinates.
        val at = IntArray(2).also { s.findViewById<View>(R.id.kagaku_recyclerView).getLocationInWindow(it) }
        val x = at[0] + 100f
        val y = at[1] + 200f
        repeat(times) {
            val t = SystemClock.uptimeMillis()
            (0..10).forEach { k ->
                val action = if (k == 0) MotionEvent.ACTION_DOWN else if (k == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                // Sending the events to the decor view routes them through the window, as a real
                // touch is routed.
                s.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, action, x, y + k * step, 0))
            }
            idle(500)
        }
    }

    /** Drags the list back to its top; each question row shown on the way has its two button labels. */
    private fun dragBackCheckingButtons(s: SearchableActivity) {
        val list = s.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        // Makes at most 20 drags back; each pass checks every row on screen except the last
        // adapter item, the spare row.
        repeat(20) {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filter { it.absoluteAdapterPosition < list.adapter!!.itemCount - 1 }.forEach {
                    assertEquals("マイ", it.itemView.findViewById<Button>(R.id.kagakuCheckButton).text.toString())
                    assertEquals("解説", it.itemView.findViewById<Button>(R.id.kagakuExplainButton).text.toString())
                }
            // Returns once the first item is visible; if 20 drags never reach it, the test fails
            // below.
            if ((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) return
            drag(s, 1, 15f)
        }
        fail("the list never came back to its top")
    }

    private fun search(s: SearchableActivity, word: String) {
        // Passing true submits the query, so the search runs as if it had been entered.
        s.findViewById<SearchView>(R.id.searchView).setQuery(word, true)
        idle(100)
    }

    private fun count(s: SearchableActivity) = s.findViewById<TextView>(R.id.countLabel).text.toString()

    @Test
    fun searchFromATabListsMatchesKeepsHistoryAndFillsTheMyList() {
        // The controller is kept so the page can be paused and resumed at the end.
        val pageController = AppRobot.startPage()
        val page = pageController.get()
        val tabD = AppRobot.tab(page, 5)
        tap(tabD.requireView().findViewById(R.id.benzeneMarkButton))
        val s = AppRobot.next(page, SearchableActivity::class.java)

        search(s, "炎色反応の色")
        assertEquals("7件", count(s))
        // The seven matches equal the flame list; dropLast removes the spare row.
        assertEquals(flame, rows(s).dropLast(1))
        // Dragged back, the rows reuse the views of the rows scrolled away, the spare last row's among them.
        dragBackCheckingButtons(s)
        // ✓ on the D row puts it on group D's my list, which the tab then counts.
        tap(row(s, 5).findViewById(R.id.kagakuCheckButton))
        // Only the tapped row is stored, so the key holds that row's id with its "/@/" prefix.
        assertEquals("/@/MD02011Jan", prefs.getString("myListArray04", ""))

        search(s, "ゾウリムシ")
        assertEquals("0件", count(s))
        // With no matches, only the spare row is left.
        assertEquals(listOf("(予備スペースです)。"), rows(s).map { it.first })

        search(s, "")
        // An empty query lists the history, the newest search first.
        assertEquals(listOf("ゾウリムシ", "炎色反応の色"), rows(s).map { it.first })
        // Tapping a history entry runs that search again, moving it to the top of the history.
        tap(row(s, 1).findViewById(R.id.kagakuQuestionLabel))
        assertEquals("7件", count(s))
        search(s, "")
        assertEquals(listOf("炎色反応の色", "ゾウリムシ"), rows(s).map { it.first })
        // The delete label removes only its own entry.
        tap(row(s, 1).findViewById(R.id.kagakuDeleteLabel))
        assertEquals(listOf("炎色反応の色"), rows(s).map { it.first })
        tap(s.findViewById(R.id.deleteHistoryItem))
        assertEquals(emptyList<Pair<String, String>>(), rows(s))
        // Clearing the whole history stores an empty string rather than removing the key.
        assertEquals("", prefs.getString("searchHistoryArray", null))

        tap(s.findViewById(R.id.returnButton))
        assertTrue(s.isFinishing)
        // Pausing and resuming the page makes the tab show the my-list count the search wrote.
        pageController.pause().resume()
        idle()
        assertEquals("マイリストD: 1", tabD.requireView().findViewById<TextView>(R.id.myListButton).text.toString())
    }

    @Test
    fun answersAndExplanationsMatchKeysDoNotTheListScrollsAndBlackGetsDarkRows() {
        // With tapColorCount 4 the screen and its rows use the dark colour asserted below.
        prefs.edit().putInt("tapColorCount", 4).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchableActivity::class.java).putExtra("listNumber", 3)
        val s = Robolectric.buildActivity(SearchableActivity::class.java, intent).setup().get()
        idle()
        // 昇華性 occurs only in explanations (MB02003, MB12012) and in wrong answers (MB02005, MC06018).
        search(s, "昇華性")
        // The list scrolls to its last row under the finger.
        drag(s, 10)
        val list = s.findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        // Four matches plus the spare row put the last visible position at 4.
        assertEquals(4, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        assertEquals(listOf("常温・常圧で黒紫色の固体であるハロゲンの単体はどれか。", "臭素の単体の性質として正しいものはどれか。",
            "ドライアイスが常温・常圧で液体を経ずに気体になる変化を何というか。",
            "アルミニウムをたたいて薄く広げ、箔にできるのは何という性質によるか。", "(予備スペースです)。"),
            rows(s).map { it.first })
        val dark = Color.parseColor("#15202B")
        assertEquals(dark, (s.findViewById<View>(R.id.layout).background as ColorDrawable).color)
        assertEquals(dark, (row(s, 0).findViewById<View>(R.id.kagakuLinearLayout).background as ColorDrawable).color)
        search(s, "MB02")
        // A query made of an id prefix matches nothing.
        assertEquals("0件", count(s))
    }
}
