/*
 * Keeps daily study totals in the default shared preferences and returns three display strings
 * after each session. It stores today's date as a yyyy/MM/dd string. When the stored date differs
 * from today, it resets the time and correct-answer totals before adding the new session to them.
 */
package cynozo.mukikagaku001.function

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TodaysDataFunction {

    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * elapsedTime is treated as seconds. When isLastTestWords is true, the totals are read and
     * shown but not increased.
     */
    fun saveAndGetTodaysDataStringArray(elapsedTime: Long, correctCount: Int, isLastTestWords: Boolean, applicationContext: Context): Triple<String, String, String> {
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editor = prefs.edit()
        val ydStr = prefs.getString("todayString", "")
        val date1 = Date()
        val df = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN)
        val todayString = df.format(date1)
        editor.putString("todayString", todayString)

        // The reset is committed right away so that the getLong and getInt reads below see zero
        // instead of the previous day's values.
        if (todayString != ydStr) {
            editor.putLong("elapsedTimeToday", 0L)
            editor.putInt("seikaiPointToday", 0)
            editor.commit()
        }

        // 指定桁数でゼロ埋めする
        fun format(int: Int, digits: Int): String {
            return String.format("%0${digits}d", int)
        }
        // For example, an elapsedTime of 125 gives 2 minutes and 5 seconds, shown as 02分05秒.
        // Minutes are not capped at 59, so 6000 seconds give 100分00秒.
        val minutes = (elapsedTime / 60).toInt()
        val seconds = (elapsedTime % 60).toInt()
        val se2 = format(seconds, 2)
        val mi2 = format(minutes, 2)
        val elapsedTimeOneTime = "${mi2}分${se2}秒"

        var elapsedTimeToday = prefs.getLong("elapsedTimeToday", 0L)
        if(!isLastTestWords) {
            elapsedTimeToday += elapsedTime
            if (elapsedTimeToday > 1440000L) {
                elapsedTimeToday = 144000L
            }
            editor.putLong("elapsedTimeToday", elapsedTimeToday)
            println("saveAnd, $elapsedTime, $elapsedTimeToday")
        }

        val minutesToday = (elapsedTimeToday / 60).toInt()
        val secondsToday = (elapsedTimeToday % 60).toInt()
        val sec2 = format(secondsToday, 2)
        val min2 = format(minutesToday, 2)
        val elapsedTimeToday1 = "今日の学習時間: ${min2}分${sec2}秒"

        var seikaiPointToday = prefs.getInt("seikaiPointToday", 0)
        if(!isLastTestWords) {
            seikaiPointToday += correctCount
            editor.putInt("seikaiPointToday", seikaiPointToday)
        }
        val seikaiPointToday1 = "今日の正解数が”$seikaiPointToday”"
        // This single commit writes the new date string and any updated totals together.
        editor.commit()

        println("fun saveAndGetTodaysData, todayString: $todayString, previousDayString: $ydStr, elapsedTime: $elapsedTime, correctCount: $correctCount")
        println("$elapsedTimeOneTime, $elapsedTimeToday1, $seikaiPointToday1")
        return Triple(elapsedTimeOneTime, elapsedTimeToday1, seikaiPointToday1)
    }
}
