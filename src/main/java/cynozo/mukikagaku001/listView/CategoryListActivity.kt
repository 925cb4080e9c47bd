/*
 * Shows one category's questions in a scrolling list, together with a saved list that rows can add
 * to, and handles the sound effects and the sound on/off toggle. onCreate reads the category and
 * list number from the intent and records the list number in preferences. It then loads the saved
 * list from a "/@/"-joined preference string, loads the questions, appends a spare row and builds
 * the adapter. The explanation button and the sound button flip state that is either passed into a
 * new adapter or written to preferences. The sound pool is released in onPause and rebuilt in
 * onResume, which also hands the new pool to the adapter.
 */
package cynozo.mukikagaku001.listView

import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivityCategoryListBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.recyclerAdapter.KagakuCategoryAdapter

class CategoryListActivity : AppCompatActivity() {

    /**
     * Sample ids returned by soundPool.load in setSoundPool, and 0 until it runs. In this class
     * only audioPlayerInstance16settei is played or handed to the adapter.
     */
    private var audioPlayerInstance25seikai = 0 //テスト中正解の事
    private var audioPlayerInstance63miss = 0 //テスト中失敗の事
    private var audioPlayerInstance28tochuEnd = 0 //テスト中最後の解答の事
    private var audioPlayerInstance42testEnd = 0 //テスト終了の事

    private var audioPlayerInstance16settei = 0 //部屋選択ボタン
    private var audioPlayerInstance16settei2 = 0 //部屋選択ボタン
    private var audioPlayerInstance16settei3 = 0 //部屋選択ボタン
    private var audioPlayerInstance16settei4 = 0 //部屋選択ボタン
    private var audioPlayerInstance70choice = 0 //問題数変更
    private var audioPlayerInstance14save = 0
    private var audioPlayerInstance10addTo = 0 //リスト追加
    private var audioPlayerInstance61organTweet = 0

    private lateinit var audioAttributes: AudioAttributes
    private lateinit var soundPool: SoundPool

    private lateinit var prefs:SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    private lateinit var binding: ActivityCategoryListBinding


    private lateinit var recyclerView: RecyclerView

    /**
     * Question rows from LoadQuestion, made mutable so addArrayItem can append the spare row.
     */
    private var csvArrayListTest = mutableListOf<MutableList<String>>()

    private var myListArray01 = mutableListOf<String>()
    /**
     * Preference key of the saved list, built as "myListArray0" plus listNumber. For example, 3
     * gives "myListArray03" and 12 gives "myListArray012", while 99 is mapped to "myListArray99".
     */
    private var myListArray01forKey = ""
    private var listNumber = 0

    /**
     * Either 1f or 0f, taken from "isSoundOn". It is used as both the left and right volume in
     * soundPlay and is copied into each new adapter.
     */
    private var volume00 = 1f

    /**
     * Toggles between 0 and 1, and is passed to the adapter to choose whether explanations are
     * shown.
     */
    private var showExplainCount = 0
    private var categoryNumberR = ""
    private var categoryName = ""

    private var tabletBool = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //sharedPreference宣言
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editor = prefs.edit()

        if (resources.getBoolean(R.bool.is_tablet)) {
            tabletBool = true

        }
        else {
            tabletBool = false

        }

        categoryNumberR = intent.getStringExtra("categoryNumberQ").toString()

        // Written together with listNumber and saved by the apply below.
        editor.putInt("fromPageCount", -1)

        listNumber = intent.getIntExtra("listNumber", 0)
        editor.putInt("listNumber", listNumber) //情報をsharedPreferenceに送る。
        editor.apply()

        myListArray01forKey = "myListArray0" + listNumber.toString() //myListArray01 ID

        if (listNumber == 99) {
            myListArray01forKey = "myListArray99"
        }

        fun loadMutableList(key: String): MutableList<String> {
            //prefs情報を取得
            fun getPrefsString(prefsName: String): String {
                return (prefs.getString(prefsName, "") ?: "")
            }

            val savedString = getPrefsString(key)
            if (savedString != "") {
                // For example, "/@/a /@/ b" splits into "", "a" and "b". The leading empty element
                // comes from the separator at the start.
                val list = savedString.split(Regex("[\\s]*/@/[\\s]*")).toMutableList<String>() //"/@/"で分割し、前後の空白も取り除く
                // remove deletes only the first empty element, so any later empty entries stay.
                list.remove("") //最初の空要素を削除する。
                return list
            }
            else {
                return mutableListOf()
            }
        }
        myListArray01 = loadMutableList(myListArray01forKey)



        // loadQues
        csvArrayListTest = LoadQuestion().loadQues(categoryNumberR).map { it.toMutableList() }.toMutableList()

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)//ステータスバー部分にも色をつける
        window.statusBarColor = Color.parseColor("#ffbd9e")//ステータスバーの色

        categoryName = Category().getCategoryName(categoryNumberR)
        // The count is taken before addArrayItem runs, so the spare row is not included.
        binding.scoreTextView.text = categoryName + ": " + csvArrayListTest.size.toString() + "問"

        setSoundPool() //soundPool の初期化

        binding.returnButton.setOnClickListener {
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            // The 410 ms delay lets the click sound start before finish leads to onPause, which
            // releases the pool.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 410)
        }

        binding.showExplainButton.setOnClickListener {

            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            if (showExplainCount == 0) {
                showExplainCount = 1
                binding.showExplainButton.text = "解説非表示"
            }
            else {
                showExplainCount = 0
                binding.showExplainButton.text = "解説💡"
            }

            // showExplainCount and volume00 are passed by value, so a new adapter is built to
            // apply the new explanation state.
            recyclerView.adapter = KagakuCategoryAdapter(csvArrayListTest,
                myListArray01, prefs, myListArray01forKey, showExplainCount, audioPlayerInstance16settei, soundPool, volume00, this)
        }



        binding.soundButtonImage.setOnClickListener {
            // The default is false, so on a first install the first press turns sound on.
            val isSoundOn = !prefs.getBoolean(
                "isSoundOn",
                false
            ) //現在の設定を反転する

            if (isSoundOn) { //オンの時のパフォーマンス
                volume00 = 1f
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_on01)
            }
            else { //オフの時のパフォーマンス
                volume00 = 0f
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_off01)

            }
            editor.putBoolean("isSoundOn", isSoundOn) //isSoundOn のセッティングをフラップする。
            // commit writes synchronously, so the new setting is stored before the sound plays.
            editor.commit()
            // The sound plays after volume00 is updated, so switching sound off makes no sound.
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
        }

        // This must run before the adapter is built so that the spare row is part of its list.
        addArrayItem()//リストに最後の予備ページを追加

        // recyclerView is assigned only here. The showExplainButton listener and onResume rely on
        // it, and both run after onCreate.
        recyclerView = findViewById<RecyclerView>(R.id.kagaku_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        recyclerView.adapter = KagakuCategoryAdapter(csvArrayListTest, myListArray01, prefs, myListArray01forKey, showExplainCount, audioPlayerInstance16settei, soundPool, volume00, this)


        recyclerView.isFocusable = false

    }//end of onCreate



    private fun setSoundPool(
    ) {
        // When the pool is rebuilt, the previous pool is released so its resources are not kept.
        if (::soundPool.isInitialized) soundPool.release()
        //soundPool
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        // The pool is built with room for up to 256 sounds playing at the same time.
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        audioPlayerInstance25seikai = soundPool.load(this, R.raw.button25seikai, 1)
        audioPlayerInstance63miss = soundPool.load(this, R.raw.button63miss, 1)
        audioPlayerInstance28tochuEnd = soundPool.load(this, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd = soundPool.load(this, R.raw.button42testend, 1)

        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1)
        // The same resource is loaded three more times, and each load returns a separate sample
        // id.
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei, 1)

        audioPlayerInstance70choice = soundPool.load(this, R.raw.button70choice, 1)
        audioPlayerInstance14save = soundPool.load(this, R.raw.button14save, 1)
        audioPlayerInstance10addTo = soundPool.load(this, R.raw.button10addto, 1)

        audioPlayerInstance61organTweet = soundPool.load(this, R.raw.button61organtweet, 1)


        // Loading is asynchronous, so this listener logs each sample's id and status as it
        // finishes.
        soundPool.setOnLoadCompleteListener{ _, sampleId, status ->
            println("soundPood debug sampleId=$sampleId, status=$status")
        }


        //ここから音のON OFF設定とimagebuttonset
        if (prefs.getBoolean(
                "isSoundOn",
                false
            ) == false
        ) {
            // The button image and volume00 are refreshed from the stored setting each time the
            // pool is rebuilt, using the same false default as the toggle.
            volume00 = 0f
            binding.soundButtonImage.setImageResource(R.drawable.sound_button_off01)
        }
        else {
            volume00 = 1f
            binding.soundButtonImage.setImageResource(R.drawable.sound_button_on01)

        }
    }

    //再度立ち上がった時の処理

    override fun onResume() {
        super.onResume()



        // onPause releases the pool, so it is rebuilt here before any sound plays again. On first
        // start onCreate has already built one, which setSoundPool releases first. The rows get the
        // new pool too.
        setSoundPool()
        (recyclerView.adapter as KagakuCategoryAdapter).soundPool = soundPool


    }

    //他の画面への移動時の処理
    override fun onPause() {

        super.onPause()
        // The pool released here is rebuilt in onResume. commit flushes any pending edits
        // synchronously before leaving.
        soundPool.release()
        editor.commit()
    }




    //リストに最後のページを追加
    private fun addArrayItem(){
        // contains compares list contents, so the spare row is added only once even if this method
        // runs again.
        if (!csvArrayListTest.contains(mutableListOf("", "予備スペースです", "", "", "", "", ""))) {
            csvArrayListTest.add(
                mutableListOf("", "予備スペースです", "", "", "", "", "")
            )

        }
    }
}
