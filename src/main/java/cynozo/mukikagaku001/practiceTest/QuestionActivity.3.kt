package cynozo.mukikagaku001.practiceTest

import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.SoundPool
import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityQuestionBinding
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.menu.settings.SettingsActivity

/**
 * Shows one practice question at a time. Review and my-list membership are stored per question as
 * the key questionArray[0] + "Jan".
 */
class QuestionActivity : AppCompatActivity() {

    private var startTime = 0L

    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance16settei = 0

    private var volume00 : Float = 1.0f

    private var csvArrayQQR: MutableList<List<String>> = mutableListOf()

    private var reviewArray01: MutableList<String> = mutableListOf()

    private var myListArray01: MutableList<String> = mutableListOf()

    private lateinit var editor: SharedPreferences.Editor
    private var questionCountQ = 0
    private var total = 0
    private var tapCount = 0

    var questionArray : MutableList<String> = mutableListOf()
    var maruBatuMap: MutableMap<String, String> = mutableMapOf()
    var tapCoverCount = 0

    private lateinit var prefs: SharedPreferences

    private var isShuffle:Boolean = false
    private var isContinue:Boolean = false
    private var previousCount = 0

    private var isSoundOn: Boolean = false
    private var questionCountPick:Int = 0

    lateinit var binding: ActivityQuestionBinding

    /**
     * Wires the toolbar buttons. Every handler reads questionArray[0], so it must not be empty by
     * the time a button is tapped.
     */
    private fun setButtonClickListener() {
        // 復習・マイリストのボタンで共有するトーストと表示回数
        var toastCount = 0
        // Shared by both list buttons, so after two toasts in total, later taps only cancel the
        // visible toast.
        var toast: Toast = Toast(this)

        binding.revButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // A tap toggles membership: an absent key is added once, a present key is removed.
            if (reviewArray01.indexOf(questionArray[0]+"Jan") == -1) {//なければ追加
                reviewArray01.add(questionArray[0]+"Jan")
                // The registered label ends with the emoji variation selector (☑️). The
                // unregistered one is the bare ☑, so the two strings differ only by that invisible
                // character.
                binding.revButton.text = "復習☑️"
                if (toastCount < 2) {
                    toast.cancel()
                    toast = Toast.makeText(this, "復習リストへ登録しました☑️", Toast.LENGTH_SHORT)
                    toast.show()
                    toastCount++
                } else toast.cancel()
            } else {
                // The loop removes every copy, so a saved list holding the key twice ends up
                // without it.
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

            // Drops only the first empty entry before saving.
            reviewArray01.remove("")
            // Saves the whole list on every tap, so the toggle persists even if the screen is left
            // without ending.
            saveMutableList(getReviewArray01forKey(), reviewArray01)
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
            saveMutableList(getMyListArray01forKey(), myListArray01)
            print("myLButton.setOnClickListener myListArray01 $myListArray01")
        }

        binding.setQtvButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            setQTV2()
        }

        binding.endButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // ボタンを押した時点の時間を記録
            val endTime = System.currentTimeMillis()
            println("endTime $endTime")

            val elapsedTime = endTime - startTime
            println("elapsedTime $elapsedTime")
            // Only staged here. It is written by the commit in onPause.
            editor.putLong("elapsedTime", elapsedTime)

            // Plays even when sound is off, but volume00 is then 0.0f, so it is silent.
            soundPlay(soundPool, audioPlayerInstance28tochuEnd, volume00, volume00, 0, 0, 1.0f)

            // Blocks a second tap before the result screen opens, which would lower
            // questionCountPick twice.
            binding.endButton.isEnabled = false

            // With tapCount 1 the count is saved unchanged. With 2 or more it is not saved here.
            if (tapCount == 0) { // まだ cover が追加されていない場合
                questionCountPick -= 1  // questionCountPick を一つ減らす
                saveQuestionCountPick()
            }
            if (tapCount == 1) saveQuestionCountPick()

            // Marks the current question as unanswered only when it has no result yet, so an
            // answer already given is kept.
            if (maruBatuMap[questionArray[0]] == null) maruBatuMap[questionArray[0]] = "noAnswer01s"

            intentResultActivity()
        }

        binding.settingsButtonQ.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            val intentSettings = Intent(this, SettingsActivity::class.java)
            startActivity(intentSettings)
        }
    }

    private fun setSoundPool(){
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

        // Muting is done through volume, not by skipping playback.
        volume00 = if (isSoundOn) 1.0f else 0.0f
        println("QA volume00 $volume00")
    }

    override fun onResume() {
        super.onResume()
        removeQTV2()
        // -1 means no total has been stored, so the CSV row count is used instead.
        total = prefs.getInt("totalCount", -1)
        if (total < 0) {
            total = csvArrayQQR.size
        }
        // For example, questionCountQ 12 and previousCount 10 show "2/total".
        val currentQuestionNumber:Int = questionCountQ - previousCount

        binding.questionNumberLabel.text = "$currentQuestionNumber/$total"

        isShuffle = prefs.getBoolean("isShuffle", false)
        isContinue = prefs.getBoolean("isContinue", false)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)

        resetCoverLabel()

        isAutoNextSelect()//自動遷移の設定を確認

        val isHapticFeedbackOn: Boolean = prefs.getBoolean("isHapticFeedbackOn", true)
        binding.layout.isHapticFeedbackEnabled = isHapticFeedbackOn

        // Rebuilt on every resume so a sound setting changed in SettingsActivity applies on
        // return. prefs must already be set.
        setSoundPool()//SettingsActivityの設定を読み込む

        colorChange()
    }

    override fun onPause() {
        super.onPause()
        // Synchronous, so the staged values are on disk before another activity reads them.
        editor.commit()
    }

    /**
     * The check uses the same "Jan" key as the toggle, so the label follows the saved list.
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
}
