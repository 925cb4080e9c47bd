/*
 * Shows the result of a finished practice test. It reads the question order, the per-question
 * outcome map and the chosen answers from shared preferences, counts first-try correct answers
 * into a truncated percentage, and builds a summary text that is shown on screen and can be posted
 * to Twitter. Question rows appear in a RecyclerView through KagakuResultAdapter, which is rebuilt
 * whenever the explanation toggle or the wrong-first ordering changes. One
 * SharedPreferences.Editor serves the whole screen, so puts made in onCreate are saved only by a
 * later apply or commit. The SoundPool is released in onPause and rebuilt in onResume, which then
 * gives the new pool to the adapter.
 */
package cynozo.mukikagaku001.practiceTest

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityResultBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.function.TodaysDataFunction
import cynozo.mukikagaku001.recyclerAdapter.KagakuResultAdapter

import java.util.Date
import kotlin.system.measureTimeMillis

/**
 * Result screen for one test run; all state lives in fields filled in onCreate, and click handlers
 * and lifecycle callbacks read and replace them later.
 */
class ResultActivity : AppCompatActivity() {
    private lateinit var binding: ActivityResultBinding
    private lateinit var returnButton: Button
    private lateinit var tweetButton02: ImageView
    private lateinit var scoreTextView: TextView
    private lateinit var showExplainButton: Button
    private lateinit var tweetImageButton1: Button
    private lateinit var tweetImageButton2: Button
    private lateinit var oneMoreButton: Button
    private lateinit var resultTableViewEditButton: LinearLayout
    private var csvArrayListR: MutableList<String> = mutableListOf() //リザルト用リスト(No, Q, A, B, C, D, EX
    var labelBackgroundColor: Int = Color.parseColor("white")
    var cellBackgroundColor: Int = Color.parseColor("white")
    var contentBackgroundColor: Int = Color.parseColor("white")
    var textColor: Int = Color.parseColor("white")
    var buttonTintColor: Int = Color.parseColor("white")
    var viewBackgroundColor: Int = Color.parseColor("white")
    var toolBarBackgroundColor: Int = Color.parseColor("white")
    var toolBarItemTintColor: Int = Color.parseColor("white")
    var statusBarColor: Int = Color.parseColor("white")
    /**
     * 0 hides explanations and 1 shows them; the adapter receives this value only when it is
     * built, so each change needs a new adapter.
     */
    private var showExplainCount:Int = 0
    /**
     * 0 shows rows in test order and 1 puts wrong answers first; the value is saved under
     * "mistakenArrayListCount", so the next result screen starts in the same ordering.
     */
    private var mistakenArrayListCount:Int = 0
    /**
     * Keys of questions not answered correctly at the first try, each with "Jan" appended; this is
     * the list that the "wrong and PASS only" retry saves as the new test list.
     */
    private var mistakenArray:MutableList<String> = mutableListOf()
    private var correctAfterPassCount:Int = 0
    private var correctCount:Int = 0
    private var questionCountR:Int = 0 //正解＋不正解＋パスの数
    /**
     * Sample IDs returned by soundPool.load; they are valid only for the pool that returned them,
     * so setSoundPool assigns them again each time it builds a pool.
     */
    private var audioPlayerInstance25seikai:Int = 0
    private var audioPlayerInstance63miss:Int = 0
    private var audioPlayerInstance28tochuEnd:Int = 0
    private var audioPlayerInstance42testEnd:Int = 0
    private var audioPlayerInstance16settei:Int = 0
    private var audioPlayerInstance16settei2:Int = 0
    private var audioPlayerInstance16settei3:Int = 0
    private var audioPlayerInstance16settei4:Int = 0
    private var audioPlayerInstance70choice:Int = 0
    private var audioPlayerInstance14save:Int = 0
    private var audioPlayerInstance10addTo:Int = 0
    private var audioPlayerInstance61organTweet:Int = 0
    private var categoryNumberR = ""
    private var categoryNumberRM = ""
    private var myListArray01forKey:String = ""
    private var categoryName:String = ""
    private var totalR:Int = 0
    private var addedRating:Int = 0
    /**
     * Either 1 or 0, depending on the "isSoundOn" preference, and passed as both the left and the
     * right volume to every soundPlay call, so 0 mutes the screen without skipping the calls.
     */
    private var volume00:Float = 1F
    private var tabletBool:Boolean = true
    private var listNumber:Int = 0
    private lateinit var prefs: SharedPreferences
    /**
     * The single editor for this screen; puts are only pending until apply or commit, and onPause
     * commits whatever is still pending.
     */
    private lateinit var editor: SharedPreferences.Editor
    private var totalCount = 0
    private var myListArray01:MutableList<String> = mutableListOf()
    /**
     * Maps a question key (column 0 of a row) to a result code such as "correct2", "correct2m",
     * "mistake2" or "noAnswer01"; it drives both the score count and the wrong-first ordering.
     */
    private var maruBatuMap:Map<String,String> = emptyMap()
    private var yourAnswerMap:Map<String, String> = mapOf()
    /**
     * Rows handed to the adapter, one per question plus one spacer row added by addArrayItem at
     * the end.
     */
    private var csvArrayListTest:MutableList<MutableList<String>> = mutableListOf()
    private lateinit var recyclerView: RecyclerView
    private var shareString = ""
    private lateinit var mistakenArrayListButton: Button
    /**
     * Buckets filled by makeMistakenArrayList; after it runs, csvArrayListTest and
     * mistakenArrayList are the same list object.
     */
    private var mistakenArrayList:MutableList<MutableList<String>> = mutableListOf()
    private var correctArrayList:MutableList<MutableList<String>> = mutableListOf()
    private var setArray:MutableList<String> = mutableListOf()
    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views must be taken from the binding before setItemColor runs, because it colours
        // these lateinit fields and would throw if they were not yet assigned.
        binding = ActivityResultBinding.inflate(layoutInflater)
        returnButton = binding.returnButton
        tweetButton02 = binding.tweetButton02
        scoreTextView = binding.scoreTextView
        showExplainButton = binding.showExplainButton
        tweetImageButton1 = binding.tweetImageButton1
        tweetImageButton2 = binding.tweetImageButton2
        oneMoreButton = binding.oneMoreButton
        resultTableViewEditButton = binding.resultTableViewEditButton
        mistakenArrayListButton = binding.mistakenArrayListButton

        setContentView(binding.root)

        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editor = prefs.edit()
        // The theme colours are needed this early because they are also passed to every adapter
        // built later in onCreate and in the click handlers.
        setItemColor()

        val isSoundOn = prefs.getBoolean("isSoundOn", false)
        println("QA isSoundOn: $isSoundOn")
        if(isSoundOn) volume00 = 1F else volume00 = 0F
        tabletBool = resources.getBoolean(R.bool.is_tablet) //tablet = true, phone = falseを判別
        println("tabletBool $tabletBool")

        // The string template turns a missing extra into the text "null", so categoryNumberR is
        // never Kotlin null and later keys such as "history$categoryNumberR" are still built.
        categoryNumberR = "${intent.getStringExtra("categoryNumberR")}"
        categoryNumberRM = "${intent.getStringExtra("categoryNumberRM")}"
        totalR = intent.getIntExtra("totalR", 0)
        // Both maps are saved as two parallel lists under "<name>keys" and "<name>values" and are
        // rebuilt here by position.
        maruBatuMap = loadMapFromLists("maruBatuMap")
        yourAnswerMap = loadMapFromLists("yourAnswerMap")

        listNumber = intent.getIntExtra("listNumber", 0)
        // These puts stay pending until the history apply below or a later commit; a retry in
        // oneMoreSameQuestion overwrites isOneMore and fromPageCount in the same editor.
        editor.putInt("listNumber", listNumber)
        editor.putBoolean("isOneMore", false)
        editor.putInt("fromPageCount", -1)

        // listNumber 99 maps to "myListArray99"; any other number is prefixed with "0", so 3 gives
        // "myListArray03".
        myListArray01forKey = if (listNumber == 99) {
            "myListArray99"
        } else {
            "myListArray0$listNumber"
        }
        println("ResultActivity listNumber :$listNumber")
        println("myListArray01forKey :$myListArray01forKey")
        myListArray01 = loadMutableList(this, myListArray01forKey)
        println("myListArray01: $myListArray01")
        tweetImageButton1.text = "画像付き"
        tweetImageButton2.text = "画像なし"
        // "testListArray" holds the keys of the questions in the order they were asked; its size
        // is the question count that all scoring divides by.
        csvArrayListR = loadMutableList(this, "testListArray") //ResultView用リスト
        questionCountR = csvArrayListR.size //正解＋不正解＋パス
        println("ResultActivity load testListArray.size: ${csvArrayListR.size}, $csvArrayListR")
        val loadQue = LoadQuestion()
        // Only the duration is logged; the call itself fills csvArrayListTest from the question
        // data in test order.
        val time = measureTimeMillis {
            loadTestList(this, loadQue)
        }
        println("measureTimeMillis( test 3) $time")
        loadQue.filterStringList(categoryNumberR, myListArray01) //マイリストチェック後
        correctCount = 0
        correctAfterPassCount = 0
        mistakenArray = mutableListOf()
        // Only "correct2" counts as correct. A question answered correctly after a pass or a miss
        // ("correct2m", "correct2w") is counted separately and, like "mistake2" and "noAnswer01",
        // goes into the retry list. Any other code is ignored in both places.
        maruBatuMap.forEach { (t, u) ->
            when(u){
                "correct2" -> { correctCount++ }
                "correct2m" -> {
                    correctAfterPassCount++
                    mistakenArray.add(t + "Jan")
                }
                "correct2w" -> {
                    correctAfterPassCount++
                    mistakenArray.add(t + "Jan")
                }
                "mistake2" -> { mistakenArray.add(t + "Jan") }
                "noAnswer01" -> { mistakenArray.add(t + "Jan") }
                else -> { }
            }
        }
        val categoryA = Category()
        val parentCategoryListString = categoryA.getParentCategoryString(listNumber)
        val questionList01 = loadQue.loadQues(parentCategoryListString) //全問
        // Sums the stored per-question ratings over every question in the parent category, not
        // only this run. The total then overwrites the category's rating key; a list over all
        // groups (listNumber 99) has no key of its own and leaves the groups' keys alone.
        questionList01.forEach {
            addedRating += prefs.getInt("${it[0]}Rating", 0) //個別問題のrating
        }
        // Category builds the rating key from listNumber; it is written only for lists 1 to 4, so
        // lists such as 0 or 5 keep their stored total.
        val addedRatingforKey = categoryA.getAddedRatingforKeyString(listNumber)
        println("addedRatingforKey ResultActivity, $addedRatingforKey $addedRating")
        if (listNumber in 1..4) editor.putInt(addedRatingforKey, addedRating) //正解ポイント上書き
        categoryName = categoryA.getCategoryName(categoryNumberR) //科目名取得　category," "subject
        println("RA categoryNumber $categoryNumberR $categoryNumberRM")
        val categoryNameRM = categoryA.getCategoryName(categoryNumberRM) //記録用カテゴリー名取得　category," "subject
        // The percentage is cut down to a whole number, not rounded: with 7 of 9 correct, 7000.0 /
        // 9 / 10 is 77.77, toInt gives 77, times 10 is 770, and 770 / 10.0 shows as 77.0. No
        // correct answers skips the division and gives 0.0.
        val score = if (correctCount == 0) {
            0.0
        } else {
            ((((correctCount * 1000.0) / questionCountR / 10).toInt() * 10) / 10.0)
        }
        //履歴保存
        val elapseTime = prefs.getLong("elapsedTime", 0) //時間
        println("ResultActivity elapsedTime: $elapseTime")
        // elapsedTime is stored in milliseconds; integer division drops the remainder, so 65999 ms
        // becomes 65 seconds.
        val elapseTime2 = elapseTime / 1000 //秒
        println("ResultActivity elapsedTime2: $elapseTime2")
        val todaysDataFunction = TodaysDataFunction()
        // The call records today's time and first-try correct count and returns three display
        // strings, unpacked here by position.
        val (useTimeText, todaysDataText, testCountWeek) =
            todaysDataFunction.saveAndGetTodaysDataStringArray(elapseTime2, correctCount, false, applicationContext)

        // trimMargin strips everything up to and including each leading "|", so the indented
        // source lines become flush-left text lines.
        shareString = """
        |「$categoryNameRM $categoryName 」
        |正解 ${correctCount}問/${questionCountR}問  正解率${score}％
        |$useTimeText
        """.trimMargin()
        shareString += messageString(this)
        shareString +=
            """
        |$todaysDataText
        |$testCountWeek
        |正解ポイントが”$addedRating”になりました。
        """.trimMargin()

        scoreTextView.text = shareString
        // The time of this run is saved for the category only when more than 3 questions were
        // asked; this apply also saves every put still pending from above, such as listNumber and
        // the rating total.
        if(questionCountR > 3){ //ポンバツ履歴対策テスト数は４以上
            val historyNow = Date().time //ミリ秒
            editor.putLong("history$categoryNumberR", historyNow)
            editor.apply()
            println("questionCountR: $questionCountR historyNow $historyNow history$categoryNumberR")
            println("Date().time: ${Date().time}")
            println("Date(1970).time: ${Date(19700101000000000L).time}")
        }
        setSoundPool()

        //リターンボタン
        returnButton.setOnClickListener {
            println("returnButton.setOnClickListener")
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1F)
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 410)
        }
        oneMoreButton.setOnClickListener {
            oneMoreTestAlertDialog()
        }
        tweetButton02.setOnClickListener {
            share(shareString)
        }

        //解説表示非表示
        //showExplainCount はadapterに渡す
        showExplainButton.setOnClickListener {
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1F)
            if(showExplainCount == 0){
                showExplainCount = 1
                showExplainButton.text = "解説非表示"
            } else {
                showExplainCount = 0
                showExplainButton.text = "解説💡"
            }
            recyclerView.adapter = KagakuResultAdapter(csvArrayListTest, maruBatuMap, yourAnswerMap,
                myListArray01, prefs, myListArray01forKey, showExplainCount, audioPlayerInstance16settei,
                soundPool, volume00, this, cellBackgroundColor, textColor)
            println("showExplainButton.setOnClickListener")
        }
        //間違い問題の上へ
        mistakenArrayListButton.setOnClickListener {
            // The current ordering decides the action: 0 means rows are in test order, so wrong
            // answers are moved up; otherwise test order is restored. The flag is flipped
            // afterwards so it matches the new ordering.
            if(mistakenArrayListCount == 0){
                makeMistakenArrayList()
            } else {
                resetArrayList()
            }
            mistakenArrayListCount = mistakenArraySelect(this)
            editor.putInt("mistakenArrayListCount", mistakenArrayListCount)
            // commit writes the ordering at once, so reopening the result screen restores it
            // through the check below.
            editor.commit()
            mistakenArrayListButtonTitle()
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1F)
            recyclerView.adapter = KagakuResultAdapter(csvArrayListTest, maruBatuMap, yourAnswerMap,
                myListArray01, prefs, myListArray01forKey, showExplainCount, audioPlayerInstance16settei,
                soundPool, volume00, this, cellBackgroundColor, textColor)
            println("showExplainButton.setOnClickListener")

        }
        // Adds the spacer row before the saved ordering is applied; both branches below call
        // addArrayItem too, and its contains check keeps the spacer from being added twice.
        addArrayItem()
        mistakenArrayListCount = prefs.getInt("mistakenArrayListCount", 0)
        if(mistakenArrayListCount == 1){
            makeMistakenArrayList()
        } else {
            resetArrayList()
        }
        mistakenArrayListButtonTitle()
        // recyclerView is assigned only here, after the click handlers are set; the handlers use
        // it only on a click, which comes after onCreate has finished.
        recyclerView = findViewById(R.id.kagaku_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this) // recylcerviewに対して使い方を指定、レイアウトの選択　一覧
        recyclerView.adapter = KagakuResultAdapter(
            csvArrayListTest, maruBatuMap, yourAnswerMap,
            myListArray01, prefs, myListArray01forKey,
            showExplainCount, audioPlayerInstance16settei,
            soundPool, volume00, this, cellBackgroundColor, textColor
        )
        // The count includes the spacer row, so the list gets room for one row more than the
        // number of questions.
        totalCount = csvArrayListTest.size
        val heightA = scoreTextView.layoutParams.height //dp
        println("scoreTextView.layoutParams.height: ${scoreTextView.layoutParams.height}")
        val landBool = resources.getBoolean(R.bool.is_land)
        // Each row gets a fixed pixel height scaled from the score view's layout height, using
        // integer math. With heightA 150, a phone in portrait gets 150 * 300 / 150 + 21 = 321 and
        // in landscape 150 * 250 / 150 + 2 = 252; a tablet with 180 gets 180 * 350 / 180 + 2 =
        // 352.
        val adapterHeight = if (tabletBool) { //タブレット
            heightA * 350 / 180 + 2
        } else if(!landBool){ //スマホ縦
            heightA * 300 / 150 + 21
        } else { //ランド
            heightA * 250 / 150 + 2
        }
        println("recyclerView.layoutParams.height Before: ${recyclerView.layoutParams.height}")
        val heightC = resultTableViewEditButton.layoutParams.height
        // The RecyclerView is made tall enough for every row, for example 11 rows * 321 = 3531, so
        // all rows are laid out at once inside the screen's outer layout.
        recyclerView.layoutParams.height = totalCount * adapterHeight
        println("totalCount1: $totalCount ${csvArrayListTest.size}")
        println("adapterHeight: $adapterHeight, heightA, heightA, heightC, $heightC")
        println("recyclerView.layoutParams.height After: ${recyclerView.layoutParams.height}")
        recyclerView.isFocusable = false

    }

    //以下Activity独自関数

    private fun loadMutableList(context: ResultActivity, key2: String): MutableList<String> {
        // Values are stored as one string, with each element preceded by "/@/"; the regex also
        // takes up spaces around a separator.
        val stringItem = loadMutableListPrefsString(context, key2)
        println("stringItem : $stringItem") //中身ないと""だった
        // "/@/a/@/b" splits into "", "a" and "b"; remove("") drops only the first empty entry,
        // which is the one the leading separator makes. A missing key reads as "" and gives an
        // empty list.
        return if (stringItem!="") {
            println("fun loadMutableList() true")
            stringItem.split("""[\s]*/@/[\s]*""".toRegex())
                .toMutableList().apply { remove("") }
        } else { //stringItemが空
            println("fun loadMutableList() false")
            mutableListOf()
        }
    }

    private fun loadMutableListPrefsString(context: ResultActivity, key2: String): String {
        // The "" default covers a missing key, and the null check covers a key stored as null, so
        // callers get "" in both cases.
        return if(context.prefs.getString(key2, "") != null){
            context.prefs.getString(key2, "").toString()
        } else {
            ""
        }
    }

    private fun loadTestList(context: ResultActivity, loadQue: LoadQuestion) {
        // The rows come back in the order of csvArrayListR and are copied into mutable lists, so
        // later reordering and the spacer row can change them.
        context.csvArrayListTest = loadQue.loadTestListQuestion(context.categoryNumberR, context.csvArrayListR).map { it.toMutableList() }.toMutableList()
    }

    private fun loadArrayList(key:String): ArrayList<String> { //未使用
        val stringItem = loadArrayListPrefsString(this, key)
        val resultList = ArrayList<String>()
        if(stringItem!=""){
            val stringList =
                stringItem.split("""[\s]*/@/[\s]*""".toRegex()) //reg /@/でリストにする
                    .toMutableList()
            resultList.addAll(stringList)
            resultList.remove("") //ここでnulsが含まれていて削除
        }
        return resultList
    }

    private fun loadArrayListPrefsString(context: ResultActivity, key: String): String {
        return if(context.prefs.getString(key, "") != null){
            context.prefs.getString(key, "").toString()
        } else {
            ""
        }
    }

    /**
     * Keys and values are paired by index, so the two saved lists must line up; a key that appears
     * twice keeps the value of its last position. With nothing saved, both lists are empty and the
     * map is empty.
     */
    private fun loadMapFromLists(key: String): Map<String, String> {
        val resultMap = mutableMapOf<String, String>()
        val keyList: List<String> = loadList("${key}keys") //keys
        val valueList: List<String> = loadList("${key}values") //values
        if (keyList.size != valueList.size) {
            println("loadMapFromLists( $key ) 配列の数が異なるErrorです。")
        }
        for (i in keyList.indices) {
            resultMap[keyList[i]] = valueList[i]
        }
        println("loadMapFromLists, $resultMap")
        return resultMap
    }

    /**
     * Same "/@/" format as loadMutableList, but the result is returned as a read-only copy.
     */
    private fun loadList(key:String): List<String> {
        val stringItem = loadListPrefsString(this, key)
        val resultList = mutableListOf<String>()
        if (stringItem != ""){
            resultList.addAll(stringItem.split("""[\s]*/@/[\s]*""".toRegex()))
            resultList.remove("") //空文字を除く
        }
        return resultList.toList()
    }

    private fun loadListPrefsString(context: ResultActivity, key: String): String {
        return if(context.prefs.getString(key, "") != null){
            context.prefs.getString(key, "").toString()
        } else {
            ""
        }
    }

    private fun saveArrayList(key: String, arrayList: ArrayList<String>) {
        val mutableList = arrayList.toMutableList()
        println("mutableList.size 0: ${mutableList.size}")
        var string2 = ""
        mutableList.forEach {
            string2 += "/@/$it"
        }
        println(string2)
        editor.putString(key, string2)
        editor.commit()
    }

    private fun makeMistakenArrayList() { //テストリスト作成
        // Starting from a fresh test-order list (spacer included) makes the result the same
        // whichever ordering was on screen.
        resetArrayList()
        //以下、元テストリストに辞書の内容を書き込み、もう一度テストの先頭へリセット
        //maruBatuMap = map<Q, correct2.m.w or moved change2>
        mistakenArrayList = mutableListOf() //間違い問題*
        correctArrayList = mutableListOf() //正解問題
        // The loop stops at the first row whose key has no entry in maruBatuMap or whose code is
        // not listed below. Rows from that point on, including the spacer added by resetArrayList,
        // are left out of both buckets.
        for(questionList in csvArrayListTest){
            val result = maruBatuMap[questionList[0]] ?: break
            when(result){
                "correct2m","correct2w","mistake2","noAnswer01" -> {
                    mistakenArrayList.add(questionList)
                }
                "correct2","noAnswer01s" -> {
                    correctArrayList.add(questionList)
                }
                "noAnswer02" -> {
                    // A "noAnswer02" row is kept only if its column 1 is not "--"; otherwise it is
                    // left out of both buckets and disappears from the reordered list.
                    if(questionList[1] != "--") correctArrayList.add(questionList) //answer 01
                }
                else -> { //moved   error
                    break
                } }
        } //全問の正否を反映
        // Example: Q1 "correct2", Q2 "mistake2", Q3 "correct2w" gives Q2, Q3, Q1, and addArrayItem
        // then appends the spacer row again.
        csvArrayListTest = mistakenArrayList
        csvArrayListTest.addAll(correctArrayList)
        addArrayItem()
        println("csvArrayListTest2 $csvArrayListTest")
    }

    private fun resetArrayList() { //出題順に戻す
        // Rebuilds rows from the saved question order, which undoes any wrong-first reordering;
        // addArrayItem then puts the spacer row back.
        csvArrayListTest = LoadQuestion().loadTestListQuestion(categoryNumberR, csvArrayListR).map { it.toMutableList() }.toMutableList()
        addArrayItem()
    }

    private fun mistakenArraySelect(context:ResultActivity): Int { //間違い問題リストを上に持ってくる = 1
        // Flips the ordering flag: 0 becomes 1, and any other value becomes 0.
        return if (context.mistakenArrayListCount == 0) 1 else 0
    }

    private fun setItemColor() { //テーマカラー設定
        // "tapColorCount" picks one of five themes; any other value falls to the else branch,
        // which uses the same colours as theme 0.
        when(prefs.getInt("tapColorCount", 0)){
            0 -> {
                labelBackgroundColor = Color.parseColor("#E9F4FF") //LabeltextView
                cellBackgroundColor = Color.parseColor("#C1E1FF") //LabeltextView
                contentBackgroundColor = Color.parseColor("#E9F4FF") //explainScrollView
                textColor = Color.parseColor("black")
                buttonTintColor = Color.parseColor("blue")
                viewBackgroundColor = Color.parseColor("#C1E1FF")
                toolBarBackgroundColor = Color.parseColor("white")
                toolBarItemTintColor = Color.parseColor("blue")
                statusBarColor = Color.parseColor("#8ac2ff")
            }
            1 -> {
                labelBackgroundColor = Color.parseColor("#E9F4FF") //LabeltextView
                cellBackgroundColor = Color.parseColor("#C1E1FF") //LabeltextView
                contentBackgroundColor = Color.parseColor("#8095AA") //explainScrollView
                textColor = Color.parseColor("black")
                buttonTintColor = Color.parseColor("#011279")
                viewBackgroundColor = Color.parseColor("#C1E1FF")
                toolBarBackgroundColor = Color.parseColor("white")
                toolBarItemTintColor = Color.parseColor("#011279")
                statusBarColor = Color.parseColor("#8ac2ff")
            }
            2 -> {
                labelBackgroundColor = Color.parseColor("#FBE0E1") //LabeltextView
                cellBackgroundColor = Color.parseColor("#FFCACA") //LabeltextView
                contentBackgroundColor = Color.parseColor("#FFE5E5") //explainScrollView
                textColor = Color.parseColor("black")
                buttonTintColor = Color.parseColor("#D84B72")
                viewBackgroundColor = Color.parseColor("#FFCACA")
                toolBarBackgroundColor = Color.parseColor("white")
                toolBarItemTintColor = Color.parseColor("#D84B72")
                statusBarColor = Color.parseColor("#ffb0b0")
            }
            3 -> {
                labelBackgroundColor = Color.parseColor("#F6FFF2") //LabeltextView
                cellBackgroundColor = Color.parseColor("#ADEAA9") //LabeltextView
                contentBackgroundColor = Color.parseColor("#92A67A") //explainScrollView
                textColor = Color.parseColor("black")
                buttonTintColor = Color.parseColor("#07430B")
                viewBackgroundColor = Color.parseColor("#ADEAA9")
                toolBarBackgroundColor = Color.parseColor("white")
                toolBarItemTintColor = Color.parseColor("#07430B")
                statusBarColor = Color.parseColor("#0a6912")
            }
            4->{
                labelBackgroundColor = Color.parseColor("#15202B") //LabeltextView
                cellBackgroundColor = Color.parseColor("#15202B") //LabeltextView
                contentBackgroundColor = Color.parseColor("white") //explainScrollView
                textColor = Color.parseColor("white")
                buttonTintColor = Color.parseColor("white")
                viewBackgroundColor = Color.parseColor("#15202B")
                toolBarBackgroundColor = Color.parseColor("white")
                toolBarItemTintColor = Color.parseColor("#15202B")
                statusBarColor = Color.parseColor("#15202B")
            }
            else -> {
                labelBackgroundColor = Color.parseColor("#E9F4FF") //LabeltextView
                cellBackgroundColor = Color.parseColor("#C1E1FF") //LabeltextView
                contentBackgroundColor = Color.parseColor("#E9F4FF") //explainScrollView
                textColor = Color.parseColor("black")
                buttonTintColor = Color.parseColor("blue")
                viewBackgroundColor = Color.parseColor("#C1E1FF")
                toolBarBackgroundColor = Color.parseColor("white")
                toolBarItemTintColor = Color.parseColor("blue")
                statusBarColor = Color.parseColor("#8ac2ff")
            }
        }

        // Setting the status bar colour takes effect only with this window flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        scoreTextView.setBackgroundColor(cellBackgroundColor)
        showExplainButton.setBackgroundColor(cellBackgroundColor)
        mistakenArrayListButton.setBackgroundColor(cellBackgroundColor)
        scoreTextView.setTextColor(textColor)
        showExplainButton.setTextColor(textColor)
        mistakenArrayListButton.setTextColor(textColor)
        returnButton.setBackgroundColor(toolBarBackgroundColor)
        oneMoreButton.setBackgroundColor(toolBarBackgroundColor)
        returnButton.setTextColor(toolBarItemTintColor)
        oneMoreButton.setTextColor(toolBarItemTintColor)
        tweetButton02.setBackgroundColor(toolBarBackgroundColor)
        tweetButton02.setColorFilter(toolBarItemTintColor)
    }

    private fun setSoundPool(){
        // onResume calls this again after onCreate already built a pool, so the old pool is
        // released before a new one replaces it.
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        // load returns a sample ID at once but decodes in the background, so a sound played before
        // its load finishes may be silent; the listener here only logs the load status.
        soundPool = SoundPool.Builder().setAudioAttributes(audioAttributes)
            .setMaxStreams(256)//同時発音数は256に。
            .build()
        audioPlayerInstance25seikai = soundPool.load(this, R.raw.button25seikai, 1)
        audioPlayerInstance63miss = soundPool.load(this, R.raw.button63miss, 1)
        audioPlayerInstance28tochuEnd = soundPool.load(this, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd = soundPool.load(this, R.raw.button42testend, 1)
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance70choice = soundPool.load(this, R.raw.button70choice, 1)
        audioPlayerInstance14save = soundPool.load(this, R.raw.button14save, 1)
        audioPlayerInstance10addTo = soundPool.load(this, R.raw.button10addto, 1)
        audioPlayerInstance61organTweet = soundPool.load(this, R.raw.button61organtweet, 1)
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            println("soundPool debug sampleId=$sampleId, status=$status")
        }
        // Volume is read from preferences again, so a sound setting changed while this screen was
        // paused applies after onResume.
        val isSoundOn = prefs.getBoolean("isSoundOn", false)
        println("QA isSoundOn: $isSoundOn")
        if(isSoundOn) volume00 = 1F else volume00 = 0F
        println("QA volume00 "+volume00)
    }

    override fun onResume() {
        super.onResume()
        setSoundPool()
        (recyclerView.adapter as KagakuResultAdapter).soundPool = soundPool
    }

    override fun onPause() {
        super.onPause()
        // The pool is released on every pause, which is why onResume must rebuild it and why the
        // delayed actions in the click handlers are kept short.
        soundPool.release()
        // commit saves any pending puts, such as the ones from onCreate when 3 or fewer questions
        // were asked and no apply ran.
        editor.commit()
    }

    private fun addArrayItem(){
        // textView(or) 空のデータをcsvArrayListTestに追加
        val titleList = mutableListOf("", "予備スペースです", "", "", "", "", "") //これが入っているか
        // contains compares rows by content, so an equal spacer row anywhere in the list counts as
        // present and no second one is appended.
        val isContained = csvArrayListTest.contains(titleList)
        if(!isContained){ //中身がなければ
            // The spacer has seven columns like a question row, with its text in column 1 and ""
            // in column 0.
            val listItem = mutableListOf("", "予備スペースです", "", "", "", "", "") //予備のボタンリスト。。これはテストリストへ区分用空スペース入れ TextView
            csvArrayListTest.add(listItem)
            println("通過1")
        }
    }

    private fun mistakenArrayListButtonTitle(){ //ボタンタイトル
        // The label names the action the next tap will perform: 0 offers moving wrong answers up,
        // and 1 offers returning to test order.
        if(mistakenArrayListCount == 0){
            mistakenArrayListButton.text = "✏️誤答を上へ"
        } else {
            mistakenArrayListButton.text = "📝出題順へ"
        }
    }

    private fun oneMoreTestAlertDialog() {
        // The first count is the retry list built in onCreate, and the second is the number of
        // questions in this test.
        val items = arrayOf<CharSequence>(
            "● 不正解とPASSのみ: ${mistakenArray.size}問",
            "● 同じ問題: ${csvArrayListR.size}問",
            "● はじめから")
        AlertDialog.Builder(this)
            .setTitle("もう一度")
            .setItems(items) { dialog, number ->
                when (number) {
                    0 -> {
                        oneMoreSameQuestion("mistaken")
                    }
                    1 -> {
                        oneMoreSameQuestion("same")
                    }
                    2 -> {
                        oneMoreSameQuestion("restart")
                    }
                }
            }
            .show()
    }

    private fun oneMoreSameQuestion(string: String) {
        when(string){
            "mistaken" -> {
                // Replaces the saved test list with only the keys from mistakenArray; "same" keeps
                // the saved list as it is, and "restart" deletes it.
                saveTestListArray(mistakenArray)
            }
            "same" -> {
                setArray = mutableListOf() //全問
            }
            "restart" -> {
                setArray = mutableListOf() //全問
                editor.remove("testListArray")
            }
            else -> { //同じ問題
                setArray = mutableListOf() //全問
            }
        }

        // These replace the false and -1 that onCreate stored for the same keys, and commit writes
        // them before finish so they are saved before the next screen can read them.
        editor.putInt("fromPageCount", 0)
        editor.putBoolean("isOneMore", true)
        editor.commit()
        finish()
    }

    private fun saveTestListArray(mistakenArray: MutableList<String>) {
        // Each key is written with a leading "/@/", so ["1Jan", "5Jan"] becomes "/@/1Jan/@/5Jan",
        // the format loadMutableList splits back into a list.
        var string2 = ""
        mistakenArray.forEach {
            string2 += """/@/$it"""
        }
        println(string2)
        editor.putString("testListArray", string2)
        editor.commit()
    }

    private fun messageString(context:ResultActivity): String {
        // Tests of 3 or fewer questions always get the default text; with 10 questions and 9
        // first-try correct answers misC is 1 and the "almost perfect" text is used, and 2 or more
        // misses keep the default.
        var messageStr = "\n★Good try!★\n"
        if(context.questionCountR > 3){
            // misC is the number of questions not answered correctly at the first try. The count
            // is checked only when there are more than 3 questions.
            val misC = context.questionCountR - context.correctCount
            when (misC) {
                0 -> { //ミス　for Kagaku Y
                    messageStr = "\n🎊🎊 全問正解 🎊🎊\n"
                }
                1 -> {
                    messageStr = "\n👏ほとんど完璧♪👏\n"
                }
            }

        }
        return messageStr
    }

    private fun share(text: String) {
        val categoryA = Category()
        val urlYtest = categoryA.appUrlString
        val appName = categoryA.appName
        // 以下、Twitter
        var shareBody = text.replace("""
            ※途中終了時の成績は保存していません。
        """.trimIndent(), "")
        // "%23" is the URL-encoded "#", so both words become hashtags once the tweet URL is
        // decoded.
        shareBody = "$shareBody\n%23$appName %23kagaku_y_test\n$urlYtest"
        println(shareBody)
        val postUrl = "https://twitter.com/intent/tweet?text=" + shareBody
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(postUrl))
        // The sound starts first and the browser opens 300 ms later, so the choice sound can begin
        // before this screen is paused and the pool released.
        soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00, 0, 0, 1F)
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(intent)
        }, 300)
    }
}
