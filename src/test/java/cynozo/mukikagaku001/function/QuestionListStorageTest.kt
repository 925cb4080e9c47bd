package cynozo.mukikagaku001.function

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.practiceTest.QuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "/@/" joined lists that QuestionActivity loads and saves in the preferences. */
@RunWith(RobolectricTestRunner::class)
class QuestionListStorageTest {

    @Test
    fun listsAreSplitOnSeparatorsAndSavedWithALeadingOne() {
        prefs.edit().putBoolean("isOneMore", true)
            .putString("testListArray", "/@/ MD09001Jan /@/MA01003")
            .putString("reviewArray04", "/@/MA01001Jan /@/ MD09001Jan/@/MD09001Jan").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionActivity::class.java)
            .putExtra("categoryNumberQ", "MD09").putExtra("categoryNumberRM", "").putExtra("listNumber", 4)
        val controller = Robolectric.buildActivity(QuestionActivity::class.java, intent).setup()
        AppRobot.idle(600)
        var qa = controller.get()
        val row = LoadQuestion().loadQues("MD09")[0]
        // The retry list is read back in order (two rows, not the category's four) and its first
        // entry shown; the shown key is stored.
        assertEquals("1/2", qa.findViewById<TextView>(R.id.questionNumberLabel).text.toString())
        assertEquals(row[1], qa.findViewById<TextView>(R.id.questionTextView).text.toString())
        assertEquals("/@/MD09001Jan", prefs.getString("testListArray", null))

        val rev = qa.findViewById<Button>(R.id.revButton)
        AppRobot.tap(rev)
        assertEquals("/@/MA01001Jan", prefs.getString("reviewArray04", null))
        AppRobot.tap(rev)
        assertEquals("/@/MA01001Jan/@/MD09001Jan", prefs.getString("reviewArray04", null))

        val answers = listOf(R.id.answer1Button, R.id.answer2Button, R.id.answer3Button, R.id.answer4Button)
        AppRobot.tap(answers.map { qa.findViewById<Button>(it) }.first { it.text == row[2] })
        // The answer map is saved as two lists on rotation and read back from them.
        controller.recreate()
        AppRobot.idle()
        qa = controller.get()
        assertEquals("/@/MD09001", prefs.getString("maruBatuMapkeys", null))
        assertEquals("/@/correct2", prefs.getString("maruBatuMapvalues", null))
        assertEquals(0.5f, qa.findViewById<View>(R.id.correctImageView).alpha)
    }
}
