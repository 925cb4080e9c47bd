package cynozo.mukikagaku001.practiceTest

import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion

class QuestionActivity : AppCompatActivity() {

    lateinit var binding: ActivityQuestionBinding

    // 回答状態
    private var ratingCountM = 0
    private var ratingCountQ = 0
    private var questionCountQ = 0
    private var isAutoNext = false
    private var previousCount = 0
    private var isAutoNextCorrect = false
    private var correctAfterPassCount = 0
    private var isContinue = false

    // SoundPool
    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance63miss = 0
    private var isSoundOn = false

    // SharedPreferences
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    private val handler = Handler(Looper.getMainLooper())

    private var csvArrayQQR = mutableListOf<MutableList<String>>() // 全問題データを格納するためのリスト
    var questionArray = mutableListOf<String>()
    var maruBatuMap = mutableMapOf<String, String>()

    private var questionCountPick = 0
    private var categoryNumberQ = ""
    var listNumber = 0
    private var firstTapCount = 0
    private var startTime: Long = 0



    private var testListArray = mutableListOf<String>()

    private var maxCountQ = 0 // 全問題数

    private var isShuffle = false
    private var isMistaken = false

    private var tapCount = 0
    var tapCoverCount = 0

    private var tapColorCount = 0



    private var correctAnswerCount = 0

    private var mistakenAnswerCount = 0

    private var total = 0

    private var testFinishBoolean = true

    private var intentSwitch = true

    private var yourAnswerMap = mutableMapOf<String, String>()
    private var yourAnswer = ""

    private var buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
    private var buttonAfterStyle = R.drawable.button_ques_after_answer0_style
    private var buttonDefaultTextColor = Color.parseColor("black")
    private var buttonTappedTextColorCorrect = Color.parseColor("magenta")
    private var buttonTappedTextColorMistaken = Color.parseColor("lightgray")
    private var optionCoverStyle = R.drawable.option_cover_color_0
    private var textSize2 = 20f

    private var explainButtonExplainBoolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)


        // SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(/* context = */ applicationContext)
        editor = prefs.edit()

        // 選択肢ボタンを一時無効化（0.5秒）
        binding.answer1Button.isEnabled = false
        binding.answer2Button.isEnabled = false
        binding.answer3Button.isEnabled = false
        binding.answer4Button.isEnabled = false
        // Taps made in the first 0.5 s after creation are ignored.
        handler.postDelayed({
            binding.answer1Button.isEnabled = true
            binding.answer2Button.isEnabled = true
            binding.answer3Button.isEnabled = true
            binding.answer4Button.isEnabled = true
        }, 500)

        startTime = System.currentTimeMillis()
        println("startTime $startTime")
        isShuffle = prefs.getBoolean("isShuffle", false)
        isContinue = prefs.getBoolean("isContinue", false)
        categoryNumberQ = intent.getStringExtra("categoryNumberQ") ?: ""
        categoryNumberRM = intent.getStringExtra("categoryNumberRM") ?: ""
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        isAutoNextSelect()

        // バイブ
        val isHapticFeedbackOn = prefs.getBoolean("isHapticFeedbackOn", true)
        binding.layout.isHapticFeedbackEnabled = isHapticFeedbackOn

        // リスト指定時
        listNumber = intent.getIntExtra("listNumber", 0)

        editor.putInt("listNumber", listNumber).apply()
        // Only 99 skips the "0" prefix. For example, 3 gives "reviewArray03", while 12 gives
        // "reviewArray012".
        reviewArray01forKey = if (listNumber == 99) "reviewArray99"
        else "reviewArray0$listNumber"
        myListArray01forKey = if (listNumber == 99) "myListArray99"
        else "myListArray0$listNumber"
        println("QuestionActivity listNumber :$listNumber")
        println("myListArray01forKey :$myListArray01forKey")

        reviewArray01 = loadMutableList(reviewArray01forKey)
        println("QA reviewArray01: $reviewArray01")
        println("QA reviewArray01.size: ${reviewArray01.size}")

        myListArray01 = loadMutableList(myListArray01forKey)
        println("QA myListArray01: $myListArray01")
        println("QA myListArray01.size: ${myListArray01.size}")

        testListArray = mutableListOf()

        firstTapCount = 0

        colorChange()


        if (isContinue) {
            // The resume position is saved per category, so each category continues from its own
            // index.
            questionCountPick = prefs.getInt("questionCountPick" + categoryNumberQ, 0)

        }
        binding.categoryTitleTextView.text = Category().getCategoryName(categoryNumberQ) + " "
        binding.categoryTitleTextView.alpha = 0.4f

        var loadQuestion = LoadQuestion()

        // もう一度モード（保存済みのテストリストから出題）
        if (prefs.getBoolean("isOneMore", false)) {
            // This removal takes effect only on the editor's next apply or commit.
            editor.remove("isOneMore")
            val list = loadMutableList("testListArray")
            // If the saved test list is empty, the whole category is loaded instead.
            if (list.size == 0) {
                csvArrayQQR = loadQuestion.loadQues(categoryNumberQ)
            } else {
                csvArrayQQR = loadQuestion.loadTestListQuestion("", list)
            }

        } else {
            csvArrayQQR = loadQuestion.loadQues(categoryNumberQ)


        }

        // A stored value of -1 or less (the default) means every loaded question is used.
        total = prefs.getInt("totalCount", -1)
        if (total < 0) {
            total = csvArrayQQR.size
        }


        if (isShuffle) {

            reviewListOrder(this)

            // プライオリティリストがあれば、csvArrayQQRから削除し、末尾に加える。
            maxCountQ = csvArrayQQR.size
            //ランダム
            csvArrayQQR = questionShuffle(csvArrayQQR)
            //復習とか
            val preList = loadMutableList("preListArray")
            if (preList.size != 0) {
                val modifiedCSV = mutableListOf<MutableList<String>>()
                csvArrayQQR.addAll(modifiedCSV)
                // Walk backwards so removeAt(i) never shifts a row that is still to be checked.
                // The size guard is needed because one row can match several ids; after a removal,
                // index i may be past the end. "Jan" is stripped from each saved id before it is
                // compared with the contentID in column 0.
                for (i in csvArrayQQR.size - 1 downTo 0) { // 逆順ループ
                    for (id in preList) {
                        val pureId = id.replace("Jan", "")
                        if (csvArrayQQR.size > i && csvArrayQQR[i][0] == pureId) {
                            modifiedCSV.add(csvArrayQQR[i])
                            csvArrayQQR.removeAt(i)
                        }
                    }
                }
                // Modified CSVをもとのCSVの末尾に追加
                csvArrayQQR.addAll(modifiedCSV)
            }

            // Repeat the whole list until it covers the count still needed. For example, 30 rows
            // and a total of 100 grow to 60, then 120, and the next loop trims them to 100.
            // questionCountQ is still 0 here, because it is only set from the test list later.
            while (csvArrayQQR.size < total - questionCountQ) {
                csvArrayQQR.addAll(csvArrayQQR)
            }
            while (csvArrayQQR.size > total) {
                csvArrayQQR.removeLast()
            }
        }

        // Recomputed after padding and trimming so the index below wraps on the final size.
        maxCountQ = csvArrayQQR.size
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        resetCoverLabel()




        // questionCountPick は単なるインデックスとして使用されている
        questionArray = csvArrayQQR[questionCountPick % maxCountQ]


        // questionArrayの要素は以下の通り
        // [0] contentID 000
        // [1] question 問題
        // [2] answer1 選択肢１（正解）
        // [3] answer2 選択肢２
        // [4] answer3 選択肢３
        // [5] answer4 選択肢４

        // 7番目の要素が無ければ、問題文と答えから作って追加する
        if (questionArray.size < 7) {
            questionArray.add(questionArray[1] + "\n\n答え\n" + questionArray[2])
        }


        revCountReset()
        myLCountReset()

        //①リストの作成//
        makeTestList()
        questionCountQ = testListArray.size

        // The shown number is the test list size minus previousCount, out of the total.
        var aa = questionCountQ - previousCount
        binding.questionNumberLabel.text = aa.toString() + "/" + total.toString()


        //②決まったリストから問題決定////////////////////////////

        binding.questionTextView.text = (questionArray[1])

        questionTextSize(binding.questionTextView)


        var answerArray = mutableListOf(questionArray[2], questionArray[3], questionArray[4], questionArray[5])
        val array2 = arrayListOf(0, 1, 2, 3)
        val array3 = ArrayList<Int>()


        // Draws without replacement four times, so array3 ends as a random order of 0..3.
        var i = 0
        do {
            val range = array2.size
            val index = (Math.random() * range).toInt()
            array3.add(array2[index])
            array2.removeAt(index)
            i++
        } while (i <= 3)

        // クイズの正誤判定用 answerArray[0]が正解なので、array3の中で0が入った位置が正解ボタンのindex

        for (i in 0..3) {
            if (array3[i] == 0) {
                correctAnswer = i
            }
        }

        println("correctAnswer: $correctAnswer")
        println("answerArray: $answerArray")

        binding.answer1Button.text = answerArray[array3[0]]
        binding.answer2Button.text = answerArray[array3[1]]
        binding.answer3Button.text = answerArray[array3[2]]
        binding.answer4Button.text = answerArray[array3[3]]

        //③答え合わせ//////////////////////
        setButtonClickListener()


    }

    private var reviewArray01 = mutableListOf<String>()
    private var myListArray01 = mutableListOf<String>()
    private var categoryNumberRM = ""

    private var volume00 = 1.0f


    var reviewArray01forKey = ""
    var myListArray01forKey = ""
    val adjustX = 250f
    val adjustY = 250f


    private var correctAnswer = 0

}
