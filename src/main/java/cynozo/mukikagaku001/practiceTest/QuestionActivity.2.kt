package cynozo.mukikagaku001.practiceTest

import android.content.SharedPreferences
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding
import cynozo.mukikagaku001.function.soundPlay

import kotlin.jvm.internal.Ref

class QuestionActivity : AppCompatActivity() {

    lateinit var binding: ActivityQuestionBinding
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var soundPool: SoundPool
    private var audioPlayerInstance63miss = 0
    private var volume00 = 1.0F
    private var tapCount = 0
    private var correctAnswer = 0
    private var isAutoNext = false

    private val handler = Handler(Looper.getMainLooper())

    private var csvArrayQQR = mutableListOf<List<String>>()
    var questionArray = mutableListOf<String>()
    private var yourAnswer: String? = null
    var maruBatuMap = mutableMapOf<String, String>()

    private val adjustX = 0f
    private val adjustY = 0f

    private var buttonAfterStyle = 0

    private var buttonTappedTextColorCorrect = 0
    private var buttonTappedTextColorMistaken = 0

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
                        // The consecutive rating for every listed key is cleared whenever this
                        // order is rebuilt.
                        editor.remove("${csvArrayQQR[it][0]}ConsecutiveRating")
                        // Mode 0 scores a row by its mistake count. Modes 1 and 2 score it by
                        // minus its correct count, so fewer correct answers come first.
                        if (randomInt == 0) {
                            seikaiPointArray.add(mistaken - 0)
                        } else {
                            seikaiPointArray.add(0 - correct)
                        }
                    }
                }
            }
            // 0 → 1 → 2 → 0 の順に切り替える
            randomInt += 1
            // The stored mode advances on every call, so successive calls cycle 0, 1, 2 and back
            // to 0.
            if (randomInt > 2) { randomInt = 0 }
            editor.putInt("randomInt", randomInt)
            // commit() writes synchronously, so the next mode is stored before the list is
            // reordered.
            editor.commit()
            //          ↓リバースではないが、[2, 1, 3]から[3, 2, 1]の、降順が欲しいから。
            val seikaiPointArrayTemp = seikaiPointArray.sorted().toMutableList().reversed().toMutableList()
            println("seikaiPointArray $seikaiPointArray")

            val csvArrayHairetu = csvArrayQQR.toMutableList() // シャローコピー
            val csvArrayHairetuTemp = mutableListOf<List<String>>()
            if (csvArrayQQR.size > 0) {
                repeat(csvArrayQQR.size) {
                    // seikaiPointArray の中で seikaiPointArrayTemp[0] と一致する値を探し、そのインデックスを返す
                    val kekka = seikaiPointArray.indexOf(seikaiPointArrayTemp[0])
                    seikaiPointArrayTemp.removeAt(0)
                    // Removing the same index from both lists keeps each score aligned with its
                    // row for the next lookup.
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

            setSoundPool()

            passButton.setOnClickListener {
                layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                if (prefs.getBoolean("isPassToReviewList", false)) {
                    makeReviewList()
                }
                stopButton()
                // questionArray may have fewer than seven entries, so the text is only replaced
                // when index 6 exists.
                if (questionArray.size > 6) {
                    questionTextView.text = questionArray[6]
                }
                questionTextSize(questionTextView)
                passImageView.alpha = 0.4f
                // 0回タップ→1回タップなら
                if (tapCount == 0) {
                    // This keeps an existing entry for the question and only records "noAnswer01"
                    // when nothing was recorded yet.
                    if (maruBatuMap[questionArray[0]] == null) { maruBatuMap[questionArray[0]] = "noAnswer01" }

                    // correctAnswer 0..3 maps to answer1Button..answer4Button; any other value
                    // highlights nothing.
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

                    // With auto-advance on, the restart button is not shown because the delayed
                    // nextQuestion moves on after 700 ms.
                    if (!isAutoNext) restartButton()
                    tapCount = 1
                    soundPlay(soundPool, audioPlayerInstance63miss, volume00, volume00, 0, 0, 1.0f)
                }
                // 1回タップ→2回タップなら
                else if (tapCount == 1) {
                    nextQuestion()
                }
                if (isAutoNext) {
                    handler.postDelayed({ nextQuestion() }, 700)
                }
            }

            // The Toast and the counter are held in Ref wrappers so both list buttons share and
            // update the same instances.
            val toast = Ref.ObjectRef<Toast>()
            toast.element = Toast.makeText(this@QuestionActivity, "null", Toast.LENGTH_SHORT)
            val listToastCount = Ref.IntRef()

            binding.revButton.setOnClickListener { it ->
                setButtonClickListenerLambda7(this@QuestionActivity, listToastCount, toast, it)
            }

            binding.myLButton.setOnClickListener { it ->
                setButtonClickListenerLambda8(this@QuestionActivity, listToastCount, toast, it)
            }

            binding.explainButton.setOnClickListener { it ->
                setButtonClickListenerLambda9(this@QuestionActivity, it)
            }

            SetButtonClickListener9(this@QuestionActivity, questionTextView, adjustX, adjustY)
            SetButtonClickListener10(this@QuestionActivity, questionTextView2, adjustX, adjustY)
            SetButtonClickListener11(this@QuestionActivity, optionCoverTextView, adjustX, adjustY)

            binding.endButton.setOnClickListener {it ->
                setButtonClickListenerLambda10(this@QuestionActivity, it)
            }

            binding.settingsButton.setOnClickListener {it ->
                setButtonClickListenerLambda11(this@QuestionActivity, it)
            }

        }
    }

    private fun tapButton(thisActivity: QuestionActivity, button: Button, answerNumber: Int) {
        thisActivity.run {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            when (tapCount) {
                0 -> {
                    yourAnswer = button.text.toString() // 押されたボタンを別の変数に保存
                    // correctAnswer is 0-based and answerNumber is 1-based, so button 1 matches
                    // correctAnswer 0.
                    if (correctAnswer == answerNumber - 1) {
                        // 【正解時】
                        correctAction()
                        button.setTextColor(buttonTappedTextColorCorrect)
                        button.setBackgroundResource(buttonAfterStyle)
                        // After a correct tap, any answer button advances to the next question.
                        tapCount = 1
                        if (!isAutoNext) restartButton()
                    } else {
                        // 【間違い時】
                        mistakeAction()
                        // Only the wrong button is disabled. tapCount stays 0, so the remaining
                        // options can still be tried.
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
}
