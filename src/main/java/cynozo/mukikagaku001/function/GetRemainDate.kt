/*
 * Builds the opening messages: a countdown to the first date in Category().testDateTextArray that
 * has not yet passed, a random fortune line, then the entries of setteiLabelTextArray.
 * getRemainDateString asks getRemainSecond for one index after another and splits the seconds left
 * into days, hours, minutes and seconds to choose its wording. No state is kept between calls;
 * each call builds new Category objects and reads the clock again.
 */
package cynozo.mukikagaku001.function

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetRemainDate{

    /**
     * The countdown is first and the fortune second, followed by the label texts.
     */
    fun getOpenMessageArray(): List<String> {
        val openMessageArray = ArrayList<String>()
        openMessageArray.add(getRemainDateString())
        openMessageArray.add(fortuneTellingString())
        openMessageArray.addAll(Category().setteiLabelTextArray)
        return openMessageArray
    }

    private fun fortuneTellingString(): String {
        val fortuneArray = listOf("大吉🌸", "大吉🍹", "大吉🍨", "中吉🍩", "中吉🍯",
            "小吉🎈", "吉🎐", "半吉🍃", "末吉😇")
        val maxNumber = fortuneArray.size - 1
        // maxNumber is the last index, so it must be included in the range
        val randomNumber = (Math.random() * (maxNumber + 1)).toInt()
        return "今日の占い: ${fortuneArray[randomNumber]}"
    }

    private fun getRemainDateString(): String{
        val dateTextArray = Category().testDateTextArray
        var arrayNumber = 0
        var remainSecond = getRemainSecond(arrayNumber,dateTextArray)
        // Stops at index 10 at the latest, so no more than eleven dates are checked; an index past
        // the list's end also gives -1.
        while (remainSecond < 0 && arrayNumber < 10) {
            arrayNumber++
            remainSecond = getRemainSecond(arrayNumber,dateTextArray)
        }
        // A remainder of exactly 0 seconds falls through to the final message.
        return if (remainSecond > 0) {
            // Reads the clock again, so this can be slightly smaller than remainSecond.
            val latestRemainSecond = getRemainSecond(arrayNumber, dateTextArray)
            // For example, 90061 seconds gives 1501 minutes with second 1, then minute 1, 25
            // hours, hours 1 and 1 day.
            val remainMinute = latestRemainSecond/60
            val second = latestRemainSecond%60
            val minute = remainMinute%60
            val remainHours = remainMinute/60
            val hours = remainHours%24
            val remainDays = remainHours/24
            if (remainDays > 0) {
                if (hours == 0) {
                    "共通テストまで残り${remainDays}日と${hours}時間${minute}分"
                }else {
                    "共通テストまで残り${remainDays}日と${hours}時間"
                }
            } else if (hours > 0) {
                "共通テストまで残り ${hours}時間${minute}分"
            } else {
                // Reached only when less than an hour is left.
                if (minute > 45)
                    "共通テストまで残り ${minute}分${second}秒"
                else
                    "📣 今日の占い: 🌸大吉🌸 📣"
            }
        } else "1問でも1回でも多く見ておこう📣"
    }

    // Returns the seconds left until the date at the given index, or -1 if it has passed or is missing
    private fun getRemainSecond(number: Int, array: List<String>): Int {
        if (number < array.size) {
            val startDate = array[number]
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
            var formattedStartDate = Date()
            // SimpleDateFormat.parse throws ParseException on text it cannot parse, rather than
            // returning null.
            if (simpleDateFormat.parse(startDate) != null)
                formattedStartDate = simpleDateFormat.parse(startDate)!!
            println("formattedStartDate, $formattedStartDate")
            // The difference in milliseconds is cut to whole seconds before it is turned into an
            // Int.
            val remainMillis = (formattedStartDate.time - Date().time)
            return if (remainMillis >= 0)
                (remainMillis / 1000).toInt()
            else
                -1
        }
        return -1
    }
}
