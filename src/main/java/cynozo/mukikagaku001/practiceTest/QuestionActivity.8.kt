package cynozo.mukikagaku001.practiceTest

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding

class QuestionActivity : AppCompatActivity() {
    private var questionCountQ = 0 //初めのカウント
    private var maxCountQ = 0  //問題の最大数
    private var correctAnswerCount = 0  //正解した数
    private var correctAnswer = 0   //正解の数字

    private lateinit var yourAnswerMap: Map<String, String>   //全問回答用Map？答案用紙のこと
    lateinit var binding: ActivityQuestionBinding

    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    private var total = 0 //問題の合計数
    private var firstTapCount = 0   //初めのタップか判定する

    // １つ読むたびにカウントアップ
    private var questionCountPick = 0

    //2回タップのカウント
    private var tapCount = 0

    private var previousCount = 0

    // CSVファイルを読み込む
    private var csvArrayQQR: List<List<String>> = ArrayList()

    //問題を一つだけ読み込む　１回のタップで階層を下げていく
    var questionArray: List<String> = mutableListOf()

    //全問回答用Map
    var maruBatuMap: Map<String, String> = LinkedHashMap<String, String>()

    //Map用キーワード＆順番リスト
    private var testListArray: List<String> = mutableListOf()

    // tap_animation
    private var buttonAfterStyle = 0
    private var buttonDefaultTextColor = 0
    private var buttonTappedTextColorCorrect = 0
    private var buttonTappedTextColorMistaken = 0


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        println("onRestoreInstanceState通過")

        questionCountPick = savedInstanceState.getInt("questionCountPick", 0)
        correctAnswerCount = savedInstanceState.getInt("correctAnswerCount", 0)
        tapCount = savedInstanceState.getInt("tapCount", 0)
        firstTapCount = savedInstanceState.getInt("firstTapCount", 0)
        correctAnswer = savedInstanceState.getInt("correctAnswer", 0)

        // This reads testListArray before it is reloaded below, so the label counts the list held
        // in memory at this point.
        questionCountQ = testListArray.size
        val discription = "${questionCountQ - previousCount}/$total"
        binding.questionNumberLabel.text = discription
        val timer = "正解:" + correctAnswerCount
        binding.timerTextView.text = timer

        //順番リストを復元
        testListArray = loadMutableList("testListArrayState")
        saveTestListArray("testListArray", testListArray)
        saveTestListArray("preListArray", testListArray)

        maruBatuMap = loadMapFromLists("maruBatuMap")
        yourAnswerMap = loadMapFromLists("yourAnswerMap")
        println("yourAnswerMap, $maruBatuMap, $yourAnswerMap")

        if (firstTapCount == 1) {
            // questionArray still holds the row in memory; it is only reassigned from csvArrayQQR
            // further down. Field 0 is the key into maruBatuMap.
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

        // A button with no saved state comes back enabled; disabled buttons get the mistaken text
        // colour below.
        binding.answer1Button.isEnabled =
            savedInstanceState.getBoolean("answer1Button", true)
        binding.answer2Button.isEnabled =
            savedInstanceState.getBoolean("answer2Button", true)
        binding.answer3Button.isEnabled =
            savedInstanceState.getBoolean("answer3Button", true)
        binding.answer4Button.isEnabled =
            savedInstanceState.getBoolean("answer4Button", true)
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

        // Wraps the saved pick count into the row range: pick 12 with 10 rows gives row 2. A
        // maxCountQ of 0 throws ArithmeticException here.
        questionArray = csvArrayQQR[questionCountPick % maxCountQ]

        //表示の修正
        binding.answer1Button.text = savedInstanceState.getCharSequence("answer1ButtonText")
        binding.answer2Button.text = savedInstanceState.getCharSequence("answer2ButtonText")
        binding.answer3Button.text = savedInstanceState.getCharSequence("answer3ButtonText")
        binding.answer4Button.text = savedInstanceState.getCharSequence("answer4ButtonText")
        correctAnswer = savedInstanceState.getInt("correctAnswer")

        if (tapCount == 1) {
            // Field 6 is optional, but fields 0 to 2 are read without a size check.
            if (questionArray.size > 6) {
            binding.questionTextView.text = questionArray[6]
            }
            // Runs 400 ms after restore. The correct answer is the button whose text equals field
            // 2 exactly; if none match, nothing is highlighted.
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
     * Each element is prefixed with "/@/", so ["a","b"] is stored as "/@/a/@/b" and an empty list
     * as "". An element containing "/@/" comes back split into two.
     */
    private fun saveList(key: String, list: List<String>) {
        var persistToString = ""
        for (persist in list) {
            persistToString += ("/@/" + persist)
        }
        editor.putString(key, persistToString)
        // commit() writes synchronously, so a load straight after sees the new value.
        editor.commit()
    }


    private fun loadList(key: String): List<String> {
        fun getPrefsString(activity: QuestionActivity, key: String): String? =
            when (activity.prefs.getString(key, "") != null) {
                true -> activity.prefs.getString(key, "")
                false -> ""
            }

        var templist = getPrefsString(this, key).toString()

        var templist2 = mutableListOf<String>()
        if (templist != "") {
            // Whitespace next to a separator is dropped, so " a" is restored as "a".
            val handsome = Regex("[\\s]*/@/[\\s]*")
            templist2 = templist.split(handsome).toMutableList()
            // Removes only the first "", the one before the leading separator; empty elements
            // stored later in the list are kept.
            templist2.remove("")
            var mall = templist2.size - 1
            val temp3 = mutableListOf<String>()
            // For an empty list, 0..-1 is an empty range and nothing is copied.
            for (i in 0..mall) {
                temp3.add(templist2[i])
            }
            templist2 = temp3
        }
        return templist2.toList()
    }
    /**
     * Keys and values go to separate entries in the same order, so index i of one pairs with index
     * i of the other.
     */
    private fun saveMapAsList(key: String, hMap: Map<String, String>) { //keyはkeysと付け足して保存される

        val listMapKeys = hMap.keys.toList()
        val listMapValues = hMap.values.toList()

        saveList(key + "keys", listMapKeys)
        saveList(key + "values", listMapValues)
    }

    private fun loadMapFromLists(key: String): Map<String, String> {
        val hMap = mutableMapOf<String, String>() //空Map生成

        var listMapKeys = loadList(key+"keys") //keyはkeysと付け足した状態のを入れる
        var listMapValues = loadList(key+"values")

        // A size mismatch is only printed. The loop follows the key count: surplus values are
        // ignored, and too few values throw IndexOutOfBoundsException.
        if (listMapKeys.size != listMapValues.size) println("loadMapFromLists( $key ) 配列の数が異なるErrorです。")

        var mall: Int = listMapKeys.size - 1

        // A repeated key keeps the value of its last occurrence.
        for (i in 0..mall) {hMap.put(listMapKeys[i],listMapValues[i])}
        println("loadMapFromLists, $hMap")
        return hMap
    }

}
