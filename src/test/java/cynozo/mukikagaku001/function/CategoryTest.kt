/*
 * Checks Category's score-to-title tables, where titles change in ten-point bands, with fixed
 * edges and an error text outside the valid range. It also checks that group numbers 1 to 4 give
 * the same rating key whether looked up by number or by group string, and the fallbacks for
 * unknown input.
 */
package cynozo.mukikagaku001.function

import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryTest {

    private val c = Category()
    private val error = "スコアが読みとれませんでした。(エラー)"

    /** Each score below [to] falls in a band of ten starting at a multiple of ten, all bands distinct. */
    private fun assertTenWideBands(title: (Double) -> String, to: Int) {
        // groupBy keeps each title's scores in ascending order, so first()..last() spans one band.
        // For example, scores 10 to 19 sharing a title give 10..19, which equals 10 until 20. A
        // title reused for two separate bands would merge into one group and fail the count, which
        // is 29 for 290.
        val bands = (0 until to).groupBy { title(it.toDouble()) }.values
        assertEquals(to / 10, bands.size)
        bands.forEach { assertEquals(it.first() / 10 * 10 until it.first() / 10 * 10 + 10, it.first()..it.last()) }
    }

    @Test
    fun titleBandsAndTheirEdges() {
        assertTenWideBands(c::getTitleNameString, 290)
        // -0.5 and 9.99 still fall in the first band while -1.0 gives the error. Near the top the
        // bands narrow: 294 and 295 differ, 299 has its own title, and 300 holds its title up to
        // 2999, with the error at 3000.
        assertEquals("⌬", c.getTitleNameString(-0.5))
        assertEquals("⌬", c.getTitleNameString(9.99))
        assertEquals("ベンゼン", c.getTitleNameString(10.0))
        assertEquals(error, c.getTitleNameString(-1.0))
        assertEquals("洗浄補助剤・ビルダー", c.getTitleNameString(294.0))
        assertEquals("ゼオライト", c.getTitleNameString(295.0))
        assertEquals("ゼオライト", c.getTitleNameString(298.9))
        assertEquals("⌬⌬♪", c.getTitleNameString(299.0))
        assertEquals("⌬⌬⌬", c.getTitleNameString(300.0))
        assertEquals("⌬⌬⌬", c.getTitleNameString(2999.0))
        assertEquals(error, c.getTitleNameString(3000.0))

        assertTenWideBands(c::getTitleNameString2, 150)
        assertEquals("じゃあ、いつやるか？⌬", c.getTitleNameString2(0.0))
        assertEquals("限界ってないんだね!⌬⌬", c.getTitleNameString2(149.9))
        assertEquals(error, c.getTitleNameString2(150.0))
        assertEquals(error, c.getTitleNameString2(-1.0))
    }

    @Test
    fun keyLookupsLineUpAndFallBack() {
        for (n in 1..4) {
            val group = c.getParentCategoryString(n)
            assertEquals(c.listString[n - 1], group)
            // This ties the number lookup to the group-string lookup for every group, so the two
            // stay in line.
            assertEquals(c.getAddedRatingforKeyString(n), c.getAddedRatingforKeyString2(group))
        }
        assertEquals(listOf("HH", "II", "JJ", "KK"), c.listString)
        assertEquals("addedRatingD", c.getAddedRatingforKeyString(4))
        assertEquals("addedRatingA", c.getAddedRatingforKeyString(99))
        assertEquals("addedRatingA", c.getAddedRatingforKeyString2("99"))
        assertEquals("", c.getParentCategoryString(99))
        assertEquals("マイリスト", c.getCategoryName("MYL"))
        assertEquals("", c.getCategoryName(""))
    }
}
