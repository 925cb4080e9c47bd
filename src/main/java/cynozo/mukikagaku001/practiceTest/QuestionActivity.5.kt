package cynozo.mukikagaku001.practiceTest

import android.content.Intent
import android.content.SharedPreferences
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding
import cynozo.mukikagaku001.function.soundPlay

class QuestionActivity : AppCompatActivity() {

    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private val handler = Handler(Looper.getMainLooper())
    private var total = 0
    private var csvArrayQQR: MutableList<MutableList<String>> = mutableListOf()
    internal var questionArray: MutableList<String> = mutableListOf()
    internal var maruBatuMap: MutableMap<String, String> = mutableMapOf()
    private var testListArray: MutableList<String> = mutableListOf()
    private lateinit var yourAnswerMap: MutableMap<String, String>
    private var listNumber = 0
    internal lateinit var binding: ActivityQuestionBinding
    private var questionCountPick = 0
    private var ratingCountQ = 0
    private var categoryNumberQ = ""
    private var categoryNumberRM = ""
    private var maxCountQ = 0
    private var intentSwitch = false
    private var previousCount = 0
    private var questionCountQ = 0
    private var audioPlayerInstance25seikai =0
    private var audioPlayerInstance63miss = 0
    private var mistakenAnswerCount = 0
    private var correctAnswerCount = 0
    private var correctAfterPassCount = 0
    private var tapCount = 0
    private var correctAnswer = 0
    private var firstTapCount = 0
    internal var tapCoverCount = 0
    private var yourAnswer = ""
    private lateinit var soundPool: SoundPool
    private var volume00 = 1f
    private var isAutoNext = false
    private var isAutoNextCorrect = false
    private var isMistaken = false
    private var buttonDefaultTextColor : Int = 0

    internal fun previousQuestion() {
        removeQTV2()
        tapCoverCount = prefs.getInt("tapCoverCount",0)
        resetCoverLabel()
        // Stepping back is allowed only while the displayed question number, questionCountQ minus
        // previousCount, is above 1. For example, 10 - 8 = 2 still steps back once more.
        if ((questionCountQ - previousCount) > 1) {
            previousCount += 1
            tapCount = 0
            restartButton()
            binding.answer1Button.setTextColor(buttonDefaultTextColor)
            binding.answer2Button.setTextColor(buttonDefaultTextColor)
            binding.answer3Button.setTextColor(buttonDefaultTextColor)
            binding.answer4Button.setTextColor(buttonDefaultTextColor)
            binding.correctImageView.alpha = 0f
            binding.mistakeImageView.alpha = 0f
            binding.passImageView.alpha = 0f
            questionCountPick -= 1
            // questionCountPick never goes below 0, so the row index cannot turn negative.
            if (questionCountPick < 0) {
                questionCountPick = 0
            }
            // The pick wraps around by maxCountQ, which must be nonzero or the modulo throws. Each
            // row needs at least fields 0 to 5.
            questionArray = csvArrayQQR[questionCountPick % maxCountQ]
            // Field 6 holds the question followed by its correct answer. It is added only once per
            // row, so a row revisited later keeps seven fields, and correctAction shows that text.
            if (questionArray.size < 7) {
                questionArray.add(questionArray[1] +"\n\n答え\n"+
                        questionArray[2])
            }
            println("questionArray Previous: $questionArray")
            revCountReset()
            myLCountReset()
            questionCountQ = testListArray.size
            // Produces a label such as "8/20" when questionCountQ is 10, previousCount is 2 and
            // total is 20.
            val str = (questionCountQ - previousCount).toString() + "/" + total
            binding.questionNumberLabel.text = str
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
                    // The index falls in 0..size-1 of the shrinking list, so removing each draw
                    // yields a permutation of 0..3. For example, the list could end up as [2, 0,
                    // 3, 1].
                    val idx = (Math.random() * (answerNumberList.size - 1 - 0 + 1) + 0).toInt()
                    println("idx: $idx")
                    randomAnswerNumberList.add(answerNumberList[idx])
                    answerNumberList.removeAt(idx)
                }
            }
            // Field 2 (answerArray[0]) is the right answer. correctAnswer becomes the button
            // position that received original index 0. With [2, 0, 3, 1], correctAnswer is 1,
            // which is answer2Button.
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
        // The "previous" indicator shows for 400 ms, then both arrow labels are hidden.
        binding.previousTextView.alpha = 1f
        Handler(Looper.getMainLooper()).postDelayed({
            binding.nextTextView.alpha = 0f
            binding.previousTextView.alpha = 0f
        }, 400)
    }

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

    private fun intentResultActivity() {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("categoryNumberR", categoryNumberQ)
        intent.putExtra("categoryNumberRM", categoryNumberRM)
        intent.putExtra("maxCountR", maxCountQ)
        intent.putExtra("totalR", total)
        // Both maps and the preferences are committed before the launch, so ResultActivity can
        // read them.
        saveMapAsList("maruBatuMap", maruBatuMap)
        saveMapAsList("yourAnswerMap", yourAnswerMap)
        intent.putExtra("listNumber", listNumber)
        editor.commit()
        // intentSwitch is cleared before posting, so only one ResultActivity is started per
        // arming.
        if (intentSwitch) {
            intentSwitch = false
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(intent)
                finish()
            }, 120)
        }
    }

    private fun saveQuestionCountPick() {
        questionCountPick += 1
        // The key includes the category, so each category keeps its own position.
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
        // isAutoNext always advances after 700 ms. isAutoNextCorrect advances only when this
        // question had no wrong tap, and it clears that flag otherwise.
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
        // Every wrong tap counts here, while the status and the stored answer only record the
        // first one.
        mistakenAnswerCount += 1
        firstTapCountMistaken()
        soundPlay(soundPool, audioPlayerInstance63miss, volume00, volume00, 0, 0, 1f)
        binding.mistakeImageView.alpha = 0.2f
        binding.correctImageView.alpha = 0f
        binding.passImageView.alpha = 0f
    }

    private fun firstTapCountCorrect() {
        // Only the first decisive tap on a question updates the counts and the status.
        if (firstTapCount == 0) {
            // A status of "noAnswer01s" or null counts as a plain correct answer. "noAnswer01" and
            // "mistake2" count toward the bracketed extra, so the label reads like "正解:5(+2)".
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
                // null means the question has no status yet, so this is a clean first answer.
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
                str =
                    "正解:$correctAnswerCount(+$correctAfterPassCount)"
            }
            binding.timerTextView.text = str
        }
    }

    private fun firstTapCountMistaken() {
        if (firstTapCount == 0) {
            ratingCountMistaken(questionArray[0])
            makeReviewList()
            // An existing status such as a pass is kept, and the first wrong answer is stored only
            // once.
            if (maruBatuMap[questionArray[0]] == null) {
                maruBatuMap[questionArray[0]] = "mistake2"
            }
            if (yourAnswerMap[questionArray[0]] == null) {
                yourAnswerMap[questionArray[0]] = yourAnswer
            }
            firstTapCount = 1
        }
    }

    private fun ratingCountCorrect(forReviewList: String) {
        ratingCountQ = prefs.getInt(forReviewList + "Rating", 0)
        ratingCountQ += 1
        editor.putInt(forReviewList + "Rating", ratingCountQ)
        // A correct answer raises the stored rating and drops any consecutive-rating entry for
        // that question.
        editor.remove(forReviewList + "ConsecutiveRating")
        editor.commit()
    }
}
