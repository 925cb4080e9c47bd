/*
 * Runs a four-choice quiz over the question ids saved in a review list or a personal list, then
 * hands the tally to ResultActivity. onCreate turns the chosen list into question rows through
 * LoadQuestion. It shows the row at questionCountPick modulo the row count, with its four answers
 * in random order. The answer buttons, the pass button and the touch handlers then drive
 * nextQuestion and previousQuestion. Marks per question id collect in maruBatuMap and
 * yourAnswerMap, while the lists, counters and settings live in the default SharedPreferences,
 * with lists stored as strings joined by "/@/"; onResume rereads settings, and the save and
 * restore state methods keep the current question across rotation.
 */
package cynozo.mukikagaku001.reviewTest

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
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
import cynozo.mukikagaku001.practiceTest.ResultActivity

/**
 * Every handler shares the fields below, and binding, prefs, editor and csvArrayListTest are first
 * set in onCreate, so onCreate has to finish before any listener, touch handler or lifecycle
 * method reads them.
 */
class ListQuestionActivity : AppCompatActivity() {
    internal lateinit var binding: ActivityQuestionBinding
    /**
     * Carries the 500 ms button enabling and the 700 ms auto-next posts; nextQuestion and
     * previousQuestion clear everything pending on it, so a queued move can be cancelled by a tap.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Running position in csvArrayListTest; it may grow past the row count and is always read
     * modulo maxCountQ, so with 10 rows a pick of 13 shows row 3. With isContinue it starts from
     * the value saved per category.
     */
    private var questionCountPick = 0
    /**
     * Question count for this run: the totalCount setting, capped to the number of rows; the run
     * ends once the shown count reaches it.
     */
    private var total = 0
    /**
     * Row count used as the modulo; it is set again from csvArrayListTest.size before each pick.
     */
    private var maxCountQ = 20
    /**
     * Ids in the form the list buttons write them, the question id followed by "Jan"; this list is
     * what LoadQuestion receives.
     */
    private var csvArrayRM : MutableList<String> = mutableListOf()
    /**
     * One row per question: index 0 is the id, 1 the question text, 2 the correct answer, 3 to 5
     * the other answers, and 6 the explanation, which is appended when a row lacks it.
     */
    private var csvArrayListTest: MutableList<MutableList<String>> = mutableListOf()
    /**
     * Row on screen. It is the same list object as the row in csvArrayListTest, so the appended
     * explanation stays on the row and the size check adds it only once per row.
     */
    internal var questionArray: MutableList<String> = mutableListOf()
    /**
     * Mark per question id: noAnswer01 when passed or left unmarked, noAnswer01s when the run is
     * ended on it, mistake2, and correct2, correct2w or correct2m once answered right. It is saved
     * for ResultActivity as two parallel lists.
     */
    internal var maruBatuMap: MutableMap<String, String> = mutableMapOf()
    private var reviewArray01: MutableList<String> = mutableListOf()
    private var myListArray01: MutableList<String> = mutableListOf()
    /**
     * Ids shown in this run, each stored once with the "Jan" suffix; its size becomes
     * questionCountQ and drives both the label and the end of the run.
     */
    private var testListArray: MutableList<String> = mutableListOf()
    /**
     * Taken from the categoryNumberQ extra, or empty when missing; it is the suffix of the saved
     * questionCountPick key.
     */
    private var categoryNumberQ = ""
    /**
     * Questions answered right as the first result; shown as 正解:n and sent to ResultActivity as
     * correctCount.
     */
    private var correctAnswerCount = 0
    /**
     * Questions answered right on a later visit after a pass or a miss; shown in the score as
     * (+n).
     */
    private var correctAfterPassCount = 0
    /**
     * Raised on every wrong tap, so two wrong taps on one question count twice.
     */
    private var mistakenAnswerCount = 0
    /**
     * Chooses the preference keys of both lists; 99 has its own key pattern.
     */
    private var listNumber = 0
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var prefs: SharedPreferences
    private var isSoundOn = false
    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance63miss = 0
    /**
     * Set to 1 or 0 from the isSoundOn setting and passed as both volumes to every soundPlay call,
     * so with sound off those calls get volume 0.
     */
    private var volume00 = 1f
    private var reviewArray01forKey = ""
    private var myListArray01forKey = ""
    /**
     * Distinct questions shown so far, taken from testListArray.size.
     */
    private var questionCountQ = 0
    /**
     * Steps back from the newest shown question; the label shows questionCountQ - previousCount,
     * so 5 shown and 2 steps back gives 3.
     */
    private var previousCount = 0
    private var ratingCountM = 0
    private var ratingCountQ = 0
    /**
     * Inset in pixels handed to the touch handlers; the inner Touch classes shrink the view's
     * rectangle by it on every side.
     */
    private val adjustX = 250f
    private val adjustY = 250f

    /**
     * 0 while the current question is open, 1 once it has been answered right or passed; at 1 any
     * answer or pass tap moves on.
     */
    private var tapCount = 0
    /**
     * 0 until the first right or wrong result of the current visit is recorded, so a second tap
     * cannot record another result.
     */
    private var firstTapCount = 0
    /**
     * Shared state of the answer cover and the explanation overlay. The setting gives 0 (no cover)
     * or 1 (cover); resetCoverLabel turns 1 into 2 while the cover is up, and setQTV2 switches
     * between 2 (overlay open) and 1.
     */
    internal var tapCoverCount = 0
    /**
     * Index 0 to 3 of the button that holds questionArray[2].
     */
    private var correctAnswer = 0

    private var isAutoNext = false
    private var isAutoNextCorrect = false
    /**
     * Set by any wrong tap; with isAutoNextCorrect, the next right answer skips its auto-advance
     * and clears the flag.
     */
    private var isMistaken = false
    private var isShuffle = false
    private var isContinue = false

    private var categoryNumberRM = ""

    /**
     * Lets the end-of-run branch of nextQuestion run only once.
     */
    private var testFinishBoolean = true
    /**
     * Lets intentResultActivity start ResultActivity only once, even when both the end button and
     * the last question reach it.
     */
    private var intentSwitch = true
    /**
     * Answer text picked on the first wrong tap of each id, or empty.
     */
    private var yourAnswerMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Theme index read from tapColorCount in colorChange; 0 to 4 have their own styles.
     */
    var tapColorCount = 0
    /**
     * Text of the last tapped answer button, kept for yourAnswerMap.
     */
    private var yourAnswer = ""
    private var buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
    private var buttonAfterStyle = R.drawable.button_ques_after_answer0_style
    private var buttonDefaultTextColor = Color.parseColor("black")
    private var buttonTappedTextColorCorrect = Color.parseColor("magenta")
    private var buttonTappedTextColorMistaken  = Color.parseColor("lightgray")
    private var optionCoverStyle = R.drawable.option_cover_color_0
    /**
     * Last text size chosen by questionTextSize.
     */
    private var textSize2 = 20f

    /**
     * Wall-clock time in ms; the end button and the end of the run save now minus this as
     * elapsedTime.
     */
    private var startTime: Long = 0

    /**
     * Cleared by the first setExplainButton call, which is the only one to show the hint toast;
     * QuestionTextTouch also reads it.
     */
    private var explainButtonExplainBoolean = true

    /**
     * Builds the run in a fixed order: settings, saved lists, source ids, rows, total, first row
     * with its answer order, then listeners. csvArrayRM must exist before the rows load, total
     * needs the rows, and questionArray must be set before revCountReset, myLCountReset,
     * makeTestList and the label.
     */
    @SuppressLint("DiscouragedApi", "SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The string template turns a missing extra into "null", so any value but "REV" makes
        // csvArrayForCategory pick the personal list.
        categoryNumberRM = "${intent.getStringExtra("categoryNumberRM")}"

        binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The four answer buttons are disabled here and turned back on by a post 500 ms later, so
        // taps in that first half second do nothing.
        binding.answer1Button.isEnabled = false
        binding.answer2Button.isEnabled = false
        binding.answer3Button.isEnabled = false
        binding.answer4Button.isEnabled = false

        handler.postDelayed({
            binding.answer1Button.isEnabled = true
            binding.answer2Button.isEnabled = true
            binding.answer3Button.isEnabled = true
            binding.answer4Button.isEnabled = true
        }, 500L)

        // タイマーの開始
        startTime = System.currentTimeMillis()
        println("startTime $startTime")

        categoryNumberQ = categoryNumber()

        // リスト選択画面からのリスト番号のデータ取得
        prefs = PreferenceManager.getDefaultSharedPreferences(this.applicationContext)
        // One editor is kept for the whole screen; several puts in this class wait for a later
        // commit, for example the one in onPause.
        editor = prefs.edit()
        isShuffle = prefs.getBoolean("isShuffle", false)
        isContinue = prefs.getBoolean("isContinue", false)

        tapCoverCount = prefs.getInt("tapCoverCount", 0)

        isAutoNextSelect()

        // HapticFeedbackの設定読み込み
        binding.layout.isHapticFeedbackEnabled = prefs.getBoolean("isHapticFeedbackOn",true)

        // Defaults to 0 when the extra is missing, which gives the keys reviewArray00 and
        // myListArray00 below.
        listNumber = intent.getIntExtra("listNumber", 0)
        editor.putInt("listNumber", listNumber)
        editor.apply()

        reviewArray01forKey = reviewArray01Key()

        myListArray01forKey = myListArray01Key()

        println("QuestionActivity listNumber :$listNumber")
        println("myListArray01forKey :$myListArray01forKey")

        // Both lists are loaded even though only one becomes the source, because the review and
        // list buttons change and save either one.
        reviewArray01 = loadMutableList(reviewArray01forKey)

        println("QA reviewArray01: $reviewArray01")
        println("QA reviewArray01.size: ${reviewArray01.size}")

        myListArray01 = loadMutableList(myListArray01forKey)

        println("QA myListArray01: $myListArray01")
        println("QA myListArray01.size: ${myListArray01.size}")

        testListArray = mutableListOf()
        firstTapCount = 0

//      qVtextColorの作成 ///////////////////////////////////////////////////
        val qVTextColor = qVtextColor(prefs.getInt("tapColorCount", 0))

        binding.questionNumberLabel.setTextColor(qVTextColor)
        binding.timerTextView.setTextColor(qVTextColor)
//        backgroundColor
        colorChange()

/////////////////////////////////////////////////////////////////////////////////

        if (isContinue) {
            // Resume point saved per category by saveQuestionCountPick; without isContinue the run
            // starts at pick 0.
            questionCountPick = prefs.getInt("questionCountPick" + categoryNumberQ, 0)
        }

//      カテゴリータイトル
        binding.categoryTitleTextView.text = "${Category().getCategoryName(categoryNumberQ)} "
        binding.categoryTitleTextView.alpha = 0.4f

//     登録済みの問題の数を前の画面から
        csvArrayRM = csvArrayForCategory()

//         空の要素を削除 ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
        while (csvArrayRM.indexOf("") != -1) {
            csvArrayRM.remove("")
        }

        // questionShuffle empties the list it gets and returns a new one, so its result has to be
        // assigned back as done here.
        if (isShuffle) {
            csvArrayRM = questionShuffle(csvArrayRM)

            var preArray: MutableList<String> = loadMutableList("preListArray")

            if (preArray.size != 0) {
//            一つ前のリストをシャッフル
                preArray = questionShuffle(preArray)

//            一つ前のリストも追加して重複削除
                csvArrayRM.addAll(preArray)
                // Keeps the last copy of each id, so ids from the previous run move to the end:
                // a,b,c plus c,a is a,b,c,c,a, and reversed, distinct and reversed again gives
                // b,c,a. Ids found only in the previous run are added as well.
                csvArrayRM = csvArrayRM.reversed().distinct().reversed().toMutableList()
            }
        }

        // After a rotation the run keeps the rows it had, in the same order, so the restored
        // button texts and correctAnswer belong to the question shown.
        savedInstanceState?.getStringArrayList("csvArrayListTest")?.let { csvArrayRM = it }

////////////////////////////////////////////////////////////////////////////////////////////////////
        val loadQuestion = LoadQuestion()

        // With isOneMore the flag is removed (written with the next commit) and the rows come from
        // the ids the last run saved as testListArray, or from csvArrayRM when that list is empty.
        val isOneMore = prefs.getBoolean("isOneMore", false)

        if (isOneMore) {
            editor.remove("isOneMore")

            // Read before makeTestList below starts writing this run's ids under the same key.
            val testMistakenQArray = loadMutableList("testListArray")

            if (testMistakenQArray.size == 0) {
                // Rows are copied into mutable lists because an explanation may be appended to a
                // row at index 6.
                csvArrayListTest = loadQuestion.loadTestListQuestion("", csvArrayRM).map { it.toMutableList() }.toMutableList()
            } else {
                csvArrayListTest = loadQuestion.loadTestListQuestion("", testMistakenQArray).map { it.toMutableList() }.toMutableList()
            }
        } else {
            csvArrayListTest = loadQuestion.loadTestListQuestion("", csvArrayRM).map { it.toMutableList() }.toMutableList()
        }

        // A stored totalCount below 0 (the default -1) means no limit was set, so the number of
        // loaded rows is used; it is also the most a run can ask.
        total = prefs.getInt("totalCount", -1)
        if (total < 0 || total > csvArrayListTest.size) {
            total = csvArrayListTest.size
        }

//        問題リストが少ない場合に複製して増やす
        while (csvArrayListTest.size < total - questionCountQ) {
            // Doubles the row list until it holds at least total - questionCountQ rows;
            // questionCountQ is still 0 here and total is capped at the row count above, so
            // nothing is added. The added rows would be the same row objects, not copies.
            csvArrayListTest.addAll(csvArrayListTest)
        }

        // Set from the list after the copy loop, so the modulo matches the rows that can be
        // picked.
        maxCountQ = csvArrayListTest.size

        // Read again just before resetCoverLabel, which may raise the value from 1 to 2.
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        resetCoverLabel()

        // With 10 rows and a saved pick of 13, row 3 is shown first.
        questionArray = csvArrayListTest[(questionCountPick)% maxCountQ]
        // Rows need at least six fields, as indexes 2 to 5 are read below; a row without an
        // explanation gets one made from the question text, the word 答え and the correct answer.
        if (questionArray.size < 7) {
            questionArray.add("${questionArray[1]}\n\n答え\n${questionArray[2]}")
            println("questionArray.size < 7,${questionArray[0]}")
        }

        revCountReset()

        myLCountReset()

        // Adds the id only when it is new, so questionCountQ is 1 on the first screen and the
        // label reads 1/total.
        makeTestList()

        questionCountQ = testListArray.size
        binding.questionNumberLabel.text = "${questionCountQ-previousCount}/$total"

//////////////////////// QUESTION1から対応する問題を表示 ////////////////////////////////////
        binding.questionTextView.text = questionArray[1]
        questionTextSize(binding.questionTextView)
        val answerArray = arrayListOf(questionArray[2], questionArray[3], questionArray[4], questionArray[5])

//      4つの数字を無作為にリストにつめる///////////////////////////////

        var tap = 0
        // Draws a random order of 0..3. Each pass picks one of the remaining numbers and removes
        // it. The do-while runs four times, with
        // tap going from 1 to 4.
        val numbers = arrayListOf(0, 1, 2, 3)
        val result = mutableListOf<Int>()

        do {
            tap++
            val idx = (Math.random() * numbers.size).toInt()
            result.add(numbers[idx])
            numbers.removeAt(idx)
        } while (tap <= 3)

        tap = 0

        // Finds where 0 landed, which is the button that shows answerArray[0], the correct answer;
        // for result 2,0,3,1 correctAnswer becomes 1, the second button.
        do {
            tap++
            val n = result[tap-1]
            if (n == 0) {
                correctAnswer = tap-1
            }
        } while (tap <= 3)
/////////////////////////////////////////////////////////////////////////////

        println("correctAnswer: $correctAnswer")
        println("answerArray: $answerArray")

        // Button i shows answerArray[result[i]]; with result 2,0,3,1 the buttons show the third,
        // first, fourth and second answer.
        binding.answer1Button.text = answerArray[result[0]]
        binding.answer2Button.text = answerArray[result[1]]
        binding.answer3Button.text = answerArray[result[2]]
        binding.answer4Button.text = answerArray[result[3]]

        // Also builds the sound pool, which onResume then releases and builds again.
        setButtonClickListener()

    }

    ///////////////ＯＮＣＲＥＡＴＥ終わり///////////

    private fun categoryNumber(): String {
        // データを受け取る
        return if(intent.getStringExtra("categoryNumberQ") == null) {
            ""
        } else {
            "${intent.getStringExtra("categoryNumberQ")}"
        }
    }

    /**
     * List 99 gets reviewArray99; any other number is appended after reviewArray0, so 3 gives
     * reviewArray03 and 12 gives reviewArray012.
     */
    private fun reviewArray01Key(): String {
        return if(listNumber == 99) { "reviewArray99" } else { "reviewArray0"+"$listNumber" }
    }

    /**
     * Same key rule as reviewArray01Key, with myListArray0 as prefix and myListArray99 for list
     * 99.
     */
    private fun myListArray01Key(): String {
        return if(listNumber == 99) { "myListArray99" } else { "myListArray0"+"$listNumber" }
    }

    /**
     * Label color for theme indexes 0 to 3; any other index, 4 included, takes the else color.
     */
    private fun qVtextColor(tapColorCount: Int):  Int{
        return when(tapColorCount) {
            0 -> Color.parseColor("#000000")
            1 -> Color.parseColor("#FFFFFF")
            2 -> Color.parseColor("#FFCBD5")
            3 -> Color.parseColor("#FFFFFF")
            else -> Color.parseColor("#0000FF")
        }

    }

    /**
     * categoryNumberRM "REV" selects the review list and every other value the personal list.
     */
    private fun csvArrayForCategory(): MutableList<String> {
        //      === return csvArrayRM ============
        println("QA csvArrayRM() categoryNumberRM: $categoryNumberRM")
        // Returns a copy, so the blank removal and the shuffle that onCreate applies to csvArrayRM
        // leave reviewArray01 and myListArray01, which the list buttons save, as they are.
        return if(categoryNumberRM == "REV") { reviewArray01.toMutableList() } else {myListArray01.toMutableList()}
    }

    /**
     * buttonNumber counts from 1 and correctAnswer from 0. While tapCount is 0 a right tap records
     * the result and sets tapCount to 1, and a wrong tap disables only that button and leaves
     * tapCount at 0, so the other buttons can still be tried. Once tapCount is 1, any answer tap
     * calls nextQuestion.
     */
    private fun tapButton(button: Button, buttonNumber: Int) {
        //        画面振動の処理
        binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        if (tapCount == 0) {
            // Stored before the check so firstTapCountMistaken can put the picked text into
            // yourAnswerMap.
            yourAnswer = button.text.toString()
            if (correctAnswer == buttonNumber-1) {
                correctAction()
                button.setTextColor(buttonTappedTextColorCorrect)
                button.setBackgroundResource(buttonAfterStyle)
                // correctAction disabled every button; without auto-next they are turned back on
                // so the next tap on any of them moves on, while with auto-next they stay off
                // until the posted nextQuestion.
                tapCount++
                if (!isAutoNext) {
                    restartButton()
                }
            } else {
                mistakeAction()
                button.isEnabled = false
                button.setTextColor(buttonTappedTextColorMistaken)
            }
        } else if (tapCount == 1) {
            nextQuestion()
        }
    }

    /**
     * Wires every button and touch handler; called once from onCreate after the first row is on
     * screen.
     */
    private fun setButtonClickListener() {

//////////////////////////////////////////ＡＮＳＷＥＲ１ＢＵＴＴＯＮ/////////////////////////////////////////////////////////

        binding.answer1Button.setOnClickListener {

            tapButton(binding.answer1Button,1)

        } ///////////答え1ＢＵＴＴＯＮ終わり/////////////////////////////////////////////////

//////////////////////////////////////////ＡＮＳＷＥＲ２ＢＵＴＴＯＮ/////////////////////////////////////////////////////////

        binding.answer2Button.setOnClickListener {

            tapButton(binding.answer2Button,2)

        }

///////////////////////////ＡＮＳＷＥＲ３ＢＵＴＴＯＮ

        binding.answer3Button.setOnClickListener {

            tapButton(binding.answer3Button,3)

        }

///////////////////////答え４ＢＵＴＴＯＮ

        binding.answer4Button.setOnClickListener {

            tapButton(binding.answer4Button,4)

        }

        setSoundPool()

        // The first press on an open question reveals the answer, and a press after that moves on.
        binding.passButton.setOnClickListener {
//        画面振動の処理

            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // With the isPassToReviewList setting, every press adds the id to the review list,
            // even when the question was already answered.
            val isPassToReviewList = prefs.getBoolean("isPassToReviewList", false)
            if (isPassToReviewList) {
                makeReviewList()
            }

            // Disables the pass button too; without auto-next restartButton below turns the
            // buttons back on, and with auto-next they stay off until nextQuestion runs.
            stopButton()

            if (questionArray.size > 6) {
                binding.questionTextView.text = questionArray[6]
            }
            questionTextSize(binding.questionTextView)

            binding.passImageView.alpha = 0.4f

            if (tapCount == 0) {
                // Only an unmarked id becomes noAnswer01, so an id already marked mistake2 or
                // correct keeps its mark.
                if (maruBatuMap[questionArray[0]] == null) {
                    maruBatuMap[questionArray[0]] = "noAnswer01"
                }

                when(correctAnswer) {

                    0 -> {
                        binding.answer1Button.setTextColor(buttonTappedTextColorCorrect)
                        binding.answer1Button.setBackgroundResource(buttonAfterStyle)}
                    1 -> {
                        binding.answer2Button.setTextColor(buttonTappedTextColorCorrect)
                        binding.answer2Button.setBackgroundResource(buttonAfterStyle)
                    }
                    2 -> {
                        binding.answer3Button.setTextColor(buttonTappedTextColorCorrect)
                        binding.answer3Button.setBackgroundResource(buttonAfterStyle)
                    }
                    3 -> {
                        binding.answer4Button.setTextColor(buttonTappedTextColorCorrect)
                        binding.answer4Button.setBackgroundResource(buttonAfterStyle)
                    }
                }

                if (!isAutoNext) {
                    restartButton()
                }
                tapCount = 1

                soundPlay(soundPool, audioPlayerInstance63miss, volume00, volume00, 0, 0, 1f)
            } else if (tapCount == 1) {
                nextQuestion()
            }

            // Runs after the branch above. If this press revealed the answer, tapCount is now 1
            // and nextQuestion follows in 700 ms; if it already moved on, nextQuestion reset
            // tapCount to 0 and nothing is posted.
            if (isAutoNext && tapCount == 1) {
                handler.postDelayed({nextQuestion()}, 700)
            }

        }

 ///////////ＲＥＶＩＥＷボタン
        var listToastCount = 0
        // Placeholder so the first press has a toast to cancel.
        var toast: Toast = Toast.makeText(this, "null", Toast.LENGTH_SHORT)

        binding.revButton.setOnClickListener {

            //        画面振動の処理
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // A press adds the id with the Jan suffix when it is absent and otherwise removes
            // every copy of it, so the button works as a toggle.
            if (reviewArray01.indexOf("${questionArray[0]}Jan") == -1) {
                reviewArray01.add("${questionArray[0]}Jan")
                binding.revButton.text = "復習☑️"

                if (listToastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "復習リストへ登録しました☑️", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                } else {
                    toast.cancel()
                }
            } else {
                while (reviewArray01.indexOf("${questionArray[0]}Jan") != -1) {
                    val i = reviewArray01.indexOf("${questionArray[0]}Jan")
                    println("questionArray[0]+Jan: ${questionArray[0]+"Jan"}")
                    reviewArray01.removeAt(i)
                }
                binding.revButton.text = "復習☑"
                if (listToastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "復習リストから削除しました☑。", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                } else {
                    toast.cancel()
                }
            }

            if (isSoundOn) {
                soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            }

            // Each press saves the whole list with commit; saveMutableList also drops duplicates
            // and blank entries.
            saveMutableList(reviewArray01forKey, reviewArray01)
            print("reviewArray01 $reviewArray01")
        } ////////////ＲＥＶＩＥＷボタン終わり/////////

//////マイＬｉｓｔボタン//////////////////
        binding.myLButton.setOnClickListener {

            //        画面振動の処理
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            println("myListArray01: $myListArray01")
            println("myListArray01.indexOf(questionArray[0]}Jan): ${myListArray01.indexOf("${questionArray[0]}Jan")}")

            if (myListArray01.indexOf("${questionArray[0]}Jan") == -1) {
                myListArray01.add("${questionArray[0]}Jan")
                binding.myLButton.text = "マイ☑️"

                if (listToastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "マイリストへ登録しました☑️", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                } else {
                    toast.cancel()
                }

                println("マイリスト登録${questionArray[0]}Jan")
            } else {
                while (myListArray01.indexOf("${questionArray[0]}Jan") != -1) {
                    val i = myListArray01.indexOf("${questionArray[0]}Jan")
                    myListArray01.removeAt(i)
                }
                binding.myLButton.text = "マイ☑"

                if (listToastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "マイリストから削除しました☑。", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                } else {
                    toast.cancel()
                }

                println("マイリストから削除${questionArray[0]}Jan")
            }

            //        マイリストボタン用　共通
            if (isSoundOn) {
                soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            }

            saveMutableList(myListArray01forKey, myListArray01)
            print("myLButton.setOnClickListener myListArray01 $myListArray01")

        } ////////////マイリストボタン終わり/////////

        // Opens or closes the full-size explanation through setQTV2.
        binding.explainButton.setOnClickListener {
            //        画面振動の処理

            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            setQTV2()
        }

        // The three handlers get the activity, the view and the insets; no field keeps them.
        QuestionTextFlickCheckNext(this, binding.questionTextView, adjustX, adjustY)
        Question2FlickCheck(this, binding.questionTextView2, adjustX, adjustY)
        OptionCoverFlickCheck(this, binding.optionCoverTextView, adjustX, adjustY)

        //        endButtonクリック
        binding.endButton.setOnClickListener {
            //        画面振動の処理
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // Elapsed ms since onCreate, put under elapsedTime and written by the commit in
            // intentResultActivity.
            val endTime = System.currentTimeMillis()
            println("endTime $endTime")

            val elapsedTime =(endTime - startTime) // 経過時間を計算
            println("elapsedTime $elapsedTime")
            // 経過時間を保存
            editor.putLong("elapsedTime", elapsedTime)

            soundPlay(soundPool, audioPlayerInstance28tochuEnd, volume00, volume00, 0, 0, 1f)

            // Turned off right away so the end cannot be triggered twice from this button.
            binding.endButton.isEnabled = false

            // saveQuestionCountPick adds 1, so an open question (tapCount 0) is saved as the
            // current pick and shown again on continue, while an answered one saves the next pick;
            // pick 4 unanswered saves 4, answered saves 5.
            if (tapCount == 0) {
                questionCountPick -= 1
                saveQuestionCountPick()
            }

            if (tapCount == 1) {
                saveQuestionCountPick()
            }

            // The question on screen at the end, if unmarked, gets noAnswer01s instead of
            // noAnswer01.
            if (maruBatuMap[questionArray[0]] == null) {
                maruBatuMap[questionArray[0]] = "noAnswer01s"
            }

//////////////////////////////////リザルトアクティビティへ
            intentResultActivity()
        }

        //       設定画面Button
        binding.settingsButton.setOnClickListener {
//        画面振動の処理

            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
//        SettingsActivityに遷移
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    /**
     * Loading is asynchronous; the listener only logs each sample id and status, and a sound
     * played before its load completes may stay silent.
     */
    private fun setSoundPool() {
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        audioPlayerInstance25seikai =
            soundPool.load(this, R.raw.button25seikai, 1)

        audioPlayerInstance63miss =
            soundPool.load(this, R.raw.button63miss, 1)

        audioPlayerInstance28tochuEnd =
            soundPool.load(this, R.raw.button28tochuend, 1)

        audioPlayerInstance42testEnd =
            soundPool.load(this, R.raw.button42testend, 1)

        audioPlayerInstance16settei =
            soundPool.load(this, R.raw.button16settei, 1)

        //             load完了時の処理（第2引数sampleIdがIDのもと。第3引数statusが0以外の場合エラー）
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            println("soundPood debug sampleId=$sampleId $status")
        }

        // Read here, so a change made in SettingsActivity takes effect when onResume calls this
        // method again.
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        println("QA isSoundOn: $isSoundOn")

        volume00 = if (isSoundOn) { 1f } else { 0f }

        println("QA volume00 $volume00")

    }

    /**
     * Every setting is read again here, because SettingsActivity is opened on top of this screen.
     * setSoundPool releases the last pool and builds a new one each time.
     */
    override fun onResume() {
        super.onResume()
        // Closes any open explanation overlay before the cover setting is applied again.
        removeQTV2()

        // Same cap as in onCreate. A new totalCount below the shown count also ends the run on the
        // next forward move, since the count is then not under total.
        total = prefs.getInt("totalCount", -1)
        if (total < 0 || total > csvArrayListTest.size) {
            total = csvArrayListTest.size
        }

        binding.questionNumberLabel.text = "${questionCountQ-previousCount}/$total"

        isShuffle = prefs.getBoolean("isShuffle", false)

        isContinue = prefs.getBoolean("isContinue", false)

        tapCoverCount = prefs.getInt("tapCoverCount", 0)

        resetCoverLabel()

        isAutoNextSelect()

        // HapticFeedbackの設定読み込み
        binding.layout.isHapticFeedbackEnabled = prefs.getBoolean("isHapticFeedbackOn",true)

//////////サウンドプール読み込み
        setSoundPool()

//////////////////////////////////
        colorChange()
//////////////////////////////////////////////////////////////////////////////
    }

    override fun onPause() {
        super.onPause()
        // Writes puts that no commit has covered yet, such as the isOneMore removal.
        editor.commit()
    }

    /**
     * Called whenever questionArray changes; sets the same "in list" or "not in list" label text
     * that the review button sets.
     */
    private fun revCountReset() {
        if (reviewArray01.indexOf("${questionArray[0]}Jan") != -1) {
            binding.revButton.text = "復習☑️"
        } else {
            binding.revButton.text = "復習☑"
        }
    }

    /**
     * Same as revCountReset, for the personal list and its button.
     */
    private fun myLCountReset() {
        if (myListArray01.indexOf("${questionArray[0]}Jan") != -1) {
            binding.myLButton.text ="マイ☑️"
        } else {
            binding.myLButton.text = "マイ☑"
        }
        print("myLCountReset()")
    }

    /**
     * A call in state 2 lifts the cover: buttons back on, cover transparent and state 1. Any other
     * state only moves to 2, so with the cover shown by resetCoverLabel (already 2) one call lifts
     * it.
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
     * In state 1 the cover goes in front, every button except settings and end is disabled, and
     * the state becomes 2, which optionCoverTextViewClick and setQTV2 then test. In any other
     * state the buttons go in front and the cover becomes transparent.
     */
    private fun resetCoverLabel() {

        if (tapCoverCount == 1) {
            binding.optionCoverTextView.bringToFront()
            stopButton()
            binding.settingsButton.isEnabled = true

            binding.endButton.isEnabled = true
            tapCoverCount = 2
////////////////////
            // カバーを即時に表示
            binding.optionCoverTextView.animate()
                .alpha(1.0f)
                .setDuration(0)

        } else {
//            通常 .Invisible
            binding.buttonConstraintLayout.bringToFront()
            // Without a cover the buttons are already in front, so a transparent cover never
            // blocks a tap.
            binding.optionCoverTextView.alpha = 0f
        }

    }

    /**
     * Moves random entries from the argument into a new list until the argument is empty; the
     * caller's list ends up empty, and an empty input gives an empty result.
     */
    private fun questionShuffle(mutableArray: MutableList<String>): MutableList<String> {

        val shuffledArray: MutableList<String> = mutableListOf()

        while (mutableArray.size > 0) {
            val idxShuffle = (Math.random() * mutableArray.size).toInt()
            println("shuffle idx $idxShuffle")

            shuffledArray.add(mutableArray[idxShuffle])
            mutableArray.removeAt(idxShuffle)

        }
        return shuffledArray
    }

//        配列をSharedPreferencesに記録
    private fun saveMutableList(key: String, array: List<String>) {
        var outString = ""
        println("mutableList.size 0: ${array.size}")
        val mutableList = array.distinct().toMutableList()
        println("mutableList.size 1: ${mutableList.size}")
        mutableList.remove("")
        mutableList.remove(" ")
        mutableList.remove("　")

        println("mutableList.size 2: ${mutableList.size}")
        println("saveMutableList mutableList: $mutableList $key")

        for (i in 0 until mutableList.size) {
            outString += mutableList[i]
            if (i < mutableList.size) {
                outString += "/@/"
            }
        }
        println(outString)

        // commit writes at once and also writes any other pending puts on the shared editor.
        editor.putString(key, outString)
        // データを保存（コミット）
        editor.commit()

    }

    /**
     * Returns the stored string, or empty when the key is missing.
     */
    private fun loadMutableListPrefsString(key: String): String? {
        var prefsArrayString: String? = ""
        if (prefs.getString(key, "") != null) {
            prefsArrayString = prefs.getString(key, "")
        }
        return prefsArrayString
    }

    /**
     * Splits on /@/ with any whitespace around it and removes the first empty piece, which either
     * save format leaves: a/@/b/@/ gives a,b,empty and /@/a/@/b gives empty,a,b, and both end as
     * a,b. An empty value gives an empty list.
     */
    private fun loadMutableList(key: String): MutableList<String> {

        val stringArray: MutableList<String>
        val prefsArrayString = "${loadMutableListPrefsString(key)}"

        if (prefsArrayString != "") {
            stringArray = prefsArrayString.split("""[\s]*/@/[\s]*""".toRegex()).toMutableList()
            stringArray.remove("")
        } else stringArray = mutableListOf()


        return stringArray
    }

////////       「次の問題」で呼び出される メソッド
    @SuppressLint("SetTextI18n")
    internal fun nextQuestion() {
        // A pending auto-next is dropped, so a tap that already moves on does not skip a question.
        handler.removeCallbacksAndMessages(null)

        // Overlay closed and cover reset from the setting for the new question.
        removeQTV2()

        tapCoverCount = prefs.getInt("tapCoverCount", 0)

        resetCoverLabel()

        // Leaving a question marks it noAnswer01 if it has no mark and gives it an empty answer
        // text, so each visited id is in both maps.
        if (questionArray.size != 0) {
            if (maruBatuMap[questionArray[0]] == null) {
                maruBatuMap[questionArray[0]] = "noAnswer01"
            }

            if (yourAnswerMap[questionArray[0]] == null) {
                yourAnswerMap[questionArray[0]] = ""
            }

        }
        // Both counters reset so the new question can be answered and recorded.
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

        binding.categoryTitleTextView.alpha = 0.4f

        binding.correctImageView.alpha = 0f
        binding.mistakeImageView.alpha = 0f
        binding.passImageView.alpha = 0f

        // The pick moves before the limit check, so the end branch takes it back.
        questionCountPick += 1
        // Moves on while the shown count minus the steps back is under total. Each step forward
        // after going back uses up one previousCount. With total 5, five shown and no steps back,
        // the run ends instead.
        if (questionCountQ-previousCount < total) {
            if (previousCount>0) { previousCount -= 1 }
            maxCountQ = csvArrayListTest.size

            questionArray = csvArrayListTest[questionCountPick % maxCountQ]

            if (questionArray.size < 7) {
                questionArray.add("${questionArray[1]}\n\n答え\n${questionArray[2]}")
            }

            revCountReset()

            myLCountReset()

            // Adds the id only when it is new, so a return to an already shown row does not raise
            // questionCountQ.
            makeTestList()

            questionCountQ = testListArray.size

            binding.questionNumberLabel.text = "${questionCountQ-previousCount}/$total"

///////////////////////////////Question１　問題文の処理///////////////////////////////
            binding.questionTextView.text = questionArray[1]
            questionTextSize(binding.questionTextView)

            println(" binding.questionTextView.text NEXT: ${binding.questionTextView.text}")

            ///////////////////////////Question２　答えから回答の生成とボタンテキスト入れ替え/////////////////////////////////////

            ///4つの数字を作る
            val answerArray = arrayListOf(questionArray[2], questionArray[3], questionArray[4], questionArray[5])

            // Same random order as in onCreate; correctAnswer becomes the button position where
            // result holds 0.
            var k = 0
            val numbers = arrayListOf(0, 1, 2, 3)
            val result = mutableListOf<Int>()

            do {
                k++
                val idx = (Math.random() * numbers.size).toInt()

                println("idx: $idx")

                result.add(numbers[idx])
                numbers.removeAt(idx)
            } while (k <= 3)

            k = 0

            do {
                k++
                val n = result[k-1]
                if (n == 0) {
                    correctAnswer = k-1
                }
            } while (k <= 3)

            println("answerArray: $answerArray")

            binding.answer1Button.text = answerArray[result[0]]
            binding.answer2Button.text = answerArray[result[1]]
            binding.answer3Button.text = answerArray[result[2]]
            binding.answer4Button.text = answerArray[result[3]]


            // The forward indicator shows for 400 ms.
            binding.nextTextView.alpha = 1f

            Handler(Looper.getMainLooper()).postDelayed({
                binding.nextTextView.alpha = 0f
                binding.previousTextView.alpha = 0f
            }, 400)


        } else if (testFinishBoolean) {

            // Reached when the limit is hit; testFinishBoolean is cleared below so another tap
            // cannot run this branch again.
            val endTime = System.currentTimeMillis()
            println("endTime $endTime")

            val elapsedTime =(endTime - startTime) // 経過時間を計算
            println("elapsedTime $elapsedTime")
            // 経過時間を保存
            editor.putLong("elapsedTime", elapsedTime)

            testFinishBoolean = false

            stopButton()

            soundPlay(soundPool, audioPlayerInstance42testEnd, volume00, volume00, 0, 0, 1f)

            binding.questionTextView.text = "おわり！"

            binding.questionTextView.gravity = Gravity.CENTER

            // The pick was raised on entry; taking 1 off and letting saveQuestionCountPick add 1
            // stores the pick after the last question, so a last pick of 9 saves 10.
            questionCountPick -= 1
            saveQuestionCountPick()
//////////////////////////////////リザルトアクティビティへ
            intentResultActivity()

        }
    }
///////////////////////////////////// 「前の問題」で呼び出される メソッド/////////////////////////////////
    @SuppressLint("SetTextI18n")
    internal fun previousQuestion() {

        // Overlay closed and cover reset from the setting, as in nextQuestion.
        removeQTV2()

        tapCoverCount = prefs.getInt("tapCoverCount", 0)

        resetCoverLabel()

        // Steps back only while at least two positions are counted: with 3 shown it can go back
        // twice, to 1/total.
        if (questionCountQ-previousCount > 1) {
            previousCount += 1
            tapCount = 0

            // A pending auto-next is dropped, so going back is not undone by it.
            handler.removeCallbacksAndMessages(null)
            restartButton()

            binding.answer1Button.setTextColor(buttonDefaultTextColor)
            binding.answer2Button.setTextColor(buttonDefaultTextColor)
            binding.answer3Button.setTextColor(buttonDefaultTextColor)
            binding.answer4Button.setTextColor(buttonDefaultTextColor)

            binding.answer1Button.setBackgroundResource(buttonBeforeStyle)
            binding.answer2Button.setBackgroundResource(buttonBeforeStyle)
            binding.answer3Button.setBackgroundResource(buttonBeforeStyle)
            binding.answer4Button.setBackgroundResource(buttonBeforeStyle)

            binding.correctImageView.alpha = 0f
            binding.mistakeImageView.alpha = 0f
            binding.passImageView.alpha = 0f

            // The pick goes back by one and the row comes from the modulo, as when moving forward.
            questionCountPick -= 1

            maxCountQ = csvArrayListTest.size

            questionArray = csvArrayListTest[questionCountPick % maxCountQ]

            if (questionArray.size < 7) {
                questionArray.add("${questionArray[1]}\n\n答え\n${questionArray[2]}")
            }

            println("questionArray Previous: $questionArray")

            revCountReset()

            myLCountReset()

            // makeTestList is not called: the row was recorded when it was first shown.
            questionCountQ = testListArray.size

            binding.questionNumberLabel.text = "${questionCountQ-previousCount}/$total"

///////////////////////////////Question１　問題文の処理///////////////////////////////

            binding.questionTextView.text = questionArray[1]
            questionTextSize(binding.questionTextView)

            println(" binding.questionTextView.text Previous: ${binding.questionTextView.text}")

            ///////////////////////////Question２　答えから回答の生成とボタンテキスト入れ替え/////////////////////////////////////

            ///4つの数字を作る
            val answerArray = arrayListOf(questionArray[2], questionArray[3], questionArray[4], questionArray[5])

            var k = 0
            val numbers = arrayListOf(0, 1, 2, 3)
            val result = mutableListOf<Int>()

            do {
                k++
                val idx = (Math.random() * numbers.size).toInt()

                println("idx: $idx")

                result.add(numbers[idx])
                numbers.removeAt(idx)
            } while (k <= 3)

            k = 0

            do {
                k++
                val n = result[k-1]
                if (n == 0) {
                    correctAnswer = k-1
                }
            } while (k <= 3)

            println("answerArray: $answerArray")

            binding.answer1Button.text = answerArray[result[0]]
            binding.answer2Button.text = answerArray[result[1]]
            binding.answer3Button.text = answerArray[result[2]]
            binding.answer4Button.text = answerArray[result[3]]


        }
        // The back indicator flashes for 400 ms even when the step back is refused.
        binding.previousTextView.alpha = 1f

        Handler(Looper.getMainLooper()).postDelayed({
            binding.nextTextView.alpha = 0f
            binding.previousTextView.alpha = 0f
        }, 400)
////////////////////

    }

    /**
     * Also dims the title; restartButton turns the same buttons back on but leaves the title
     * alpha, which nextQuestion resets.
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

    /**
     * Turns on exactly the buttons stopButton disables, whatever state the answer buttons had
     * before.
     */
    internal fun restartButton() {
        binding.answer1Button.isEnabled = true
        binding.answer2Button.isEnabled = true
        binding.answer3Button.isEnabled = true
        binding.answer4Button.isEnabled = true
        binding.settingsButton.isEnabled = true

        binding.endButton.isEnabled = true

        binding.passButton.isEnabled = true
    }

    /**
     * Puts the counters in the intent, saves both maps as key and value lists, and commits all
     * pending edits, elapsedTime included. Only the first call starts ResultActivity 120 ms later
     * and finishes this screen; later calls still save and commit.
     */
    private fun intentResultActivity() {
        //////////////////////////////////リザルトアクティビティへ
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("categoryNumberRM", categoryNumberRM)
        intent.putExtra("correctCount", correctAnswerCount)
        intent.putExtra("categoryNumberR", categoryNumberQ)
        intent.putExtra("questionCountPick", questionCountPick)
        intent.putExtra("maxCountR", maxCountQ)
        intent.putExtra("totalR", total)

        saveMapAsList("maruBatuMap", maruBatuMap)
        saveMapAsList("yourAnswerMap", yourAnswerMap)

        intent.putExtra("listNumber", listNumber)
        // データを保存（コミット）
        editor.commit()

        // Cleared at once, so a second call within the 120 ms does not post another start.
        if (intentSwitch) {
            intentSwitch = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    startActivity(intent)
                    finish()
                }, 120)
        }
    }

    /**
     * Raises the pick by 1 and saves it under questionCountPick plus the category number; callers
     * take 1 off first when the current question should come back.
     */
    private fun saveQuestionCountPick() {
        questionCountPick += 1
        editor.putInt("questionCountPick" + categoryNumberQ, questionCountPick)
        // データを保存（コミット）
        editor.commit()

    }

    /**
     * Shows the explanation at index 6, records the first result, plays the right-answer sound and
     * posts an advance in 700 ms. With isAutoNext it always posts; with only isAutoNextCorrect it
     * posts unless isMistaken is set, in which case the flag is cleared instead.
     */
    private fun correctAction() {

        stopButton()

        if (questionArray.size > 6) {
            binding.questionTextView.text = questionArray[6]
        }

        questionTextSize(binding.questionTextView)

        firstTapCountCorrect()

        soundPlay(soundPool, audioPlayerInstance25seikai, volume00, volume00, 0, 0, 1f)

        binding.correctImageView.alpha = 0.5f
        binding.mistakeImageView.alpha = 0f
        binding.passImageView.alpha = 0f

        if (isAutoNext) {
            handler.postDelayed({nextQuestion()}, 700)
        } else {
            if (isAutoNextCorrect) {
                if (!isMistaken) {
                    handler.postDelayed({nextQuestion()}, 700)
                } else {
                    isMistaken = false
                }
            }
        }
    }

    /**
     * Runs on every wrong tap: the miss counter rises each time, while the mark and review entry
     * come only with the first result of the visit.
     */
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
     * Runs once per visit, while firstTapCount is 0. An unmarked id counts as right first time;
     * noAnswer01 and mistake2 count in correctAfterPassCount. noAnswer01s also counts as right
     * first time. An id already marked correct matches no branch, so it is not counted again, but
     * its rating still rises.
     */
    private fun firstTapCountCorrect() {
        if (firstTapCount == 0) {
//        間違えてから復習リスト登録された場合、正解の時復習リストから削除
            reMakeReviewList()

//        正解時数1回目の場合の処理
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

            }
            // Rating keys use the plain id, without the Jan suffix.
            ratingCountCorrect(questionArray[0])

            if (yourAnswerMap[questionArray[0]] == null) {
                yourAnswerMap[questionArray[0]] = ""
            }

//        正解タップカウント
            firstTapCount = 1

            // 3 right first time and 2 later gives 正解:3(+2).
            var scoreText = "正解:$correctAnswerCount"

            if (correctAfterPassCount > 0) {
                scoreText = "正解:$correctAnswerCount" + "(+$correctAfterPassCount)"
            }

            binding.timerTextView.text = scoreText
        }
    } ///////正解時　終わり/////////////////

    /**
     * On the first wrong result of a visit: rating, review list entry, mistake2 if unmarked, and
     * the picked text if none is stored. An id already noAnswer01 keeps that mark.
     */
    private fun firstTapCountMistaken() {
        if (firstTapCount == 0) {
//        復習リスト登録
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
    }  ///////間違い時　終わり/////////////////

    /**
     * Per-id count kept under the id plus Rating; each right or wrong result removes the id's
     * ConsecutiveRating entry, and commit also writes any pending puts.
     */
    private fun ratingCountCorrect(questionId: String) {
        ratingCountQ = prefs.getInt(questionId + "Rating", 0)
        ratingCountQ += 1
        editor.putInt(questionId + "Rating", ratingCountQ)
        editor.remove(questionId + "ConsecutiveRating")
        // データを保存（コミット）
        editor.commit()
    }

    /**
     * Same as ratingCountCorrect, counting misses under the id plus Mistaken.
     */
    private fun ratingCountMistaken(questionId: String) {
        ratingCountM = prefs.getInt(questionId + "Mistaken", 0)
        ratingCountM += 1

        editor.putInt(questionId + "Mistaken", ratingCountM)
        editor.remove(questionId + "ConsecutiveRating")
        // データを保存（コミット）
        editor.commit()
    }

    /**
     * Removes one copy of the id from the review list on the first right result of a visit; the
     * list is saved only when something was removed.
     */
    private fun reMakeReviewList() {
        //        間違えてから復習リスト登録された場合、正解の時復習リストから削除
        if (reviewArray01.contains(questionArray[0] + "Jan")) {
            val i = reviewArray01.indexOf(questionArray[0] + "Jan")
            reviewArray01.removeAt(i)
            // 保存
            saveMutableList(reviewArray01forKey, reviewArray01)
        }
    }

    /**
     * Adds the id, drops duplicates and any entry of plain Jan, which an empty id would produce,
     * then saves.
     */
    private fun makeReviewList() {
        reviewArray01.add("${questionArray[0]}Jan")
            //        復習ボタンチェック用
        binding.revButton.text = "復習☑️"
        reviewArray01 = reviewArray01.distinct().toMutableList()
        reviewArray01.remove("Jan")
        saveMutableList(reviewArray01forKey, reviewArray01)
        println("reviewArray01.distinct().toMutableList() : $reviewArray01")
    }

    /**
     * Saves the list under two keys: testListArray, used by onCreate when isOneMore is set, and
     * preListArray, appended there when shuffling.
     */
    private fun makeTestList() {
        if (!testListArray.contains(questionArray[0] + "Jan")) {
            testListArray.add("${questionArray[0]}Jan")

            saveTestListArray("testListArray", testListArray)

            saveTestListArray("preListArray", testListArray)
        }
    }

    /**
     * Writes /@/ before each entry, so a,b becomes /@/a/@/b; an empty list is saved as an empty
     * string, which loadMutableList reads back as an empty list.
     */
    private fun saveTestListArray(key: String, array: List<String>) {
        var outString = ""
        for (i in 0 until array.size) {
            outString += "/@/"
            outString += array[i]
        }
        println(outString)

        editor.putString(key, outString)
        // データを保存（コミット）
        editor.commit()

    }

    /**
     * Called from onCreate and onResume, so a change made in SettingsActivity applies on return.
     */
    private fun isAutoNextSelect() {

        isAutoNext = prefs.getBoolean("isAutoNext", false)

        isAutoNextCorrect = prefs.getBoolean("isAutoNextCorrect", false)

    }

    /**
     * Sets defaults first and then the theme's changes, so a value the theme leaves alone takes
     * the default, not the last theme's. Theme 0 turns answer text blue; 1 to 3 change styles and
     * the right-answer color; 4 uses white text and yellow for right; other values use theme 0
     * styles with black text.
     */
    private fun setButtonStyle(tapColorCount: Int) {

        buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
        buttonAfterStyle = R.drawable.button_ques_after_answer0_style
        buttonDefaultTextColor = Color.parseColor("black")
        buttonTappedTextColorCorrect = Color.parseColor("magenta")
        buttonTappedTextColorMistaken  = Color.parseColor("lightgray")

        when(tapColorCount) {
            0 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
                buttonAfterStyle = R.drawable.button_ques_after_answer0_style
                buttonDefaultTextColor =Color.parseColor("blue")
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
                buttonTappedTextColorMistaken  = Color.parseColor("lightgray")
                optionCoverStyle = R.drawable.option_cover_color_4
            }
            else -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
                buttonAfterStyle = R.drawable.button_ques_after_answer0_style
                optionCoverStyle = R.drawable.option_cover_color_0
            }
        }


        binding.optionCoverTextView.setBackgroundResource(optionCoverStyle)
        binding.optionCoverTextView.setTextColor(buttonDefaultTextColor)

        binding.answer1Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer2Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer3Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer4Button.setBackgroundResource(buttonBeforeStyle)
        binding.passButton.setBackgroundResource(buttonBeforeStyle)
        binding.settingsButton.setBackgroundResource(buttonBeforeStyle)
        binding.endButton.setBackgroundResource(buttonBeforeStyle)
        binding.revButton.setBackgroundResource(buttonBeforeStyle)
        binding.myLButton.setBackgroundResource(buttonBeforeStyle)

        // Only theme 0 gives the review and list buttons their own backgrounds.
        if (tapColorCount == 0) {
            binding.revButton.setBackgroundResource(R.drawable.corner_radius_6_review_style)
            binding.myLButton.setBackgroundResource(R.drawable.corner_radius_6_mylist_style)
        }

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

        // Theme 4 gives the question area its own background and the theme's text color; every
        // other theme uses white with black text.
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

    /**
     * Reads the theme, restyles the buttons and sets label, status bar and root background colors;
     * called from onCreate and onResume. ViewBackgroundColor receives the theme and
     * colorChangeSecondCount, and its vBCString is parsed as the color.
     */
    private fun colorChange() {

        tapColorCount = prefs.getInt("tapColorCount", 0)

        setButtonStyle(tapColorCount)

        // Unlike qVtextColor, theme 4 is listed here and gives white.
        val qVTextColor = when(tapColorCount) {
            0 -> Color.parseColor("#000000")
            1 -> Color.parseColor("#FFFFFF")
            2 -> Color.parseColor("#FFCBD5")
            3 -> Color.parseColor("#FFFFFF")
            4 -> Color.parseColor("#FFFFFF")
            else -> Color.parseColor("#0000FF")
        }

        binding.questionNumberLabel.setTextColor(qVTextColor)
        binding.timerTextView.setTextColor(qVTextColor)

        val colorChangeSecondCount = prefs.getInt("colorChangeSecondCount", 0)
//////////////////////////////////////////////////////////////////////////////////////
        // 背景＆Statusバー
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val vbc = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        window.statusBarColor = Color.parseColor(vbc.vBCString)
        //Activity root view 背景色変更
        binding.layout.setBackgroundColor(Color.parseColor(vbc.vBCString))
    }

    /**
     * Fits the text by shrinking it, from 20 (30 on tablets) down by 0.5 while the measured lines
     * exceed height / lineHeight; from 20 it tries 19.5, 19 and so on until the text fits. The
     * result is kept in textSize2. The explanation button then appears when the view holds
     * questionArray[6], which is the case after a right answer, a pass or a restore.
     */
    private fun questionTextSize(textView: TextView) {

        // レイアウトを取得（取得できない場合は数回まで再試行）
        var layoutRetry = 0
        var layout: Layout? = textView.layout

        // Reads layout up to three more times in a row with no wait; if it is still null, sizing
        // is skipped but the explanation check still runs.
        while (layout == null) {
            layout = textView.layout
            layoutRetry += 1
            println("layout取得できていません $layoutRetry")
            if (layoutRetry > 2) {break}
        }

        if (layout != null) {
            var lines = layout.lineCount
            println("Before lines $lines")
            var max = textView.height / textView.lineHeight
            println("view.width, ${textView.width}")
            println("view.height, ${textView.height}")

            var size = tabletTextSize()
            textView.textSize = tabletTextSize()
            lines = measuredLineCount(textView)
            max = textView.height / textView.lineHeight

            while (lines > max) {
                // Lower limit: once size has dropped under 11, the loop ends and 11 is kept as
                // size.
                if (size < 11.0f) {
                    size = 11.0f
                    break
                }
                size -= 0.5f
                textView.textSize = size
                //lineCountを再度取得し行数確認
                lines = measuredLineCount(textView)
                max = textView.height / textView.lineHeight
                println("textSize $size lines $lines max $max height ${textView.height} lineHeight ${textView.lineHeight}")
            }

            textSize2 = size

        }  else {
            println("layout取得できていません")
        }

//        表示がQuestion1から変化した時に解説ボタン表示
        if (textView.text == questionArray[6]) {
            setExplainButton()
        }

    }

    /**
     * Chooses 30 when the is_tablet resource is true, else 20.
     */
    private fun tabletTextSize(): Float {
        //タブレットの場合 textSizeが違う
        val tabletBool = resources.getBoolean(R.bool.is_tablet)
        println("tabletBool $tabletBool")

        var size = 20.0f
        if (tabletBool) {
            size = 30.0f
        }
        return size
    }

    /**
     * Switches the full-size explanation. In state 2 it hides the overlay, restores the normal
     * stacking and sets state 1; otherwise it shows questionArray[6] with a blank line before and
     * after, brings it to front and sets state 2. Either way the cover becomes transparent, and
     * the pass button loses its label unless is_land is true.
     */
    private fun setQTV2() {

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
            // 前後に改行を追加
            binding.questionTextView2.text = "\n" + questionArray[6] + "\n"

            binding.questionTextView2.setBackgroundResource(R.drawable.corner_radius_6_q_image_style)
            binding.questionTextView2.bringToFront()

            binding.explainButton.text = "閉じる"
            tapCoverCount = 2

        }

        binding.optionCoverTextView.alpha = 0f

        //        仕様とテキスト表示の切替
        val isLand = resources.getBoolean(R.bool.is_land)
        // The pass label is shown only in layouts where is_land is true.
        if (isLand) {
            binding.passButton.text = getString(R.string.pass)
        } else {
            binding.passButton.text = ""
        }

        println("private fun setQTV2()")

    }

    /**
     * Hides the overlay and explanation button without changing tapCoverCount; called before each
     * move and in onResume.
     */
    internal fun removeQTV2() {
        binding.explainButton.alpha = 0f
        binding.questionTextView2.alpha = 0f
        binding.questionConstraintLayout.bringToFront()
        binding.linearLayout.bringToFront()
        binding.buttonConstraintLayout.bringToFront()

        removeExplainButton()

    }

    /**
     * Shows and enables the explanation button on top; only the first call in this activity shows
     * the hint. The toast is made new on each call, so cancel only reaches the placeholder.
     */
    internal fun setExplainButton() {

        var toast = Toast.makeText(this, "null", Toast.LENGTH_SHORT)

        // The flag is cleared with the first hint, so later calls only cancel.
        if (explainButtonExplainBoolean) {
        toast.cancel()
        toast = Toast.makeText(this, "枠内のボタンで解説を拡大", Toast.LENGTH_SHORT)
        toast.show()
            explainButtonExplainBoolean = false
        } else {
            toast.cancel()
        }

        binding.explainButton.alpha = 1f
        binding.explainButton.isEnabled = true

        binding.explainButton.bringToFront()

        binding.explainButton.text = "解説拡大"

        val isLand = resources.getBoolean(R.bool.is_land)
        if (isLand) {
            binding.passButton.text = getString(R.string.pass)
        } else {
            binding.passButton.text = ""
        }

    }

    /**
     * Puts the answer buttons back in front of the hidden button and restores both labels.
     */
    private fun removeExplainButton() {
        binding.explainButton.alpha = 0f
        binding.explainButton.isEnabled = false

        binding.answer1Button.bringToFront()
        binding.answer2Button.bringToFront()
        binding.answer3Button.bringToFront()
        binding.answer4Button.bringToFront()
        binding.checkButtonConstraintLayout?.bringToFront()

        binding.explainButton.text = "解説拡大"
        binding.passButton.text = getString(R.string.pass)
    }

    /**
     * Answer texts, correctAnswer, the disabled buttons and the ids of the rows go into the bundle;
     * testListArray and both maps go to preferences instead. Only disabled buttons are written, so
     * restore treats a missing entry as enabled.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        println("onSaveInstanceState通過")
        // ステートを保存（整数）
        outState.putInt("questionCountPick", questionCountPick)
        outState.putInt("correctAnswerCount", correctAnswerCount)
        outState.putInt("firstTapCount", firstTapCount)
        outState.putInt("tapCount", tapCount)
        outState.putInt("correctAnswer", correctAnswer)
        outState.putInt("previousCount", previousCount)
        outState.putStringArrayList("csvArrayListTest", ArrayList(csvArrayListTest.map { it[0] }))

        // ステートを保存（文字列）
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

        // Saved under its own key because, on recreation, onCreate's makeTestList overwrites
        // testListArray with the single current id before the restore runs.
        saveTestListArray("testListArrayState", testListArray)

        saveMapAsList("maruBatuMap", maruBatuMap)
        saveMapAsList("yourAnswerMap", yourAnswerMap)

    }

    /**
     * Runs after onCreate has rebuilt the rows from the saved ids, so questionArray is taken again
     * from the restored pick. Button texts are restored rather than shuffled again, so
     * correctAnswer still matches them.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        println("onRestoreInstanceState通過")

        questionCountPick = savedInstanceState.getInt("questionCountPick", 0)
        correctAnswerCount = savedInstanceState.getInt("correctAnswerCount", 0)
        tapCount = savedInstanceState.getInt("tapCount", 0)
        firstTapCount = savedInstanceState.getInt("firstTapCount", 0)
        correctAnswer = savedInstanceState.getInt("correctAnswer", 0)
        previousCount = savedInstanceState.getInt("previousCount", 0)

        binding.timerTextView.text = "正解:$correctAnswerCount"

        // Writes the restored ids back under testListArray and preListArray, replacing the single
        // id onCreate stored there.
        testListArray = loadMutableList("testListArrayState")
        saveTestListArray("testListArray", testListArray)
        saveTestListArray("preListArray", testListArray)

        questionCountQ = testListArray.size
        binding.questionNumberLabel.text = "${questionCountQ-previousCount}/$total"

        maruBatuMap = loadMapFromLists("maruBatuMap")
        yourAnswerMap = loadMapFromLists("yourAnswerMap")

        questionArray = csvArrayListTest[(questionCountPick)% maxCountQ]

        // With a result recorded, correct2 shows the right image, mistake2 the miss image, and any
        // other mark (correct2w, correct2m, noAnswer01) the pass image.
        if (firstTapCount == 1) {
            val mark = maruBatuMap[questionArray[0]]
            if (mark == "correct2") {
                binding.correctImageView.alpha = 0.5f
                binding.mistakeImageView.alpha = 0f
                binding.passImageView.alpha = 0f
            } else if (mark == "mistake2")  {
                binding.correctImageView.alpha = 0f
                binding.mistakeImageView.alpha = 0.2f
                binding.passImageView.alpha = 0f
            } else {
                binding.correctImageView.alpha = 0f
                binding.mistakeImageView.alpha = 0f
                binding.passImageView.alpha = 0.5f
            }
        }

        // A missing entry means the button was enabled when saved, so true is the default.
        binding.answer1Button.isEnabled = savedInstanceState.getBoolean("answer1Button", true)
        binding.answer2Button.isEnabled = savedInstanceState.getBoolean("answer2Button", true)
        binding.answer3Button.isEnabled = savedInstanceState.getBoolean("answer3Button", true)
        binding.answer4Button.isEnabled = savedInstanceState.getBoolean("answer4Button", true)

        // Disabled buttons were wrong taps, so they get the missed-text color.
        if (!binding.answer1Button.isEnabled) {
            binding.answer1Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer1Button.setTextColor(buttonDefaultTextColor)
        }
        if (!binding.answer2Button.isEnabled) {
            binding.answer2Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer2Button.setTextColor(buttonDefaultTextColor)

        }
        if (!binding.answer3Button.isEnabled) {
            binding.answer3Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer3Button.setTextColor(buttonDefaultTextColor)
        }

        if (!binding.answer4Button.isEnabled) {
            binding.answer4Button.setTextColor(buttonTappedTextColorMistaken)
        } else {
            binding.answer4Button.setTextColor(buttonDefaultTextColor)
        }

        binding.answer1Button.text = savedInstanceState.getCharSequence("answer1ButtonText")
        binding.answer2Button.text = savedInstanceState.getCharSequence("answer2ButtonText")
        binding.answer3Button.text = savedInstanceState.getCharSequence("answer3ButtonText")
        binding.answer4Button.text = savedInstanceState.getCharSequence("answer4ButtonText")
        correctAnswer = savedInstanceState.getInt("correctAnswer")

        // After a reveal the explanation returns, and 400 ms later the button whose text equals
        // questionArray[2] is highlighted; matching by text finds it whatever order the bundle
        // restored.
        if (tapCount == 1) {

            if (questionArray.size > 6) {
                binding.questionTextView.text = questionArray[6]
            }

            Handler(Looper.getMainLooper()).postDelayed({
                setExplainButton()

                // A when with no match does nothing, so when no button text equals
                // questionArray[2], no button is highlighted.
                when(questionArray[2]) {
                    binding.answer1Button.text -> binding.answer1Button.setTextColor(buttonTappedTextColorCorrect)
                    binding.answer2Button.text -> binding.answer2Button.setTextColor(buttonTappedTextColorCorrect)
                    binding.answer3Button.text -> binding.answer3Button.setTextColor(buttonTappedTextColorCorrect)
                    binding.answer4Button.text -> binding.answer4Button.setTextColor(buttonTappedTextColorCorrect)
                }

                when(questionArray[2]) {
                    binding.answer1Button.text -> binding.answer1Button.setBackgroundResource(buttonAfterStyle)
                    binding.answer2Button.text -> binding.answer2Button.setBackgroundResource(buttonAfterStyle)
                    binding.answer3Button.text -> binding.answer3Button.setBackgroundResource(buttonAfterStyle)
                    binding.answer4Button.text -> binding.answer4Button.setBackgroundResource(buttonAfterStyle)
                }

            }, 400)

            val mark = maruBatuMap[questionArray[0]]
            if (mark == "correct2") {
                binding.correctImageView.alpha = 0.5f
                binding.mistakeImageView.alpha = 0f
                binding.passImageView.alpha = 0f
            } else if (mark == "mistake2")  {
                binding.correctImageView.alpha = 0f
                binding.mistakeImageView.alpha = 0.2f
                binding.passImageView.alpha = 0f
            } else {
                binding.correctImageView.alpha = 0f
                binding.mistakeImageView.alpha = 0f
                binding.passImageView.alpha = 0.5f
            }

        } else {
            binding.questionTextView.text = questionArray[1]
        }

    }

    /**
     * Same format as saveTestListArray, /@/ before each entry; used for map keys and values, where
     * a value may be empty: x and empty give /@/x/@/.
     */
    private fun saveList(key: String, array: List<String>) {
        var outString = ""
        for (i in array) {
            outString += "/@/"
            outString += i
        }
        editor.putString(key, outString)
        // データを保存（コミット）
        editor.commit()
    }

    /**
     * Returns the stored string, or empty when the key is missing.
     */
    private fun loadListPrefsString(key: String): String {
        var prefsArrayString = ""
        if (prefs.getString(key, "") != null) {
            prefsArrayString = prefs.getString(key, "").toString()
        }
        return prefsArrayString
    }

    /**
     * Splits like loadMutableList and removes only the first empty piece, the one before the
     * leading separator, so empty values survive: /@/x/@/ splits into empty,x,empty and ends as
     * x,empty.
     */
    private fun loadList(key: String): List<String> {

        val listArray = mutableListOf<String>()
        val prefsArrayString = loadListPrefsString(key)
        if (prefsArrayString != "") {
            val aryList = prefsArrayString.split("""[\s]*/@/[\s]*""".toRegex()).toMutableList()
            aryList.remove("")
            for (i in 0 until aryList.size) {
                listArray.add(aryList[i])
            }
        }

        return listArray.toList()
    }

    /**
     * Keys and values go to key+keys and key+values; they line up because both lists come from the
     * same map in the same iteration order.
     */
    private fun saveMapAsList(key: String, map: Map<String, String>) {
        val list1 = map.keys.toList()
        val list2 = map.values.toList()
        saveList(key + "keys", list1)
        saveList(key + "values", list2)
    }

    /**
     * Pairs the two lists by position; a size difference is only logged, and a repeated key keeps
     * its later value.
     */
    private fun loadMapFromLists(key: String): MutableMap<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        val list1 = loadList(key + "keys")
        val list2 = loadList(key + "values")
        if (list1.size != list2.size) {
            println("loadMapFromLists( $key ) 配列の数が異なるErrorです。")
        }
        for (i in list1.indices){
            map[list1[i]] = list2[i]
        }

        println("loadMapFromLists, $map")
        return map
    }

    /**
     * The hit area is the view shrunk by l on the left and right and by t on the top and bottom,
     * set on each ACTION_DOWN and tested on ACTION_UP. An 800 by 600 view with insets of 250 gives
     * x 250 to 550 and y 250 to 350. Every event is consumed.
     */
    private inner class QuestionTextTouch(ac: ListQuestionActivity, view: View, private val l: Float, private val t: Float) : View.OnTouchListener {

        private var rectQuestionText: Rect

        init {
            this.rectQuestionText = Rect()
            view.setOnTouchListener(this)
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.getDrawingRect(rectQuestionText)
                rectQuestionText.set(l.toInt(), t.toInt(), view.width-l.toInt(), view.height-t.toInt())
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val isHitted = rectQuestionText.contains(motionEvent.x.toInt(), motionEvent.y.toInt())

                if (isHitted) {
                    // In state 1, before the hint is shown, the explanation button and the cover
                    // appear; otherwise state 1 opens the overlay. State 0 only shows a toast, and
                    // state 2 closes the overlay through setQTV2.
                    if (view == binding.questionTextView) {

                        if (tapCoverCount == 1) {
                            if (explainButtonExplainBoolean) {
                                setExplainButton()
                                resetCoverLabel()
                            } else {
                                setQTV2()
                            }
                        } else if (tapCoverCount == 0) {
                            var toast = Toast.makeText(this@ListQuestionActivity, "null", Toast.LENGTH_SHORT)
                            toast.cancel()
                            toast = Toast.makeText(this@ListQuestionActivity, "カバーボタンで保護", Toast.LENGTH_SHORT)
                            toast.show()

                        } else {
                            setQTV2()
                        }
                        return true
                    }
                }

            }
            return true
        }
    }

    /**
     * Same hit area as QuestionTextTouch; a release inside it on the overlay view switches the
     * overlay through setQTV2.
     */
    private inner class QuestionText2Touch(ac: ListQuestionActivity, view: View, private val l: Float, private val t: Float) : View.OnTouchListener {
        private var rectQuestionText2: Rect

        init {
            this.rectQuestionText2 = Rect()
            view.setOnTouchListener(this)
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.getDrawingRect(rectQuestionText2)
                rectQuestionText2.set(l.toInt(), t.toInt(), view.width-l.toInt(), view.height-t.toInt())
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val isHitted = rectQuestionText2.contains(motionEvent.x.toInt(), motionEvent.y.toInt())


                if (isHitted) {
                    if (view == binding.questionTextView2) {

                        setQTV2()

                        return true
                    }
                }

            }
            return true
        }


    }

    /**
     * Same hit area on the cover; a release inside shows a hint toast only while explainButton
     * reports it is not clickable, and the touch is consumed either way.
     */
    private inner class OptionCoverTouch(ac: ListQuestionActivity, view: View, private val l: Float, private val t: Float) : View.OnTouchListener {
        private var rectQuestionText: Rect

        init {
            this.rectQuestionText = Rect()
            view.setOnTouchListener(this)
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.getDrawingRect(rectQuestionText)
                rectQuestionText.set(l.toInt(), t.toInt(), view.width-l.toInt(), view.height-t.toInt())
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val isHitted = rectQuestionText.contains(motionEvent.x.toInt(), motionEvent.y.toInt())

                if (isHitted) {
                    if (view == binding.optionCoverTextView) {
                        if (!binding.explainButton.isClickable) {
                            var toast = Toast.makeText(this@ListQuestionActivity, "null", Toast.LENGTH_SHORT)
                            toast.cancel()
                            toast = Toast.makeText(this@ListQuestionActivity, "解除ボタンで選択肢表示", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        return true
                    }
                }

            }
            return true
        }

    }
}
