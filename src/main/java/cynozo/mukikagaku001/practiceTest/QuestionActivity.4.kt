package cynozo.mukikagaku001.practiceTest

import android.content.SharedPreferences
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding
import cynozo.mukikagaku001.function.soundPlay

class QuestionActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityQuestionBinding

    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    private val csvArrayQQR: MutableList<MutableList<String>> = ArrayList()

    internal var questionArray: MutableList<String> = ArrayList()
    internal val maruBatuMap: MutableMap<String, String> = mutableMapOf()

    private lateinit var soundPool: SoundPool // SoundPool(最大音数, streamType, srcQuality)
    private var tapCount = 0
    private var questionCountPick = 0
    internal var tapCoverCount = 0
    private var questionCountQ:Int = 0 // 試験数
    private var previousCount = 0
    private var firstTapCount = 0

    private var testListArray: MutableList<String> = ArrayList()
    private var volume00 = 1.0f
    private var maxCountQ:Int = 0

    private var testFinishBoolean = false

    private lateinit var yourAnswerMap: MutableMap<String, String>
    private var correctAnswer:Int = 0

    private var total = 0
    private var startTime = 0L
    private var audioPlayerInstance42testEnd = 0
    private var buttonBeforeStyle = 0
    private var buttonDefaultTextColor = 0

    fun optionCoverTextViewClick(view: View) {

        // A tap only hides the cover when tapCoverCount is 2. Any other value just arms it for the
        // next tap.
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
    private fun questionShuffle(mutableList: MutableList<MutableList<String>>): ArrayList<MutableList<String>> {
        val beforeList = mutableList
        val shuffleArray = ArrayList<MutableList<String>>()
        val min = 0
        var max: Int
        var idx = 0
        // This draws uniformly from the remaining items and removes each pick, so the list passed
        // in is left empty.
        while (beforeList.size > 0) {
            max = beforeList.size - 1
            idx = ((Math.random() * (max - min + 1)) + min).toInt()
            shuffleArray.add(beforeList[idx])
            beforeList.removeAt(idx)
        }
        return shuffleArray
    }
    private fun saveMutableList(key: String, mutableList: List<String>) {

        println("mutableList.size 0: ${mutableList.size}")
        var mutableList = mutableList
        // After distinct each blank variant occurs at most once, so a single remove clears it.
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
                // Each item gets the "/@/" prefix, so ["a", "b"] is stored as "/@/a/@/b". An empty
                // list is stored as "".
                mutableListString = "${mutableListString}${"/@/"}${mutableList[cnt]}"
            }
        }

        println(mutableListString)
        // 保存するデータを記述
        editor.putString(key, mutableListString)
        // コミット
        editor.commit()

    }
    private fun getPrefsString(activity: QuestionActivity, key: String): String? {
        var mString: String? = ""
        if (activity.prefs.getString(key, "") != null) {
            mString = activity.prefs.getString(key, "")
        }
        return mString
    }
    private fun loadMutableList(key: String): MutableList<String> {
        val prefsString = getPrefsString(this@QuestionActivity, key).toString()
        val flag = prefsString != ""

        return if (flag) {
            val mProductArray = Regex("""[\s]*/@/[\s]*""").split(prefsString, 0).toMutableList()
            // The leading separator makes the first split piece empty, and this drops it.
            // Whitespace around each separator is also dropped by the regex.
            mProductArray.remove("")
            mProductArray
        } else {
            val mProductArray = ArrayList<String>()
            mProductArray
        }
    }

    internal fun nextQuestion() {

        removeQTV2()
        // The cover state is reloaded from prefs for every question, so a tap only lasts until the
        // next question.
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        resetCoverLabel()

        if (questionArray.size != 0) {
            // An unanswered question gets default entries, but an existing answer is never
            // overwritten.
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
        if (questionCountQ - previousCount < total) {
            if (previousCount > 0) { previousCount = previousCount - 1 }

        } else {
            // This flag makes the finish steps run once. A repeat call only returns.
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

                // This undoes the increment above, since no question was shown.
                questionCountPick = questionCountPick - 1
                saveQuestionCountPick()
                intentResultActivity()
            }
            return
        }

        // The pick counter wraps around the rows, so maxCountQ must be nonzero or the modulo
        // throws. questionArray is the row object itself, not a copy, so any change to it also
        // changes csvArrayQQR.
        questionArray = csvArrayQQR[questionCountPick % maxCountQ]

        // The row needs at least six fields (indices 2 to 5 are read below). A seventh field is
        // appended to the stored row, so on a later wrap-around the size is already 7 and it is
        // not appended again.
        if (questionArray.size < 7) { // 要素が足りなければ答え付きの問題文を補完
            questionArray.add("${questionArray[1]}\n\n答え\n${questionArray[2]}")
        }

        revCountReset()
        myLCountReset()
        makeTestList()

        questionCountQ = testListArray.size
        var questionNumber = "${(questionCountQ - previousCount)}/${total}"
        binding.questionNumberLabel.text = questionNumber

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
            // This is the count of indices still left, so idx falls in 0 until array0.size. Each
            // index is taken once, which makes array1 a permutation of 0..3.
            var max = array0.size - 1 - min + 1
            var idx = ((Math.random() * max) + min).toInt()
            println("idx: $idx")
            array1.add(array0[idx])
            array0.removeAt(idx)
        }
        // Buttons show answerArray in the order given by array1, so correctAnswer is the button
        // position that holds index 0. For example, array1 = [2, 0, 3, 1] gives correctAnswer = 1
        // (answer2Button).
        for (j in 0..3) { if (array1[j] == 0) { correctAnswer = j } }

        //　正解の数値を保存。回答ボタンにanswerArrayからランダムにテキストを設定
        println("answerArray: $answerArray")

        binding.answer1Button.text = answerArray[array1[0]]
        binding.answer2Button.text = answerArray[array1[1]]
        binding.answer3Button.text = answerArray[array1[2]]
        binding.answer4Button.text = answerArray[array1[3]]

        binding.nextTextView.alpha = 1f

        Handler(Looper.getMainLooper()).postDelayed({
            binding.nextTextView.alpha = 0f
            binding.previousTextView.alpha = 0f
        },400)



    }

}
