/*
 * Runs a quiz menu screen that lists nine question categories, a diagnostic test, a review list
 * and a my-list entry. It shows how long ago each category was studied and colours every control
 * from saved settings. Taps write a choice into SharedPreferences through the shared editor and
 * set the identifier and categoryNumber fields; intentActivity then maps identifier to a target
 * activity and starts it after a short delay. onResume rebuilds the SoundPool, repaints the
 * screen, may forward straight to a list or quiz using a saved "fromPageCount", and starts a
 * repeating CountDown that refreshes the elapsed-time labels. onPause releases the sounds, stops
 * the timer and commits the editor. Buttons are disabled before each launch and enabled again in
 * onResume.
 */
package cynozo.mukikagaku001.menu

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.FragmentOpen03Binding
import cynozo.mukikagaku001.function.GetRemainDate
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.listView.CategoryListActivity
import cynozo.mukikagaku001.listView.MyListActivity
import cynozo.mukikagaku001.listView.ReviewListActivity
import cynozo.mukikagaku001.menu.settings.SettingsActivity
import cynozo.mukikagaku001.practiceTest.QuestionActivity
import cynozo.mukikagaku001.questionData.QuesList01
import cynozo.mukikagaku001.score.ScoreActivity
import cynozo.mukikagaku001.search.SearchableActivity
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import java.util.Date
import kotlin.system.measureTimeMillis

/**
 * Almost all state lives in the mutable fields near the end of the class, which the helper methods
 * read and write as they go; the tap handlers depend on those fields being loaded by onViewCreated
 * and onResume first.
 */
class Open03Fragment : Fragment() {

    /**
     * Throws if read outside the span between onCreateView and onDestroyView, so anything posted
     * or scheduled that touches views must be cancelled before the view is destroyed.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentOpen03Binding? = null
    /**
     * Created in onCreate, before any view callback, so every later lifecycle method can read
     * settings.
     */
    private lateinit var prefs: SharedPreferences
    /**
     * One editor is shared by all methods; its puts only take effect when some method calls
     * commit, and several methods rely on a commit happening in intentActivity, onResume or
     * onPause.
     */
    private lateinit var editor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext())
        editor = prefs.edit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        _binding = FragmentOpen03Binding.inflate(inflater, container, false)
        val view = binding.root
        // This can run here because prefs was set in onCreate and _binding was assigned just
        // above.
        tapOptionConfirmButton()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //以下がオーバライドしてるところ
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arrayPrepare()
        // measureTimeMillis runs arrayPrepare a second time and prints the duration; each run
        // rebuilds the lists from scratch, so the counts come out the same.
        val arrayPrepareTime = measureTimeMillis { arrayPrepare() }
        println("measureTimeMillis(arrayPrepare03) $arrayPrepareTime")

        // onResume calls this again later, after categoryKeyString has been set below.
        subLabelAnimation()

        // The incremented counter only reaches storage when the editor is committed, here in
        // onResume or onPause.
        var appSetUpCount = prefs.getInt("appSetUpCount", 0)
        appSetUpCount += 1
        editor.putInt("appSetUpCount", appSetUpCount)
        print("appSetUpCount")
        print(appSetUpCount)

        // These values are loaded again inside tapOptionConfirmButton, so they stay in step with
        // the segment taps that store the mode.
        totalCount = prefs.getInt("totalCount", 0)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)

        // The pool and the volume have to exist before any click handler below calls soundPlay.
        setSoundPool()

        tapOptionConfirmButton()


        // Tapping the header refreshes the elapsed times and shows the next message from
        // GetRemainDate for about two seconds.
        binding.menuTextView.setOnClickListener {
            historyDate()
            setteiLabelText()
        }


        // The four segments pick testModeCount 0 to 3, which intentSet later turns into quiz in
        // order, shuffled quiz, category list or score.
        binding.segmentButton01.setOnClickListener{
            testModeCount = 0
            tapTestModeSegmentControl()
        }

        binding.segmentButton02.setOnClickListener{
            testModeCount = 1
            tapTestModeSegmentControl()
        }

        binding.segmentButton03.setOnClickListener{
            testModeCount = 2
            tapTestModeSegmentControl()
        }

        binding.segmentButton04.setOnClickListener{
            testModeCount = 3
            tapTestModeSegmentControl()
        }

        //問題選択、クイズスタートボタン
        categoryKeyString = getString(R.string.category_key_open03)

        // Each category has three tappable views that share one action; the number stored under
        // categoryKeyString lets subLabelAnimation highlight this category on return.
        binding.category01Button.setOnClickListener { tapButton(this,"MC01",1) }
        binding.category01Label2.setOnClickListener { tapButton(this,"MC01",1) }
        binding.category01Label.setOnClickListener { tapButton(this, "MC01",1) }

        binding.category02Button.setOnClickListener { tapButton(this,"MC02",2) }
        binding.category02Label2.setOnClickListener { tapButton(this,"MC02",2) }
        binding.category02Label.setOnClickListener { tapButton(this, "MC02",2) }

        binding.category03Button.setOnClickListener { tapButton(this,"MC03",3) }
        binding.category03Label2.setOnClickListener { tapButton(this,"MC03",3) }
        binding.category03Label.setOnClickListener { tapButton(this, "MC03",3) }

        binding.category04Button.setOnClickListener { tapButton(this,"MC04",4) }
        binding.category04Label2.setOnClickListener { tapButton(this,"MC04",4) }
        binding.category04Label.setOnClickListener { tapButton(this, "MC04",4) }

        binding.category05Button.setOnClickListener { tapButton(this,"MC05",5) }
        binding.category05Label2.setOnClickListener { tapButton(this,"MC05",5) }
        binding.category05Label.setOnClickListener { tapButton(this, "MC05",5) }

        binding.category06Button.setOnClickListener { tapButton(this,"MC06",6) }
        binding.category06Label2.setOnClickListener { tapButton(this,"MC06",6) }
        binding.category06Label.setOnClickListener { tapButton(this, "MC06",6) }

        binding.category07Button.setOnClickListener { tapButton(this,"MC07",7) }
        binding.category07Label2.setOnClickListener { tapButton(this,"MC07",7) }
        binding.category07Label.setOnClickListener { tapButton(this, "MC07",7) }

        binding.category08Button.setOnClickListener { tapButton(this,"MC08",8) }
        binding.category08Label2.setOnClickListener { tapButton(this,"MC08",8) }
        binding.category08Label.setOnClickListener { tapButton(this, "MC08",8) }

        binding.category09Button.setOnClickListener { tapButton(this,"MC09",9) }
        binding.category09Label2.setOnClickListener { tapButton(this,"MC09",9) }
        binding.category09Label.setOnClickListener { tapButton(this, "MC09",9) }


        // The diagnostic test ignores the category code and always uses "JJ" with 20 questions, or
        // the score screen when mode 3 is selected.
        binding.shindanTest67Button.setOnClickListener {
            stopAllButton()
            toShindanTest(this)
        }

        binding.shindanTest67Label2.setOnClickListener {
            stopAllButton()
            toShindanTest(this)
        }

        binding.shindanTest67Label.setOnClickListener {
            stopAllButton()
            toShindanTest(this)
        }


        // The value 77 is stored so that subLabelAnimation highlights the review list entry when
        // the screen comes back.
        binding.reviewListButton.setOnClickListener {
            tapListButton(this,"toReviewList", 77)
        }

        binding.reviewListLabel2.setOnClickListener {
            tapListButton(this,"toReviewList",77)
        }

        binding.reviewListLabel.setOnClickListener {
            tapListButton(this,"toReviewList",77)
        }

        // The value 66 marks the my-list entry for subLabelAnimation.
        binding.myListButton.setOnClickListener {
            tapListButton(this,"toMyList",66)
        }

        binding.myListLabel2.setOnClickListener {
            tapListButton(this,"toMyList",66)
        }

        binding.myListLabel.setOnClickListener {
            tapListButton(this,"toMyList",66)
        }


        // Search skips categoryKeyString, so the highlight from the previous choice stays as it
        // was.
        binding.benzeneMarkButton.setOnClickListener {
            soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00,0, 0, 1f)
            stopAllButton()
            identifier = "toSearch"
            intentActivity()
        }

        // Views are disabled first; toSetteiPage plays the rotating settings sound instead of the
        // choice sound.
        binding.soundButtonImage.setOnClickListener {
            stopAllButton()
            toSetteiPage(this)
        }
    }


    //以下からがファンクション関数たち

    private fun tapButton(openFragment: Open03Fragment, categoryNumberMC:String, keyCount: Int) {
        // At the call sites the openFragment argument is this fragment; apply scopes the block to
        // it. The key is committed before intentSet reads the mode. Example: tapping
        // category03Label in mode 1 stores 3, sets identifier "ques01shuffle" and categoryNumber
        // "MC03", and because "MC03" has four characters ShindanQuestionActivity receives total
        // 15.
        openFragment.apply {
            stopAllButton()
            categoryNumber = categoryNumberMC
            editor.putInt(categoryKeyString, keyCount)
            editor.commit()
            intentSet()
            soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00,0, 0, 1f)
            intentActivity()
        }
    }

    /**
     * Stores 99 for subLabelAnimation; this put is only committed inside intentActivity. "JJ" has
     * two characters, so the shuffled path passes total 20.
     */
    private fun toShindanTest(openFragment: Open03Fragment) {
        openFragment.apply {
            editor.putInt(categoryKeyString, 99)
            totalCount = 20
            categoryNumber = "JJ"
            // Mode 3 goes to the score screen; every other mode, including the in-order and list
            // modes, goes to the shuffled diagnostic quiz.
            identifier = if (testModeCount == 3) {"toScore"} else {"ques01shuffle"}
            soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00,0, 0, 1f)
            intentActivity()
        }
    }


    /**
     * identifierS is "toReviewList" or "toMyList"; intentActivity attaches the "REV" or "MYL"
     * marker and category "JJ".
     */
    private fun tapListButton(openFragment: Open03Fragment, identifierS:String, keyCount: Int) {
        openFragment.apply{
            stopAllButton()
            identifier = identifierS
            editor.putInt(categoryKeyString, keyCount)
            soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00,0, 0, 1f)
            intentActivity()
        }
    }


    private fun toSetteiPage(openFragment: Open03Fragment) {
        openFragment.apply {
            // This put is committed by intentActivity just before the settings screen starts.
            editor.putInt("listNumberB", 1)
            audio16Settei12()
            identifier = "toSettei"
            intentActivity()
        }
    }

    private fun setSoundPool() {
        // The isInitialized check is needed because soundPool is lateinit; releasing the old pool
        // keeps the calls from onViewCreated and onResume from stacking up pools.
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        // Allows up to 256 sounds to play at the same time.
        soundPool = SoundPool.Builder() //sound pool
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256) //同時に再生できるストリーム数
            .build()

        // load returns sample IDs at once, but decoding finishes later; a play before loading ends
        // may stay silent, and the listener below only logs the result.
        audioPlayerInstance25seikai = soundPool.load(context, R.raw.button25seikai, 1)
        audioPlayerInstance63miss = soundPool.load(context, R.raw.button63miss, 1)

        audioPlayerInstance28tochuEnd = soundPool.load(context, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd = soundPool.load(context,R.raw.button42testend,1)

        // The same resource is loaded into four separate samples, and audio16Settei12 cycles
        // through them.
        audioPlayerInstance16settei = soundPool.load(context, R.raw.button16settei, 1) // 音声ファイルの読み込み
        audioPlayerInstance16settei2 = soundPool.load(context, R.raw.button16settei, 1) // 音声ファイルの読み込み
        audioPlayerInstance16settei3 = soundPool.load(context, R.raw.button16settei, 1) // 音声ファイルの読み込み
        audioPlayerInstance16settei4 = soundPool.load(context, R.raw.button16settei, 1) // 音声ファイルの読み込み

        audioPlayerInstance70choice = soundPool.load(context, R.raw.button70choice, 1)

        soundPool.setOnLoadCompleteListener {soundPood, sampleId, status ->
            println("soundPood の読み込み完了3　$soundPood $sampleId status=$status")
        }

        // Every soundPlay call passes volume00 for both channels, so with sound off the samples
        // still play, at volume 0.
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {1f} else {0f}
    }



    override fun onResume() {
        super.onResume()

        // The pool is rebuilt here because onPause releases it.
        setSoundPool()
        tapOptionConfirmButton()
        subLabelAnimation()

        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {1f} else {0f}
        println("volume00 : $volume00 isSoundOn: $isSoundOn")

        // This second repaint runs after the volume is reloaded; it reads the mode and theme again
        // from prefs.
        tapOptionConfirmButton()
        soundOnOff() //effect音のOn Off 変更

        // maxCountJJ comes from arrayPrepare, which runs in onViewCreated before the first
        // onResume.
        editor.putInt("maxCount00", maxCountJJ)
        editor.putString("addedRatingforKey", "addedRatingC")

        // -1 means nothing is pending. Any other value is mapped by identifierString, reset to -1
        // and committed before the launch, so returning here does not forward again. Example: a
        // stored 2 opens ReviewListActivity; 4 opens the shuffled quiz with the current
        // categoryNumber.
        val fromPageCount =  prefs.getInt("fromPageCount",-1)
        if (fromPageCount != -1) {
            identifier = identifierString(fromPageCount)
            editor.putInt("fromPageCount", -1)
            editor.commit()
            intentActivity()
        }

        // Refreshes the elapsed times shown since the last visit.
        historyDate()

        // Flushes appSetUpCount, maxCount00 and the rating key put above.
        editor.commit()

        // Turns the views back on after stopAllButton disabled them before a launch.
        startAllButton()

        println("onResume Done")

        setteiLabelText()
        // Starts the countdown that keeps the elapsed-time labels current while the screen is
        // showing.
        openTimerStart()

    }


    //60000: 60秒 , 10000: 10秒間隔
    private var countNumber: Long = 60000
    /**
     * Together with countNumber this gives a 60-second run that ticks every 10 seconds.
     */
    private var interval: Long = 10000
    /**
     * Built when the fragment is constructed, so later changes to countNumber or interval do not
     * affect it.
     */
    private val countDown = CountDown(countNumber, interval)
    /**
     * Supplies the message array that setteiLabelText cycles through.
     */
    private val gRD: GetRemainDate = GetRemainDate() //ベースクラスからインスタンスを生成
    /**
     * onTick refreshes the labels every tick and onFinish restarts the timer, so the refresh
     * repeats until openTimerStop cancels it.
     */
    inner class CountDown(millisInFuture: Long, countDownInterval: Long):
        CountDownTimer(millisInFuture,countDownInterval){
        override fun onFinish() {
            openTimerStart()
        }
        override fun onTick(millisUntilFinished: Long) {
            historyDate()
        }
    }

    /**
     * Called from onResume; onFinish also calls it to restart the cycle.
     */
    private fun openTimerStart() {
        countDown.start()
    }
    /**
     * Called from onPause so that onTick cannot reach binding after the view is gone.
     */
    private fun openTimerStop() {
        countDown.cancel()
    }


    /**
     * Position in the open-message array, kept between calls; the loop in tapOptionConfirmButton
     * uses its own local index.
     */
    var index = 0
    /**
     * Main-thread handler used only for the header revert; setteiLabelText and onPause clear
     * everything pending on it.
     */
    val handler = Handler(Looper.getMainLooper())
    private fun setteiLabelText() {

        // Drops a pending revert, so fast repeated taps do not let an older runnable overwrite a
        // newer message too early.
        handler.removeCallbacksAndMessages(null)
        val maxCount = maxCountJJ
        val openMessageArray = gRD.getOpenMessageArray()
        // The index advances before use and wraps to 0 past the end. With three messages, calls
        // show entries 1, 2, 0, 1 in turn.
        index += 1
        if (index > (openMessageArray.size - 1)) {index = 0}

        binding.menuTextView.text = openMessageArray[index]
        // Example: with maxCountJJ 150 the header settles on "◁ 典型金属: 150問 ▷".
        val afterText = "◁ 典型金属: ${maxCount}問 ▷"
        // After 2100 ms the header switches back to the category total and is made clickable
        // again.
        handler.postDelayed({
            binding.menuTextView.text = afterText
            binding.menuTextView.isClickable = true

        }, 300 * 7)

    }

    private fun intervalHoursToString(openFragment: Open03Fragment, keyName: String) : String {

        // Stored values are epoch milliseconds; the default 990 marks a key that was never written
        // and selects the "未学習" text below.
        val historyKey = openFragment.prefs.getLong(keyName,990L)
        println("historyKey $keyName : $historyKey")
        val today: Date = Date()
        val todayTime: Long = today.time
        // The difference is computed even for the sentinel, but then the result is discarded.
        val intervalMillis: Long = todayTime - historyKey

        println("intervalHours : $intervalMillis $keyName")
        // Example: 90061 s gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1.
        var tempTime = (intervalMillis / 1000).toInt()
        val hours = (tempTime / 3600) %24
        val minutes = (tempTime/60) % 60
        val days = tempTime/86400
        val hoursS : String = hours.toString()
        val daysS : String = days.toString()
        val minutesS : String = minutes.toString()
        // Removing minutes*60 leaves whole hours plus seconds. Because 3600 and 86400 are
        // multiples of 100, % 100 leaves just the seconds; 90061 - 60 = 90001 gives 1.
        tempTime -= minutes*60
        tempTime %= 100
        val secondS : String = tempTime.toString()

        return if (historyKey == 990L) {"未学習"}
        else {"前回から"+daysS+"日"+hoursS+"時間"+minutesS+"分"+secondS+"秒"}

    }



    /**
     * Undoes what onResume set up; onResume rebuilds the pool and restarts the timer.
     */
    override fun onPause() {
        super.onPause()

        soundPool.release()

        tapOptionConfirmButton()
        soundOnOff()

        // Cancels a pending header revert that would otherwise touch views after the fragment is
        // paused.
        handler.removeCallbacksAndMessages(null)

        // Persists any puts not yet committed, such as the rating key and counters.
        editor.commit()

        openTimerStop()
    }

    /**
     * Each label reads its own "historyMCnn" key, and the diagnostic label reads "historyJJ".
     */
    private fun historyDate() {

        binding.category01Label.text = intervalHoursToString(this,"historyMC01")
        binding.category02Label.text = intervalHoursToString(this,"historyMC02")
        binding.category03Label.text = intervalHoursToString(this,"historyMC03")
        binding.category04Label.text = intervalHoursToString(this,"historyMC04")
        binding.category05Label.text = intervalHoursToString(this,"historyMC05")
        binding.category06Label.text = intervalHoursToString(this,"historyMC06")
        binding.category07Label.text = intervalHoursToString(this,"historyMC07")
        binding.category08Label.text = intervalHoursToString(this,"historyMC08")
        binding.category09Label.text = intervalHoursToString(this,"historyMC09")

        binding.shindanTest67Label.text = intervalHoursToString(this,"historyJJ")
    }


    private fun arrayPrepare() {
        val quesList01 = QuesList01()
        // Both lists are recreated, so repeated calls do not append duplicates.
        csvArrayOpen = ArrayList()
        csvArrayOpenJJ = ArrayList()

        val mc01 = quesList01.MC01
        val mc02 = quesList01.MC02
        val mc03 = quesList01.MC03
        val mc04 = quesList01.MC04
        val mc05 = quesList01.MC05
        val mc06 = quesList01.MC06
        val mc07 = quesList01.MC07
        val mc08 = quesList01.MC08
        val mc09 = quesList01.MC09


        // The nine categories are concatenated in order to form the question pool for "JJ".
        csvArrayOpenJJ.addAll(mc01)
        csvArrayOpenJJ.addAll(mc02)
        csvArrayOpenJJ.addAll(mc03)
        csvArrayOpenJJ.addAll(mc04)
        csvArrayOpenJJ.addAll(mc05)
        csvArrayOpenJJ.addAll(mc06)
        csvArrayOpenJJ.addAll(mc07)
        csvArrayOpenJJ.addAll(mc08)
        csvArrayOpenJJ.addAll(mc09)

        maxCountMC01 = mc01.size
        maxCountMC02 = mc02.size
        maxCountMC03 = mc03.size
        maxCountMC04 = mc04.size
        maxCountMC05 = mc05.size
        maxCountMC06 = mc06.size
        maxCountMC07 = mc07.size
        maxCountMC08 = mc08.size
        maxCountMC09 = mc09.size

        // Example: nine categories of 10 questions each give maxCountJJ 90.
        maxCountJJ = csvArrayOpenJJ.size

        // Committed at once so that other screens can read the totals.
        editor.putInt("maxCount00",maxCountJJ)
        editor.putInt("maxCountJJ",maxCountJJ)
        editor.putString("addedRatingforKey","addedRatingC")
        editor.commit()

        maxCount00 = prefs.getInt("maxCount000", 0)

        // Each category button shows its name followed by its question count.
        val category01Text = "アルカリ金属1: $maxCountMC01"
        val category02Text = "Naの化合物: $maxCountMC02"
        val category03Text = "ソルベー法: $maxCountMC03"
        val category04Text = "アルカリ土類金属1: $maxCountMC04"
        val category05Text = "アルカリ土類金属2: $maxCountMC05"
        val category06Text = "Alの単体: $maxCountMC06"
        val category07Text = "Alの化合物: $maxCountMC07"
        val category08Text = "亜鉛Znと水銀Hg: $maxCountMC08"
        val category09Text = "スズSnと鉛Pb: $maxCountMC09"

        binding.category01Button.text = category01Text
        binding.category02Button.text = category02Text
        binding.category03Button.text = category03Text
        binding.category04Button.text = category04Text
        binding.category05Button.text = category05Text
        binding.category06Button.text = category06Text
        binding.category07Button.text = category07Text
        binding.category08Button.text = category08Text
        binding.category09Button.text = category09Text

        // Shows a fixed 20, matching the totalCount that toShindanTest sets.
        binding.shindanTest67Button.text = "診断テストC: 20"
    }


    /**
     * Reloads mode, theme and counters from prefs and repaints every control; it also refreshes
     * the points, the elapsed times and the list titles.
     */
    private fun tapOptionConfirmButton() {

        totalCount = prefs.getInt("totalCount", 0)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)
        tapColorCount = prefs.getInt("tapColorCount", 0)
        colorChangeSecondCount = prefs.getInt("colorChangeSecondCount", 0)

        // Color.parseColor throws IllegalArgumentException if the string it receives cannot be
        // parsed.
        val viewBackColor = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        binding.layout.setBackgroundColor(Color.parseColor(viewBackColor.vBCString))

        // Resource IDs and colours come from the theme index and the current mode.
        val buttonColor = FragmentButtonColor(tapColorCount, testModeCount)

        //seikaiPoint
        binding.seikaiPointTextView.setBackgroundResource(buttonColor.seikaiPointBack)
        binding.seikaiPointTextView.setTextColor(buttonColor.buttonTintColor)

        // カテゴリボタン
        binding.category01Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category02Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category03Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category04Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category05Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category06Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category07Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category08Layout.setBackgroundResource(buttonColor.categoryBack)
        binding.category09Layout.setBackgroundResource(buttonColor.categoryBack)

        // 診断テストボタン
        binding.shindanTest67Layout.setBackgroundResource(buttonColor.shindanTestBack)

        // 復習リスト
        binding.reviewListLayout.setBackgroundResource(buttonColor.reviewListBack)

        // マイリスト
        binding.myListLayout.setBackgroundResource(buttonColor.myListBack)


        // カテゴリラベル
        binding.category01Button.setTextColor(buttonColor.buttonTintColor)
        binding.category02Button.setTextColor(buttonColor.buttonTintColor)
        binding.category03Button.setTextColor(buttonColor.buttonTintColor)
        binding.category04Button.setTextColor(buttonColor.buttonTintColor)
        binding.category05Button.setTextColor(buttonColor.buttonTintColor)
        binding.category06Button.setTextColor(buttonColor.buttonTintColor)
        binding.category07Button.setTextColor(buttonColor.buttonTintColor)
        binding.category08Button.setTextColor(buttonColor.buttonTintColor)
        binding.category09Button.setTextColor(buttonColor.buttonTintColor)

        // 診断テストラベル
        binding.shindanTest67Button.setTextColor(buttonColor.buttonTintColor)

        // 復習リストラベル
        binding.reviewListButton.setTextColor(buttonColor.buttonTintColor)

        // マイリストラベル
        binding.myListButton.setTextColor(buttonColor.buttonTintColor)

        // ベンゼンマークボタン
        binding.benzeneMarkButton.setTextColor(buttonColor.openTextColor)


        // カテゴリラベル
        binding.category01Label.setTextColor(buttonColor.buttonTintColor)
        binding.category02Label.setTextColor(buttonColor.buttonTintColor)
        binding.category03Label.setTextColor(buttonColor.buttonTintColor)
        binding.category04Label.setTextColor(buttonColor.buttonTintColor)
        binding.category05Label.setTextColor(buttonColor.buttonTintColor)
        binding.category06Label.setTextColor(buttonColor.buttonTintColor)
        binding.category07Label.setTextColor(buttonColor.buttonTintColor)
        binding.category08Label.setTextColor(buttonColor.buttonTintColor)
        binding.category09Label.setTextColor(buttonColor.buttonTintColor)

        // 診断テストラベル
        binding.shindanTest67Label.setTextColor(buttonColor.buttonTintColor)

        // 復習リストラベル
        binding.reviewListLabel.setTextColor(buttonColor.buttonTintColor)

        // マイリストラベル
        binding.myListLabel.setTextColor(buttonColor.buttonTintColor)


        // カテゴリサブラベル
        binding.category01Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category02Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category03Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category04Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category05Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category06Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category07Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category08Label2.setTextColor(buttonColor.buttonTintColor)
        binding.category09Label2.setTextColor(buttonColor.buttonTintColor)

        // 診断テストサブラベル
        binding.shindanTest67Label2.setTextColor(buttonColor.buttonTintColor)

        // 復習リストサブラベル
        binding.reviewListLabel2.setTextColor(buttonColor.buttonTintColor)

        // マイリストサブラベル
        binding.myListLabel2.setTextColor(buttonColor.buttonTintColor)


        // Defaults: selected segment text is white, unselected text uses buttonTintColor.
        var segment01TextColor00 :Int = Color.parseColor("#FFFFFF") //敢えて#FFFFFFを挿入
        var segmentModeTintColor = buttonColor.categoryTint
        var selectSegmentModeTintColor = buttonColor.categoryTintTest
        var segmentTextColor00 = buttonColor.buttonTintColor

        // Theme 0 and unknown themes only change the unselected text to categoryTint; theme 1
        // keeps the defaults; themes 2 to 4 swap them, with white unselected text and
        // buttonTintColor on the selected segment.
        when (tapColorCount) {
            0 -> {segmentTextColor00 = buttonColor.categoryTint}
            1 -> {segment01TextColor00 = Color.parseColor("#FFFFFF")}
            2 -> {segmentTextColor00 = Color.parseColor("#FFFFFF")
                segmentModeTintColor = buttonColor.categoryTint
                selectSegmentModeTintColor = buttonColor.categoryTintTest
                segment01TextColor00 = buttonColor.buttonTintColor
            }
            3 -> {segmentTextColor00 = Color.parseColor("#FFFFFF")
                segmentModeTintColor = buttonColor.categoryTint
                selectSegmentModeTintColor = buttonColor.categoryTintTest
                segment01TextColor00 = buttonColor.buttonTintColor }
            4 -> {segmentTextColor00 = Color.parseColor("#FFFFFF")
                segmentModeTintColor = buttonColor.categoryTint
                selectSegmentModeTintColor = buttonColor.categoryTintTest
                segment01TextColor00 = buttonColor.buttonTintColor }
            else -> {segmentTextColor00 = buttonColor.categoryTint}

        }

        val selectModeButtonArray = listOf(binding.segmentButton01, binding.segmentButton02, binding.segmentButton03,binding.segmentButton04)
        var index = 0

        // Only the segment whose position equals testModeCount is filled; the others become
        // transparent. Example: mode 2 fills segmentButton03 with categoryTintTest. A mode outside
        // 0 to 3 leaves all four transparent.
        while (index < selectModeButtonArray.size) {
            val selectModeButtonNow = selectModeButtonArray[index]
            // Mode 0 uses the plain tint and any other selected mode uses the test tint.
            if (testModeCount == index) {
                if (testModeCount == 0) {selectModeButtonNow.setBackgroundColor(segmentModeTintColor)}
                else {selectModeButtonNow.setBackgroundColor(selectSegmentModeTintColor)}
                selectModeButtonNow.setTextColor(segment01TextColor00)
            } else {
                selectModeButtonNow.setTextColor(segmentTextColor00)
                selectModeButtonNow.setBackgroundColor(Color.parseColor("#00000000"))
            }
            index += 1
        }

        // sPointLabel has to be set before seikaiPointAppear, which builds its text from it.
        sPointLabel = "正解ポイントC"
        seikaiPointAppear()

        historyDate()

        setListButtonTitle()

    }


    /**
     * Counts the entries saved under "reviewArray03" and "myListArray03" and shows each count on
     * its button.
     */
    private fun setListButtonTitle() {
        var tempText = "復習リストC: 0"
        //復習リスト
        var savedList = loadMutableList("reviewArray03")
        // remove takes out only the first "" and the first "--Jan". Example: stored
        // "a/@/b/@/--Jan" loads as a, b, --Jan and is shown as "復習リストC: 2".
        if(savedList.size > 0) {
            savedList.remove("")
            savedList.remove("--Jan")
            tempText = "復習リストC: " + savedList.size
            binding.reviewListButton.text = tempText
        } else {
            binding.reviewListButton.text = tempText
        }

        //マイリスト
        tempText = "マイリストC: 0"
        // The same counting steps apply to the my-list entry.
        savedList =  loadMutableList("myListArray03")
        if(savedList.size > 0) {
            savedList.remove("")
            savedList.remove("--Jan")
            tempText = "マイリストC: " + savedList.size
            binding.myListButton.text = tempText
        } else {
            binding.myListButton.text = tempText

        }
    }


    private fun seikaiPointAppear() {
        // The key is "addedRatingC" unless addedRatingforKey is changed; a missing value counts as
        // 0.
        val seikaiPoint = prefs.getInt(addedRatingforKey,0)
        var afterString = sPointLabel + ":$seikaiPoint"
        // Each band is 2000 points wide starting at 1000. Below 1000 or above 900000 no mark is
        // added. From 26000 upward the rainbow marks wrap both sides of the text; 27500, for
        // example, gets one on each side.
        when (seikaiPoint) {
            in 1000..1999 -> afterString += "🥉"
            in 2000..3999 -> afterString += "🥉🥉"
            in 4000..5999 -> afterString += "🥉🥉🥉"
            in 6000..7999 -> afterString += "🥈"
            in 8000..9999 -> afterString += "🥈🥈"
            in 10000..11999 -> afterString += "🥈🥈🥈"
            in 12000..13999 -> afterString += "🥇"
            in 14000..15999 -> afterString += "🥇🥇"
            in 16000..17999 -> afterString += "🥇🥇🥇"
            in 18000..19999 -> afterString += "🏆"
            in 20000..21999 -> afterString += "🏆🏆"
            in 22000..23999 -> afterString += "🏆🏆🏆"
            in 24000..25999 -> afterString += "🌈"
            in 26000..27999 -> afterString = "🌈" +afterString+ "🌈"
            in 28000..29999 -> afterString = "🌈🌈" +afterString+ "🌈🌈"
            in 30000..900000 -> afterString = "🌈🌈🌈" + afterString+ "🌈🌈🌈"

        }

        binding.seikaiPointTextView.text = afterString
    }


    //保存されたリスト文字列をキーで取り出すファンクション
    private fun getPrefsString(openFragment: Open03Fragment, stringKeyS: String) : String? {
        // A missing key yields the "" default, so callers receive "" rather than a stored value.
        return if (openFragment.prefs.getString(stringKeyS,"") !=null) { openFragment.prefs.getString(stringKeyS,"") }
        else {""}
    }
    /**
     * Reads a list stored as one string with "/@/" separators.
     */
    private fun loadMutableList(fileName: String): MutableList<String>
    {
        var list = mutableListOf<String>()
        val prefsString = getPrefsString(this,fileName).toString()
        // An empty stored string returns an empty list without splitting.
        if (prefsString != "") {
            // split ==> 分割
            list = prefsString.split("[\\s]*/@/[\\s]*".toRegex()).toMutableList()
            // Whitespace around each separator is absorbed by the regex. Example: "x /@/ y"
            // becomes x and y; only the first empty element is removed.
            list.remove("")
        }

        return list
    }


    private fun intentSet() {
        // Mode 0 quizzes in order, 1 shuffles, 2 opens the category list and 3 opens the score.
        // Any other mode gives "", which leaves the default QuestionActivity intent carrying only
        // "listNumber".
        identifier = when (testModeCount) {
            0 -> "ques01"
            1 -> "ques01shuffle"
            2 -> "toList01"
            3 -> "toScore"
            else -> ""
        }
    }

    private fun intentActivity() {
        // This put is flushed by the commit further down, before the activity starts.
        editor.putInt("listNumber", 3)
        // This default intent is used when identifier matches none of the cases below.
        var intent = Intent(getContext(), QuestionActivity::class.java)
        // Start Activity
        if (identifier == "ques01") {
            intent = Intent(getContext(), QuestionActivity::class.java)
            intent.putExtra("total", totalCount)
            intent.putExtra("categoryNumberQ", categoryNumber)
            intent.putExtra("tapCoverCount", tapCoverCount)
            intent.putExtra("categoryNumberRM", "") //ダミー
        }

        // Reached from a category tap in mode 1, from toShindanTest, or from onResume with
        // fromPageCount 4.
        if (identifier == "ques01shuffle") { //categoryNumberが2文字なら20問, それ以外は15問
            intent = Intent(getContext(), ShindanQuestionActivity::class.java)
            if (categoryNumber.length == 2) {intent.putExtra("total",20)} else {intent.putExtra("total",15)}
            intent.putExtra("categoryNumberQ", categoryNumber)
        }

        if (identifier == "toList01") {
            intent = Intent(getContext(), CategoryListActivity::class.java)
            intent.putExtra("categoryNumberQ", categoryNumber)
        }

        if (identifier == "toScore") {
            intent = Intent(getContext(), ScoreActivity::class.java)
            intent.putExtra("categoryNumberQ", categoryNumber)
        }

        // The list screens always receive category "JJ" together with their marker, whatever
        // category was tapped last.
        if (identifier == "toReviewList") {
            intent = Intent(getContext(), ReviewListActivity::class.java)
            intent.putExtra("categoryNumberRM", "REV")
            intent.putExtra("categoryNumberQ", "JJ")
        }

        if (identifier == "toMyList") {
            intent = Intent(getContext(), MyListActivity::class.java)
            intent.putExtra("categoryNumberRM", "MYL")
            intent.putExtra("categoryNumberQ", "JJ")
        }


        if (identifier == "toSettei") {
            intent = Intent(getContext(), SettingsActivity::class.java)
        }

        if (identifier == "toSearch") {
            intent = Intent(getContext(), SearchableActivity::class.java)
        }

        // Every target, including settings and search, receives listNumber 3.
        intent.putExtra("listNumber", 3)

        // Committing before the launch lets the new activity read keys such as categoryKeyString
        // and listNumber.
        editor.commit()
        val handler = Handler(Looper.getMainLooper())
        // The 100 ms delay gives the choice sound time to start. isAdded stops startActivity,
        // which throws when the fragment is not attached, if the fragment is detached before the
        // delay ends.
        handler.postDelayed({
            if (isAdded) startActivity(intent)
        }, 100L)
    }


    /**
     * Reloads only the volume; the pool itself is left untouched.
     */
    private fun soundOnOff() { //1 = ON //0 = OFF
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {1f} else {0f}

    }

    //soundPlay ： SoundFileを発令
    private fun audio16Settei12() {
        // The counter mod 4 picks one of the four samples. Example: a count of 5 gives 1, so the
        // second sample plays.
        val audioCount16settei = audio16setteiCount % 4
        when (audioCount16settei) {
            0 -> soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            1 -> soundPlay(soundPool, audioPlayerInstance16settei2, volume00, volume00, 0, 0, 1f)
            2 -> soundPlay(soundPool, audioPlayerInstance16settei3, volume00, volume00, 0, 0, 1f)
            else -> soundPlay(soundPool, audioPlayerInstance16settei4, volume00, volume00, 0, 0, 1f)
        }
        // The counter grows without limit; only its remainder mod 4 matters.
        audio16setteiCount += 1
        println("audio16setteiCount volume00 $volume00")
    }


    // AudioFile
    var audio16setteiCount: Int = 0
    //audioPlayerInstance

    private var audioPlayerInstance16settei = 0
    /**
     * Sample IDs stay 0 until setSoundPool assigns the values returned by load.
     */
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0

    private var audioPlayerInstance42testEnd = 0 //テスト終了音
    private var audioPlayerInstance25seikai = 0 //正解音
    private var audioPlayerInstance63miss = 0 //間違え音


    /**
     * The sample played by category, list, diagnostic and search taps.
     */
    private var audioPlayerInstance70choice = 0 //選択音


    private var audioPlayerInstance28tochuEnd = 0 //中断End音
    private lateinit var audioAttributes: AudioAttributes


    /**
     * Read from "isSoundOn", with false as the default.
     */
    var isSoundOn: Boolean = false
    /**
     * The initial 1 is replaced by 1 or 0 in setSoundPool before any sound can play.
     */
    private var volume00: Float = 1f
    /**
     * Assigned in setSoundPool, which onViewCreated calls before registering the handlers that
     * play sounds.
     */
    private lateinit var soundPool: SoundPool


    private fun tapTestModeSegmentControl() {

        val tapTestModeSegmentControlValue = testModeCount

        // The commit has to happen before tapOptionConfirmButton, which reads the mode back from
        // prefs; without it the old mode would be reloaded and repainted.
        editor.putInt("tapTestModeSegmentControl", tapTestModeSegmentControlValue)
        editor.commit()

        // Repaints the segments for the new mode, then plays the rotating settings sound.
        tapOptionConfirmButton()
        audio16Settei12()
    }


    /**
     * Disables all 38 tappable views used for navigation so a second tap cannot queue another
     * launch. The segment buttons and the header text stay enabled.
     */
    private fun stopAllButton() {
        binding.soundButtonImage.setEnabled(false)
        binding.category01Button.setEnabled(false)
        binding.category01Label.setEnabled(false)
        binding.category01Label2.setEnabled(false)
        binding.category02Button.setEnabled(false)
        binding.category02Label.setEnabled(false)
        binding.category02Label2.setEnabled(false)
        binding.category03Button.setEnabled(false)
        binding.category03Label.setEnabled(false)
        binding.category03Label2.setEnabled(false)
        binding.category04Button.setEnabled(false)
        binding.category04Label.setEnabled(false)
        binding.category04Label2.setEnabled(false)
        binding.category05Button.setEnabled(false)
        binding.category05Label.setEnabled(false)
        binding.category05Label2.setEnabled(false)
        binding.category06Button.setEnabled(false)
        binding.category06Label.setEnabled(false)
        binding.category06Label2.setEnabled(false)
        binding.category07Button.setEnabled(false)
        binding.category07Label.setEnabled(false)
        binding.category07Label2.setEnabled(false)
        binding.category08Button.setEnabled(false)
        binding.category08Label.setEnabled(false)
        binding.category08Label2.setEnabled(false)
        binding.category09Button.setEnabled(false)
        binding.category09Label.setEnabled(false)
        binding.category09Label2.setEnabled(false)
        binding.shindanTest67Button.setEnabled(false)
        binding.shindanTest67Label.setEnabled(false)
        binding.shindanTest67Label2.setEnabled(false)
        binding.reviewListButton.setEnabled(false)
        binding.reviewListLabel.setEnabled(false)
        binding.reviewListLabel2.setEnabled(false)
        binding.myListButton.setEnabled(false)
        binding.myListLabel.setEnabled(false)
        binding.myListLabel2.setEnabled(false)
        binding.benzeneMarkButton.setEnabled(false)
    }


    /**
     * Re-enables the same 38 views that stopAllButton turns off.
     */
    private fun startAllButton() {
        binding.soundButtonImage.isEnabled = true
        binding.category01Button.isEnabled = true
        binding.category01Label.isEnabled = true
        binding.category01Label2.isEnabled = true
        binding.category02Button.isEnabled = true
        binding.category02Label.isEnabled = true
        binding.category02Label2.isEnabled = true
        binding.category03Button.isEnabled = true
        binding.category03Label.isEnabled = true
        binding.category03Label2.isEnabled = true
        binding.category04Button.isEnabled = true
        binding.category04Label.isEnabled = true
        binding.category04Label2.isEnabled = true
        binding.category05Button.isEnabled = true
        binding.category05Label.isEnabled = true
        binding.category05Label2.isEnabled = true
        binding.category06Button.isEnabled = true
        binding.category06Label.isEnabled = true
        binding.category06Label2.isEnabled = true
        binding.category07Button.isEnabled = true
        binding.category07Label.isEnabled = true
        binding.category07Label2.isEnabled = true
        binding.category08Button.isEnabled = true
        binding.category08Label.isEnabled = true
        binding.category08Label2.isEnabled = true
        binding.category09Button.isEnabled = true
        binding.category09Label.isEnabled = true
        binding.category09Label2.isEnabled = true
        binding.shindanTest67Button.isEnabled = true
        binding.shindanTest67Label.isEnabled = true
        binding.shindanTest67Label2.isEnabled = true
        binding.reviewListButton.isEnabled = true
        binding.reviewListLabel.isEnabled = true
        binding.reviewListLabel2.isEnabled = true
        binding.myListButton.isEnabled = true
        binding.myListLabel.isEnabled = true
        binding.myListLabel2.isEnabled = true
        binding.benzeneMarkButton.isEnabled = true

    }

    /**
     * Replaced from prefs in onViewCreated and tapOptionConfirmButton, set to 20 by the diagnostic
     * test, and passed as "total" only for the in-order quiz.
     */
    var totalCount = -1
    var tapCoverCount = 0
    /**
     * Position of the selected segment, 0 to 3; stored under "tapTestModeSegmentControl".
     */
    var testModeCount = 0


    /**
     * "MCnn" after a category tap or "JJ" after the diagnostic test; its length decides the
     * shuffled quiz size.
     */
    var categoryNumber = ""
    /**
     * Selects the target activity in intentActivity; set just before each launch.
     */
    private var identifier = ""



    /**
     * Loaded from prefs in arrayPrepare.
     */
    var maxCount00 = 0
    var tapColorCount = 0
    var colorChangeSecondCount = 0

    var sPointLabel = ""
    var maxCountMC01 = 0
    var maxCountMC02 = 0
    var maxCountMC03 = 0
    var maxCountMC04 = 0
    var maxCountMC05 = 0
    var maxCountMC06 = 0
    var maxCountMC07 = 0
    var maxCountMC08 = 0
    var maxCountMC09 = 0

    // csvFile
    var csvArrayOpen: MutableList<List<String>> = ArrayList()
    var csvArrayOpenJJ: MutableList<List<String>> = ArrayList()


    /**
     * Total size of the combined pool; written to "maxCount00" and "maxCountJJ" and shown in the
     * header.
     */
    var maxCountJJ = 0
    var maxCount = 0
    /**
     * Key whose stored number seikaiPointAppear shows as points.
     */
    var addedRatingforKey = "addedRatingC"

    // OpenCategoryObject
    private var categoryKeyString = ""

    /**
     * Hides every sub label, then shows and animates only the one matching the last choice stored
     * under categoryKeyString.
     */
    private fun subLabelAnimation() {
        // context is non-null while the view exists, which covers the calls from onViewCreated and
        // onResume.
        val anime = AnimationUtils.loadAnimation(context, R.anim.anim_menu_button_alpha)

        // Resetting all alphas first clears the highlight left from the previous choice.
        binding.category01Label2.alpha = 0f
        binding.category02Label2.alpha = 0f
        binding.category03Label2.alpha = 0f
        binding.category04Label2.alpha = 0f
        binding.category05Label2.alpha = 0f
        binding.category06Label2.alpha = 0f
        binding.category07Label2.alpha = 0f
        binding.category08Label2.alpha = 0f
        binding.category09Label2.alpha = 0f
        binding.myListLabel2.alpha = 0f
        binding.reviewListLabel2.alpha = 0f
        binding.shindanTest67Label2.alpha = 0f

        // The stored numbers are 1 to 9 for categories, 66 for my list, 77 for the review list and
        // 99 for the diagnostic test. The default 0, or any other value, leaves nothing
        // highlighted.
        val categoryKeyInt = prefs.getInt(categoryKeyString,0)
        when(categoryKeyInt) {
            1 -> {
                val alphaLayout = binding.category01Layout
                alphaLayout.startAnimation(anime)
                binding.category01Label2.alpha = 1f
            }
            2 -> {
                val alphaLayout = binding.category02Layout
                alphaLayout.startAnimation(anime)
                binding.category02Label2.alpha = 1f
            }
            3 -> {
                val alphaLayout = binding.category03Layout
                alphaLayout.startAnimation(anime)
                binding.category03Label2.alpha = 1f
            }
            4 -> {
                val alphaLayout = binding.category04Layout
                alphaLayout.startAnimation(anime)
                binding.category04Label2.alpha = 1f
            }
            5 -> {
                val alphaLayout = binding.category05Layout
                alphaLayout.startAnimation(anime)
                binding.category05Label2.alpha = 1f
            }
            6 -> {
                val alphaLayout = binding.category06Layout
                alphaLayout.startAnimation(anime)
                binding.category06Label2.alpha = 1f
            }
            7 -> {
                val alphaLayout = binding.category07Layout
                alphaLayout.startAnimation(anime)
                binding.category07Label2.alpha = 1f
            }
            8 -> {
                val alphaLayout = binding.category08Layout
                alphaLayout.startAnimation(anime)
                binding.category08Label2.alpha = 1f
            }
            9 -> {
                val alphaLayout = binding.category09Layout
                alphaLayout.startAnimation(anime)
                binding.category09Label2.alpha = 1f
            }

            // The value 66 is written by the my-list handlers through tapListButton.
            66 -> {
                val alphaLayout = binding.myListLayout
                alphaLayout.startAnimation(anime)
                binding.myListLabel2.alpha = 1f
            }
            77 -> {
                val alphaLayout = binding.reviewListLayout
                alphaLayout.startAnimation(anime)
                binding.reviewListLabel2.alpha = 1f
            }
            99 -> {
                val alphaLayout = binding.shindanTest67Layout
                alphaLayout.startAnimation(anime)
                binding.shindanTest67Label2.alpha = 1f
            }

        }
    }

    /**
     * Maps the stored page number to an identifier: 2 is the review list, 3 is my list, 4 is the
     * shuffled quiz, and any other value is the in-order quiz. Example: 3 opens MyListActivity.
     */
    private fun identifierString(fromPageCount:Int) : String {
        return when (fromPageCount) {
            2 -> "toReviewList"
            3 -> "toMyList"
            4 -> "ques01shuffle"
            else -> "ques01"
        }
    }
}
