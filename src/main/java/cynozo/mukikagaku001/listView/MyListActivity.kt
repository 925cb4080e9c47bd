/*
 * Shows one numbered saved question list as a scrolling list, lets the user toggle explanations
 * and sound, and starts a shuffled test in ListQuestionActivity. onCreate reads the list number
 * from the intent and derives the preference keys for that list. It loads the stored entries, asks
 * LoadQuestion for the matching question rows, and hands rows, entries, key and theme colours to
 * KagakuMyListAdapter. Preferences carry state between screens, including the list number, the
 * sound switch, the colour theme and an isOneMore flag that onResume checks. The SoundPool is
 * released in onPause and rebuilt in onResume, and each new pool is handed to the adapter.
 */
package cynozo.mukikagaku001.listView

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityMyListBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.recyclerAdapter.KagakuMyListAdapter
import cynozo.mukikagaku001.reviewTest.ListQuestionActivity

class MyListActivity : AppCompatActivity() {

    /**
     * Opened once in onCreate; every setting read and write in this activity goes through this
     * pair, and the same editor is reused.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * After onCreate assigns it, this holds the same list object as myListArray01 and is passed to
     * LoadQuestion; a later rebuild of myListArray01 does not change it.
     */
    private var csvArrayListR: MutableList<String> = mutableListOf()
    private var category_numberR: String = ""

    //複数選択保存
    private var myListArray01_for_key: String = ""
    /**
     * Preference keys for the current list, built from listNumber in onCreate before any load or
     * save.
     */
    private var reviewArray01_for_key: String = ""


    /**
     * 0 hides explanations and 1 shows them; the value is passed to each new adapter.
     */
    private var showExplainCount = 0
    private var categoryName: String = ""


    private lateinit var binding: ActivityMyListBinding


    private lateinit var audioAttributes: AudioAttributes
    /**
     * Sample IDs from SoundPool.load; they stay 0 until setSoundPool runs and are renewed on every
     * rebuild, because an ID is only valid in the pool that produced it.
     */
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance70choice = 0
    private var audioPlayerInstance14save = 0
    private var audioPlayerInstance10addTo = 0
    private var audioPlayerInstance61organTweet = 0
    private var listNumber = 0


    private lateinit var soundPool: SoundPool

    /**
     * Playback volume for both channels: 1 when sound is on, 0 when off, taken from the isSoundOn
     * preference.
     */
    private var volume00 = 1F
    private var categoryNumberRM = ""



    private var tabletBool = true


    /**
     * Order matters here. binding and prefs must exist before setItemColor, which reads
     * tapColorCount and colours views, and before setSoundPool, which sets the sound button image.
     * Rows must be loaded and the placeholder row added before the adapter is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //******************Binding
        binding = ActivityMyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editor = prefs.edit()

        //設定色で色づけ
        setItemColor()

        tabletBool = resources.getBoolean(R.bool.is_tablet)

        //******************初期データ読み込み
        categoryNumberRM = intent.getStringExtra("categoryNumberRM").toString()
        category_numberR = intent.getStringExtra("categoryNumberQ").toString()
        // fromPageCount is set to -1 and listNumber is stored; apply queues the write, and commit
        // then writes it synchronously.
        editor.putInt("fromPageCount", -1)
        listNumber = intent.getIntExtra("listNumber", 0)
        editor.putInt("listNumber", listNumber)
        editor.apply()
        editor.commit()

        // List 99 maps to reviewArray99; any other number gets a 0 prefix, so 3 gives
        // reviewArray03 and 12 gives reviewArray012.
        fun reviewArray01KeyFor() = if (listNumber == 99) "reviewArray99" else "reviewArray0$listNumber"

        fun myListArray01KeyFor() = if (listNumber == 99) "myListArray99" else "myListArray0$listNumber"

        // Each stored entry is preceded by /@/, so "/@/a/@/b" splits into "", "a", "b", and
        // removing the first empty string leaves a and b. The regex also drops whitespace around
        // each separator. A missing or empty value gives an empty list.
        fun loadMutableListFor(from: String): MutableList<String> {
            fun getPrefsString(key: String) = when (prefs.getString(key, "") != null) {
                true -> prefs.getString(key, "")
                false -> ""
            }
            val prefsString = getPrefsString(from).toString()
            return when (prefsString != "") {
                true -> prefsString.split("""[\s]*/@/[\s]*""".toRegex()).toMutableList().also { it.remove("") }
                false -> mutableListOf()
            }
        }

        fun loadTestList(question: LoadQuestion) {
            // The cast treats the returned rows as mutable lists of strings; the first column of
            // each row is read below.
            csvArrayListTest = question.loadTestListQuestion(category_numberR, csvArrayListR) as MutableList<MutableList<String>>
        }

        // 重複と空白要素を除いて "/@/" 区切りで保存
        fun saveMutableList(to: String, ask: MutableList<String>) {
            val saveList = ask.distinct().toMutableList()
            var saveString = ""
            // After distinct, each blank form appears at most once, so one remove per form clears
            // it.
            saveList.remove("")
            saveList.remove(" ")
            saveList.remove("　")
            for (i in 0 until saveList.size) {
                saveString = saveString + "/@/" + saveList[i]
            }
            editor.putString(to, saveString)
            editor.commit()
        }

        //複数選択保存準備
        reviewArray01_for_key = reviewArray01KeyFor()
        myListArray01_for_key = myListArray01KeyFor()
        reviewArray01 = loadMutableList(reviewArray01_for_key)
        myListArray01 = loadMutableList(myListArray01_for_key)
        myListArray01 = loadMutableListFor(myListArray01_for_key)


        // Assigns the same list object, not a copy.
        csvArrayListR = myListArray01


        //----現在の日時
        val questionLoad = LoadQuestion()
        val timeA = System.currentTimeMillis()
        loadTestList(questionLoad)
        println("measureTimeMillis( test3 () ) ${System.currentTimeMillis() - timeA}")


        // This compares the stored entry count with the returned row count, before the placeholder
        // row exists. On a mismatch, the entries are rebuilt one per row from the row's first
        // column with Jan appended, then saved; rows whose first columns are 5 and 9 give 5Jan and
        // 9Jan.
        if (csvArrayListTest.size != myListArray01.size) {
            myListArray01 = mutableListOf()
            for (i00 in 0 until csvArrayListTest.size) {
                myListArray01.add("${ csvArrayListTest[i00][0] }Jan")
            }


            saveMutableList(myListArray01_for_key, myListArray01)
        }

        categoryName = Category().getCategoryName(category_numberR)
        // The rows are counted before addArrayItem appends the placeholder, so the label leaves
        // that row out.
        binding.scoreTextView.text = "$categoryName: ${csvArrayListTest.size}問"


        //---------サウンド
        setSoundPool()



        //****************** 戻る
        binding.returnButton.setOnClickListener {
            // finish leads to onPause, which releases the pool, so closing is held back 410 ms
            // after the click sound starts.
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0F)
            Handler(Looper.getMainLooper()).postDelayed({finish()}, 410)
        }



        //************************　マイリストテスト
        binding.shuffleTestButton.setOnClickListener {
            // Disabled against repeat taps; onResume, or the too-few-rows branch of
            // startShuffleTest, enables it again.
            binding.shuffleTestButton.isEnabled = false
            startShuffleTest()
        }



        //*****************解説表示
        binding.showExplainButton.setOnClickListener {
            // Each tap flips showExplainCount and the label, then builds a fresh adapter with the
            // current rows, entries, key, pool and colours, because the flag reaches the adapter
            // as a constructor argument.
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0F)
            if (showExplainCount == 0) {
                showExplainCount = 1
                binding.showExplainButton.text = "解説非表示"
            } else {
                showExplainCount = 0
                binding.showExplainButton.text = "解説\uD83D\uDCA1"
            }
            //解説表示/非表示
            recyclerView.adapter = KagakuMyListAdapter(csvArrayListTest, myListArray01, prefs, myListArray01_for_key, showExplainCount, audioPlayerInstance16settei, soundPool, volume00, this, cellBackgroundColor, textColor)
        }




        //************************************サウンド
        binding.soundButtonImage.setOnClickListener {
            // The stored value defaults to false, so sound stays off until it is first turned on.
            // The click is played at the new volume, so switching off plays it silently.
            var isSoundOnBool = prefs.getBoolean("isSoundOn", false)
            isSoundOnBool = !isSoundOnBool
            if (isSoundOnBool) {
                volume00 = 1F
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_on01)
            } else {
                volume00 = 0F
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_off01)
            }
            editor.putBoolean("isSoundOn", isSoundOnBool)
            editor.commit()
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1F)
        }

        // Runs after the size check and the label, so only the list and the adapter see the extra
        // row.
        addArrayItem()


        recyclerView = findViewById(R.id.kagaku_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The colours come from setItemColor and the pool from the first setSoundPool call;
        // onResume later replaces the adapter's pool.
        recyclerView.adapter = KagakuMyListAdapter(csvArrayListTest, myListArray01, prefs, myListArray01_for_key, showExplainCount, audioPlayerInstance16settei, soundPool, volume00, this, cellBackgroundColor, textColor)

        recyclerView.isFocusable = false

    }



    //-------------------------------------------------------カラーセット ここから

    var labelBackgroundColor = Color.parseColor("white")
    /**
     * Property initialisers run at construction, before onCreate, so these white defaults hold
     * until setItemColor overwrites them.
     */
    var cellBackgroundColor = Color.parseColor("white")
    var contentBackgroundColor = Color.parseColor("white")
    var textColor = Color.parseColor("white")
    var buttonTintColor = Color.parseColor("white")
    var viewBackgroundColor = Color.parseColor("white")
    var toolBarBackgroundColor = Color.parseColor("white")
    var toolBarItemTintColor = Color.parseColor("white")



    /**
     * tapColorCount values 1 to 4 select fixed palettes. 0 and any other value share the same
     * default palette, so an unknown value falls back to it. After the choice, the status bar and
     * the header and toolbar views are coloured from the chosen fields.
     */
    private fun setItemColor() {

        val tapColorCount = prefs.getInt("tapColorCount", 0)
        when (tapColorCount) {
            1 -> {
                //label dimensionInsight
                labelBackgroundColor = Color.parseColor("#E9F4FF")
                //cellBackgroundColor
                cellBackgroundColor = Color.parseColor("#C1E1FF")
                //contentBackground
                contentBackgroundColor = Color.parseColor("#8095AA")
                //text
                textColor = Color.parseColor("black")
                //soundButton tint
                buttonTintColor = Color.parseColor("#011279")
                //window
                viewBackgroundColor = Color.parseColor("#C1E1FF")
                //toolBar background
                toolBarBackgroundColor = Color.parseColor("white")
                //toolBar item
                toolBarItemTintColor = Color.parseColor("#011279")
            }
            2 -> {
                //label dimensionInsight 薄い赤
                labelBackgroundColor = Color.parseColor("#FBE0E1")
                //cellBackground
                cellBackgroundColor = Color.parseColor("#FFCACA")
                //cellのcontentBackground
                contentBackgroundColor = Color.parseColor("#FFE5E5")
                //cellのtext
                textColor = Color.parseColor("black")
                //soundButton tint
                buttonTintColor = Color.parseColor("#D84B72")
                //window cellBackGroundと同じ色
                viewBackgroundColor = Color.parseColor("#FFCACA")
                //toolBar background
                toolBarBackgroundColor = Color.parseColor("white")
                //toolBar item
                toolBarItemTintColor = Color.parseColor("#D84B72")
            }
            3 -> {
                //label dimensionInsight
                labelBackgroundColor = Color.parseColor("#F6FFF2")
                //cellBackgroundColor
                cellBackgroundColor = Color.parseColor("#ADEAA9")
                //contentBackground
                contentBackgroundColor = Color.parseColor("#92A67A")
                //text
                textColor = Color.parseColor("black")
                //soundButton tint
                buttonTintColor = Color.parseColor("#07430B")
                //window BackGroundColor
                viewBackgroundColor = Color.parseColor("#ADEAA9")
                //toolBar background
                toolBarBackgroundColor = Color.parseColor("white")
                //toolBar item
                toolBarItemTintColor = Color.parseColor("#07430B")
            }
            4 -> {
                //label dimensionInsight
                labelBackgroundColor = Color.parseColor("#15202B")
                //cellBackgroundColor
                cellBackgroundColor = Color.parseColor("#15202B")
                //contentBackground
                contentBackgroundColor = Color.parseColor("white")
                //text
                textColor = Color.parseColor("white")
                //soundButton tint
                buttonTintColor = Color.parseColor("white")
                //window
                viewBackgroundColor = Color.parseColor("#15202B")
                //toolBar background
                toolBarBackgroundColor = Color.parseColor("white")
                //toolBar item
                toolBarItemTintColor = Color.parseColor("#15202B")
            }
            0 -> {
                //0 ケースはデフォルト
                //label dimensionInsight
                labelBackgroundColor = Color.parseColor("#E9F4FF")
                //cellBackgroundColor
                cellBackgroundColor = Color.parseColor("#C1E1FF")
                //contentBackground
                contentBackgroundColor = Color.parseColor("#E9F4FF")
                //text
                textColor = Color.parseColor("black")
                //soundButton tint
                buttonTintColor = Color.parseColor("blue")
                //window
                viewBackgroundColor = Color.parseColor("#C1E1FF")
                //toolBar background
                toolBarBackgroundColor = Color.parseColor("white")
                //toolBar item
                toolBarItemTintColor = Color.parseColor("blue")
            }
            else -> {
                labelBackgroundColor = Color.parseColor("#E9F4FF")
                //cellBackgroundColor
                cellBackgroundColor = Color.parseColor("#C1E1FF")
                //contentBackground
                contentBackgroundColor = Color.parseColor("#E9F4FF")
                //text
                textColor = Color.parseColor("black")
                //soundButton tint
                buttonTintColor = Color.parseColor("blue")
                //window
                viewBackgroundColor = Color.parseColor("#C1E1FF")
                //toolBar background
                toolBarBackgroundColor = Color.parseColor("white")
                //toolBar item
                toolBarItemTintColor = Color.parseColor("blue")
            }
        }
        // This flag lets statusBarColor take effect; the status bar takes the cell colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = cellBackgroundColor
        // #00000000 has zero alpha, so these backgrounds are fully transparent.
        binding.soundButtonImage.setBackgroundColor(Color.parseColor("#00000000"))
        binding.scoreTextView.setBackgroundColor(labelBackgroundColor)
        binding.showExplainButton.setBackgroundColor(Color.parseColor("#00000000"))
        binding.soundButtonImage.setColorFilter(buttonTintColor)
        binding.scoreTextView.setTextColor(textColor)
        binding.showExplainButton.setTextColor(textColor)
        binding.returnButton.setBackgroundColor(toolBarBackgroundColor)
        binding.shuffleTestButton.setBackgroundColor(toolBarBackgroundColor)
        binding.returnButton.setTextColor(toolBarItemTintColor)
        binding.shuffleTestButton.setTextColor(toolBarItemTintColor)
        binding.tweetButton02.setBackgroundColor(toolBarBackgroundColor)
        // The tweet button's text is drawn fully transparent.
        binding.tweetButton02.setTextColor(Color.parseColor("#00000000"))

    }


    //*******************************************カラーセット ここまで


    override fun onPause() {
        super.onPause()
        // After this the pool cannot play, so onResume must rebuild it before any sound. Pending
        // preference edits are also written here.
        soundPool.release()
        editor.commit()
    }


    //サウンドSetup
    private fun setSoundPool() {
        // On first launch both onCreate and onResume call this, so the first pool is released here
        // before the second one is built.
        if (::soundPool.isInitialized) soundPool.release()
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
        // Loading the same resource again yields a separate sample ID each time.
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance70choice = soundPool.load(this, R.raw.button70choice, 1)
        audioPlayerInstance14save = soundPool.load(this, R.raw.button14save, 1)
        audioPlayerInstance10addTo = soundPool.load(this, R.raw.button10addto, 1)
        audioPlayerInstance61organTweet = soundPool.load(this, R.raw.button61organtweet, 1)

        // Only logs each sample's load result; playback does not wait for it.
        soundPool.setOnLoadCompleteListener { _, sampleId, status -> println("soundPood debug sampleId=${sampleId}, status=${status}")}
        // The volume and button image are reset from the stored switch on every rebuild.
        val isSoundOnBool = prefs.getBoolean("isSoundOn", false)
        when (isSoundOnBool) {
            false -> {
                volume00 = 0F
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_off01)

            }
            true -> {
                volume00 = 1F
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_on01)
            }
        }
    }

    /**
     * Runs after onCreate and again on return from the test screen. The adapter still holds the
     * pool released in onPause, so it gets the new one. recyclerView must already be set, which
     * onCreate ensures.
     */
    override fun onResume() {
        super.onResume()
        setSoundPool()
        (recyclerView.adapter as KagakuMyListAdapter).soundPool = soundPool

        //ボタンの無効化を解除
        binding.shuffleTestButton.isEnabled = true
        // When isOneMore is true, another test starts without a tap; nothing in this activity
        // clears the flag.
        val isOneMore = prefs.getBoolean("isOneMore", false)
        if (isOneMore) startShuffleTest()
    }


    private var myListArray01: MutableList<String> = mutableListOf()
    private var reviewArray01: MutableList<String> = mutableListOf()
    /**
     * Question rows, each a mutable list of strings; filled in onCreate and shown by the adapter.
     */
    private var csvArrayListTest:MutableList<MutableList<String>> = mutableListOf()


    /**
     * Parses the same way as loadMutableListFor in onCreate: entries split on /@/, with the
     * leading empty entry removed.
     */
    private fun loadMutableList(key: String): MutableList<String> {
        fun getPrefsString(key: String) = when (prefs.getString(key, "") != null) {
            true -> prefs.getString(key, "")
            false -> ""
        }
        val prefsString = getPrefsString(key).toString()
        return when (prefsString != "") {
            true -> prefsString.split("""[\s]*/@/[\s]*""".toRegex()).toMutableList().also { it2 -> it2.remove("") }
            false -> mutableListOf()
        }
    }


    private fun startShuffleTest() {
        // After onCreate the placeholder row from addArrayItem is always present, so a size above
        // 1 means at least one real row.
        if (csvArrayListTest.size > 1) {
            //question画面
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1.0F)
            editor.commit()

            // Assigning to intent replaces the activity's own intent, so later reads of intent in
            // this activity return this outgoing one.
            intent = Intent(this, ListQuestionActivity::class.java)
            // The test screen receives the fixed categoryNumberRM value MYL, the category number
            // and the list number.
            intent.putExtra("categoryNumberRM", "MYL")

            intent.putExtra("categoryNumberQ", category_numberR)
            //リストナンバー情報追加
            intent.putExtra("listNumber", listNumber)
            // Started 300 ms after the click sound, since leaving triggers onPause, which releases
            // the pool.
            Handler(Looper.getMainLooper()).postDelayed({startActivity(intent)}, 300)

        } else {
            val toast = Toast.makeText(this, "問題を登録するとテストができます。\uFE0F", Toast.LENGTH_SHORT)
            toast.show()
            // No screen change happens on this path, so the button disabled by the tap is enabled
            // again here.
            binding.shuffleTestButton.isEnabled = true
        }
    }


    private fun addArrayItem() {
        // A seven-column row with text only in the second column. contains compares rows by
        // content, so calling this again adds nothing.
        val item01 = mutableListOf("", "予備スペースです", "",  "",  "",  "",  "")


        if (!csvArrayListTest.contains(item01)) {
            csvArrayListTest.add(item01)
        }
    }


    /**
     * Set in onCreate; onResume casts its adapter, so it must be initialised first.
     */
    private lateinit var recyclerView: RecyclerView


}
