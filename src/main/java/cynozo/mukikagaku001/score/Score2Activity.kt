/*
 * Shows the saved score history for one category. onResume reads the score, best-score, time and
 * date lists from the default SharedPreferences and aligns their lengths. It averages at most the
 * newest 50 runs and pairs each best score with the time and date of the run that produced it. The
 * results fill four ranked rows, an average row, a rating label with an emoji tier, a combined
 * bar-and-line chart and a RecyclerView backed by ScoreAdapter. onCreate must run first because it
 * binds the views and sets prefs, which setSoundPool and onResume both read; the SoundPool is
 * rebuilt in every onResume and released in onPause.
 */
package cynozo.mukikagaku001.score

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
import cynozo.mukikagaku001.databinding.ActivityScore2Binding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.soundPlay

class Score2Activity : AppCompatActivity() {
    /**
     * Inflated in onCreate, and every view field below is taken from it before setContentView.
     */
    private lateinit var binding: ActivityScore2Binding
    private lateinit var prefs: SharedPreferences
    /**
     * Obtained once in onCreate and committed in onPause.
     */
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var recyclerView: RecyclerView
    private lateinit var new100: Button
    private lateinit var returnButton: Button
    private lateinit var scoreTimeCombinedChartView: CombinedChart
    private lateinit var scoreTableViewEditButton: LinearLayout
    private lateinit var audioAttributes: AudioAttributes
    private lateinit var soundPool: SoundPool
    /**
     * Sample IDs from SoundPool.load for the same sound file, loaded four separate times;
     * audio16Settei12 plays them in rotation.
     */
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    /**
     * Sample ID for the return button's click sound.
     */
    private var audioPlayerInstance70choice = 0
    /**
     * Mirrors the stored "isSoundOn" preference, which defaults to false, and decides volume00.
     */
    var isSoundOn = false

    private lateinit var averageTimeLabel: TextView
    private lateinit var averageTimeLabel2: TextView
    private lateinit var averageScoreLabel: TextView
    private lateinit var averageScoreLabel2: TextView
    private lateinit var firstScoreLabel: TextView
    private lateinit var firstScoreLabel2: TextView
    private lateinit var firstTimeLabel: TextView
    private lateinit var firstTimeLabel2: TextView
    private lateinit var firstDateLabel: TextView
    private lateinit var secondScoreLabel: TextView
    private lateinit var secondScoreLabel2: TextView
    private lateinit var secondTimeLabel: TextView
    private lateinit var secondTimeLabel2: TextView
    private lateinit var secondDateLabel: TextView
    private lateinit var thirdScoreLabel: TextView
    private lateinit var thirdScoreLabel2: TextView
    private lateinit var thirdTimeLabel: TextView
    private lateinit var thirdTimeLabel2: TextView
    private lateinit var thirdDateLabel: TextView
    private lateinit var fourthScoreLabel: TextView
    private lateinit var fourthScoreLabel2: TextView
    private lateinit var fourthTimeLabel: TextView
    private lateinit var fourthTimeLabel2: TextView
    private lateinit var fourthDateLabel: TextView
    private lateinit var pointLabel: TextView
    private lateinit var pointDateLabel: TextView
    private lateinit var pointEmojiLabel: TextView
    private lateinit var scoreTitleLabel: TextView
    private lateinit var bottomTextView: TextView

    /**
     * Category number from the launching intent; it is appended to each storage key, so every
     * category reads its own lists.
     */
    var categoryNumberR = ""

    /**
     * Preference keys, rebuilt in every onResume from categoryNumberR and listNumber.
     */
    var ratingforKey = ""
    var addedRatingforKey = ""
    var scoreTimeLogArrayforKey = ""
    var scorePointLogArrayforKey = ""
    var scorePointLogBestScoreArrayforKey = ""
    var scoreDateArrayforKey = ""
    var averageScoreforKey = ""
    var myListArray01forKey = ""



    var csvArrayListTest: MutableList<MutableList<String>> = mutableListOf()

    // 正答率保存用配列
    var scorePointLogArray: MutableList<Double> = mutableListOf() //正答率
    var scorePointLogBestScoreArray: MutableList<Double> = mutableListOf() //正答率

    /**
     * Scratch strings shared by the four rank rows and the average row; each row overwrites what
     * the previous one wrote.
     */
    var sMinute: String = ""
    var sSecond: String = ""

    /**
     * Times and dates reordered so that index k belongs to the run whose score is
     * scorePointLogBestScoreArray[k]; filled in onResume and handed to ScoreAdapter.
     */
    var scoreTimeLogReversedArray: MutableList<Double> = mutableListOf()
    var scoreDateLogReversedArray: MutableList<String> = mutableListOf()
    /**
     * Sum of the ratings stored under keys A to D, recomputed in onResume whenever the date list
     * is not empty.
     */
    var addedRating = 0

    var myListArray01: MutableList<String> = mutableListOf()

    /**
     * First visible row position at the previous scroll callback; the scroll listener compares
     * each new position with it to tell the direction.
     */
    var firstVisibleInListView = 0
    /**
     * Row count of the adapter built in onResume; the scroll listener uses it to detect that the
     * last row is on screen.
     */
    var totalCount = 0

    /**
     * Either 1.0 or 0.0, set from isSoundOn, and passed as both left and right volume to every
     * soundPlay call.
     */
    private var volume00: Float = 1.0f

    /**
     * Counts new100 taps; its value modulo 4 picks which of the four sample IDs plays.
     */
    var audio16setteiCount: Int = 0

    /**
     * Cleared by the first call to intentScoreActivity, so later taps post no further finish.
     */
    var intentSwitch = true
    /**
     * Taken from the "listNumber" extra, default 0; it selects the rating key shown in pointLabel.
     */
    var listNumber = 0

    var scoreHHp: Double = 0.0


    /**
     * Binds the views, sets prefs and the sound pool, and wires the two buttons; the lists, labels
     * and chart are filled in onResume, which runs after this on every start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScore2Binding.inflate(layoutInflater)
        returnButton = binding.returnButton
        new100 = binding.new100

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



            // prefs must be set before setSoundPool runs, because setSoundPool reads "isSoundOn"
            // from it; swapping these lines makes the lateinit access throw
            // UninitializedPropertyAccessException.
            prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            editor = prefs.edit()
            setSoundPool()


            // 選択された単語帳のカテゴリーナンバーを取得する
            // A missing extra becomes the text "null", because toString on a null String? returns
            // "null". Every key built from categoryNumberR then ends in "null".
            categoryNumberR = intent.getStringExtra("categoryNumberR").toString()
            // An absent extra yields 0, which onResume maps to the A rating key.
            listNumber = intent.getIntExtra("listNumber", 0)




            // Plays the choice sound, then closes the screen after a delay.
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

                val handler = Handler(Looper.getMainLooper())


                // finish is posted 410 ms later on the main looper, so the click sound starts
                // before onPause releases the pool.
                handler.postDelayed({

                    finish()


                    }, 410)

            }

            // Plays the next rotating sample and closes the screen through intentScoreActivity.
            new100.setOnClickListener {

                audio16Settei12()

                intentScoreActivity()



            }


    }


    /**
     * Posts finish 300 ms later, at most once per activity instance, because intentSwitch is never
     * set back to true in this class.
     */
    private fun intentScoreActivity() {

        if (intentSwitch) {
            intentSwitch = false
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                finish()
            }, 300)
        }
    }




    /**
     * Creates a fresh SoundPool with game usage and up to 256 streams, loads all samples and reads
     * the sound preference. Both onCreate and onResume call it, so on start it runs twice.
     */
    private fun setSoundPool() {
        // On the second call the earlier pool is released here; on the first call no pool exists
        // yet, so the check skips it.
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        // load returns a sample ID at once while decoding continues in the background; the
        // listener below only logs each sampleId and status.
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance70choice = soundPool.load(this, R.raw.button70choice, 1)

        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            println("soundPood debug sampleId=$sampleId $status")
        }

        isSoundOn = prefs.getBoolean("isSoundOn", false) //デフォルトはfalse
        // With the default false, volume00 becomes 0.0 and every click plays at zero volume.
        volume00 = if(isSoundOn) 1.0f else 0.0f

    }

    /**
     * Rebuilds everything on the screen from SharedPreferences, so returning to the activity picks
     * up newly saved results.
     */
    override fun onResume() {
        super.onResume()

        // Needed because onPause released the previous pool.
        setSoundPool()

        isSoundOn = prefs.getBoolean("isSoundOn", false) //デフォルトはfalse
        volume00 = if(isSoundOn) 1.0f else 0.0f


        ratingforKey = "Rating"

        //各リストごとのレーティングキー
        addedRatingforKey = when (listNumber) {
            // listNumber 1 to 6 maps to the rating keys A to F; any other value, including the
            // default 0, falls back to A.
            1 -> "addedRatingA"
            2 -> "addedRatingB"
            3 -> "addedRatingC"
            4 -> "addedRatingD"
            5 -> "addedRatingE"
            6 -> "addedRatingF"
            else -> "addedRatingA"  // 範囲外の値に対するデフォルトの処理
        }


        // Overwritten further down once the category name is known.
        scoreTitleLabel.text = "診断テスト 成績画面"

        val categoryName = Category().getCategoryName(categoryNumberR)


        // 呼び出されているタイムログのキー
        scoreTimeLogArrayforKey = "scoreTimeLogArray$categoryNumberR"
        // Each key is the base name plus categoryNumberR; for example, category "3" gives
        // "scorePointLogArray3".
        scorePointLogArrayforKey = "scorePointLogArray$categoryNumberR"
        scorePointLogBestScoreArrayforKey = "scorePointLogBestScoreArray$categoryNumberR"

        // 呼び出されている日付のキー
        scoreDateArrayforKey = "scoreDateArray$categoryNumberR"

        // 呼び出されている平均のキー
        averageScoreforKey = "averageScore$categoryNumberR"

        scoreTitleLabel.text = "${categoryName} 成績表"

        //タイムログの配列を読み出す
        var scoreTimeLogArray = loadMutableListDouble(scoreTimeLogArrayforKey)
        scoreHHp = prefs.getFloat("scorePointAdded", 0f).toDouble() / 10

        //正答率の配列を読み出す
        scorePointLogArray = loadMutableListDouble(scorePointLogArrayforKey)
        //ベストスコアの配列を読み出す
        var scorePointLogBestScoreArray = loadMutableListDouble(scorePointLogBestScoreArrayforKey)





        //日付の配列を読み出す
        var scoreDateArray = loadMutableList(scoreDateArrayforKey)


        // タイムの配列がスコアの配列より短い場合、先頭に値を挿入して長さを揃える
        while (scoreTimeLogArray.size < scorePointLogArray.size) {
            // Prepends a fixed time value until the lengths match, so the newest scores stay
            // aligned with the newest times at the tail. Example: 5 scores and 3 times gives two
            // added values, at indices 0 and 1.
            scoreTimeLogArray.add(0,71.0)
        }

        //日付についても同じ処理を行う
        while (scoreDateArray.size < scorePointLogArray.size) {
            // Same alignment for dates, prepending one fixed date string; when neither list is
            // saved, this adds two entries to match the two zero scores from
            // loadMutableListDouble.
            scoreDateArray.add(0,"2017/08/09 00:00:00")
        }



        //表示のためのデータコンバート

        //XAxisの配列
        var scoreArray = scorePointLogArray
        // X values run from 1 to size + 1, one more than the score count; for example, 3 scores
        // give [1, 2, 3, 4]. convertCombines attaches this list to each entry as data, while the x
        // positions come from the entry index.
        val graphXValues = ArrayList<Int>()
        val firstArrayCount = scoreArray.size

        for (i in 1..firstArrayCount + 1) {
            graphXValues.add(i)
        }



        // scoreArray is the same list object as scorePointLogArray, not a copy, so this is the
        // score count.
        val trimCount = scoreArray.size


        //成績フィルタリング

        // timeArrayをscoreArrayのサイズに合わせて整理する
        while (trimCount < scoreTimeLogArray.size) {
            // Drops the oldest times when more times than scores are stored; for example, 3 scores
            // and 5 times removes index 0 twice.
            scoreTimeLogArray.removeAt(0)
        }


        // timeArrayが足りない場合、先頭に0を挿入する
        while (scoreTimeLogArray.size < scoreArray.size) {
            scoreTimeLogArray.add(0,0.0)
        }



        //TODO 加重平均に変更

        var avgScore = 0.0
        var avgTime = 0.0

        // Index of the newest score, or -1 if the score list is empty.
        val indexSize = scoreArray.size - 1 //インデックスを定義は一回だけにする

        // With countLimit at 49, the window holds at most 50 entries.
        val countLimit =  49 // avgCountを50回の測定まで計算

        // start is indexSize - 49 when that is not negative, otherwise 0. Example: 120 scores give
        // indexSize 119, start 70 and avgCount 50; 3 scores give start 0 and avgCount 3.
        val start = when {
            // 配列が大きくなっても直近50回分までを対象にする
            indexSize - countLimit >= 0 -> indexSize - countLimit
            // それ以下の場合はすべての要素を対象にする
            else -> 0
        }

        //平均に入れる行列の数
        val avgCount = indexSize - start + 1


        // Sums the scores in the window, oldest first.
        for (i in start..indexSize) {
            avgScore += scoreArray[i]
        }
        avgScore *= 100
        // The sum times 100 is truncated to an Int before dividing, which keeps two decimals.
        // Example: 80.5 + 90.25 + 70 = 240.75, so 24075 / 3 = 8025.0, which becomes 80.25. An
        // empty list gives 0 / 0.0, which is NaN.
        avgScore = avgScore.toInt() / avgCount.toDouble()
        avgScore /= 100


        // By now scoreTimeLogArray has exactly as many entries as scoreArray, so the same window
        // indices are valid; the truncation matches the score average.
        for (i in start..indexSize) {
            avgTime += scoreTimeLogArray[i]
        }

        avgTime *= 100
        avgTime = avgTime.toInt() / avgCount.toDouble()
        avgTime /= 100





        //timeArrayとscoreArrayはそのままとして、ベストスコア順に並べたtimeBestArrayとdateBestArrayを用意



        var scoreBestArray = mutableListOf<Double>()
        // Times and dates are collected in the order the best scores are matched, and reversed
        // afterwards.
        var timeBestArray = mutableListOf<Double>()
        var dateBestArray = mutableListOf<String>()
        var scoreArrayW = mutableListOf<Double>() // scoreArrayのタイムとの紐付けを作るための一時的配列
        var timeArrayW = mutableListOf<Double>() // scoreArrayのタイムとの紐付けを作るための一時的配列
        var dateArrayW = mutableListOf<String>()






        // Working copies. Each matched entry is removed from all three at the same index, so
        // repeated scores map to distinct runs and the three copies stay index-aligned.
        scoreArrayW.addAll(scoreArray)
        // scoreBestArray is consumed from its end in the branch for fewer than 100 scores.
        scoreBestArray.addAll(scorePointLogBestScoreArray)
        timeArrayW.addAll(scoreTimeLogArray)
        dateArrayW.addAll(scoreDateArray)

        // With 100 or more scores, only the first 100 best-score entries are matched, walked from
        // index 99 down to 0. The best list needs at least 100 entries, and each value must occur
        // in scoreArrayW, since indexOf returns -1 otherwise and removeAt(-1) throws.
        if (scoreArray.size > 99) {

            // ベストスコア上位100個に対応するタイムと日付を取り出す

            repeat(100) { i ->
                val maxIndex = scoreArrayW.indexOf(scorePointLogBestScoreArray[99 - i]) //maxIndexとは最大スコア記録の現在地点のこと

                // 取り出した要素は作業用配列から削除する
                scoreArrayW.removeAt(maxIndex)

                // Time and date are read before removal because the same maxIndex addresses all
                // three working lists.
                timeBestArray.add(timeArrayW[maxIndex])
                timeArrayW.removeAt(maxIndex)
                dateBestArray.add(dateArrayW[maxIndex])
                dateArrayW.removeAt(maxIndex)
            }




        } else {


            // ベストスコアの配列の末尾から順に、対応するタイムと日付を取り出す

            for (i in 0..scoreArray.size - 1) {
                // Takes the last remaining best score and finds its first occurrence among the
                // remaining scores; the best list needs at least as many entries as scoreArray.
                // Example: scores [70, 90, 80], times [30, 20, 25] and best [90, 80, 70]. 70 hits
                // index 0 and takes 30, then 80 hits index 1 and takes 25, then 90 hits index 0
                // and takes 20, giving [30, 25, 20].
                val maxIndex = scoreArrayW.indexOf(scoreBestArray.lastOrNull()) //maxIndexとは最大スコア記録の現在地点のこと
                scoreBestArray.removeAt(scoreBestArray.size - 1)

                // 取り出した要素は作業用配列から削除する
                scoreArrayW.removeAt(maxIndex)

                timeBestArray.add(timeArrayW[maxIndex])
                timeArrayW.removeAt(maxIndex)
                dateBestArray.add(dateArrayW[maxIndex])
                dateArrayW.removeAt(maxIndex)


            }

        }




        //scoreArrayの成績降順ソート配列を作る
        scoreTimeLogReversedArray = timeBestArray.reversed().toMutableList()
        // Reversing restores best-list order: the example above becomes [20, 25, 30], so index k
        // holds the time of best score k.
        scoreDateLogReversedArray = dateBestArray.reversed().toMutableList()







        // TODO 各成績ラベルの表示 （100秒などの表示が必要）

        // 1件以上あれば
        if (scorePointLogArray.size > 0) {
            //正答率ラベルの表示
            if (scorePointLogBestScoreArray[0] .toInt()== 300) {

                // A best score of exactly 300 after truncation gets fixed texts instead of the
                // split below.
                firstScoreLabel.text = "30"
                firstScoreLabel2.text = "0⌬"

            } else {

                // Splits the score into a leading part and the rest. For 87.5, times 10 gives 875,
                // so s = 8 and sRemain = (875 - 800) / 10 = 7.5, shown as "8" and "7.5".
                var s = (scorePointLogBestScoreArray[0]*10).toInt() / 100
                var sRemain = (scorePointLogBestScoreArray[0]*10 - s * 100) /10
                firstScoreLabel.text = s.toString()
                firstScoreLabel2.text = sRemain.toString()

            }

            //1位時間ラベルの表示

            // 分と秒を計算
            val firstMinutes = (scoreTimeLogReversedArray[0] / 60).toInt()
            // Whole minutes and leftover seconds: 125.7 gives 2 and 5, formatted as "02m" and
            // "05s".
            val firstSeconds = (scoreTimeLogReversedArray[0] % 60).toInt()

            // sMinuteとsSecondに整形して格納
            sMinute = String.format("%02d", firstMinutes) + "m"
            sSecond = String.format("%02d", firstSeconds) + "s"

            // 分が0の場合とそれ以外の場合でTextViewを制御
            if (firstMinutes == 0) {
                // Below one minute only the seconds label is filled; for example, 45.0 shows ""
                // and "45s".
                firstTimeLabel.text = ""  // 分が0の場合、firstTimeLabelは空
                firstTimeLabel2.text = sSecond
            } else {
                firstTimeLabel.text = sMinute
                firstTimeLabel2.text = sSecond
            }



            //1位日付ラベルの表示
            // Keeps the first ten characters of the date. A stored date shorter than that throws.
            firstDateLabel.text = scoreDateLogReversedArray[0].subSequence(0, 10).toString()


        }
        //2位正答率ラベルの表示
        if (scorePointLogArray.size > 1) {

            // Ranks 2 to 4 use the same split and index the best-score list and both reversed
            // lists, which must each hold more entries than the rank's index.
            var s = (scorePointLogBestScoreArray[1]*10).toInt() / 100

            var remain = (scorePointLogBestScoreArray[1]*10 - s * 100) / 10

            secondScoreLabel.text = s.toString()

            secondScoreLabel2.text = remain.toString()



            //2位時間ラベルの表示

            // 分と秒を計算
            val secondMinutes = (scoreTimeLogReversedArray[1] / 60).toInt()
            val secondSeconds = (scoreTimeLogReversedArray[1] % 60).toInt()

            // sMinuteとsSecondに整形して格納
            sMinute = String.format("%02d", secondMinutes) + "m"
            sSecond = String.format("%02d", secondSeconds) + "s"

            // 分が0の場合とそれ以外の場合でTextViewを制御
            if (secondMinutes == 0) {
                secondTimeLabel.text = ""  // 分が0の場合、secondTimeLabelは空
                secondTimeLabel2.text = sSecond
            } else {
                secondTimeLabel.text = sMinute
                secondTimeLabel2.text = sSecond
            }


            //2位日付ラベルの表示

            secondDateLabel.text = scoreDateLogReversedArray[1].subSequence(0, 10).toString()




        }
        //3位正答率ラベルの表示
        if (scorePointLogArray.size > 2) {

            var s = (scorePointLogBestScoreArray[2]*10).toInt() / 100

            var remain = (scorePointLogBestScoreArray[2]*10 - s * 100) /10

            thirdScoreLabel.text = s.toString()

            thirdScoreLabel2.text = remain.toString()



            //3位時間ラベルの表示

            // 分と秒を計算
            val thirdMinutes = (scoreTimeLogReversedArray[2] / 60).toInt()
            val thirdSeconds = (scoreTimeLogReversedArray[2] % 60).toInt()

            // sMinuteとsSecondに整形して格納
            sMinute = String.format("%02d", thirdMinutes) + "m"
            sSecond = String.format("%02d", thirdSeconds) + "s"

            // 分が0の場合とそれ以外の場合でTextViewを制御
            if (thirdMinutes == 0) {
                thirdTimeLabel.text = ""  // 分が0の場合、thirdTimeLabelは空
                thirdTimeLabel2.text = sSecond
            } else {
                thirdTimeLabel.text = sMinute
                thirdTimeLabel2.text = sSecond
            }



            //3位日付ラベルの表示

            thirdDateLabel.text = scoreDateLogReversedArray[2].subSequence(0, 10).toString()



        }


        // The fourth row is written only when there are four or more scores; rows past the score
        // count are not touched here.
        if (scorePointLogArray.size > 3) { //4位

            var s = (scorePointLogBestScoreArray[3]*10).toInt() / 100

            var remain = (scorePointLogBestScoreArray[3]*10 - s * 100) / 10

            fourthScoreLabel.text = s.toString()

            fourthScoreLabel2.text = remain.toString()


            // 分と秒を計算
            val fourthMinutes = (scoreTimeLogReversedArray[3] / 60).toInt()
            val fourthSeconds = (scoreTimeLogReversedArray[3] % 60).toInt()

            // sMinuteとsSecondに整形して格納
            sMinute = String.format("%02d", fourthMinutes) + "m"
            sSecond = String.format("%02d", fourthSeconds) + "s"

            // 分が0の場合とそれ以外の場合でTextViewを制御
            if (fourthMinutes == 0) {
                fourthTimeLabel.text = ""  // 分が0の場合、fourthTimeLabelは空
                fourthTimeLabel2.text = sSecond
            } else {
                fourthTimeLabel.text = sMinute
                fourthTimeLabel2.text = sSecond
            }

            //4位日付ラベルの表示

            fourthDateLabel.text = scoreDateLogReversedArray[3].subSequence(0, 10).toString()
        }







        //平均ラベルの処理

        var avgMinutes = (avgTime / 60).toInt()
        // The average time uses the same minutes-and-seconds split as the rank rows.
        var avgSeconds = (avgTime % 60).toInt()


        sMinute = String.format("%02d", avgMinutes) + "m"
        sSecond = String.format("%02d", avgSeconds) + "s"

        if (avgMinutes == 0) {
            averageTimeLabel.text = "" // 分が0の場合、空文字列を設定
            averageTimeLabel2.text = sSecond
        } else {
            averageTimeLabel.text = sMinute
            averageTimeLabel2.text = sSecond
        }



        // This is also true with no saved history, because the date list was padded to match the
        // two zero scores.
        if (scoreDateArray.size > 0) {

            // Unlike the rank rows, the remainder is truncated to an Int before dividing, so its
            // decimals drop. For 87.5, a = 8 and 875 - 800 = 75, then 75 / 10 = 7, shown as "8"
            // and "7.0".
            var a = (avgScore*10).toInt() / 100
            var a2 = ((avgScore*10 - a * 100).toInt() / 10).toDouble()



            averageScoreLabel.text = a.toString()
            averageScoreLabel2.text = a2.toString()



            //ポイントラベルの表示
            val addedRatingA =prefs.getInt("addedRatingA", 0)
            // Ratings are stored per list under keys A to D; missing keys count as 0.
            val addedRatingB = prefs.getInt("addedRatingB", 0)
            val addedRatingC = prefs.getInt("addedRatingC", 0)
            val addedRatingD = prefs.getInt("addedRatingD", 0)

            addedRating = addedRatingA + addedRatingB + addedRatingC + addedRatingD



            // Category "99" shows the summed rating; any other category shows only the rating
            // stored under addedRatingforKey.
            if (categoryNumberR == "99"){
                pointLabel.text = addedRating.toString()
            }else{
                val addedRating = prefs.getInt(addedRatingforKey, 0)
                pointLabel.text = addedRating.toString()
            }

            //日付ラベルの表示


            pointDateLabel.text = scoreDateArray[scoreDateArray.size-1].subSequence(0, 10).toString()



            // ポイントに応じた絵文字
            when {
                // Tiers are chosen from addedRating in bands; for example, 9000 falls in 8000 to
                // 9999 and shows two silver medals. Values below 1000 or above 900000 show "--".
                addedRating in 1000..1999 -> {
                    pointEmojiLabel.text = "🥉"
                }
                addedRating in 2000..3999 -> {
                    pointEmojiLabel.text = "🥉🥉"
                }
                addedRating in 1000..1999 -> {
                    pointEmojiLabel.text = "🥉"
                }
                addedRating in 2000..3999 -> {
                    pointEmojiLabel.text = "🥉🥉"
                }
                addedRating in 4000..5999 -> {
                    pointEmojiLabel.text = "🥉🥉🥉"
                }
                addedRating in 6000..7999 -> {
                    pointEmojiLabel.text = "🥈"
                }
                addedRating in 8000..9999 -> {
                    pointEmojiLabel.text = "🥈🥈"
                }
                addedRating in 10000..11999 -> {
                    pointEmojiLabel.text = "🥈🥈🥈"
                }
                addedRating in 12000..13999 -> {
                    pointEmojiLabel.text = "🥇"
                }
                addedRating in 14000..15999 -> {
                    pointEmojiLabel.text = "🥇🥇"
                }
                addedRating in 16000..17999 -> {
                    pointEmojiLabel.text = "🥇🥇🥇"
                }
                addedRating in 18000..19999 -> {
                    pointEmojiLabel.text = "🏆"
                }
                addedRating in 20000..21999 -> {
                    pointEmojiLabel.text = "🏆🏆"
                }
                addedRating in 22000..23999 -> {
                    pointEmojiLabel.text = "🏆🏆🏆"
                }
                addedRating in 24000..25999 -> {
                    pointEmojiLabel.text = "🌈"
                }
                addedRating in 26000..27999 -> {
                    pointEmojiLabel.text = "🌈🌈"
                }
                addedRating in 28000..29999 -> {
                    pointEmojiLabel.text = "🌈🌈🌈"
                }
                addedRating in 30000..900000 -> {
                    pointEmojiLabel.text = "🌈🌈🌈🌈"
                }
                else -> {
                    pointEmojiLabel.text = "--"
                }
            }


        }








        //コンバインドチャート


        val scoreArrayGraph = scoreArray
        // The graph lists are the aligned score and time lists, oldest first.
        val timeArrayGraph = scoreTimeLogArray

        println("graphXCount " + graphXValues + ", scoreArrayGraph " + scoreArrayGraph + ", timeArrayGraph " + timeArrayGraph)

        // Data is set before the axis setup below.
        convertCombines(graphXValues, scoreArrayGraph, timeArrayGraph)

        // view setting
        val xAxis = scoreTimeCombinedChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // The score bars use the right axis and the time line uses the left axis, which is hidden
        // here, so only the score scale is labelled.
        val yAxisLeft = scoreTimeCombinedChartView.axisLeft
        val yAxisRight = scoreTimeCombinedChartView.axisRight
        yAxisLeft.isEnabled = false // コンバインドグラフでは Left Axis は不要
        yAxisRight.isEnabled = true

        xAxis.setDrawGridLines(false)// remove all gridlines


        yAxisRight.textSize= 9f // グラフラベルの大きさを変える
        xAxis.textSize = 9f // グラフラベルの大きさを変える


        // setting
        yAxisRight.mAxisMinimum = 0f
        xAxis.gridLineWidth = 1.0f // グラフ目盛りの太さを設定する
        // Granularity 1 keeps x labels on whole run numbers.
        xAxis.granularity = 1f

        // Bars sit at x = 1 to size, so the range 0.5 to size + 0.5 leaves half a slot on each
        // side; for example, 30 scores span 0.5 to 30.5.
        xAxis.axisMinimum = 0.5f

        xAxis.axisMaximum = scoreArrayGraph.size + 0.5f


        //ズーム拡大はどのくらい移動させるか

        scoreTimeCombinedChartView.zoom(
            (scoreArrayGraph.size / 20).toFloat(),
            1f, scoreArrayGraph.size.toFloat(), 0F, YAxis.AxisDependency.RIGHT
        )

        // Visible width stays between 10 units and the full score count. Together with the zoom
        // above, which is size / 20 in integer math (45 scores zoom 2x), and the centering at size
        // - 9.5 below, the chart opens near the newest runs.
        scoreTimeCombinedChartView.setVisibleXRangeMinimum(10f)
        //スクロール限界　最小
        scoreTimeCombinedChartView.setVisibleXRangeMaximum(scoreArrayGraph.size.toFloat())
        //スクロール限界　最大


        // ウィンドウ位置を設定
        scoreTimeCombinedChartView.centerViewToAnimated(
            scoreArrayGraph.size - 9.5f,
            0F,
            YAxis.AxisDependency.LEFT,
            3
        )

        scoreTimeCombinedChartView.setBackgroundColor(Color.parseColor("#FFFFFF"))  // #FFFFFF を白に設定

        // Both durations are in milliseconds, so the entry animation is almost instant.
        scoreTimeCombinedChartView.animateXY(0, 2)




        // LimitLineクラスのインスタンスを作成して初期値を設定します
        val limitLine = LimitLine(avgScore.toFloat())
        // Horizontal line at the average score, placed on the right axis, which is the score axis.
        limitLine.lineColor = Color.parseColor("#FFC7DD") // ラインの色を設定します
        limitLine.lineWidth = 0.8f // ラインの幅を設定します

// yAreaインスタンスに上記で作成したLimitLineを追加します
        yAxisRight.removeAllLimitLines()
        // Existing limit lines are cleared just above because onResume runs on every return and
        // would otherwise add one more line per visit.
        yAxisRight.addLimitLine(limitLine)





        run {
            // Truncates to one decimal for the description: 80.25 gives 802, which becomes 80.2.
            val avgScoreStr = ((avgScore * 10).toInt() / 10.0).toString()

            // description
            scoreTimeCombinedChartView.description.textSize=10f
            scoreTimeCombinedChartView.description.typeface = Typeface.SERIF
            scoreTimeCombinedChartView.description.text  = "Average: $avgScoreStr   $categoryName 成績表"
        }

        // スクロール・スケーリングの設定
        scoreTimeCombinedChartView.isPinchZoom = true // Set whether the chart should be enabled to scale with two fingers. If disabled, x- and y-axis can be zoomed separately.


        // Only horizontal scaling and dragging are allowed, so the score axis stays fixed.
        scoreTimeCombinedChartView.isScaleYEnabled = false
        scoreTimeCombinedChartView.isScaleXEnabled = true
        scoreTimeCombinedChartView.isDragEnabled = true // スクロールを有効化/無効化

        //慣性スクロールを有効化 trueにすると、グラフを強くフリックした時、慣性でグラフがスクロールされるようになる
        scoreTimeCombinedChartView.isDragDecelerationEnabled = true
        scoreTimeCombinedChartView.dragDecelerationFrictionCoef = 0.97f // 1に近づくほど慣性が弱まる
        // Tap and drag highlighting are off, so touches only scroll or zoom.
        scoreTimeCombinedChartView.setHighlightPerTapEnabled(false)
        scoreTimeCombinedChartView.setHighlightPerDragEnabled(false)
        scoreTimeCombinedChartView.invalidate()

        // リストをRecyclerViewに表示する
        recyclerView = findViewById(R.id.score_recycleView)

        // レイアウトマネージャーの設定
        recyclerView.layoutManager = LinearLayoutManager(this)

        // アダプターの設定
        val adapter = ScoreAdapter(scorePointLogArray,scorePointLogBestScoreArray, scoreTimeLogReversedArray, scoreDateLogReversedArray,1,prefs,this)
        // The adapter gets the raw scores plus the best scores with their matched times and dates.
        recyclerView.adapter = adapter

        // Stored for the scroll listener's last-row check.
        totalCount = adapter.itemCount
        println("totalCount1: " + totalCount)

        val layoutManager = recyclerView.layoutManager //onscrolllistenerのに設定する変数用に用意
        // Cleared first because onResume runs on every return and each visit would otherwise add
        // another listener.
        recyclerView.clearOnScrollListeners()
        // The abstract listener is instantiated through an empty anonymous subclass.
        recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {})
        recyclerView.isFocusable = false


    }



    /**
     * Returns the string under key from the given activity's prefs, or an empty string when
     * nothing is stored.
     */
    private fun readPrefStringForDouble(activity: Score2Activity, key: String): String {
        return activity.prefs.getString(key, "") ?: ""
    }

    private fun loadMutableListDouble(key: String): MutableList<Double> {
        // SharedPreferencesから文字列を取得
        val stringItem = readPrefStringForDouble(this,key)
        var doubleList = mutableListOf<Double>()
        println("loadMutableListDouble $key, stringItem $stringItem")

        // A missing key yields [0.0, 0.0], so a category with no saved runs still shows two zero
        // entries.
        if (stringItem != "") {
            // 区切り文字で分割してList化
            val AddList = stringItem.split(Regex("[\\s]*/@/[\\s]*")).toMutableList()

            for (i in 0 until AddList.size) {
                if ( AddList[i] != "" ) { doubleList.add(AddList[i].toDouble()) }  }

        } else { doubleList = mutableListOf(0.0,0.0) }

        println("doubleList " + doubleList)
        return doubleList

    }

    //読み込み
    private fun readPrefStringForList(activity: Score2Activity, key: String): String {

        return activity.prefs.getString(key, "") ?: ""

    }



    /**
     * Same split as loadMutableListDouble, but keeps strings; an empty or missing value gives an
     * empty list.
     */
    fun loadMutableList(key: String): MutableList<String> {

        // SharedPreferencesから文字列を取得
        val stringItem = readPrefStringForList(this,key)
        println("stringItem : $stringItem")
        return if(stringItem != ""){
            // 区切り文字で分割してList化
            val strList = stringItem.split(Regex("[\\s]*/@/[\\s]*")).toMutableList()
            // 空白をRemove
            strList.remove("")
            // remove("") above drops only the first empty piece; for example, "a/@/b/@/" gives
            // ["a", "b"].
            strList
        } else{
            mutableListOf<String>()
        }

    }




    //コンバインドチャートのための処理

    private fun convertCombines(forX: MutableList<Int>, forY: MutableList<Double>, forZ: MutableList<Double>) {
        // Builds one bar per score and one line point per time at x = index + 1, matching the axis
        // range set in onResume; forX is attached to every entry as its data object.
        val barEntries = ArrayList<BarEntry>()
        for (i in forY.indices) {
            barEntries.add(BarEntry((i + 1).toFloat(), forY[i].toFloat(), forX))
        }

        val lineEntries = ArrayList<Entry>()
        for (i in forZ.indices) {
            lineEntries.add(Entry((i + 1).toFloat(), forZ[i].toFloat(), forX))
        }

        val barDataSet = BarDataSet(barEntries, "Score")
        val lineDataSet = LineDataSet(lineEntries, "Time")

        // Bars depend on the right axis and the line on the left, matching the axis setup in
        // onResume.
        barDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT



        val dataSetsA = ArrayList<IBarDataSet>()
        dataSetsA.add(barDataSet)

        val dataSetsB = ArrayList<ILineDataSet>()
        dataSetsB.add(lineDataSet)

        val barData = BarData(dataSetsA)
        val lineData = LineData(dataSetsB)


        barDataSet.setColor(Color.parseColor("#98F8BD"))
        lineDataSet.setColor(Color.parseColor("#F9D98C"))


        //折れ線グラフの点の色
        lineDataSet.setCircleColor(Color.parseColor("#F9D98C"))
        lineDataSet.circleRadius = 4f
        lineDataSet.circleHoleRadius = 2f


        //データをセット
        val comData = CombinedData()
        // CombinedData holds bar and line data side by side, and each series is drawn only once
        // its own setData call has run.
        comData.setData(barData)
        comData.setData(lineData)
        println("comData " + comData)

        scoreTimeCombinedChartView.data = comData
        // notifyDataSetChanged recomputes the chart's ranges from the new data before invalidate
        // redraws.
        scoreTimeCombinedChartView.notifyDataSetChanged()

        scoreTimeCombinedChartView.invalidate()
    }

    // SP audio


    private fun audio16Settei12() {
        // Cycles through the four sample IDs; for example, a count of 5 gives 5 % 4 = 1, the
        // second ID.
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

                else -> soundPlay(
                    soundPool,
                    audioPlayerInstance16settei4,
                    volume00,
                    volume00,
                    0,
                    0,
                    1.0f
                )

        }
        // Incremented after playing, so the first tap uses the first ID.
        audio16setteiCount++

            println("audio16setteiCount volume00 $volume00")


    }


    /**
     * Releases the pool here, and onResume builds a new one; commit writes pending editor changes
     * synchronously.
     */
    override fun onPause() {
        super.onPause()
        soundPool.release()
        editor.commit()
    }


    /**
     * Inner class, so it can read and write the activity's firstVisibleInListView, totalCount and
     * views. Each scroll callback compares the first and last visible positions with that state
     * and resizes bottomTextView.
     */
    abstract inner class EndlessScrollListener(private val linearLayoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Equal positions skip both direction branches below, so scrolling within one row
            // changes nothing except the last-row check.
            val currentFirstVisible = linearLayoutManager.findFirstVisibleItemPosition()
            print("currentFirstVisibleBefore: $currentFirstVisible")
            print("firstVisibleInListViewBefore: $firstVisibleInListView")



            val bottomTextLayoutParams =  bottomTextView.layoutParams
            // The edit button's layout height is copied to bottomTextView as spacing in the
            // branches below.
            val editParams = scoreTableViewEditButton.layoutParams

            // If currentFirstVisible is less than firstVisibleItem
            if (currentFirstVisible < firstVisibleInListView) {
                println("scroll DOWN")

                // input process after this
                println("bottomTextView.height " + bottomTextView.height)
                println("bottomTextView.height " + editParams.height)

                // When the first visible position drops, the edit button becomes opaque and the
                // spacer collapses to 0 height.
                scoreTableViewEditButton.alpha = 1f
                if(bottomTextLayoutParams.height > 0) {
                    bottomTextLayoutParams.height = 0
                }

                firstVisibleInListView = currentFirstVisible //初めて表示しているアイテムのindex番号をtmpの変数に格納

            }

            // If currentFirstVisible is greater than firstVisibleItem
            if (currentFirstVisible > firstVisibleInListView) {
                println("scroll UP")

                // input process after this
                scoreTableViewEditButton.alpha = 0f
                // When the first visible position rises, the button becomes transparent and the
                // spacer takes the button's layout height.
                bottomTextLayoutParams.height = editParams.height

                firstVisibleInListView = currentFirstVisible //初めて表示しているアイテムのindex番号をtmpの変数に格納

                println("bottomTextView.height " + bottomTextView.height)
                println("bottomTextView.height " + editParams.height)

            }

            // findLastVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when no
            // row is laid out; with an empty adapter totalCount - 1 is also -1, so the last-row
            // branch runs.
            val currentLastVisible = linearLayoutManager.findLastVisibleItemPosition()

            // totalCount is the adapter's row count, so this holds when the last row shows.
            if (totalCount - 1 == currentLastVisible) {
                // At the last row the button becomes opaque again and the spacer keeps the
                // button's height, overriding the direction branches above.
                scoreTableViewEditButton.alpha = 1f
                // The params object is edited in place, and reassigning it to bottomTextView at
                // the end of onScrolled makes the new height take effect.
                bottomTextLayoutParams.height = editParams.height
                println("一番下にきてます")
                print("currentLastVisibleBefore: $currentLastVisible")

                println("bottomTextView.height " + bottomTextView.height)
                println("bottomTextView.height " + editParams.height)

            } else {
                print("currentLastVisibleBefore: $currentLastVisible")
            }

            // bottomTextLayoutParamsをbottomTextViewに適用する
            bottomTextView.layoutParams = bottomTextLayoutParams


        }
    }


}
