/*
 * Runs a four-choice practice quiz. onCreate loads question rows through LoadQuestion, may reorder
 * them by stored per-question counts and shuffle them, then shows one row at a time with its four
 * choices on the buttons in random order. Each row holds the id at index 0, the question at 1, the
 * correct choice at 2, the other choices at 3 to 5, and at 6 an explanation that is built from 1
 * and 2 when missing. Answer taps, the pass button, nextQuestion and previousQuestion move
 * questionCountPick through csvArrayQQR, and tapCount decides whether a tap grades the question or
 * advances. Results, review and my-list entries and the shown-id list are kept in the default
 * SharedPreferences as strings joined with "/@/", and the end of the test or the end button starts
 * ResultActivity once.
 */
package cynozo.mukikagaku001.practiceTest

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.measuredLineCount
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.menu.settings.SettingsActivity

class QuestionActivity : AppCompatActivity() {

    /**
     * Set first in onCreate; every view access in the class goes through it.
     */
    lateinit var binding: ActivityQuestionBinding

    // 回答状態
    private var ratingCountM = 0
    /**
     * Working copies of the per-question "Rating" and "Mistaken" counters, read, incremented and
     * written back by ratingCountCorrect and ratingCountMistaken.
     */
    private var ratingCountQ = 0
    /**
     * Number of distinct question ids shown so far (the size of testListArray); with previousCount
     * it gives the progress numerator.
     */
    private var questionCountQ = 0
    private var isAutoNext = false
    /**
     * Steps taken back with previousQuestion. The label shows questionCountQ - previousCount, and
     * nextQuestion spends one step back before showing a new id.
     */
    private var previousCount = 0
    private var isAutoNextCorrect = false
    /**
     * Correct answers on questions already tagged as passed or missed; shown in parentheses after
     * the plain correct count.
     */
    private var correctAfterPassCount = 0
    /**
     * When true, onCreate starts from the questionCountPick saved for this category instead of 0.
     */
    private var isContinue = false

    // SoundPool
    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Sample ids returned by SoundPool.load in setSoundPool; each reload replaces them.
     */
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance63miss = 0
    private var isSoundOn = false

    // SharedPreferences
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Main-looper handler for the 500 ms button enable and the 700 ms auto-next; nextQuestion and
     * previousQuestion remove everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Rows in play order. The current row is always csvArrayQQR[questionCountPick % maxCountQ].
     */
    private var csvArrayQQR = mutableListOf<MutableList<String>>() // 全問題データを格納するためのリスト
    /**
     * Refers to the same list object as the row in csvArrayQQR, so the explanation appended at
     * index 6 stays with that row for later visits.
     */
    var questionArray = mutableListOf<String>()
    /**
     * Question id to result tag, such as "correct2", "mistake2" or "noAnswer01"; saved for
     * ResultActivity by saveMapAsList.
     */
    var maruBatuMap = mutableMapOf<String, String>()

    /**
     * Position in csvArrayQQR. It only increases going forward and is reduced modulo maxCountQ at
     * each use; e.g. 12 with 10 rows selects row 2.
     */
    private var questionCountPick = 0
    /**
     * Category id from the intent; also the suffix of the stored "questionCountPick" key, so each
     * category resumes on its own.
     */
    private var categoryNumberQ = ""
    /**
     * Chooses the review and my-list keys: 99 gives "reviewArray99", any other n gives
     * "reviewArray0" + n, e.g. 3 gives "reviewArray03".
     */
    var listNumber = 0
    /**
     * 0 until the first grading tap on the current visit; only that first tap updates the counters
     * and maps.
     */
    private var firstTapCount = 0
    private var startTime: Long = 0



    /**
     * Ids shown this session with "Jan" appended, in first-shown order and without duplicates,
     * kept so by makeTestList.
     */
    private var testListArray = mutableListOf<String>()

    /**
     * Row count after loading and trimming, used as the modulo divisor; at least one row is
     * needed, since % 0 throws ArithmeticException.
     */
    private var maxCountQ = 0 // 全問題数

    private var isShuffle = false
    /**
     * Set by mistakeAction; correctAction reads it to hold back auto-next after a wrong tap when
     * only isAutoNextCorrect is on.
     */
    private var isMistaken = false

    /**
     * 0 while the question is open for answering, 1 once the correct choice is revealed; with 1
     * the next answer or pass tap moves on.
     */
    private var tapCount = 0
    /**
     * Shared by the option cover and the enlarged explanation: 2 means the cover or explanation is
     * up and the next toggle removes it, other values mean the next toggle raises it. Reloaded
     * from prefs before each question.
     */
    var tapCoverCount = 0

    /**
     * Theme index read from prefs; setButtonStyle and colorChange handle 0 to 4 and fall back for
     * other values.
     */
    private var tapColorCount = 0



    private var correctAnswerCount = 0

    /**
     * Counts every wrong tap, not only the first one on a question.
     */
    private var mistakenAnswerCount = 0

    /**
     * Number of questions in this session: the stored "totalCount" capped at the loaded row count.
     */
    private var total = 0

    /**
     * Lets the end-of-test block in nextQuestion run only once.
     */
    private var testFinishBoolean = true

    /**
     * Lets intentResultActivity start ResultActivity only once, even if the end button and the end
     * of the test both reach it.
     */
    private var intentSwitch = true

    /**
     * Question id to the text of the first wrong choice tapped, or "" when the first answer was
     * correct or none was given.
     */
    private var yourAnswerMap = mutableMapOf<String, String>()
    /**
     * Text of the button being graded, kept so firstTapCountMistaken can store it.
     */
    private var yourAnswer = ""

    /**
     * Drawables and colors below are overwritten by setButtonStyle for the chosen theme.
     */
    private var buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
    private var buttonAfterStyle = R.drawable.button_ques_after_answer0_style
    private var buttonDefaultTextColor = Color.parseColor("black")
    private var buttonTappedTextColorCorrect = Color.parseColor("magenta")
    private var buttonTappedTextColorMistaken = Color.parseColor("lightgray")
    private var optionCoverStyle = R.drawable.option_cover_color_0
    private var textSize2 = 20f

    /**
     * True until setExplainButton has shown its hint toast once in this activity instance.
     */
    private var explainButtonExplainBoolean = true

    /**
     * Order matters: prefs come first because almost every later step reads them, then the lists
     * and rows are loaded, total is capped, the rows are reordered when shuffling, and only then
     * is the first row shown and the listeners set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // One editor serves every write in the class, so a value put by one method is written by
        // whichever method next calls apply or commit.
        editor = prefs.edit()

        // 選択肢ボタンを一時無効化（0.5秒）
        binding.answer1Button.isEnabled = false
        binding.answer2Button.isEnabled = false
        binding.answer3Button.isEnabled = false
        binding.answer4Button.isEnabled = false
        // Taps made in the first 0.5 s after creation are ignored. After a rotation
        // onRestoreInstanceState sets each button as it was instead.
        if (savedInstanceState == null) handler.postDelayed({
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
        // Not used here beyond being handed to ResultActivity.
        categoryNumberRM = intent.getStringExtra("categoryNumberRM") ?: ""
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        isAutoNextSelect()

        // バイブ
        val isHapticFeedbackOn = prefs.getBoolean("isHapticFeedbackOn", true)
        binding.layout.isHapticFeedbackEnabled = isHapticFeedbackOn

        // リスト指定時
        listNumber = intent.getIntExtra("listNumber", 0)

        editor.putInt("listNumber", listNumber).apply()
        // Worked example: listNumber 12 gives "reviewArray012" and "myListArray012".
        reviewArray01forKey = if (listNumber == 99) "reviewArray99"
        else "reviewArray0$listNumber"
        myListArray01forKey = if (listNumber == 99) "myListArray99"
        else "myListArray0$listNumber"
        println("QuestionActivity listNumber :$listNumber")
        println("myListArray01forKey :$myListArray01forKey")

        // loadMutableList returns an empty list when the key has never been stored.
        reviewArray01 = loadMutableList(reviewArray01forKey)
        println("QA reviewArray01: $reviewArray01")
        println("QA reviewArray01.size: ${reviewArray01.size}")

        myListArray01 = loadMutableList(myListArray01forKey)
        println("QA myListArray01: $myListArray01")
        println("QA myListArray01.size: ${myListArray01.size}")

        testListArray = mutableListOf()

        firstTapCount = 0

        // Applies the theme before any text colors are set for the first question.
        colorChange()


        if (isContinue) {
            // Restores the index written by saveQuestionCountPick for this category.
            questionCountPick = prefs.getInt("questionCountPick" + categoryNumberQ, 0)

        }
        binding.categoryTitleTextView.text = Category().getCategoryName(categoryNumberQ) + " "
        binding.categoryTitleTextView.alpha = 0.4f

        var loadQuestion = LoadQuestion()

        // もう一度モード（保存済みのテストリストから出題）
        if (prefs.getBoolean("isOneMore", false)) {
            editor.remove("isOneMore")
            val list = loadMutableList("testListArray")
            if (list.size == 0) {
                // Rows are copied into mutable lists so index 6 can be appended to them later.
                csvArrayQQR = loadQuestion.loadQues(categoryNumberQ).map { it.toMutableList() }.toMutableList()
            } else {
                csvArrayQQR = loadQuestion.loadTestListQuestion("", list).map { it.toMutableList() }.toMutableList()
            }

        } else {
            csvArrayQQR = loadQuestion.loadQues(categoryNumberQ).map { it.toMutableList() }.toMutableList()


        }

        // A stored value of -1 or less (the default), or one above the loaded questions, means
        // every loaded question is used.
        total = prefs.getInt("totalCount", -1)
        if (total < 0 || total > csvArrayQQR.size) {
            total = csvArrayQQR.size
        }


        if (isShuffle) {

            // Orders the rows by stored counts and advances the stored "randomInt" used to choose
            // the count.
            onCreateReviewListOrder(this)

            // プライオリティリストがあれば、csvArrayQQRから削除し、末尾に加える。
            maxCountQ = csvArrayQQR.size
            //ランダム
            csvArrayQQR = questionShuffle(csvArrayQQR)
            //復習とか
            val preList = loadMutableList("preListArray")
            // preListArray still holds the ids shown in the previous run here, because
            // makeTestList only rewrites it further down. Matching rows are moved to the end in
            // reverse order: rows [A,B,C,D] with B and D listed give [A,C,D,B]. The size check
            // covers removing the last row, which leaves i equal to the new size.
            if (preList.size != 0) {
                val modifiedCSV = mutableListOf<MutableList<String>>()
                csvArrayQQR.addAll(modifiedCSV)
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

            // Repeat the whole list until it covers the count still needed. total is capped at the
            // row count above and questionCountQ is still 0 here, so this adds nothing; the next
            // loop trims the rows to total.
            while (csvArrayQQR.size < total - questionCountQ) {
                csvArrayQQR.addAll(csvArrayQQR)
            }
            // Keeps the first total rows, so rows moved to the end for having been shown before
            // are dropped first.
            while (csvArrayQQR.size > total) {
                csvArrayQQR.removeLast()
            }
        }

        // Without shuffling no trim happens, so maxCountQ can exceed total; the session still ends
        // after total questions.
        maxCountQ = csvArrayQQR.size
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        // With the cover setting on, this raises the cover and disables the answers for the first
        // question.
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
            // Worked example: question "Q" and answer "A" give "Q\n\n答え\nA" at index 6.
            questionArray.add(questionArray[1] + "\n\n答え\n" + questionArray[2])
        }


        revCountReset()
        myLCountReset()

        //①リストの作成//
        makeTestList()
        // The first id was just added, so this is 1 at the start of a fresh session.
        questionCountQ = testListArray.size

        binding.questionNumberLabel.text = "${questionCountQ - previousCount}/$total"


        //②決まったリストから問題決定////////////////////////////

        binding.questionTextView.text = (questionArray[1])

        questionTextSize(binding.questionTextView)


        var answerArray = mutableListOf(questionArray[2], questionArray[3], questionArray[4], questionArray[5])
        val array2 = arrayListOf(0, 1, 2, 3)
        val array3 = ArrayList<Int>()


        // Draws the four indices without replacement, giving a random permutation; array3[k] is
        // the choice shown on button k.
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

    /**
     * In-memory copies of the stored review and my-list entries; every toggle saves the whole list
     * back.
     */
    private var reviewArray01 = mutableListOf<String>()
    private var myListArray01 = mutableListOf<String>()
    private var categoryNumberRM = ""

    /**
     * 1 or 0 depending on isSoundOn, so soundPlay calls not guarded by isSoundOn are silent when
     * sound is off.
     */
    private var volume00 = 1.0f


    var reviewArray01forKey = ""
    var myListArray01forKey = ""
    /**
     * Passed unchanged to the three flick-check objects built in setButtonClickListener.
     */
    val adjustX = 250f
    val adjustY = 250f


    /**
     * 0-based index of the button holding the correct choice; tapButton compares it with its
     * 1-based button number minus one.
     */
    private var correctAnswer = 0

    /**
     * Sorts csvArrayQQR by a score read from prefs: while the stored "randomInt" is 0 the score is
     * the "Mistaken" count, otherwise it is minus the "Rating" count, so most-missed or
     * least-correct rows come first. randomInt cycles 0, 1, 2, so the mistake order is used one
     * run in three.
     */
    private fun onCreateReviewListOrder(thisActivity: QuestionActivity) {
        thisActivity.run {
            var randomInt = prefs.getInt("randomInt", 0)
            val seikaiPointArray = mutableListOf<Int>()
            // seikaiPointArray の作成
            if (csvArrayQQR.size > 0) {
                repeat(csvArrayQQR.size) {
                    if (csvArrayQQR[it][0] != "") {
                        val correct = prefs.getInt("${csvArrayQQR[it][0]}Rating", 0)
                        val mistaken = prefs.getInt("${csvArrayQQR[it][0]}Mistaken", 0)
                        // Every row's "ConsecutiveRating" key is removed; the commit below writes
                        // these removals.
                        editor.remove("${csvArrayQQR[it][0]}ConsecutiveRating")
                        if (randomInt == 0) {
                            seikaiPointArray.add(mistaken)
                        } else {
                            seikaiPointArray.add(-correct)
                        }
                    }
                }
            }
            // 0 → 1 → 2 → 0 の順に切り替える
            randomInt += 1
            if (randomInt > 2) { randomInt = 0 }
            editor.putInt("randomInt", randomInt)
            editor.commit()
            //          ↓リバースではないが、[2, 1, 3]から[3, 2, 1]の、降順が欲しいから。
            val seikaiPointArrayTemp = seikaiPointArray.sorted().reversed().toMutableList()
            println("seikaiPointArray $seikaiPointArray")

            // Only the outer list is copied; the rows themselves are shared with csvArrayQQR.
            val csvArrayHairetu = csvArrayQQR.toMutableList() // シャローコピー
            val csvArrayHairetuTemp = mutableListOf<MutableList<String>>()
            if (csvArrayQQR.size > 0) {
                repeat(csvArrayQQR.size) {
                    // seikaiPointArray の中で seikaiPointArrayTemp[0] と一致する値を探し、そのインデックスを返す
                    val kekka = seikaiPointArray.indexOf(seikaiPointArrayTemp[0])
                    seikaiPointArrayTemp.removeAt(0)
                    seikaiPointArray.removeAt(kekka)
                    csvArrayHairetuTemp.add(csvArrayHairetu[kekka])
                    csvArrayHairetu.removeAt(kekka)
                }
            }
            csvArrayQQR = csvArrayHairetuTemp
        }
    }

    private fun setButtonClickListener() {
        binding.run {
            questionImageView
                .setBackgroundResource(R.drawable.corner_radius_6_q_image_style)
            questionTextView2
                .setBackgroundResource(R.drawable.corner_radius_6_q_image_style)
            // Each answer button passes its 1-based number to tapButton.
            answer1Button.setOnClickListener {
                tapButton(
                    this@QuestionActivity,
                    answer1Button,
                    1
                )
            }
            answer2Button.setOnClickListener {
                tapButton(
                    this@QuestionActivity,
                    answer2Button,
                    2
                )
            }
            answer3Button.setOnClickListener {
                tapButton(
                    this@QuestionActivity,
                    answer3Button,
                    3
                )
            }
            answer4Button.setOnClickListener {
                tapButton(
                    this@QuestionActivity,
                    answer4Button,
                    4
                )
            }

            // setSoundPool also runs in every onResume; it releases any earlier pool first.
            setSoundPool()

            // A pass reveals the answer without grading it. stopButton disables all buttons;
            // without auto-next restartButton re-enables them, so a second pass tap advances,
            // while with auto-next only the 700 ms callback moves on.
            passButton.setOnClickListener {
                layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                if (prefs.getBoolean("isPassToReviewList", false)) {
                    makeReviewList()
                }
                stopButton()
                if (questionArray.size > 6) {
                    questionTextView.text = questionArray[6]
                }
                questionTextSize(questionTextView)
                passImageView.alpha = 0.4f
                // 0回タップ→1回タップなら
                if (tapCount == 0) {
                    // An unanswered question is tagged "noAnswer01", so a later correct answer to
                    // it counts as correct after a pass.
                    if (maruBatuMap[questionArray[0]] == null) { maruBatuMap[questionArray[0]] = "noAnswer01" }

                    when (correctAnswer) {
                        0 -> {
                            answer1Button.setTextColor(buttonTappedTextColorCorrect)
                            answer1Button.setBackgroundResource(buttonAfterStyle)
                        }
                        1 -> {
                            answer2Button.setTextColor(buttonTappedTextColorCorrect)
                            answer2Button.setBackgroundResource(buttonAfterStyle)
                        }
                        2 -> {
                            answer3Button.setTextColor(buttonTappedTextColorCorrect)
                            answer3Button.setBackgroundResource(buttonAfterStyle)
                        }
                        3 -> {
                            answer4Button.setTextColor(buttonTappedTextColorCorrect)
                            answer4Button.setBackgroundResource(buttonAfterStyle)
                        }
                    }

                    if (!isAutoNext) restartButton()
                    tapCount = 1
                    soundPlay(soundPool, audioPlayerInstance63miss, volume00, volume00, 0, 0, 1.0f)
                }
                // 1回タップ→2回タップなら
                else if (tapCount == 1) {
                    nextQuestion()
                }
                // After the first pass tap tapCount is 1; after a second tap nextQuestion has
                // reset it to 0, so the delayed advance is only queued once.
                if (isAutoNext && tapCount == 1) {
                    handler.postDelayed({ nextQuestion() }, 700)
                }
            }
        }

        // 復習・マイリストのボタンで共有するトーストと表示回数
        var toastCount = 0
        var toast: Toast = Toast.makeText(this, "null", Toast.LENGTH_SHORT)

        binding.revButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // The entry is the id with "Jan" appended. A tap adds it when absent, otherwise
            // removes every copy of it, then saves the whole list.
            if (reviewArray01.indexOf(questionArray[0]+"Jan") == -1) {//なければ追加
                reviewArray01.add(questionArray[0]+"Jan")
                binding.revButton.text = "復習☑️"
                if (toastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "復習リストへ登録しました☑️", Toast.LENGTH_SHORT)
                    toast.show()
                    toastCount++
                } else toast.cancel()
            } else {
                while (reviewArray01.indexOf(questionArray[0]+"Jan") != -1) {
                    val indexOfDelete = reviewArray01.indexOf(questionArray[0]+"Jan")
                    println("questionArray[0]+Jan: "+questionArray[0]+"Jan")
                    reviewArray01.removeAt(indexOfDelete)
                }
                binding.revButton.text = "復習☑"
                if (toastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "復習リストから削除しました☑。", Toast.LENGTH_SHORT)
                    toast.show()
                    toastCount++
                } else toast.cancel()
            }
            if (isSoundOn) { soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0f) }

            // Drops one empty entry; saveMutableList also removes duplicates and blank entries.
            reviewArray01.remove("")
            saveMutableList(reviewArray01forKey, reviewArray01)
            print("reviewArray01 $reviewArray01")
        }

        binding.myLButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            println("myListArray01: $myListArray01")
            println("myListArray01.indexOf(questionArray[0]}Jan): ${myListArray01.indexOf(questionArray[0]+"Jan")}")
            if (myListArray01.indexOf(questionArray[0]+"Jan") == -1) {//なければ追加
                myListArray01.add(questionArray[0]+"Jan")
                binding.myLButton.text = "マイ☑️"
                if (toastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "マイリストへ登録しました☑️", Toast.LENGTH_SHORT)
                    toast.show()
                    toastCount++
                } else toast.cancel()
                println("マイリスト登録${questionArray[0]}Jan")
            } else {
                while (myListArray01.indexOf(questionArray[0]+"Jan") != -1) {
                    val indexOfDelete = myListArray01.indexOf(questionArray[0]+"Jan")
                    myListArray01.removeAt(indexOfDelete)
                }
                binding.myLButton.text = "マイ☑"
                if (toastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "マイリストから削除しました☑。", Toast.LENGTH_SHORT)
                    toast.show()
                    toastCount++
                } else toast.cancel()
                println("マイリストから削除${questionArray[0]}Jan")
            }
            if (isSoundOn) { soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0f) }

            myListArray01.remove("")
            saveMutableList(myListArray01forKey, myListArray01)
            print("myLButton.setOnClickListener myListArray01 $myListArray01")
        }

        binding.explainButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            setQTV2()
        }

        // Each flick-check object is given this activity, one view and the two adjust values.
        QuestionTextFlickCheck(this, binding.questionTextView, adjustX, adjustY)
        QuestionTextSecondFlickCheck(this, binding.questionTextView2, adjustX, adjustY)
        OptionCoverFlickCheck(this, binding.optionCoverTextView, adjustX, adjustY)

        binding.endButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // ボタンを押した時点の時間を記録
            val endTime = System.currentTimeMillis()
            println("endTime $endTime")

            // Only put here; the commit in saveQuestionCountPick or intentResultActivity writes
            // it.
            val elapsedTime = endTime - startTime
            println("elapsedTime $elapsedTime")
            editor.putLong("elapsedTime", elapsedTime)

            soundPlay(soundPool, audioPlayerInstance28tochuEnd, volume00, volume00, 0, 0, 1.0f)

            // Disabled so repeated taps cannot start the save and result steps again.
            binding.endButton.isEnabled = false

            // saveQuestionCountPick adds one before storing. For an open question at index 7 the
            // stored value is 7, so resuming shows it again; after an answer it stores 8, the next
            // one.
            if (tapCount == 0) { // まだ cover が追加されていない場合
                questionCountPick -= 1  // questionCountPick を一つ減らす
                saveQuestionCountPick()
            }
            if (tapCount == 1) saveQuestionCountPick()

            // "noAnswer01s" marks a question left open when the test was ended.
            if (maruBatuMap[questionArray[0]] == null) maruBatuMap[questionArray[0]] = "noAnswer01s"

            intentResultActivity()
        }

        // onResume re-reads the settings when this activity returns to the front.
        binding.settingsButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            val intentSettings = Intent(this, SettingsActivity::class.java)
            startActivity(intentSettings)
        }
    }

    /**
     * Each call site passes this activity, so run only scopes the code to it. While tapCount is 0
     * a tap grades the question; once it is 1 any answer tap moves to the next question.
     */
    private fun tapButton(thisActivity: QuestionActivity, button: Button, answerNumber: Int) {
        thisActivity.run {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            when (tapCount) {
                0 -> {
                    yourAnswer = button.text.toString() // 押されたボタンを別の変数に保存
                    // answerNumber is 1-based and correctAnswer 0-based: button 2 is correct when
                    // correctAnswer is 1.
                    if (correctAnswer == answerNumber - 1) {
                        // 【正解時】
                        correctAction()
                        button.setTextColor(buttonTappedTextColorCorrect)
                        button.setBackgroundResource(buttonAfterStyle)
                        tapCount = 1
                        if (!isAutoNext) restartButton()
                    } else {
                        // 【間違い時】
                        mistakeAction()
                        // A wrong button is disabled and grayed, and the others stay enabled, so
                        // the user keeps trying; only the first tap is recorded.
                        button.isEnabled = false
                        button.setTextColor(buttonTappedTextColorMistaken)
                    }
                }
                1 -> {
                    nextQuestion()
                }
            }
        }
    }

    /**
     * Rebuilt on each call so a changed sound setting takes effect; any earlier pool is released
     * to free its samples.
     */
    private fun setSoundPool(){
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        audioPlayerInstance25seikai = soundPool.load(this, R.raw.button25seikai, 1)
        audioPlayerInstance63miss = soundPool.load(this, R.raw.button63miss, 1)
        audioPlayerInstance28tochuEnd = soundPool.load(this, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd = soundPool.load(this, R.raw.button42testend, 1)
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1)

        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            println("soundPood debug sampleId=$sampleId $status")
        }

        isSoundOn= prefs.getBoolean("isSoundOn", false)
        println("QA isSoundOn: $isSoundOn")

        // Muting works through the volume instead of skipping playback.
        volume00 = if (isSoundOn) 1.0f else 0.0f
        println("QA volume00 $volume00")
    }

    /**
     * Re-applies settings that may have been changed in SettingsActivity: total, the cover,
     * auto-next, haptics, sound and theme.
     */
    override fun onResume() {
        super.onResume()
        removeQTV2()
        // -1 means no total has been stored, so the CSV row count is used instead, as it is for
        // a total above that count.
        total = prefs.getInt("totalCount", -1)
        if (total < 0 || total > csvArrayQQR.size) {
            total = csvArrayQQR.size
        }
        val currentQuestionNumber:Int = questionCountQ - previousCount

        binding.questionNumberLabel.text = "$currentQuestionNumber/$total"

        isShuffle = prefs.getBoolean("isShuffle", false)
        isContinue = prefs.getBoolean("isContinue", false)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)

        resetCoverLabel()

        isAutoNextSelect()//自動遷移の設定を確認

        val isHapticFeedbackOn: Boolean = prefs.getBoolean("isHapticFeedbackOn", true)
        binding.layout.isHapticFeedbackEnabled = isHapticFeedbackOn

        setSoundPool()//SettingsActivityの設定を読み込む

        colorChange()
    }

    override fun onPause() {
        super.onPause()
        // Writes anything put but not yet committed, such as the removal of "isOneMore".
        editor.commit()
    }

    /**
     * The label reflects whether the current id with "Jan" appended is in the review list.
     */
    private fun revCountReset() {//表示中の問題に合わせてラベルを更新
        if (reviewArray01.indexOf(questionArray[0]+"Jan") != -1) {
            binding.revButton.text = "復習☑️"
        } else {
            binding.revButton.text = "復習☑"
        }
    }

    private fun myLCountReset() {//表示中の問題に合わせてラベルを更新
        if (myListArray01.indexOf(questionArray[0]+"Jan") != -1) {
            binding.myLButton.text ="マイ☑️"
        } else {
            binding.myLButton.text ="マイ☑"
        }
        print("myLCountReset()")
    }

    /**
     * A tap while the value is 2 lifts the cover, re-enables the buttons and leaves 1; any other
     * value only sets 2, so the cover is raised again only by resetCoverLabel.
     */
    fun optionCoverTextViewClick(view: View) {

        if (tapCoverCount == 2) {
            restartButton()
            tapCoverCount = 1
            binding.optionCoverTextView.alpha = 0f
            binding.buttonConstraintLayout.bringToFront()
        } else {
            tapCoverCount = 2
        }
        println("view $view")
    }

    /**
     * With the setting value 1 the cover is put on top and the answers are disabled while end and
     * settings stay usable; storing 2 lets the next cover tap remove it. Any other value leaves
     * the answer buttons on top.
     */
    private fun resetCoverLabel() {

        if (tapCoverCount == 1) {

            binding.optionCoverTextView.bringToFront()
            stopButton()
            binding.endButton.isEnabled = true
            binding.settingsButton.isEnabled = true
            tapCoverCount = 2
            binding.optionCoverTextView.animate().alpha(1f).setDuration(0)

        } else {
            binding.buttonConstraintLayout.bringToFront()
            binding.optionCoverTextView.alpha = 0f
        }
    }
    /**
     * Moves a uniformly chosen remaining row into the result until the input is empty, so the
     * passed list is consumed. Example: 4 rows left and Math.random() 0.6 give index 2.
     */
    private fun questionShuffle(mutableList: MutableList<MutableList<String>>): ArrayList<MutableList<String>> {
        val beforeList = mutableList
        val shuffleArray = ArrayList<MutableList<String>>()
        val min = 0
        var max: Int
        var idx = 0
        while (beforeList.size > 0) {
            max = beforeList.size - 1
            idx = ((Math.random() * (max - min + 1)) + min).toInt()
            shuffleArray.add(beforeList[idx])
            beforeList.removeAt(idx)
        }
        return shuffleArray
    }
    /**
     * Removes duplicates keeping first occurrences, then one entry each of "", " " and a
     * full-width space. After distinct each appears at most once, so one removal each is enough.
     */
    private fun saveMutableList(key: String, mutableList: List<String>) {

        println("mutableList.size 0: ${mutableList.size}")
        var mutableList = mutableList
        mutableList = mutableList.distinct().toMutableList()
        println("mutableList.size 1: ${mutableList.size}")
        mutableList.remove("")
        mutableList.remove(" ")
        mutableList.remove("　")
        println("mutableList.size 2: ${mutableList.size}")
        println("saveMutableList mutableList: $mutableList $key")

        val n = mutableList.size
        var mutableListString = ""

        if (n > 0) {
            for (cnt in 0 until n) {
                // Each entry gets a "/@/" prefix: ["a","b"] becomes "/@/a/@/b", and an empty list
                // is stored as "".
                mutableListString = "${mutableListString}${"/@/"}${mutableList[cnt]}"
            }
        }

        println(mutableListString)
        // 保存するデータを記述
        editor.putString(key, mutableListString)
        // コミット
        editor.commit()

    }
    /**
     * Returns the stored string, or "" when the key is absent.
     */
    private fun getPrefsString(activity: QuestionActivity, key: String): String? {
        var mString: String? = ""
        if (activity.prefs.getString(key, "") != null) {
            mString = activity.prefs.getString(key, "")
        }
        return mString
    }
    private fun loadMutableList(key: String): MutableList<String> {
        val prefsString = getPrefsString(this@QuestionActivity, key).toString()

        return if (prefsString != "") {
            // Splits on "/@/" together with any whitespace next to it. The leading separator
            // yields an empty first element, which remove("") drops: "/@/a/@/b" gives ["a","b"].
            val mProductArray = Regex("""[\s]*/@/[\s]*""").split(prefsString, 0).toMutableList()
            mProductArray.remove("")
            mProductArray
        } else {
            ArrayList<String>()
        }
    }

    internal fun nextQuestion() {
        // A pending auto-next is dropped, so a tap that already moves on does not skip a question.
        handler.removeCallbacksAndMessages(null)

        removeQTV2()
        // The cover is reset from the setting for every new question.
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        resetCoverLabel()

        // Gives the question being left default tags if it was never answered.
        if (questionArray.size != 0) {
            if (maruBatuMap[questionArray[0]] == null) { maruBatuMap[questionArray[0]] = "noAnswer01" }
            if (yourAnswerMap[questionArray[0]] == null) { yourAnswerMap[questionArray[0]] = "" }
        }

        tapCount = 0
        firstTapCount = 0
        restartButton()

        binding.answer1Button.setTextColor(buttonDefaultTextColor)
        binding.answer2Button.setTextColor(buttonDefaultTextColor)
        binding.answer3Button.setTextColor(buttonDefaultTextColor)
        binding.answer4Button.setTextColor(buttonDefaultTextColor)

        binding.answer1Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer2Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer3Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer4Button.setBackgroundResource(buttonBeforeStyle)
        binding.categoryTitleTextView.alpha = .4f
        binding.correctImageView.alpha = 0f
        binding.mistakeImageView.alpha = 0f
        binding.passImageView.alpha = 0f

        questionCountPick = questionCountPick + 1
        // Example: 5 ids shown after going back twice (label 3/20); next gives previousCount 1 and
        // label 4/20 without adding an id.
        if (questionCountQ - previousCount < total) {
            if (previousCount > 0) { previousCount = previousCount - 1 }

        } else {
            if (testFinishBoolean == true) {
                val endTime = System.currentTimeMillis()
                println("endTime $endTime")
                val elapsedTime = endTime - startTime // 時間差分を取得
                println("elapsedTime $elapsedTime")
                editor.putLong("elapsedTime", elapsedTime)

                testFinishBoolean = false
                stopButton()

                soundPlay(soundPool, audioPlayerInstance42testEnd, volume00, volume00, 0, 0, 1.0f)
                binding.questionTextView.text = "おわり！"
                binding.questionTextView.setGravity(Gravity.CENTER)

                // questionCountPick was already advanced above. Taking one off and letting
                // saveQuestionCountPick add it back stores the index after the last question: last
                // index 19 stores 20.
                questionCountPick = questionCountPick - 1
                saveQuestionCountPick()
                intentResultActivity()
            }
            // The last question stays on screen under the end text until ResultActivity starts 120
            // ms later.
            return
        }

        questionArray = csvArrayQQR[questionCountPick % maxCountQ]

        if (questionArray.size < 7) { // 要素が足りなければ答え付きの問題文を補完
            questionArray.add("${questionArray[1]}\n\n答え\n${questionArray[2]}")
        }

        revCountReset()
        myLCountReset()
        // Adds the id only if it is new, so revisiting after going back does not raise
        // questionCountQ.
        makeTestList()

        questionCountQ = testListArray.size
        binding.questionNumberLabel.text = "${(questionCountQ - previousCount)}/${total}"

        binding.questionTextView.text =  questionArray[1]
        questionTextSize(binding.questionTextView) // 文字が多いときの対処
        println(" binding.questionTextView.text NEXT: ${binding.questionTextView.text}")

        /////// 回答ボタンコントロール
        val answerArray = arrayListOf(questionArray[2], questionArray[3], questionArray[4], questionArray[5])
        // questionArrayから選択肢をanswerArrayに格納。
        // 正解は最初。2つ目はダミー、ダミー。したがってanswerArray[0]は正解。

        var array0 = arrayListOf(0, 1, 2, 3)
        var array1 = arrayListOf<Int>()
        val min = 0
        for (i in 0..3) {
            // With min 0 this is the remaining size, so idx ranges over 0..size-1.
            var max = array0.size - 1 - min + 1
            var idx = ((Math.random() * max) + min).toInt()
            println("idx: $idx")
            array1.add(array0[idx])
            array0.removeAt(idx)
        }
        for (j in 0..3) { if (array1[j] == 0) { correctAnswer = j } }

        //　正解の数値を保存。回答ボタンにanswerArrayからランダムにテキストを設定
        println("answerArray: $answerArray")

        binding.answer1Button.text = answerArray[array1[0]]
        binding.answer2Button.text = answerArray[array1[1]]
        binding.answer3Button.text = answerArray[array1[2]]
        binding.answer4Button.text = answerArray[array1[3]]

        binding.nextTextView.alpha = 1f

        // A separate Handler is used, so removeCallbacksAndMessages on handler does not cancel
        // this fade.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.nextTextView.alpha = 0f
            binding.previousTextView.alpha = 0f
        },400)



    }

    /**
     * Goes back only while the shown number is above 1; otherwise it only flashes the indicator.
     * firstTapCount is left unchanged here, so a re-answer is recorded only when the question just
     * left was not answered.
     */
    internal fun previousQuestion() {
        removeQTV2()
        tapCoverCount = prefs.getInt("tapCoverCount",0)
        resetCoverLabel()
        if ((questionCountQ - previousCount) > 1) {
            previousCount += 1
            tapCount = 0
            // A pending auto-next is dropped, so going back is not undone by it.
            handler.removeCallbacksAndMessages(null)
            restartButton()
            binding.answer1Button.setTextColor(buttonDefaultTextColor)
            binding.answer2Button.setTextColor(buttonDefaultTextColor)
            binding.answer3Button.setTextColor(buttonDefaultTextColor)
            binding.answer4Button.setTextColor(buttonDefaultTextColor)
            binding.correctImageView.alpha = 0f
            binding.mistakeImageView.alpha = 0f
            binding.passImageView.alpha = 0f
            // Clamped at 0 so the modulo below never sees a negative index.
            questionCountPick -= 1
            if (questionCountPick < 0) {
                questionCountPick = 0
            }
            questionArray = csvArrayQQR[questionCountPick % maxCountQ]
            if (questionArray.size < 7) {
                questionArray.add(questionArray[1] +"\n\n答え\n"+
                        questionArray[2])
            }
            println("questionArray Previous: $questionArray")
            revCountReset()
            myLCountReset()
            // Unchanged by going back, since no id is added here.
            questionCountQ = testListArray.size
            binding.questionNumberLabel.text = (questionCountQ - previousCount).toString() + "/" + total
            binding.questionTextView.text = questionArray[1]
            questionTextSize(binding.questionTextView)
            println(" binding.questionTextView.text Previous: ${binding.questionTextView.text}")
            val answerArray = arrayListOf(
                questionArray[2],
                questionArray[3],
                questionArray[4],
                questionArray[5]
            )
            //答えをランダムにするために数字をリストとして作成
            var answerNumberList: ArrayList<Int> = arrayListOf(0, 1, 2, 3)
            //上記の数字リストiをシャッフル
            val randomAnswerNumberList = arrayListOf<Int>()
            run {
                for (i in 0..3) {
                    val idx = (Math.random() * answerNumberList.size).toInt()
                    println("idx: $idx")
                    randomAnswerNumberList.add(answerNumberList[idx])
                    answerNumberList.removeAt(idx)
                }
            }
            var index = 0
            //ランダムな数字リストをループして正解の数字を見つけ、
            for (i in randomAnswerNumberList) {
                index += 1
                if (i == 0) {
                    correctAnswer = index - 1
                }
                if (index > 3) break
            }
            println("answerArray: $answerArray")
            binding.answer1Button.text = answerArray[randomAnswerNumberList[0]]
            binding.answer2Button.text = answerArray[randomAnswerNumberList[1]]
            binding.answer3Button.text = answerArray[randomAnswerNumberList[2]]
            binding.answer4Button.text = answerArray[randomAnswerNumberList[3]]
        }
        binding.previousTextView.alpha = 1f
        Handler(Looper.getMainLooper()).postDelayed({
            binding.nextTextView.alpha = 0f
            binding.previousTextView.alpha = 0f
        }, 400)
    }

    /**
     * Disables every answering and navigation button and dims the title; restartButton does not
     * restore the title, nextQuestion does.
     */
    private fun stopButton() {
        binding.answer1Button.isEnabled = false
        binding.answer2Button.isEnabled = false
        binding.answer3Button.isEnabled = false
        binding.answer4Button.isEnabled = false
        binding.settingsButton.isEnabled = false
        binding.endButton.isEnabled = false
        binding.passButton.isEnabled = false
        binding.categoryTitleTextView.alpha = 0.1f
    }

    internal fun restartButton(){
        binding.answer1Button.isEnabled = true
        binding.answer2Button.isEnabled = true
        binding.answer3Button.isEnabled = true
        binding.answer4Button.isEnabled = true
        binding.settingsButton.isEnabled = true
        binding.endButton.isEnabled = true
        binding.passButton.isEnabled = true
    }

    /**
     * The maps are stored under key + "keys" and key + "values", and commit writes them before the
     * 120 ms delay that starts ResultActivity.
     */
    private fun intentResultActivity() {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("categoryNumberR", categoryNumberQ)
        intent.putExtra("categoryNumberRM", categoryNumberRM)
        intent.putExtra("maxCountR", maxCountQ)
        intent.putExtra("totalR", total)
        saveMapAsList("maruBatuMap", maruBatuMap)
        saveMapAsList("yourAnswerMap", yourAnswerMap)
        intent.putExtra("listNumber", listNumber)
        editor.commit()
        if (intentSwitch) {
            intentSwitch = false
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(intent)
                finish()
            }, 120)
        }
    }

    /**
     * Increments before storing, so callers that want the current index stored subtract one first.
     */
    private fun saveQuestionCountPick() {
        questionCountPick += 1
        editor.putInt("questionCountPick" + categoryNumberQ, questionCountPick)
        editor.commit()
    }

    // Correct Action
    private fun correctAction() {
        stopButton()
        if (questionArray.size > 6) {
            binding.questionTextView.text = questionArray[6]
        }
        questionTextSize(binding.questionTextView)
        firstTapCountCorrect()
        soundPlay(
            soundPool,
            audioPlayerInstance25seikai,
            volume00,
            volume00,
            0,
            0,
            1f
        )
        binding.correctImageView.alpha = 0.5f
        binding.mistakeImageView.alpha = 0f
        binding.passImageView.alpha = 0f
        // With isAutoNext the move always comes 700 ms later. With only isAutoNextCorrect it comes
        // only when no wrong tap happened on this question; otherwise the flag is cleared and the
        // user taps to go on.
        if (isAutoNext){
            handler.postDelayed({
                nextQuestion()
            }, 700)
        } else if (isAutoNextCorrect){
            if (!isMistaken){
                handler.postDelayed({
                    nextQuestion()
                }, 700)
            } else {
                isMistaken = false
            }
        }
    }

    private fun mistakeAction() {
        isMistaken = true
        mistakenAnswerCount += 1
        firstTapCountMistaken()
        soundPlay(soundPool, audioPlayerInstance63miss, volume00, volume00, 0, 0, 1f)
        binding.mistakeImageView.alpha = 0.2f
        binding.correctImageView.alpha = 0f
        binding.passImageView.alpha = 0f
    }

    /**
     * A first wrong tap sets firstTapCount to 1, so a later correct tap on the same visit never
     * gets here. The "noAnswer01" and "mistake2" cases arise when a tagged question is answered
     * again, e.g. after previousQuestion, and are counted in correctAfterPassCount.
     */
    private fun firstTapCountCorrect() {
        if (firstTapCount == 0) {
            when (maruBatuMap[questionArray[0]]) {
                "noAnswer01" -> {
                    maruBatuMap[questionArray[0]] = "correct2w"
                    correctAfterPassCount += 1
                }
                "noAnswer01s" -> {
                    maruBatuMap[questionArray[0]] = "correct2"
                    correctAnswerCount += 1
                }
                "mistake2" -> {
                    maruBatuMap[questionArray[0]] = "correct2m"
                    correctAfterPassCount += 1
                }
                null -> {
                    maruBatuMap[questionArray[0]] = "correct2"
                    correctAnswerCount += 1
                }
                else -> Unit
            }
            ratingCountCorrect(questionArray[0])
            if (yourAnswerMap[questionArray[0]] == null) {
                yourAnswerMap[questionArray[0]] = ""
            }
            firstTapCount = 1
            var str = "正解:$correctAnswerCount"
            if (correctAfterPassCount > 0) {
                // Example: 7 direct and 2 later correct answers show "正解:7(+2)".
                str =
                    "正解:$correctAnswerCount(+$correctAfterPassCount)"
            }
            binding.timerTextView.text = str
        }
    }

    private fun firstTapCountMistaken() {
        if (firstTapCount == 0) {
            // Also adds the question to the review list, and keeps an earlier tag if there is one.
            ratingCountMistaken(questionArray[0])
            makeReviewList()
            if (maruBatuMap[questionArray[0]] == null) {
                maruBatuMap[questionArray[0]] = "mistake2"
            }
            if (yourAnswerMap[questionArray[0]] == null) {
                yourAnswerMap[questionArray[0]] = yourAnswer
            }
            firstTapCount = 1
        }
    }

    /**
     * The "Rating" counts written here are what onCreateReviewListOrder sorts by.
     */
    private fun ratingCountCorrect(questionId: String) {
        ratingCountQ = prefs.getInt(questionId + "Rating", 0)
        ratingCountQ += 1
        editor.putInt(questionId + "Rating", ratingCountQ)
        editor.remove(questionId + "ConsecutiveRating")
        editor.commit()
    }

    private fun ratingCountMistaken(questionId: String) {
        // The count is kept under questionId + "Mistaken". Removing the "ConsecutiveRating" key
        // clears that value after a mistake. commit writes synchronously.
        ratingCountM = prefs.getInt(questionId + "Mistaken", 0)
        ratingCountM = ratingCountM + 1
        editor.putInt(questionId + "Mistaken", ratingCountM)
        editor.remove(questionId + "ConsecutiveRating")
        editor.commit()
    }

    /**
     * distinct keeps the list free of repeats; "Jan" alone appears when the id is empty and is
     * removed.
     */
    private fun makeReviewList() {
        reviewArray01.add(questionArray[0] + "Jan")
        binding.revButton.text = "復習☑️"
        reviewArray01 = reviewArray01.distinct().toMutableList()
        reviewArray01.remove("Jan")
        reviewArray01.remove("")
        saveMutableList(reviewArray01forKey, reviewArray01)
    }

    private fun makeTestList() {
        if (!testListArray.contains((questionArray[0] + "Jan"))) {
            testListArray.add(questionArray[0] + "Jan")
            // Saved under two keys: "testListArray" feeds the one-more mode and "preListArray"
            // moves these ids to the end at the next shuffled start.
            saveTestListArray("testListArray", testListArray)
            saveTestListArray("preListArray", testListArray)
        }
    }

    // Joins the list into one string, each entry prefixed with "/@/"
    private fun saveTestListArray(key: String, mutableList: MutableList<String>) {
        // Unlike saveMutableList it removes nothing; ["aJan"] is stored as "/@/aJan".
        val num = mutableList.size
        var stringArrayForKey = ""
        if (num > 0) {
            repeat(num) {
                stringArrayForKey += "/@/" + mutableList[it]
            }
        }
        println(stringArrayForKey)
        editor.putString(key, stringArrayForKey)
        editor.commit()
    }

    private fun isAutoNextSelect() {
        isAutoNext = prefs.getBoolean("isAutoNext", false)
        isAutoNextCorrect = prefs.getBoolean("isAutoNextCorrect", false)
    }

    private fun setButtonStyle(tapColorCount: Int) {
        // The three text colors are reset on every call so values from an earlier theme do not
        // carry over; the else case keeps these defaults with the theme 0 drawables.
        buttonTappedTextColorCorrect = Color.parseColor("magenta")
        buttonTappedTextColorMistaken = Color.parseColor("lightgray")
        buttonDefaultTextColor = Color.parseColor("black")
        when (tapColorCount) {
            0 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
                buttonAfterStyle = R.drawable.button_ques_after_answer0_style
                buttonDefaultTextColor = Color.parseColor("blue")
                optionCoverStyle = R.drawable.option_cover_color_0
            }
            1 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer1_style
                buttonAfterStyle = R.drawable.button_ques_after_answer1_style
                buttonTappedTextColorCorrect = Color.parseColor("black")
                optionCoverStyle = R.drawable.option_cover_color_1
            }
            2 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer2_style
                buttonAfterStyle = R.drawable.button_ques_after_answer2_style
                buttonTappedTextColorCorrect = Color.parseColor("black")
                optionCoverStyle = R.drawable.option_cover_color_2
            }
            3 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer3_style
                buttonAfterStyle = R.drawable.button_ques_after_answer3_style
                buttonTappedTextColorCorrect = Color.parseColor("black")
                optionCoverStyle = R.drawable.option_cover_color_3
            }
            4 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer4_style
                buttonAfterStyle = R.drawable.button_ques_after_answer4_style
                buttonDefaultTextColor = Color.parseColor("white")
                buttonTappedTextColorCorrect = Color.parseColor("yellow")
                buttonTappedTextColorMistaken = Color.parseColor("lightgray")
                optionCoverStyle = R.drawable.option_cover_color_4
            }
            else -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
                buttonAfterStyle = R.drawable.button_ques_after_answer0_style
                optionCoverStyle = R.drawable.option_cover_color_0
            }
        }

        // optionCoverStyle
        binding.optionCoverTextView.setBackgroundResource(optionCoverStyle)
        binding.optionCoverTextView.setTextColor(buttonDefaultTextColor)

        // buttonBeforeStyle
        binding.answer1Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer2Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer3Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer4Button.setBackgroundResource(buttonBeforeStyle)
        binding.passButton.setBackgroundResource(buttonBeforeStyle)
        binding.settingsButton.setBackgroundResource(buttonBeforeStyle)
        binding.endButton.setBackgroundResource(buttonBeforeStyle)
        binding.explainButton.setBackgroundResource(buttonBeforeStyle)
        binding.revButton.setBackgroundResource(buttonBeforeStyle)
        binding.myLButton.setBackgroundResource(buttonBeforeStyle)

        // Only theme 0 gives the review and my-list buttons their own backgrounds.
        if (tapColorCount == 0) {
            binding.revButton.setBackgroundResource(R.drawable.corner_radius_6_review_style)
            binding.myLButton.setBackgroundResource(R.drawable.corner_radius_6_mylist_style)
        }

        // buttonDefaultTextColor
        binding.answer1Button.setTextColor(buttonDefaultTextColor)
        binding.answer2Button.setTextColor(buttonDefaultTextColor)
        binding.answer3Button.setTextColor(buttonDefaultTextColor)
        binding.answer4Button.setTextColor(buttonDefaultTextColor)
        binding.passButton.setTextColor(buttonDefaultTextColor)
        binding.explainButton.setTextColor(buttonDefaultTextColor)
        binding.settingsButton.setTextColor(buttonDefaultTextColor)
        binding.endButton.setTextColor(buttonDefaultTextColor)
        binding.revButton.setTextColor(buttonDefaultTextColor)
        binding.myLButton.setTextColor(buttonDefaultTextColor)

        // Theme 4 gets a dark question background with light text; all other themes use a white
        // one with black text.
        if (tapColorCount == 4) {
            binding.questionImageView.setBackgroundResource(buttonBeforeStyle)
            binding.questionImageView.setImageResource(R.drawable.clear_color)
            binding.questionTextView.setBackgroundColor(Color.parseColor("#FF15202B"))
            binding.questionTextView.setTextColor(buttonDefaultTextColor)
            binding.categoryTitleTextView.setTextColor(Color.parseColor("white"))
        } else {
            binding.questionImageView.setBackgroundResource(R.drawable.corner_radius_6_q_image_style)
            binding.questionImageView.setImageResource(R.drawable.clear_color)
            binding.questionTextView.setBackgroundColor(Color.parseColor("white"))
            binding.questionTextView.setTextColor(Color.parseColor("black"))
            binding.categoryTitleTextView.setTextColor(Color.parseColor("black"))
        }
    }

    private fun colorChange() {
        tapColorCount = prefs.getInt("tapColorCount", 0)
        setButtonStyle(tapColorCount)

        // wordColor
        val wordColor = when (tapColorCount) {
            0 -> Color.parseColor("#000000")
            1 -> Color.parseColor("#FFFFFF")
            2 -> Color.parseColor("#FFCBD5")
            3 -> Color.parseColor("#FFFFFF")
            4 -> Color.parseColor("#FFFFFF")
            else -> Color.parseColor("#0000FF")
        }
        binding.questionNumberLabel.setTextColor(wordColor)
        binding.timerTextView.setTextColor(wordColor)

        val colorChangeSecondCount = prefs.getInt("colorChangeSecondCount", 0)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // ViewBackgroundColor supplies one color string that is applied to both the status bar and
        // the layout.
        val viewBackgroundColor = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        window.statusBarColor = Color.parseColor(viewBackgroundColor.vBCString)
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))
    }

    /**
     * Starts at 30 when the is_tablet resource is true and at 20 otherwise, then lowers the size
     * by 0.5 while the measured lines exceed height / lineHeight, e.g. 20, 19.5, 19. It stops once
     * the size falls below 11.
     */
    private fun questionTextSize(view: TextView) {
        // Starting text size for tablets and phones
        fun setQTS(): Float {
            val isTablet = getResources().getBoolean(R.bool.is_tablet)
            println("tabletBool " + isTablet)
            return when (isTablet) {
                true -> 30F // タブレット
                false -> 20F // スマホ
            }
        }

        var remLines = binding.questionTextView.lineCount
        println("Before lines " + remLines)
        var maxLines = view.height / view.lineHeight
        println("view.width, " + view.width)
        println("view.height, " + view.height)
        var textSize = setQTS()
        view.textSize = setQTS()
        remLines = measuredLineCount(view)
        while (remLines > maxLines) {
            // Scale text size
            if (textSize < 11) {
                textSize = 11.0F
                break
            }
            textSize -= 0.5F
            view.textSize = textSize
            // Count the number of lines remaining
            remLines = measuredLineCount(view)
            // Recomputed because the line height shrinks with the text size.
            maxLines = view.height / view.lineHeight
            println("textSize " + textSize + " lines " + remLines + " max " + maxLines + " height " + view.height + " lineHeight " + view.lineHeight)
        }

        // For explain button after autoTextSize
        textSize2 = textSize
        // When the view shows the explanation, the explain button is brought up.
        if (view.text == questionArray[6]) {
            setExplainButton()
        }
    }

    private lateinit var practiceTestArray: Array<String>
    //最初の状態
    private var latestCondition = "questionFirst"
    private val tapSelectedCount = 0

    //解答ボタンの解答番号
    private var answerButtonArray = listOf<String>()
    private val fileName = "practiceTest.txt"
    private var tapSelectedArray = arrayOf<String>()

    /**
     * Answer buttons are saved only when disabled, so a missing key restores them as enabled. The
     * shown-id list and the maps go to prefs instead of the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        println("onSaveInstanceState通過")
        outState.putInt("questionCountPick", questionCountPick)
        outState.putInt("correctAnswerCount", correctAnswerCount)
        outState.putInt("firstTapCount", firstTapCount)
        outState.putInt("tapCount", tapCount)
        outState.putInt("correctAnswer", correctAnswer)

        outState.putCharSequence("answer1ButtonText", binding.answer1Button.text)
        outState.putCharSequence("answer2ButtonText", binding.answer2Button.text)
        outState.putCharSequence("answer3ButtonText", binding.answer3Button.text)
        outState.putCharSequence("answer4ButtonText", binding.answer4Button.text)

        if (!binding.answer1Button.isEnabled) {
            outState.putBoolean("answer1Button", false)
        }
        if (!binding.answer2Button.isEnabled) {
            outState.putBoolean("answer2Button", false)
        }
        if (!binding.answer3Button.isEnabled) {
            outState.putBoolean("answer3Button", false)
        }
        if (!binding.answer4Button.isEnabled) {
            outState.putBoolean("answer4Button", false)
        }

        saveTestListArray("testListArrayState", testListArray)
        saveMapAsList("maruBatuMap", maruBatuMap)
        saveMapAsList("yourAnswerMap", yourAnswerMap)
    }


    // 解説の拡大表示と閉じる状態を切り替える
    private fun setQTV2() {


        // Same toggle value as the cover: 2 closes the enlarged explanation and restores the layer
        // order, anything else opens it on top.
        if (tapCoverCount == 2) {
            binding.questionTextView2.alpha = 0f
            binding.questionConstraintLayout.bringToFront()
            binding.linearLayout.bringToFront()
            binding.buttonConstraintLayout.bringToFront()
            binding.explainButton.text = "解説拡大"


            tapCoverCount = 1


        } else {
            binding.questionTextView2.alpha = 1f
            binding.questionTextView2.setTextColor(Color.parseColor("#000000"))
            binding.questionTextView2.setBackgroundColor(Color.parseColor("#FFFFFF"))
            //解説サイズ変更
            binding.questionTextView2.text = "\n" + questionArray[6] + "\n"
            binding.questionTextView2.setBackgroundResource(R.drawable.corner_radius_6_q_image_style)

            binding.questionTextView2.bringToFront()
            binding.explainButton.text = "閉じる"
            tapCoverCount = 2
        }
        binding.optionCoverTextView.alpha = 0f

        val isLand = resources.getBoolean(R.bool.is_land)
        // The is_land resource decides whether the pass button keeps its label.
        if (isLand) {
            binding.passButton.text = getString(R.string.pass)



        } else if (!isLand) {
            binding.passButton.text = ""
        }
        println("private fun setQTV2()")
    }

    /**
     * Hides the enlarged explanation and the explain button and puts the answer area back on top;
     * called before each question change and on resume.
     */
    fun removeQTV2() {
        binding.explainButton.alpha = 0f
        binding.questionTextView2.alpha = 0f
        binding.questionConstraintLayout.bringToFront()
        binding.linearLayout.bringToFront()
        binding.buttonConstraintLayout.bringToFront()

        removeExplainButton()
    }

    fun setExplainButton() {
        // The hint toast is shown only on the first call.
        if (explainButtonExplainBoolean) {
            Toast.makeText(
                this,
                "null",
                Toast.LENGTH_SHORT
            ).cancel()

            Toast.makeText(
                this,
                "枠内のボタンで解説を拡大",
                Toast.LENGTH_SHORT
            ).show()
            explainButtonExplainBoolean = false

        } else {
            Toast.makeText(
                this,
                "null",
                Toast.LENGTH_SHORT
            ).cancel()

        }


        binding.explainButton.alpha = 1f
        binding.explainButton.isEnabled = true
        binding.explainButton.bringToFront()
        binding.explainButton.text = "解説拡大"


        val isLand = resources.getBoolean(R.bool.is_land)
        if (isLand) {
            binding.passButton.text = getString(R.string.pass)



        } else if (!isLand) {
            binding.passButton.text = ""
        }
    }

    /**
     * Answer buttons are brought above the explain button so taps reach them again.
     */
    private fun removeExplainButton() {
        binding.explainButton.alpha = 0f
        binding.explainButton.isEnabled = false
        binding.answer1Button.bringToFront()
        binding.answer2Button.bringToFront()
        binding.answer3Button.bringToFront()
        binding.answer4Button.bringToFront()


        // The ?. is needed because view binding makes a view nullable when some layout variants
        // lack it.
        binding.checkButtonConstraintLayout?.bringToFront()


        binding.explainButton.text = "解説拡大"

        binding.passButton.text = getString(R.string.pass)
    }

    /**
     * Runs after onCreate has rebuilt the rows, and restores the position, counts, shown-id list
     * and result maps saved by onSaveInstanceState.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        println("onRestoreInstanceState通過")

        questionCountPick = savedInstanceState.getInt("questionCountPick", 0)
        correctAnswerCount = savedInstanceState.getInt("correctAnswerCount", 0)
        tapCount = savedInstanceState.getInt("tapCount", 0)
        firstTapCount = savedInstanceState.getInt("firstTapCount", 0)
        correctAnswer = savedInstanceState.getInt("correctAnswer", 0)

        questionCountQ = testListArray.size
        binding.questionNumberLabel.text = "${questionCountQ - previousCount}/$total"
        binding.timerTextView.text = "正解:" + correctAnswerCount

        //順番リストを復元
        testListArray = loadMutableList("testListArrayState")
        // Writes the restored list back under both keys that makeTestList uses.
        saveTestListArray("testListArray", testListArray)
        saveTestListArray("preListArray", testListArray)

        maruBatuMap = loadMapFromLists("maruBatuMap")
        yourAnswerMap = loadMapFromLists("yourAnswerMap")
        println("yourAnswerMap, $maruBatuMap, $yourAnswerMap")

        if (firstTapCount == 1) {
            when (maruBatuMap[questionArray[0]]) {
                "correct2" -> {
                    binding.correctImageView.alpha = 0.5f
                    binding.mistakeImageView.alpha = 0.0f
                    binding.passImageView.alpha = 0.0f
                }
                "mistake2" -> {
                    binding.correctImageView.alpha = 0.0f
                    binding.mistakeImageView.alpha = 0.2f
                    binding.passImageView.alpha = 0.0f
                }
                else -> {
                    binding.correctImageView.alpha = 0.0f
                    binding.mistakeImageView.alpha = 0.0f
                    binding.passImageView.alpha = 0.5f
                }
            }
        }

        binding.answer1Button.isEnabled =
            savedInstanceState.getBoolean("answer1Button", true)
        binding.answer2Button.isEnabled =
            savedInstanceState.getBoolean("answer2Button", true)
        binding.answer3Button.isEnabled =
            savedInstanceState.getBoolean("answer3Button", true)
        binding.answer4Button.isEnabled =
            savedInstanceState.getBoolean("answer4Button", true)
        // Disabled buttons were wrong guesses, so they get the gray text again.
        if (binding.answer1Button.isEnabled == false) {
            binding.answer1Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer1Button.setTextColor(buttonDefaultTextColor)
        }
        if (binding.answer2Button.isEnabled == false) {
            binding.answer2Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer2Button.setTextColor(buttonDefaultTextColor)
        }
        if (binding.answer3Button.isEnabled == false) {
            binding.answer3Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer3Button.setTextColor(buttonDefaultTextColor)
        }
        if (binding.answer4Button.isEnabled == false) {
            binding.answer4Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer4Button.setTextColor(buttonDefaultTextColor)
        }

        questionArray = csvArrayQQR[questionCountPick % maxCountQ]

        //表示の修正
        binding.answer1Button.text = savedInstanceState.getCharSequence("answer1ButtonText")
        binding.answer2Button.text = savedInstanceState.getCharSequence("answer2ButtonText")
        binding.answer3Button.text = savedInstanceState.getCharSequence("answer3ButtonText")
        binding.answer4Button.text = savedInstanceState.getCharSequence("answer4ButtonText")
        correctAnswer = savedInstanceState.getInt("correctAnswer")

        // For an answered question the explanation is shown again, and after 400 ms the button
        // whose text equals the correct choice gets the correct color and background.
        if (tapCount == 1) {
            if (questionArray.size > 6) {
            binding.questionTextView.text = questionArray[6]
            }
            Handler(Looper.getMainLooper()).postDelayed({
                setExplainButton()  //解説ボタンの常設
                when (questionArray[2]) {
                    binding.answer1Button.text -> {
                        binding.answer1Button.setTextColor(buttonTappedTextColorCorrect)
                    }
                    binding.answer2Button.text -> {
                        binding.answer2Button.setTextColor(buttonTappedTextColorCorrect)
                    }
                    binding.answer3Button.text -> {
                        binding.answer3Button.setTextColor(buttonTappedTextColorCorrect)
                    }
                    binding.answer4Button.text -> {
                        binding.answer4Button.setTextColor(buttonTappedTextColorCorrect)
                    }
                }
                when (questionArray[2]) {
                    binding.answer1Button.text -> {
                        binding.answer1Button.setBackgroundResource(buttonAfterStyle)
                    }
                    binding.answer2Button.text -> {
                        binding.answer2Button.setBackgroundResource(buttonAfterStyle)
                    }
                    binding.answer3Button.text -> {
                        binding.answer3Button.setBackgroundResource(buttonAfterStyle)
                    }
                    binding.answer4Button.text -> {
                        binding.answer4Button.setBackgroundResource(buttonAfterStyle)
                    }
                }
            }, 400)
            when (maruBatuMap[questionArray[0]]) {
                "correct2" -> {
                    binding.correctImageView.alpha = 0.5f
                    binding.mistakeImageView.alpha = 0.0f
                    binding.passImageView.alpha = 0.0f
                }
                "mistake2" -> {
                    binding.correctImageView.alpha = 0.0f
                    binding.mistakeImageView.alpha = 0.2f
                    binding.passImageView.alpha = 0.0f
                }
                else -> {
                    binding.correctImageView.alpha = 0.0f
                    binding.mistakeImageView.alpha = 0.0f
                    binding.passImageView.alpha = 0.5f
                }
            }

        } else {
            binding.questionTextView.text = questionArray[1]
        }

    }
    /**
     * Same "/@/" format as saveMutableList but keeps duplicates and empty entries; an empty list
     * is stored as "".
     */
    private fun saveList(key: String, list: List<String>) {
        var persistToString = ""
        for (persist in list) {
            persistToString += ("/@/" + persist)
        }
        editor.putString(key, persistToString)
        editor.commit()
    }


    private fun loadList(key: String): List<String> {
        fun getPrefsString(activity: QuestionActivity, key: String): String? =
            when (activity.prefs.getString(key, "") != null) {
                true -> activity.prefs.getString(key, "")
                false -> ""
            }

        // Whitespace touching a separator is dropped, and only the empty entry from the leading
        // separator is removed, so later empty values survive.
        val savedString = getPrefsString(this, key).toString()

        var templist2 = mutableListOf<String>()
        if (savedString != "") {
            templist2 = savedString.split(Regex("[\\s]*/@/[\\s]*")).toMutableList()
            templist2.remove("")
        }
        return templist2.toList()
    }
    /**
     * Keys and values are taken from the same map in its iteration order, so index i of each
     * stored list forms one pair.
     */
    private fun saveMapAsList(key: String, hMap: Map<String, String>) { //keyはkeysと付け足して保存される

        val listMapKeys = hMap.keys.toList()
        val listMapValues = hMap.values.toList()

        saveList(key + "keys", listMapKeys)
        saveList(key + "values", listMapValues)
    }

    private fun loadMapFromLists(key: String): MutableMap<String, String> {
        val hMap = mutableMapOf<String, String>() //空Map生成

        var listMapKeys = loadList(key+"keys") //keyはkeysと付け足した状態のを入れる
        var listMapValues = loadList(key+"values")

        // A size mismatch is only printed; pairs are still built by index from the keys list.
        if (listMapKeys.size != listMapValues.size) println("loadMapFromLists( $key ) 配列の数が異なるErrorです。")

        for (i in listMapKeys.indices) {hMap.put(listMapKeys[i],listMapValues[i])}
        println("loadMapFromLists, $hMap")
        return hMap
    }

}
