package cynozo.mukikagaku001.shindanTest

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.AppRobot.tap
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.menu.PageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The diagnostic / timed test: ShindanQuestionActivity against the 40 s clock, then ShindanResultActivity. */
@RunWith(RobolectricTestRunner::class)
class ShindanTestTest {

    @Test
    fun groupTestAnsweredThroughShowsAndStoresTheRun() {
        val quiz = startFromTabA(R.id.segmentButton01, R.id.shindanTest67Button)
        assertEquals("1/20", quiz.text(R.id.questionNumberLabel))
        AppRobot.idle(600)
        repeat(20) { answer(quiz) }
        // 20 × (12 points + 3 time bonus) = 300, shown lowered to 120.
        val result = started(quiz, ShindanResultActivity::class.java)
        val text = result.get().text(R.id.scoreTextView)
        assertTrue(text, text.contains("「無機化学 非金属1」\n20/20問正解\nタイム「"))
        assertTrue(text, text.contains("スコア「120.0」\n称号「デンプンは多糖類」\n自己ベストです!!"))
        assertEquals(21, result.get().findViewById<RecyclerView>(R.id.kagaku_recyclerView).adapter!!.itemCount)
        // A first run is logged after the two zero entries that an empty log loads as.
        assertEquals("0.0/@/0.0/@/120.0/@/", prefs.getString("scorePointLogArrayHH", ""))
        assertEquals(3, prefs.getString("scoreTimeLogArrayHH", "")!!.split("/@/").count { it.isNotEmpty() })
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(Date())
        assertTrue(prefs.getString("scoreDateArrayHH", "")!!.startsWith("/@/$today "))
        val chart = result.get().findViewById<CombinedChart>(R.id.scoreTimeCombinedChartView)
        assertEquals(3, chart.data.barData.dataSets[0].entries.size)
        assertEquals(3, chart.data.lineData.dataSets[0].entries.size)
        assertEquals(40f, chart.axisRight.limitLines[0].limit, 0.01f)
        result.pause()
        assertTrue(prefs.getLong("historyHH", 0) > 0)
        // Recreated, as after a rotation, the screen neither stores nor counts the same run again.
        val correctToday = prefs.getInt("seikaiPointToday", 0)
        result.recreate()
        assertEquals(correctToday, prefs.getInt("seikaiPointToday", 0))
        assertEquals(3, result.get().findViewById<CombinedChart>(R.id.scoreTimeCombinedChartView).data.barData.dataSets[0].entries.size)
        assertEquals("0.0/@/0.0/@/120.0/@/", prefs.getString("scorePointLogArrayHH", ""))
    }

    @Test
    fun categoryTestAnsweredThroughAsksFifteenDifferentQuestions() {
        val quiz = startFromTabA(R.id.segmentButton02, R.id.category01Button)
        AppRobot.idle(600)
        val asked = List(15) { quiz.text(R.id.questionTextView).also { answer(quiz) } }
        assertEquals(15, asked.toSet().size)
        val text = AppRobot.next(quiz, ShindanResultActivity::class.java).text(R.id.scoreTextView)
        assertTrue(text, text.contains("「周期表と元素1」\n15/15問正解\n"))
    }

    @Test
    fun categoryTestEndsAtTheThirdTimeOutWithoutStoringTheRun() {
        val quiz = startFromTabA(R.id.segmentButton02, R.id.category01Button)
        assertEquals("1/15", quiz.text(R.id.questionNumberLabel))
        // Robolectric moves its clock 15 ms for every frame it schedules; the 10 ms ticks then run
        // ahead of idle() and one idle passes several 40 s periods. A 1 ms frame keeps the clock to idle().
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        AppRobot.idle(600)
        answer(quiz)
        AppRobot.idle(40000)
        AppRobot.idle(40000)
        assertEquals("4/15", quiz.text(R.id.questionNumberLabel))
        assertFalse(quiz.isFinishing)
        AppRobot.idle(40000)
        AppRobot.idle(1000)
        val result = AppRobot.next(quiz, ShindanResultActivity::class.java)
        // 7 points + 3 time bonus for the one correct answer; a run ended early is not logged.
        val text = result.text(R.id.scoreTextView)
        assertTrue(text, text.contains("「周期表と元素1」\n1/4問正解\n"))
        assertTrue(text, text.contains("スコア「10.0」\n※途中終了時の成績は保存していません。"))
        assertEquals("", prefs.getString("scorePointLogArrayMA01", ""))
    }

    @Test
    fun backDuringAQuestionStopsItsClock() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        val quiz = started(tabA(R.id.segmentButton02, R.id.category01Button), ShindanQuestionActivity::class.java)
        AppRobot.idle(600)
        answer(quiz.get(), 0) // back comes while the next question is still pending
        quiz.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(quiz.get().isFinishing)
        quiz.pause().stop().destroy()
        repeat(4) { AppRobot.idle(40000) }
        // No time-outs are counted for the closed screen, and no result screen follows it.
        assertTrue(prefs.all.keys.none { it.endsWith("Mistaken") })
        assertNull(shadowOf(quiz.get()).nextStartedActivity)
    }

    @Test
    fun sougouTestAsksTwentyFiveAndOneMoreAfterARotationStartsItAgain() {
        prefs.edit().putInt("addedRatingA", 3).commit()
        val page = AppRobot.startApp()
        tap(AppRobot.tab(page, 6).requireView().findViewById(R.id.shindanTest67Button))
        val quiz = AppRobot.next(page, ShindanQuestionActivity::class.java)
        assertEquals("1/25", quiz.text(R.id.questionNumberLabel))
        AppRobot.idle(600)
        answer(quiz)
        tap(quiz.findViewById(R.id.endButton))
        val result = started(quiz, ShindanResultActivity::class.java)
        // 13 points + 3 time bonus.
        val text = result.get().text(R.id.scoreTextView)
        assertTrue(text, text.contains("「無機化学 総合診断」\n1/2問正解\n"))
        assertTrue(text, text.contains("スコア「16.0」\n※途中終了時の成績は保存していません。"))
        // A 総合 run leaves group A's points alone.
        assertEquals(3, prefs.getInt("addedRatingA", 0))
        result.recreate()
        tap(result.get().findViewById(R.id.oneMoreButton))
        result.pause()
        // Back on the tabs, the 総合 tab starts the test again.
        AppRobot.startApp()
        AppRobot.idle(100)
        val again = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShindanQuestionActivity::class.java.name, again?.component?.className)
        assertEquals("99", again!!.getStringExtra("categoryNumberQ"))
    }

    /** Starts the app, taps mode [segment] and then [button] in the group A tab, and follows to the test. */
    private fun startFromTabA(segment: Int, button: Int): ShindanQuestionActivity =
        AppRobot.next(tabA(segment, button), ShindanQuestionActivity::class.java)

    /** Starts the app and taps mode [segment] and then [button] in the group A tab. */
    private fun tabA(segment: Int, button: Int): PageActivity {
        val page = AppRobot.startApp()
        val tab = AppRobot.tab(page, 2).requireView()
        tap(tab.findViewById(segment))
        tap(tab.findViewById(button))
        return page
    }

    /** As AppRobot.next, but keeps the controller so that the screen can be paused. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { AppRobot.idle() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the choice whose text is the shown question's answer, row field [2]. */
    private fun answer(quiz: ShindanQuestionActivity, millis: Long = 800) {
        val field = ShindanQuestionActivity::class.java.getDeclaredField("questionArray")
        field.isAccessible = true
        val right = (field.get(quiz) as List<*>)[2]
        val buttons = listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
        tap(buttons.map { quiz.findViewById<Button>(it) }.first { it.text == right }, millis)
    }
}
