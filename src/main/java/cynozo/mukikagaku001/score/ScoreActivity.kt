/*
 * Builds the results screen for one category: it reads that category's score, time, best-score and
 * date logs from default SharedPreferences, where each log is stored as text joined by "/@/", and
 * pads the logs to equal length. onResume does all the loading and drawing, so the screen is
 * rebuilt each time it returns to the foreground: four top rows, averages over the last fifty or
 * fewer records, a rating total with an emoji tier, a bar-and-line chart, and a RecyclerView list
 * fed through ScoreAdapter. A SoundPool is created in setSoundPool, released in onPause and
 * rebuilt in onResume, and its volume is either full or silent depending on the "isSoundOn"
 * preference. An inner scroll listener shows or hides the edit button area as the list moves, and
 * a button opens Score2Activity with the same category and list number.
 */
package cynozo.mukikagaku001.score

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityScoreBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.soundPlay

/**
 * Holds the loaded logs and derived arrays as fields so onResume, the adapter setup and the inner
 * scroll listener can share them; each view reference is bound from ActivityScoreBinding in
 * onCreate before anything reads it.
 */
class ScoreActivity : AppCompatActivity() {
    private lateinit var binding: ActivityScoreBinding
    private lateinit var returnButton: Button
    private lateinit var top100: Button
    private lateinit var scoreTitleLabel: TextView
    private lateinit var firstTimeLabel: TextView
    private lateinit var firstTimeLabel2: TextView
    private lateinit var secondTimeLabel: TextView
    private lateinit var secondTimeLabel2: TextView
    private lateinit var thirdTimeLabel: TextView
    private lateinit var thirdTimeLabel2: TextView
    private lateinit var fourthTimeLabel: TextView
    private lateinit var fourthTimeLabel2: TextView

    private lateinit var firstScoreLabel: TextView
    private lateinit var firstScoreLabel2: TextView
    private lateinit var firstDateLabel: TextView
    private lateinit var secondScoreLabel: TextView
    private lateinit var secondScoreLabel2: TextView
    private lateinit var secondDateLabel: TextView
    private lateinit var thirdScoreLabel: TextView
    private lateinit var thirdScoreLabel2: TextView
    private lateinit var thirdDateLabel: TextView
    private lateinit var fourthScoreLabel: TextView
    private lateinit var fourthScoreLabel2: TextView
    private lateinit var fourthDateLabel: TextView
    private lateinit var averageTimeLabel: TextView
    private lateinit var averageTimeLabel2: TextView
    private lateinit var averageScoreLabel: TextView
    private lateinit var averageScoreLabel2: TextView
    private lateinit var pointLabel: TextView
    private lateinit var pointDateLabel: TextView
    private lateinit var pointEmojiLabel: TextView
    private lateinit var scoreTimeCombinedChartView: CombinedChart
    private lateinit var scoreTableViewEditButton: LinearLayout

    private lateinit var recyclerView: RecyclerView
    private lateinit var bottomTextView: TextView
    /**
     * Item count of the ScoreAdapter, set in onResume; the scroll listener compares it with the
     * last visible position to detect the end of the list.
     */
    var totalCount: Int = 0
    /**
     * Sum of the "addedRatingA" to "addedRatingD" preferences, computed in onResume; it chooses
     * the emoji tier and, for category "99", the shown point value.
     */
    var addedRating: Int = 0
    var correctCount: Int = 0

    /**
     * Read from the launching Intent (0 when absent) and passed on to Score2Activity;
     * addedRatingKeyFor maps it to the per-list rating key.
     */
    var listNumber: Int = 0
    private lateinit var editor: SharedPreferences.Editor
    var ratingforKey = ""
    var addedRatingforKey = ""
    /**
     * These key fields are rebuilt on every onResume by appending categoryNumberR to a fixed
     * prefix, so each category reads its own logs.
     */
    var scoreTimeLogArrayforKey = ""
    var scorePointLogArrayforKey = ""
    var scorePointLogBestScoreArrayforKey = ""
    var scoreDateArrayforKey = ""
    var averageScoreforKey = ""
    var csvArrayListTest: MutableList<List<String>> = mutableListOf()
    var scorePointLogArray: MutableList<Double> = mutableListOf()
    var sMinute: String = ""
    var sSecond: String = ""
    var sMicros: String = ""
    /**
     * Holds the score log in reverse order; the time and date fields below first hold values
     * matched to the best-score order for the top four rows, then are overwritten with plain
     * reversed copies that go to ScoreAdapter.
     */
    var scorePointLogReversedArray: MutableList<Double> = mutableListOf()
    var scoreTimeLogReversedArray: MutableList<Double> = mutableListOf()
    var scoreDateLogReversedArray: MutableList<String> = mutableListOf()
    /**
     * Counts taps that play the rotating click sound; audio16Settei12 uses its value modulo 4 to
     * pick one of four sample ids.
     */
    var audio16setteiCount = 0
    var scoreHHp = 0.0 // スコア達成ポイント

    private lateinit var prefs: SharedPreferences
    /**
     * Sample ids returned by SoundPool.load belong to the pool that produced them, so setSoundPool
     * reassigns all five each time it rebuilds the pool.
     */
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance70choice = 0
    var isSoundOn = false
    /**
     * Volume passed to soundPlay for both channels: 1.0 when the "isSoundOn" preference is true,
     * 0.0 otherwise, so the play calls are made either way.
     */
    private var volume00 = 1.0f
    private lateinit var soundPool: SoundPool

    /**
     * Set false on the first tap and back to true in onResume, so Score2Activity is started only
     * once per visit to this screen.
     */
    var intentSwitch = true
    /**
     * Last first-visible list position seen by the scroll listener; changes in it decide whether
     * the edit button is shown or hidden.
     */
    var firstVisibleInListView = 0
    /**
     * Category id from the "categoryNumberQ" extra; it suffixes every log key and is forwarded to
     * Score2Activity under "categoryNumberR".
     */
    var categoryNumberR = ""

    /**
     * Only binds views, opens preferences, builds the sound pool, reads the Intent extras and
     * wires the two buttons; all data loading happens in onResume, which runs after this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreBinding.inflate(layoutInflater)
        returnButton = binding.returnButton
        top100 = binding.top100
        scoreTitleLabel = binding.scoreTitleLabel
        firstTimeLabel = binding.firstTimeLabel
        firstTimeLabel2 = binding.firstTimeLabel2
        secondTimeLabel = binding.secondTimeLabel
        secondTimeLabel2 = binding.secondTimeLabel2
        thirdTimeLabel = binding.thirdTimeLabel
        thirdTimeLabel2 = binding.thirdTimeLabel2
        fourthTimeLabel = binding.fourthTimeLabel
        fourthTimeLabel2 = binding.fourthTimeLabel2

        firstScoreLabel = binding.firstScoreLabel
        firstScoreLabel2 = binding.firstScoreLabel2
        firstDateLabel = binding.firstDateLabel
        secondScoreLabel = binding.secondScoreLabel
        secondScoreLabel2 = binding.secondScoreLabel2
        secondDateLabel = binding.secondDateLabel
        thirdScoreLabel = binding.thirdScoreLabel
        thirdScoreLabel2 = binding.thirdScoreLabel2
        thirdDateLabel = binding.thirdDateLabel
        fourthScoreLabel = binding.fourthScoreLabel
        fourthScoreLabel2 = binding.fourthScoreLabel2
        fourthDateLabel = binding.fourthDateLabel
        averageTimeLabel = binding.averageTimeLabel
        averageTimeLabel2 = binding.averageTimeLabel2
        averageScoreLabel = binding.averageScoreLabel
        averageScoreLabel2 = binding.averageScoreLabel2
        pointLabel = binding.pointLabel
        pointDateLabel = binding.pointDateLabel
        pointEmojiLabel = binding.pointEmojiLabel
        scoreTimeCombinedChartView = binding.scoreTimeCombinedChartView
        scoreTableViewEditButton = binding.scoreTableViewEditButton
        bottomTextView = binding.bottomTextView
        setContentView(binding.root)

        // 設定画面で変更した値を参照するためのコード
        // スマホ内に保存する
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // 編集可能状態にしてeditに参照させる
        editor = prefs.edit() // 値を編集できる状態にする
        // setSoundPool reads prefs, so prefs has to be assigned before this call.
        setSoundPool()
        // Prepending "" turns a missing extra into the text "null" instead of a Kotlin null, so
        // the key suffixes and the category lookup always get a non-null String.
        categoryNumberR = "" + intent.getStringExtra("categoryNumberQ")
        listNumber = intent.getIntExtra("listNumber", 0)

        println("SA categoryNumberR $categoryNumberR")
        returnButton.setOnClickListener {
            soundPlay(
                soundPool,
                audioPlayerInstance70choice,
                volume00,
                volume00,
                0,
                0,
                1.0f
            )
            // finish is posted 410 ms later on the main looper, so the click sound is started
            // before the activity closes.
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { finish() },
                410
            )
        }
        // Plays the next rotating click sound, then schedules the jump to Score2Activity.
        top100.setOnClickListener {
            audio16Settei12()
            intentScoreActivity()
        }
    }

    /**
     * Builds the Intent for Score2Activity carrying the category and list number, commits pending
     * preference edits synchronously, and posts startActivity 300 ms later; only the first call
     * after each onResume posts it.
     */
    private fun intentScoreActivity() {
        val intentToScoreActivity = Intent(
            this,
            Score2Activity::class.java
        )
        intentToScoreActivity.putExtra("categoryNumberR", categoryNumberR)
        intentToScoreActivity.putExtra("listNumber", listNumber)

        editor.commit() // 変更を保存する
        // Without this flag, several quick taps within the 300 ms delay would each post a start
        // and open several copies of Score2Activity.
        if (intentSwitch) {
            intentSwitch = false
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { startActivity(intentToScoreActivity) },
                300
            )
        }
    }

    private lateinit var audioAttributes: AudioAttributes

    /**
     * Creates a fresh SoundPool, loads the click samples and sets volume00 from preferences; it is
     * called from onCreate and again from every onResume because onPause releases the pool.
     */
    private fun setSoundPool() {
        // Releasing the old pool first keeps one pool alive at a time; the isInitialized check
        // avoids reading the lateinit field on the very first call.
        if (::soundPool.isInitialized) soundPool.release()
        // SoundPoolの生成
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        // Up to 256 streams may play at once in this pool.
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        // ロード
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1)
        // The same raw resource is loaded four times, giving four separate sample ids that
        // audio16Settei12 takes in turn.
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance70choice = soundPool.load(this, R.raw.button70choice, 1)

        // リソースがロードされるとnotifyが返ってくる
        soundPool.setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener { soundPool, sampleId, status ->
            println("soundPood debug sampleId=$sampleId $status")
        })

        // Sound defaults to off when the preference has never been written.
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {
            1.0f
        } else {
            0.0f
        }
        println("QA volume00 $volume00")
    }

    /**
     * Rebuilds the whole screen from stored preferences on every return to the foreground, in a
     * fixed order: load and pad the logs, compute averages, match times and dates to the
     * best-score order for the top rows, fill labels, draw the chart, then replace the derived
     * arrays with reversed copies for the list.
     */
    override fun onResume() {
        super.onResume()
        // Needed because onPause released the previous pool; the volume lines below repeat what
        // setSoundPool already set.
        setSoundPool()
        // Re-arms the one-time launch of Score2Activity after coming back to this screen.
        intentSwitch = true
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {
            1.0f
        } else {
            0.0f
        }
        println("OpenActicity soundOnOff()")
        ratingforKey = "Rating"
        // For listNumber 3 this gives "addedRatingC"; any number outside 2..6 falls back to
        // "addedRatingA".
        addedRatingforKey = addedRatingKeyFor(this)

        scoreTitleLabel.text = "診断テスト 成績画面"
        // For categoryNumberR "12" this gives "scoreTimeLogArray12"; the other four keys follow
        // the same pattern.
        scoreTimeLogArrayforKey = "scoreTimeLogArray" + categoryNumberR
        scorePointLogArrayforKey = "scorePointLogArray" + categoryNumberR
        scorePointLogBestScoreArrayforKey = "scorePointLogBestScoreArray" + categoryNumberR
        scoreDateArrayforKey = "scoreDateArray" + categoryNumberR
        averageScoreforKey = "averageScore" + categoryNumberR
        println("scoreTimeLogArrayforKey $scoreTimeLogArrayforKey ${scorePointLogArrayforKey} $scorePointLogBestScoreArrayforKey $scoreDateArrayforKey $averageScoreforKey")

        // The display name replaces the fixed title set just above.
        val categoryName = (Category().getCategoryName(categoryNumberR))

        scoreTitleLabel.text = "$categoryName 成績表"
        // SharedPreferenceからscoreTimeLogArrayをLoadして変数にもつ
        var scoreTimeLogArray = loadMutableListDouble(scoreTimeLogArrayforKey)
        println("scoreTimeLogArray $scoreTimeLogArray")
        scoreHHp = prefs.getFloat("scorePointAdded", 0.0F) / 10.0
        // Each load returns [0.0, 0.0] for a missing key, so the score log has at least two
        // entries unless the stored text holds only separators.
        scorePointLogArray = loadMutableListDouble(scorePointLogArrayforKey)
        println("scorePointLogArray $scorePointLogArray")
        var scorePointLogBestScoreArray = loadMutableListDouble(scorePointLogBestScoreArrayforKey)
        var scoreDateArray = loadMutableList(scoreDateArrayforKey)
        // Missing times are filled with 71.0 at the front, so the existing times stay aligned with
        // the last scores. Example: 5 scores and 3 times give two 71.0 values ahead of the three
        // times.
        while (scoreTimeLogArray.size < scorePointLogArray.size) {
            scoreTimeLogArray.add(0, 71.0)
        }
        // Dates are padded the same way with a fixed date string, so every score row has a date
        // whose first ten characters can be shown.
        while (scoreDateArray.size < scorePointLogArray.size) {
            scoreDateArray.add(0, "2017/08/09 00:00:00")
        }
        // These are aliases, not copies: trimming or padding timeArrayGraph below also changes
        // scoreTimeLogArray, and scoreArrayGraph is the same list as scorePointLogArray.
        var scoreArrayGraph = scorePointLogArray
        var timeArrayGraph = scoreTimeLogArray
        var graphXCount: MutableList<Int> = mutableListOf() // 成績データの個数　1からカウンター
        println("111graphXCount $graphXCount, scoreArrayGraph $scoreArrayGraph, timeArrayGraph $timeArrayGraph")
        println("111graphXCount ${graphXCount.size}, scoreArrayGraph ${scoreArrayGraph.size}, timeArrayGraph ${timeArrayGraph.size}")
        // Fills 1 through size + 1, one value more than there are scores; the list is only
        // attached to each chart entry as its data object.
        for (i in 1..scoreArrayGraph.size + 1) {
            graphXCount.add(i)
        }
        println("graphXCount $graphXCount")
        // 調整
        while (scoreArrayGraph.size < timeArrayGraph.size) {
            // Drops extra times from the front until the time and score logs have the same length,
            // keeping the last time paired with the last score.
            timeArrayGraph.removeAt(0)
        }
        println("timeArrayGraph ${scoreArrayGraph.size}, ${timeArrayGraph.size} $timeArrayGraph")
        while (timeArrayGraph.size < scoreArrayGraph.size) {
            timeArrayGraph.add(0, 0.0)
        }
        println("timeArrayGraph ${scoreArrayGraph.size}, ${timeArrayGraph.size} $timeArrayGraph")

        // 平均点と平均タイムを算出（直近50件）
        var averageScore = 0.0
        var averageTime = 0.0
        // Averages cover at most the last 50 records: with 120 scores the window is indices
        // 70..119, with 30 scores it is 0..29.
        var startAverageCount = scoreArrayGraph.size - 1 - 49
        if (startAverageCount < 0) {
            startAverageCount = 0
        }
        val endAverageCount = scoreArrayGraph.size - 1
        val averageCount = endAverageCount - startAverageCount + 1
        for (i in startAverageCount..endAverageCount) {
            averageScore += scoreArrayGraph[i]
        }
        // The sum is truncated to hundredths before dividing. Example: 80.0, 90.5 and 85.25 sum to
        // 255.75, giving 25575 / 3 / 100 = 85.25.
        averageScore = (averageScore * 100).toInt() / averageCount.toDouble() / 100.0
        for (i in startAverageCount..endAverageCount) {
            averageTime += timeArrayGraph[i]
        }
        // Times use the same window and truncation, so averageTime stays in seconds like the
        // stored times.
        averageTime = (averageTime * 100).toInt() / averageCount.toDouble() / 100.0
        println("112graphXCount $graphXCount, scoreArrayGraph $scoreArrayGraph, timeArrayGraph $timeArrayGraph")
        println("112graphXCount ${graphXCount.size}, scoreArrayGraph ${scoreArrayGraph.size}, timeArrayGraph ${timeArrayGraph.size}")
        var timeArrayReversed: MutableList<Double> = mutableListOf() // 表示用に使う　今後のソートに活かすため
        var scoreDateReversed: MutableList<String> = mutableListOf() // Reverseとdeep copy
        // The working copies are independent lists, so removals during matching leave
        // scoreArrayGraph, timeArrayGraph and the best-score log untouched.
        val scorePointLogArrayReverseScoreTime: MutableList<Double> =
            scoreArrayGraph.toMutableList()
        val scorePointLogArrayReverseScoreBestScore: MutableList<Double> =
            scorePointLogBestScoreArray.toMutableList()
        val scoreTimeLogArrayReverse: MutableList<Double> = timeArrayGraph.toMutableList()
        val scoreDateArrayReverse: MutableList<String> = scoreDateArray.toMutableList()
        println("222graphXCount $graphXCount, scoreArrayGraph $scoreArrayGraph, timeArrayGraph $timeArrayGraph")
        println("222graphXCount ${graphXCount.size}, scoreArrayGraph ${scoreArrayGraph.size}, timeArrayGraph ${timeArrayGraph.size}")
        // Last index of the score log; the matching loop below runs once per record.
        val scoreArraySize = scorePointLogArray.size - 1
        // 100件以上ある場合の処理
        if (scorePointLogArray.size > 99) {
            // With 100 or more records only the first 100 best-score entries are matched, taken
            // from position 99 down to 0, so after the later reversal the times and dates line up
            // with best-score positions 0..99.
            for (i in 0..99) {
                // indexOf finds the first remaining record with that score; removing it from the
                // copies right after means equal scores map to different records, each with its
                // own time and date.
                val indexReversed =
                    scorePointLogArrayReverseScoreTime.indexOf(scorePointLogArrayReverseScoreBestScore[99 - i])
                scorePointLogArrayReverseScoreTime.removeAt(indexReversed)
                timeArrayReversed.add(scoreTimeLogArrayReverse[indexReversed])
                scoreTimeLogArrayReverse.removeAt(indexReversed)
                scoreDateReversed.add(scoreDateArrayReverse[indexReversed])
                scoreDateArrayReverse.removeAt(indexReversed)
            }
            // 99件以下の場合はすべて表示　0も表示される
        } else {
            // With fewer than 100 records every best-score entry is matched, taking the last
            // remaining one each time and removing it, so entries are collected from the end of
            // the best-score log back to its start.
            for (i in 0..scoreArraySize) {
                val indexReversed =
                    scorePointLogArrayReverseScoreTime.indexOf(scorePointLogArrayReverseScoreBestScore.lastOrNull())
                scorePointLogArrayReverseScoreBestScore.removeAt(scorePointLogArrayReverseScoreBestScore.size - 1)
                scorePointLogArrayReverseScoreTime.removeAt(indexReversed)
                timeArrayReversed.add(scoreTimeLogArrayReverse[indexReversed])
                scoreTimeLogArrayReverse.removeAt(indexReversed)
                scoreDateReversed.add(scoreDateArrayReverse[indexReversed])
                scoreDateArrayReverse.removeAt(indexReversed)
            }
        }

        println("2223graphXCount $graphXCount, scoreArrayGraph $scoreArrayGraph, timeArrayGraph $timeArrayGraph")
        println("2223graphXCount ${graphXCount.size}, scoreArrayGraph ${scoreArrayGraph.size}, timeArrayGraph ${timeArrayGraph.size}")
        // Reversal restores best-score order: index 0 now holds the time and date of the record
        // matching scorePointLogBestScoreArray[0], which the four top rows read.
        scoreTimeLogReversedArray =
            timeArrayReversed.reversed().toMutableList() // 表示用に使う　今後のソートに活かすため
        scoreDateLogReversedArray =
            scoreDateReversed.reversed().toMutableList() // 表示用に使う　今後のソートに活かすため

        // 記録が１件以上ある場合
        if (scorePointLogArray.size > 0) { // 100点満点は３０.０にする
            // A stored best of exactly 300 is shown as "30" and "0⌬" instead of going through the
            // digit split used below.
            if (scorePointLogBestScoreArray[0].toInt() == 300) {
                firstScoreLabel.text = "30" // 10代
                firstScoreLabel2.text = "0⌬"
            } else {
                // The score is split into its tens part and the rest. Example: 87.5 gives 875
                // tenths, score1 = 875 / 100 = 8 and score2 = (875 - 800) / 10.0 = 7.5, shown as
                // "8" and "7.5".
                val score1 = (scorePointLogBestScoreArray[0] * 10).toInt() / 100
                val score2 =
                    (scorePointLogBestScoreArray[0] * 10 - score1 * 100) / 10.0 // 割るのはDouble.toDouble()
                firstScoreLabel.text = score1.toString() // 10代
                firstScoreLabel2.text = score2.toString()
            }

            // Seconds are split into whole minutes and seconds. Example: 125.4 gives minute 2 and
            // second 5, shown as "02m" and "05s"; 45.0 leaves the minute label empty and shows
            // "45s".
            val minute = (scoreTimeLogReversedArray[0] / 60).toInt()
            val second = (scoreTimeLogReversedArray[0] % 60).toInt()
            sMinute = padNumber(minute, 2)
            sSecond = padNumber(second, 2)
            if (minute == 0) { // 60秒以下の場合はこの時点でゼロ分の記録になる
                firstTimeLabel.text = ""
                firstTimeLabel2.text = sSecond + "s"
            } else {
                firstTimeLabel.text = sMinute + "m"
                firstTimeLabel2.text = sSecond + "s"
            }
            // Shows the first ten characters of the matched date, so each date string must have at
            // least ten characters.
            firstDateLabel.text =
                scoreDateLogReversedArray[0].subSequence(0, 10).toString()
        }
        // 結果が２件以上の場合
        if (scorePointLogArray.size > 1) {
            // Rows two to four repeat the first row's formatting for positions 1, 2 and 3, without
            // the special case for 300.
            val score1 = (scorePointLogBestScoreArray[1] * 10).toInt() / 100
            val score2 = (scorePointLogBestScoreArray[1] * 10 - score1 * 100) / 10.0
            secondScoreLabel.text = score1.toString() // 10代
            secondScoreLabel2.text = score2.toString() // 10代
            val minute = (scoreTimeLogReversedArray[1] / 60).toInt()
            val second = (scoreTimeLogReversedArray[1] % 60).toInt()
            sMinute = padNumber(minute, 2)
            sSecond = padNumber(second, 2)
            if (minute == 0) { // 60秒以下の場合はこの時点でゼロ分の記録になる
                secondTimeLabel.text = ""
                secondTimeLabel2.text = sSecond + "s"
            } else {
                secondTimeLabel.text = sMinute + "m"
                secondTimeLabel2.text = sSecond + "s"
            }
            secondDateLabel.text =
                scoreDateLogReversedArray[1].subSequence(0, 10).toString()
        }
        if (scorePointLogArray.size > 2) {
            val score1 = (scorePointLogBestScoreArray[2] * 10).toInt() / 100
            val score2 = (scorePointLogBestScoreArray[2] * 10 - score1 * 100) / 10.0
            thirdScoreLabel.text = score1.toString() // 10代
            thirdScoreLabel2.text = score2.toString() // 10代
            val minute = (scoreTimeLogReversedArray[2] / 60).toInt()
            val second = (scoreTimeLogReversedArray[2] % 60).toInt()
            sMinute = padNumber(minute, 2)
            sSecond = padNumber(second, 2)
            if (minute == 0) { // 60秒以下の場合はこの時点でゼロ分の記録になる
                thirdTimeLabel.text = ""
                thirdTimeLabel2.text = sSecond + "s"
            } else {
                thirdTimeLabel.text = sMinute + "m"
                thirdTimeLabel2.text = sSecond + "s"
            }
            thirdDateLabel.text = scoreDateLogReversedArray[2].subSequence(0, 10).toString()
        }
        if (scorePointLogArray.size > 3) {
            val score1 = (scorePointLogBestScoreArray[3] * 10).toInt() / 100
            val score2 = (scorePointLogBestScoreArray[3] * 10 - score1 * 100) / 10.0
            fourthScoreLabel.text = score1.toString() // 10代
            fourthScoreLabel2.text = score2.toString() // 10代
            println("scorePointLogBestScoreArray[3] ${scorePointLogBestScoreArray}[3] score1 $score1 score2 $score2")
            val minute = (scoreTimeLogReversedArray[3] / 60).toInt()
            val second = (scoreTimeLogReversedArray[3] % 60).toInt()
            sMinute = padNumber(minute, 2)
            sSecond = padNumber(second, 2)
            if (minute == 0) { // 60秒以下の場合はこの時点でゼロ分の記録になる
                fourthTimeLabel.text = ""
                fourthTimeLabel2.text = sSecond + "s"
            } else {
                fourthTimeLabel.text = sMinute + "m"
                fourthTimeLabel2.text = sSecond + "s"
            }
            fourthDateLabel.text = scoreDateLogReversedArray[3].subSequence(0, 10).toString()
        }

        // averageTimeLabelの表示の処理
        var minute = (averageTime / 60).toInt()
        // The average time uses the same minute and second split as the rows.
        var second = (averageTime % 60).toInt()
        sMinute = padNumber(minute, 2)
        sSecond = padNumber(second, 2)
        if (minute == 0) { // 60秒以下の場合はこの時点でゼロ分の記録になる
            averageTimeLabel.text = ""
            averageTimeLabel2.text = sSecond + "s"
        } else {
            averageTimeLabel.text = sMinute + "m"
            averageTimeLabel2.text = sSecond + "s"
        }
        // 平均点とポイントの表示
        if (scoreDateArray.size > 0) {
            val score1 = (averageScore * 10).toInt() / 100
            // Unlike the rows, score2 here goes through integer division, so its fraction is
            // dropped. Example: 85.25 gives 852.5 tenths, score1 = 8, then 52.5 truncates to 52,
            // 52 / 10 = 5, shown as "8" and "5.0".
            val score2 = ((averageScore * 10 - score1 * 100).toInt() / 10).toDouble()
            averageScoreLabel.text = score1.toString() // 10代
            averageScoreLabel2.text = score2.toString() // 10代
            println("averageScore $averageScore score1 $score1 score2 $score2")
            // Each preference defaults to 0, so a missing key adds nothing to the total.
            val addedRatingA = prefs.getInt("addedRatingA", 0)
            val addedRatingB = prefs.getInt("addedRatingB", 0)
            val addedRatingC = prefs.getInt("addedRatingC", 0)
            val addedRatingD = prefs.getInt("addedRatingD", 0)
            addedRating = addedRatingA + addedRatingB + addedRatingC + addedRatingD
            // Category "99" shows the A–D total; any other category shows the single key picked by
            // listNumber.
            if (categoryNumberR == "99") {
                pointLabel.text = addedRating.toString()
            } else {
                val addedRatingNum = prefs.getInt(addedRatingforKey, 0)
                pointLabel.text = addedRatingNum.toString()
            }

            // The date beside the points is the last stored date, not the date of the best score.
            pointDateLabel.text =
                scoreDateArray[scoreDateArray.size - 1].subSequence(0, 10).toString()
            // Branches are tested in order and the first match wins. The later 1000..1999 and
            // 2000..3999 checks are therefore reached only by values the first two already took.
            // Totals below 1000 or above 900000 show "--". The emoji always follows the A–D
            // total, even when pointLabel shows a single key.
            if (addedRating in 1000..1999) {
                pointEmojiLabel.text = "🥉"
            } else if (addedRating in 2000..3999) {
                pointEmojiLabel.text = "🥉🥉"
            } else if (addedRating in 1000..1999) {
                pointEmojiLabel.text = "🥉"
            } else if (addedRating in 2000..3999) {
                pointEmojiLabel.text = "🥉🥉"
            } else if (addedRating in 4000..5999) {
                pointEmojiLabel.text = "🥉🥉🥉"
            } else if (addedRating in 6000..7999) {
                pointEmojiLabel.text = "🥈"
            } else if (addedRating in 8000..9999) {
                pointEmojiLabel.text = "🥈🥈"
            } else if (addedRating in 10000..11999) {
                pointEmojiLabel.text = "🥈🥈🥈"
            } else if (addedRating in 12000..13999) {
                pointEmojiLabel.text = "🥇"
            } else if (addedRating in 14000..15999) {
                pointEmojiLabel.text = "🥇🥇"
            } else if (addedRating in 16000..17999) {
                pointEmojiLabel.text = "🥇🥇🥇"
            } else if (addedRating in 18000..19999) {
                pointEmojiLabel.text = "🏆"
            } else if (addedRating in 20000..21999) {
                pointEmojiLabel.text = "🏆🏆"
            } else if (addedRating in 22000..23999) {
                pointEmojiLabel.text = "🏆🏆🏆"
            } else if (addedRating in 24000..25999) {
                pointEmojiLabel.text = "🌈"
            } else if (addedRating in 26000..27999) {
                pointEmojiLabel.text = "🌈🌈"
            } else if (addedRating in 28000..29999) {
                pointEmojiLabel.text = "🌈🌈🌈"
            } else if (addedRating in 30000..900000) {
                pointEmojiLabel.text = "🌈🌈🌈🌈"
            } else {
                pointEmojiLabel.text = "--"
            }
        }
        println("333graphXCount $graphXCount, scoreArrayGraph $scoreArrayGraph, timeArrayGraph $timeArrayGraph")
        println("333graphXCount ${graphXCount.size}, scoreArrayGraph ${scoreArrayGraph.size}, timeArrayGraph ${timeArrayGraph.size}")
        // Bars take the scores and the line takes the times, both at x = 1, 2, 3 … in stored
        // order.
        convertCombines(graphXCount, scoreArrayGraph, timeArrayGraph)
        val xAxis = scoreTimeCombinedChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val yAxisLeft = scoreTimeCombinedChartView.axisLeft
        val yAxisRight = scoreTimeCombinedChartView.axisRight
        // The left axis, which the time line is plotted against, has its labels hidden; only the
        // right score axis is labelled, and it starts at 0.
        yAxisLeft.setEnabled(false)
        yAxisRight.setEnabled(true)
        xAxis.setDrawGridLines(false)
        yAxisRight.setTextSize(9f)
        xAxis.setTextSize(9f)
        yAxisRight.mAxisMinimum = 0f
        xAxis.setGridLineWidth(1f)
        xAxis.setGranularity(1f)
        // Limits of 0.5 and size + 0.5 leave half a unit of space around bars centred on
        // whole-number x values.
        xAxis.setAxisMinimum(0.5f)
        xAxis.setAxisMaximum(scoreArrayGraph.size + 0.5f)
        // The zoom factor is size / 20 in integer division. Example: 45 records give 2, and 19
        // records give 0.
        scoreTimeCombinedChartView.zoom(
            (scoreArrayGraph.size / 20).toFloat(),
            1f,
            scoreArrayGraph.size.toFloat(),
            0f,
            YAxis.AxisDependency.RIGHT
        )
        scoreTimeCombinedChartView.setVisibleXRangeMinimum(10f)
        scoreTimeCombinedChartView.setVisibleXRangeMaximum(scoreArrayGraph.size.toFloat())
        // Centres the view at size - 9.5, near the right end where the last records sit.
        scoreTimeCombinedChartView.centerViewToAnimated(
            scoreArrayGraph.size - 9.5f,
            0f,
            YAxis.AxisDependency.LEFT,
            3
        )
        scoreTimeCombinedChartView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        scoreTimeCombinedChartView.animateXY(0, 3000)
        // 平均ラインの設定
        val averagePLine = LimitLine(averageScore.toFloat())
        // The limit line marks averageScore on the right axis; removing old lines first keeps a
        // single line after repeated onResume calls.
        averagePLine.setLineColor(Color.parseColor("#FFC7DD"))
        averagePLine.setLineWidth(0.8f)
        yAxisRight.removeAllLimitLines()
        yAxisRight.addLimitLine(averagePLine)
        // Truncates rather than rounds to one decimal: 85.25 becomes 85.2.
        val averageSAccurate: String = ((averageScore * 10).toInt().toDouble() / 10).toString()
        scoreTimeCombinedChartView.getDescription().setTextSize(10f)
        scoreTimeCombinedChartView.getDescription().setTypeface(Typeface.SERIF)
        scoreTimeCombinedChartView.getDescription().setText("Average: $averageSAccurate   $categoryName")
        // 拡大・移動のセットアップ
        scoreTimeCombinedChartView.setPinchZoom(true)
        // Only horizontal pinch and drag are allowed, and highlighting by tap or drag is off.
        scoreTimeCombinedChartView.setScaleYEnabled(false) // Y方向のスケールは使わない
        scoreTimeCombinedChartView.setScaleXEnabled(true)
        scoreTimeCombinedChartView.setDragEnabled(true)
        scoreTimeCombinedChartView.setDragDecelerationEnabled(true) // 慣性を付ける
        scoreTimeCombinedChartView.setDragDecelerationFrictionCoef(0.97f) // 速度の減速度合の設定値。 0に近づくと早く止まる
        scoreTimeCombinedChartView.setHighlightPerTapEnabled(false) // タップでのハイライトを無効にするための設定
        scoreTimeCombinedChartView.setHighlightPerDragEnabled(false) // スワイプでのハイライトを無効にするための設定
        scoreTimeCombinedChartView.invalidate()
        // From here the three reversed arrays hold every record with the last stored one first,
        // replacing the best-score matching used for the top rows; those labels were already
        // filled and keep their values.
        scorePointLogReversedArray =
            scorePointLogArray.reversed().toMutableList() // 表示用に使う　今後のソートに活かすため
        scoreTimeLogReversedArray =
            scoreTimeLogArray.reversed().toMutableList() // 表示用に使う　今後のソートに活かすため
        scoreDateLogReversedArray =
            scoreDateArray.reversed().toMutableList() // 表示用に使う　今後のソートに活かすため
        // RecycleViewの処理
        recyclerView = findViewById(R.id.score_recycleView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // ScoreAdapter gets the original score log, the three reversed lists, the literal 0, the
        // preferences and this activity.
        val adapter = ScoreAdapter(
            scorePointLogArray,
            scorePointLogReversedArray,
            scoreTimeLogReversedArray,
            scoreDateLogReversedArray,
            0,
            prefs,
            this
        )
        println("scoreActivityの引数scorePointLogArray ${scorePointLogArray}scorePointLogReversedArray ${scorePointLogReversedArray}scoreTimeLogReversedArray ${scoreTimeLogReversedArray}scoreDateLogReversedArray ${scoreDateLogReversedArray}")

        recyclerView.adapter = adapter
        // Stored so the scroll listener can tell when the last row becomes visible.
        totalCount = adapter.itemCount
        println("totalCount1: " + totalCount)
        var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // onResume runs on every return, so existing listeners are cleared first; otherwise each
        // visit would add one more listener.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object :
            EndlessScrollListener(linearLayoutManager) {
        })

        recyclerView.setFocusable(false)
    }

    /**
     * Maps listNumber 2..6 to "addedRatingB".."addedRatingF"; every other value, including the
     * default 0, gives "addedRatingA".
     */
    private fun addedRatingKeyFor(activity: ScoreActivity) = when (activity.listNumber) {
        2 -> "addedRatingB"
        3 -> "addedRatingC"
        4 -> "addedRatingD"
        5 -> "addedRatingE"
        6 -> "addedRatingF"
        else -> "addedRatingA"
    }

    /**
     * Zero-pads to desiredLength digits with a "%0Nd" format: padNumber(5, 2) is "05", while 125
     * stays "125".
     */
    private fun padNumber(minute: Int, desiredLength: Int) =
        String.format("%0" + desiredLength + "d", minute)

    /**
     * Releases the pool while the screen is hidden; onResume builds a new one before any sound can
     * play again.
     */
    override fun onPause() {
        super.onPause()
        soundPool.release()

        // commit writes pending editor changes synchronously.
        editor.commit() // 変更を保存する
    }

    /**
     * Missing keys and stored nulls both come back as an empty string.
     */
    private fun readPrefsString(key: String) = prefs.getString(key, "") ?: ""

    /**
     * Parses "/@/"-joined numbers with any whitespace around separators. Example: "80.5 /@/ 92/@/"
     * splits into "80.5", "92" and "", giving [80.5, 92.0]. A missing or empty value gives [0.0,
     * 0.0], never an empty list.
     */
    private fun loadMutableListDouble(key: String): MutableList<Double> {
        val stringItem = readPrefsString(key)
        var doubleList: MutableList<Double> = mutableListOf()
        println("loadMutableListDouble $key, stringItem $stringItem")
        if (stringItem != "") {
            val stringList = stringItem.split("""[\s]*/@/[\s]*""".toRegex()).toMutableList()
            for (i in stringList.indices) {
                if (stringList[i] != "") {
                    doubleList.add(stringList[i].toDouble())
                }
            }
        } else { // 記録がない場合は0.0を２つ入れる
            doubleList = mutableListOf(0.0, 0.0)
        }
        println("loadMutableListDoublen doubleList $key $doubleList")
        return doubleList
    }

    /**
     * Splits "/@/"-joined text into items; unlike loadMutableListDouble it returns an empty list
     * for a missing key.
     */
    fun loadMutableList(key: String): MutableList<String> {
        val stringItem = readPrefsString(key)
        println("stringItem : $stringItem")
        if (stringItem != "") {
            println("fun loadMutableList() true")
            val stringList = stringItem.split("""[\s]*/@/[\s]*""".toRegex()).toMutableList()
            // remove drops only the first empty piece, such as the one after a trailing separator:
            // "a/@/b/@/" gives ["a", "b"].
            stringList.remove("") // これを制御してないとエラーを起こす。
            println("loadMutableList $key $stringList")
            return stringList
        } else {
            println("fun loadMutableList() false")
        }
        return mutableListOf()
    }

    /**
     * Turns the scores (forY) into bars and the times (forZ) into a line at x = index + 1, puts
     * both into one CombinedData and redraws the chart; forX is stored as every entry's data
     * object.
     */
    private fun convertCombines(
        forX: MutableList<Int>,
        forY: MutableList<Double>,
        forZ: MutableList<Double>,
    ) {
        var barEntries: ArrayList<BarEntry> = java.util.ArrayList()
        var entries1: ArrayList<Entry> = java.util.ArrayList()
        forZ.forEachIndexed { index, zi -> entries1.add(Entry((index + 1).toFloat(), zi.toFloat(), forX)) }
        forY.forEachIndexed { index, yi -> barEntries.add(BarEntry((index + 1).toFloat(), yi.toFloat(), forX)) }
        val barDataSet = BarDataSet(barEntries, "Score") // CombinedチャートLineとBarではデータセット必要
        val lineDataSet = LineDataSet(entries1, "Time")
        // Bars follow the right axis and the line the left, so scores and times are scaled
        // independently.
        barDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        val ysList = ArrayList<IBarDataSet>()
        ysList.add(barDataSet)
        val yssList = ArrayList<ILineDataSet>()
        yssList.add(lineDataSet)
        val barData = BarData(ysList) // インスタンス化を変数にしておく
        val lineData = LineData(yssList) // インスタンス化を変数にしておく
        barDataSet.color = Color.parseColor("#98F8BD")
        lineDataSet.color = Color.parseColor("#F9D98C")
        // 線の色　タイムの色と揃える
        lineDataSet.setCircleColor(Color.parseColor("#F9D98C"))
        lineDataSet.circleRadius = 4f // Circle点の大きさ
        lineDataSet.circleHoleRadius = 2f // Circleの穴の大きさ
        // CombinedData keeps bar data and line data in separate slots, so the two setData calls do
        // not replace each other.
        val cd = CombinedData()
        cd.setData(barData)
        cd.setData(lineData)
        println("comData $cd")
        scoreTimeCombinedChartView.setData(cd)
        scoreTimeCombinedChartView.notifyDataSetChanged()
        scoreTimeCombinedChartView.invalidate()
    }

    /**
     * Plays the four copies of the same sample in turn: counts 0, 4, 8 use the first id, counts 1,
     * 5 the second, and so on.
     */
    private fun audio16Settei12() {
        when (audio16setteiCount % 4) {
            0 -> soundPlay(
                soundPool,
                audioPlayerInstance16settei,
                volume00,
                volume00,
                0,
                0,
                1.0f
            )

            1 -> soundPlay(
                soundPool,
                audioPlayerInstance16settei2,
                volume00,
                volume00,
                0,
                0,
                1.0f
            )

            2 -> soundPlay(
                soundPool,
                audioPlayerInstance16settei3,
                volume00,
                volume00,
                0,
                0,
                1.0f
            )

            else ->
                soundPlay(
                    soundPool,
                    audioPlayerInstance16settei4,
                    volume00,
                    volume00,
                    0,
                    0,
                    1.0f
                )

        }
        audio16setteiCount++
        println("audio16setteiCount volume00 $volume00")
    }

    /**
     * Abstract only so it is created as an anonymous object in onResume; being inner, it reads and
     * writes the activity's firstVisibleInListView, totalCount, bottomTextView and
     * scoreTableViewEditButton.
     */
    abstract inner class EndlessScrollListener(private val linearLayoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {

        /**
         * On every scroll event it compares positions with the saved first-visible position, then
         * resizes bottomTextView and fades the edit button.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var currentFirstVisible = linearLayoutManager.findFirstVisibleItemPosition()
            print("currentFirstVisibleBefore: " + currentFirstVisible)
            print("firstVisibleInListViewBefore: " + firstVisibleInListView)
            val params = bottomTextView.getLayoutParams()
            val params2 = scoreTableViewEditButton.getLayoutParams()
            // When the first visible position falls, the edit button is shown and bottomTextView
            // collapses to zero height.
            if (currentFirstVisible < firstVisibleInListView) {
                println("scroll DOWN")
                println("bottomTextView.height " + bottomTextView.getHeight())
                println("bottomTextView.height " + params2.height)
                scoreTableViewEditButton.alpha = 1f
                if (params.height > 0) params.height = 0
                firstVisibleInListView = currentFirstVisible
            } else if (currentFirstVisible > firstVisibleInListView) {
                println("scroll UP")
                // When it rises, the button becomes transparent and bottomTextView takes the
                // button's layout height, reserving its space; equal positions change nothing
                // here.
                scoreTableViewEditButton.alpha = 0f
                params.height = params2.height
                firstVisibleInListView = currentFirstVisible
                println("bottomTextView.height " + bottomTextView.getHeight())
                println("bottomTextView.height " + params2.height)
            }
            var currentLastVisible = linearLayoutManager.findLastVisibleItemPosition()
            // 一番下に来た時はボタンを表示する
            if (totalCount - 1 == currentLastVisible) {
                // At the last row the button is shown and the spacer kept, whatever the scroll
                // direction was.
                scoreTableViewEditButton.alpha = 1f
                params.height = params2.height
                println("一番下にきてます")
                print("currentLastVisibleBefore: " + currentLastVisible)
                println("bottomTextView.height " + bottomTextView.getHeight())
                println("bottomTextView.height " + params2.height)
            } else {
                print("currentLastVisibleBefore: " + currentLastVisible)
            }
            // The changed params take effect only once they are set back on the view.
            bottomTextView.setLayoutParams(params)
        }
    }
}
