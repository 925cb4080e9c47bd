/*
 * Fills the score screens from real runs and checks what they show. Runs are stored by answering
 * group A's diagnostic test in ShindanQuestionActivity and building ShindanResultActivity from the
 * intent it started. ScoreActivity is then opened from the tab through segment 04 and the
 * diagnostic button. The test reads its top four scores and dates, average, points, chart and list
 * rows. It then checks the same runs on Score2Activity, reached through top100. The second test
 * seeds the addedRating prefs and compares a group tab's points with those on the page opened from
 * tab 6.
 */
package cynozo.mukikagaku001.score

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.AppRobot.tap
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import cynozo.mukikagaku001.shindanTest.ShindanResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 成績: ScoreActivity and its top100 page Score2Activity, from the runs the diagnostic tests store. */
@RunWith(RobolectricTestRunner::class)
class ScoreScreensTest {

    @Test
    fun groupAScorePageShowsTheRunsAndTop100ShowsThemBestFirst() {
        diagnosticRunInGroupA(correct = 20) // 300 points, shown as 120.0
        // Dates are stored to the second and the stored date list drops repeats, as two real runs
        // never end within one second; so the second run here must end in another second.
        Thread.sleep(1000)
        diagnosticRunInGroupA(correct = 7) // 105.0
        val page = AppRobot.startApp()
        val tab = AppRobot.tab(page, 2).requireView()
        // After segment 04, the diagnostic button opens ScoreActivity rather than a new test as in
        // diagnosticRunInGroupA.
        tap(tab.findViewById(R.id.segmentButton04))
        tap(tab.findViewById(R.id.shindanTest67Button))
        val score = AppRobot.next(page, ScoreActivity::class.java)
        assertEquals("無機化学 非金属1 成績表", score.text(R.id.scoreTitleLabel))
        // The log holds the two zero entries of an empty first load, then the two runs.
        assertEquals(listOf("120.0", "105.0", "00.0", "00.0"), topScores(score))
        // The fourth place is one of the zero entries, so its time reads 00s.
        assertEquals("00s", score.text(R.id.fourthTimeLabel2))
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(Date())
        // The two runs carry today's date and the two zero entries a fixed date.
        assertEquals(listOf(today, today, "2017/08/09", "2017/08/09"), topDates(score))
        // The average is split over two labels; (120 + 105 + 0 + 0) / 4 = 56.25, which the labels
        // show as 56.0 while the chart's limit line keeps 56.25.
        assertEquals("56.0", score.text(R.id.averageScoreLabel) + score.text(R.id.averageScoreLabel2))
        assertEquals("27", score.text(R.id.pointLabel))
        assertChart(score, 4, 56.25f)
        // ScoreActivity lists the runs newest first, numbered down from 4; take(3) leaves out the
        // last row.
        assertEquals(listOf("4 105.0 $today", "3 120.0 $today", "2 00.0 2017/08/09"), rows(score).take(3))

        tap(score.findViewById(R.id.top100))
        val top = AppRobot.next(score, Score2Activity::class.java)
        assertEquals(listOf("120.0", "105.0", "00.0", "00.0"), topScores(top))
        assertEquals("00s", top.text(R.id.fourthTimeLabel2))
        assertChart(top, 4, 56.25f)
        // Score2Activity orders the same runs by score, best first, and numbers them from 1.
        assertEquals(listOf("1 120.0 $today", "2 105.0 $today", "3 00.0 2017/08/09"), rows(top).take(3))
        tap(top.findViewById(R.id.returnButton))
        assertTrue(top.isFinishing)
        tap(score.findViewById(R.id.returnButton))
        assertTrue(score.isFinishing)
    }

    @Test
    fun pointsAreTheTabsGroupAndAllGroupsOnTheSougouPage() {
        // Each group's rating is seeded separately, so every page can be checked against a known
        // sum.
        prefs.edit().putInt("addedRatingA", 27).putInt("addedRatingB", 5).putInt("addedRatingC", 1)
            .putInt("addedRatingD", 2).commit()
        val page = AppRobot.startApp()
        val tabB = AppRobot.tab(page, 3).requireView()
        tap(tabB.findViewById(R.id.segmentButton04))
        tap(tabB.findViewById(R.id.shindanTest67Button))
        val score = AppRobot.next(page, ScoreActivity::class.java)
        assertEquals("無機化学 非金属2 成績表", score.text(R.id.scoreTitleLabel))
        // The group B tab shows only addedRatingB.
        assertEquals("5", score.text(R.id.pointLabel))
        tap(score.findViewById(R.id.top100))
        assertEquals("5", AppRobot.next(score, Score2Activity::class.java).text(R.id.pointLabel))

        tap(AppRobot.tab(page, 6).requireView().findViewById(R.id.shindanTestScoreButton))
        val sougou = AppRobot.next(page, ScoreActivity::class.java)
        assertEquals("無機化学 総合診断 成績表", sougou.text(R.id.scoreTitleLabel))
        // This page sums all four groups: 27 + 5 + 1 + 2 = 35.
        assertEquals("35", sougou.text(R.id.pointLabel))
    }

    /** 診断テストA in mode 練習, the first [correct] of the 20 answered right, then leaves the result. */
    private fun diagnosticRunInGroupA(correct: Int) {
        val page = AppRobot.startApp()
        tap(AppRobot.tab(page, 2).requireView().findViewById(R.id.shindanTest67Button))
        val quiz = AppRobot.next(page, ShindanQuestionActivity::class.java)
        AppRobot.idle(600)
        // questionArray is read by reflection, and field 2 of the current row holds the right
        // answer's text.
        val field = ShindanQuestionActivity::class.java.getDeclaredField("questionArray")
        field.isAccessible = true
        repeat(20) { i ->
            val right = (field.get(quiz) as List<*>)[2]
            val buttons = listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
                .map { quiz.findViewById<Button>(it) }
            // While i is less than correct, the right button is tapped, and after that a wrong
            // one; with correct 7, turns 0 to 6 are right.
            tap(buttons.first { (it.text == right) == (i < correct) }, 800)
        }
        // The result screen is built from the quiz's started intent and then paused, which stores
        // the run before the next start.
        Robolectric.buildActivity(ShindanResultActivity::class.java, shadowOf(quiz).nextStartedActivity).setup().pause()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Each score is split over two labels, joined back into one string such as 120.0.
     */
    private fun topScores(a: Activity) = listOf(
        R.id.firstScoreLabel to R.id.firstScoreLabel2, R.id.secondScoreLabel to R.id.secondScoreLabel2,
        R.id.thirdScoreLabel to R.id.thirdScoreLabel2, R.id.fourthScoreLabel to R.id.fourthScoreLabel2,
    ).map { (tens, rest) -> a.text(tens) + a.text(rest) }

    private fun topDates(a: Activity) =
        listOf(R.id.firstDateLabel, R.id.secondDateLabel, R.id.thirdDateLabel, R.id.fourthDateLabel).map { a.text(it) }

    /** One bar and one line point per stored run, and the average as the right axis' limit line. */
    private fun assertChart(a: Activity, runs: Int, average: Float) {
        val chart = a.findViewById<CombinedChart>(R.id.scoreTimeCombinedChartView)
        assertEquals(runs, chart.data.barData.dataSets[0].entries.size)
        assertEquals(runs, chart.data.lineData.dataSets[0].entries.size)
        // The limit line is compared with a tolerance of 0.01.
        assertEquals(average, chart.axisRight.limitLines[0].limit, 0.01f)
    }

    /** The list rows as "number score date", laid out in a tall enough frame. */
    private fun rows(a: Activity): List<String> {
        val list = a.findViewById<RecyclerView>(R.id.score_recycleView)
        // 1 shl 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 1080 by 4000, tall
        // enough for every row to be bound without scrolling.
        list.measure(1080 or (1 shl 30), 4000 or (1 shl 30))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.numberLabel, R.id.scoreLabel, R.id.dateLabel)
                .joinToString(" ") { row.findViewById<TextView>(it).text.toString().take(10) }
        }
    }
}
