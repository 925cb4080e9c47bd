/*
 * Checks how LoadQuestion loads rows by code and by key. A category code gives its own rows, a
 * group code gives its categories' rows in order, and any other code gives all four groups.
 * Repeated calls on one instance return the same rows. Key lookup strips "Jan", keeps order and
 * duplicates, and drops keys that are not found.
 */
package cynozo.mukikagaku001.function

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoadQuestionTest {

    /**
     * The expected group-to-category table, in the same order as SearchableActivity's
     * categoryArray: HH holds MA01, MA02 and MB01 to MB06, and II holds MB07 to MB13.
     */
    private val groups = mapOf(
        "HH" to listOf("MA01", "MA02") + (1..6).map { "MB0$it" },
        "II" to (7..13).map { "MB" + "$it".padStart(2, '0') },
        "JJ" to (1..9).map { "MC0$it" },
        "KK" to (1..9).map { "MD0$it" }
    )

    private fun keys(rows: List<List<String>>) = rows.map { it[0] }

    @Test
    fun groupCodesJoinTheirCategoriesInOrderAndOtherCodesJoinAllGroups() {
        val single = groups.values.flatten().associateWith { keys(LoadQuestion().loadQues(it)) }
        // Every key must start with its category code, so a row filed under the wrong category
        // fails here.
        single.forEach { (code, k) -> assertTrue(code, k.isNotEmpty() && k.all { it.startsWith(code) }) }
        groups.forEach { (group, codes) ->
            assertEquals(group, codes.flatMap { single[it]!! }, keys(LoadQuestion().loadQues(group)))
        }
        val all = listOf("HH", "II", "JJ", "KK").flatMap { g -> groups[g]!!.flatMap { single[it]!! } }
        assertEquals(all, keys(LoadQuestion().loadQues("")))
        // "" and "99" both fall outside the group and category codes, so both must return all four
        // groups in order.
        assertEquals(all, keys(LoadQuestion().loadQues("99")))
    }

    @Test
    fun repeatedCallsOnOneInstanceDoNotGrow() {
        val lq = LoadQuestion()
        for (code in listOf("HH", "KK", "MB07", "")) {
            val first = lq.loadQues(code).size
            // A second call with the same code returns the same count, so loading on one instance
            // replaces the rows rather than adding to them.
            assertEquals(code, first, lq.loadQues(code).size)
        }
        val rows = lq.loadTestListQuestion("", mutableListOf("MA01001"))
        assertEquals(rows, lq.loadTestListQuestion("", mutableListOf("MA01001")))
    }

    @Test
    fun keyLookupStripsJanKeepsKeyOrderAndDropsUnknownKeys() {
        val lq = LoadQuestion()
        // "MD09001Jan" is looked up as "MD09001", "nope" matches no row, and the repeated key
        // returns its row twice.
        val asked = mutableListOf("MD09001Jan", "nope", "MA01003", "MD09001Jan")
        assertEquals(listOf("MD09001", "MA01003", "MD09001"), keys(lq.loadTestListQuestion("", asked)))
        // A key outside the named group is not found.
        assertEquals(listOf("MA01003"), keys(lq.loadTestListQuestion("HH", asked)))
        assertEquals(emptyList<List<String>>(), lq.loadTestListQuestion("", mutableListOf()))
        assertEquals(listOf("MD09001", "MA01003", "MD09001"), lq.filterStringList("", asked))
    }
}
