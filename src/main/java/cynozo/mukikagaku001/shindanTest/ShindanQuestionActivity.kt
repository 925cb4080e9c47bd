/*
 * A timed four-choice test screen: onCreate loads the category's question rows, orders them by
 * stored mistake or rating counts, keeps the first total + 1, shuffles them, and shows one
 * question at a time under a 40-second CountDown. Each tap, pass, time-up or end runs the same
 * chain: timerStop records the time, stopButton locks the buttons, the answer maps and
 * SharedPreferences counters are updated, and after 300 ms nextQuestion shows the next row or
 * finishes. The score, review list, my list, asked-ID list and result maps all live in
 * SharedPreferences, so they survive rotation. At the end, intentResultActivity passes counters to
 * ShindanResultActivity, which reads the maps back from SharedPreferences.
 */
package cynozo.mukikagaku001.shindanTest

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityShindanQuestionBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.soundPlay
import java.text.SimpleDateFormat
import java.util.Locale

class ShindanQuestionActivity : AppCompatActivity() {


    /**
     * View binding inflated in onCreate; every method here reaches the layout through it, so none
     * of them may run before setContentView.
     */
    private lateinit var binding: ActivityShindanQuestionBinding

    /**
     * Rebuilt by setSoundPool on each onResume and released in onPause, so sample IDs loaded into
     * it are only valid between those two calls.
     */
    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes

    /**
     * Main-thread handler used for the 500 ms unlock at start and the 300 ms delay before
     * nextQuestion; onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Quiz Array
    private var csvArrayQQR = mutableListOf<List<String>>()

    /**
     * Zero-based index of the question being shown; it drives the "n/total" label and the finish
     * test in nextQuestion.
     */
    private var questionCountQ = 0
    /**
     * Position in csvArrayQQR, taken modulo its size; it runs ahead of questionCountQ whenever
     * nextQuestion skips rows already asked.
     */
    private var questionCountPick = 0
    /**
     * Current row: index 0 is the question ID, 1 the question text, 2 to 5 the four choices, with
     * index 2 counted as correct.
     */
    private var questionArray = listOf<String>()


    /**
     * Zero-based button position (0 to 3) that holds questionArray[2] after the choice shuffle;
     * tapButton compares buttonNumber - 1 with it.
     */
    private var correctAnswer = 0
    /**
     * Incremented once per correct tap and sent to the result screen as correctCount.
     */
    private var correctAnswerCount = 0
    private var mistakenAnswerCount = 0
    /**
     * Pattern "ss" prints only the seconds field of a millisecond count, e.g. 40000 prints as "40"
     * and 12345 as "12".
     */
    private val dataFormat = SimpleDateFormat("ss", Locale.JAPAN)

    /**
     * Question ID to outcome; the first value written wins ("correct2", "mistake2" or
     * "noAnswer01"), because every writer checks for null first.
     */
    private var maruBatuMap: MutableMap<String, String> = mutableMapOf()       //正答マップ

    /**
     * Question ID to the tapped button text, or to a pass or time-up label when no answer was
     * tapped.
     */
    private var yourAnswerMap: MutableMap<String, String> = mutableMapOf()      //選択ボタンテキストマップ

    /**
     * Question ID to answering time in milliseconds as text; "40000" is stored when nothing was
     * recorded earlier.
     */
    private var eachElapsedTimeMap: MutableMap<String, String> = mutableMapOf()  //個別回答時間マップ

    //ゲーム入力
    private var total = 15
    /**
     * Falls back to the "categoryNumberQ" preference when the intent has no extra; also decides
     * scorePoint and the score cap.
     */
    private var categoryNumberQ = ""      // CSVの対象カテゴリー番号を決める↑
    /**
     * Row count of csvArrayQQR, refreshed before each modulo lookup so the index stays in range.
     */
    private var maxCountQ = 10

    /**
     * Sound-pool volume: 1.0 when sound is on, 0.0 when off, so sounds still play silently when
     * off.
     */
    private var volume00 = 1.0f           // effect sound volume

    //Rating
    private var ratingCountQ = 0
    private var ratingCountM = 0
    private var forRatingCountQ = ""

    // 復習機能 - Review Function
    private var reviewArray01forKey = ""
    /**
     * Preference keys of the review and my-list entries for this listNumber, built by reviewKey
     * and myListKey.
     */
    private var myListArray01forKey = ""
    /**
     * Cleared the first time nextQuestion reaches the end, so the finish branch runs only once.
     */
    private var testFinishBoolean = true
    /**
     * Cleared by intentResultActivity so the result screen is started only once, even if both the
     * end button and a time-up reach it.
     */
    private var intentSwitch = true

    //ボタンスタイル　Button Style
    private var buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
    /**
     * Drawable IDs for untapped and tapped buttons, replaced by setButtonStyle according to the
     * colour theme.
     */
    private var buttonAfterStyle = R.drawable.button_ques_after_answer0_style

    //ボタンテキストカラー　Button Text Color
    private var buttonDefaultTextColor = Color.parseColor("black")
    private var buttonTappedTextColorCorrect = Color.parseColor("magenta")
    private var buttonTappedTextColorMistaken = Color.parseColor("lightgray")


    //　変数設定記入
    private var countNumber: Long = 40000
    /**
     * countNumber is the per-question limit in milliseconds; the CountDown ticks every interval of
     * 10 ms.
     */
    private var interval: Long = 10
    /**
     * Milliseconds used so far on the current question, 0 to 40000, fed to the progress bar.
     */
    var progressTime = 0

    /**
     * Wall-clock start of the current question, set by timerStart and read by timerStop and
     * scorePointGet.
     */
    private var startTime: Long = 0
    private var elapsedTimePrepare: Long = 0
    /**
     * Sum of every timerStop measurement, sent as the total answering time.
     */
    private var elapsedTime: Long = 0
    /**
     * Set to 1 when the test ends early, by the end button or by the third time-up; sent to the
     * result screen as a flag.
     */
    private var tapEndCount = 0
    /**
     * Time-ups counted over the whole run; it is never reset, so the third one anywhere ends the
     * test.
     */
    private var timeUpCount = 0

    /**
     * List number from the intent; 99 selects the "…99" review and my-list keys, any other value
     * gets a "0" prefix.
     */
    private var listNumber = 0
    private var reviewArray01 = mutableListOf<String>()
    private var myListArray01 = mutableListOf<String>()
    /**
     * IDs (with "Jan" appended) of the questions already shown in this run; nextQuestion skips any
     * row whose ID is already here.
     */
    private var testListArray = mutableListOf<String>()

    private var cList = listOf<String>()
    /**
     * Base points per correct answer, set from the category in onCreate; scorePointAdded is the
     * persisted running total.
     */
    private var scorePoint = 0.0
    private var scorePointAdded = 0.0
    /**
     * Points earned by the latest correct answer: scorePoint plus the time bonus.
     */
    private var scorePointPrepare = 0.0
    var tapColorCount = 0


    // SharedPreferences
    private lateinit var prefs: SharedPreferences
    /**
     * Shared editor: most writers call commit right away, so values written here are read back
     * through prefs within the same run.
     */
    private lateinit var editor: SharedPreferences.Editor


    /**
     * Builds the first question, then wires the buttons. The order matters: colours are applied
     * before any button restyle, the rows are ordered before trimming, and questionArray must be
     * set before revCountReset, myLCountReset and makeTestList read its ID.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShindanQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // going to study immediately - 解答ボタンは、0.5秒押せない
        binding.answer1Button.isEnabled = false
        // All four choices stay locked for 500 ms so a tap carried over from the previous screen
        // cannot answer the first question.
        binding.answer2Button.isEnabled = false
        binding.answer3Button.isEnabled = false
        binding.answer4Button.isEnabled = false
        handler.postDelayed({
            binding.answer1Button.isEnabled = true
            binding.answer2Button.isEnabled = true
            binding.answer3Button.isEnabled = true
            binding.answer4Button.isEnabled = true
        }, 500)

        // 　SharedPreferences　設定
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The editor is created once and reused by every save method in this activity.
        editor = prefs.edit()

        // load
        categoryNumberQ = intent.getStringExtra("categoryNumberQ") ?: ""
        // An empty or missing extra falls through to the stored value, which itself defaults to
        // "".
        println("categoryNumberQ $categoryNumberQ")
        if (categoryNumberQ == ""){
            categoryNumberQ = prefs.getString("categoryNumberQ", "").toString()
            println("categoryNumberQ 2回目 $categoryNumberQ")
        }

        total = intent.getIntExtra("total",15)
        listNumber = intent.getIntExtra("listNumber",0)
        // Stored so the value is available through the shared preferences after this screen
        // closes.
        editor.putInt("listNumber",listNumber); editor.apply()
        // The keys must be set before the two loads below, which read the stored lists under them.
        reviewArray01forKey = reviewKey()
        myListArray01forKey = myListKey()
        reviewArray01 = loadMutableList(reviewArray01forKey)
        println("QA reviewArray01: $reviewArray01")
        println("QA reviewArray01.size: ${reviewArray01.size}")
        myListArray01 = loadMutableList(myListArray01forKey)
        println("QA myListArray01: $myListArray01")
        println("QA myListArray01.size: ${myListArray01.size}")

        // ElapsedTime & total test number Reset
        binding.settingsButton.isEnabled = false
        // Settings and end stay disabled until the first question and timer are ready further
        // down.
        binding.endButton.isEnabled = false

        // 初期化 - Reset
        testListArray = mutableListOf()
        scorePointAdded = 0.0
        // The running score restarts at 0 for every new test; scorePointGet adds to this stored
        // value.
        editor.putFloat("scorePointAdded", 0.0f); editor.commit()

        // カテゴリータイトル表示 - Display Category-name on the top area.
        val category = Category()
        // The category name plus a space is shown faded at alpha 0.4.
        binding.categoryTitleTextView.text = category.getCategoryName(categoryNumberQ) + " "
        binding.categoryTitleTextView.alpha = 0.4f

        // Applies the saved colour theme so that buttonBeforeStyle and buttonAfterStyle are set
        // before any button is styled below.
        colorChange()

        // CSV loading...全ての問題を準備
        csvArrayQQR = LoadQuestion().loadQues(categoryNumberQ).toMutableList()
        // reviewListOrder must run on the full loaded set so that the trimming below keeps the
        // highest-priority rows.
        println("csvArrayQQR.count: ${csvArrayQQR.size}")

        // 復習リスト問題からRandomでcsvArrayQQRを作成
        reviewListOrder()  // mistakenQuesを一度、問題をcsvArrayQQRに格納する。
        // Keeps the first total + 1 rows of the ordered list; with total 15 and 40 loaded rows,
        // rows 17 to 40 are dropped.
        while(csvArrayQQR.size > total + 1){
            // Removing from the end keeps the highest-priority rows at the front.
            csvArrayQQR.removeAt(csvArrayQQR.size - 1) // removeAtで添字(index)で削除
        }
        // The shuffle below mixes only the kept rows, so the run still draws from the
        // highest-priority set but in random order.
        maxCountQ = csvArrayQQR.size
        // 既存CSVを利用
        csvArrayQQR = questionShuffle(csvArrayQQR) // csvArrayQQR 全シャッフル
        // Doubles a short deck until it holds at least total rows: 6 rows become 12 and then 24
        // when total is 15. Repeated IDs are later skipped through testListArray.
        while (csvArrayQQR.size < total - questionCountQ){
            csvArrayQQR.addAll(csvArrayQQR)
        }
        // questionCountPick % maxCountQ then always indexes inside the deck.
        maxCountQ = csvArrayQQR.size

        // 最初の問題文準備
        questionArray = csvArrayQQR[questionCountPick % maxCountQ]
        // 復習カウント表示 - Display revButton count.
        revCountReset()

        // マイリストカウント表示 - Display myLButton count.
        myLCountReset()

        // テスト出題リスト作成 - Making testListArray
        makeTestList()

        // 問題番号表示 - Display the question number
        binding.questionNumberLabel.text = "${questionCountQ + 1}/$total"

        // 問題文表示 - Display Question sentence.
        binding.questionTextView.text = questionArray[1]

        // 4つの選択肢準備 - Question Array shuffle
        // 全選択肢を 0〜3の配列で表す。
        val answerArray = arrayListOf(questionArray[2],questionArray[3],questionArray[4],questionArray[5])

        // randomArray starts with the four choice indexes; each pass moves one at random into
        // answerShuffleArray, so after four passes it is a permutation of 0 to 3.
        var randomArray = arrayListOf(0,1,2,3)        //　ランダムで格納された配列
        // answerShuffleArray[k] is the index in answerArray shown on button k + 1.
        var answerShuffleArray = arrayListOf<Int>() //　answerArrayのインデックスとして使用する

        //idx は数字ではなく、multipleArray の中の値から選択するかつ
        //UI表示であるから、multipleArrayの要素数が落ちていくことに注意すること！！
        for (i: Int in 1..4) {
            // Random index into the remaining entries; the range shrinks by one each pass (4, 3,
            // 2, 1).
            val idx = (0..(randomArray.size - 1)).random() // lastIndexも含む場合は不等号ではなく、等号
            println("idx: $idx")
            // Takes the value stored at that index, not the index itself, so no choice can be
            // picked twice.
            answerShuffleArray.add(randomArray[idx])
            randomArray.removeAt(idx)
        }


        // Finds the button that shows choice 0; e.g. [2,0,3,1] gives correctAnswer 1, so button 2
        // is correct.
        for (i: Int in 1..4) {
            if(answerShuffleArray[i - 1] == 0){
                correctAnswer = i - 1
            }
        }

        println("answerArray: " + answerArray)

        // 選択肢表示を＆選択ボタンスタイル決定 - Button Display
        binding.answer1Button.text = answerArray[answerShuffleArray[0]]
        // Buttons 1 to 4 show the choices in the shuffled order; tapButton later passes 1 to 4 to
        // match these positions.
        binding.answer2Button.text = answerArray[answerShuffleArray[1]]
        binding.answer3Button.text = answerArray[answerShuffleArray[2]]
        binding.answer4Button.text = answerArray[answerShuffleArray[3]]



        // Shows the full 40 s before the first tick arrives.
        binding.timerTextView.text = "残り" + dataFormat.format(countNumber) + "秒"
        // Start Timer
        timerStart()

        // 設定・終了ボタンを有効化
        binding.settingsButton.isEnabled = true
        binding.endButton.isEnabled = true

        // scorePoint設定
        cList = category.listString
        // Category "99" earns 13 points per correct answer, categories in the Category list 12,
        // all others 7; scorePointGet adds the time bonus and caps the total per group.
        scorePoint = if (categoryNumberQ == "99") { 13.0
        }else if(categoryNumberQ in cList){ 12.0
        }else{ 7.0
        }

        // ...1
        binding.answer1Button.setOnClickListener {
            // Each choice passes its own button and its 1-based position so tapButton can style it
            // and compare it with correctAnswer.
            tapButton(binding.answer1Button, 1)
        }
        //...2
        binding.answer2Button.setOnClickListener{
            tapButton(binding.answer2Button, 2)
        }
        //...3
        binding.answer3Button.setOnClickListener{
            tapButton(binding.answer3Button, 3)
        }
        //...4
        binding.answer4Button.setOnClickListener{
            tapButton(binding.answer4Button, 4)
        }

        // Also done in onResume, which releases this pool and builds a new one.
        setSoundPool()

        //パス Button
        binding.passButton.setOnClickListener {
            // haptic feedback
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // When this preference is on, a pass counts the question for review just like a wrong
            // answer does.
            val isPassToReviewList = prefs.getBoolean("isPassToReviewList",false)
            if(isPassToReviewList) {makeReviewList()}
            // Locking the buttons and stopping the clock come before the map writes, so timerStop
            // records this question's time first.
            stopButton()
            timerStop()
            // Map作成用
            if (maruBatuMap[questionArray[0]] == null) {
                maruBatuMap.put(questionArray[0], "noAnswer01")
            }

            if (yourAnswerMap[questionArray[0]] == null) {
                yourAnswerMap.put(questionArray[0], "パス(未解答)")
            }

            // The tapped style on the pass button stays until resetColorButton restores it for the
            // next question.
            binding.passButton.setBackgroundResource(buttonAfterStyle)
            handler.postDelayed({
                // Review Function
                nextQuestion()
            }, 300)
            // Played at volume00, so it is silent when sound is off.
            soundPlay(soundPool,audioPlayerInstance68mondaiSentaku, volume00, volume00, 0, 0, 1f)
        }

        //復習 Button
        binding.revButton.setOnClickListener {// Haptic Feedback
            // Toggles the current question in the review list and saves the whole list at once.
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            //復習リストへの登録処理
            if (reviewArray01.indexOf(questionArray[0] + "Jan") == -1) {
                // Stored as the question ID with "Jan" appended; every lookup in this file uses
                // the same suffix.
                reviewArray01.add(questionArray[0] + "Jan")
                // テキストカラー変更
                binding.revButton.text = "復習☑\uFE0F"
            } else {
                // 復習リストから削除処理
                // 全て問題文を消すためにwhile文を使う。
                while (reviewArray01.indexOf(questionArray[0] + "Jan") != -1) {
                    // Removes every copy, so a list loaded with duplicates ends up with no entry
                    // for this question.
                    val indexNumber = reviewArray01.indexOf(questionArray[0] + "Jan")
                    reviewArray01.removeAt(indexNumber)
                }
                // テキストカラー変更
                binding.revButton.text = "復習☑\uFE0E"
            }
            // 完了後
            if (isSoundOn) {
                // The sound is skipped entirely when off, unlike other sounds that play at zero
                // volume.
                audio16Settei12()
            }
            // Saved on every toggle, so the list persists even if the test is left without
            // finishing.
            saveMutableList(reviewArray01forKey,reviewArray01)
        }

        //マイリスト Button
        binding.myLButton.setOnClickListener {// Haptic Feedback
            // Same toggle as the review button, on the my-list entries under myListArray01forKey.
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            //マイリストへの登録処理
            if (myListArray01.indexOf(questionArray[0] + "Jan") == -1) {
                // Same ID plus "Jan" form as the review list.
                myListArray01.add(questionArray[0] + "Jan")
                // テキストカラー変更
                binding.myLButton.text = "マイ☑\uFE0F"
            } else {
                // マイリストから削除処理
                // 全て問題文を消すためにwhile文を使う。
                while (myListArray01.indexOf(questionArray[0] + "Jan") != -1) {
                    // Removes every copy of the entry, as on the review button.
                    val indexNumber = myListArray01.indexOf(questionArray[0] + "Jan")
                    myListArray01.removeAt(indexNumber)
                }
                // テキストカラー変更
                binding.myLButton.text = "マイ☑"
            }
            // 完了後
            if (isSoundOn) {
                audio16Settei12()
            }
            // Saved right away under the key for this listNumber.
            saveMutableList(myListArray01forKey,myListArray01)
        }

        // テスト終了 Button
        binding.endButton.setOnClickListener {
            // haptic feedback
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Stopping first makes timerStop record this question's time before the result screen
            // opens.
            timerStop()
            soundPlay(soundPool, audioPlayerInstance28tochuEnd, volume00, volume00, 0, 0, 1f)
            // Disabled at once so a second tap cannot run this handler again.
            binding.endButton.isEnabled = false
            // ResultActivityへのフラグ。
            tapEndCount = 1
            // Both counters step back by one before the counts are sent: ending while question 5
            // of 15 is shown (questionCountQ 4) sends questionCountR 3.
            questionCountQ--
            questionCountPick--
            // Map作成用
            if (maruBatuMap[questionArray[0]] == null) { maruBatuMap.put(questionArray[0], "noAnswer01") }
            // The open question is recorded as unanswered so it appears in the result maps.
            if (yourAnswerMap[questionArray[0]] == null) { yourAnswerMap.put(questionArray[0], "パス(未解答)") }

            // ResultActivity へのIntent　
            intentResultActivity()
        }

        //　設定
        binding.settingsButton.setOnClickListener{
            // haptic feedback
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // The settings dialog opens at once; the sound plays only if sound is on.
            questionSettingsListDialogue()
            if (isSoundOn) {
                audio16Settei12()
            }
        }

    }

    //===================fun re===================

    // 復習キーセット - Set Review key
    private fun reviewKey(): String {
        // listNumber 3 gives "reviewArray03" and 12 gives "reviewArray012"; only 99 has no "0"
        // prefix.
        return if (listNumber == 99) {
            "reviewArray99"
        } else {
            "reviewArray0$listNumber"
        }
    }

    // マイリストキーセット - Set MyList key
    private fun myListKey(): String {
        // Same key pattern as reviewKey with the "myListArray" prefix.
        return if (listNumber == 99) {
            "myListArray99"
        } else {
            "myListArray0$listNumber"
        }
    }

    /**
     * Handles a choice tap: stops the timer, locks the buttons, records the answer text, scores
     * the tap, and moves on after 300 ms.
     */
    private fun tapButton(button: Button, buttonNumber: Int){
        // Only the layout's feedback setting, set in onResume, decides whether this vibrates.
        binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // Must come before correctAction, because scorePointGet measures time from the same
        // startTime.
        timerStop()
        stopButton()

        // Only the first tap text is kept; no later write replaces it.
        if (yourAnswerMap[questionArray[0]] == null) { yourAnswerMap.put(questionArray[0], button.text.toString()) }
        // Marks the tapped button with the after-answer style until resetColorButton restores it.
        button.setBackgroundResource(buttonAfterStyle)

        // buttonNumber is 1-based and correctAnswer 0-based, so button 2 matches correctAnswer 1.
        if(correctAnswer == buttonNumber - 1){
            correctAction()
        }else{
            mistakeAction()
        }
        // The 300 ms pause keeps the tapped style visible before nextQuestion restyles and refills
        // the buttons.
        handler.postDelayed({
            nextQuestion()
        }, 300)
    }


    //音を利用する準備
    private fun setSoundPool() {
        // Releases a pool left from a previous call before building a new one.
        if (::soundPool.isInitialized) soundPool.release()
        // Usage and content type tell the system how to route the effect sounds.
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        // Up to 256 sounds may play at the same time from this pool.
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        //ManyAudioPlayer
        audioPlayerInstance25seikai = soundPool.load(this, R.raw.button25seikai, 1) //正解時
        // Load IDs are kept in fields; soundPlay is passed these IDs together with the volume.
        audioPlayerInstance63miss = soundPool.load(this, R.raw.button63miss, 1) //ミス
        audioPlayerInstance28tochuEnd = soundPool.load(this, R.raw.button28tochuend, 1) // ここまで
        audioPlayerInstance42testEnd = soundPool.load(this, R.raw.button42testend, 1) // テスト終了
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1) // 設定

        // The same sound is loaded three more times so audio16Settei12 can rotate through four
        // separate IDs.
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance68mondaiSentaku = soundPool.load(this, R.raw.button68mondaisentaku, 1)

        // 読み込み完了ログ
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            println("soundPood debug sampleId=${sampleId} ${status}")
        }
        // sound on/off boolean
        isSoundOn = prefs.getBoolean("isSoundOn",false)
        // Sound defaults to off when the preference was never set.
        volume00 = if (isSoundOn){
            1.0f //  Volume 1.0 Max
        }else{
            0.0f
        }
    }


    /**
     * Rebuilds the sound pool released in onPause and reapplies the haptic preference on each
     * return.
     */
    override fun onResume() {
        super.onResume()
        // Needed because onPause released the pool; without this, later soundPlay calls would use
        // a released pool.
        setSoundPool()
        // Haptics default to on when the preference was never set.
        val isHapticFeedbackOn = prefs.getBoolean("isHapticFeedbackOn",true)
        binding.layout.isHapticFeedbackEnabled = isHapticFeedbackOn
    }
    //音を停止する準備
    override fun onPause(){
        // The pool is released each pause, so no loaded sound survives until onResume.
        super.onPause()
        soundPool.release()
        // Flushes any pending edits made through the shared editor.
        editor.commit()
    }
    // The timer stops while the screen is away (or closed), and the current question gets its 40 s again on return.
    override fun onStop() {
        // Stops ticks, so no time-up fires while the screen is hidden.
        super.onStop()
        countDown.cancel()
    }
    override fun onRestart() {
        // Restarts from the full 40 s and resets startTime.
        super.onRestart()
        timerStart()
    }
    // A next question still pending from the last answer would start the clock again after the screen is closed.
    override fun onDestroy() {
        // Removes every pending runnable on the field handler, including a nextQuestion posted by
        // a tap or pass.
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    //＜定義関数表記＞
    private fun scorePointGet() {
        //正解時に経過秒数を取得
        val postTime = System.currentTimeMillis() // 終了時刻を取得
        // Time since timerStart in milliseconds; e.g. 12345 ms gives 12.345 s.
        val diffTime = postTime - startTime // 終了時刻と開始時刻の差分を取得
        // Overwrites the time timerStop just stored with a slightly later reading; it is not added
        // to elapsedTime here.
        elapsedTimePrepare = diffTime
        // Floating-point seconds, so the cut to two decimals below works on the fraction.
        val diffSeconds = diffTime / 1000.0 // ミリ秒を秒に変換
        // Cuts the seconds to two decimals, e.g. 12.345 becomes 12.34; timeBonus then uses only
        // the whole seconds, 12, so the bonus is 3.0.
        val scoreBonusDouble = timeBonus(diffSeconds.toInt().toDouble() + (((diffSeconds - diffSeconds.toInt())*100).toInt()).toDouble()/100 )
        // With scorePoint 12.0 and a 3.0 bonus, this answer is worth 15.0.
        scorePointPrepare = scorePoint + scoreBonusDouble
        // Adds to the stored running total rather than a field, so the total also holds points
        // written earlier in this run.
        scorePointAdded = prefs.getFloat("scorePointAdded",0.0f).toDouble() + scorePointPrepare
        // Caps the stored total: 400 for category "99", 300 for listed categories and 150 for the
        // rest; a total of 299.5 or more is rounded up to 300 or 150.
        if (categoryNumberQ == "99") {
            if(scorePointAdded > 400){scorePointAdded = 400.0}
        }else{
            if (categoryNumberQ in cList){
                if(scorePointAdded >= 299.5){scorePointAdded = 300.0}
            }else{
                if(scorePointAdded >= 149.5){scorePointAdded = 150.0}
            }
        }
        // Stored as a float right away, so the next correct answer reads this value back.
        editor.putFloat("scorePointAdded",scorePointAdded.toFloat())
        editor.commit()
    }

    /**
     * Advances the test: fills default result entries for the current question, then shows the
     * next unasked row or runs the finish branch once.
     */
    private fun nextQuestion() {
        // An empty questionArray skips the defaults; onRestoreInstanceState relies on this.
        if(questionArray.size != 0){// 次の問題が存在しない場合は、questionArray.size == 0 となるため、スキップ！
            if (maruBatuMap[questionArray[0]] == null) {maruBatuMap.put(questionArray[0], "noAnswer01")}
            if (yourAnswerMap[questionArray[0]] == null) {yourAnswerMap.put(questionArray[0], "時間切れ(未解答)")}
            if (eachElapsedTimeMap[questionArray[0]] == null) {eachElapsedTimeMap.put(questionArray[0], "40000")}
        }
        // ProgressBar Reset
        binding.timeProgressView.setProgress(0)
        // Clears the bar before the next question; timerStart below starts the countdown again.
        progressTime = 0

        // color UI on/off Reset
        binding.answer1Button.setTextColor(buttonDefaultTextColor)
        binding.answer2Button.setTextColor(buttonDefaultTextColor)
        binding.answer3Button.setTextColor(buttonDefaultTextColor)
        binding.answer4Button.setTextColor(buttonDefaultTextColor)

        // 次の問題へ - Next Question...Finish the game on the condition of below ***
        ++questionCountQ
        // Both counters advance together; questionCountPick may gain more in the skip loop below.
        ++questionCountPick



        // With total 15, questions 0 to 14 are shown; the 15th call reaches 15 and finishes.
        if (questionCountQ < total) {
            // The deck size is refreshed before each modulo lookup.
            maxCountQ = csvArrayQQR.size
            // The modulo wraps to the deck start once questionCountPick passes the end.
            questionArray = csvArrayQQR[questionCountPick % maxCountQ]        //　Quiz　Array


            // Counts skipped rows so the search stops after one full pass of the deck.
            var iCount = 0
            // Skips rows whose ID is already in testListArray, including repeats from the doubled
            // deck.
            while (testListArray.indexOf(questionArray[0] + "Jan") != -1){
                questionCountPick++
                maxCountQ = csvArrayQQR.size
                questionArray = csvArrayQQR[questionCountPick % maxCountQ]        //　Quiz　Array
                iCount++
                println("重複問題の処理 $iCount")
                println("categoryNumberQ $categoryNumberQ" )
                println("csvArrayQQR.size ${csvArrayQQR.size}" )
                // After csvArrayQQR.size attempts the loop gives up and keeps the current row,
                // even if it was asked before.
                if (iCount == csvArrayQQR.size){break}
            }
            //　復習ボタン　リセット作業
            revCountReset()

            // マイリストボタンリセット作業
            myLCountReset()

            // テスト出題リスト作成 - Making testListArray
            makeTestList()

            // The rest mirrors the first-question setup in onCreate: labels, timer, choice shuffle
            // and button texts.
            println("questionArray[0] ${questionArray[0]}")

            // 問題番号表示 - Display the question number
            binding.questionNumberLabel.text = "${questionCountQ + 1}/$total"
            // 問題文表示 - Display Question sentence.
            binding.questionTextView.text = questionArray[1]
            //　Timer　Reset
            timerStart()

            // 4つの選択肢準備 - Question Array shuffle
            // 全選択肢を 0〜3の配列で表す。
            val answerArray = arrayListOf(questionArray[2],questionArray[3],questionArray[4],questionArray[5])

            // Same shuffle as in onCreate: a random permutation of the choice indexes 0 to 3.
            var randomArray = arrayListOf(0,1,2,3)        //　ランダムで格納された配列
            var answerShuffleArray = arrayListOf<Int>() //　answerArrayのインデックスとして使用する

            //idx は数字ではなく、multipleArray の中の値から選択するかつ
            //UI表示であるから、multipleArrayの要素数が落ちていくことに注意すること！！
            for (i: Int in 1..4) {
                val idx = (0..(randomArray.size - 1)).random() // lastIndexも含む場合は不等号ではなく、等号
                println("idx: $idx")
                answerShuffleArray.add(randomArray[idx])
                randomArray.removeAt(idx)
            }


            // Records which button shows questionArray[2], the correct choice.
            for (i: Int in 1..4) {
                if(answerShuffleArray[i - 1] == 0){
                    correctAnswer = i - 1
                }
            }

            println("answerArray: " + answerArray)

            // 選択肢表示を＆選択ボタンスタイル決定 - Button Display
            binding.answer1Button.text = answerArray[answerShuffleArray[0]]
            binding.answer2Button.text = answerArray[answerShuffleArray[1]]
            binding.answer3Button.text = answerArray[answerShuffleArray[2]]
            binding.answer4Button.text = answerArray[answerShuffleArray[3]]

            // Restores the untapped style and default text colour before the buttons are unlocked.
            resetColorButton()

            // ボタンを再び押せるようにする
            restartButton()

        }else if(testFinishBoolean){ // テスト終了 - Finish quiz the game.
            // Cleared first so a later call, e.g. from a pending time-up, cannot run the finish
            // again.
            testFinishBoolean = false // 一度のみ処理する為
            // All buttons stay locked while the result screen is prepared.
            stopButton()
            soundPlay(
                soundPool,
                audioPlayerInstance42testEnd,
                volume00,
                volume00,
                0,
                0,
                1f
            )
            // The question area shows a centred finishing text during the 420 ms before the
            // switch.
            binding.questionTextView.text = "おわり！"
            binding.questionTextView.gravity = Gravity.CENTER

            // Counts one more measurement from the last startTime into elapsedTime.
            timerStop()
            // Both counters step back by one: after question 15 of 15, questionCountQ reached 15
            // and is sent as 14.
            questionCountQ--
            questionCountPick--

            // ResultActivity へのIntent
            intentResultActivity()

        }
    }

    // 点数の＜高い問題順＞にリストを作成 - Question display in order of highest score
    private fun reviewListOrder(){ // mistakenQuesを一度、問題をcsvArrayQQRに格納する。
        // A 0, 1, 2 cycle kept in prefs: 0 orders by most mistakes, 1 and 2 by fewest correct
        // answers, so each third test favours mistakes.
        var randomInt = prefs.getInt("randomInt",0)
        // Holds one sort key per row, in the same order as csvArrayQQR.
        val seikaiPointArray = mutableListOf<Int>()
        val csvSize = csvArrayQQR.size
        // An empty list adds no keys and leaves csvArrayQQR empty.
        if (csvSize>0)
            for (i in 0 until csvSize) {
                if (csvArrayQQR[i][0] != ""){
                    // Read from the "<ID>Rating" and "<ID>Mistaken" counters that
                    // ratingCountCorrect and ratingCountMistaken increase.
                    val ratingCount = prefs.getInt(csvArrayQQR[i][0]+"Rating",0)
                    val mistakenCount = prefs.getInt(csvArrayQQR[i][0]+"Mistaken",0)
                    // Descending order below puts the most-missed rows first when the key is
                    // mistakenCount.
                    if (randomInt == 0){
                        seikaiPointArray.add(mistakenCount)       //配列　seikaiPointArray に格納する
                    }else{
                        // The negative rating puts the least-often-correct rows first when sorted
                        // in descending order.
                        seikaiPointArray.add(-ratingCount)
                    }
                }else{
                    // A row without an ID keeps its place in the list and is ordered last.
                    seikaiPointArray.add(Int.MIN_VALUE)
                }
            }
        // Advances the cycle so the next test uses the next ordering: 0 to 1, 1 to 2, 2 back to 0.
        randomInt += 1
        if (randomInt > 2) {randomInt = 0 }
        editor.putInt("randomInt",randomInt); editor.commit()
        // The keys sorted from largest to smallest; each loop step takes the largest left.
        val seikaiPointOrder = seikaiPointArray.sorted().reversed().toMutableList() // 配列を降順に並び替え
        println("seikaiPointArray " + seikaiPointArray)
        // A working copy; rows are removed from it in step with seikaiPointArray so indexes stay
        // matched.
        var csvArrayQQRorder = csvArrayQQR.toMutableList()

        // Builds the ordered result one row at a time.
        var mutableListAssist = mutableListOf<List<String>>()

        val csvArraySize = csvArrayQQR.size
        if (csvArraySize>0){
            // E.g. keys [2,0,5] give rows 2, 0, 1: the largest 5 is found at index 2, then 2 at
            // index 0, then 0 at index 0.
            for (i in 1..csvArraySize)
            {
                // indexOf returns the first match, so rows with equal keys keep their loaded
                // order.
                val indexNumber = seikaiPointArray.indexOf(seikaiPointOrder[0])
                seikaiPointOrder.removeAt(0)
                seikaiPointArray.removeAt(indexNumber)
                // Both lists lost the same index, so the key and row lists stay aligned for the
                // next step.
                mutableListAssist.add(csvArrayQQRorder[indexNumber])
                csvArrayQQRorder.removeAt(indexNumber)
            }
        }
        // The ordered list replaces csvArrayQQR for trimming in onCreate.
        csvArrayQQR = mutableListAssist    // question順CSVを解き順csvArrayQQRに入れる。
    }

    /**
     * Stores a list as one string: duplicates are removed and one "", " " or full-width space
     * entry is dropped, then each item gets a "/@/" prefix, e.g. ["A1Jan","B2Jan"] becomes
     * "/@/A1Jan/@/B2Jan".
     */
    private fun saveMutableList(prefsKeyString: String, mutableList: MutableList<String>) {
        // Save
        println("mutableList.size 0: ${mutableList.size}")
        // The new local list shadows the parameter, so the caller's list keeps its duplicates;
        // only the saved string is deduplicated.
        var mutableList = mutableList.distinct().toMutableList()  //distinct() - use same data.
        println("mutableList.size 1: ${mutableList.size}")
        // After distinct each of these can occur at most once, so a single remove drops it.
        mutableList.remove("")
        mutableList.remove(" ")
        mutableList.remove("　")
        println("mutableList.size 2: ${mutableList.size}")
        // An empty list is saved as "", which loadMutableList reads back as an empty list.
        var prefsValueString = ""
        println("saveMutableList mutableList: $mutableList $prefsKeyString")
        val sizeMR: Int = mutableList.size
        // Each item, the first included, gets the separator in front, so the string starts with
        // "/@/".
        if (sizeMR > 0) {
            for (i in 0 until sizeMR) {
                prefsValueString += "/@/" + mutableList[i]
            }
        }
        println(prefsValueString)
        // The value is committed at once under the given key.
        editor.putString(prefsKeyString, prefsValueString)
        editor.commit()
    }


    // mutableListを取り出す - SharedPreferences
    private fun getPrefsString(prefsKeyString: String): String? {
        // Returns the stored string, or "" when the key is missing.
        return if (prefs.getString(prefsKeyString, "") != null) {
            prefs.getString(prefsKeyString, "")
        } else {
            ""
        }
    }

    /**
     * Reverses saveMutableList: "/@/A1Jan/@/B2Jan" splits into "", "A1Jan" and "B2Jan", and the
     * leading "" is dropped.
     */
    private fun loadMutableList(prefsKeyString: String): MutableList<String> {
        // Load
        val prefsValueString = getPrefsString(prefsKeyString).toString()
        var loadOrderList = mutableListOf<String>()
        // A missing or empty value gives an empty list.
        if (prefsValueString != "") {
            // Whitespace around each separator is removed as part of it, so the stored entries
            // lose such spaces when read back.
            val p1 = Regex("[\\s]*/@/[\\s]*")
            loadOrderList = p1.split(prefsValueString).toMutableList()
            // Only the first "" is removed, which is the piece before the leading separator.
            loadOrderList.remove("")
        } // eliminate a blank space
        return loadOrderList
    }





    // 復習カウントリセット - Display the number of revButton ☑️
    private fun revCountReset() {
        // The label ends in U+FE0F (emoji style) when the question is in the review list and
        // U+FE0E (text style) when not.
        if (reviewArray01.indexOf(questionArray[0] + "Jan") != -1) {
            // テキストカラー変更
            binding.revButton.text = "復習☑\uFE0F"
        } else {
            // テキストカラー変更
            binding.revButton.text = "復習☑\uFE0E"
        }
    }

    // マイリストカウントリセット - Display the number of myLButton ☑️
    private fun myLCountReset() {
        // Listed questions get U+FE0F; unlisted ones have no selector.
        if (myListArray01.indexOf(questionArray[0] + "Jan") != -1) {
            // テキストカラー変更
            binding.myLButton.text = "マイ☑\uFE0F"
        } else {
            // テキストカラー変更
            binding.myLButton.text = "マイ☑"
        }
    }

    // ボタン停止アクション
    private fun stopButton() {
        // 押せなくした - Button Disable
        binding.answer1Button.isEnabled = false
        // Locks the four choices plus pass, settings and end; the review and my-list buttons stay
        // usable.
        binding.answer2Button.isEnabled = false
        binding.answer3Button.isEnabled = false
        binding.answer4Button.isEnabled = false
        binding.settingsButton.isEnabled = false
        binding.endButton.isEnabled = false
        binding.passButton.isEnabled = false
    }

    // ボタン回復アクション
    private fun restartButton(){
        // 押せるようくした - enable
        binding.answer1Button.isEnabled = true
        // Unlocks the same seven buttons that stopButton locks.
        binding.answer2Button.isEnabled = true
        binding.answer3Button.isEnabled = true
        binding.answer4Button.isEnabled = true
        binding.settingsButton.isEnabled = true
        binding.endButton.isEnabled = true
        binding.passButton.isEnabled = true
    }


    // Color UI off reset
    private fun resetColorButton(){
        // Restores each choice and the pass button to the untapped style of the current theme.
        binding.answer1Button.setTextColor(buttonDefaultTextColor)
        binding.answer2Button.setTextColor(buttonDefaultTextColor)
        binding.answer3Button.setTextColor(buttonDefaultTextColor)
        binding.answer4Button.setTextColor(buttonDefaultTextColor)
        binding.passButton.setTextColor(buttonDefaultTextColor)
        binding.answer1Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer2Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer3Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer4Button.setBackgroundResource(buttonBeforeStyle)
        binding.passButton.setBackgroundResource(buttonBeforeStyle)
    }


    /**
     * Scores a correct tap: the result entry and rating are stored first, then the time points are
     * added.
     */
    private fun correctAction() {
        // Repeats the lock done in tapButton, so the buttons stay locked whichever caller runs
        // this.
        stopButton()
        firstTapCountCorrect()
        // Score記入
        scorePointGet()
        soundPlay(soundPool,audioPlayerInstance68mondaiSentaku, volume00, volume00, 0, 0, 1f)
        }

    /**
     * Handles a wrong tap and a time-up alike: counts the miss, adds the question to the review
     * list, and records "mistake2" if nothing was recorded yet.
     */
    private fun mistakeAction() {
        // The lock keeps a time-up from overlapping a late tap on the same question.
        stopButton()
        firstTapCountMistaken()
        // Sound
        mistakenAnswerCount++
        soundPlay(soundPool,audioPlayerInstance68mondaiSentaku, volume00, volume00, 0, 0, 1f)
        }

    //＜定義関数表記＞
    private fun firstTapCountCorrect(){
        // Map作成用
        if (maruBatuMap[questionArray[0]] == null) {maruBatuMap.put(questionArray[0], "correct2")}
        // SharedPreferences '+正解数'
        ratingCountCorrect()
        // Counts every call, even when the result map already held an entry for this ID.
        correctAnswerCount++
    }

    /**
     * The review entry is added before the result entry, so missed questions are saved for review
     * even when an outcome was already recorded.
     */
    private fun firstTapCountMistaken(){
        // SharedPreferences '+誤答数'
        ratingCountMistaken()
        // The missed question is added to the review list and saved.
        makeReviewList()
        // Map作成用
        if (maruBatuMap[questionArray[0]] == null) { maruBatuMap.put(questionArray[0], "mistake2") }
    }

    //＜定義関数表記＞
    private fun ratingCountCorrect(){
        // Increments the stored per-ID correct count read by reviewListOrder.
        forRatingCountQ = questionArray[0] // CSVの先頭要素は問題ID
        // Missing counters start at 0, so the first correct answer stores 1.
        ratingCountQ = prefs.getInt(forRatingCountQ + "Rating",0) + 1
        editor.putInt(forRatingCountQ + "Rating", ratingCountQ)
        // A correct answer also deletes the "ConsecutiveRating" and "TimeRating" values stored for
        // this ID.
        editor.remove(forRatingCountQ + "ConsecutiveRating")
        editor.remove(forRatingCountQ + "TimeRating")
        editor.commit()
    }

    /**
     * Same as ratingCountCorrect but on the "<ID>Mistaken" counter used by the mistake ordering.
     */
    private fun ratingCountMistaken(){
        forRatingCountQ = questionArray[0] // CSVの先頭要素は問題ID
        ratingCountM = prefs.getInt(forRatingCountQ + "Mistaken",0) + 1
        editor.putInt(forRatingCountQ + "Mistaken", ratingCountM)
        editor.remove(forRatingCountQ + "ConsecutiveRating")
        editor.remove(forRatingCountQ + "TimeRating")
        editor.commit()
    }



    /**
     * Adds the current question to the review list, marks the review button, and saves; distinct
     * keeps one entry per ID.
     */
    private fun makeReviewList(){
        // 復習リストへの登録処理
        reviewArray01.add(questionArray[0]+"Jan")
        // テキストカラー変更
        binding.revButton.text = "復習☑\uFE0F"
        //main code　Array<String> to MutableList
        reviewArray01 = reviewArray01.distinct().toMutableList()
        // A row with an empty ID would add a bare "Jan"; it is removed so no empty ID is stored.
        reviewArray01.remove("Jan")
        saveMutableList(reviewArray01forKey,reviewArray01)
        println("reviewArray01.distinct().toMutableList() : "+ reviewArray01)
    }




    //=======================　全問テスト - テスト出題リスト作成定義関数　=======================

    //　テスト出題リスト作成 - Making testListArray
    private fun makeTestList() {
        // Each shown question is appended once, in the order shown; nextQuestion uses this list to
        // skip repeats.
        testListArray.add(questionArray[0] + "Jan")

        // The full list is rewritten on every question.
        saveTestListArray("testListArray",testListArray)
        println("testListArray makeTestList(): $testListArray")
    }

    // テスト出題リスト testListArray セーブ - Save to prefs
    private fun saveTestListArray(prefsKeyString: String, mutableList: MutableList<String>) {
        // Save
        println("mutableList.size 0: ${mutableList.size}")

        println("mutableList.size 2: ${mutableList.size}")
        // Same "/@/" format as saveMutableList, but duplicates and blank entries are kept as they
        // are.
        var prefsValueString = ""
        println("saveMutableList mutableList: $mutableList $prefsKeyString")
        val sizeMR: Int = mutableList.size
        if (sizeMR > 0) {
            for (i in 0 until sizeMR) {
                prefsValueString += "/@/" + mutableList[i]
            }
        }
        println(prefsValueString)
        editor.putString(prefsKeyString, prefsValueString)
        editor.commit()
    }



    /**
     * A single timer built once with a 40 s limit and 10 ms ticks; start and cancel reuse it for
     * every question.
     */
    private val countDown = CountDown(countNumber,interval)
    /**
     * Inner class, so the callbacks reach the binding and the counters of this activity.
     */
    inner class CountDown(millisInFuture: Long, countDownInterval: Long):
        CountDownTimer(millisInFuture, countDownInterval) {
        // Puts the label back to 40 s and clears the progress count; the time-up is handled in
        // onTick before this runs.
        override fun onFinish() { //カウントダウン終了時の処理
            binding.timerTextView.text = "残り" + dataFormat.format(countNumber) + "秒"
            progressTime = 0
            binding.timeProgressView.setMax(40000)
        }
        // Runs every 10 ms on the main thread: updates the label, the bar and its colour, and
        // handles time-up just before zero.
        override fun onTick(millisUntilFinished: Long) { //カウントダウンインターバルの処理　0.01秒ごとに動くメソッド
            //  タイマー
            progressTime = 40000 - millisUntilFinished.toInt()
            // Resets the count if it ever passes the bar maximum.
            if (progressTime > 40000){
                progressTime = 0
            }
            // Shows the seconds left, e.g. 12345 ms shows "12".
            binding.timerTextView.text = "残り" + dataFormat.format(millisUntilFinished) + "秒"
            binding.timeProgressView.setMax(40000)
            binding.timeProgressView.setProgress(progressTime)
            // The bar is tinted with one of four colours chosen from the time left.
            binding.timeProgressView.progressDrawable.setColorFilter(
                PorterDuffColorFilter(setProgressBarColor(millisUntilFinished), PorterDuff.Mode.SRC_IN))

            // Treated as time-up below 50 ms, since a tick may land on any moment before zero.
            if (millisUntilFinished < 50) {
                // 不正解処理
                mistakeAction()
                // timerStop cancels the timer, so the time-up logic runs only once per question.
                timerStop()
                // The count is never reset between questions, so three time-ups in any order end
                // the test.
                timeUpCount++
                if(timeUpCount == 3){
                    // Lowers total to the current index; nextQuestion then raises questionCountQ
                    // past it and runs the finish branch.
                    while (questionCountQ < total){
                        total--
                    }
                    // Reported to the result screen the same way as the end button.
                    tapEndCount = 1 // Result画面に飛ぶために設定
                }
                // Called directly, without the 300 ms delay used after a tap.
                nextQuestion()
            }

        }
        //プログレスバーでタイマーを表現　色変更プログラム
        private fun setProgressBarColor(millisUntilFinished: Long): Int {
            // Below 10 s, 10 to 20 s, 20 to 30 s, and 30 s or more left each get their own colour.
            if(0 <= millisUntilFinished && millisUntilFinished < 10000){
                return Color.parseColor("#CE0755")
            }else if (10000 <= millisUntilFinished && millisUntilFinished < 20000){
                return Color.parseColor("#F07F5A")
            }else if (20000 <= millisUntilFinished && millisUntilFinished < 30000){
                return Color.parseColor("#F3AF22")
            }else{
                return Color.parseColor("#F9D98C")
            }
        }
    }

    //　タイマー開始　Timer　Start
    private fun timerStart() {
        // Restarting the same CountDown starts a fresh 40 s.
        countDown.start()
        // Taken just after the start; timerStop and scorePointGet measure from this value.
        startTime = System.currentTimeMillis() // 開始時刻を取得
        println("startTime $startTime")
    }

    // タイマー終了・解答時間計測
    private fun timerStop() {
        // Cancels ticks first so no time-up can fire during the steps below.
        countDown.cancel()
        val postTime = System.currentTimeMillis() // 終了時刻を取得
        println("endTime $postTime")
        // E.g. a tap 7300 ms after timerStart gives 7300.
        val diffTime = postTime - startTime // 終了時刻と開始時刻の差分を取得
        println("diffTime $diffTime")

        // Puts the label back to the full 40 s between questions.
        binding.timerTextView.text = "残り" + dataFormat.format(countNumber) + "秒"
        binding.timerTextView.invalidate()

        elapsedTimePrepare = diffTime
        // Only the first measurement for an ID is kept, so later calls on the same question do not
        // replace it.
        if (eachElapsedTimeMap[questionArray[0]] == null) {
            eachElapsedTimeMap[questionArray[0]] = elapsedTimePrepare.toInt().toString()
        }
        // Every call adds its measurement to the total, wherever it comes from.
        elapsedTime += elapsedTimePrepare
    }



//=======================　リザルト表示定義関数　=======================

    private fun intentResultActivity(){
        // Only counters travel as extras; the three maps are saved to SharedPreferences with
        // saveMapAsList.
        val intent = Intent(this, ShindanResultActivity::class.java)
        // The counters were already stepped back by the caller before this call.
        intent.putExtra("questionCountR", questionCountQ)
        intent.putExtra("correctCount", correctAnswerCount) // 上記単数リザルト結果　
        intent.putExtra("categoryNumberR", categoryNumberQ)
        intent.putExtra("questionCountPick",questionCountPick)
        intent.putExtra("totalR",total)
        
        // Map をキーと値のリストとして保存
        saveMapAsList("maruBatuMap", maruBatuMap) //maruBatuMap 正答をマップで作成
        // Each map is stored as two lists under "<name>keys" and "<name>values".
        saveMapAsList("yourAnswerMap", yourAnswerMap) //yourAnswerMap 選択肢の答えを文字にして表示
        // Total answering time in milliseconds.
        intent.putExtra("elapsedTime", elapsedTime) // 総合解答時間
        saveMapAsList("eachElapsedTimeMap", eachElapsedTimeMap) //個別解答時間　

        // 1 when the test ended early, 0 when all questions were shown.
        intent.putExtra("tapEndCount", tapEndCount) //　テスト終了　Flag
        intent.putExtra("listNumber",listNumber) //　リザルトボタンのリスナー確認のためのListNumber
        // Flushes every pending edit before the next screen reads them.
        editor.commit()

        // handlerで遷移を遅らせる＋一度のみ処理させる。
        if (intentSwitch) {
            // Cleared before posting, so a second call never posts another start.
            intentSwitch = false
            val handler = Handler(Looper.getMainLooper())
            // A local handler, so onDestroy's removeCallbacksAndMessages does not cancel this
            // switch; finish closes the test screen.
            handler.postDelayed({
                // 処理
                startActivity(intent)
                finish()
            }, 420)
        }
    }


    // 問題をシャッフルさせる
    private fun questionShuffle(csvArrayQQR: MutableList<List<String>>): MutableList<List<String>>{
        // Not a copy: the caller's list is emptied as rows are drawn, so callers must use the
        // returned list.
        var csvArrayQQRMuri = csvArrayQQR
        var mutableListAssist = mutableListOf<List<String>>()
        // Each pass moves one random row into the result until the source is empty.
        while (csvArrayQQRMuri.size > 0) {
            // The range includes lastIndex, so every remaining row can be drawn.
            val indexNumber = (0..(csvArrayQQRMuri.lastIndex)).random() // lastIndexも含む場合は不等号ではなく、+１
            mutableListAssist.add(csvArrayQQRMuri[indexNumber])
            csvArrayQQRMuri.removeAt(indexNumber)
        }
        // The result holds the same rows as the input, in random order.
        return mutableListAssist
    }

    /**
     * Read from prefs by setSoundPool and toggled by the settings dialog.
     */
    private var isSoundOn = false
    /**
     * Load IDs from SoundPool.load; they stay 0 until setSoundPool runs.
     */
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance16settei = 0

    /**
     * This sound plays on correct taps, wrong taps and passes alike.
     */
    private var audioPlayerInstance68mondaiSentaku = 0

    /**
     * Three more copies of the settings sound, used in turn by audio16Settei12.
     */
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    /**
     * Selects which of the four settings-sound copies plays next.
     */
    private var audio16setteiCount = 0


    // 問題設定
    private fun questionSettingsListDialogue(){
        // The first item's label shows the opposite of the current sound setting.
        val list = if (isSoundOn) {
            arrayOf<CharSequence>("効果音をOFFにする","配色を変更する")
        }else{
            arrayOf<CharSequence>("効果音をONにする","配色を変更する")
        }
        // The dialog runs through two choices: item 0 flips sound, item 1 opens the colour dialog.
        AlertDialog.Builder(this)
            .setTitle("設定")
            .setItems(list) {dialog, which ->
                when (which) {
                    // Saves the new setting and sets the volume used by later soundPlay calls.
                    0 -> {   //効果音ON対
                        // Flips the current value, so choosing the first item twice returns to the
                        // starting setting.
                        isSoundOn = !isSoundOn
                        editor.putBoolean("isSoundOn",isSoundOn)
                        editor.commit()
                        // The volume follows the new setting right away.
                        if(isSoundOn){
                            volume00 = 1f
                        }else{
                            volume00 = 0f
                        }

                    }
                    // Colour choice is a second dialog rather than a direct change.
                    1 -> {   //配色変更

                        colorChangeListDialogue()
                    }
                }
            }
            .show()
    }

    //　配色変更
    private fun colorChangeListDialogue(){
        // The item index 0 to 4 is stored as tapColorCount; 4 is the dark theme.
        val list = arrayOf<CharSequence>("Default","Blue","Pink","Green","Dark")
        // Saves the chosen theme and repaints the whole screen at once.
        AlertDialog.Builder(this)
            .setTitle("配色の変更(細かい色は設定ページのベンゼンマークで変更してください)")
            .setItems(list) {dialog, which ->
                editor.putInt("tapColorCount", which); editor.commit()
                // Reads the just-saved index back from prefs.
                colorChange()
            }
            .show()
    }


    //＜定義関数表記＞
    private fun setButtonStyle(tapColorCount: Int) {
        // Each call first restores the default colours, so one theme's colours never carry over
        // into another.
        buttonDefaultTextColor = Color.parseColor("black")
        buttonTappedTextColorCorrect =  Color.parseColor("magenta")
        buttonTappedTextColorMistaken =  Color.parseColor("lightgray")

        // Themes 0 to 4 pick their own drawables and text colours; any other index falls back to
        // theme 0's drawables.
        when (tapColorCount) {
            0 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
                buttonAfterStyle = R.drawable.button_ques_after_answer0_style
                buttonDefaultTextColor = Color.parseColor("blue")

            }
            1 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer1_style
                buttonAfterStyle = R.drawable.button_ques_after_answer1_style
                buttonTappedTextColorCorrect =  Color.parseColor("black")
            }
            2 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer2_style
                buttonAfterStyle = R.drawable.button_ques_after_answer2_style
                buttonTappedTextColorCorrect =  Color.parseColor("black")
            }
            3 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer3_style
                buttonAfterStyle = R.drawable.button_ques_after_answer3_style
                buttonTappedTextColorCorrect =  Color.parseColor("black")
            }
            // The dark theme uses white text and yellow for correct taps.
            4 -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer4_style
                buttonAfterStyle = R.drawable.button_ques_after_answer4_style
                buttonDefaultTextColor = Color.parseColor("white")
                buttonTappedTextColorCorrect =  Color.parseColor("yellow")
                buttonTappedTextColorMistaken =  Color.parseColor("lightgray")
            }
            else -> {
                buttonBeforeStyle = R.drawable.button_ques_before_answer0_style
                buttonAfterStyle = R.drawable.button_ques_after_answer0_style
            }
        }
        // Every button gets the untapped style, including settings, end, review and my list.
        binding.answer1Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer2Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer3Button.setBackgroundResource(buttonBeforeStyle)
        binding.answer4Button.setBackgroundResource(buttonBeforeStyle)
        binding.passButton.setBackgroundResource(buttonBeforeStyle)
        binding.settingsButton.setBackgroundResource(buttonBeforeStyle)
        binding.endButton.setBackgroundResource(buttonBeforeStyle)
        binding.revButton.setBackgroundResource(buttonBeforeStyle)
        binding.myLButton.setBackgroundResource(buttonBeforeStyle)
        // Theme 0 gives review and my list their own drawables instead of the shared style.
        if (tapColorCount == 0){
            binding.revButton.setBackgroundResource(R.drawable.corner_radius_6_review_style)
            binding.myLButton.setBackgroundResource(R.drawable.corner_radius_6_mylist_style)
        }

        binding.answer1Button.setTextColor(buttonDefaultTextColor)
        binding.answer2Button.setTextColor(buttonDefaultTextColor)
        binding.answer3Button.setTextColor(buttonDefaultTextColor)
        binding.answer4Button.setTextColor(buttonDefaultTextColor)
        binding.passButton.setTextColor(buttonDefaultTextColor)
        binding.settingsButton.setTextColor(buttonDefaultTextColor)
        binding.endButton.setTextColor(buttonDefaultTextColor)
        binding.revButton.setTextColor(buttonDefaultTextColor)
        binding.myLButton.setTextColor(buttonDefaultTextColor)

        // The dark theme also restyles the question area and title; all other themes use a white
        // question area with black text.
        if(tapColorCount == 4){
            binding.questionImageView.setBackgroundResource(buttonBeforeStyle)
            binding.questionImageView.setImageResource(R.drawable.clear_color)
            binding.questionTextView.setBackgroundColor(Color.parseColor("#FF15202B"))
            binding.questionTextView.setTextColor(buttonDefaultTextColor)
            binding.categoryTitleTextView.setTextColor(Color.parseColor("white"))
        }else{
            binding.questionImageView.setBackgroundResource(R.drawable.corner_radius_6_q_image_style)
            binding.questionImageView.setImageResource(R.drawable.clear_color)
            binding.questionTextView.setBackgroundColor(Color.parseColor("white"))
            binding.questionTextView.setTextColor(Color.parseColor("black"))
            binding.categoryTitleTextView.setTextColor(Color.parseColor("black"))
        }

    }

    // 全画面カラー変更
    private fun colorChange(){
        // Defaults to theme 0 when no theme was saved.
        tapColorCount = prefs.getInt("tapColorCount",0)
        setButtonStyle(tapColorCount)
        // The question number and timer labels use a colour that depends on the theme; an index
        // above 4 gets its own fallback colour.
        val mainColor = when(tapColorCount){
            0 -> Color.parseColor("#000000")
            1 -> Color.parseColor("#FFFFFF")
            2 -> Color.parseColor("#FFCBD5")
            3 -> Color.parseColor("#FFFFFF")
            4 -> Color.parseColor("#FFFFFF")
            else -> Color.parseColor("#0000FF")
        }
        binding.questionNumberLabel.setTextColor(mainColor)
        binding.timerTextView.setTextColor(mainColor)

        // StatusBarを何度色変更
        val colorChangeCount = prefs.getInt("colorChangeSecondCount", 0)
        // 回目ステータスバーの色変更
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The background colour string depends on the theme and the "colorChangeSecondCount"
        // preference.
        val viewBackgroundColor = ViewBackgroundColor(tapColorCount, colorChangeCount )
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // vBCString must be a valid colour.
        window.setStatusBarColor(Color.parseColor(viewBackgroundColor.vBCString))

        // 背景のカラー変更
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))

    }

    //　設定効果音
    private fun audio16Settei12(){
        // Plays the four copies in turn: count 5 gives 5 % 4 = 1, so the second copy plays.
        when(audio16setteiCount % 4) {
            0 -> soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            1 -> soundPlay(soundPool, audioPlayerInstance16settei2, volume00, volume00, 0, 0, 1f)
            2 -> soundPlay(soundPool, audioPlayerInstance16settei3, volume00, volume00, 0, 0, 1f)
            else -> soundPlay(soundPool, audioPlayerInstance16settei4, volume00, volume00, 0, 0, 1f)
        }
        // The count keeps rising; the modulo keeps the choice within the four copies.
        audio16setteiCount++
        println("audio16setteiCount volume00 $volume00")
    }

    // Orientation Change
    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the counters in the bundle and the asked list and result maps in SharedPreferences
        // before the activity is rebuilt.
        super.onSaveInstanceState(outState)
        println("onSaveInstanceState通過")

        //tapCountArray
        println("State S2Q save前 ${testListArray.size} $questionCountQ")
        println("State S2Q 01 $testListArray")
        // Only these four numbers go into the bundle; the lists and maps go into prefs below.
        outState.putInt("questionCountPick",questionCountPick) // CSVの問題順取り出すため
        outState.putInt("questionCountQ", questionCountQ) // ResultActivityRに渡すため
        outState.putInt("correctAnswerCount", correctAnswerCount) // ResultActivityRに渡すため
        outState.putLong("elapsedTime", elapsedTime) // ResultActivityRに渡すため

        // Stops the ticks so no time-up fires while the activity is being torn down.
        countDown.cancel()
        // TapCount準
        saveTestListArray("testListArrayState",testListArray)
        // Map作成用
        saveMapAsList("maruBatuMap", maruBatuMap) //maruBatuMap 正答をマップで作成
        saveMapAsList("yourAnswerMap", yourAnswerMap) //yourAnswerMap 選択肢の答えを文字にして表示
        saveMapAsList("eachElapsedTimeMap", eachElapsedTimeMap) //個別解答時間　
    }

    //=================================================================================
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        println("onRestoreInstanceState通過")

        // Runs after onCreate has already built a fresh deck and shown its first question; the
        // saved counters and lists replace that state here.
        questionCountQ = savedInstanceState.getInt("questionCountQ", 0)
        questionCountPick = savedInstanceState.getInt("questionCountPick", 0)
        //ResultActivityRに渡すため
        correctAnswerCount = savedInstanceState.getInt("correctAnswerCount", 0)
        //ResultActivityRに渡すため
        correctAnswer = savedInstanceState.getInt("correctAnswer", 0)
        //ResultActivityRに渡すため
        elapsedTime = savedInstanceState.getLong("elapsedTime", 40000)
        //問題番号表記
        binding.questionNumberLabel.text = "${questionCountQ + 1}/$total"
        ////　タイマー数字部分
        binding.timerTextView.text = "残り" + dataFormat.format(countNumber) + "秒"


        // *** SharedPreferences Rekey temporary 一時仮キー-item ***
        // TapCount
        testListArray = loadMutableList("testListArrayState")
        // Written back under the live key, replacing the fresh list that onCreate saved.
        saveTestListArray("testListArray",testListArray)

        // Load Array<String> to Map
        // Map作成用
        maruBatuMap = loadMapFromLists("maruBatuMap") //maruBatuMap 正答をマップで作成
        // The maps come back from prefs with the values they held before the rotation.
        yourAnswerMap = loadMapFromLists("yourAnswerMap") //yourAnswerMap 選択肢の答えを文字にして表示
        eachElapsedTimeMap = loadMapFromLists("eachElapsedTimeMap") //個別解答時間　
        println("State S2Q Load01 ${testListArray.size} $questionCountQ")
        println("State S2Q Load01 $testListArray")

        // Trims to questionCountQ entries: at question 5 (questionCountQ 4) the list holds 5 IDs
        // and keeps 4, so the open question counts as not asked.
        while (testListArray.size > questionCountQ){
            testListArray.removeAt(testListArray.size - 1)
        }
        // Steps back one so that nextQuestion, which adds one, shows the same question number with
        // a new row from the fresh deck.
        questionCountQ = questionCountQ - 1; questionCountPick--

        // The fresh deck's first question was never answered, so nextQuestion records no defaults for it.
        questionArray = listOf()
        // The new row skips every ID still in testListArray.
        nextQuestion()
        println("State S2Q Load02 ${testListArray.size} $questionCountQ")
        println("State S2Q Load02 $testListArray")
        val toast = Toast.makeText(this, "画面の縦横の切り替え時に問題が入れ替わります。", Toast.LENGTH_LONG)
        toast.show()
        // The toast is cancelled after 4500 ms.
        val queueHandler: Handler = Handler(Looper.getMainLooper())
        queueHandler.postDelayed({
            // 4.5秒後にトーストを閉じる
            toast.cancel()
        }, 1500 * 3)
    }

    /**
     * Same "/@/" format as saveMutableList, but the list is stored as given, with no deduplication
     * and no blank removal.
     */
    private fun saveList(key: String, list: List<String>) {
        var prefsValueString = ""
        // Each item gets the separator in front, so ["a","b"] becomes "/@/a/@/b".
        for (x in list) {
            prefsValueString += "/@/$x"
        }
        editor.putString(key, prefsValueString)
        editor.commit()
    }

    /**
     * Reads a list stored by saveList and returns it as a read-only list.
     */
    private fun loadList(key: String): List<String> {
        val assist = getPrefsString(key).toString()
        val resultList = mutableListOf<String>()
        // A missing or empty value gives an empty list.
        if (assist != "") {
            // Whitespace around each separator is dropped along with it.
            val regexOrderList = Regex("[\\s]*/@/[\\s]*")
            val splitOrderList = regexOrderList.split(assist).toMutableList()
            splitOrderList.remove("")
            val numberOfQuiz = splitOrderList.size
            if (numberOfQuiz > 0){
                for (x in 0 until numberOfQuiz) {
                    resultList.add(splitOrderList[x])
                }
            }
        } // eliminate a blank space
        return resultList.toList()
    }

    /**
     * Saves a map as two parallel lists; the keys and values of the maps built with mutableMapOf
     * keep insertion order, so index i of each list comes from the same entry.
     */
    private fun saveMapAsList(key: String, hMap: Map<String,String>) {
        val maruBatuKeyList = hMap.keys.toList()
        // An entry containing "/@/" would be split into two entries when loaded.
        val maruBatuValueList = hMap.values.toList()
        saveList(key + "keys", maruBatuKeyList)
        saveList(key + "values", maruBatuValueList)
    }

    /**
     * Rebuilds a map by pairing the two lists index by index; empty lists give an empty map, since
     * 0..-1 is an empty range.
     */
    private fun loadMapFromLists(key: String):MutableMap<String, String>{
        val maru = mutableMapOf<String, String>()
        val keys = loadList(key + "keys")
        val values = loadList(key + "values")
        // A size mismatch is only logged; the loop below still runs over the keys.
        if (keys.size != values.size) {
            println("loadMapFromLists( $key ) 配列の数が異なるErrorです。")
        }
        // Pairs keys[i] with values[i] in stored order.
        for (i: Int in 0..(keys.size-1)) {
            maru.put(keys[i],values[i])
        }
        println("loadMapFromLists, $maru")
        return maru
    }

    /**
     * 正解時タイムボーナス調整 - Time Bonus
     */
    private fun timeBonus(diffTime: Double): Double {
        // Only whole seconds count: 31.7 s becomes 31, giving 1.0.
        val bonusTime = diffTime.toInt()
        // Under 20 s gives 3.0, 20 to 29 gives 2.0, 30 to 34 gives 1.0, 35 to 39 gives 0.4; 40 or
        // more and negative values give 0.0.
        return if(0 <= bonusTime && bonusTime < 20){ 3.0
        }else if(20 <= bonusTime && bonusTime < 30){ 2.0
        }else if(30 <= bonusTime && bonusTime < 35){ 1.0
        }else if(35 <= bonusTime && bonusTime < 40){ 0.4
        }else{ 0.0 }
    }


}
