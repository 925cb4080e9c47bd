package cynozo.mukikagaku001.practiceTest

import android.content.SharedPreferences
import android.graphics.Color
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding
import cynozo.mukikagaku001.function.ViewBackgroundColor

// This file shows part 6 of 8 of the QuestionActivity class. It covers review and test list
// saving, the auto-next settings, button and colour styling, and text size fitting. The
// following members, declared in other parts of the class, are used here:
//   private fun saveMutableList(key: String, mutableList: List<String>)
//   fun setExplainButton()
class QuestionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuestionBinding
    private var questionArray = mutableListOf<String>()
    private var reviewArray01 = mutableListOf<String>()
    private var reviewArray01forKey = ""

    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    // game
    private var ratingCountM = 0
    private var ratingCountQ = 0
    var tapColorCount = 0
    private var buttonTappedTextColorCorrect = 0
    private var buttonTappedTextColorMistaken = 0
    private var buttonBeforeStyle = 0
    private var buttonAfterStyle = 0
    private var optionCoverStyle = 0
    private var buttonDefaultTextColor = 0

    private var isAutoNext = false
    private var isAutoNextCorrect = false

    private var testListArray = mutableListOf<String>()
    private var textSize2 = 0F

    private fun ratingCountMistaken(forReviewList: String) {
        // The count is kept under forReviewList + "Mistaken". Removing the "ConsecutiveRating" key
        // clears that value after a mistake. commit writes synchronously.
        ratingCountQ = prefs.getInt(forReviewList + "Mistaken", 0)
        ratingCountM = ratingCountM + 1
        editor.putInt(forReviewList + "Mistaken", ratingCountM)
        editor.remove(forReviewList + "ConsecutiveRating")
        editor.commit()
    }

    private fun makeReviewList() {
        reviewArray01.add(questionArray[0] + "Jan")
        binding.revButton.text = "復習☑️"
        // distinct keeps the first copy of each entry, so the single remove calls below clear
        // every blank entry. An empty questionArray[0] adds a bare "Jan", which is dropped here.
        reviewArray01 = reviewArray01.distinct().toMutableList()
        reviewArray01.remove("Jan")
        reviewArray01.remove("")
        saveMutableList(reviewArray01forKey, reviewArray01)
    }

    private fun makeTestList() {
        // Skipping entries that are already there keeps the stored list free of duplicates. The
        // same list is saved under both keys.
        if (!testListArray.contains((questionArray[0] + "Jan"))) {
            testListArray.add(questionArray[0] + "Jan")
            saveTestListArray("testListArray", testListArray)
            saveTestListArray("preListArray", testListArray)
        }
    }

    // Joins the list into one string, each entry prefixed with "/@/"
    private fun saveTestListArray(key: String, mutableList: MutableList<String>) {
        // For ["aJan", "bJan"] this stores "/@/aJan/@/bJan". The leading separator means a split
        // gives an empty first element. An empty list stores "".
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
        // Both flags are false when the keys have never been saved.
        isAutoNext = prefs.getBoolean("isAutoNext", false)
        isAutoNextCorrect = prefs.getBoolean("isAutoNextCorrect", false)
    }

    private fun setButtonStyle(tapColorCount: Int) {
        // Text colours are reset here first, so each case below only overrides what it changes.
        // Cases 1 to 3 and the fallback keep black default text; only 0 (blue) and 4 (white)
        // change it.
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

        // This must come after the shared background loop, or it would be overwritten.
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

        // Style 4 has light text, so the question area gets a dark background. Every other style
        // uses a white background with black text.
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
        // The button style is applied before the labels and background colours below.
        setButtonStyle(tapColorCount)

        // wordColor
        var wordColor = 0
        wordColor = when (tapColorCount) {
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
        // Without this flag, Android ignores the statusBarColor set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val viewBackgroundColor = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        // Color.parseColor throws IllegalArgumentException if vBCString is not a colour it
        // recognises.
        window.statusBarColor = Color.parseColor(viewBackgroundColor.vBCString)
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))
    }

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
        // Integer division gives the whole lines that fit, e.g. height 600 and lineHeight 40 give
        // 15. A view that has not been laid out has height 0, so maxLines is 0.
        var maxLines = view.height / view.lineHeight
        println("view.width, " + view.width)
        println("view.height, " + view.height)
        var textSize = setQTS()
        view.textSize = setQTS()
        // Each pass shrinks the size by 0.5 until the lines fit. The loop stops once the size
        // drops below 11: from 20 that takes at most 19 steps (20 to 10.5), from 30 at most 39.
        while (remLines > maxLines) {
            // Scale text size
            if (textSize < 11) {
                textSize = 11.0F
                break
            }
            textSize -= 0.5F
            view.textSize = textSize
            // Count the number of lines remaining
            remLines = binding.questionTextView.lineCount
            maxLines = view.height / view.lineHeight
            println("textSize " + textSize + " lines " + remLines + " max " + maxLines + " height " + view.height + " lineHeight " + view.lineHeight)
        }

        // For explain button after autoTextSize
        textSize2 = textSize
        if (view.text == questionArray[6]) {
            setExplainButton()
        }
    }

}
