/*
 * Main-menu fragment: shows the total correct-answer points with a tier decoration, the sizes of
 * the review list and my list, and the time since the last overall diagnostic, and sends taps on
 * to other activities. Values come from default SharedPreferences through one shared
 * `prefs`/`editor` pair, and pending edits are written in onResume, onPause and intentActivity.
 * Each click handler disables the navigation views, sets `identifier` and calls intentActivity,
 * which picks the target activity from that string. onResume re-enables the views. The SoundPool
 * is rebuilt in onResume and released in onPause. A CountDown refreshes the elapsed-time label
 * every 10 s while the fragment is resumed.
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
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.FragmentOpen06Binding
import cynozo.mukikagaku001.function.GetRemainDate
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.listView.CategoryListActivity
import cynozo.mukikagaku001.listView.MyListActivity
import cynozo.mukikagaku001.listView.ReviewListActivity
import cynozo.mukikagaku001.menu.settings.SettingsActivity
import cynozo.mukikagaku001.practiceTest.QuestionActivity
import cynozo.mukikagaku001.score.ScoreActivity
import cynozo.mukikagaku001.search.SearchableActivity
import cynozo.mukikagaku001.shindanTest.ShindanQuestionActivity
import java.util.Date

class Open06Fragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so `binding` throws a
     * NullPointerException if read outside that window.
     */
    private var _binding: FragmentOpen06Binding? = null
    private val binding
        get() = _binding!!

    private lateinit var prefs: SharedPreferences
    /**
     * Puts on this editor pile up until a commit or apply. Several methods put values and rely on
     * a later commit from onResume, onPause or intentActivity.
     */
    private lateinit var editor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so `prefs` is ready when onCreateView calls
        // tapOptionConfirmButton.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        editor = prefs.edit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentOpen06Binding.inflate(inflater, container, false)

        // Colors and fills the newly inflated views. It runs again in onViewCreated and onResume,
        // so the latest settings are applied each time.
        tapOptionConfirmButton()

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        println("OpenActicity onCreate()のスタート")
        // Counts view creations rather than app launches. With the default 0, the first view
        // creation stores 1.
        var appSetUpCountInt = prefs.getInt("appSetUpCount", 0)
        appSetUpCountInt += 1
        editor = prefs.edit()
        editor.putInt("appSetUpCount", appSetUpCountInt)
        editor.apply()
        print("appSetUpCount")
        print(appSetUpCountInt)
        // If "maxCount000" is absent, it falls back to the number of questions LoadQuestion
        // returns for category "99". The value is shown in the menu title as the question total.
        maxCount00 = prefs.getInt("maxCount000", LoadQuestion().loadQues("99").size)
        totalCount = prefs.getInt("totalCount", 0)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)

        // soundPool is lateinit, so it must be built here before any click handler plays a sound.
        setSoundPool()
        tapOptionConfirmButton()

        // Tapping the title shows the next message and refreshes the history label.
        // setteiLabelText puts the title back after 2.1 s.
        binding.menuTextView.setOnClickListener {
            historyDate()
            setteiLabelText()
        }

        // The button and three labels of the diagnostic card all start the same test, so the whole
        // card is tappable.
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

        binding.shindanTest67Label3.setOnClickListener {
            stopAllButton()
            toShindanTest()
        }


        // Goes to the score screen directly, whatever the test mode is.
        binding.shindanTestScoreButton.setOnClickListener {
            stopAllButton()
            identifier = "toScore"
            soundPlay(soundPool,
                audioPlayerInstance70choice,
                volume00,
                volume00,
                0,
                0,
                1.0f
            )// soundPlay
            intentActivity()
        }//setOnClickListener

        // Button and labels share one action. The identifier string decides which list activity
        // intentActivity opens.
        binding.reviewListButton.setOnClickListener{
            tapListButton("toReviewList",77)
        }

        binding.reviewListLabel2.setOnClickListener{
            tapListButton("toReviewList",77)
        }

        binding.reviewListLabel.setOnClickListener{
            tapListButton("toReviewList",77)
        }

        binding.myListButton.setOnClickListener{
            tapListButton("toMyList",66)
        }

        binding.myListLabel2.setOnClickListener{
            tapListButton("toMyList",66)
        }

        binding.myListLabel.setOnClickListener{
            tapListButton("toMyList",66)
        }


        binding.benzeneMarkButton.setOnClickListener {
            soundPlay(soundPool,
                audioPlayerInstance70choice,
                volume00,
                volume00,
                0,
                0,
                1.0f
            )// soundPlay
            stopAllButton()
            identifier = "toSearch"
            intentActivity()
        }

        // listNumberB is only put here. It is written when intentActivity commits the editor.
        binding.soundButtonImage.setOnClickListener {
            stopAllButton()
            editor.putInt("listNumberB", 1)
            audio16Settei12()
            identifier = "toSettei"
            intentActivity()

        }
    }

    private lateinit var audioAttributes: AudioAttributes
    private lateinit var soundPool: SoundPool
    /**
     * These are sound IDs returned by SoundPool.load. They stay 0 until setSoundPool runs, and
     * they are reassigned each time the pool is rebuilt.
     */
    private var audioPlayerInstance70choice = 0
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance28tochuEnd = 0

    /**
     * Main-thread handler used only for the title revert. Its pending callbacks are cleared in
     * onPause and at each setteiLabelText call.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Incremented before use, so the first tap shows message 1. With a 3-message array, index goes
     * 0→1, 1→2, 2→3, and 3 wraps to 0.
     */
    var index = 0 //何番目のメッセージを表示するかの数字
    private var testModeCount = 0
    private var colorChangeSecondCount: Int = 0
    private var tapColorCount = 0
    private var tapCoverCount = 0
    private var maxCount = 0
    private var maxCount00 = 0// OpenActivityのmaxCount000
    private var totalCount = -1
    private var categoryNumber = ""
    private var sPointLabel = ""
    /**
     * Cycles 0..3 to pick which of the four settings-sound IDs plays next.
     */
    var audio16setteiCount = 0
    private val csvArrayOpenHH: MutableList<List<String>> = ArrayList()
    private var maxCountHH = 0




    /**
     * With test mode 3 the diagnostic card opens the score screen; any other mode starts the
     * shuffled test. The ques01shuffle branch of intentActivity uses literal 25 and "99" rather
     * than these fields.
     */
    private fun toShindanTest() {
        totalCount = 25
        categoryNumber = "99"

        if (testModeCount == 3) {
            identifier = "toScore"
        } else {
            identifier = "ques01shuffle"
        }
        soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f)// soundPlay
        intentActivity()
    }//toShindanTest()



    /**
     * Disables the navigation views first, so a second tap cannot queue another launch during
     * intentActivity's 100 ms delay.
     */
    private fun tapListButton(identityString:String, listNumberInt:Int){
        stopAllButton()
        identifier = identityString
        soundPlay(soundPool, audioPlayerInstance70choice, volume00, volume00, 0, 0, 1.0f)// soundPlay
        intentActivity()
    }



    private fun setSoundPool(){
        // Releases the previous pool, if one exists, so each call leaves one live pool.
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        // 同時に再生する音源の数を設定
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()
        // 音源の読み込み
        audioPlayerInstance25seikai = soundPool.load(context, R.raw.button25seikai, 1)
        audioPlayerInstance63miss = soundPool.load(context, R.raw.button63miss, 1)
        audioPlayerInstance28tochuEnd = soundPool.load(context, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd = soundPool.load(context, R.raw.button42testend, 1)
        audioPlayerInstance16settei = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei2 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(context, R.raw.button16settei, 1)
        audioPlayerInstance70choice = soundPool.load(context, R.raw.button70choice, 1)
        // isSoundOn defaults to false, so all sounds play at volume 0 until the setting is stored
        // as true.
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {
            1.0f
        } else {
            0.0f
        }
    }


    override fun onResume() {
        super.onResume()
        // onPause released the pool, so it must be rebuilt before any sound plays again.
        setSoundPool()
        tapOptionConfirmButton()
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) {
            1.0f
        } else {
            0.0f
        }

        println("OpenActicity onResume()のスタート")
        tapOptionConfirmButton()
        soundOnOff()

        // csvArrayOpenHH is empty in this class, so a missing "maxCountHH" key yields 0.
        maxCountHH = prefs.getInt("maxCountHH",csvArrayOpenHH.size)
        editor.putInt("maxCount00", maxCountHH)

        // Written to storage by the commit further down.
        editor.putString("addedRatingforKey", "addedRatingA")

        //ストレージにfromPageCountが入っているときタップされたオブジェクトにジャンプする
        var fromPageCountInt = prefs.getInt("fromPageCount",-1)
        if(fromPageCountInt != -1){
            identifier = identifierString(fromPageCountInt)
            editor.putInt("fromPageCount", -1)
            editor.commit()
            intentActivity()
        }

        historyDate()

        editor.commit()
        // Undoes the stopAllButton call made before the last navigation, so the menu is usable
        // again on return.
        startAllButton()

        openTimerStart()
    }//onResume



    /**
     * Each tick refreshes the elapsed-time label. onFinish restarts the same timer, so the refresh
     * keeps looping until openTimerStop cancels it.
     */
    inner class CountDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval){
            override fun onFinish() {
                openTimerStart()
            }//onFinish

            override fun onTick(millisUntilFinished: Long) {
                historyDate()
            }//onTick
        }//inner class


    /**
     * A 60 000 ms cycle with 10 000 ms ticks: the label updates about every 10 s and the timer
     * restarts every minute.
     */
    private val countNumber: Long = 1 * 60 * 1000
    private val interval = 10 * 1000
    /**
     * Built once with the fragment, so start and cancel always act on this same instance.
     */
    private val countDown = CountDown(countNumber, interval.toLong())
    private fun openTimerStart(){
        countDown.start()
    }

    private fun openTimerStop(){
        countDown.cancel()
    }

    private val gRD = GetRemainDate()

    /**
     * MutableList.remove drops only the first "" and the first "--Jan", and the count is taken
     * afterwards. For example, items [a, b, --Jan] show 2.
     */
    private fun setListButtonTitle(){
        val reviewArray = loadMutableList("reviewArray99")
        if(reviewArray.count() > 0){
            reviewArray.remove("")
            reviewArray.remove("--Jan")
            binding.reviewListButton.text = "復習リスト総合: " + reviewArray.count()
        }else{
            binding.reviewListButton.text = "復習リスト総合: " + 0
        }

        val myListArray = loadMutableList("myListArray99")
        if( myListArray.count() > 0){
            myListArray.remove("")
            myListArray.remove("--Jan")
            binding.myListButton.text = "マイリスト総合: " +  myListArray.count()
        }else{
            binding.myListButton.text = "マイリスト総合: " + 0
        }

        binding.menuTextView.text = "◁ 総合診断: 全" + maxCount00 + "問 ▷"
    }//setListButtonTitle()

    private fun setteiLabelText() {

        // Cancels any earlier revert, so rapid taps cannot let an old runnable restore the title
        // before the newest message has shown for 2.1 s.
        handler.removeCallbacksAndMessages(null) //handler.postDelayedを停止する

        val openMessageArray = gRD.getOpenMessageArray()

        index += 1
        if (index > openMessageArray.size - 1) {
            index = 0
        } // if (index

        binding.menuTextView.text = openMessageArray[index]
        val menuTextString = "◁ 総合診断: 全" + maxCount00 + "問 ▷"

        val mRunnable = Runnable {
            binding.menuTextView.text = menuTextString
            binding.menuTextView.isClickable = true
        } // val mRunnable


        // Any exception from postDelayed is swallowed, which leaves the message on screen without
        // a scheduled revert.
        kotlin.runCatching {
            handler.postDelayed(mRunnable, 2100) //mRunnableを2100ミリ秒後に実行する
        }

    }// setteiLabelText()


    override fun onPause() {
        super.onPause()

        // After release, the stored sound IDs are invalid until setSoundPool runs in onResume.
        soundPool.release()
        tapOptionConfirmButton()
        soundOnOff()

        // Drops the pending title revert so it cannot touch the views while paused.
        handler.removeCallbacksAndMessages(null) //handler.postDelayedを停止する
        editor.commit()


        // Stops the label refresh loop. onResume starts it again.
        openTimerStop()
    }//onPause

    private var volume00 = 1.0f

    private var isSoundOn = false

    private var identifier = ""

    private fun intervalHoursToString(historyKey : String): String{
        val historyDateTime: Long
        var intervalMillis: Long


        // Returned unchanged when the history key has never been stored.
        var dateString: String = "未学習"


        // 990 is the sentinel default for "not recorded", checked below.
        historyDateTime= prefs.getLong(historyKey, 990)
        val dateData00 = Date()
        var dString = "historyKey ${historyKey} : ${historyDateTime}"
        println(dString)
        intervalMillis = dateData00.getTime() - historyDateTime
        dString = "intervalHours : ${intervalMillis} $historyKey"
        println(dString)

        // Splits the interval into parts. For example, 90 061 000 ms gives second=90061,
        // intervalMins=1501, sec="1", mins="1", hours="1" and day="1", so the text reads
        // 1日1時間1分1秒.
        var second =  (intervalMillis/1000).toInt()
        var intervalMins = second/60
        var sec =  ((second - intervalMins*60)%100).toString()
        var mins = (intervalMins%60).toString()
        var intervalHours00 = intervalMins / 60
        var hours = (intervalHours00 % 24).toString()
        var intervalDay = intervalHours00/24
        var day = intervalDay.toString()

        if(historyDateTime != 990L){
            dateString  = "前回から${day}日${hours}時間${mins}分${sec}秒"
        }

       return dateString

    }//intervalHoursToString()

    /**
     * Sets the fixed hint text and the time since "history99". It is called on create, on resume,
     * on title taps and on each timer tick.
     */
    private fun historyDate(){

       // historyDate-------
        binding.shindanTest67Label3.text = "苦手順、未習順に出題されます。"
        binding.shindanTest67Label.text = intervalHoursToString("history99")

    }//historyDate()



    // TAP OPTION CONFIRM BUTTON
    private fun tapOptionConfirmButton() {
        // Re-reads these settings from prefs on every call, so changes made on the settings screen
        // show after returning.
        totalCount = prefs.getInt("totalCount", 0)
        tapCoverCount = prefs.getInt("tapCoverCount", 0)
        testModeCount = prefs.getInt("tapTestModeSegmentControl", 0)

        tapColorCount = prefs.getInt("tapColorCount", 0)
        colorChangeSecondCount = prefs.getInt("colorChangeSecondCount", 0)

        // Color.parseColor throws IllegalArgumentException if the produced string is not a valid
        // color.
        val bC = ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        binding.layout.setBackgroundColor(Color.parseColor(bC.vBCString))

        // Backgrounds and text colors come from the color choice together with the test mode.
        val fBC = FragmentButtonColor(tapColorCount, testModeCount)

        binding.seikaiPointTextView.setBackgroundResource((fBC.seikaiPointBack))
        binding.seikaiPointTextView.setTextColor(fBC.buttonTintColor)//必要

        binding.reviewListLayout.setBackgroundResource(fBC.reviewListBack)
        binding.myListLayout.setBackgroundResource(fBC.myListBack)
        binding.shindanTest67Layout.setBackgroundResource(fBC.shindanTestBack)
        binding.shindanTestScoreButton.setBackgroundResource(fBC.shindanTestBack)

        binding.reviewListButton.setTextColor(fBC.buttonTintColor)
        binding.myListButton.setTextColor(fBC.buttonTintColor)
        binding.shindanTest67Button.setTextColor(fBC.buttonTintColor)
        binding.shindanTestScoreButton.setTextColor(fBC.buttonTintColor)
        binding.benzeneMarkButton.setTextColor(fBC.openTextColor)

        binding.shindanTest67Label.setTextColor(fBC.buttonTintColor)
        binding.reviewListLabel.setTextColor(fBC.buttonTintColor)
        binding.myListLabel.setTextColor(fBC.buttonTintColor)
        binding.shindanTest67Label3.setTextColor(fBC.buttonTintColor)


        // seikaiPointAppear reads this prefix, so it must be set before that call.
        sPointLabel = "正解ポイント総合"

        seikaiPointAppear()

        historyDate()
        setListButtonTitle()

    }//tapOptionConfirmButton


    // SEIKAI POINT APEAR--------------------------
    private fun seikaiPointAppear() {
        // Sums four rating keys, each defaulting to 0.
        var totalSeikaiPoint = prefs.getInt("addedRatingA", 0)
        totalSeikaiPoint += prefs.getInt("addedRatingB", 0)
        totalSeikaiPoint += prefs.getInt("addedRatingC", 0)
        totalSeikaiPoint += prefs.getInt("addedRatingD", 0)

        var scoreString = sPointLabel + ":" + totalSeikaiPoint
        // From 2000 upward the bands are 2000 wide. Totals below 1000 or above 900000 get no
        // decoration. For example, 5000 falls in 4000..5999 and gets three copies of the
        // 1000..1999 suffix.
        if(totalSeikaiPoint in 1000..1999) {
            scoreString += "\uD83E\uDD49"//一つメダル
        }else if(totalSeikaiPoint in 2000..3999){
            scoreString += "\uD83E\uDD49\uD83E\uDD49"//二つメダル
        }else if(totalSeikaiPoint in 4000..5999){
            scoreString += "\uD83E\uDD49\uD83E\uDD49\uD83E\uDD49"//三つメダル
        }else if(totalSeikaiPoint in 6000..7999){
            scoreString += "\uD83E\uDD48"//一つメダル
        }else if(totalSeikaiPoint in 8000..9999){
            scoreString += "\uD83E\uDD48\uD83E\uDD48"//二つメダル
        }else if(totalSeikaiPoint in 10000..11999){
            scoreString += "\uD83E\uDD48\uD83E\uDD48\uD83E\uDD48"//三つメダル
        }else if(totalSeikaiPoint in 12000..13999){
            scoreString += "\uD83E\uDD47"//一つメダル
        }else if(totalSeikaiPoint in 14000..15999){
            scoreString += "\uD83E\uDD47\uD83E\uDD47"//二つメダル
        }else if(totalSeikaiPoint in 16000..17999){
            scoreString += "\uD83E\uDD47\uD83E\uDD47\uD83E\uDD47"//三つメダル
        }else if(totalSeikaiPoint in 18000..19999){
            scoreString += "\uD83C\uDFC6"//1つトロフィー
        }else if(totalSeikaiPoint in 20000..21999){
            scoreString += "\uD83C\uDFC6\uD83C\uDFC6"//2つトロフィー
        }else if(totalSeikaiPoint in 22000..23999){
            scoreString += "\uD83C\uDFC6\uD83C\uDFC6\uD83C\uDFC6"//3つトロフィー
        }else if(totalSeikaiPoint in 24000..25999){
            scoreString += "\uD83C\uDF08"//ワンレインボー
        }else if(totalSeikaiPoint in 26000..27999){
            // From 26000 upward the decoration wraps both sides of the text instead of being
            // appended.
            scoreString = "\uD83C\uDF08" + scoreString + "\uD83C\uDF08"//ツーレインボー
        }else if(totalSeikaiPoint in 28000..29999){
            scoreString = "\uD83C\uDF08\uD83C\uDF08" + scoreString + "\uD83C\uDF08\uD83C\uDF08"//ツーレインボー
        }else if(totalSeikaiPoint in 30000..900000){
            scoreString = "\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08" + scoreString + "\uD83C\uDF08\uD83C\uDF08\uD83C\uDF08"//ThreeレインボーGOLD
        }
        binding.seikaiPointTextView.setText(scoreString)
    }//seikaiPointAppear



    // 区切り文字 "/@/" で保存された文字列をリストに戻す
    private fun loadMutableList(key: String?): MutableList<String> {
        // A null or empty stored string gives an empty list.
        val savedString = prefs.getString(key, "") ?: ""
        if (savedString == "") return mutableListOf()

        // Whitespace around each "/@/" is trimmed, but not at the ends of the whole string. For
        // example, " a /@/ b " gives [" a", "b "]. Only the first empty element is removed.
        return savedString.split(Regex("[\\s]*/@/[\\s]*")).toMutableList().also {
            it.remove("")
        }
    }//loadMutableList()



    //intentActivity()
    private fun intentActivity(){
        // Any identifier not matched below, including "", keeps the default QuestionActivity
        // intent.
        editor.putInt("listNumber", 99)

        var intent = Intent(context, QuestionActivity::class.java)

        // Each identifier matches at most one of these independent checks. For "ques01", which
        // identifierString returns, the current totalCount, categoryNumber and tapCoverCount are
        // passed on.
        if(identifier == "ques01"){
            intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra("total", totalCount)
            intent.putExtra("categoryNumberQ", categoryNumber)
            intent.putExtra("tapCoverCount", tapCoverCount)
            intent.putExtra("categoryNumberRM", "")
        }

        if(identifier == "ques01shuffle"){
            intent = Intent(context, ShindanQuestionActivity::class.java)
            intent.putExtra("total", 25)
            intent.putExtra("categoryNumberQ", "99")
        }

        if(identifier == "toList01"){
            intent = Intent(context, CategoryListActivity::class.java)
            intent.putExtra("categoryNumberQ", categoryNumber)
        }

        if(identifier == "toScore"){
            intent = Intent(context, ScoreActivity::class.java)
            intent.putExtra("categoryNumberQ", "99")
        }

        if(identifier == "toReviewList"){
            intent = Intent(context, ReviewListActivity::class.java)
            intent.putExtra("categoryNumberRM", "REV")
            intent.putExtra("categoryNumberQ", "99")
        }

        if(identifier == "toMyList"){
            intent = Intent(context, MyListActivity::class.java)
            intent.putExtra("categoryNumberRM", "MYL")
            intent.putExtra("categoryNumberQ", "99")
        }

        if(identifier == "toSettei"){
            intent = Intent(context, SettingsActivity::class.java)
        }

        if(identifier == "toSearch"){
            intent = Intent(context, SearchableActivity::class.java)
        }

        intent.putExtra("listNumber", 99)

        // A synchronous commit, so values put earlier, such as listNumber, are stored before the
        // next activity starts.
        editor.commit()

        // Launches after 100 ms and only while the fragment is still attached, because
        // startActivity on a detached fragment throws IllegalStateException.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) startActivity(intent)
        }, 100)

    }//intentActivity


    /**
     * Maps the stored flag to full or zero volume for every soundPlay call in this fragment.
     */
    private fun soundOnOff(){
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        if(isSoundOn){
            volume00 = 1.0f
        }else{
            volume00 = 0f
        }

    }

    /**
     * Rotates through four IDs loaded from the same sound. For example, count 3 plays the fourth
     * ID, and then 4 > 3 resets the count to 0.
     */
    private fun audio16Settei12(){
        when(audio16setteiCount){
            0 -> soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0f)
            1 -> soundPlay(soundPool, audioPlayerInstance16settei2, volume00, volume00, 0, 0, 1.0f)
            2 -> soundPlay(soundPool, audioPlayerInstance16settei3, volume00, volume00, 0, 0, 1.0f)
            else -> soundPlay(soundPool, audioPlayerInstance16settei4, volume00, volume00, 0, 0, 1.0f)
        }// when(audio
        audio16setteiCount += 1
        if(audio16setteiCount > 3){
            audio16setteiCount = 0
        }
    }//audio16Settei12()





    /**
     * Blocks repeated navigation taps until onResume calls startAllButton.
     */
    private fun stopAllButton(){
        binding.soundButtonImage.isEnabled = false
        binding.shindanTest67Button.isEnabled = false
        binding.shindanTest67Label.isEnabled = false
        binding.shindanTest67Label2.isEnabled = false
        binding.shindanTestScoreButton.isEnabled = false
        binding.reviewListButton.isEnabled = false
        binding.reviewListLabel.isEnabled = false
        binding.reviewListLabel2.isEnabled = false
        binding.myListButton.isEnabled = false
        binding.myListLabel.isEnabled = false
        binding.myListLabel2.isEnabled = false
        binding.benzeneMarkButton.isEnabled = false
    }//stopAllButton()

    private fun startAllButton(){
        binding.soundButtonImage.isEnabled = true
        binding.shindanTest67Button.isEnabled = true
        binding.shindanTest67Label.isEnabled = true
        binding.shindanTest67Label2.isEnabled = true
        binding.shindanTestScoreButton.isEnabled = true
        binding.reviewListButton.isEnabled = true
        binding.reviewListLabel.isEnabled = true
        binding.reviewListLabel2.isEnabled = true
        binding.myListButton.isEnabled = true
        binding.myListLabel.isEnabled = true
        binding.myListLabel2.isEnabled = true
        binding.benzeneMarkButton.isEnabled = true
    }//startAllButton()


    /**
     * Maps a stored page number to an identifier: 2 gives "toReviewList", 3 gives "toMyList" and 4
     * gives "ques01shuffle". Every other value, such as 0 or 1, gives "ques01".
     */
    private fun identifierString(fromPageCountInt: Int):String{
        var identityString = "ques01"

        when(fromPageCountInt){
            2 -> identityString = "toReviewList"
            3 -> identityString = "toMyList"
            4 -> identityString = "ques01shuffle"
        }
        return identityString
    }


}//Fragment
