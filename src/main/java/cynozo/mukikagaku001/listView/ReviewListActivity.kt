/*
 * Shows one saved review list as scrollable question rows and starts a shuffled test over it.
 * onCreate reads the list number from the launching intent and loads the stored review and my-list
 * entries from shared preferences. LoadQuestion turns the review entries into question rows, and
 * KagakuReviewListAdapter displays them. Lists are stored in preferences as one string joined by
 * "/@/", written by saveMutableList and read back by loadMutableList. The SoundPool is released in
 * onPause and rebuilt in onResume, and the adapter is handed the new pool on each resume.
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
import cynozo.mukikagaku001.databinding.ActivityReviewListBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.recyclerAdapter.KagakuReviewListAdapter
import cynozo.mukikagaku001.reviewTest.ListQuestionActivity
import kotlin.system.measureTimeMillis

class ReviewListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReviewListBinding
    private lateinit var recyclerView: RecyclerView

    private var csvArrayListR = mutableListOf<String>()
    /**
     * Question rows built from the review list; column 0 of each row is used to rebuild the review
     * list, and addArrayItem appends one seven-column placeholder row at the end.
     */
    private var csvArrayListTest = mutableListOf<MutableList<String>>()
    private var myListArray01 = mutableListOf<String>()
    private var reviewArray01 = mutableListOf<String>()
    private var categoryNumberR = ""
    private var myListArray01forKey = ""
    private var reviewArray01forKey = ""
    private var categoryName = ""
    /**
     * 0 hides explanations and 1 shows them; every adapter built here receives the current value.
     */
    private var showExplainCount = 0
    /**
     * Click-sound volume, set only to 0f (sound off) or 1f (sound on) from the isSoundOn
     * preference.
     */
    private var volume00 = 1f

    /**
     * Taken after addArrayItem, so it includes the placeholder row.
     */
    private var totalCount = 0

    // 他アクティビティからのデータ受け取り用
    private var categoryNumberRM = ""

    // SoundPool
    private lateinit var soundPool: SoundPool


    private lateinit var audioAttributes: AudioAttributes
    /**
     * Sample ids returned by SoundPool.load; they belong to the current pool and are replaced each
     * time setSoundPool rebuilds it.
     */
    private var audioPlayerInstance10addTo = 0
    private var audioPlayerInstance14save = 0
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance25seikai = 0
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance61organTweet = 0
    private var audioPlayerInstance63miss = 0
    private var audioPlayerInstance70choice = 0


    private lateinit var editor: SharedPreferences.Editor

    private lateinit var prefs: SharedPreferences


    private var tabletBool = true

    // 他アクティビティからのデータ受け取り用
    private var listNumber = 0

    /**
     * Appends listNumber to "reviewArray0", e.g. listNumber 3 gives "reviewArray03"; 99 is
     * special-cased to "reviewArray99" rather than "reviewArray099".
     */
    private fun reviewArray01Key(): String {
        var key = "reviewArray0$listNumber"
        if(listNumber == 99) {
            key = "reviewArray99"
        }
        return key
    }

    /**
     * Same scheme as reviewArray01Key, e.g. 3 gives "myListArray03" and 99 gives "myListArray99".
     */
    private fun myListArray01Key(): String {
        var key = "myListArray0$listNumber"
        if(listNumber == 99) {
            key = "myListArray99"
        }
        return key
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReviewListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // SharedPreferences 取り出し モジュールとキーを指定
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)


        // 保存データ 取り出し モジュールとキーを指定
        editor = prefs.edit()

        tabletBool = resources.getBoolean(R.bool.is_tablet)

        // 他アクティビティからのデータ受け取り
        categoryNumberRM = intent.getStringExtra("categoryNumberRM").toString()
        // A missing extra becomes the text "null" through toString, not a Kotlin null;
        // categoryNumberR selects both the questions and the category name.
        categoryNumberR = intent.getStringExtra("categoryNumberQ").toString()

        editor.putInt("fromPageCount",-1)

        //他アクティビティからのデータ受け取り
        listNumber = intent.getIntExtra("listNumber",0)

        // Stored with fromPageCount, which makes both values readable from shared preferences.
        editor.putInt("listNumber",listNumber)
        editor.apply()
        editor.commit() // 中身の変更を保存applyよりは遅いらしい

        reviewArray01forKey = reviewArray01Key()
        myListArray01forKey = myListArray01Key()

        // An absent key yields an empty list, so a list number with nothing saved starts empty.
        reviewArray01 = loadMutableList(reviewArray01forKey)
        myListArray01 = loadMutableList(myListArray01forKey)

        csvArrayListR = reviewArray01

        val loadQuestion = LoadQuestion()
        fun loadTestList() {
            // Both the outer list and each row are made mutable, so addArrayItem can append the
            // placeholder row later.
            csvArrayListTest = loadQuestion.loadTestListQuestion(categoryNumberR, csvArrayListR).map { it.toMutableList() }.toMutableList()
        }
        // Only logs how long loading took; the real work is the assignment inside loadTestList.
        val time06 = measureTimeMillis { loadTestList() }; println("measureTimeMillis( test3 () ) ${time06}")

        // 件数が合わない場合はレビューリストを作り直して保存
        if (csvArrayListTest.size != reviewArray01.size ) {
            // When the stored count and the loaded row count differ, the list is rebuilt from
            // column 0 of each row with "Jan" appended and then saved; e.g. 5 stored entries but 4
            // rows give a new list of 4.
            reviewArray01 = mutableListOf()
            for (i in 0 until csvArrayListTest.size) {
                reviewArray01.add(csvArrayListTest[i][0]+"Jan")
            }
            saveMutableList(reviewArray01forKey, reviewArray01)
        }

        // システムバーの背景を描画
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // ステータスバーの色
        window.setStatusBarColor(Color.parseColor("#295E39"))

        categoryName = Category().getCategoryName(categoryNumberR) // categoryName はcategoryNumberRから引いてくる
        // Counted before addArrayItem runs, so the displayed number leaves out the placeholder
        // row.
        var scoreText = "$categoryName: ${csvArrayListTest.size}問"
        binding.scoreTextView.text = scoreText

        //soundPool設定
        setSoundPool()

        // Event

        // returnButton 戻る
        binding.returnButton.setOnClickListener {
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)

            // Delays finish by 410 ms so the click sound can start before the screen closes.
            Handler(Looper.getMainLooper()).postDelayed({
            finish()
            }, 410) // ミリ秒
        }

        // shuffleTestButton テストへ
        binding.shuffleTestButton.setOnClickListener {
            // Disabled at once to block repeated taps; it is re-enabled in the else branch below
            // and in onResume.
            binding.shuffleTestButton.setEnabled(false)
            // The placeholder row is already in the list, so more than one row means at least one
            // real question exists.
            if (csvArrayListTest.size > 1) {
                soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)

                editor.commit() // とりあえず何もコミットしてないけどメモとして書いておく

                // ここから
                setIntent(Intent(this, ListQuestionActivity::class.java))
                // setIntent replaced this activity's intent, so intent here is the new
                // ListQuestionActivity intent; it carries "REV", the category and the list number.
                intent.putExtra("categoryNumberRM", "REV")
                intent.putExtra("categoryNumberQ", categoryNumberR )
                intent.putExtra("listNumber",listNumber)
                // ここまで画面遷移時のバリュー
                Handler(Looper.getMainLooper()).postDelayed({
                // Starts 300 ms after the click sound.
                startActivity(intent)
                }, 300) // ミリ秒
            } else {
                val text = "問題を登録するとテストができます。\uFE0F"
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(this, text, duration)
                toast.show()
                binding.shuffleTestButton.setEnabled(true)
            }
        }

        //解説の表示切り替え
        binding.showExplainButton.setOnClickListener {
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            // Toggles between 0 and 1 and changes the button label to match.
            if (showExplainCount == 0) {
                showExplainCount = 1
                binding.showExplainButton.text = "解説非表示"
            } else {
                showExplainCount = 0
                binding.showExplainButton.text = "解説💡"
            }
            // A fresh adapter is built, not updated in place, so the new showExplainCount applies
            // to every row; it also picks up the current volume and sound pool.
            recyclerView.adapter = KagakuReviewListAdapter(
                                    csvArrayListTest,
                                    myListArray01,
                                    prefs,
                                    myListArray01forKey,
                                    showExplainCount,
                                    audioPlayerInstance16settei,
                                    soundPool,
                                    volume00,
                                    this
                                )

        }

        //音ボタンセットアップ SoundButtonon,off設定
        binding.soundButtonImage.setOnClickListener {
            //ボタンのオン・オフを切り替え
            val isSoundOn = prefs.getBoolean("isSoundOn", false)
            // Inverts the stored flag; since it defaults to false, the first tap turns sound on.
            val onOff = !isSoundOn
            if (onOff == true) {
                volume00 = 1f
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_on01)
            } else {
                volume00 = 0f
                binding.soundButtonImage.setImageResource(R.drawable.sound_button_off01)
            }
            editor.putBoolean("isSoundOn", onOff)
            editor.commit()
            // Played after the volume change, so turning sound off plays at volume 0 and is
            // silent.
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
        }

        //ArrayListの登録
        addArrayItem()

        // Must be assigned here, because onResume casts this view's adapter right after onCreate.
        recyclerView = findViewById(R.id.kagaku_recyclerView)
        val layout = LinearLayoutManager(this)
        recyclerView.layoutManager = layout
        recyclerView.adapter = KagakuReviewListAdapter(
            csvArrayListTest,
            myListArray01,
            prefs,
            myListArray01forKey,
            showExplainCount,
            audioPlayerInstance16settei,
            soundPool,
            volume00,
            this
            )

        totalCount = csvArrayListTest.size

        // recyclerViewでデフォNestedScrollViewでスクロールするので戦わないように
        recyclerView.setFocusable(false)


    } // onCreate end

    // Event
    override fun onPause() {
        super.onPause()

        // Released each time the screen leaves the foreground; onResume builds a new pool before
        // any sound plays again.
        soundPool.release()
        editor.commit()
    } // onPause


    // soundPool設定
    private fun setSoundPool() {
        // Releases any earlier pool first, because onCreate and then onResume both call this at
        // startup.
        if (::soundPool.isInitialized) soundPool.release()
        audioAttributes = AudioAttributes.Builder()
            // USAGE_MEDIA
            // USAGE_GAME
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        // Allows up to 256 sounds to play at the same time.
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            // ここ数字を変えればMaxストリーム数変わる
            .setMaxStreams(256)
            .build()


        // load returns an id at once but loads in the background, so playing an id before loading
        // finishes may give no sound.
        audioPlayerInstance25seikai = soundPool.load(this, R.raw.button25seikai, 1)

        audioPlayerInstance63miss = soundPool.load(this, R.raw.button63miss, 1)

        audioPlayerInstance28tochuEnd = soundPool.load(this, R.raw.button28tochuend, 1)

        audioPlayerInstance42testEnd = soundPool.load(this, R.raw.button42testend, 1)

        // The same raw file is loaded four times, which gives four separate sample ids.
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei2 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei3 = soundPool.load(this, R.raw.button16settei, 1)
        audioPlayerInstance16settei4 = soundPool.load(this, R.raw.button16settei, 1)

        audioPlayerInstance70choice = soundPool.load(this, R.raw.button70choice, 1)

        audioPlayerInstance14save = soundPool.load(this, R.raw.button14save, 1)

        audioPlayerInstance10addTo = soundPool.load(this, R.raw.button10addto, 1)

        audioPlayerInstance61organTweet = soundPool.load(this, R.raw.button61organtweet, 1)




        // soundPoolロード確認 start
		soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            println("soundPood debug sampleId=$sampleId, status=$status")
        }
        // soundPoolロード確認 end

        // isSoundOnで音量とボタン画像を切り替え
        val isSoundOn = prefs.getBoolean("isSoundOn", false)
        // Because the default is false, sound stays off until the user turns it on.
        if (isSoundOn == false) {
            volume00 = 0f
            binding.soundButtonImage.setImageResource(R.drawable.sound_button_off01)
        } else {
            volume00 = 1f
            binding.soundButtonImage.setImageResource(R.drawable.sound_button_on01)
        }

    } // setSoundPool() end



    /**
     * Rebuilds the pool released in onPause and passes it to the adapter, which would otherwise
     * still hold the released one.
     */
    override fun onResume() {
        super.onResume()

        // SetSoundPool
        setSoundPool()
        (recyclerView.adapter as KagakuReviewListAdapter).soundPool = soundPool

        // Undoes the disable done by the shuffle button's click handler when returning from the
        // test.
        binding.shuffleTestButton.setEnabled(true)

        // boolでもう一問出す場合
        val oneMore = prefs.getBoolean("isOneMore",false)
        // When the isOneMore preference is true, the test starts again with no tap needed.
        if (oneMore) {
            startShuffleTest()
        }
    }




    //=====================ArrayList program====================================
    private fun getPrefsString(key: String): String {
        // A stored null becomes "", which loadMutableList treats as an empty list.
        return prefs.getString(key, "") ?: ""
    }

    // /@/ で区切りながらリストに読み込む正規表現
    private fun loadMutableList(key: String): MutableList<String> {
        val string00 = getPrefsString(key)
        return if (string00 != "") {
            // Splits on "/@/" with any surrounding whitespace and removes the first empty string;
            // saved strings begin with "/@/", so "/@/a/@/b" splits to ["", "a", "b"] and ends as
            // ["a", "b"].
            string00.split("[\\s]*/@/[\\s]*".toRegex()).toMutableList().apply { remove("") }
        } else {
            mutableListOf()
        }
    }



    private fun saveMutableList(key: String, list: List<String>) {
        // Removes duplicates, keeping the first occurrence of each, so each blank remove below has
        // at most one copy to delete.
        val noDuplicatedList = list.distinct().toMutableList()
        var string00 = ""

        // ここでスペースの削除
        noDuplicatedList.remove("")
        // Drops an entry made of a single ASCII space; the next line drops one made of a single
        // full-width space.
        noDuplicatedList.remove(" ")
        noDuplicatedList.remove("　")

        for (item: String in noDuplicatedList) {
            // Each item gets a "/@/" prefix, e.g. ["a", "b", "a"] is stored as "/@/a/@/b"; an
            // empty list is stored as "", which reads back as empty.
            string00 += "/@/$item"
        }
        editor.putString(key, string00)
        // commit writes synchronously, so the saved list is in place before onCreate goes on.
        editor.commit()
    }




    // 予備スペースの行がまだ無ければ末尾に追加
    private fun addArrayItem() {
        val addItem = "予備スペースです"
        // Compared by content, so the seven-column row is added at most once.
        if (!csvArrayListTest.contains(mutableListOf("", addItem, "", "", "", "", ""))) {
            csvArrayListTest.add(mutableListOf("", addItem, "", "", "", "", ""))
        }
    }




    /**
     * Repeats the shuffle button's steps without disabling the button; onResume calls it when
     * isOneMore is set.
     */
    private fun startShuffleTest() {
        // Uses the same check as the button: more than one row means at least one question besides
        // the placeholder.
        if (csvArrayListTest.size > 1) {
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)

            editor.commit() // とりあえず何もコミットしてないけどメモとして書いておく

            // ここから
            setIntent(Intent(this, ListQuestionActivity::class.java))
            intent.putExtra("categoryNumberRM", "REV")
            intent.putExtra("categoryNumberQ", categoryNumberR )
            intent.putExtra("listNumber",listNumber)
            // ここまで画面遷移時のバリュー
            Handler(Looper.getMainLooper()).postDelayed({
            startActivity(intent)
            }, 300) // ミリ秒
        } else {
            val text = "問題を登録するとテストができます。\uFE0F"
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(this, text, duration)
            toast.show()
        }
    }








} // class end
