/*
 * Drives a quiz menu screen: it counts questions in nine categories from QuesList02, shows those
 * counts, time since each category was last studied, a point total with rank symbols and the sizes
 * of two stored lists, all read from default SharedPreferences. Taps on segment buttons store a
 * test mode; taps on category, diagnostic, list, search or settings views set the identifier
 * string, which intentActivity maps to an Activity and extras before starting it after 100 ms.
 * onCreate must run first to create prefs and the one shared editor; onResume rebuilds sounds,
 * colours and a repeating refresh timer that onPause stops.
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.FragmentOpen04Binding
import cynozo.mukikagaku001.function.GetRemainDate
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.listView.CategoryListActivity
import cynozo.mukikagaku001.listView.MyListActivity
import cynozo.mukikagaku001.listView.ReviewListActivity
import cynozo.mukikagaku001.menu.settings.SettingsActivity
import cynozo.mukikagaku001.practiceTest.QuestionActivity
import cynozo.mukikagaku001.questionData.QuesList02
import cynozo.mukikagaku001.score.ScoreActivity
import cynozo.mukikagaku001.search.SearchableActivity
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import java.util.Date
import kotlin.system.measureTimeMillis

class Open04Fragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window it
     * is null.
     */
    private var _binding: FragmentOpen04Binding? = null
    /**
     * Throws NullPointerException when read while _binding is null, so every method here that
     * touches views must run while the view exists, including the timer tick and the delayed label
     * callback.
     */
    private val binding get() = _binding!!

    /**
     * Counts plays of the settings sound; audio16Settei12 takes it modulo 4 to pick which of the
     * four loaded copies plays next.
     */
    var audio16setteiCount = 0
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Sample IDs returned by SoundPool.load in setSoundPool; they belong to the pool that produced
     * them, so each is reloaded whenever the pool is rebuilt.
     */
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance70choice = 0
    /**
     * Read from prefs key colorChangeSecondCount and passed with tapColorCount to
     * ViewBackgroundColor to choose the screen background.
     */
    var colorChangeSecondCount = 0

    /**
     * One editor shared by every method: puts from different places accumulate in it and are
     * written together by whichever commit runs next, so a put without its own commit still
     * persists at a later commit, such as the ones in onResume, onPause or intentActivity.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Position in the message array from GetRemainDate; setteiLabelText advances it by one per
     * call and wraps it to 0 past the last element.
     */
    var index = 0
    /**
     * Mirrors prefs key isSoundOn and decides volume00; it defaults to false, so sound stays
     * silent until the setting is stored as true.
     */
    var isSoundOn = false
    var maxCount = 0
    var maxCount00 = 0
    /**
     * Total question count across all nine categories, set by arrayPrepare, shown in the restored
     * menu text and stored under maxCount00 and maxCountKK.
     */
    var maxCountKK = 0
    var maxCountMD01 = 0
    var maxCountMD02 = 0
    var maxCountMD03 = 0
    var maxCountMD04 = 0
    var maxCountMD05 = 0
    var maxCountMD06 = 0
    var maxCountMD07 = 0
    var maxCountMD08 = 0
    var maxCountMD09 = 0
    private lateinit var prefs: SharedPreferences
    private lateinit var soundPool: SoundPool

    /**
     * Colour theme index from prefs key tapColorCount; it picks ViewBackgroundColor,
     * FragmentButtonColor and which tint set the segment buttons use.
     */
    var tapColorCount = 0
    /**
     * Read from prefs and passed unchanged to QuestionActivity as the tapCoverCount extra.
     */
    var tapCoverCount = 0
    /**
     * Selected test mode 0 to 3, stored under prefs key tapTestModeSegmentControl; intentSet maps
     * it to a destination and toShindanTest checks it for 3.
     */
    var testModeCount = 0

    /**
     * Used as the prefs key whose Int value seikaiPointAppear shows as the point total.
     */
    var addedRatingforKey = "addedRatingD"


    /**
     * Playback volume passed as both the left and right volume to every soundPlay call: 1.0 when
     * sound is on, 0.0 when off.
     */
    private var volume00 = 1.0f


    /**
     * Starts at -1 but is replaced by the prefs value totalCount before any navigation; it is sent
     * as the total extra in mode 0 and set to 20 by toShindanTest.
     */
    var totalCount = -1

    /**
     * Category code sent as categoryNumberQ, such as MD01 from tapButton or KK from toShindanTest;
     * its length also picks the question total for the shuffled test in intentActivity.
     */
    var categoryNumber = ""

    /**
     * Prefix of the point text built by seikaiPointAppear, assigned in tapOptionConfirmButton
     * right before that call.
     */
    var sPointLabel = ""

    var csvArrayOpen = mutableListOf<List<String>>()

    /**
     * All question rows of the nine categories in category order; its size becomes maxCountKK.
     */
    var csvArrayOpenKK = mutableListOf<List<String>>()

    // テスト選択idと対応する Pref 上の key
    private var categoryKeyString = ""

    // タイマー設定
    private var countNumber: Long = 60000
    /**
     * Tick period of the refresh timer in milliseconds; with countNumber at 60000 the timer ticks
     * about every 10 seconds and runs one minute before restarting.
     */
    private var interval: Long = 10000
    /**
     * Built during field initialisation from countNumber and interval, which are declared above it
     * and therefore already set; changing those fields later does not affect this timer.
     */
    private val countDown = CountDown(countNumber, interval)
    private val gRD = GetRemainDate()
    /**
     * Main-thread handler used only for the delayed menu text restore, so onPause and
     * setteiLabelText can clear its queue without touching the navigation posts in intentActivity,
     * which use their own Handler.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Destination key read by intentActivity; set just before each intentActivity call by
     * intentSet, toShindanTest, tapListButton, toSetteiPage, the search listener or the
     * fromPageCount branch in onResume.
     */
    private var identifier = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prefs and editor must exist before onCreateView, because tapOptionConfirmButton called
        // there reads prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        editor = prefs.edit()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        _binding = FragmentOpen04Binding.inflate(inflater, container, false)
        // Paints colours, the point label, the history labels and the list counts as soon as the
        // binding exists, before onViewCreated attaches the listeners.
        tapOptionConfirmButton()
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later binding access throw until the next
        // onCreateView.
        _binding = null
    }

    /**
     * Wires up the screen once the view exists: counts questions, highlights the last choice,
     * bumps the launch counter, rebuilds sounds, repaints and attaches every click listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //------------配列に含まれる要素の個数を確認-------------------------------------------
        arrayPrepare()

        // Runs the preparation a second time inside measureTimeMillis, rebuilding both lists,
        // rewriting the counts to prefs and committing again, then prints the elapsed
        // milliseconds.
        val totalTime = measureTimeMillis {
            arrayPrepare()
        }
        println("measureTimeMillis(arrayPrepare04) $totalTime")

        // Highlights the row whose number is stored under the prefs key held in categoryKeyString
        // at the moment of this call.
        subLabelAnimation()

        //----------アプリ起動回数をカウントする----------------------
        val appSetUpCount = prefs.getInt(
            "appSetUpCount", 0
        ) + 1
        // Only put here; the incremented count is written by the next commit on the shared editor,
        // such as the one in onResume.
        editor.putInt("appSetUpCount", appSetUpCount)

        System.out.print("appSetUpCount")
        System.out.print(appSetUpCount)

        // The same three keys are read again by tapOptionConfirmButton below, which also loads the
        // colour settings.
        totalCount = prefs.getInt(
            "totalCount", 0
        )

        tapCoverCount = prefs.getInt(
            "tapCoverCount", 0
        )

        testModeCount = prefs.getInt(
            "tapTestModeSegmentControl", 0
        )

        //--各 SoundPool のインスタンス設定--
        setSoundPool()
        //---色のセット
        tapOptionConfirmButton()

        // Tapping the menu text refreshes the elapsed-time labels and shows the next message,
        // which reverts to the question total after 2.1 seconds.
        binding.menuTextView.setOnClickListener(View.OnClickListener { view ->
            historyDate()
            setteiLabelText()
        })

        // Each segment button sets its mode number 0 to 3 before tapTestModeSegmentControl stores
        // it, repaints and plays a sound; the assignment must come first because the store reads
        // testModeCount.
        binding.segmentButton01.setOnClickListener(View.OnClickListener { view ->
            testModeCount = 0
            tapTestModeSegmentControl()
        })

        binding.segmentButton02.setOnClickListener(View.OnClickListener { view ->
            testModeCount = 1
            tapTestModeSegmentControl()
        })

        binding.segmentButton03.setOnClickListener(View.OnClickListener { view ->
            testModeCount = 2
            tapTestModeSegmentControl()
        })

        binding.segmentButton04.setOnClickListener(View.OnClickListener { view ->
            testModeCount = 3
            tapTestModeSegmentControl()
        })


        //-------------------------------------------------------------
        //-- カテゴリボタン設定
        //-------------------------------------------------------------

        categoryKeyString = getString(R.string.category_key_open04)
        // Button, Label and Label2 of each row all call tapButton with the same code and row
        // number 1 to 9, so any part of a row behaves the same; categoryKeyString is loaded just
        // above because tapButton stores the row number under it.
        binding.category01Button.setOnClickListener(View.OnClickListener { tapButton("MD01", 1) })
        binding.category02Button.setOnClickListener(View.OnClickListener { tapButton("MD02", 2) })
        binding.category03Button.setOnClickListener(View.OnClickListener { tapButton("MD03", 3) })
        binding.category04Button.setOnClickListener(View.OnClickListener { tapButton("MD04", 4) })
        binding.category05Button.setOnClickListener(View.OnClickListener { tapButton("MD05", 5) })
        binding.category06Button.setOnClickListener(View.OnClickListener{ tapButton("MD06", 6)})
        binding.category07Button.setOnClickListener(View.OnClickListener { tapButton("MD07", 7) })
        binding.category08Button.setOnClickListener(View.OnClickListener { tapButton("MD08", 8) })
        binding.category09Button.setOnClickListener(View.OnClickListener { tapButton("MD09", 9) })
        binding.category01Label.setOnClickListener(View.OnClickListener { tapButton("MD01", 1) })
        binding.category02Label.setOnClickListener(View.OnClickListener { tapButton("MD02", 2) })
        binding.category03Label.setOnClickListener(View.OnClickListener { tapButton("MD03", 3) })
        binding.category04Label.setOnClickListener(View.OnClickListener { tapButton("MD04", 4) })
        binding.category05Label.setOnClickListener(View.OnClickListener { tapButton("MD05", 5) })
        binding.category06Label.setOnClickListener(View.OnClickListener { tapButton("MD06", 6) })
        binding.category07Label.setOnClickListener(View.OnClickListener { tapButton("MD07", 7) })
        binding.category08Label.setOnClickListener(View.OnClickListener { tapButton("MD08", 8) })
        binding.category09Label.setOnClickListener(View.OnClickListener { tapButton("MD09", 9) })
        binding.category01Label2.setOnClickListener(View.OnClickListener { tapButton("MD01", 1) })
        binding.category02Label2.setOnClickListener(View.OnClickListener { tapButton("MD02", 2) })
        binding.category03Label2.setOnClickListener(View.OnClickListener { tapButton("MD03", 3) })
        binding.category04Label2.setOnClickListener(View.OnClickListener { tapButton("MD04", 4) })
        binding.category05Label2.setOnClickListener(View.OnClickListener { tapButton("MD05", 5) })
        binding.category06Label2.setOnClickListener(View.OnClickListener { tapButton("MD06", 6) })
        binding.category07Label2.setOnClickListener(View.OnClickListener { tapButton("MD07", 7) })
        binding.category08Label2.setOnClickListener(View.OnClickListener { tapButton("MD08", 8) })
        binding.category09Label2.setOnClickListener(View.OnClickListener { tapButton("MD09", 9) })

        // The diagnostic test row disables all buttons first, so further taps cannot start a
        // second navigation before the fragment leaves.
        binding.shindanTest67Button.setOnClickListener ( View.OnClickListener {
            stopAllButton()
            toShindanTest()
        } )

        binding.shindanTest67Label2.setOnClickListener ( View.OnClickListener {
            stopAllButton()
            toShindanTest()
        } )
        binding.shindanTest67Label.setOnClickListener ( View.OnClickListener {
            stopAllButton()
            toShindanTest()
        } )


        //-------------------------------------------------------------
        //-- リストボタン設定
        //-------------------------------------------------------------
        binding.reviewListButton.setOnClickListener(View.OnClickListener { tapListButton("toReviewList", 77) })
        // 77 and 66 are the row numbers that subLabelAnimation later maps back to the review and
        // my-list rows.
        binding.reviewListLabel2.setOnClickListener(View.OnClickListener { tapListButton("toReviewList", 77) })
        binding.reviewListLabel.setOnClickListener(View.OnClickListener { tapListButton("toReviewList", 77) })
        binding.myListButton.setOnClickListener(View.OnClickListener { tapListButton("toMyList", 66) })
        binding.myListLabel2.setOnClickListener(View.OnClickListener { tapListButton("toMyList", 66) })
        binding.myListLabel.setOnClickListener(View.OnClickListener { tapListButton("toMyList", 66) })
        //------------------------------------------------------------
        //-- 検索画面への遷移ボタン
        //------------------------------------------------------------
        binding.benzeneMarkButton.setOnClickListener(View.OnClickListener {
            // Search plays the choice sound, disables the buttons and navigates with identifier
            // toSearch; no extras other than listNumber are added for this destination.
            soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00, 0, 0, 1f)
            stopAllButton()
            identifier = "toSearch"
            intentActivity()
        })

        //-------------------------------------------------------------
        //-- サウンドボタン設定
        //--　ホーム画面→設定画面へ移動する
        //-------------------------------------------------------------
        binding.soundButtonImage.setOnClickListener(View.OnClickListener {
            // The sound icon opens settings rather than toggling sound here; the sound setting is
            // re-read by setSoundPool and soundOnOff when the fragment resumes.
            stopAllButton()
            toSetteiPage()
        })

    }


    /**
     * Handles a category tap: disables the buttons, stores the row number 1 to 9 under
     * categoryKeyString so the row is highlighted on return, maps the current mode to an
     * identifier and navigates. For example, row 4 in mode 3 opens ScoreActivity with
     * categoryNumberQ MD04.
     */
    private fun tapButton(categoryNumber: String, i: Int) {
        stopAllButton()
        this.categoryNumber = categoryNumber
        editor.putInt(categoryKeyString, i)
        editor.commit()

        intentSet()
        soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00, 0, 0, 1f)
        intentActivity()
    }


    /**
     * Starts the diagnostic test over all categories: stores 99 under categoryKeyString, uses
     * category KK with 20 questions and goes to ScoreActivity in mode 3, while every other mode,
     * list mode 2 included, goes to the shuffled test. The put is written by the commit inside
     * intentActivity.
     */
    private fun toShindanTest(){
        editor.putInt(categoryKeyString, 99)
        totalCount = 20
        categoryNumber = "KK"

        identifier = when (testModeCount) {
            3 -> "toScore"
            else -> "ques01shuffle"
        }

        soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00, 0, 0, 1f)
        intentActivity()
    }


    /**
     * Stores the row number and destination for the review or my-list rows; the identifier passed
     * in is toReviewList or toMyList, both of which intentActivity matches.
     */
    private fun tapListButton(identifier: String, i: Int) {
        stopAllButton()
        this.identifier = identifier
        editor.putInt(categoryKeyString, i)
        soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00, 0, 0, 1f)
        intentActivity()
    }

    // サウンドボタンタップで設定ページへ遷移
    private fun toSetteiPage() {
        // listNumberB is put without its own commit and is written by the commit inside
        // intentActivity.
        editor.putInt("listNumberB", 1)
        audio16Settei12()
        identifier = "toSettei"
        intentActivity()
    }

    //------------------------------------------------------------
    // サウンドプールのインスタンスを用意する
    //------------------------------------------------------------
    private fun setSoundPool() {
        // Releasing an existing pool before building a new one keeps repeated calls from
        // onViewCreated and onResume from holding several pools; onPause also releases it, so this
        // rebuild is what makes sounds play again after resume.
        if (::soundPool.isInitialized) soundPool.release()

        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        // Sample IDs from an earlier pool are no longer usable once it is released, so all the
        // loads below run again on every rebuild.
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        audioPlayerInstance25seikai = soundPool.load(context, R.raw.button25seikai, 1)
        audioPlayerInstance63miss = soundPool.load(context, R.raw.button63miss, 1)
        audioPlayerInstance28tochuEnd = soundPool.load(context, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd = soundPool.load(context, R.raw.button42testend, 1)
        // The same raw sound is loaded four times, giving four separate sample IDs that
        // audio16Settei12 plays in rotation.
        audioPlayerInstance16settei = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei2 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance70choice = soundPool.load(context, R.raw.button70choice, 1)

        // Only logs each sample ID and its load status; nothing here waits for loading to finish.
        soundPool.setOnLoadCompleteListener { soundPool: SoundPool, sampleId: Int, status: Int ->
            println("soundPood の読み込み完了　$sampleId status=$status")
        }
        // Volume is 1.0 or 0.0 from the isSoundOn pref; soundOnOff repeats the same mapping.
        this.isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (this.isSoundOn) {
            1.0f
        } else {
            0.0f
        }

    }


    /**
     * On each resume: a fresh sound pool, repainted colours and labels, an optional forward to a
     * destination stored under fromPageCount, a commit, re-enabled buttons, the next menu message
     * and the refresh timer.
     */
    override fun onResume() {
        super.onResume()
        setSoundPool()
        tapOptionConfirmButton()
        subLabelAnimation()
        soundOnOff()

        // These puts are flushed by the commit below or by the one in the fromPageCount branch.
        editor.putInt("maxCount00", maxCountKK)
        editor.putString("addedRatingforKey", "addedRatingD")


        // -1 means no pending forward; any other value is turned into an identifier, for example 2
        // gives toReviewList, while 0, 1 and other unlisted values give ques01.
        var fromPageCount = prefs.getInt(
            "fromPageCount", -1
        )

        if (fromPageCount != -1) {
            identifier = identifierString(fromPageCount)
            // Reset to -1 and committed before navigating, so the next resume does not forward
            // again.
            editor.putInt("fromPageCount", -1)
            editor.commit()
            // Navigation is posted 100 ms later, so the rest of onResume still runs, including
            // startAllButton re-enabling the buttons.
            intentActivity()
        }

        historyDate()

        editor.commit()

        startAllButton()
        println("onResume Done")
        setteiLabelText()

        // The timer restarts itself from onFinish, so it keeps refreshing the history labels on
        // every tick until onPause cancels it.
        openTimerStart()

    }

    //==============================================
    // タイマーオープン、ストップ
    //==============================================
    private fun openTimerStart() {
        countDown.start()
    }

    private fun openTimerStop() { countDown.cancel() }

    //==============================================
    // リロード後、および onResume 時のテキストセット
    //==============================================
    private fun setteiLabelText() {
        // Drops any pending restore from an earlier call, so quick repeated taps restart the 2.1
        // second wait instead of stacking restores.
        handler.removeCallbacksAndMessages(null)

        val openMessageArray = gRD.getOpenMessageArray()

        // The index is advanced before use: starting from 0 the first message shown is element 1,
        // and with 3 messages the sequence is 1, 2, 0, 1.
        index++
        if (index > openMessageArray.size - 1) index = 0

        binding.menuTextView.text = openMessageArray[index]
        // The text restored after the delay shows the total question count maxCountKK.
        val menuTextString = "◁ 遷移金属: $maxCountKK" + "問 ▷"

        val runnable1 = Runnable {
            binding.menuTextView.text = menuTextString
            binding.menuTextView.isClickable = true
        }
        handler.postDelayed(runnable1, 2100)//2.1秒後
    }


    override fun onPause() {
        super.onPause()
        // Released on every pause; setSoundPool in onResume builds a new one.
        soundPool.release()

        tapOptionConfirmButton()
        soundOnOff()

        // Cancels the pending menu text restore so it does not run while the fragment is paused or
        // after its view is gone.
        handler.removeCallbacksAndMessages(null)

        //----onPauseが起きた時にcommitを打って保存する


        editor.commit()

        // Stops the repeating timer so onTick no longer updates labels while the fragment is
        // paused.
        openTimerStop()

    }

    //==============================================
    // 過去の所要時間計算
    //==============================================
    private fun intervalHoursToString(historyKey: String): String {
        // 990 is the default when the key is missing; it marks a category never studied and
        // selects the not-studied text below.
        val historyTime = prefs.getLong(
            historyKey, 990L
        )

        println("historyKey $historyKey : $historyTime")

        // Elapsed milliseconds between now and the stored time value.
        val intervalMillis = Date().time - historyTime

        println("intervalHours : $intervalMillis $historyKey")

        // Breaks the elapsed time into day, hour, minute and second parts. For 90061000 ms: second
        // 90061, minutes 1501, hours 25, giving 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and
        // 90061 - 90060 = 1 second.
        val second = (intervalMillis / 1000).toInt()
        val minutes = second / 60
        val strMinutes: String = (minutes % 60).toString()
        val hours = minutes / 60
        val strHours: String = (hours % 24).toString()
        val strDay = (hours / 24).toString()
        val strSecond: String = ((second - minutes * 60) % 100).toString()

        // Only the exact default 990 gives the not-studied text; any other stored value gives the
        // day, hour, minute and second string.
        return when (historyTime) {
            990L -> "未学習"
            else -> "前回から$strDay" +
                    "日" + strHours +
                    "時間" + strMinutes +
                    "分" + strSecond +
                    "秒"
        }

    }

    /**
     * Writes the elapsed-time text for the nine category rows and the diagnostic row, keyed
     * historyMD01 to historyMD09 and historyKK; called from tapOptionConfirmButton, the menu text
     * tap, onResume and every timer tick.
     */
    private fun historyDate() {

        binding.category01Label.setText(
            intervalHoursToString("historyMD01")
        )

        binding.category02Label.setText(
            intervalHoursToString("historyMD02")
        )

        binding.category03Label.setText(
            intervalHoursToString("historyMD03")
        )

        binding.category04Label.setText(
            intervalHoursToString("historyMD04")
        )

        binding.category05Label.setText(
            intervalHoursToString("historyMD05")
        )

        binding.category06Label.setText(
            intervalHoursToString("historyMD06")
        )

        binding.category07Label.setText(
            intervalHoursToString("historyMD07")
        )

        binding.category08Label.setText(
            intervalHoursToString("historyMD08")
        )

        binding.category09Label.setText(
            intervalHoursToString("historyMD09")
        )

        binding.shindanTest67Label.setText(
            intervalHoursToString("historyKK")
        )

    }


    //==============================================
    // 各ボタンの問題数セット
    //==============================================
    private fun arrayPrepare() {
        // Builds the question counts from a new QuesList02 on every call; both lists are replaced
        // rather than appended to, so repeated calls do not double the totals.
        val ql = QuesList02()

        csvArrayOpen = mutableListOf()
        csvArrayOpenKK = mutableListOf()

        val aMD01 = ql.MD01
        val aMD02 = ql.MD02
        val aMD03 = ql.MD03
        val aMD04 = ql.MD04
        val aMD05 = ql.MD05
        val aMD06 = ql.MD06
        val aMD07 = ql.MD07
        val aMD08 = ql.MD08
        val aMD09 = ql.MD09

        // The combined list keeps category order MD01 to MD09, and its size is the sum of the nine
        // category sizes.
        csvArrayOpenKK.addAll(aMD01)
        csvArrayOpenKK.addAll(aMD02)
        csvArrayOpenKK.addAll(aMD03)
        csvArrayOpenKK.addAll(aMD04)
        csvArrayOpenKK.addAll(aMD05)
        csvArrayOpenKK.addAll(aMD06)
        csvArrayOpenKK.addAll(aMD07)
        csvArrayOpenKK.addAll(aMD08)
        csvArrayOpenKK.addAll(aMD09)

        // カテゴリ別問題数

        maxCountMD01 = aMD01.size
        maxCountMD02 = aMD02.size
        maxCountMD03 = aMD03.size
        maxCountMD04 = aMD04.size
        maxCountMD05 = aMD05.size
        maxCountMD06 = aMD06.size
        maxCountMD07 = aMD07.size
        maxCountMD08 = aMD08.size
        maxCountMD09 = aMD09.size

        maxCountKK = csvArrayOpenKK.size

        // The total is stored under both maxCount00 and maxCountKK, the rating key name is stored
        // too, and all three are committed at once.
        editor.putInt(
            "maxCount00", maxCountKK
        )

        editor.putInt(
            "maxCountKK", maxCountKK
        )

        editor.putString(
            "addedRatingforKey", "addedRatingD"
        )
        editor.commit()

        maxCount00 = prefs.getInt(
            "maxCount000", 0
        )

        binding.category01Button.text = "遷移元素と錯イオン: $maxCountMD01"

        binding.category02Button.text = "色まとめ1: $maxCountMD02"

        binding.category03Button.text = "色まとめ2: $maxCountMD03"

        binding.category04Button.text = "鉄Fe: $maxCountMD04"

        binding.category05Button.text = "銅Cu: $maxCountMD05"

        binding.category06Button.text = "銀Ag: $maxCountMD06"

        binding.category07Button.text = "CrとMn: $maxCountMD07"

        binding.category08Button.text = "イオン分析1: $maxCountMD08"

        binding.category09Button.text = "イオン分析2: $maxCountMD09"

        // Fixed at 20, matching the 20 questions that toShindanTest and intentActivity use for
        // category KK.
        binding.shindanTest67Button.text = "診断テストD: 20"


    }

    //==============================================
    // 設定値を読み込み、色をセットする
    //==============================================
    private fun tapOptionConfirmButton() {
        // Reloads all display settings from prefs, so this method shows the latest committed
        // values each time it runs; callers that change a setting commit before calling it.
        totalCount = prefs.getInt(
            "totalCount", 0
        )

        tapCoverCount = prefs.getInt(
            "tapCoverCount", 0
        )

        testModeCount = prefs.getInt(
            "tapTestModeSegmentControl", 0
        )

        tapColorCount = prefs.getInt(
            "tapColorCount", 0
        )

        colorChangeSecondCount = prefs.getInt(
            "colorChangeSecondCount", 0
        )
        //---背景色
        val viewBackgroundColor = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        // Color.parseColor throws on a string it cannot parse, so vBCString must be a valid colour
        // string.
        binding.layout.setBackgroundColor( Color.parseColor(viewBackgroundColor.vBCString))
        //---指定ボタンの関数読み込み
        val fragmentButtonColor = FragmentButtonColor(tapColorCount, testModeCount)
        // FragmentButtonColor turns the theme and mode into drawable resource IDs for backgrounds
        // and colour ints for text.
        binding.seikaiPointTextView.setBackgroundResource(fragmentButtonColor.seikaiPointBack)
        binding.seikaiPointTextView.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category01Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category02Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category03Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category04Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category05Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category06Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category07Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category08Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category09Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.shindanTest67Layout.setBackgroundResource(fragmentButtonColor.shindanTestBack)
        binding.reviewListLayout.setBackgroundResource(fragmentButtonColor.reviewListBack)
        binding.myListLayout.setBackgroundResource(fragmentButtonColor.myListBack)
        binding.category01Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category02Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category03Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category04Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category05Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category06Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category07Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category08Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category09Button.setTextColor(fragmentButtonColor.buttonTintColor)

        binding.shindanTest67Button.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.reviewListButton.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.myListButton.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.benzeneMarkButton.setTextColor(fragmentButtonColor.openTextColor)
        binding.category01Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category02Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category03Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category04Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category05Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category06Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category07Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category08Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category09Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.shindanTest67Label.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.reviewListLabel.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.myListLabel.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category01Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category02Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category03Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category04Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category05Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category06Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category07Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category08Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.category09Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.shindanTest67Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.reviewListLabel2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.myListLabel2.setTextColor(fragmentButtonColor.buttonTintColor)

        val tintOnColor: Int
        val categoryTintColor: Int
        val categoryTintColorTest: Int
        val tintOffColor: Int

        // Chooses the segment tints by theme: theme 0 and unknown values use white text on the
        // selected button and the category tint on the others; theme 1 uses the button tint on the
        // others; themes 2 to 4 use the button tint on the selected button and white on the
        // others.
        when (tapColorCount) {
            0 -> {
                tintOnColor = Color.parseColor("#FFFFFF")
                categoryTintColor = fragmentButtonColor.categoryTint
                categoryTintColorTest = fragmentButtonColor.categoryTintTest
                tintOffColor = fragmentButtonColor.categoryTint
            }
            1 -> {
                tintOnColor = Color.parseColor("#FFFFFF")
                categoryTintColor = fragmentButtonColor.categoryTint
                categoryTintColorTest = fragmentButtonColor.categoryTintTest
                tintOffColor = fragmentButtonColor.buttonTintColor
            }
            2 -> {
                tintOnColor = fragmentButtonColor.buttonTintColor
                categoryTintColor = fragmentButtonColor.categoryTint
                categoryTintColorTest = fragmentButtonColor.categoryTintTest
                tintOffColor = Color.parseColor("#FFFFFF")
            }
            3 -> {
                tintOnColor = fragmentButtonColor.buttonTintColor
                categoryTintColor = fragmentButtonColor.categoryTint
                categoryTintColorTest = fragmentButtonColor.categoryTintTest
                tintOffColor = Color.parseColor("#FFFFFF")
            }
            4 -> {
                tintOnColor = fragmentButtonColor.buttonTintColor
                categoryTintColor = fragmentButtonColor.categoryTint
                categoryTintColorTest = fragmentButtonColor.categoryTintTest
                tintOffColor = Color.parseColor("#FFFFFF")
            }
            else -> {
                tintOnColor = Color.parseColor("#FFFFFF")
                categoryTintColor = fragmentButtonColor.categoryTint
                categoryTintColorTest = fragmentButtonColor.categoryTintTest
                tintOffColor = fragmentButtonColor.categoryTint
            }

        }
        //--テストモードのセグメントボタンの色----
        val segmentButtonArray = listOf(
            binding.segmentButton01,
            binding.segmentButton02,
            binding.segmentButton03,
            binding.segmentButton04
        )

        // Exactly one button is shown selected when testModeCount is 0 to 3; any other stored
        // value leaves all four unselected with transparent backgrounds.
        for (x in segmentButtonArray.indices) {
            val testModeCountValue: Boolean = testModeCount == x

            when (testModeCountValue) {
                true -> {
                    //選択中のボタン
                    val isFirstMode = testModeCount == 0
                    // Mode 0 uses the plain category tint as background and modes 1 to 3 use the
                    // test tint. Example: theme 2 and mode 1 give segmentButton02 the test tint
                    // with button-tint text, and white text on clear backgrounds for the other
                    // three.
                    when (isFirstMode) {
                        true -> segmentButtonArray[x].setBackgroundColor(categoryTintColor)
                        else -> if (!isFirstMode) segmentButtonArray[x].setBackgroundColor(categoryTintColorTest)
                    }
                    segmentButtonArray[x].setTextColor(tintOnColor)
                }
                false -> {
                    segmentButtonArray[x].setTextColor(tintOffColor)
                    segmentButtonArray[x].setBackgroundColor(Color.parseColor("#00000000"))
                }
            }
        }
        //--各種動作設定---------------------
        //---正解ポイント
        sPointLabel = "正解ポイントD"
        // The point label, history labels and list counts are refreshed as part of every repaint.
        seikaiPointAppear()
        //---問題解答履歴
        historyDate()
        //---リストボタンの問題数配列数
        setListButtonTitle()
    }


    //pref　のキーに対応するリストの要素を取得し、
    // ボタンの文字列を設定
    //==============================================
    private fun setListButtonTitle() {
        // Review list count: the first empty entry and the first --Jan entry are removed before
        // counting, so a stored list of a, b and --Jan shows 2.
        val reviewList = loadMutableList("reviewArray04")
        //------復習リスト
        val arrayCount = reviewList.size

        // The else branch covers an empty list, which loadMutableList returns when nothing is
        // stored.
        if (arrayCount > 0) {
            reviewList.remove("")
            reviewList.remove("--Jan")

            val count = reviewList.size
            val reviewTitle = "復習リストD: $count"
            binding.reviewListButton.text = reviewTitle
        } else binding.reviewListButton.text = "復習リストD: 0"

        //------マイリスト
        val myList = loadMutableList("myListArray04")
        val arrayCountMyList = myList.size

        if (arrayCountMyList > 0) {
            myList.remove("")
            myList.remove("--Jan")

            val countMyList = myList.size
            val myListTitle = "マイリストD: $countMyList"
            binding.myListButton.text = myListTitle
        } else binding.myListButton.text = "マイリストD: 0"

    }

    //==============================================
    // 正解ポイント計算、ラベルに表示
    //==============================================
    private fun seikaiPointAppear() {
        // Reads the total under the key held in addedRatingforKey, defaulting to 0.
        val addSeikaiPoint = prefs.getInt(
            addedRatingforKey, 0
        )

        // Example: label 正解ポイントD and 0 points give 正解ポイントD:0 with no symbol.
        var seikaiPoint = "$sPointLabel:$addSeikaiPoint"

        // ポイントに応じてメダル表示
        if (addSeikaiPoint in 1000..1999) {
            // The ranges do not overlap, so at most one branch adds symbols: none below 1000 or
            // above 900000, otherwise one to three symbols per band, with the symbol changing
            // every 6000 points up to 23999.
            seikaiPoint = "$seikaiPoint\uD83E\uDD49"
        }
        if (addSeikaiPoint in 2000..3999) {
            seikaiPoint = "$seikaiPoint\uD83E\uDD49\uD83E\uDD49"
        }
        if (addSeikaiPoint in 4000..5999) {
            seikaiPoint = "$seikaiPoint\uD83E\uDD49\uD83E\uDD49\uD83E\uDD49"
        }
        if (addSeikaiPoint in 6000..7999) {
            seikaiPoint = "$seikaiPoint\uD83E\uDD48"
        }
        if (addSeikaiPoint in 8000..9999) {
            seikaiPoint = "$seikaiPoint\uD83E\uDD48\uD83E\uDD48"
        }
        if (addSeikaiPoint in 10000..11999) {
            seikaiPoint =
                "$seikaiPoint\uD83E\uDD48\uD83E\uDD48\uD83E\uDD48"
        }
        if (addSeikaiPoint in 12000..13999) {
            seikaiPoint = "$seikaiPoint\uD83E\uDD47"
        }
        if (addSeikaiPoint in 14000..15999) {
            seikaiPoint = "$seikaiPoint\uD83E\uDD47\uD83E\uDD47"
        }
        if (addSeikaiPoint in 16000..17999) {
            seikaiPoint = "$seikaiPoint\uD83E\uDD47\uD83E\uDD47\uD83E\uDD47"
        }
        if (addSeikaiPoint in 18000..19999) {
            seikaiPoint = "$seikaiPoint\uD83C\uDFC6"//🏆
        }
        if (addSeikaiPoint in 20000..21999) {
            seikaiPoint = "$seikaiPoint\uD83C\uDFC6\uD83C\uDFC6"//🏆🏆
        }
        if (addSeikaiPoint in 22000..23999) {
            seikaiPoint =
                "$seikaiPoint\uD83C\uDFC6\uD83C\uDFC6\uD83C\uDFC6"//🏆🏆🏆
        }
        if (addSeikaiPoint in 24000..25999) {
            seikaiPoint = "$seikaiPoint\uD83C\uDF08"//🌈
        }
        // From 26000 the symbols are placed on both sides of the text; for example 26500 points
        // gives one symbol before and one after.
        if (addSeikaiPoint in 26000..27999) {
            seikaiPoint = "\uD83C\uDF08$seikaiPoint\uD83C\uDF08"//🌈🌈
        }
        if (addSeikaiPoint in 28000..29999) {
            seikaiPoint =
                "\uD83C\uDF08\uD83C\uDF08$seikaiPoint\uD83C\uDF08\uD83C\uDF08"//🌈🌈🌈🌈
        }
        if (addSeikaiPoint in 30000..900000) {
            seikaiPoint =
                "\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08$seikaiPoint\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08"//🌈🌈🌈🌈🌈🌈
        }
        binding.seikaiPointTextView.text = seikaiPoint
    }

    //==============================================
    // pref から String を取得する
    //==============================================
    private fun getPrefsString(identifier: String): String? {
        // Reads the string with an empty default, so a missing key yields an empty string.
        val identifierExist = prefs.getString(identifier, "") != null
        var getPrefsStringVal: String? = ""

        when (identifierExist) {
            true -> getPrefsStringVal = prefs.getString(identifier, "")
            false -> {}
        }

        return getPrefsStringVal
    }



    //==============================================
// リストボタンタップ時にpref String からリストを取得する
//==============================================
    private fun loadMutableList(identifier: String): MutableList<String> {

        // An empty or missing stored string gives an empty list; otherwise entries are split on
        // /@/ with any whitespace around it.
        val r1 = getPrefsString(identifier).toString()
        val r3 = mutableListOf<String>()

        return when (r1 != "") {

            true -> {
                // Example: a /@/ b/@/ splits into a, b and a trailing empty string.
                val r2 = Regex("""[\s]*/@/[\s]*""").split(r1)
                val r = r2.toMutableList()
                // remove drops only the first empty string, so in the example the result is a and
                // b.
                r.remove("")

                r

            }
            else -> r3
        }

    }

    //======================================================
    // testModeCount によって設定を変える
    // identifierの文字列を変えると、intent 後の動作を変えることができる
    //======================================================
    private fun intentSet() {

        // Mode to destination: 0 question screen, 1 shuffled test, 2 category list, 3 score
        // screen; any other value clears identifier, which leaves intentActivity's default
        // QuestionActivity without question extras.
        when (testModeCount) {
            0 -> {
                identifier = "ques01"
            }
            1 -> {
                identifier = "ques01shuffle"
            }
            2 -> {
                identifier = "toList01"
            }
            3 -> {
                identifier = "toScore"
            }
            else -> {
                identifier = ""
            }
        }

    }

    //==============================================
    // identifier に応じた画面へ遷移する
    //==============================================
    private fun intentActivity() {
        // Intent変数宣言
        var intent = Intent(context, QuestionActivity::class.java)
        //--------------------------------------------
        // identifier によって指定の動作を設定
        //--------------------------------------------
        editor.putInt(
            "listNumber", 4
        )

        //--------------------------------------------
        // testModeCount == 0
        // 問題画面を表示
        //--------------------------------------------
        if (identifier == "ques01") {
            // Mode 0 sends the stored total, the category code, the cover setting and an empty
            // categoryNumberRM.
            intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra(
                "total", totalCount
            )
            intent.putExtra(
                "categoryNumberQ", categoryNumber
            )
            intent.putExtra(
                "tapCoverCount", tapCoverCount
            )
            intent.putExtra("categoryNumberRM", "")
        }

        //--------------------------------------------
        // testModeCount == 1
        // テストモードを表示
        //--------------------------------------------
        if (identifier == "ques01shuffle") {
            intent = Intent(context, ShindanQuestionActivity::class.java)

            // Two-character codes get 20 questions and longer ones 15: KK from the diagnostic row
            // gives 20, MD03 gives 15.
            when (categoryNumber.length == 2) {
                true -> intent.putExtra("total", 20)
                else -> intent.putExtra("total", 15)
            }

            intent.putExtra("categoryNumberQ", categoryNumber)
        }

        //--------------------------------------------
        // testModeCount == 2
        // 出題リストを表示
        //--------------------------------------------
        if (identifier == "toList01") {
            intent = Intent(context, CategoryListActivity::class.java)
            intent.putExtra(
                "categoryNumberQ", categoryNumber
            )
        }

        //--------------------------------------------
        // testModeCount == 3
        // スコア画面を表示
        //--------------------------------------------
        if (identifier == "toScore") {
            intent = Intent(context, ScoreActivity::class.java)
            intent.putExtra(
                "categoryNumberQ", categoryNumber
            )
        }

        // Both list screens receive categoryNumberQ KK whatever category was last chosen, plus REV
        // or MYL as categoryNumberRM.
        if (identifier == "toReviewList") {
            intent = Intent(context, ReviewListActivity::class.java)
            intent.putExtra(
                "categoryNumberRM", "REV"
            )
            intent.putExtra("categoryNumberQ", "KK")
        }

        if (identifier == "toMyList") {
            intent = Intent(context, MyListActivity::class.java)
            intent.putExtra(
                "categoryNumberRM", "MYL"
            )
            intent.putExtra("categoryNumberQ", "KK")
        }

        // Settings and search get only the listNumber extra added below.
        if (identifier == "toSettei") {
            intent = Intent(context, SettingsActivity::class.java)
        }

        if (identifier == "toSearch") {
            intent = Intent(context, SearchableActivity::class.java)
        }

        // Every destination gets listNumber 4, which is also stored in prefs above.
        intent.putExtra(
            "listNumber", 4
        )
        // Flushes all pending puts on the shared editor, including row numbers and listNumber,
        // before the screen changes.
        editor.commit()

        // Starts the activity 100 ms later through a fresh Handler, which the
        // removeCallbacksAndMessages call in onPause does not clear; the isAdded check skips the
        // start if the fragment has been detached meanwhile.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    if (isAdded) startActivity(intent)
                },
                100
            )

    }

    //==============================================
    // サウンドのオンオフ設定を読み込む
    //==============================================
    private fun soundOnOff() {

        // Same mapping as in setSoundPool, re-read so volume00 follows the latest committed
        // setting.
        this.isSoundOn = prefs.getBoolean(
            "isSoundOn", false
        )
        volume00 = when (this.isSoundOn) {
            true -> 1.0f
            else -> 0.0f
        }

    }

    //==============================================
//--モード変更時音を変える----------
    // 4つのインスタンスを順番に鳴らす
    //==============================================
    private fun audio16Settei12() {

        // Rotates through the four sample IDs: a play count of 5 gives 5 % 4 = 1, so the second
        // copy plays, and the counter is then incremented.
        val audioPlayInt: Int = audio16setteiCount % 4

        when (audioPlayInt) {

            0 -> {
                soundPlay(
                    soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f
                )
            }
            1 -> {
                soundPlay(
                    soundPool, audioPlayerInstance16settei2, volume00, volume00, 0, 0, 1f
                )
            }
            2 -> {
                soundPlay(
                    soundPool, audioPlayerInstance16settei3, volume00, volume00, 0, 0, 1f
                )
            }
            else ->
                soundPlay(
                    soundPool, audioPlayerInstance16settei4, volume00, volume00, 0, 0, 1f
                )
        }
        audio16setteiCount++

        println("audio16setteiCount volume00 $volume00")

    }

    //==============================================
    // テストモードセグメントコントロールを変えたときの動作
    //==============================================
    private fun tapTestModeSegmentControl() {
        // Commit before repainting, because tapOptionConfirmButton reloads testModeCount from
        // prefs; without the commit the previous mode would be repainted.
        editor.putInt(
            "tapTestModeSegmentControl", testModeCount
        )
        editor.commit()
        tapOptionConfirmButton()

        // Each mode change plays the next of the four settings sound copies.
        audio16Settei12()

    }

    //==============================================
    //その他アクションで起きる stopAll
    //==============================================
    private fun stopAllButton() {
        // Disables every tappable view on the screen; only startAllButton, called from onResume,
        // enables them again.
        binding.soundButtonImage.isEnabled = false
        binding.category01Button.isEnabled = false
        binding.category01Label.isEnabled = false
        binding.category01Label2.isEnabled = false
        binding.category02Button.isEnabled = false
        binding.category02Label.isEnabled = false
        binding.category02Label2.isEnabled = false
        binding.category03Button.isEnabled = false
        binding.category03Label.isEnabled = false
        binding.category03Label2.isEnabled = false
        binding.category04Button.isEnabled = false
        binding.category04Label.isEnabled = false
        binding.category04Label2.isEnabled = false
        binding.category05Button.isEnabled = false
        binding.category05Label.isEnabled = false
        binding.category05Label2.isEnabled = false
        binding.category06Button.isEnabled = false
        binding.category06Label.isEnabled = false
        binding.category06Label2.isEnabled = false
        binding.category07Button.isEnabled = false
        binding.category07Label.isEnabled = false
        binding.category07Label2.isEnabled = false
        binding.category08Button.isEnabled = false
        binding.category08Label.isEnabled = false
        binding.category08Label2.isEnabled = false
        binding.category09Button.isEnabled = false
        binding.category09Label.isEnabled = false
        binding.category09Label2.isEnabled = false
        binding.shindanTest67Button.isEnabled = false
        binding.shindanTest67Label.isEnabled = false
        binding.shindanTest67Label2.isEnabled = false
        binding.reviewListButton.isEnabled = false
        binding.reviewListLabel.isEnabled = false
        binding.reviewListLabel2.isEnabled = false
        binding.myListButton.isEnabled = false
        binding.myListLabel.isEnabled = false
        binding.myListLabel2.isEnabled = false
        binding.benzeneMarkButton.isEnabled = false

    }

    //==============================================
    //その他アクションからもどった時の　startAll
    //==============================================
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

    //==============================================
    // subLabel アニメーションさせる。------------
    //==============================================
    private fun subLabelAnimation() {
        // Loads the alpha animation resource on each call; only the highlighted row runs it.
        val myAnim: Animation =
            AnimationUtils.loadAnimation(
                context, R.anim.anim_menu_button_alpha
            )

        // All twelve Label2 views start hidden.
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

        // The stored value picks the row: 1 to 9 for categories, 77 review list, 66 my list, 99
        // diagnostic test; 0 or any other value leaves every Label2 hidden and nothing animated.
        when (
            prefs.getInt(
                categoryKeyString, 0
            )
        ) {

            1 -> {
                binding.category01Layout.startAnimation(myAnim)
                binding.category01Label2.alpha = 1f
            }
            2 -> {
                binding.category02Layout.startAnimation(myAnim)
                binding.category02Label2.alpha = 1f
            }
            3 -> {
                binding.category03Layout.startAnimation(myAnim)
                binding.category03Label2.alpha = 1f
            }
            4 -> {
                binding.category04Layout.startAnimation(myAnim)
                binding.category04Label2.alpha = 1f
            }
            5 -> {
                binding.category05Layout.startAnimation(myAnim)
                binding.category05Label2.alpha = 1f
            }
            6 -> {
                binding.category06Layout.startAnimation(myAnim)
                binding.category06Label2.alpha = 1f
            }
            7 -> {
                binding.category07Layout.startAnimation(myAnim)
                binding.category07Label2.alpha = 1f
            }
            8 -> {
                binding.category08Layout.startAnimation(myAnim)
                binding.category08Label2.alpha = 1f
            }
            9 -> {
                binding.category09Layout.startAnimation(myAnim)
                binding.category09Label2.alpha = 1f
            }
            77 -> {
                binding.reviewListLayout.startAnimation(myAnim)
                binding.reviewListLabel2.alpha = 1f
            }
            66 -> {
                binding.myListLayout.startAnimation(myAnim)
                binding.myListLabel2.alpha = 1f
            }
            99 -> {
                binding.shindanTest67Layout.startAnimation(myAnim)
                binding.shindanTest67Label2.alpha = 1f
            }

        }

    }

    //==============================================
    // fromPageCount から遷移先の identifier を決める
    //==============================================
    private fun identifierString(int: Int): String {
        // Maps the stored fromPageCount: 2 review list, 3 my list, 4 shuffled test, anything else
        // the question screen.
        return when (int) {
            2 -> "toReviewList"
            3 -> "toMyList"
            4 -> "ques01shuffle"
            else -> "ques01"
        }


    }

    //==============================================
    // インナークラス タイマー設定
    //==============================================
    inner class CountDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Each tick, about every 10 seconds, refreshes the elapsed-time labels.
         */
        override fun onTick(millisUntilFinished: Long) {
            historyDate()
        }

        /**
         * Restarts the same timer at the end of each minute, giving an endless cycle until
         * openTimerStop cancels it.
         */
        override fun onFinish() {
            openTimerStart()
        }

    }

}
