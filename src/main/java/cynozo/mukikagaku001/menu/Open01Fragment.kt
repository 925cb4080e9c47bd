/*
 * Builds a quiz menu tab that counts the question sets from QuesList01 and QuesList02, labels each
 * category row with its size and the time since it was last studied, and opens the matching
 * question, list, score, search or settings activity when a row is tapped. Each tap handler sets
 * identifier and categoryNumber, stores the tapped row number under categoryKeyString and calls
 * intentActivity, which turns identifier into an Intent. State shared with other screens lives in
 * the default SharedPreferences, written through one long-lived editor, so puts made by one method
 * stay pending until the next commit anywhere in the class. onResume rebuilds the sound pool,
 * repaints colours, re-enables the buttons and starts a repeating countdown that refreshes the
 * study-time labels; onPause releases the pool and cancels the countdown.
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
import cynozo.mukikagaku001.databinding.FragmentOpen01Binding
import cynozo.mukikagaku001.function.GetRemainDate
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.listView.CategoryListActivity
import cynozo.mukikagaku001.listView.MyListActivity
import cynozo.mukikagaku001.listView.ReviewListActivity
import cynozo.mukikagaku001.menu.settings.SettingsActivity
import cynozo.mukikagaku001.practiceTest.QuestionActivity
import cynozo.mukikagaku001.questionData.QuesList01
import cynozo.mukikagaku001.questionData.QuesList02
import cynozo.mukikagaku001.score.ScoreActivity
import cynozo.mukikagaku001.search.SearchableActivity
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import java.util.Date

class Open01Fragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding uses !!, so any access outside
     * that window, such as from a late timer tick or handler callback, throws
     * NullPointerException.
     */
    private var _binding: FragmentOpen01Binding? = null
    private val binding get() = _binding!!

    /**
     * Both are initialised in onCreate. Every write goes through this single editor, and a put
     * becomes visible to prefs, and to other screens, only after some later commit() on it.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor


    /**
     * Preference key that seikaiPointAppear reads the points total from.
     */
    private var addedRatingforKey = "addedRatingA"

    /**
     * Label prefix for the points text view, set in tapOptionConfirmButton before
     * seikaiPointAppear uses it.
     */
    private var sPointLabel = ""

    /**
     * Row counts for each question set of group A, filled from list sizes in arrayPrepare and
     * arrayPrepareH and shown on the category buttons.
     */
    private var maxCountMA01 = 0
    private var maxCountMA02 = 0
    private var maxCountMB01 = 0
    private var maxCountMB02 = 0
    private var maxCountMB03 = 0
    private var maxCountMB04 = 0
    private var maxCountMB05 = 0
    private var maxCountMB06 = 0
    /**
     * Sizes of the four combined groups; maxCountHH also appears in the menu summary text.
     */
    private var maxCountHH = 0
    private var maxCountII = 0
    private var maxCountJJ = 0
    private var maxCountKK = 0
    /**
     * In arrayPrepare this is the size of all four groups together; arrayPrepareH reloads it from
     * the "maxCount000" preference.
     */
    private var maxCount00 = 0




    /**
     * Loaded from the "totalCount" preference and sent as the "total" extra on the "ques01" route;
     * toShindanTest overwrites it with 20.
     */
    private var totalCount = -1
    /**
     * Route name read by intentActivity. It is set by intentSet, tapListButton, toShindanTest,
     * identifierString and the search and settings handlers.
     */
    var identifier = ""
    /**
     * Question-set code sent as "categoryNumberQ"; its length also decides the total sent on the
     * shuffle route.
     */
    private var categoryNumber = ""

    /**
     * Selected segment, 0 to 3, saved under "tapTestModeSegmentControl"; intentSet and
     * toShindanTest choose the route from it.
     */
    private var testModeCount = 0

    private var isSoundOn = false

    /**
     * tapCoverCount is only forwarded as an extra; tapColorCount and colorChangeSecondCount choose
     * the colour scheme in tapOptionConfirmButton.
     */
    private var tapCoverCount = 0
    private var tapColorCount = 0
    private var colorChangeSecondCount = 0

    /**
     * Four sample IDs for the same sound resource; audio16Settei12 rotates through them, so
     * consecutive taps use different samples.
     */
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0

    /**
     * Counts settings-sound plays; taken modulo 4 it picks which of the four samples plays next.
     */
    var audio16setteiCount = 0

    private lateinit var audioAttributes: AudioAttributes
    private lateinit var soundPool: SoundPool

    /**
     * Either 1.0 or 0.0 depending on "isSoundOn". It is passed as both left and right volume to
     * every soundPlay call, so with sound off the calls still run but are silent.
     */
    private var volume00 = 1.0f

    /**
     * Sample IDs returned by SoundPool.load and valid only for the pool that loaded them, which is
     * why setSoundPool reassigns them every time it rebuilds the pool. The choice sound plays for
     * row taps and the search button.
     */
    private var audioPlayerInstance70choice = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance28tochuEnd = 0

    /**
     * Question rows grouped as HH (sets MA01–MB06), II (MB07–MB13), JJ (MC01–MC09) and KK
     * (MD01–MD09); csvArrayOpen holds all four concatenated in that order.
     */
    private var csvArrayOpen: MutableList<List<String>> = mutableListOf()
    private var csvArrayOpenHH: MutableList<List<String>> = mutableListOf()
    private var csvArrayOpenII: MutableList<List<String>> = mutableListOf()
    private var csvArrayOpenJJ: MutableList<List<String>> = mutableListOf()
    private var csvArrayOpenKK: MutableList<List<String>> = mutableListOf()

    /**
     * Preference key read from a string resource in onViewCreated. It stores the last tapped row:
     * 1–8 for a category, 66 for my list, 77 for the review list and 99 for the diagnostic test.
     */
    private var categoryKeyString = ""


    /**
     * Total 60,000 ms with a tick every 10,000 ms, so onTick fires about six times per cycle.
     * countDown is built from these values when the fragment is constructed, so changing them
     * afterwards has no effect on it.
     */
    private var countNumber: Long = 60000L
    private var interval: Long = 10000L
    private val countDown = CountDown(countNumber, interval)
    /**
     * Supplies the rotating message array that setteiLabelText shows.
     */
    private val gRD = GetRemainDate()


    /**
     * Main-thread handler that carries setteiLabelText's delayed text restore.
     * removeCallbacksAndMessages(null) on it drops every pending callback at once.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Position in the message array. It is advanced before each display, so the first tap shows
     * element 1 whenever the array has at least two entries.
     */
    var index = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtains the default preferences from the hosting context. The editor is created once
        // here and reused, so it accumulates puts from every method until one of them commits.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        editor = prefs.edit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentOpen01Binding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not kept alive by the fragment, which
        // can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before categoryKeyString is assigned further down; the call in onResume runs
        // after the assignment.
        subLabelAnimation()
        println("OpenActicity onCreate()のスタート")

        // Launch counter. The incremented value is only put on the shared editor and is saved by
        // the next commit, which first happens in arrayPrepareH during onResume.
        var appSetUpCount = prefs.getInt("appSetUpCount", 0)
        appSetUpCount++
        editor.putInt("appSetUpCount", appSetUpCount)
        print("appSetUpCount")
        print(appSetUpCount)

        /// 時間計測開始
        val measureTimeMillisArrayPrepare = System.currentTimeMillis()
        // Builds all four question groups, sets the category button texts and queues the count
        // preferences; the elapsed milliseconds are only logged.
        arrayPrepare()
        println("measureTimeMillis arrayPrepare() ${System.currentTimeMillis() - measureTimeMillisArrayPrepare}")

        totalCount = prefs.getInt("totalCount", 0)

        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)

        // onResume calls setSoundPool again, and that call releases this pool before building a
        // new one.
        setSoundPool()

        tapOptionConfirmButton()

        // Tapping the menu text refreshes the study-time labels and shows the next message from
        // the rotation.
        binding.menuTextView.setOnClickListener {
            historyDate()
            setteiLabelText()
        }

        // The four segment buttons choose test modes 0 to 3. Each persists and repaints through
        // tapTestModeSegmentControl; only mode 0 also queues "testPrefs".
        binding.segmentButton01.setOnClickListener {
            testModeCount = 0
            tapTestModeSegmentControl()
            editor.putString("testPrefs", "OPEN01Activity")
        }
        binding.segmentButton02.setOnClickListener {
            testModeCount = 1
            tapTestModeSegmentControl()
        }
        binding.segmentButton03.setOnClickListener {
            testModeCount = 2
            tapTestModeSegmentControl()
        }
        binding.segmentButton04.setOnClickListener {
            testModeCount = 3
            tapTestModeSegmentControl()
        }


        // カテゴリーボタンアクション
        categoryKeyString = getString(R.string.category_key_open01)
        // The layout, shared with tabs C and D, has nine rows; this tab has eight categories.
        binding.category09Layout.visibility = View.GONE



        /// メニューのボタンクリック処理
        binding.category01Button.setOnClickListener {
            // The button, label and second label of a row all call tapButton with the same set
            // code and row number, so tapping anywhere on the row behaves the same. Row numbers 1
            // to 8 are what subLabelAnimation later highlights.
            tapButton("MA01",1)
        }
        binding.category01Label2.setOnClickListener {
            tapButton("MA01",1)
        }
        binding.category01Label.setOnClickListener {
            tapButton("MA01",1)
        }

        binding.category02Button.setOnClickListener {
            tapButton("MA02",2)
        }
        binding.category02Label2.setOnClickListener {
            tapButton("MA02",2)
        }
        binding.category02Label.setOnClickListener {
            tapButton("MA02",2)
        }


        binding.category03Button.setOnClickListener {
            tapButton("MB01",3)
        }
        binding.category03Label2.setOnClickListener {
            tapButton("MB01",3)
        }
        binding.category03Label.setOnClickListener {
            tapButton("MB01",3)
        }

        binding.category04Button.setOnClickListener {
            tapButton("MB02",4)
        }
        binding.category04Label2.setOnClickListener {
            tapButton("MB02",4)
        }
        binding.category04Label.setOnClickListener {
            tapButton("MB02",4)
        }

        binding.category05Button.setOnClickListener {
            tapButton("MB03",5)
        }
        binding.category05Label2.setOnClickListener {
            tapButton("MB03",5)
        }
        binding.category05Label.setOnClickListener {
            tapButton("MB03",5)
        }

        binding.category06Button.setOnClickListener {
            tapButton("MB04",6)
        }
        binding.category06Label2.setOnClickListener {
            tapButton("MB04",6)
        }
        binding.category06Label.setOnClickListener {
            tapButton("MB04",6)
        }

        binding.category07Button.setOnClickListener {
            tapButton("MB05",7)
        }
        binding.category07Label2.setOnClickListener {
            tapButton("MB05",7)
        }
        binding.category07Label.setOnClickListener {
            tapButton("MB05",7)
        }

        binding.category08Button.setOnClickListener {
            tapButton("MB06",8)
        }
        binding.category08Label2.setOnClickListener {
            tapButton("MB06",8)
        }
        binding.category08Label.setOnClickListener {
            tapButton("MB06",8)
        }

        // The diagnostic row disables the buttons first and then routes through toShindanTest,
        // which stores row 99.
        binding.shindanTest67Button.setOnClickListener {
            stopAllButton()
            toShindanTest()
        }
        binding.shindanTest67Label2.setOnClickListener {
            stopAllButton()
            toShindanTest()
        }
        binding.shindanTest67Label.setOnClickListener {
            stopAllButton()
            toShindanTest()
        }




        // The review row stores 77 and the my-list row stores 66 as the highlighted row.
        binding.reviewListButton.setOnClickListener {
            tapListButton("toReviewList",77)
        }
        binding.reviewListLabel2.setOnClickListener {
            tapListButton("toReviewList",77)
        }
        binding.reviewListLabel.setOnClickListener {
            tapListButton("toReviewList",77)
        }

        binding.myListButton.setOnClickListener {
            tapListButton("toMyList",66)
        }
        binding.myListLabel2.setOnClickListener {
            tapListButton("toMyList",66)
        }
        binding.myListLabel.setOnClickListener {
            tapListButton("toMyList",66)
        }


        // Search plays the choice sound and opens SearchableActivity without storing a row number,
        // so the previous highlight remains.
        binding.benzeneMarkButton.setOnClickListener {
            soundPlay(
                soundPool,
                audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f
            )
            stopAllButton()
            identifier = "toSearch"
            intentActivity()

        }

        // The settings button disables the other buttons and opens SettingsActivity;
        // startAllButton in onResume re-enables them.
        binding.soundButtonImage.setOnClickListener {
            stopAllButton()
            toSetteiPage()
        }



    }


    /**
     * Disables every button first so a second tap cannot start another screen, then saves the row
     * number with an immediate commit. intentSet maps the mode to a route before intentActivity
     * runs. Example: in mode 2, tapping row 3 sets categoryNumber "MB01", stores 3 and routes
     * "toList01", which opens CategoryListActivity with categoryNumberQ "MB01".
     */
    private fun tapButton(identifierName:String,category:Int){
        stopAllButton()
        categoryNumber = identifierName
        editor.putInt(categoryKeyString,category)
        editor.commit()
        intentSet()
        soundPlay(
            soundPool,
            audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f
        )
        intentActivity()
    }

    /**
     * Row 99 is only put here; intentActivity commits it. With the two-character code "HH", the
     * shuffle route sends a total of 20; mode 3 goes to the score screen instead.
     */
    private fun toShindanTest(){
        editor.putInt(categoryKeyString,99)
        totalCount = 20
        categoryNumber = "HH"
        identifier = if (testModeCount == 3) "toScore" else "ques01shuffle"
        soundPlay(
            soundPool,
            audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f
        )
       intentActivity()


    }

    /**
     * categoryNumber is left unchanged because intentActivity sends the fixed code "HH" to both
     * list screens.
     */
    private fun tapListButton(identifierName:String,category : Int){
        stopAllButton()
        identifier = identifierName
        editor.putInt(categoryKeyString,category)
        soundPlay(
            soundPool,
            audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f
        )
        intentActivity()
    }

    /**
     * Queues "listNumberB", plays the next rotating settings sound and opens SettingsActivity
     * through the common launcher.
     */
    private fun toSetteiPage(){
        editor.putInt("listNumberB",1)
        audio16Settei12()
        identifier = "toSettei"
        intentActivity()
    }


    /**
     * Releases any existing pool, then builds a new one with up to 256 streams and reloads every
     * sample. load() returns an ID at once and decodes asynchronously, so a play requested before
     * loading finishes may be silent; the listener only logs completion. Volume is reread from
     * prefs at the end.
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

        audioPlayerInstance25seikai = soundPool.load(
            context, R.raw.button25seikai, 1
        )
        audioPlayerInstance63miss = soundPool.load(
            context, R.raw.button63miss, 1
        )
        audioPlayerInstance28tochuEnd = soundPool.load(
            context, R.raw.button28tochuend, 1
        )
        audioPlayerInstance42testEnd = soundPool.load(
            context, R.raw.button42testend, 1
        )


        audioPlayerInstance16settei = soundPool.load(
            context, R.raw.button16settei, 1
        )
        audioPlayerInstance16settei2 = soundPool.load(
            context, R.raw.button16settei, 1
        )
        audioPlayerInstance16settei3 = soundPool.load(
            context, R.raw.button16settei, 1
        )
        audioPlayerInstance16settei4 = soundPool.load(
            context, R.raw.button16settei, 1
        )

        audioPlayerInstance70choice = soundPool.load(
            context, R.raw.button70choice, 1
        )
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            println("soundPood の読み込み完了　$sampleId status=$status")
        }

        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) 1.0f else 0.0f
    }

    /**
     * Runs after onViewCreated and again on every return from another screen. The order matters:
     * colours and the volume are set before recounting, and the buttons disabled before navigation
     * are re-enabled near the end.
     */
    override fun onResume() {
        super.onResume()
        setSoundPool()
        subLabelAnimation()

        tapOptionConfirmButton()
        soundOnOff()

        arrayPrepareH()
        // arrayPrepareH has just committed "maxCountHH", so this read returns the fresh list size;
        // the default only applies if that write failed.
        maxCountHH = prefs.getInt("maxCountHH",csvArrayOpenHH.size)
        editor.putInt("maxCount00", maxCountHH)
        // Stores the rating key name for this tab under "addedRatingforKey"; the field of the same
        // name already holds the same value.
        editor.putString("addedRatingforKey","addedRatingA")

        // Another screen can request a redirect by storing a page code; -1 means none. The code is
        // reset to -1 and committed before navigating, so the redirect happens only once. Example:
        // 3 becomes "toMyList" through identifierString.
        val fromPageCount = prefs.getInt("fromPageCount", -1)
        if (fromPageCount != -1) {
            identifier = identifierString(fromPageCount)
            editor.putInt("fromPageCount", -1)
            editor.commit()
            intentActivity()
        }

        historyDate()


        editor.commit()
        // Re-enables the buttons that stopAllButton disabled before the last navigation.
        startAllButton()
        println("onResume Done")
        setteiLabelText()


//Timerスタート
        openTimerStart()

    }

    private fun openTimerStart(){
        // CountDownTimer.start() begins a new cycle of the full duration.
        countDown.start()
    }

    private fun openTimerStop(){
        // Cancelling stops both the ticks and onFinish, which also ends the restart loop.
        countDown.cancel()
    }

    /**
     * Refreshes the study-time labels about every 10 s. onFinish starts the timer again, so it
     * keeps looping until openTimerStop cancels it in onPause.
     */
    inner class CountDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            openTimerStart()
        }
        override fun onTick(millisUntilFinished: Long) {
            historyDate()
        }
    }

    private fun setteiLabelText(){
        // Clearing pending callbacks first means quick repeated taps do not leave an earlier
        // restore that would overwrite the newer message.
        handler.removeCallbacksAndMessages(null)
        val openMessageArray = gRD.getOpenMessageArray()

        // Wraps to 0 once it passes the last index. Example: with 3 messages, index 2 becomes 3,
        // which is greater than 2, so it resets to 0.
        index++
        if (index > openMessageArray.size - 1) {
            index = 0
        }

        binding.menuTextView.text = openMessageArray[index]
        // Summary text with the group A count and the overall count, which replaces the message
        // 2100 ms later and makes the view clickable again.
        val afterText = "◁ 非金属1: ${maxCountHH}問 (全${maxCount00}問) ▷"

        handler.postDelayed({
            binding.menuTextView.text = afterText
            binding.menuTextView.isClickable = true
        }, 2100L)

    }


    override fun onPause() {
        super.onPause()
        // Releases the pool's native resources while the fragment is paused; onResume builds a new
        // pool.
        soundPool.release()
        tapOptionConfirmButton()
        soundOnOff()
        arrayPrepareH()
        handler.removeCallbacksAndMessages(null)
        editor.commit()
        // Pending puts are committed first, then the countdown is stopped so no tick touches the
        // view while the fragment is away.
        openTimerStop()

    }

    private fun intervalHoursToString(frag: Open01Fragment, historyKeyName: String): String {
        // Reads the stored epoch-millisecond time for a history key. 990 is the default returned
        // for a missing key and is treated as "never studied" below.
        val history: Long = frag.prefs.getLong(historyKeyName, 990)
        println("historyKey $historyKeyName : $history")
        val intervalMillis = Date().time - history
        println("intervalHours : $intervalMillis $historyKeyName")
        // intervalMillis is a difference in milliseconds. It is split into minutes 0–59, hours 0–23
        // and whole days. Example: 90,061,000 ms is 90061 s, which gives 1 day, 1 hour, 1 minute
        // and 1 second.
        val sec = (intervalMillis / 1000).toInt()
        val min = sec / 60 % 60
        val hour = (sec / 60) / 60 % 24
        val day = ((sec / 60) / 60) / 24

        val minString = min.toString()
        val hourString = hour.toString()
        val dayString = day.toString()
        // Yields the seconds within the minute: sec − 60·min equals 3600·(total hours) plus the
        // seconds, and 3600 is a multiple of 100, so % 100 leaves just the seconds. Example: 3665
        // s gives min 1, 3605 % 100 = 5.
        val secString = ((sec - min * 60) % 100).toString()
        println("historyKey $historyKeyName history $history")

        // Compares the raw stored value, so only a missing key, or a stored 990, gives the
        // not-studied text.
        return if (history == 990L) {
            "未学習"
        } else {
            "前回から${dayString}日${hourString}時間${minString}分${secString}秒"
        }
    }


    /**
     * Sets each of the nine row labels from its own key, "history" plus the set code ("historyHH"
     * for the diagnostic row); currentTime is only logged.
     */
    private fun historyDate() {

        val currentTime = Date().time
        println("iDate().time : $currentTime")

        binding.category01Label.text = intervalHoursToString(this, "historyMA01")
        binding.category02Label.text = intervalHoursToString(this, "historyMA02")
        binding.category03Label.text = intervalHoursToString(this, "historyMB01")
        binding.category04Label.text = intervalHoursToString(this, "historyMB02")
        binding.category05Label.text = intervalHoursToString(this, "historyMB03")
        binding.category06Label.text = intervalHoursToString(this, "historyMB04")
        binding.category07Label.text = intervalHoursToString(this, "historyMB05")
        binding.category08Label.text = intervalHoursToString(this, "historyMB06")
        binding.shindanTest67Label.text = intervalHoursToString(this, "historyHH")

    }








    /**
     * Rebuilds only group A on every resume so its counts stay current. csvArrayOpen is emptied
     * and not refilled here, while the II, JJ and KK lists keep what arrayPrepare built.
     */
    private fun arrayPrepareH() {

        val quesList01 = QuesList01()

        csvArrayOpen = mutableListOf()
        csvArrayOpenHH = mutableListOf()

        val csvArrayMAHH01 = quesList01.MA01
        val csvArrayMAHH02 = quesList01.MA02
        val csvArrayMBHH01 = quesList01.MB01
        val csvArrayMBHH02 = quesList01.MB02
        val csvArrayMBHH03 = quesList01.MB03
        val csvArrayMBHH04 = quesList01.MB04
        val csvArrayMBHH05 = quesList01.MB05
        val csvArrayMBHH06 = quesList01.MB06

        csvArrayOpenHH.addAll(csvArrayMAHH01)
        csvArrayOpenHH.addAll(csvArrayMAHH02)
        csvArrayOpenHH.addAll(csvArrayMBHH01)
        csvArrayOpenHH.addAll(csvArrayMBHH02)
        csvArrayOpenHH.addAll(csvArrayMBHH03)
        csvArrayOpenHH.addAll(csvArrayMBHH04)
        csvArrayOpenHH.addAll(csvArrayMBHH05)
        csvArrayOpenHH.addAll(csvArrayMBHH06)


        maxCountMA01 = csvArrayMAHH01.size
        maxCountMA02 = csvArrayMAHH02.size
        maxCountMB01 = csvArrayMBHH01.size
        maxCountMB02 = csvArrayMBHH02.size
        maxCountMB03 = csvArrayMBHH03.size
        maxCountMB04 = csvArrayMBHH04.size
        maxCountMB05 = csvArrayMBHH05.size
        maxCountMB06 = csvArrayMBHH06.size

        maxCountHH = csvArrayOpenHH.size
        // "maxCount00" receives the group A count, not the overall total, here and in arrayPrepare
        // alike.
        editor.putInt("maxCount00", maxCountHH)
        editor.putInt("maxCountHH", maxCountHH)
        editor.putString("addedRatingforKey","addedRatingA")
        // This commit also flushes puts still pending from arrayPrepare, including "maxCount000",
        // so the read on the next line sees the overall total.
        editor.commit()

        maxCount00 = prefs.getInt("maxCount000", 0)


        // Button text is the set name followed by its row count; the diagnostic button shows a
        // fixed 20, matching the total that toShindanTest sets.
        val category01Set = "周期表と元素1: $maxCountMA01"
        val category02Set = "周期表と元素2: $maxCountMA02"
        val category03Set = "水素と希ガス: $maxCountMB01"
        val category04Set = "ハロゲンの性質1: $maxCountMB02"
        val category05Set = "ハロゲンの性質2: $maxCountMB03"
        val category06Set = "ハロゲンの化合物: $maxCountMB04"
        val category07Set = "酸素とオゾン: $maxCountMB05"
        val category08Set = "オキソ酸: $maxCountMB06"
        binding.category01Button.text = category01Set
        binding.category02Button.text = category02Set
        binding.category03Button.text = category03Set
        binding.category04Button.text = category04Set
        binding.category05Button.text = category05Set
        binding.category06Button.text = category06Set
        binding.category07Button.text = category07Set
        binding.category08Button.text = category08Set
        binding.shindanTest67Button.text = "診断テストA: 20"


    }



    /**
     * Builds all four groups (eight sets in HH, seven in II, nine in JJ, nine in KK, the last from
     * QuesList02), records their sizes and the overall total, and puts them on the editor without
     * committing. Example: with group sizes 100, 80, 90 and 70, maxCount00 is 340, "maxCount000"
     * is 340 and "maxCount00" is 100.
     */
    private fun arrayPrepare() {
        println("private fun arrayPrepare() ")

        val quesList01 = QuesList01()
        val quesList02 = QuesList02()

        csvArrayOpen = mutableListOf()
        csvArrayOpenHH = mutableListOf()
        csvArrayOpenII = mutableListOf()
        csvArrayOpenJJ = mutableListOf()
        csvArrayOpenKK = mutableListOf()

        val csvArrayMAHH01 = quesList01.MA01
        val csvArrayMAHH02 = quesList01.MA02
        val csvArrayMBHH01 = quesList01.MB01
        val csvArrayMBHH02 = quesList01.MB02
        val csvArrayMBHH03 = quesList01.MB03
        val csvArrayMBHH04 = quesList01.MB04
        val csvArrayMBHH05 = quesList01.MB05
        val csvArrayMBHH06 = quesList01.MB06

        val csvArrayMBII07 = quesList01.MB07
        val csvArrayMBII08 = quesList01.MB08
        val csvArrayMBII09 = quesList01.MB09
        val csvArrayMBII10 = quesList01.MB10
        val csvArrayMBII11 = quesList01.MB11
        val csvArrayMBII12 = quesList01.MB12
        val csvArrayMBII13 = quesList01.MB13


        val csvArrayMCJJ01 = quesList01.MC01
        val csvArrayMCJJ02 = quesList01.MC02
        val csvArrayMCJJ03 = quesList01.MC03
        val csvArrayMCJJ04 = quesList01.MC04
        val csvArrayMCJJ05 = quesList01.MC05
        val csvArrayMCJJ06 = quesList01.MC06
        val csvArrayMCJJ07 = quesList01.MC07
        val csvArrayMCJJ08 = quesList01.MC08
        val csvArrayMCJJ09 = quesList01.MC09


        val csvArrayMDKK01 = quesList02.MD01
        val csvArrayMDKK02 = quesList02.MD02
        val csvArrayMDKK03 = quesList02.MD03
        val csvArrayMDKK04 = quesList02.MD04
        val csvArrayMDKK05 = quesList02.MD05
        val csvArrayMDKK06 = quesList02.MD06
        val csvArrayMDKK07 = quesList02.MD07
        val csvArrayMDKK08 = quesList02.MD08
        val csvArrayMDKK09 = quesList02.MD09

        csvArrayOpenHH.addAll(csvArrayMAHH01)
        csvArrayOpenHH.addAll(csvArrayMAHH02)
        csvArrayOpenHH.addAll(csvArrayMBHH01)
        csvArrayOpenHH.addAll(csvArrayMBHH02)
        csvArrayOpenHH.addAll(csvArrayMBHH03)
        csvArrayOpenHH.addAll(csvArrayMBHH04)
        csvArrayOpenHH.addAll(csvArrayMBHH05)
        csvArrayOpenHH.addAll(csvArrayMBHH06)

        csvArrayOpenII.addAll(csvArrayMBII07)
        csvArrayOpenII.addAll(csvArrayMBII08)
        csvArrayOpenII.addAll(csvArrayMBII09)
        csvArrayOpenII.addAll(csvArrayMBII10)
        csvArrayOpenII.addAll(csvArrayMBII11)
        csvArrayOpenII.addAll(csvArrayMBII12)
        csvArrayOpenII.addAll(csvArrayMBII13)


        csvArrayOpenJJ.addAll(csvArrayMCJJ01)
        csvArrayOpenJJ.addAll(csvArrayMCJJ02)
        csvArrayOpenJJ.addAll(csvArrayMCJJ03)
        csvArrayOpenJJ.addAll(csvArrayMCJJ04)
        csvArrayOpenJJ.addAll(csvArrayMCJJ05)
        csvArrayOpenJJ.addAll(csvArrayMCJJ06)
        csvArrayOpenJJ.addAll(csvArrayMCJJ07)
        csvArrayOpenJJ.addAll(csvArrayMCJJ08)
        csvArrayOpenJJ.addAll(csvArrayMCJJ09)



        csvArrayOpenKK.addAll(csvArrayMDKK01)
        csvArrayOpenKK.addAll(csvArrayMDKK02)
        csvArrayOpenKK.addAll(csvArrayMDKK03)
        csvArrayOpenKK.addAll(csvArrayMDKK04)
        csvArrayOpenKK.addAll(csvArrayMDKK05)
        csvArrayOpenKK.addAll(csvArrayMDKK06)
        csvArrayOpenKK.addAll(csvArrayMDKK07)
        csvArrayOpenKK.addAll(csvArrayMDKK08)
        csvArrayOpenKK.addAll(csvArrayMDKK09)



        maxCountMA01 = csvArrayMAHH01.size
        maxCountMA02 = csvArrayMAHH02.size
        maxCountMB01 = csvArrayMBHH01.size
        maxCountMB02 = csvArrayMBHH02.size
        maxCountMB03 = csvArrayMBHH03.size
        maxCountMB04 = csvArrayMBHH04.size
        maxCountMB05 = csvArrayMBHH05.size
        maxCountMB06 = csvArrayMBHH06.size

        maxCountHH = csvArrayOpenHH.size
        editor.putInt("maxCountHH", maxCountHH)

        maxCountII = csvArrayOpenII.size
        editor.putInt("maxCountII", maxCountII)

        maxCountJJ = csvArrayOpenJJ.size
        editor.putInt("maxCountJJ", maxCountJJ)

        maxCountKK = csvArrayOpenKK.size
        editor.putInt("maxCountKK", maxCountKK)

        // Concatenated in HH, II, JJ, KK order; its size is the overall total stored under
        // "maxCount000".
        csvArrayOpen.addAll(csvArrayOpenHH)
        csvArrayOpen.addAll(csvArrayOpenII)
        csvArrayOpen.addAll(csvArrayOpenJJ)
        csvArrayOpen.addAll(csvArrayOpenKK)

        maxCount00 = csvArrayOpen.size
        editor.putInt("maxCount00", maxCountHH)
        editor.putInt("maxCountHH", maxCountHH)

        editor.putInt("maxCount000", maxCount00)
        editor.putString("addedRatingforKey","addedRatingA")


        val category01Set = "周期表と元素1: $maxCountMA01"
        val category02Set = "周期表と元素2: $maxCountMA02"
        val category03Set = "水素と希ガス: $maxCountMB01"
        val category04Set = "ハロゲンの性質1: $maxCountMB02"
        val category05Set = "ハロゲンの性質2: $maxCountMB03"
        val category06Set = "ハロゲンの化合物: $maxCountMB04"
        val category07Set = "酸素とオゾン: $maxCountMB05"
        val category08Set = "オキソ酸: $maxCountMB06"
        binding.category01Button.text = category01Set
        binding.category02Button.text = category02Set
        binding.category03Button.text = category03Set
        binding.category04Button.text = category04Set
        binding.category05Button.text = category05Set
        binding.category06Button.text = category06Set
        binding.category07Button.text = category07Set
        binding.category08Button.text = category08Set
        binding.shindanTest67Button.text = "診断テストA: 20"

    }


    //ここからスクリーンアクション
    private fun tapOptionConfirmButton() {
        // Reloads the saved options, then repaints the background, row colours and segment buttons
        // from them. It ends by refreshing the points text, the study times and the list counts,
        // so a mode change or resume updates the whole menu.
        totalCount = prefs.getInt("totalCount", 0)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)
        tapColorCount = prefs.getInt("tapColorCount", 0)
        colorChangeSecondCount = prefs.getInt("colorChangeSecondCount", 0)

        // ViewBackgroundColor supplies a colour string that Color.parseColor turns into the layout
        // background.
        val viewBackgroundColor = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))

        // FragmentButtonColor gives the drawables and colours for the chosen scheme and test mode,
        // used by every row below.
        val fragmentButtonColor0 = FragmentButtonColor(tapColorCount, testModeCount)
        binding.seikaiPointTextView.setBackgroundResource(fragmentButtonColor0.seikaiPointBack)
        binding.seikaiPointTextView.setTextColor(fragmentButtonColor0.buttonTintColor)

        binding.category01Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)
        binding.category02Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)
        binding.category03Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)
        binding.category04Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)
        binding.category05Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)
        binding.category06Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)
        binding.category07Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)
        binding.category08Layout.setBackgroundResource(fragmentButtonColor0.categoryBack)

        binding.shindanTest67Layout.setBackgroundResource(fragmentButtonColor0.shindanTestBack)
        binding.reviewListLayout.setBackgroundResource(fragmentButtonColor0.reviewListBack)
        binding.myListLayout.setBackgroundResource(fragmentButtonColor0.myListBack)

        binding.category01Button.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category02Button.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category03Button.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category04Button.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category05Button.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category06Button.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category07Button.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category08Button.setTextColor(fragmentButtonColor0.buttonTintColor)

        binding.shindanTest67Button.setTextColor(fragmentButtonColor0.buttonTintColor)

        binding.reviewListButton.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.myListButton.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.benzeneMarkButton.setTextColor(fragmentButtonColor0.openTextColor)

        binding.category01Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category02Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category03Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category04Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category05Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category06Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category07Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category08Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.shindanTest67Label.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.reviewListLabel.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.myListLabel.setTextColor(fragmentButtonColor0.buttonTintColor)

        binding.category01Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category02Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category03Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category04Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category05Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category06Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category07Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.category08Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.shindanTest67Label2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.reviewListLabel2.setTextColor(fragmentButtonColor0.buttonTintColor)
        binding.myListLabel2.setTextColor(fragmentButtonColor0.buttonTintColor)



        // 共通
        val color: Int
        val tint1: Int
        val tint2: Int
        val tint3: Int

        // Chooses the selected segment's text colour and the two background tints, plus tint3 for
        // unselected text. Schemes 2 to 4 give identical results, as do scheme 0 and any unknown
        // value.
        when (tapColorCount) {
            0 -> {
                color = Color.parseColor("#FFFFFF")
                tint1 = fragmentButtonColor0.categoryTint
                tint2 = fragmentButtonColor0.categoryTintTest
                tint3 = fragmentButtonColor0.categoryTint

            }
            1 -> {
                color = Color.parseColor("#FFFFFF")
                tint1 = fragmentButtonColor0.categoryTint
                tint2 = fragmentButtonColor0.categoryTintTest
                tint3 = fragmentButtonColor0.buttonTintColor
            }
            2 -> {
                color = fragmentButtonColor0.buttonTintColor
                tint1 = fragmentButtonColor0.categoryTint
                tint2 = fragmentButtonColor0.categoryTintTest
                tint3 = Color.parseColor("#FFFFFF")
            }
            3 -> {
                color = fragmentButtonColor0.buttonTintColor
                tint1 = fragmentButtonColor0.categoryTint
                tint2 = fragmentButtonColor0.categoryTintTest
                tint3 = Color.parseColor("#FFFFFF")
            }
            4 -> {
                color = fragmentButtonColor0.buttonTintColor
                tint1 = fragmentButtonColor0.categoryTint
                tint2 = fragmentButtonColor0.categoryTintTest
                tint3 = Color.parseColor("#FFFFFF")
            }
            else -> {
                color = Color.parseColor("#FFFFFF")
                tint1 = fragmentButtonColor0.categoryTint
                tint2 = fragmentButtonColor0.categoryTintTest
                tint3 = fragmentButtonColor0.categoryTint
            }
        }

        val buttons = listOf(
            binding.segmentButton01,
            binding.segmentButton02,
            binding.segmentButton03,
            binding.segmentButton04
        )
        // This local index shadows the index field. The selected segment gets tint1 in mode 0 and
        // tint2 otherwise; the others get tint3 text on a transparent background. Example: scheme
        // 2 in mode 1 gives segment 2 the test tint with buttonTintColor text, and the rest white
        // text.
        for (index in buttons.indices) {
            if (testModeCount == index) {
                if (testModeCount == 0) {
                    buttons[index].setBackgroundColor(tint1)
                } else {
                    buttons[index].setBackgroundColor(tint2)
                }
                buttons[index].setTextColor(color)
            } else {
                buttons[index].setTextColor(tint3)
                buttons[index].setBackgroundColor(Color.parseColor("#00000000"))
            }
        }

        sPointLabel = "正解ポイントA"

        seikaiPointAppear()
        historyDate()
        setListButtonTitle()

    }


    private fun setListButtonTitle() {
        // remove() drops only the first occurrence, so one "" and one "--Jan" entry are excluded
        // from the count. Example: stored items a, b and "--Jan" show a count of 2.
        val review = loadMutableList("reviewArray01")
        if (review.size > 0) {
            review.remove("")
            review.remove("--Jan")
            val review2 = "復習リストA: ${review.size}"
            binding.reviewListButton.text = review2
        } else {
            binding.reviewListButton.text = "復習リストA: 0"
        }

        val myList = loadMutableList("myListArray01")
        if (myList.size > 0) {
            myList.remove("")
            myList.remove("--Jan")
            val list2 = "マイリストA: ${myList.size}"
            binding.myListButton.text = list2
        } else {
            binding.myListButton.text = "マイリストA: 0"
        }

    }


    private fun seikaiPointAppear() {
        // The points total read from the "addedRatingA" key by default. Bands are 2000 wide from
        // 1000 upward: each band appends one to three copies of a badge character to the label,
        // and from 26000 the badge wraps both sides. Below 1000 or above 900000 no badge is added.
        // Example: 14500 falls in 14000..15999 and appends two badges.
        val seikaiPoint = prefs.getInt(addedRatingforKey, 0)

        var stp = sPointLabel
        stp += ":$seikaiPoint"

        if (seikaiPoint in 1000..1999) stp += "\uD83E\uDD49"
        else if (seikaiPoint in 2000..3999) stp += "\uD83E\uDD49\uD83E\uDD49"
        else if (seikaiPoint in 4000..5999) stp += "\uD83E\uDD49\uD83E\uDD49\uD83E\uDD49"

        else if (seikaiPoint in 6000..7999) stp += "\uD83E\uDD48"
        else if (seikaiPoint in 8000..9999) stp += "\uD83E\uDD48\uD83E\uDD48"
        else if (seikaiPoint in 10000..11999) stp += "\uD83E\uDD48\uD83E\uDD48\uD83E\uDD48"

        else if (seikaiPoint in 12000..13999) stp += "\uD83E\uDD47"
        else if (seikaiPoint in 14000..15999) stp += "\uD83E\uDD47\uD83E\uDD47"
        else if (seikaiPoint in 16000..17999) stp += "\uD83E\uDD47\uD83E\uDD47\uD83E\uDD47"

        else if (seikaiPoint in 18000..19999) stp += "\uD83C\uDFC6"
        else if (seikaiPoint in 20000..21999) stp += "\uD83C\uDFC6\uD83C\uDFC6"
        else if (seikaiPoint in 22000..23999) stp += "\uD83C\uDFC6\uD83C\uDFC6\uD83C\uDFC6"

        else if (seikaiPoint in 24000..25999) stp += "\uD83C\uDF08"
        else if (seikaiPoint in 26000..27999) stp = "\uD83C\uDF08${stp}\uD83C\uDF08"
        else if (seikaiPoint in 28000..29999) stp = "\uD83C\uDF08\uD83C\uDF08${stp}\uD83C\uDF08\uD83C\uDF08"
        else if (seikaiPoint in 30000..900000) stp =
            "\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08${stp}\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08"

        binding.seikaiPointTextView.text = stp
    }

    private fun getPrefsString(frag: Open01Fragment, key: String): String? {
        // getString with a "" default returns "" for a missing key, so callers treat a missing
        // list as empty.
        var stringLoad: String? = ""
        if (frag.prefs.getString(key, "") != null) {
            stringLoad = frag.prefs.getString(key, "")
        }
        return stringLoad
    }

    private fun loadMutableList(key: String): MutableList<String> {
        // Items are stored as one string separated by "/@/", with any whitespace around each
        // separator ignored. Example: "x /@/ y/@/" splits into x, y and a trailing "", and the
        // remove drops that first empty element.
        val savedString = getPrefsString(this, key).toString()
        return if (savedString != "") {
            val regex = "[\\s]*/@/[\\s]*".toRegex()
            val strArray: MutableList<String> = savedString.split(regex).toMutableList()
            strArray.remove("")
            strArray
        } else {
            mutableListOf()
        }
    }


    private fun intentSet() {
        // Maps test mode 0–3 to a route; any other mode yields "", which intentActivity leaves on
        // its default QuestionActivity intent.
        identifier = when (testModeCount) {
            0 -> "ques01"
            1 -> "ques01shuffle"
            2 -> "toList01"
            3 -> "toScore"
            else -> ""
        }
    }

    //ここからintentAction
    private fun intentActivity() {
        // The QuestionActivity intent is the fallback. Each check replaces it for one route name,
        // and the names are distinct, so at most one matches. An unmatched identifier starts
        // QuestionActivity with only "listNumber" attached.
        var intent = Intent(context, QuestionActivity::class.java)


        editor.putInt("listNumber", 1)

        if (identifier == "ques01") {
            intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra("total", totalCount)
            intent.putExtra("categoryNumberQ",categoryNumber)
            intent.putExtra("tapCoverCount", tapCoverCount)
            intent.putExtra("categoryNumberRM", "")
        }


        if (identifier == "ques01shuffle") {
            intent = Intent(context, ShindanQuestionActivity::class.java)
            // Two-character codes such as "HH" get 20 questions and longer set codes such as
            // "MA01" get 15.
            if (categoryNumber.length == 2) {
                intent.putExtra("total", 20)
            } else {
                intent.putExtra("total", 15)
            }
            intent.putExtra("categoryNumberQ",categoryNumber)
        }
        if (identifier == "toList01") {
            intent = Intent(context, CategoryListActivity::class.java)
            intent.putExtra("categoryNumberQ", categoryNumber)
        }
        if (identifier == "toScore") {
            intent = Intent(context, ScoreActivity::class.java)
            intent.putExtra("categoryNumberQ", categoryNumber)
        }

        if (identifier == "toReviewList") {
            intent = Intent(context, ReviewListActivity::class.java)
            intent.putExtra("categoryNumberRM", "REV")
            intent.putExtra("categoryNumberQ", "HH")
        }

        if (identifier == "toMyList") {
            intent = Intent(context, MyListActivity::class.java)
            intent.putExtra("categoryNumberRM", "MYL")
            intent.putExtra("categoryNumberQ", "HH")
        }

        if (identifier == "toSettei") {
            intent = Intent(context, SettingsActivity::class.java)
        }

        if (identifier == "toSearch") {
            intent = Intent(context, SearchableActivity::class.java)
        }

        intent.putExtra("listNumber", 1)

        // Commits every pending put, such as the row number and "listNumber", before the next
        // screen can read them.
        editor.commit()
        // Posting with zero delay runs the start after the current click callback; isAdded skips
        // it if the fragment was detached meanwhile.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) startActivity(intent)
        }, 0)

    }

    private fun soundOnOff() {
        // Reread on every resume and pause so a change made in the settings screen takes effect
        // without rebuilding anything else.
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) 1.0f else 0.0f
        println("OpenActicity soundOnOff()")
    }

    /* 16.settei1, 16.settei2 */
    private fun audio16Settei12() {
        // The counter modulo 4 picks the sample. Example: a count of 5 gives 1, which plays the
        // second sample, and the count becomes 6.
        when (audio16setteiCount % 4) {
            0 -> {
                soundPlay(
                    soundPool,
                    audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0f
                )
            }
            1 -> {
                soundPlay(
                    soundPool,
                    audioPlayerInstance16settei2, volume00, volume00, 0, 0, 1.0f
                )
            }
            2 -> {
                soundPlay(
                    soundPool,
                    audioPlayerInstance16settei3, volume00, volume00, 0, 0, 1.0f
                )
            }
            else -> {
                soundPlay(
                    soundPool,
                    audioPlayerInstance16settei4, volume00, volume00, 0, 0, 1.0f
                )
            }
        }
        audio16setteiCount++
    }


    private fun tapTestModeSegmentControl() {
        // Saves and commits the mode at once, then repaints the segments from the saved value and
        // plays the settings sound.
        editor.putInt("tapTestModeSegmentControl", testModeCount)
        editor.commit()
        tapOptionConfirmButton()
        audio16Settei12()
    }

    /**
     * Disables every row view and the search and settings buttons so a second tap cannot launch
     * another screen while one is starting. Segment buttons and the menu text stay active.
     * startAllButton in onResume undoes this.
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
        binding.shindanTest67Button.setEnabled(false)
        binding.shindanTest67Label.setEnabled(false)
        binding.shindanTest67Label2.setEnabled(false)
        binding.reviewListButton.setEnabled(false)
        binding.reviewListLabel.setEnabled(false)
        binding.reviewListLabel2.setEnabled(false)
        binding.myListButton.setEnabled(false)
        binding.myListLabel.setEnabled(false)
        binding.myListLabel2.setEnabled(false)

// ベンゼン環マーク
        binding.benzeneMarkButton.setEnabled(false)
    }

    private fun startAllButton() {

        // Mirrors stopAllButton view for view, so adding a row means updating both lists.
        binding.soundButtonImage.setEnabled(true)
        binding.category01Button.setEnabled(true)
        binding.category01Label.setEnabled(true)
        binding.category01Label2.setEnabled(true)
        binding.category02Button.setEnabled(true)
        binding.category02Label.setEnabled(true)
        binding.category02Label2.setEnabled(true)
        binding.category03Button.setEnabled(true)
        binding.category03Label.setEnabled(true)
        binding.category03Label2.setEnabled(true)
        binding.category04Button.setEnabled(true)
        binding.category04Label.setEnabled(true)
        binding.category04Label2.setEnabled(true)
        binding.category05Button.setEnabled(true)
        binding.category05Label.setEnabled(true)
        binding.category05Label2.setEnabled(true)
        binding.category06Button.setEnabled(true)
        binding.category06Label.setEnabled(true)
        binding.category06Label2.setEnabled(true)
        binding.category07Button.setEnabled(true)
        binding.category07Label.setEnabled(true)
        binding.category07Label2.setEnabled(true)
        binding.category08Button.setEnabled(true)
        binding.category08Label.setEnabled(true)
        binding.category08Label2.setEnabled(true)
        binding.shindanTest67Button.setEnabled(true)
        binding.shindanTest67Label.setEnabled(true)
        binding.shindanTest67Label2.setEnabled(true)
        binding.reviewListButton.setEnabled(true)
        binding.reviewListLabel.setEnabled(true)
        binding.reviewListLabel2.setEnabled(true)
        binding.myListButton.setEnabled(true)
        binding.myListLabel.setEnabled(true)
        binding.myListLabel2.setEnabled(true)

// ベンゼン環マーク
        binding.benzeneMarkButton.setEnabled(true)
    }



    private fun subLabelAnimation() {
        // Hides every second label, then shows it and plays the alpha animation only on the row
        // stored under categoryKeyString. A stored value without a branch, such as the default 0,
        // highlights nothing; row 9 belongs to a layout this tab hides.
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_menu_button_alpha)

        binding.category01Label2.alpha = 0.0f
        binding.category02Label2.alpha = 0.0f
        binding.category03Label2.alpha = 0.0f
        binding.category04Label2.alpha = 0.0f
        binding.category05Label2.alpha = 0.0f
        binding.category06Label2.alpha = 0.0f
        binding.category07Label2.alpha = 0.0f
        binding.category08Label2.alpha = 0.0f
        binding.category09Label2.alpha = 0.0f
        binding.myListLabel2.alpha = 0.0f
        binding.reviewListLabel2.alpha = 0.0f
        binding.shindanTest67Label2.alpha = 0.0f


        val pageInt = prefs.getInt(categoryKeyString, 0)
        when(pageInt){
            66 -> {
                binding.myListLayout.startAnimation(animation)
                binding.myListLabel2.alpha = 1.0f
            }
            77 -> {
                binding.reviewListLayout.startAnimation(animation)
                binding.reviewListLabel2.alpha = 1.0f
            }
            99 -> {
                binding.shindanTest67Layout.startAnimation(animation)
                binding.shindanTest67Label2.alpha = 1.0f
            }
            1 -> {
                binding.category01Layout.startAnimation(animation)
                binding.category01Label2.alpha = 1.0f
            }
            2 -> {
                binding.category02Layout.startAnimation(animation)
                binding.category02Label2.alpha = 1.0f
            }
            3 -> {
                binding.category03Layout.startAnimation(animation)
                binding.category03Label2.alpha = 1.0f
            }
            4 -> {
                binding.category04Layout.startAnimation(animation)
                binding.category04Label2.alpha = 1.0f
            }
            5 -> {
                binding.category05Layout.startAnimation(animation)
                binding.category05Label2.alpha = 1.0f
            }
            6 -> {
                binding.category06Layout.startAnimation(animation)
                binding.category06Label2.alpha = 1.0f
            }
            7 -> {
                binding.category07Layout.startAnimation(animation)
                binding.category07Label2.alpha = 1.0f
            }
            8 -> {
                binding.category08Layout.startAnimation(animation)
                binding.category08Label2.alpha = 1.0f
            }
            9 -> {
                binding.category09Layout.startAnimation(animation)
                binding.category09Label2.alpha = 1.0f
            }
        }
    }

    private fun identifierString(pageNumberInt: Int): String {
        // Turns the redirect code from "fromPageCount" into a route: 2 for review, 3 for my list,
        // 4 for shuffled questions, and any other value, 0 and 1 included, for ordinary questions.
        return when (pageNumberInt) {
            2 -> "toReviewList"
            3 -> "toMyList"
            4 -> "ques01shuffle"
            else -> "ques01"

        }
    }

}
