/*
 * Loads every question of the four groups into csvArrayAll once, then builds a new RecyclerView
 * adapter each time the query text changes. A blank query shows the saved search history, with tap
 * and delete handlers. Any other query shows the matching rows, followed by one spare row. A
 * submitted query moves to the front of the history, which is stored in the preferences as a
 * single "/@/"-joined string. The sound pool is built in onStart and released in onStop, and the
 * list is rebuilt with each new pool, so the adapters play through the pool of the current start.
 */
package cynozo.mukikagaku001.search

import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivitySearchBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.LoadQuestion
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.recyclerAdapter.KagakuHistoryAdapter
import cynozo.mukikagaku001.recyclerAdapter.KagakuSearchAdapter

/**
 * Searches the question, the four options and the explanation of every question. With no query
 * the search history is shown in the same RecyclerView instead.
 */
class SearchableActivity : AppCompatActivity() {

    /**
     * Holds the sound id returned by soundPool.load in setSoundPool, and 0 before that has run.
     */
    private var audioPlayerInstance16settei = 0 //ボタン音

    private lateinit var audioAttributes: AudioAttributes
    private lateinit var soundPool: SoundPool
    /**
     * Set to 1 or 0 from the isSoundOn preference, and passed as both the left and right volume,
     * so 0 mutes every play call without skipping it.
     */
    private var volume00 = 1f

    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    private lateinit var binding: ActivitySearchBinding

    private var isDarkMode = false

    // 範囲ごとのカテゴリー。順番は myListArray01..04 と同じ
    private val categoryArray = listOf(
        listOf("MA01", "MA02", "MB01", "MB02", "MB03", "MB04", "MB05", "MB06"),
        listOf("MB07", "MB08", "MB09", "MB10", "MB11", "MB12", "MB13"),
        listOf("MC01", "MC02", "MC03", "MC04", "MC05", "MC06", "MC07", "MC08", "MC09"),
        listOf("MD01", "MD02", "MD03", "MD04", "MD05", "MD06", "MD07", "MD08", "MD09")
    )
    // KagakuSearchAdapter picks the my list by these exact labels.
    private val groupLabelArray = listOf(
        "無機化学1:非金属元素1", "無機化学2:非金属元素2", "無機化学3:典型金属", "無機化学4:遷移金属"
    )

    // 問題データの行と、アダプター用の行 [key, 問題, 解説, 答え, 範囲, カテゴリー名, ""]
    private val csvArrayAll = mutableListOf<Pair<List<String>, MutableList<String>>>()

    /**
     * Newest search first, and in memory without duplicates, since addSearchHistory removes an
     * entry before adding it again and the loaded list was saved with distinct.
     */
    private var searchHistoryArray = mutableListOf<String>()
    private val searchHistoryForKey = "searchHistoryArray"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editor = prefs.edit()

        val tapColorCount = prefs.getInt("tapColorCount", 0)
        // Only tapColorCount 4 counts as dark mode, and both adapters receive this flag.
        isDarkMode = tapColorCount == 4

        // 背景＆Statusバー
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The same color string is used for the status bar and the layout background, so the two
        // always match.
        val vbc = ViewBackgroundColor(tapColorCount, prefs.getInt("colorChangeSecondCount", 0))
        window.statusBarColor = Color.parseColor(vbc.vBCString)
        binding.layout.setBackgroundColor(Color.parseColor(vbc.vBCString))

        // prefs must already be set here because loadMutableList reads from it; loadAllQuestion
        // appends, so it runs once per created activity.
        loadAllQuestion()
        searchHistoryArray = loadMutableList(searchHistoryForKey)

        binding.kagakuRecyclerView.layoutManager = LinearLayoutManager(this)

        // Both callbacks trim the text, so " Fe " and "Fe" search alike, and a query of only
        // spaces shows the history.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Only a submit records the query in the history; typing only filters the list.
                addSearchHistory(query.trim())
                showList(query.trim())
                binding.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                showList(newText.trim())
                return true
            }
        })

        binding.returnButton.setOnClickListener {
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            // finish runs 410 ms after the button sound is started, on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 410)
        }

        binding.deleteHistoryItem.setOnClickListener {
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
            // The empty list is saved as an empty string, and the list is rebuilt for the current
            // query, so the visible rows change only when that query is blank.
            searchHistoryArray.clear()
            saveMutableList(searchHistoryForKey, searchHistoryArray)
            showList(binding.searchView.query.toString().trim())
        }
    }//end of onCreate

    // 全カテゴリーを一つずつ読み込む（行には自分のカテゴリーがないため）
    private fun loadAllQuestion() {
        // The outer index picks the label in groupLabelArray, so categoryArray and groupLabelArray
        // must keep the same order and size.
        val loadQuestion = LoadQuestion()
        categoryArray.forEachIndexed { groupIndex, codeArray ->
            for (code in codeArray) {
                val categoryName = Category().getCategoryName(code)
                for (row in loadQuestion.loadQues(code)) {
                    // A row with a seventh column uses it as the explanation; a shorter row gets
                    // one built from the question and the answer. For example, ["MA01001", "Q",
                    // "A"] gives "Q\n\n答え\nA".
                    val explain = row.getOrNull(6) ?: (row[1] + "\n\n答え\n" + row[2])
                    // The raw row is kept for matching and the seven-field row for the adapter, so
                    // the search reads every column while the list shows the shaped row.
                    csvArrayAll.add(Pair(row, mutableListOf(row[0], row[1], explain, row[2],
                        groupLabelArray[groupIndex], categoryName, "")))
                }
            }
        }
    }

    /**
     * Each call replaces the adapter, so the list always reflects the current contents of
     * searchHistoryArray or csvArrayAll.
     */
    private fun showList(searchString: String) {
        if (searchString == "") {
            // 検索履歴
            val historyAdapter = KagakuHistoryAdapter(searchHistoryArray.map { listOf(it) }, isDarkMode, this)
            historyAdapter.setOnItemClickListener(object : KagakuHistoryAdapter.OnItemClickListener {
                override fun onClick(view: View, name: CharSequence) {
                    soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
                    // Passing true submits the query, so onQueryTextSubmit runs: the tapped entry
                    // moves to the front of the history and its results are shown.
                    binding.searchView.setQuery(name, true)
                }
            })
            historyAdapter.setOnItemDeleteListener(object : KagakuHistoryAdapter.OnItemDeleteListener {
                override fun onClick(view: View, position: Int) {
                    soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0, 1f)
                    // The adapter was built from this list in the same order, so the row position
                    // is also the index into searchHistoryArray; showList("") then redraws the
                    // shortened history.
                    searchHistoryArray.removeAt(position)
                    saveMutableList(searchHistoryForKey, searchHistoryArray)
                    showList("")
                }
            })
            binding.countLabel.text = "検索履歴"
            binding.kagakuRecyclerView.adapter = historyAdapter
        }
        else {
            // Matches any column except the first (the key) by case-sensitive substring, so a
            // query that matches only a key such as "MD09001" finds nothing.
            val csvArraySearch = csvArrayAll.filter { (row, _) ->
                row.drop(1).any { it.contains(searchString) }
            }.map { it.second }.toMutableList()
            // The count is taken before the spare row is added, so it shows only the real hits;
            // for example, 3 matches give "3件".
            binding.countLabel.text = csvArraySearch.size.toString() + "件"
            //リストに最後の予備ページを追加
            csvArraySearch.add(mutableListOf("", "予備スペースです", "", "", "", "", ""))
            binding.kagakuRecyclerView.adapter = KagakuSearchAdapter(csvArraySearch, searchString, prefs,
                0, audioPlayerInstance16settei, soundPool, volume00, isDarkMode, this)
        }
    }

    // 新しい検索を先頭に。同じ検索は一つだけ
    private fun addSearchHistory(searchString: String) {
        // If the query is already in the history, it moves to the front: ["b", "a"] plus "a" gives
        // ["a", "b"]. A blank query enters the in-memory list, but saveMutableList skips it when
        // saving.
        searchHistoryArray.remove(searchString)
        searchHistoryArray.add(0, searchString)
        saveMutableList(searchHistoryForKey, searchHistoryArray)
    }

    private fun loadMutableList(key: String): MutableList<String> {
        // The stored form starts with the separator, as in "/@/a/@/b". Splitting it gives ["",
        // "a", "b"], and remove("") drops the first empty element. The regex also takes away
        // spaces around each separator, so "/@/ a /@/b" gives "a" and "b".
        val savedString = prefs.getString(key, "") ?: ""
        if (savedString != "") {
            val list = savedString.split(Regex("[\\s]*/@/[\\s]*")).toMutableList() //"/@/"で分割し、前後の空白も取り除く
            list.remove("") //最初の空要素を削除する。
            return list
        }
        else {
            return mutableListOf()
        }
    }

    private fun saveMutableList(key: String, saveArray: MutableList<String>) {
        var saveString = ""
        // distinct keeps the first of any duplicates, and blank items are left out. Each remaining
        // item is prefixed with "/@/", so ["a", "b"] is stored as "/@/a/@/b" and an empty list as
        // "".
        for (item in saveArray.distinct()) {
            if (item.isNotBlank()) {
                saveString = "$saveString/@/$item"
            }
        }
        editor.putString(key, saveString)
        // commit writes synchronously, so a following loadMutableList reads the new value.
        editor.commit()
    }

    private fun setSoundPool() {
        //soundPool
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        // A pool built in a later onStart gets its own sound id, replacing the one from the
        // released pool.
        audioPlayerInstance16settei = soundPool.load(this, R.raw.button16settei, 1)

        //音のON OFF設定
        volume00 = if (prefs.getBoolean("isSoundOn", false)) 1f else 0f
    }

    // The pool is built here, before a restored query can reach showList, and the list is built
    // again so that its adapter gets the new pool.
    override fun onStart() {
        super.onStart()
        setSoundPool()
        // The search view may hold a restored query, so the list shown matches it and its adapter
        // uses the new pool.
        showList(binding.searchView.query.toString().trim())
    }

    override fun onStop() {
        super.onStop()
        // onStart builds a new pool and list, so the released pool is not played after the
        // activity returns.
        soundPool.release()
    }
}
