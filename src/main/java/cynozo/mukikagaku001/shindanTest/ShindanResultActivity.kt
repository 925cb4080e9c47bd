/*
 * Shows the result of a finished or early-ended test. It rebuilds the answered question rows from
 * stored ids, counts correct answers from the stored mark map, derives a score, and appends time,
 * score and date to per-category logs in SharedPreferences. It then draws those logs as a
 * bar-and-line chart with an average line. Lists are stored as strings joined by "/@/", and maps
 * as two parallel key and value lists. onCreate does all of this in one pass and wires the
 * buttons; onPause and onResume release and rebuild the SoundPool that the list adapter also plays
 * through, and onPause marks the run as already logged.
 */
package cynozo.mukikagaku001.shindanTest

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import cynozo.mukikagaku001.databinding.ActivityShindanResultBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.TodaysDataFunction
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.recyclerAdapter.KagakuShindanAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.measureTimeMillis

class ShindanResultActivity : AppCompatActivity(){
    private lateinit var binding: ActivityShindanResultBinding
    private lateinit var recyclerView: RecyclerView
    /**
     * Formats the time stamp added to the per-category date log, to the second.
     */
    private val dataFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN)
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Suffix appended to a question id to form the preference key of that question's rating.
     */
    private var ratingforKey: String = ""
    /**
     * Sum of the stored ratings of every question in the parent category of this list, shown in
     * the share text and stored under the group's key.
     */
    private var addedRating = 0

    private var correctCount: Int = 0
    private var scoreTimeLogArrayforKey: String = ""
    private var scorePointLogArrayforKey: String = ""
    private var scorePointLogBestScoreArrayforKey = ""
    private var scoreDateArrayforKey = ""
    private var averageScoreforKey = ""
    private var questionCountR: Int = 0
    private var scorePointLogArray =  mutableListOf<Double>()
    private var scorePointLogBestScoreArray = mutableListOf<Double>()
    private var scoreDateArray =  mutableListOf<String>()
    private var scoreTimeLogArray = mutableListOf<Double>()
    private var scoreHHp: Double = 0.00
    private var sMinute = ""
    private var sSecond = ""
    private var elapsedTime = 0L
    private var totalCount: Int = 0
    private var titleNameString = ""
    private var csvArrayListR = mutableListOf<String>()


    /**
     * Maps loaded in onCreate, each keyed by the question id in the first column of a row; the
     * shown code reacts to the mark values "correct2", "mistake2" and "noAnswer01".
     */
    private var maruBatuMap = mutableMapOf<String, String>()
    private var yourAnswerMap = mutableMapOf<String, String>()
    private var eachElapsedTimeMap = mutableMapOf<String, String>()

    /**
     * Rows shown by the result list, one per question plus a trailing spare row; the first column
     * is the id used to look up the three maps.
     */
    private var csvArrayListTest = mutableListOf<MutableList<String>>()
    private var myListArray01 = mutableListOf<String>()

    private var listNumber = 0
    private var categoryNumberR: String = ""
    private var myListArray01forKey = ""
    private var categoryName = ""
    /**
     * Zero for a run whose results are stored. Nonzero skips every log save and the history and
     * average writes, and shows the unsaved-results note in place of the title and rank.
     */
    private var tapEndCount = 0
    /**
     * 1f or 0f, from the isSoundOn preference in setSoundPool; passed as both channel volumes, so
     * 0f mutes every button sound.
     */
    private var volume00 = 1.0f
    private var tabletBool = true
    /**
     * 0 hides and 1 shows explanations; the adapter only reads it when constructed, so the explain
     * button builds a new adapter.
     */
    private var showExplainCount = 0
    private var editorCommitOn = true
    private lateinit var soundPool:SoundPool
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance70choice = 0
    private var audioPlayerInstance14save = 0
    private var audioPlayerInstance10addTo = 0
    private var audioPlayerInstance61organTweet = 0
    private var shareString = ""
    private var thisTimeRank = 0

    private var cellBackgroundColor = Color.parseColor("white")
    private var textColor = Color.parseColor("white")
    /**
     * 0 keeps question order and 1 puts mistakes first; restored from prefs so the next result
     * screen opens in the same order.
     */
    private var mistakenArrayListCount = 0
    private var mistakenArrayList = mutableListOf<MutableList<String>>()
    private var correctArrayList = mutableListOf<MutableList<String>>()
    private var totalR = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShindanResultBinding.inflate(layoutInflater)
        val view = binding.root
        this.setContentView(view)
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editor = prefs.edit()
        // Runs before the list is built because it fills cellBackgroundColor and textColor, which
        // every KagakuShindanAdapter receives.
        setItemColor()
        // onPause stores this flag as false. If the activity is created again after a pause, the
        // score, time and date logs of a stored run are not appended again, in storage or in memory,
        // and today's totals are only read.
        editorCommitOn = prefs.getBoolean("editorCommitOn", true)


        tabletBool = resources.getBoolean(R.bool.is_tablet)
        println("tabletBool "+tabletBool)
        correctCount = intent.getIntExtra("correctCount",0)
        categoryNumberR = intent.getStringExtra("categoryNumberR").toString()
        println("S2A categoryNumberR "+ categoryNumberR )
        totalR = intent.getIntExtra("totalR",0)
        // The three maps come from preferences, not from the intent, each read through
        // loadMapFromLists as a pair of lists.
        maruBatuMap = loadMapFromLists("maruBatuMap")
        yourAnswerMap = loadMapFromLists("yourAnswerMap")
        // Milliseconds; a missing extra reads as 300 ms, which the seconds conversion below turns
        // into 0 seconds.
        elapsedTime = intent.getLongExtra("elapsedTime", 300L)
        println("RA2 elapsedTime " + elapsedTime )


        eachElapsedTimeMap = loadMapFromLists("eachElapsedTimeMap")
        tapEndCount = intent.getIntExtra("tapEndCount",0)
        listNumber = intent.getIntExtra("listNumber", 0)
        // Only queued on the shared editor; it is written by a later commit, such as the first
        // saveMutableList call or onPause.
        editor.putInt("listNumber", listNumber)
        myListArray01forKey = myListArray01forKey()

        println("ResultActivity listNumber :" + listNumber)
        println("myListArray01forKey :" + myListArray01forKey)
        myListArray01 = loadMutableList(myListArray01forKey)
        println("myListArray01: "+ myListArray01)


        binding.tweetImageButton1.setText("画像付き")
        binding.tweetImageButton2.setText("画像なし")


        // Question ids of this run in the order asked; its size is the question count in the share
        // text.
        csvArrayListR = loadMutableList("testListArray")

        println(
            "ShindanResultActivity load testListArray: " + csvArrayListR + ", " + csvArrayListR.size
        )

        //csvArrayListRを使用して問題文を切り出す。
        questionCountR = csvArrayListR.size
        val question = LoadQuestion()
        println("csvArrayListR " + csvArrayListR + " test3()")
        val time2 = measureTimeMillis {
            loadTestList(question)
        }
        println("measureTimeMillis( test 3) $time2")


        //正解数を計算
        correctCount = 0

        // Recounted from the loaded marks, replacing the value read from the intent, so the count
        // matches what the list shows.
        for (entry in maruBatuMap.entries) {
            if (entry.value == "correct2") {
                correctCount += 1
            }
        }


        //それ以降のキーを定義
        ratingforKey = "Rating"


        // Every log key ends with the category number, so each category keeps separate time,
        // score, best-score, date and average records.
        scoreTimeLogArrayforKey = "scoreTimeLogArray" + categoryNumberR
        scorePointLogArrayforKey = "scorePointLogArray" + categoryNumberR
        scorePointLogBestScoreArrayforKey = "scorePointLogBestScoreArray" + categoryNumberR
        scoreDateArrayforKey = "scoreDateArray" + categoryNumberR
        averageScoreforKey = "averageScore" + categoryNumberR

        val category = Category()
        categoryName = category.getCategoryName(categoryNumberR)

        //すべての問題のレーティングを合計する。

        val loadQues = question.loadQues(category.getParentCategoryString(listNumber))

        // Adds the stored rating of every question in the parent category; a question with no
        // stored rating adds 0.
        for(i in loadQues){
            addedRating += prefs.getInt((i[0]+ratingforKey), 0)
        }

        val addedRatingforKeyString = category.getAddedRatingforKeyString(listNumber)
        println("addedRatingforKey ResultActivity, $addedRatingforKeyString $addedRating")
        // The 総合 test (listNumber 99) has no key of its own; it leaves the groups' keys alone.
        if (listNumber in 1..4) editor.putInt(addedRatingforKeyString, addedRating)


        // For example, 400000 ms is trimmed to 300000, giving 300 s and "05" minutes "00" seconds;
        // 125000 ms gives 125 s, "02" and "05".
        if(elapsedTime > 60000*5){ elapsedTime = 60000*5L }//制限時間を超えない様にトリミングする。
        elapsedTime /= 1000
        sMinute = format(((elapsedTime / 60).toInt()), 2)
        sSecond = format(((elapsedTime % 60).toInt()), 2)
        // A run already in the stored logs (a recreated screen) is not added to them again.
        val isRunNotLogged = tapEndCount != 0 || editorCommitOn
        // An empty log loads as [0.0, 0.0], so the first run shows two zero points before its own.
        scoreTimeLogArray = loadMutableListDouble(scoreTimeLogArrayforKey)
        if (isRunNotLogged) scoreTimeLogArray.add(elapsedTime.toDouble())
        // An early-ended run is still added in memory, so it appears on this screen's chart and in
        // the average, but it is never saved.
        if(tapEndCount == 0 && editorCommitOn) {
            saveMutableListDouble(scoreTimeLogArrayforKey, scoreTimeLogArray)
        }

        val scorePointAdded = prefs.getFloat("scorePointAdded", 0F)
        // The float is scaled by ten, cut to an Int and divided by ten as an Int, so 87.65 gives
        // 876, then 87, then 87.0.
        scoreHHp = ((scorePointAdded * 10).toInt()/10).toDouble()
        println("scorePointAdded " + (scorePointAdded * 10) +
                " , scoreHHp " + scoreHHp)
        // Scores above 120 step down by 1.5 until they are at most 120: 124 becomes 122.5, then
        // 121, then 119.5, then 119.0 after the cut to a whole number.
        if(scoreHHp > 120.0){
            while (scoreHHp > 120.0){
                scoreHHp -= 1.5
                print(scoreHHp)
            }
            scoreHHp = (scoreHHp.toInt()*10).toDouble()/10
            print("score $scoreHHp")
        }
        print("scoreHHp2 $scoreHHp")
        scorePointLogArray = loadMutableListDouble(scorePointLogArrayforKey)
        if (isRunNotLogged) scorePointLogArray.add(scoreHHp)
        if(tapEndCount == 0 && editorCommitOn) {
            saveMutableListDouble(scorePointLogArrayforKey, scorePointLogArray)
        }
        // Sorted copy of the score log, largest first, including this run's score when it was
        // added above.
        scorePointLogBestScoreArray =  scorePointLogArray.sortedDescending().toMutableList()
        println("大きい順になってる？ "+scorePointLogBestScoreArray)
        if(tapEndCount == 0 && editorCommitOn) {
            saveMutableListDouble(scorePointLogBestScoreArrayforKey, scorePointLogBestScoreArray)
        }
        // indexOf returns the first match, so tied scores share the better place: with [90, 87,
        // 87, 0, 0], a score of 87 gives index 1, shown as 2位.
        thisTimeRank = scorePointLogBestScoreArray.indexOf(scoreHHp)

        scoreDateArray = loadMutableList(scoreDateArrayforKey)
        val currentTime = dataFormat.format(Date())
        if (isRunNotLogged) scoreDateArray.add(currentTime)
        if(tapEndCount == 0  && editorCommitOn) {
            saveMutableList(scoreDateArrayforKey, scoreDateArray)
        }

        //ランキング称号の変更
        val categoriesArray2 = category.listString
        println("categoryNumberR "+categoryNumberR)
        // Picks which of Category's two title tables maps the score to a title, by whether the
        // category is in category.listString.
        if (categoriesArray2.contains(categoryNumberR)){
            titleNameString = category.getTitleNameString(scoreHHp)
        }else{
            titleNameString = category.getTitleNameString2(scoreHHp)
        }

        //本日の成績
        val todaysDataFunction = TodaysDataFunction()
        // The flag passed is true after a pause; the pair's second and third strings are today's
        // correct count and score lines used in the share text.
        val todaysData = todaysDataFunction.saveAndGetTodaysDataStringArray(elapsedTime, correctCount, !editorCommitOn, applicationContext)
        val todaysCorrectCountString = todaysData.second
        val todaysGetScoreString = todaysData.third

        // trimMargin removes everything up to each "|" so the lines start flush; messageString and
        // today's progress are appended below.
        shareString = """
        |「$categoryName」
        |$correctCount/${questionCountR}問正解
        |タイム「${sMinute}分${sSecond}秒」スコア「$scoreHHp」
        """.trimMargin()

        val shareProgress = """
        |$todaysCorrectCountString
        |$todaysGetScoreString
        |正解ポイントが”$addedRating”になりました。
        """.trimMargin()

        shareString += messageString()+ shareProgress



        binding.scoreTextView.setText("\n" + shareString)




        // Stores the time of the last completed run of this category, in milliseconds since the
        // epoch.
        if(tapEndCount == 0){
            val nowtime = Date()
            editor.putLong("history$categoryNumberR", nowtime.time)
        }

        val graphXCount = mutableListOf<Int>()
        // The average covers at most the last 50 logged scores: with 60 entries, startingN is 10
        // and indices 10 to 59 are summed.
        var startingN = scorePointLogArray.size - 1 - 49
        if(startingN < 0){
            startingN=0
        }
        var scoreAverage =0.0
        for (i in startingN..(scorePointLogArray.size-1)){
            scoreAverage += scorePointLogArray[i]
        }
        // Multiplying and dividing by 100 cancel out, so this is the sum over the count of entries
        // used: [0.0, 0.0, 87.0] gives 29.0.
        scoreAverage = scoreAverage*100.0/(scorePointLogArray.size-1-startingN+1)/100

        if(tapEndCount == 0) {
            editor.putFloat(averageScoreforKey, scoreAverage.toFloat())
        }

        //データの数を合わせるための処理
        for (i in 1..(scorePointLogArray.size)) {
            graphXCount.add(i)
        }
        // The chart draws one bar and one time point per x position, so the time log loses its
        // oldest entries or gets leading zeros until its size matches the score log.
        while (scorePointLogArray.size < scoreTimeLogArray.size) {
            scoreTimeLogArray.removeAt(0)
        }
        while (scoreTimeLogArray.size < scorePointLogArray.size) {
            scoreTimeLogArray.add(0, 0.0)
        }

        println("graphXCount "+ graphXCount + ", scoreArrayGraph "+ scorePointLogArray + ", timeArrayGraph " + scoreTimeLogArray)

        // Runs before setSoundPool and the adapters, since it only needs the aligned logs and the
        // average.
        convertCombines(graphXCount, scorePointLogArray, scoreTimeLogArray, scoreAverage)


        // Must run before any adapter is built, because each adapter receives soundPool and the
        // sound id.
        setSoundPool()


        binding.returnButton.setOnClickListener {
            println("binding.returnButton.setOnClickListener")
            soundPlay(
                soundPool,
                audioPlayerInstance16settei,
                volume00, volume00, 0, 0, 1f
            )
            // Delays finish by 410 ms so the button sound starts before the screen closes.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 410)

        }
        binding.oneMoreButton.setOnClickListener {
            println("binding.oneMoreButton.setOnClickListener")

            // Written with commit, not apply, so the values are on disk before the screen closes.
            editor.putInt("fromPageCount",4)
            editor.putString("categoryNumberQ", categoryNumberR)
            editor.commit()

            soundPlay(
                soundPool,
                audioPlayerInstance16settei,
                volume00, volume00, 0, 0, 1f
            )
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 410)

        }
        binding.tweetButton02.setOnClickListener {

                // share strips the unsaved-run note and opens the post screen after its own sound.
                share(shareString)


        }
        binding.showExplainButton.setOnClickListener {
            soundPlay(
                soundPool,
                audioPlayerInstance16settei,
                volume00, volume00, 0, 0, 1f
            )
            // Flips between 0 and 1 and renames the button to match.
            if(showExplainCount == 0){
                showExplainCount = 1
                binding.showExplainButton.setText("解説非表示")
            }else{
                showExplainCount = 0
                binding.showExplainButton.setText("解説💡")
            }
            // A new adapter is built because showExplainCount is only read at construction.
            recyclerView.adapter = KagakuShindanAdapter(
                csvArrayListTest,
                maruBatuMap,
                yourAnswerMap,
                myListArray01,
                prefs,
                myListArray01forKey,
                showExplainCount,
                eachElapsedTimeMap,
                audioPlayerInstance16settei,
                soundPool,
                volume00,
                this,
                cellBackgroundColor,
                textColor
            )
            println("binding.showExplainButton.setOnClickListener")

        }
        binding.mistakenArrayListButton.setOnClickListener {

            // From question order this builds mistakes-first; from mistakes-first it reloads the
            // stored order.
            if(mistakenArrayListCount == 0){
                makeMistakenArrayList()

            }else{
                resetArrayList()

            }

            // mistakenArraySelect flips 0 and 1, so the stored value and the button title describe
            // the order just applied.
            mistakenArrayListCount = mistakenArraySelect()
            // apply writes in the background; onCreate reads this key to open the next result
            // screen in the same order.
            editor.putInt("mistakenArrayListCount", mistakenArrayListCount)
            editor.apply()
            mistakenArrayListButtonTitle()

            soundPlay(
                soundPool,
                audioPlayerInstance16settei,
                volume00, volume00, 0, 0, 1f
            )



            recyclerView.adapter = KagakuShindanAdapter(
                csvArrayListTest,
                maruBatuMap,
                yourAnswerMap,
                myListArray01,
                prefs,
                myListArray01forKey,
                showExplainCount,
                eachElapsedTimeMap,
                audioPlayerInstance16settei,
                soundPool,
                volume00,
                this,
                cellBackgroundColor,
                textColor
            )
            println("binding.showExplainButton.setOnClickListener")


        }
        // Appends the spare row to the list loaded by loadTestList before the saved order is
        // applied.
        addArrayItem()


        // Both branches reload the rows and append the spare row, so the list has one spare row
        // either way.
        mistakenArrayListCount = prefs.getInt("mistakenArrayListCount", 0)
        if(mistakenArrayListCount == 1){
            makeMistakenArrayList()

        }else{
            resetArrayList()

        }
        mistakenArrayListButtonTitle()


        //リサイクラービュー
        recyclerView = findViewById(R.id.kagaku_recyclerView)
        // Set up after the order is applied so the first adapter gets the final row list.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = KagakuShindanAdapter(
            csvArrayListTest,
            maruBatuMap,
            yourAnswerMap,
            myListArray01,
            prefs,
            myListArray01forKey,
            showExplainCount,
            eachElapsedTimeMap,
            audioPlayerInstance16settei,
            soundPool,
            volume00,
            this,
            cellBackgroundColor,
            textColor
        )
        totalCount = csvArrayListTest.size

        val scoreTextViewHeight = binding.scoreTextView.layoutParams.height
        val chartLayoutHeight = binding.combinedChartLayout.layoutParams.height
        println("binding.scoreTextView.layoutParams.height: "+ binding.scoreTextView.layoutParams.height)
        println("binding.combinedChartLayout.layoutParams.height: "+ binding.combinedChartLayout.layoutParams.height)
        val tablet = resources.getBoolean(R.bool.is_tablet)
        val land = resources.getBoolean(R.bool.is_land)
        // Row height is a share of the score text and chart heights, with a different ratio for
        // tablet, phone landscape and phone portrait; a tablet with 200 and 334 gets 534 * 350 /
        // 534 = 350.
        val tableHeight = if (tablet) { (scoreTextViewHeight + chartLayoutHeight) * 350 / 534 } else{
            if(land){ (scoreTextViewHeight + chartLayoutHeight) * 250 / 380 }else{(scoreTextViewHeight + chartLayoutHeight) * 300 / 390}}

        val adapterHeight = tableHeight+2

        println("recyclerView.layoutParams.height Before: "+ recyclerView.layoutParams.height)
        val n =  binding.resultTableViewEditButton.layoutParams.height
        // The list is sized to show every row at once: 10 rows at 352 each plus the edit button's
        // height n gives 3520 + n.
        recyclerView.layoutParams.height = (adapterHeight *totalCount)+n//行数に応じて高さを固定値で設定する。縦横、タブレットかスマホかで切り替える。

        println("totalCount1: "+ totalCount+ " "+ csvArrayListTest)
        println("adapterHeight: "+ adapterHeight)
        println("recyclerView.layoutParams.height After: "+ recyclerView.layoutParams.height)
        // リサイクラービューがフォーカスを受け取らないようにする。
        recyclerView.setFocusable(false)


    }

    /**
     * listNumber 3 gives "myListArray03" and 99 gives "myListArray99"; any other value is prefixed
     * with 0, so 12 gives "myListArray012".
     */
    private fun myListArray01forKey(): String {
        return if (listNumber == 99){
            "myListArray${listNumber}"
        }else{
            "myListArray0${listNumber}"
        }
    }

    private fun loadMutableListPrefsString(key:String): String {
        return prefs.getString(key, "")?:""
    }
    /**
     * Stored strings start with the separator, so the split yields a leading empty element, which
     * remove drops; whitespace around each separator is trimmed by the regex, and a missing key
     * gives an empty list.
     */
    private fun loadMutableList(key:String): MutableList<String> {
        val stringItem = loadMutableListPrefsString(key)
        println("stringItem : "+stringItem)
        val mutableList = mutableListOf<String>()
        if (stringItem != "") {
            println("fun loadMutableList() true")
            mutableList.addAll(stringItem.split("[\\s]*/@/[\\s]*".toRegex()))
            mutableList.remove("")//先頭の空要素を取り除く。
        }else{
            println("fun loadMutableList() false")
        }
        return mutableList
    }
 
    /**
     * Rebuilds the rows of the run from the category and the stored ids, copying each row into a
     * mutable list.
     */
    private fun loadTestList(question: LoadQuestion) {
        csvArrayListTest = question.loadTestListQuestion(categoryNumberR,csvArrayListR).map { it.toMutableList() }.toMutableList()
    }



    /**
     * Zero-pads to the given width, so format(5, 2) gives "05".
     */
    private fun format(v:Int, width:Int) : String {
        return String.format("%0" + width + "d", v)
    }

    /**
     * For a stored run, the best score is index 0 of the sorted log, so an equal score means a
     * personal best and any other score reports its place as thisTimeRank + 1.
     */
    private fun messageString(): String {
        var kakikomi = ""

        if(tapEndCount == 0){
            kakikomi = if (scorePointLogBestScoreArray[0] == scoreHHp) {
                "\n称号「$titleNameString」\n" + "自己ベストです!!\n"
            } else{
                "\n称号「$titleNameString」\n" + "今回のスコアは${(thisTimeRank+1)}位でした。\n"
            }
        }else{

            kakikomi = "\n※途中終了時の成績は保存していません。\n"

        }
        return kakikomi
    }

    /**
     * Returns the opposite of the current order flag: 0 gives 1 and anything else gives 0.
     */
    private fun mistakenArraySelect(): Int {
        return if (mistakenArrayListCount == 0){
            1
        } else{
            0
        }

    }
    /**
     * SResultTestColor turns the stored theme number into the status bar, cell, text and toolbar
     * colors; the cell and text colors are kept in fields for every adapter built later.
     */
    private fun setItemColor() {
        val tapColorCount = prefs.getInt("tapColorCount", 0)
        val resultTestColor = SResultTestColor(tapColorCount)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resultTestColor.statusBarColor

        binding.scoreTextView.setBackgroundColor(resultTestColor.cellBackgroundColor)
        binding.showExplainButton.setBackgroundColor(resultTestColor.cellBackgroundColor)
        binding.mistakenArrayListButton.setBackgroundColor(resultTestColor.cellBackgroundColor)

        binding.scoreTextView.setTextColor(resultTestColor.textColor)
        binding.showExplainButton.setTextColor(resultTestColor.textColor)
        binding.mistakenArrayListButton.setTextColor(resultTestColor.textColor)
        binding.returnButton.setBackgroundColor(resultTestColor.toolBarBackgroundColor)
        binding.oneMoreButton.setBackgroundColor(resultTestColor.toolBarBackgroundColor)
        binding.returnButton.setTextColor(resultTestColor.toolBarItemTintColor)
        binding.oneMoreButton.setTextColor(resultTestColor.toolBarItemTintColor)
        binding.tweetButton02.setBackgroundColor(resultTestColor.toolBarBackgroundColor)
        binding.tweetButton02.setColorFilter(resultTestColor.toolBarItemTintColor)


        cellBackgroundColor = resultTestColor.cellBackgroundColor
        textColor = resultTestColor.textColor
    }

    private lateinit var audioAttributes:AudioAttributes

    private fun setSoundPool() {
        // Any earlier pool is released first, since onResume calls this again after onCreate has
        // built one.
        if (::soundPool.isInitialized) soundPool.release()

        //AudioAttributesインスタンス生成
        audioAttributes = AudioAttributes.Builder()
            // USAGE_MEDIA
            // USAGE_GAME
            .setUsage(AudioAttributes.USAGE_GAME)
            // CONTENT_TYPE_MUSIC
            // CONTENT_TYPE_SPEECH, etc.
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        //SoundPoolインスタンス生成
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        // Each load returns a sound id used by soundPlay; sounds load in the background, so a play
        // right after this may be silent until loading completes.
        audioPlayerInstance25seikai = soundPool.load(this, R.raw.button25seikai,1)
        audioPlayerInstance63miss = soundPool.load(this, R.raw.button63miss,1)
        audioPlayerInstance28tochuEnd = soundPool.load(this, R.raw.button28tochuend,1)
        audioPlayerInstance42testEnd = soundPool.load(this, R.raw.button42testend,1)
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei,1)
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei,1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei,1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei,1)
        audioPlayerInstance70choice = soundPool.load(this, R.raw.button70choice,1)
        audioPlayerInstance14save = soundPool.load(this, R.raw.button14save,1)
        audioPlayerInstance10addTo = soundPool.load(this, R.raw.button10addto,1)
        audioPlayerInstance61organTweet = soundPool.load(this, R.raw.button61organtweet,1)

        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            println("soundPood debug sampleId=$sampleId status=$status")
        }
        // Sound is off unless the preference was set, giving volume 0f.
        val soundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if(soundOn){ 1f }else{ 0f }

    }



    override fun onResume() {
        super.onResume()
        // onPause releases the pool, so it is built again here for sounds after returning, and
        // the list's adapter gets the new pool.
        setSoundPool()
        (recyclerView.adapter as KagakuShindanAdapter).soundPool = soundPool
    }
    /**
     * Releases the pool on every pause. The first pause also stores editorCommitOn as false and
     * commits, which writes every edit still queued on the shared editor.
     */
    override fun onPause() {
        super.onPause()
        soundPool.release()
        if(editorCommitOn) {
            editor.putBoolean("editorCommitOn", false)
            editor.commit()
            println("editor.commit()が呼ばれています2。"+ editorCommitOn)

        }
    }

    /**
     * Duplicates are removed first, so the later remove calls each clear the single empty, space
     * and full-width space entry. Entries are written as "/@/a/@/b", and the commit is skipped
     * after a pause.
     */
    private fun saveMutableList(key:String, mutableList: List<String>){
        println("mutableList.size 0: " + mutableList.size)
        val mutableList2 = mutableList.distinct().toMutableList()//同じ要素を消す。
        // distinct メソッドを使用する。
        println("mutableList.size 1: " + mutableList2.size)

        mutableList2.remove("")
        mutableList2.remove(" ")
        mutableList2.remove("　")
        println("mutableList.size 2: " + mutableList2.size)

        println("saveMutableList mutableList: " + mutableList2 + " "+ key)
        var stringItem = ""

        for (element in mutableList2) {
            stringItem += "/@/" + element
        }
        println(stringItem)

        editor.putString(key, stringItem)
        if(editorCommitOn) {editor.commit()}

    }
    /**
     * Writes each number followed by the separator, giving "1.0/@/2.5/@/"; the trailing empty
     * element is skipped when loading.
     */
    private fun saveMutableListDouble(key:String, mutableList: List<Double>){
        println("mutableList.size 2: " + mutableList.size)

        println("saveMutableList mutableList: " + mutableList + " "+ key)
        var stringItem = ""

        for (element in mutableList) {
            stringItem += element.toString() + "/@/"
        }
        println(stringItem)

        editor.putString(key, stringItem)
        if(editorCommitOn) {editor.commit()}

    }
    private fun loadMutableListDoublePrefsString(key:String): String {
        return prefs.getString(key, "")?:""
    }
    /**
     * Parses each non-empty element as a Double. A missing or empty key gives [0.0, 0.0], which
     * the graph and average then include.
     */
    private fun loadMutableListDouble(key:String): MutableList<Double> {
        val stringItem = loadMutableListDoublePrefsString(key)
        var doubleList =  mutableListOf<Double>()
        println("loadMutableListDouble "+ key +", stringItem "+ stringItem)
        if (stringItem != "") {
            val mutableList = stringItem.split("[\\s]*/@/[\\s]*".toRegex()).toMutableList()

            for (element in mutableList){
                if (element != "") {
                    doubleList.add(element.toDouble())
                }
            }
        }else{
            doubleList =  mutableListOf(0.0,0.0)
        }
        println("doubleList "+ doubleList)
        return doubleList
    }

    /**
     * Takes the x positions 1 to n, the score log for bars, the time log for the line and the
     * average for a limit line, and draws all three on one chart.
     */
    private fun convertCombines(xArray:MutableList<Int>,
                                yArray:MutableList<Double>,
                                zArray:MutableList<Double>,
                                averageScore:Double,

                                ) {


        val entries1 = ArrayList<BarEntry>()
        val entries2 = ArrayList<Entry>()
        // Entry i goes at x = i + 1, so both data sets start at 1 and line up with graphXCount.
        yArray.forEachIndexed { idx, element -> entries1.add(BarEntry((idx+1).toFloat(), element.toFloat(), xArray)) }
        zArray.forEachIndexed { idx, element -> entries2.add(Entry((idx+1).toFloat(), element.toFloat(), xArray)) }
        val barDataSet = BarDataSet(entries1, "Score")
        val lineDataSet = LineDataSet(entries2, "Time")

        // Bars follow the right axis and the line follows the hidden left axis, so time is scaled
        // on its own without labels.
        barDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT

        val sets1: MutableList<IBarDataSet> = ArrayList()
        sets1.add(barDataSet)
        val sets2: MutableList<ILineDataSet> = ArrayList()
        sets2.add(lineDataSet)
        val barData = BarData(sets1)
        val lineData = LineData(sets2)
        // (R) GraphData を CombinedData に変換
        val combinedData = CombinedData()
        // Both data types go into one CombinedData so bars and line share the x axis.
        combinedData.setData(barData)
        combinedData.setData(lineData)
        binding.scoreTimeCombinedChartView.setData(combinedData)
        binding.scoreTimeCombinedChartView.notifyDataSetChanged()


        // Theme 4 gets its own bar, line and background colors; the chart is invalidated at the
        // end, so colors set after setData still show.
        if (prefs.getInt("tapColorCount",0) == 4){
            barDataSet.color = Color.parseColor("#17B132");
            lineDataSet.color = Color.parseColor("#F3AF22")
            lineDataSet.setCircleColor(Color.parseColor("#F3AF22"))
            binding.scoreTimeCombinedChartView.setBackgroundColor(Color.parseColor("#CDCDCD"))

        }else{
            barDataSet.color = Color.parseColor("#98F8BD");
            lineDataSet.color = Color.parseColor("#F9D98C");
            lineDataSet.setCircleColor(Color.parseColor("#F9D98C"))
            binding.scoreTimeCombinedChartView.setBackgroundColor(Color.parseColor("#FFFFFF"))

        }

        lineDataSet.setCircleRadius( 4F);
        lineDataSet.setCircleHoleRadius( 2F);
        val xAxis = binding.scoreTimeCombinedChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false);
        xAxis.textSize = 9F
        xAxis.gridLineWidth = 1f
        xAxis.granularity = 1f
        // Bounds of 0.5 and n + 0.5 leave half a slot at each end, so the bars at 1 and n are
        // drawn whole.
        xAxis.axisMinimum = 0.5f
        xAxis.axisMaximum = yArray.size.toFloat()+0.5f


        val leftAxis= binding.scoreTimeCombinedChartView.axisLeft
        val rightAxis= binding.scoreTimeCombinedChartView.axisRight
        leftAxis.isEnabled = false //LeftAxis が表示されなくなる
        rightAxis.isEnabled = true
        rightAxis.textSize = 9F
        rightAxis.mAxisMinimum = 0F

        // An x scale of n / 10 leaves about ten entries on screen: 30 entries scale by 3.
        binding.scoreTimeCombinedChartView.zoom(
            (yArray.size.toFloat())/10F,
            1f,
            yArray.size.toFloat(),
            0f,
            YAxis.AxisDependency.RIGHT
        )

        binding.scoreTimeCombinedChartView.setVisibleXRangeMinimum(10F)
        binding.scoreTimeCombinedChartView.setVisibleXRangeMaximum(yArray.size.toFloat())
        // Any x past the last entry scrolls to the newest scores; 2n is always past it.
        binding.scoreTimeCombinedChartView.moveViewToX((2*yArray.size).toFloat())//一番右に移動

        binding.scoreTimeCombinedChartView.animateXY(0,1000)//アニメーションをつける



        //平均スコアの線を設置
        val limitLine = LimitLine(averageScore.toFloat())
        limitLine.lineColor = Color.parseColor("#FFC7DD")
        limitLine.lineWidth = 0.8F
        // The average is drawn on the right axis, the same axis as the score bars, so the line
        // sits at the matching bar height.
        rightAxis.addLimitLine(limitLine)

        // One decimal with grouping separators, so 1234.56 shows as 1,234.6.
        val averageScoreString = String.format("%,.1f",averageScore)//グラフエリア下に平均スコアをテキスト表示
        binding.scoreTimeCombinedChartView.description.textSize = 10F
        binding.scoreTimeCombinedChartView.description.typeface = Typeface.SERIF
        binding.scoreTimeCombinedChartView.description.text = "Average: $averageScoreString"+ "   "+ categoryName


        binding.scoreTimeCombinedChartView.setPinchZoom(true)//ピンチズームを許可する
        binding.scoreTimeCombinedChartView.isScaleYEnabled = false //Y方向のスケールを許可しない
        binding.scoreTimeCombinedChartView.isScaleXEnabled = true//X方向のスケールを許可する。
        binding.scoreTimeCombinedChartView.setDragEnabled(true)//グラフをドラッグして動かすことを許可する。

        binding.scoreTimeCombinedChartView.setDragDecelerationEnabled(true)//ドラッグの慣性効果を有効にする。
        binding.scoreTimeCombinedChartView.setDragDecelerationFrictionCoef(0.97f)

        binding.scoreTimeCombinedChartView.setHighlightPerTapEnabled(false)
        binding.scoreTimeCombinedChartView.setHighlightPerDragEnabled(false)




        binding.scoreTimeCombinedChartView.invalidate()

    }

    //TestListArrayKingを保存・復元させる方法。
  @Suppress("unused")
    private fun saveArrayList(key:String, arrayList: ArrayList<String>){
        println("mutableList.size 0: " + arrayList.size)

        var stringItem = ""

        for (element in arrayList) {
            stringItem += "/@/" + element
        }
        println(stringItem)

        editor.putString(key, stringItem)
        editor.commit()

    }
    private fun loadArrayListPrefsString(key:String): String {
        return prefs.getString(key, "")?:""
    }
    private fun loadArrayList(key:String): ArrayList<String> {
        val stringItem = loadArrayListPrefsString(key)
        var arrayList =  arrayListOf<String>()

        if (stringItem != "") {
            arrayList.addAll(stringItem.split("[\\s]*/@/[\\s]*".toRegex()))//これだと先頭に空要素が出現する
            arrayList.remove("")//この対策

        }
        return arrayList
    }

    /**
     * Rows are reloaded in question order, then split by mark into mistakes and correct answers.
     * Mistakes come first, then correct answers, then the spare row.
     */
    private fun makeMistakenArrayList(){

        resetArrayList()
        mistakenArrayList = mutableListOf()
        correctArrayList = mutableListOf()

        for (i in csvArrayListTest) {

            // The loop stops at the first row whose mark is missing or unknown, so later rows are
            // left out. The spare row has an empty id, so the loop ends there unless a mark is
            // stored under an empty key.
            val s = maruBatuMap[i[0]]
            if(s == null){
                break
            }else if (s == "mistake2" || s == "noAnswer01") {
                mistakenArrayList.add(i)
            }else if (s == "correct2") {
                correctArrayList.add(i)
            } else {
                break
            }
        }
        // csvArrayListTest now is the mistakes list itself, so addAll appends the correct rows to
        // it.
        csvArrayListTest = mistakenArrayList
        csvArrayListTest.addAll(correctArrayList)
        addArrayItem()
        println("csvArrayListTest2 " + csvArrayListTest)

    }

    /**
     * Reads the rows again from the stored ids, undoing any reordering, then adds the spare row.
     */
    private fun resetArrayList() {
        csvArrayListTest = LoadQuestion().loadTestListQuestion(categoryNumberR,csvArrayListR).map { it.toMutableList() }.toMutableList()
        addArrayItem()

    }
    /**
     * List equality compares contents, so the spare row is added only when no equal row is present
     * and calling this twice adds one row.
     */
    private fun addArrayItem(){
        val containsItem = csvArrayListTest.contains(mutableListOf("","予備スペースです","","","","",""))
            if(!containsItem){
                csvArrayListTest.add(mutableListOf("","予備スペースです","","","","",""))
            }


    }

    /**
     * Title names the order a tap switches to: "mistakes up" while in question order, "back to
     * question order" otherwise.
     */
    private fun mistakenArrayListButtonTitle(){
        if(mistakenArrayListCount == 0){
            binding.mistakenArrayListButton.setText("✏️誤答を上へ")
        }else{
            binding.mistakenArrayListButton.setText("📝出題順へ")
        }





    }
    /**
     * Removes the unsaved-run note, appends the app's hashtags, written URL-encoded, and its link,
     * and opens the post page in a browser 300 ms after the sound.
     */
    private fun share(text: String) {
        val category = Category()
        val urlString = category.appUrlString
        val appName = category.appName
        var textFrame  = text
        textFrame = textFrame.replace("※途中終了時の成績は保存していません。","")
        val addMessage = "\n%23$appName %23kagaku_y_test\n$urlString"
        textFrame += addMessage


        println(textFrame)

        val text2 = "https://twitter.com/intent/tweet?text=$textFrame"
        val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse(text2))
        soundPlay(
            soundPool,
            audioPlayerInstance70choice,
            volume00, volume00, 0, 0, 1f
        )
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(intent2)
        }, 300)

    }

    /**
     * Same split and leading-empty removal as loadMutableList, returned read-only.
     */
    private fun loadList(key:String): List<String> {
        val stringItem = loadListPrefsString(key)
        val arrayList =  arrayListOf<String>()

        if (stringItem != "") {
            arrayList.addAll(stringItem.split("[\\s]*/@/[\\s]*".toRegex()))
            arrayList.remove("")
        }
        return arrayList.toList()
    }
    private fun loadListPrefsString(key:String): String {
        return prefs.getString(key, "")?:""
    }

    /**
     * Reads "<key>keys" and "<key>values" and pairs them by index; a size mismatch is only
     * printed, and a repeated key keeps its last value.
     */
    private fun loadMapFromLists(key: String): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        val loadStringKeys = loadList(key+"keys")
        val loadStringValues = loadList(key+"values")


        if(loadStringKeys.size != loadStringValues.size){
            println("loadMapFromLists( "+key+" ) 配列の数が異なるErrorです。")
        }
        for(i in loadStringKeys.indices){
            map[loadStringKeys[i]] = loadStringValues[i]

        }
        println("loadMapFromLists, " + map)
        return map
    }

}
