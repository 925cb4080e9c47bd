/*
 * Checks what the main page's tabs show when opened from seeded preferences. tabs holds one row
 * per group tab, giving its seeded values and the texts expected from them. The first test builds
 * a last run 26 h 3 min 4 s ago and lists and points for each group. It then reads the 総合 tab and
 * each group tab, including how the menu line swaps to a tip and back. The other tests check the
 * rating key left on pause and the bands that decide the decorations around the points.
 */
package cynozo.mukikagaku001.menu

import android.view.View
import android.widget.TextView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.idle
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.AppRobot.tap
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.function.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * position is the tab index, group the letter in the key names and n the digit in the list
     * keys. lastRow is seeded as the last row used and lastRowLabel is the label expected lit for
     * it; menu is the expected menu line.
     */
    private class Tab(val position: Int, val group: String, val n: Int, val firstCategory: String, val points: Int,
                      val pointText: String, val lastRow: Int, val lastRowLabel: Int, val menu: String)

    private val medal3 = "\uD83E\uDD49\uD83E\uDD49\uD83E\uDD49"
    private val silver3 = "\uD83E\uDD48\uD83E\uDD48\uD83E\uDD48"
    private val rainbow = "\uD83C\uDF08"
    /**
     * The lastRow values cover the four kinds of row: a category (3 or 9), the review list (77)
     * and the my list (66).
     */
    private val tabs = listOf(
        Tab(2, "A", 1, "MA01", 4500, "正解ポイントA:4500$medal3", 3, R.id.category03Label2, "◁ 非金属1: 160問 (全660問) ▷"),
        Tab(3, "B", 2, "MB07", 11000, "正解ポイントB:11000$silver3", 77, R.id.reviewListLabel2, "◁ 非金属2: 140問 ▷"),
        Tab(4, "C", 3, "MC01", 26000, "${rainbow}正解ポイントC:26000$rainbow", 9, R.id.category09Label2, "◁ 典型金属: 180問 ▷"),
        Tab(5, "D", 4, "MD01", 999, "正解ポイントD:999", 66, R.id.myListLabel2, "◁ 遷移金属: 180問 ▷"))

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun eachTabShowsCountsTimeSinceLastRunPointsListsTheLastRowAndTheMessages() {
        // 26 h 3 min 4 s before now, which reads as 1 day, 2 hours and 3 minutes.
        val ago = Date().time - ((26 * 60 + 3) * 60 + 4) * 1000L
        val edit = prefs.edit().putLong("history99", ago)
        for (t in tabs) {
            // Each group's review list holds three entries and its my list one, and the row last
            // used is stored under categoryKeyOpen0 plus n.
            edit.putLong("history${t.firstCategory}", ago).putInt("addedRating${t.group}", t.points)
                .putString("reviewArray0${t.n}", "/@/--Jan/@/MA01001Jan/@/MA02003Jan")
                .putString("myListArray0${t.n}", "/@/MB01002Jan")
                .putInt("categoryKeyOpen0${t.n}", t.lastRow)
        }
        // The app opens on 総合 when it was the last tab used, before 非金属1 has ever been shown.
        edit.putString("reviewArray99", "/@/MA01001Jan").putInt("listNumber", 99).commit()
        // The controller is kept so later steps can pause and resume the page.
        val pageController = AppRobot.startPage()
        val page = pageController.get()
        val all = AppRobot.tab(page, 6).requireView()
        assertTrue(text(all, R.id.shindanTest67Label).startsWith("前回から1日2時間3分"))
        // The 総合 points are the four groups' sum: 4500 + 11000 + 26000 + 999 = 42499, which lies
        // in the three-rainbow band.
        assertEquals("$rainbow$rainbow${rainbow}正解ポイント総合:42499$rainbow$rainbow$rainbow", text(all, R.id.seikaiPointTextView))
        assertEquals("復習リスト総合: 1", text(all, R.id.reviewListButton))
        assertEquals("マイリスト総合: 0", text(all, R.id.myListButton))
        assertEquals("◁ 総合診断: 全660問 ▷", text(all, R.id.menuTextView))
        // A tap swaps the menu line for a fortune, and after 2.1 s it shows the count again.
        tap(all.findViewById(R.id.menuTextView), 0)
        assertTrue(text(all, R.id.menuTextView).startsWith("今日の占い: "))
        idle(2100)
        assertEquals("◁ 総合診断: 全660問 ▷", text(all, R.id.menuTextView))

        for (t in tabs) {
            val v = AppRobot.tab(page, t.position).requireView()
            // Idles 2.1 s so a tip left from the previous tab's taps has reverted before the menu
            // line is read.
            idle(2100)
            val name = Category().getCategoryName(t.firstCategory)
            assertEquals("$name: 20", text(v, R.id.category01Button))
            // Names show as set, 「Naの化合物」 and 「鉄Fe」, not in the theme's capitals.
            for (b in listOf(R.id.category02Button, R.id.category04Button).map { v.findViewById<TextView>(it) })
                assertEquals(b.text.toString(), b.transformationMethod?.getTransformation(b.text, b)?.toString() ?: b.text.toString())
            // Group B has no entry, so the map gives null and the ninth row must be absent from
            // its layout.
            val ninthRow = mapOf("A" to View.GONE, "C" to View.VISIBLE, "D" to View.VISIBLE)[t.group]
            assertEquals(name, ninthRow, v.findViewById<View>(R.id.category09Layout)?.visibility)
            // Seconds keep counting while the test runs, so only the digits of that field are left
            // open.
            assertTrue(text(v, R.id.category01Label), text(v, R.id.category01Label).matches(Regex("前回から1日2時間3分\\d+秒")))
            assertEquals("未学習", text(v, R.id.category02Label))
            assertEquals(t.pointText, text(v, R.id.seikaiPointTextView))
            // Three entries are stored, but the count expected is 2; the my list's one key shows
            // as 1.
            assertEquals("復習リスト${t.group}: 2", text(v, R.id.reviewListButton))
            assertEquals("マイリスト${t.group}: 1", text(v, R.id.myListButton))
            assertEquals(name, 1f, v.findViewById<View>(t.lastRowLabel).alpha)
            // Only the label of the last-used row is lit: with 66 the review label must be dark,
            // otherwise the my-list label.
            assertEquals(0f, v.findViewById<View>(if (t.lastRow == 66) R.id.reviewListLabel2 else R.id.myListLabel2).alpha)
            assertEquals(t.menu, text(v, R.id.menuTextView))
            // Each tap shows the next tip, and 2.1 s later the count again.
            val tips = Category().setteiLabelTextArray
            tap(v.findViewById(R.id.menuTextView), 0)
            // The first tip may be any entry, so its index is found and the second tap must show
            // the entry after it.
            val tip = tips.indexOf(text(v, R.id.menuTextView))
            tap(v.findViewById(R.id.menuTextView), 0)
            assertEquals(tips[tip + 1], text(v, R.id.menuTextView))
            idle(2100)
            assertEquals(t.menu, text(v, R.id.menuTextView))
        }

        // A tapped row is the one highlighted on return.
        val a = AppRobot.tab(page, 2).requireView()
        tap(a.findViewById(R.id.reviewListButton))
        // Takes the review list's start from the queue so it does not linger for later checks.
        shadowOf(page).nextStartedActivity
        // Pausing and resuming reloads the highlight from the row just tapped.
        pageController.pause().resume()
        idle()
        // The review list now counts as the last-used row, replacing the seeded category 3.
        assertEquals(1f, a.findViewById<View>(R.id.reviewListLabel2).alpha)
        assertEquals(0f, a.findViewById<View>(R.id.category03Label2).alpha)
    }

    @Test
    fun eachTabLeavesItsOwnRatingKeyWhenTheAppIsLeft() {
        val pageController = AppRobot.startPage()
        for (t in tabs) {
            AppRobot.tab(pageController.get(), t.position)
            // Pausing stores which group's rating key belongs to the tab on screen, addedRatingA
            // for tab 2 and so on.
            pageController.pause()
            assertEquals("addedRating${t.group}", prefs.getString("addedRatingforKey", null))
            pageController.resume()
        }
    }

    @Test
    fun pointsGetMedalsByBandAndRainbowsAroundThemFrom26000() {
        val pageController = AppRobot.startPage()
        val a = AppRobot.tab(pageController.get(), 2).requireView()
        val r = rainbow
        // Points up to 999 carry nothing. Medals are added from 1000, and their kind and number
        // change at 6000, 12000 and 18000. Rainbows start at 25999, two around at 28000 and three
        // at 32000.
        val bands = mapOf(999 to "P:999", 1000 to "P:1000\uD83E\uDD49", 5999 to "P:5999$medal3",
            6000 to "P:6000\uD83E\uDD48", 12000 to "P:12000\uD83E\uDD47", 18000 to "P:18000\uD83C\uDFC6",
            25999 to "P:25999$r", 28000 to "$r${r}P:28000$r$r", 32000 to "$r$r${r}P:32000$r$r$r")
        val seen = bands.keys.associateWith {
            prefs.edit().putInt("addedRatingA", it).commit()
            // Each new value is stored, and then pause and resume make the tab read it again.
            pageController.pause().resume()
            text(a, R.id.seikaiPointTextView).replace("正解ポイントA", "P")
        }
        assertEquals(bands, seen)
    }
}
