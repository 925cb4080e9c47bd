package cynozo.mukikagaku001.function

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The running diagnostic score stops at 400 for "99", 300 for a group and 150 for a category. */
@RunWith(RobolectricTestRunner::class)
class ShindanScoreCapTest {

    private val rows = LoadQuestion().loadQues("")

    /** Starts a test of [category], sets the running score to [before] and answers correctly. */
    private fun scoreAfterCorrectAnswer(category: String, listNumber: Int, before: Float): Float {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShindanQuestionActivity::class.java)
            .putExtra("categoryNumberQ", category).putExtra("total", 15).putExtra("listNumber", listNumber)
        val controller = Robolectric.buildActivity(ShindanQuestionActivity::class.java, intent).setup()
        val sqa = controller.get()
        AppRobot.idle(600)
        prefs.edit().putFloat("scorePointAdded", before).commit()
        val question = sqa.findViewById<TextView>(R.id.questionTextView).text.toString()
        val answer = rows.first { it[1] == question }[2]
        val answers = listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
        AppRobot.tap(answers.map { sqa.findViewById<Button>(it) }.first { it.text == answer })
        val score = prefs.getFloat("scorePointAdded", -1f)
        // Leaving the screen stops its question timer.
        controller.pause().saveInstanceState(Bundle()).stop().destroy()
        return score
    }

    @Test
    fun runningScoreIsCappedByKindOfTest() {
        // Each answer is worth at least 13, 12 and 7 points, enough to pass the cap.
        assertEquals(400f, scoreAfterCorrectAnswer("99", 99, 390f))
        assertEquals(300f, scoreAfterCorrectAnswer("HH", 1, 290f))
        assertEquals(150f, scoreAfterCorrectAnswer("MA01", 1, 145f))
    }
}
