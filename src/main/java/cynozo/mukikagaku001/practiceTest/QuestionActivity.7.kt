package cynozo.mukikagaku001.practiceTest

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding

class QuestionActivity : AppCompatActivity() {

    lateinit var binding: ActivityQuestionBinding
    private lateinit var practiceTestArray: Array<String>
    private var questionCountPick = 0
    private var correctAnswer = 0
    private var correctAnswerCount = 0

    //解説の第1ボタンタップ状態数
    private var firstTapCount = 0

    //解説の第2ボタンタップ状態数
    private var tapCount = 0

    //各設問番号の解答状態配列
    private var testListArray: List<String> = mutableListOf()

    //設問番号と正解判定を格納
    private var maruBatuMap: Map<String, String> = mutableMapOf()

    //最初の状態
    private var latestCondition = "questionFirst"

    //答案カバー状態数
    private var tapCoverCount = 0
    private val tapSelectedCount = 0

    //解答ボタンの解答番号
    private var answerButtonArray = listOf<String>()


    private lateinit var yourAnswerMap: Map<String, String>

    private val fileName = "practiceTest.txt"
    var questionArray: List<String> = mutableListOf()

    private var tapSelectedArray = arrayOf<String>()

    private var explainButtonExplainBoolean = false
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

        // Only disabled answer buttons get a key, so a missing key means that button was enabled.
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


        // tapCoverCount alternates between 1 (collapsed) and 2 (expanded). Any other value,
        // including the initial 0, takes the expand branch.
        if (tapCoverCount == 2) {
            binding.questionTextView2.alpha = 0f
            // Each bringToFront puts the view above the earlier ones, so buttonConstraintLayout
            // ends up on top.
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
            val updateQuestionTextView2Text = "\n" + questionArray[6] + "\n"
            binding.questionTextView2.text = updateQuestionTextView2Text
            binding.questionTextView2.setBackgroundResource(R.drawable.corner_radius_6_q_image_style)

            // Raised after its text and background are set, so the expanded view covers the answer
            // area.
            binding.questionTextView2.bringToFront()
            binding.explainButton.text = "閉じる"
            tapCoverCount = 2
        }
        binding.optionCoverTextView.alpha = 0f

        // Pass text appears only when the is_land resource is true and is left blank otherwise.
        val isLand = resources.getBoolean(R.bool.is_land)
        if (isLand) {
            binding.passButton.text = getString(R.string.pass)



        } else if (!isLand) {
            binding.passButton.text = ""
        }
        println("private fun setQTV2()")
    }

    fun removeQTV2() {
        binding.explainButton.alpha = 0f
        binding.questionTextView2.alpha = 0f
        binding.questionConstraintLayout.bringToFront()
        binding.linearLayout.bringToFront()
        binding.buttonConstraintLayout.bringToFront()

        removeExplainButton()
    }

    fun setExplainButton() {
        // The enlarge hint is shown once per set flag, then the flag is cleared.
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

    private fun removeExplainButton() {
        binding.explainButton.alpha = 0f
        // Disabled as well as hidden, so the invisible button cannot catch taps over the answer
        // buttons.
        binding.explainButton.isEnabled = false
        binding.answer1Button.bringToFront()
        binding.answer2Button.bringToFront()
        binding.answer3Button.bringToFront()
        binding.answer4Button.bringToFront()


        // The binding field is nullable because checkButtonConstraintLayout is not in every layout
        // variant.
        binding.checkButtonConstraintLayout?.bringToFront()


        binding.explainButton.text = "解説拡大"

        // Unlike the expand paths, this sets the pass text whatever the orientation.
        binding.passButton.text = getString(R.string.pass)
    }

}
