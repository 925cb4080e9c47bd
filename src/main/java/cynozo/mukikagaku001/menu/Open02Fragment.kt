/*
 * Runs a menu screen with seven question categories, a 20-question diagnostic test, a review list,
 * a personal list, search and settings, and starts the matching activity for each tap. Each
 * launching tap follows one path. First stopAllButton disables every tappable view. Then a handler
 * sets identifier, and for tests also categoryNumber and a stored highlight code. Finally
 * intentActivity turns identifier into an Intent and starts it 100 ms later. State is shared
 * through one SharedPreferences editor opened in onCreate, and its puts become visible only after
 * a commit in tapButton, tapTestModeSegmentControl, arrayPrepare, intentActivity or onPause.
 * onResume repaints from stored settings, rebuilds the sound pool and starts a looping timer that
 * refreshes elapsed-time labels; onPause releases the pool and stops that timer.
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
import cynozo.mukikagaku001.databinding.FragmentOpen02Binding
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

class Open02Fragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to the
     * view hierarchy between those two calls.
     */
    private var _binding: FragmentOpen02Binding? = null
    /**
     * Non-null accessor: any read while _binding is null throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Both are assigned in onCreate, so they can't be used before it. Every method here writes
     * through the same editor, so puts from different methods pile up until the next commit writes
     * them all.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        editor = prefs.edit()
    }


    /**
     * Position in gRD.getOpenMessageArray(). setteiLabelText advances it before reading and wraps
     * it to 0 once it passes the last index.
     */
    var index = 0
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        _binding = FragmentOpen02Binding.inflate(inflater, container, false)
        val view = binding.root
        // Colours, labels and list titles are painted here, before onViewCreated. This only needs
        // prefs, which onCreate has already set.
        tapOptionConfirmButton()

        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Preference key that seikaiPointAppear reads the point total from.
     */
    private var addedRatingforKey = "addedRatingB"
    /**
     * Per-category question counts, filled by arrayPrepare from the sizes of the matching
     * QuesList01 lists.
     */
    private var maxCountMB07 = 0
    private var maxCountMB08 = 0
    private var maxCountMB09 = 0
    private var maxCountMB10 = 0
    private var maxCountMB11 = 0
    private var maxCountMB12 = 0
    private var maxCountMB13 = 0
    /**
     * Sum of the seven category counts. It is shown in the menu text and stored under both
     * maxCount00 and maxCountII.
     */
    private var maxCountII = 0

    /**
     * Only ever grows. audio16Settei12 takes it modulo 4 to pick one of four sample ids.
     */
    var audio16setteiCount = 0

    private var maxCount00 = 0

    /**
     * Sent as the total extra on the ques01 route. It is reloaded from prefs by
     * tapOptionConfirmButton, but toShindanTest overwrites it with 20.
     */
    private var totalCount = -1
    private var tapColorCount = 0
    private var colorChangeSecondCount = 0
    private var tapCoverCount = 0

    /**
     * Prefix for the points text, set by tapOptionConfirmButton before seikaiPointAppear runs.
     */
    private var sPointLabel = ""
    /**
     * Category code sent as categoryNumberQ: MB07 to MB13 for categories, II for the diagnostic
     * test.
     */
    private var categoryNumber = ""
    /**
     * Route key that intentActivity matches. Every launch path sets it just before calling
     * intentActivity.
     */
    private var identifier = ""
    /**
     * Selected segment, 0 to 3, persisted as tapTestModeSegmentControl. intentSet maps 0 to
     * ques01, 1 to ques01shuffle, 2 to toList01 and 3 to toScore.
     */
    private var testModeCount = 0

    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    private var isSoundOn = false
    /**
     * Sample ids from soundPool.load. They only refer to samples in the pool that returned them,
     * so setSoundPool reassigns every one whenever it builds a new pool.
     */
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance70choice = 0
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance63miss = 0
    /**
     * Volume for both channels: 1.0 when the isSoundOn preference is true, otherwise 0.0, in which
     * case sounds still play but are silent.
     */
    private var volume00 = 1.0f

    private var csvArrayOpen = mutableListOf<MutableList<String>>()
    /**
     * All rows of the seven category lists in order MB07 to MB13. Its size becomes maxCountII.
     */
    private var csvArrayOpenII = mutableListOf<List<String>>()

    /**
     * Preference key, read from a string resource, that stores the last-tapped entry: 1 to 7 for
     * categories, 66 for my list, 77 for the review list and 99 for the diagnostic test.
     */
    private var categoryKeyString = ""

    /**
     * These two must stay declared above countDown. Properties initialise in order, and the timer
     * copies their values once, at construction: 60 s in total with a 10 s tick.
     */
    private var countNumber: Long = 60000
    private var interval: Long = 10000
    private val countDown = CountDown(countNumber, interval)
    private val gRD=GetRemainDate()
    /**
     * Used only for the delayed restore of the menu text, so removeCallbacksAndMessages(null) on
     * it clears just those posts.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the counts and button titles first, because onResume later stores maxCountII.
        arrayPrepare()

        // Hides every secondary label and animates the entry whose highlight code is stored.
        subLabelAnimation()
        // Launch counter. The put stays pending until a later commit, such as the ones in onPause
        // or intentActivity.
        var appSetUpCount = prefs.getInt("appSetUpCount", 0) + 1
        editor.putInt("appSetUpCount", appSetUpCount)
        totalCount = prefs.getInt("totalCount", 0)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)
        // The pool is also rebuilt in onResume; setSoundPool releases any earlier pool before
        // building a new one.
        setSoundPool()
        tapOptionConfirmButton()
        // Tapping the menu text refreshes the elapsed times and shows the next message.
        binding.menuTextView.setOnClickListener{
            historyDate()
            setteiLabelText()
        }

        // Each segment sets the mode in memory. tapTestModeSegmentControl then commits it,
        // repaints and plays a sound.
        binding.segmentButton01.setOnClickListener {
            testModeCount = 0
            tapTestModeSegmentControl()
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

        categoryKeyString = getString(R.string.category_key_open02)
        // A category's button, secondary label and label all share one action. The number is the
        // highlight code, so tapping MB10 stores 4 and category04Layout is animated the next time
        // subLabelAnimation runs.
        binding.category01Button.setOnClickListener { tapButton("MB07",1) }
        binding.category01Label2.setOnClickListener { tapButton("MB07",1) }
        binding.category01Label.setOnClickListener { tapButton("MB07",1) }
        binding.category02Button.setOnClickListener { tapButton("MB08", 2) }
        binding.category02Label2.setOnClickListener { tapButton("MB08", 2) }
        binding.category02Label.setOnClickListener { tapButton("MB08", 2) }
        binding.category03Button.setOnClickListener { tapButton("MB09", 3) }
        binding.category03Label2.setOnClickListener { tapButton("MB09", 3) }
        binding.category03Label.setOnClickListener { tapButton("MB09", 3) }
        binding.category04Button.setOnClickListener { tapButton("MB10", 4) }
        binding.category04Label2.setOnClickListener { tapButton("MB10", 4) }
        binding.category04Label.setOnClickListener { tapButton("MB10", 4) }
        binding.category05Button.setOnClickListener { tapButton("MB11",5) }
        binding.category05Label2.setOnClickListener { tapButton("MB11",5) }
        binding.category05Label.setOnClickListener { tapButton("MB11",5) }
        binding.category06Button.setOnClickListener { tapButton("MB12",6) }
        binding.category06Label2.setOnClickListener { tapButton("MB12",6) }
        binding.category06Label.setOnClickListener { tapButton("MB12",6) }
        binding.category07Button.setOnClickListener { tapButton("MB13",7) }
        binding.category07Label2.setOnClickListener { tapButton("MB13",7) }
        binding.category07Label.setOnClickListener { tapButton("MB13",7) }

        // The diagnostic test entry also has three views that share one action.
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

        // 77 and 66 are the highlight codes that subLabelAnimation maps back to the review list
        // and my list layouts.
        binding.reviewListButton.setOnClickListener { tapListButton("toReviewList",77) }
        binding.reviewListLabel2.setOnClickListener { tapListButton("toReviewList",77) }
        binding.reviewListLabel.setOnClickListener { tapListButton("toReviewList",77) }

        binding.myListButton.setOnClickListener { tapListButton("toMyList",66)}
        binding.myListLabel2.setOnClickListener { tapListButton("toMyList",66)}
        binding.myListLabel.setOnClickListener { tapListButton("toMyList",66)}


        // Search stores no highlight code, so the previously highlighted entry stays highlighted.
        binding.benzeneMarkButton.setOnClickListener {
            soundPlay(soundPool,audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f)
            stopAllButton()
            identifier = "toSearch"
            intentActivity()}

        binding.soundButtonImage.setOnClickListener {
            stopAllButton()
            toSetteiPage()
        }
    }

    /**
     * Stores the category's highlight code and commits it immediately, then lets intentSet choose
     * the route from testModeCount before launching. For example, in mode 1 tapping MB07 leads to
     * ShindanQuestionActivity with a total of 15.
     */
    private fun tapButton(category: String, categoryCount:Int) {
        stopAllButton()
        categoryNumber = category
        editor.putInt(categoryKeyString,categoryCount)
        editor.commit()
        intentSet()

        soundPlay(soundPool,audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f)
        intentActivity() }

    private fun toShindanTest(){

        // Stored without its own commit; the commit inside intentActivity writes it.
        editor.putInt(categoryKeyString,99)

        totalCount = 20
        categoryNumber = "II"
        // Mode 3 opens the score screen. Modes 0, 1 and 2 all open the shuffled test, which gets a
        // total of 20 because II is two characters long.
        identifier = if (testModeCount == 3) {
            "toScore"
        } else {
            "ques01shuffle"

        }
        soundPlay(soundPool,audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f)
        intentActivity()
    }

    /**
     * Review and my list ignore the test mode. intentActivity sends them categoryNumberQ II plus
     * REV or MYL.
     */
    private fun tapListButton(listIdentifier:String,count: Int){
        stopAllButton()
        identifier = listIdentifier
        editor.putInt(categoryKeyString,count)

        soundPlay(soundPool,audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f)
        intentActivity()
    }

    /**
     * Stores listNumberB 1, plays the next setting sound and opens settings. The put is committed
     * inside intentActivity.
     */
    private fun toSetteiPage(){
        editor.putInt("listNumberB", 1)
        audio16Settei12()
        identifier = "toSettei"
        intentActivity()
    }

    private fun setSoundPool() {
        // Releases the previous pool so its samples and streams aren't left allocated when a new
        // pool takes over the field.
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        val audioPoolBuilder: SoundPool.Builder = SoundPool.Builder()
        soundPool = audioPoolBuilder
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(256)
                .build()

        // load is asynchronous and the listener only logs completion, so a play issued right after
        // a rebuild can come before its sample is ready.
        audioPlayerInstance25seikai =
                soundPool.load(context, R.raw.button25seikai, 1)
        audioPlayerInstance63miss =
                soundPool.load(context, R.raw.button63miss, 1)
        audioPlayerInstance28tochuEnd =
                soundPool.load(context, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd =
                soundPool.load(context, R.raw.button42testend, 1)
        audioPlayerInstance16settei =
                soundPool.load(context, R.raw.button16settei, 1)
        // The same resource is loaded under four sample ids, and audio16Settei12 rotates through
        // them.
        audioPlayerInstance16settei2 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(context, R.raw.button16settei, 1)

        audioPlayerInstance70choice = soundPool.load(
                context, R.raw.button70choice, 1)
        soundPool.setOnLoadCompleteListener(
                SoundPool.OnLoadCompleteListener { soundPool, sampleId, status ->
                    println("soundPood の読み込み完了　$sampleId status=$status")

                })

        // Read again on every rebuild, so a switch changed on the settings screen takes effect on
        // return.
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {
            1.0f
        } else {
            0.0f
        }
    }

    /**
     * Runs after every return from a launched activity. Settings, colours and list sizes may have
     * changed meanwhile, so each is reloaded before the buttons are re-enabled.
     */
    override fun onResume() {
        super.onResume()
        subLabelAnimation()
        // onPause released the pool, so a new one must be built before any sound can play.
        setSoundPool()
        tapOptionConfirmButton()
        soundOnOff()
        // Stages the total again because another screen may have overwritten these keys. The puts
        // are saved by the next commit.
        editor.putInt("maxCount00", maxCountII)

        editor.putString("addedRatingforKey", "addedRatingB")

        // One-shot redirect. Another screen can leave a code here: 2 goes to the review list, 3 to
        // my list, 4 to the shuffled test, and any other value except -1 goes to ques01.
        var fromPageCount = prefs.getInt("fromPageCount",-1)
        if(fromPageCount!=-1){
            identifier=identifierString(fromPageCount)
            // The reset is written by the commit inside intentActivity, so the redirect fires once
            // and not on every later resume.
            editor.putInt("fromPageCount",-1)
            intentActivity()
        }
        historyDate()
        startAllButton()
        println("onResume Done")
        setteiLabelText()
        // Restarted on each resume because onPause cancels it.
        openTimerStart()

    }
    private fun openTimerStart(){
        countDown.start()
    }
    private fun openTimerStop(){
        countDown.cancel()
    }

    /**
     * Each 10 s tick refreshes the elapsed-time labels. When the 60 s run ends, onFinish starts
     * the timer again, so it loops until openTimerStop cancels it.
     */
    inner class CountDown(millisInFuture: Long, countDownInterval: Long) :

            CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            historyDate()
        }

        override fun onFinish() {
            openTimerStart()
        }
    }
    /**
     * Shows the next message from gRD and swaps back to the question-count text after 2100 ms.
     * With three messages and index 2, index becomes 3, wraps to 0, and messages[0] is shown.
     */
    private fun setteiLabelText(){
        // Drops a restore still pending from an earlier tap, so quick repeated taps don't revert
        // the text early.
        handler.removeCallbacksAndMessages(null)
        val openMessageArray = gRD.getOpenMessageArray()
        index++
        if(index>openMessageArray.size-1){index=0}
        binding.menuTextView.setText(openMessageArray[index])
        // For example, maxCountII 140 gives "◁ 非金属2: 140問 ▷".
        val menuTextString = "◁ 非金属2: $maxCountII" + "問 ▷"
        handler.postDelayed({
            binding.menuTextView.setText(menuTextString)
            binding.menuTextView.setClickable(true)

        },2100)

    }

    /**
     * Commits every pending put, stops the sound pool, the text restore and the timer. onResume
     * rebuilds or restarts each of them.
     */
    override fun onPause() {
        super.onPause()
        soundPool.release()
        tapOptionConfirmButton()
        soundOnOff()
        handler.removeCallbacksAndMessages(null)

        editor.commit()
        openTimerStop()
    }

    /**
     * Reads a stored epoch-millisecond timestamp and formats the time since then as days, hours,
     * minutes and seconds. A key that was never stored returns the 990 default, which gets the
     * fixed 未学習 text instead.
     */
    private fun intervalHoursToString(key:String):String {
        val historyKey = prefs.getLong(key, 990L)
        println("historyKey $key : $historyKey")
        val currentDate = Date()
        val intervalMillis = currentDate.time-historyKey
        println("intervalHours : $intervalMillis $key")
        // Example: an interval of 125000 ms gives 125 s and 2 min, so hours and days are 0, and
        // secStr below is (125 - 2*60) % 100 = 5, producing 前回から0日0時間2分5秒.
        val secondNumber : Int = (intervalMillis/1000).toInt()
        val min: Int = secondNumber/60
        val minStr = "${min%60}"
        val hours: Int =  min/60
        val hoursStr = "${hours%24}"
        val days: Int = hours/24
        val daysStr = "${days}"
        val secStr = "${(secondNumber-(minStr.toInt()*60))%100}"
        return if(historyKey==990L){"未学習" }else{"前回から"+ daysStr + "日" + hoursStr + "時間" + minStr + "分" + secStr + "秒"}
    }
    /**
     * Called from tapOptionConfirmButton, the menu text tap and every timer tick, so the labels
     * move forward while the screen is open.
     */
    private fun historyDate(){
        binding.category01Label.setText(intervalHoursToString("historyMB07"))
        binding.category02Label.setText(intervalHoursToString("historyMB08"))
        binding.category03Label.setText(intervalHoursToString("historyMB09"))
        binding.category04Label.setText(intervalHoursToString("historyMB10"))
        binding.category05Label.setText(intervalHoursToString("historyMB11"))
        binding.category06Label.setText(intervalHoursToString("historyMB12"))
        binding.category07Label.setText(intervalHoursToString("historyMB13"))
        binding.shindanTest67Label.setText(intervalHoursToString("historyII"))
    }

    /**
     * Sums the seven QuesList01 category lists into csvArrayOpenII and records each size. The
     * totals are stored and committed right away, and the counts are written into the button
     * titles.
     */
    private fun arrayPrepare() {
        val quesList = QuesList01()
        csvArrayOpen = mutableListOf<MutableList<String>>()
        csvArrayOpenII = mutableListOf<List<String>>()
        val csvArrayCategory07 = quesList.MB07
        val csvArrayCategory08 = quesList.MB08
        val csvArrayCategory09 = quesList.MB09
        val csvArrayCategory10 = quesList.MB10
        val csvArrayCategory11 = quesList.MB11
        val csvArrayCategory12 = quesList.MB12
        val csvArrayCategory13 = quesList.MB13

        csvArrayOpenII.addAll(csvArrayCategory07)
        csvArrayOpenII.addAll(csvArrayCategory08)
        csvArrayOpenII.addAll(csvArrayCategory09)
        csvArrayOpenII.addAll(csvArrayCategory10)
        csvArrayOpenII.addAll(csvArrayCategory11)
        csvArrayOpenII.addAll(csvArrayCategory12)
        csvArrayOpenII.addAll(csvArrayCategory13)
        maxCountMB07 =csvArrayCategory07.size
        maxCountMB08 =csvArrayCategory08.size
        maxCountMB09 =csvArrayCategory09.size
        maxCountMB10 =csvArrayCategory10.size
        maxCountMB11 =csvArrayCategory11.size
        maxCountMB12 =csvArrayCategory12.size
        maxCountMB13 =csvArrayCategory13.size
        // The total is the sum of all seven category sizes because every category list is appended
        // above.
        maxCountII = csvArrayOpenII.size
        editor.putInt("maxCount00",maxCountII)
        editor.putInt("maxCountII",maxCountII)
        editor.putString("addedRatingforKey","addedRatingB")
        editor.commit()
        maxCount00=prefs.getInt("maxCount000",0)
        // Each title is the category name followed by its count; for example, 30 rows in MB07 give
        // "硫黄とその化合物: 30".
        val categoryStringLabel07: String = "硫黄とその化合物" + ": " + maxCountMB07
        val categoryStringLabel08: String = "希硫酸と濃硫酸" + ": " + maxCountMB08
        val categoryStringLabel09: String = "窒素とその化合物1" + ": " + maxCountMB09
        val categoryStringLabel10: String = "窒素とその化合物2" + ": " + maxCountMB10
        val categoryStringLabel11: String = "リンとその化合物" + ": " + maxCountMB11
        val categoryStringLabel12: String = "炭素とその化合物" + ": " + maxCountMB12
        val categoryStringLabel13: String = "ケイ素とその化合物" + ": " + maxCountMB13

        binding.category01Button.setText(categoryStringLabel07)
        binding.category02Button.setText(categoryStringLabel08)
        binding.category03Button.setText(categoryStringLabel09)
        binding.category04Button.setText(categoryStringLabel10)
        binding.category05Button.setText(categoryStringLabel11)
        binding.category06Button.setText(categoryStringLabel12)
        binding.category07Button.setText(categoryStringLabel13)

        // Fixed at 20, matching the total that intentActivity sends for the two-character code II.
        binding.shindanTest67Button.text = "診断テストB: 20"

    }


    /**
     * Reloads every display setting from prefs and repaints the screen. The background comes from
     * ViewBackgroundColor, and the button backgrounds and text colours come from
     * FragmentButtonColor, keyed by colour theme and test mode. It also refreshes the points text,
     * elapsed times and list counts, which makes it the single repaint entry point.
     */
    private fun tapOptionConfirmButton() {
        totalCount = prefs.getInt("totalCount", 0)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)
        tapColorCount = prefs.getInt("tapColorCount", 0)
        colorChangeSecondCount = prefs.getInt("colorChangeSecondCount", 0)
        val viewBackgroundColor = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        // vBCString is parsed as a colour string, so it has to be in a format Color.parseColor
        // accepts, or parseColor throws IllegalArgumentException.
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))
        val fragmentButtonColor = FragmentButtonColor(tapColorCount, testModeCount)

        binding.seikaiPointTextView.setBackgroundResource(fragmentButtonColor.seikaiPointBack)
        binding.seikaiPointTextView.setTextColor(fragmentButtonColor.buttonTintColor)

        binding.category01Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category02Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category03Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category04Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category05Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category06Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
        binding.category07Layout.setBackgroundResource(fragmentButtonColor.categoryBack)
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

        binding.shindanTest67Label2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.reviewListLabel2.setTextColor(fragmentButtonColor.buttonTintColor)
        binding.myListLabel2.setTextColor(fragmentButtonColor.buttonTintColor)
        val categoryColorActiveCheckedTxt: Int
        val categoryColorActiveNotCheckedTxt :Int
        val categoryColorCheckedButton :Int
        val categoryColorNotCheckedButton :Int
        // Only the segment text colours depend on the theme. Themes 0, 1 and any other value use
        // white text on the selected segment; themes 2, 3 and 4 swap that, using white for the
        // unselected segments.
        when (tapColorCount) {
            0 -> {
                categoryColorActiveCheckedTxt = Color.parseColor("#FFFFFF")
                categoryColorActiveNotCheckedTxt = fragmentButtonColor.categoryTint
                categoryColorCheckedButton = fragmentButtonColor.categoryTint
                categoryColorNotCheckedButton = fragmentButtonColor.categoryTintTest
            }
            1 -> {
                categoryColorActiveCheckedTxt = Color.parseColor("#FFFFFF")
                categoryColorActiveNotCheckedTxt = fragmentButtonColor.buttonTintColor
                categoryColorCheckedButton = fragmentButtonColor.categoryTint
                categoryColorNotCheckedButton = fragmentButtonColor.categoryTintTest
            }
            2 -> {
                categoryColorActiveCheckedTxt = fragmentButtonColor.buttonTintColor
                categoryColorActiveNotCheckedTxt = Color.parseColor("#FFFFFF")
                categoryColorCheckedButton = fragmentButtonColor.categoryTint
                categoryColorNotCheckedButton = fragmentButtonColor.categoryTintTest
            }
            3 -> {
                categoryColorActiveCheckedTxt = fragmentButtonColor.buttonTintColor
                categoryColorActiveNotCheckedTxt = Color.parseColor("#FFFFFF")
                categoryColorCheckedButton = fragmentButtonColor.categoryTint
                categoryColorNotCheckedButton = fragmentButtonColor.categoryTintTest
            }
            4 -> {
                categoryColorActiveCheckedTxt = fragmentButtonColor.buttonTintColor
                categoryColorActiveNotCheckedTxt = Color.parseColor("#FFFFFF")
                categoryColorCheckedButton = fragmentButtonColor.categoryTint
                categoryColorNotCheckedButton = fragmentButtonColor.categoryTintTest
            }
            else -> {
                categoryColorActiveCheckedTxt = Color.parseColor("#FFFFFF")
                categoryColorActiveNotCheckedTxt = fragmentButtonColor.categoryTint
                categoryColorCheckedButton = fragmentButtonColor.categoryTint
                categoryColorNotCheckedButton = fragmentButtonColor.categoryTintTest
            }
        }
        // The selected segment gets a filled background, categoryTint in mode 0 and
        // categoryTintTest in modes 1 to 3. The others turn transparent.
        val buttonSegmentOptionList = listOf(binding.segmentButton01,binding.segmentButton02,binding.segmentButton03,binding.segmentButton04)
        for(i in buttonSegmentOptionList.indices){
            if(testModeCount==i){
                if(testModeCount==0){ buttonSegmentOptionList[i].setBackgroundColor(categoryColorCheckedButton)} else{
                    buttonSegmentOptionList[i].setBackgroundColor(categoryColorNotCheckedButton)
                }
                buttonSegmentOptionList[i].setTextColor(categoryColorActiveCheckedTxt)
            }else{ buttonSegmentOptionList[i].setTextColor(categoryColorActiveNotCheckedTxt)
                buttonSegmentOptionList[i].setBackgroundColor(Color.parseColor("#00000000"))
            }
        }



        // The label must be set before seikaiPointAppear builds the text.
        sPointLabel = "正解ポイントB"
        seikaiPointAppear()
        historyDate()
        setListButtonTitle()


    }
    /**
     * Shows how many entries each stored list has. An empty string and the marker entry --Jan are
     * not counted.
     */
    private fun setListButtonTitle(){
        val reviewList = loadMutableList("reviewArray02")
        if(reviewList.size>0){
            // MutableList.remove drops only the first match, so one empty entry and one marker
            // entry are removed.
            reviewList.remove("")
            reviewList.remove("--Jan")
            val reviewListCount = "復習リストB: ${reviewList.size}"
            binding.reviewListButton.setText(reviewListCount)
        }else{ binding.reviewListButton.text = "復習リストB: 0"}

        val myList = loadMutableList("myListArray02")
        if(myList.size>0){
            myList.remove("")
            myList.remove("--Jan")
            binding.myListButton.text = "マイリストB: ${myList.size}"
        }else{ binding.myListButton.text = "マイリストB: 0" }
    }

    /**
     * Appends a decoration that depends on the stored point total. The 1000 to 1999 band is 1000
     * points wide; from there, each 2000-point band adds one to three of a symbol, switching to a
     * different symbol every three bands. From 26000 the symbol is placed on both sides. Totals
     * below 1000 or above 900000 get no decoration.
     */
    private fun seikaiPointAppear() {
        var addedRatingCount = prefs.getInt(addedRatingforKey, 0)

        var addedRating = "$sPointLabel:$addedRatingCount"

        // For example, 5000 falls in the 4000 to 5999 band and gets three of the first symbol, and
        // 27000 gets one symbol on each side.
        if (1000 <= addedRatingCount && addedRatingCount < 2000) {
            addedRating = addedRating + "\uD83E\uDD49"
        } else if (2000 <= addedRatingCount && addedRatingCount < 4000) {
            addedRating = addedRating + "\uD83E\uDD49\uD83E\uDD49"
        } else if (4000 <= addedRatingCount && addedRatingCount < 6000) {
            addedRating = addedRating + "\uD83E\uDD49\uD83E\uDD49\uD83E\uDD49"
        } else if (6000 <= addedRatingCount && addedRatingCount < 8000) {
            addedRating = addedRating + "\uD83E\uDD48"
        } else if (8000 <= addedRatingCount && addedRatingCount < 10000) {
            addedRating = addedRating + "\uD83E\uDD48\uD83E\uDD48"
        } else if (10000 <= addedRatingCount && addedRatingCount < 12000) {
            addedRating = addedRating + "\uD83E\uDD48\uD83E\uDD48\uD83E\uDD48"
        } else if (12000 <= addedRatingCount && addedRatingCount < 14000) {
            addedRating = addedRating + "\uD83E\uDD47"
        } else if (14000 <= addedRatingCount && addedRatingCount < 16000) {
            addedRating = addedRating + "\uD83E\uDD47\uD83E\uDD47"
        } else if (16000 <= addedRatingCount && addedRatingCount < 18000) {
            addedRating = addedRating + "\uD83E\uDD47\uD83E\uDD47\uD83E\uDD47"
        } else if (18000 <= addedRatingCount && addedRatingCount < 20000) {
            addedRating = addedRating + "\uD83C\uDFC6"
        } else if (20000 <= addedRatingCount && addedRatingCount < 22000) {
            addedRating = addedRating + "\uD83C\uDFC6\uD83C\uDFC6"
        } else if (22000 <= addedRatingCount && addedRatingCount < 24000) {
            addedRating = addedRating + "\uD83C\uDFC6\uD83C\uDFC6\uD83C\uDFC6"
        } else if (24000 <= addedRatingCount && addedRatingCount < 26000) {
            addedRating = addedRating + "\uD83C\uDF08"
        } else if (26000 <= addedRatingCount && addedRatingCount < 28000) {
            addedRating = "\uD83C\uDF08$addedRating\uD83C\uDF08"
        } else if (28000 <= addedRatingCount && addedRatingCount < 30000) {
            addedRating = "\uD83C\uDF08\uD83C\uDF08$addedRating\uD83C\uDF08\uD83C\uDF08"
        } else if (30000 <= addedRatingCount && addedRatingCount <= 900000) {
            addedRating = "\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08$addedRating\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08"
        }

        binding.seikaiPointTextView.text = addedRating
    }

    /**
     * Returns the stored string, or an empty string when the key is missing.
     */
    private fun loadMutableListGetPrefsString(key:String):String{
        var result = ""
        if(prefs.getString(key,"")!= null){result=prefs.getString(key,"")?:""}
        return result

    }

    // Stored lists are joined with "/@/"; split them back into a mutable list
    private fun loadMutableList(key:String):MutableList<String>{
        var arrayString= loadMutableListGetPrefsString(key)
        val array = if(arrayString!=""){
            // Whitespace around each separator is dropped, so "a /@/ b" gives [a, b].
            val regex = Regex("[\\s]*/@/[\\s]*")
            regex.split(arrayString).toMutableList()
        }else{
            mutableListOf<String>()
        }
        // Removes only the first empty entry, such as the one left by a trailing separator: "a/@/"
        // gives [a] here.
        array.remove("")
        return array
    }

    /**
     * Turns the segment mode into a route. A value outside 0 to 3 matches none of intentActivity's
     * named routes, which leaves its default QuestionActivity intent.
     */
    private fun intentSet() {
        if (testModeCount == 0) {
            identifier = "ques01"
        }else if(testModeCount==1){
            identifier = "ques01shuffle"
        }else if(testModeCount==2){
            identifier = "toList01"
        }else if(testModeCount==3){
            identifier = "toScore"
        }else{
            identifier = ""
        }
    }

    /**
     * Maps identifier to a target activity and its extras. Every intent also carries listNumber 2,
     * and pending puts are committed before the launch. The identifiers are distinct, so at most
     * one of the if blocks replaces the default QuestionActivity intent.
     */
    private fun intentActivity() {
        editor.putInt("listNumber", 2)
        var intent = Intent(context, QuestionActivity::class.java)

        if (identifier == "ques01") {
            intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra("total", totalCount)
            intent.putExtra("categoryNumberQ", categoryNumber)
            intent.putExtra("tapCoverCount", tapCoverCount)
            intent.putExtra("categoryNumberRM", "")

        }
        if (identifier == "ques01shuffle") {
            intent = Intent(context, ShindanQuestionActivity::class.java)
            // A two-character code means the combined II set and gets 20; a category code such as
            // MB07 gets 15.
            if(categoryNumber.length==2){intent.putExtra("total", 20)} else {intent.putExtra("total", 15)}
            intent.putExtra("categoryNumberQ", categoryNumber)
        }
        if (identifier == "toList01") {
            intent = Intent(context, CategoryListActivity::class.java)
            intent.putExtra("categoryNumberQ", categoryNumber)
        }

        if (identifier == "toScore") {
            intent = Intent(context, ScoreActivity::class.java)
            intent.putExtra("categoryNumberQ", categoryNumber)
        }
        // Both list routes send the combined code II, so the list screens work over every
        // category.
        if (identifier == "toReviewList") {
            intent = Intent(context, ReviewListActivity::class.java)
            intent.putExtra("categoryNumberRM", "REV")
            intent.putExtra("categoryNumberQ", "II")

        }
        if (identifier == "toMyList") {
            intent = Intent(context, MyListActivity::class.java)
            intent.putExtra("categoryNumberRM", "MYL")
            intent.putExtra("categoryNumberQ", "II")

        }
        if (identifier == "toSettei") {
            intent = Intent(context, SettingsActivity::class.java)
        }
        if (identifier == "toSearch") {
            intent = Intent(context, SearchableActivity::class.java)
        }
        if (identifier == "") {
            intent = Intent(context, QuestionActivity::class.java)
        }
        intent.putExtra("listNumber",2)
        // Commits the highlight code, listNumber and any other pending puts before the next screen
        // starts, so that screen can read them.
        editor.commit()
        // A local handler, separate from the field, so removeCallbacksAndMessages in onPause and
        // setteiLabelText does not cancel this launch. isAdded skips it if the fragment is
        // detached within the 100 ms.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (isAdded) startActivity(intent)
        }, 100)

    }

    /**
     * Same volume rule as setSoundPool, without rebuilding the pool.
     */
    private fun soundOnOff() {
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {
            1.0f
        } else {
            0.0f
        }

    }


    private fun audio16Settei12() {
        // For example, a count of 5 gives 5 % 4 = 1 and plays the second of the four ids.
        when(audio16setteiCount%4){
            0 -> soundPlay(soundPool,audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0f)
            1 -> soundPlay(soundPool,audioPlayerInstance16settei2, volume00, volume00, 0, 0, 1.0f)
            2 -> soundPlay(soundPool,audioPlayerInstance16settei3, volume00, volume00, 0, 0, 1.0f)
            else -> soundPlay(soundPool,audioPlayerInstance16settei4, volume00, volume00, 0, 0, 1.0f)
        }
        audio16setteiCount++
        println("audio16setteiCount volume00 $volume00")
    }


    private fun tapTestModeSegmentControl() {

        // The commit is needed because tapOptionConfirmButton, called next, reads testModeCount
        // back from prefs, and an uncommitted put would not be seen there.
        editor.putInt("tapTestModeSegmentControl", testModeCount)
        editor.commit()
        tapOptionConfirmButton()
        audio16Settei12()
    }

    /**
     * Disables every tappable view so a second tap can't queue another launch during the 100 ms
     * delay. startAllButton in onResume turns them back on.
     */
    private fun stopAllButton(){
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
     * Re-enables exactly the views that stopAllButton disables.
     */
    private fun startAllButton(){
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
        binding.shindanTest67Button.setEnabled(true)
        binding.shindanTest67Label.setEnabled(true)
        binding.shindanTest67Label2.setEnabled(true)
        binding.reviewListButton.setEnabled(true)
        binding.reviewListLabel.setEnabled(true)
        binding.reviewListLabel2.setEnabled(true)
        binding.myListButton.setEnabled(true)
        binding.myListLabel.setEnabled(true)
        binding.myListLabel2.setEnabled(true)
        binding.benzeneMarkButton.setEnabled(true)

    }

    /**
     * Hides all ten secondary labels, then shows and animates only the entry that matches the
     * stored highlight code. A code matching no case leaves every secondary label hidden.
     */
    private fun subLabelAnimation(){
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_menu_button_alpha)
        binding.category01Label2.setAlpha(0.0f)
        binding.category02Label2.setAlpha(0.0f)
        binding.category03Label2.setAlpha(0.0f)
        binding.category04Label2.setAlpha(0.0f)
        binding.category05Label2.setAlpha(0.0f)
        binding.category06Label2.setAlpha(0.0f)
        binding.category07Label2.setAlpha(0.0f)
        binding.myListLabel2.setAlpha(0.0f)
        binding.reviewListLabel2.setAlpha(0.0f)
        binding.shindanTest67Label2.setAlpha(0.0f)

        when(prefs.getInt(categoryKeyString, 0)) {
            66 ->{
                binding.myListLayout.startAnimation(anim)
                binding.myListLabel2.setAlpha(1.0f)
            }
            77 -> {
                binding.reviewListLayout.startAnimation(anim)
                binding.reviewListLabel2.setAlpha(1.0f)
            }
            99 -> {
                binding.shindanTest67Layout.startAnimation(anim)
                binding.shindanTest67Label2.setAlpha(1.0f)
            }
            1 -> {
                binding.category01Layout.startAnimation(anim)
                binding.category01Label2.setAlpha(1.0f)
            }
            2 ->{
                binding.category02Layout.startAnimation(anim)
                binding.category02Label2.setAlpha(1.0f)
            }
            3 ->{
                binding.category03Layout.startAnimation(anim)
                binding.category03Label2.setAlpha(1.0f)
            }
            4 ->{
                binding.category04Layout.startAnimation(anim)
                binding.category04Label2.setAlpha(1.0f)
            }
            5 ->{
                binding.category05Layout.startAnimation(anim)
                binding.category05Label2.setAlpha(1.0f)
            }
            6 ->{
                binding.category06Layout.startAnimation(anim)
                binding.category06Label2.setAlpha(1.0f)
            }
            7 ->{
                binding.category07Layout.startAnimation(anim)
                binding.category07Label2.setAlpha(1.0f)
            }
        }


    }
    /**
     * Turns the fromPageCount code read in onResume into a route. Any value other than 2, 3 or 4
     * becomes ques01.
     */
    private fun identifierString(count:Int):String{
        return when(count){
            2 -> {
                "toReviewList"
            }
            3 -> {
                "toMyList"
            }
            4 -> {
                "ques01shuffle"
            }
            else -> {"ques01"}
        }

    }
}
