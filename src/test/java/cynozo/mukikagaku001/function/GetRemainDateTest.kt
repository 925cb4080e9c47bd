/*
 * Checks the opening messages when the test date has passed: a fixed closing line, then one of
 * nine random fortunes, then Category's setting labels.
 */
package cynozo.mukikagaku001.function

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GetRemainDateTest {

    @Test
    fun pastTestDateGivesClosingLineThenFortuneThenLabels() {
        val messages = GetRemainDate().getOpenMessageArray()
        assertEquals("1問でも1回でも多く見ておこう📣", messages[0])
        val fortunes = listOf("大吉🌸", "大吉🍹", "大吉🍨", "中吉🍩", "中吉🍯", "小吉🎈", "吉🎐", "半吉🍃", "末吉😇")
        assertTrue(messages[1], fortunes.any { messages[1] == "今日の占い: $it" })
        assertEquals(Category().setteiLabelTextArray, messages.drop(2))
    }
}
