/*
 * Checks the day's running totals that the function keeps in default shared preferences. The
 * stored day is set to one in the past, so the first call must start the totals afresh, the second
 * must add to them, and a call with the last flag set must leave them as they are. Each call
 * returns the given session time, then the day's total-time line, then the day's correct-count
 * line.
 */
package cynozo.mukikagaku001.function

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TodaysDataFunctionTest {

    @Test
    fun totalsRestartOnANewDayAddUpWithinTheDayAndLastWordsOnlyRead() {
        val app = RuntimeEnvironment.getApplication()
        // The seeded total and 40 points belong to an old day, so none of them may show up: the
        // first call reports only its own 125 s as 02分05秒 and its 3 right answers.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("todayString", "2000/01/01")
            .putLong("elapsedTimeToday", 5000L).putInt("seikaiPointToday", 40).commit()
        val f = TodaysDataFunction()
        assertEquals(Triple("02分05秒", "今日の学習時間: 02分05秒", "今日の正解数が”3”"),
            f.saveAndGetTodaysDataStringArray(125, 3, false, app))
        // Same day now, so the totals add: 125 + 60 = 185 s reads 03分05秒, and 3 + 2 = 5 right
        // answers.
        assertEquals(Triple("01分00秒", "今日の学習時間: 03分05秒", "今日の正解数が”5”"),
            f.saveAndGetTodaysDataStringArray(60, 2, false, app))
        // With the flag set, the 600 s shows as this session's time, but the day's lines stay at
        // 03分05秒 and 5.
        assertEquals(Triple("10分00秒", "今日の学習時間: 03分05秒", "今日の正解数が”5”"),
            f.saveAndGetTodaysDataStringArray(600, 4, true, app))
    }
}
