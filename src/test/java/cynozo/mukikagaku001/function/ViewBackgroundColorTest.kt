/*
 * Checks which colour string the two counts pick, the first choosing a row and the second a shade
 * in that row. The sample includes a shade of -1 and rows on both sides of 0..4.
 */
package cynozo.mukikagaku001.function

import org.junit.Assert.assertEquals
import org.junit.Test

class ViewBackgroundColorTest {

    @Test
    fun colourRowAndShadePickedFromBothCounts() {
        val expected = mapOf(
            (0 to 1) to "#A7C3EB", (0 to 0) to "#ACC9F2",
            (1 to 4) to "#011279", (1 to 5) to "#0024ED",
            (2 to 3) to "#A72962", (3 to 2) to "#074E0C",
            (4 to 1) to "#16202A", (4 to -1) to "#15202B",
            // Rows outside 0..4 repeat row 0.
            (5 to 4) to "#889dc2", (-1 to 0) to "#ACC9F2"
        )
        // The pair goes into the assertion message, so a failure names the counts that picked the
        // wrong colour.
        expected.forEach { (counts, colour) ->
            assertEquals("$counts", colour, ViewBackgroundColor(counts.first, counts.second).vBCString)
        }
    }
}
