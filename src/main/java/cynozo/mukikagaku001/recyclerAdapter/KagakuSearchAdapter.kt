/*
 * Binds search-result rows, each held as a list of strings, into ViewHolderSearch rows. Each row
 * shows correct and mistaken counts read from SharedPreferences, and a mark when the item is in a
 * saved personal list. Every bind reloads the four per-category lists from prefs into fields and
 * merges them into myListArray00 before testing membership. The check button toggles the item in
 * the list chosen by the row's category column, saves it as a '/@/'-joined string and reloads,
 * while the explain button swaps which text column is shown. The final row is always a blank
 * spare.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.content.Context
import android.content.SharedPreferences
import android.media.SoundPool
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.function.soundPlay

/**
 * Rows are read by index: 0 is the item key, 1 and 2 are the two texts the question label switches
 * between, and 4 and 5 are joined for the name label. Column 4 also picks which list the check
 * button edits. searchString only matters as empty or not.
 */
class KagakuSearchAdapter(
    private val csvArrayQQR: MutableList<MutableList<String>>,
    private val searchString: String,
    private val prefs: SharedPreferences,
    private val showExplainCount: Int,
    private var audioPlayerInstance16settei: Int,
    private var soundPool: SoundPool, private var volume00: Float,
    private val isDarkMode: Boolean,
    private val context: Context
) : RecyclerView.Adapter<ViewHolderSearch>() {

    /**
     * The count includes the final row, which onBindViewHolder turns into the spare.
     */
    override fun getItemCount(): Int = csvArrayQQR.size

    /**
     * Only isDarkMode picks the layout; attachToRoot is false because RecyclerView adds the row
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSearch {
        println("isDarkMode, " + isDarkMode)
        if (isDarkMode) {
            // 暗い背景の場合のレイアウト
            return ViewHolderSearch(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_category_list_dark, parent, false)
            )
        } else {
            // 明るい背景の場合のレイアウト（通常のレイアウト）
            return ViewHolderSearch(
                LayoutInflater.from(context)
                    .inflate(R.layout.adaper_category_list, parent, false)
            )
        }
    }

    /**
     * Assigned in saveMutableList just before each write, so it is not read before the first save.
     */
    private lateinit var editor: SharedPreferences.Editor

    override fun onBindViewHolder(holder: ViewHolderSearch, position: Int) {

        // A var because the explain listener reassigns it to the row at the holder's current
        // position, and the check listener reads this same variable.
        var dataDetail: MutableList<String> = csvArrayQQR[position]

        val ratingCountString = dataDetail[0] + "Rating"
        // Counts live under the key plus 'Rating' or 'Mistaken' and default to 0. The correct
        // count is capped at 99, so a stored 150 shows as 99, which ratingCount formats without a
        // medal.
        var ratingInt = this.prefs.getInt(ratingCountString, 0)
        if (ratingInt > 99) {
            ratingInt = 99
        }
        val ratingCountStringUM = dataDetail[0] + "Mistaken"
        val mistakenNumber = this.prefs.getInt(ratingCountStringUM, 0)
        // Mode 1 turns symbol characters in the key back into their text codes, so membership is
        // tested on the same form the check button saves.
        val keyNumber = this.changeKeyNumber(dataDetail[0], 1)

        // Reloaded on every bind so the mark reflects lists changed through other rows' check
        // buttons.
        loadMyListArray()
        // Entries are stored as the key plus 'Jan'. myListArray00 merges all four category lists,
        // so a match in any of them shows the filled mark.
        if (myListArray00.indexOf(keyNumber + "Jan") != -1) {
            holder.kagakuCheckLabel.text = "☑️"
        } else {
            holder.kagakuCheckLabel.text =
                "☑"
        }

        holder.kagakuCountLabel.text = "" + (position + 1)
        // With a search string, column 1 is shown when showExplainCount is 0 and column 2
        // otherwise. Without one, the key in column 0 is shown and the name label keeps whatever
        // text it had.
        if (this.searchString != "") {
            if (this.showExplainCount == 0) {
                holder.kagakuQuestionLabel.text = dataDetail[1]
            } else {
                holder.kagakuQuestionLabel.text = dataDetail[2]
            }
        } else {
            holder.kagakuQuestionLabel.text = dataDetail[0]
        }
        if (this.searchString != "") {
            holder.kagakuNameLabel.text = dataDetail[4] + dataDetail[5]
        }

        holder.kagakuSeikaiCountLabel.text = ratingCount(ratingInt, mistakenNumber)
        // 原子の正答率

        // A holder that showed the spare last row may be reused here, so the buttons are set again.
        holder.kagakuCheckButton.text = "マイ"
        holder.kagakuExplainButton.text = "解説"
        holder.kagakuCheckButton.isEnabled = true

        // The last row is a spare: labels and button texts are blanked and the check button is
        // disabled, though both listeners are still attached below.
        if (position == this.csvArrayQQR.size - 1) {
            holder.kagakuCountLabel.text = ""
            holder.kagakuCheckLabel.text = ""
            holder.kagakuNameLabel.text = ""
            holder.kagakuQuestionLabel.text =
                "(予備スペースです)。"
            holder.kagakuSeikaiCountLabel.text = ""
            holder.kagakuCheckButton.text = ""
            holder.kagakuExplainButton.text = ""
            holder.kagakuCheckButton.isEnabled = false
        }

        holder.kagakuExplainButton.setOnClickListener {
            // Reads the holder's current position rather than the bound one, so after inserts or
            // moves it picks the row the holder now shows.
            val positionNumber = holder.absoluteAdapterPosition
            dataDetail = csvArrayQQR[positionNumber]
            if (this.searchString != "") {
                // Showing column 1 switches to column 2, and any other text switches back to
                // column 1.
                if (holder.kagakuQuestionLabel.text == dataDetail[1]) {
                    holder.kagakuQuestionLabel.text = dataDetail[2]
                } else {
                    holder.kagakuQuestionLabel.text = dataDetail[1]
                }
            } else {
                holder.kagakuQuestionLabel.text = dataDetail[0]
            }
            // Plays sound id audioPlayerInstance16settei, passing volume00 for both volume
            // arguments.
            soundPlay(
                soundPool,
                this.audioPlayerInstance16settei, this.volume00, this.volume00,
                0, 0, 1.0f
            )
        }
        holder.kagakuCheckButton.setOnClickListener {

            // Uses the position captured at bind time; column 4 chooses which category list and
            // prefs key the toggle writes to.
            val shubetuListString = csvArrayQQR[position][4]
            var addNameListString = ""
            var myListArrayX = mutableListOf("")

            when (shubetuListString) {
                "無機化学1:非金属元素1" -> {
                    myListArrayX = this.myListArray01
                    addNameListString = "myListArray01"
                }
                "無機化学2:非金属元素2" -> {
                    myListArrayX = this.myListArray02
                    addNameListString = "myListArray02"
                }
                "無機化学3:典型金属" -> {
                    myListArrayX = this.myListArray03
                    addNameListString = "myListArray03"
                }
                "無機化学4:遷移金属" -> {
                    myListArrayX = this.myListArray04
                    addNameListString = "myListArray04"
                }
                else -> {
                    // Any other category edits the merged list and saves it under 'myListArrayMM',
                    // a key loadMyListArray does not read.
                    myListArrayX = this.myListArray00
                    addNameListString = "myListArrayMM"
                }
            }

            val keyNumber1 = changeKeyNumber(dataDetail[0], 1)

            // A present entry is removed and an absent one appended, and the list is saved at once
            // either way. Example: toggling B in [AJan, BJan] leaves [AJan].
            if (myListArrayX.indexOf(keyNumber1 + "Jan") != -1) {
                val number1 = myListArrayX.indexOf(keyNumber1 + "Jan")
                myListArrayX.removeAt(number1)
                this.saveMutableList(addNameListString, myListArrayX)
            } else {
                myListArrayX.add(keyNumber1 + "Jan")
                this.saveMutableList(addNameListString, myListArrayX)
            }
            // Reloading replaces the fields with new lists, but myListArrayX still refers to the
            // edited list, so the label and toast below reflect the edit just made.
            this.loadMyListArray()

            if (myListArrayX.indexOf(keyNumber1 + "Jan") != -1) {
                holder.kagakuCheckLabel.text = "☑️"
            } else {
                holder.kagakuCheckLabel.text =
                    "☑"
            }
            soundPlay(
                soundPool,
                this.audioPlayerInstance16settei, this.volume00, this.volume00, 0, 0, 1.0f
            )
            val message = if (myListArrayX.indexOf(keyNumber1 + "Jan") != -1) "その範囲のマイリストへ追加されます。"
                else "その範囲のマイリストから削除されます。"
            val toast = Toast.makeText(this.context, message, Toast.LENGTH_SHORT)
            toast.show()

        }

    }


    /**
     * Medals step every 5 correct answers: 1–3 bronze for 5–19, silver for 20–34, gold for 35–49,
     * then one trophy for 50–59. Example: 12 correct and 3 mistaken give '正解回数:12/15🥉🥉'. From 60
     * to 98 only the correct count is shown, between trophies; 99 and negatives fall to the plain
     * format.
     */
    private fun ratingCount(ratingCountInt: Int, mistakenCountInt: Int): String {
        if (ratingCountInt in 0..4) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}"
        } else if (ratingCountInt in 5..9) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥉"
        } else if (ratingCountInt in 10..14) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥉🥉"
        } else if (ratingCountInt in 15..19) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥉🥉🥉"
        } else if (ratingCountInt in 20..24) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥈"
        } else if (ratingCountInt in 25..29) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥈🥈"
        } else if (ratingCountInt in 30..34) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥈🥈🥈"
        } else if (ratingCountInt in 35..39) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥇"
        } else if (ratingCountInt in 40..44) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥇🥇"
        } else if (ratingCountInt in 45..49) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🥇🥇🥇"
        } else if (ratingCountInt in 50..59) {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}🏆"
        } else if (ratingCountInt in 60..98) {
            return "🏆正解回数:$ratingCountInt🏆"
        } else {
            return "正解回数:$ratingCountInt/${ratingCountInt + mistakenCountInt}"
        }
    }

    private fun saveMutableList(keyString: String, saveArray: MutableList<String>) {
        // distinct drops duplicates first, so each single remove below clears the only empty or
        // blank entry left.
        val saveArrayA = saveArray.distinct().toMutableList()
        var saveString = ""
        saveArrayA.remove("")
        saveArrayA.remove(" ")
        saveArrayA.remove("　")
        val csvArray1QCount = saveArrayA.count()
        if (csvArray1QCount > 0) {
            for (iCountQ in 0..(csvArray1QCount - 1)) {
                // Each item is prefixed with the separator, so ['AJan','BJan'] becomes
                // '/@/AJan/@/BJan'. loadMutableList drops the leading empty piece this creates. An
                // empty list saves ''.
                saveString = "$saveString/@/" + saveArrayA[iCountQ]
            }
        }
        // The string replaces any earlier value under keyString; apply and commit both persist the
        // same edit.
        editor = this.prefs.edit()
        editor.putString(keyString, saveString)
        editor.apply()
        editor.commit()
    }

    // keyInt 0 で左側の文字列を右側の記号へ置換、それ以外で記号を左側の文字列へ戻す
    private fun changeKeyNumber(keyNumber: String, keyInt: Int): String {

        // Entries alternate: each even index holds a text form and the following odd index holds
        // its symbol, so the list is read as pairs.
        val list1 = listOf<String>(
            "MA01",
            "\uf802", "MA02", "\uf803", "MB01", "\uf804", "MB02", "\uf805", "MB03", "\uf806",
            "MB04", "\uf807", "MB05",
            "\uf808", "MB06", "\uf809", "MB07", "\uf80a", "MB08", "\uf80b", "MB09", "\uf80c", "MB10", "\uf83d", "MB11", "\uf880", "MB12", "\uf840",
            "MB13", "\uf841", "MC01", "\uf842", "MC02", "\uf843", "MC03", "\uf844", "MC04", "\uf845", "MC05", "\uf846", "MC06", "\uf847",
            "MC07", "\uf848", "MC08",
            "\uf849", "MC09", "\uf84a", "MD01", "\uf84b", "MD02", "\uf84c", "MD03",
            "\ud848\udc25", "MD04",
            "\ud848\udc26", "MD05",
            "\ud848\udc27", "MD06",
            "\ud848\udc28", "MD07",
            "\ud848\udc2b", "MD08",
            "\ud848\udc2c", "MD09",
            "\ud848\udc2d", "0", "\u01b0", "1",
            "\u01b1"
            , "2",
            "\u01b2", "3", "\u01b3", "4",
            "\u02a8", "5",
            "\u0238", "6", "\u01b6", "7",
            "\u01b7",
            "8",
            "\u01b8", "9", "\u01ba"
        )

        var returnString = keyNumber
        // Replacements run in list order over the whole string, each on the previous result, so
        // the longer codes are swapped before the single-digit pairs at the end could split them.
        if (keyInt == 0) {
            val list1QCount = list1.count() - 1
            if (list1QCount > 0) {
                for (iCountQ in 0..list1QCount) {
                    // Even indexes are the text side, and index+1 is its symbol.
                    if (iCountQ % 2 == 0) {
                        returnString = returnString.replace(list1[iCountQ], list1[iCountQ + 1])
                    }
                }
            }
        } else {
            val list1QCount = list1.count() - 1
            if (list1QCount > 0) {
                for (iCountQ in 0..list1QCount) {
                    // Odd indexes are symbols, each restored to the entry just before it.
                    if (iCountQ % 2 == 1) {
                        returnString = returnString.replace(list1[iCountQ], list1[iCountQ - 1])
                    }
                }
            }
        }

        return returnString
    }

    /**
     * Merged view of the four category lists, rebuilt from scratch by each loadMyListArray call.
     */
    private var myListArray00: MutableList<String> = mutableListOf()
    /**
     * One list per category, each loaded from the prefs key of the same name.
     */
    private var myListArray01: MutableList<String> = mutableListOf()
    private var myListArray02: MutableList<String> = mutableListOf()
    private var myListArray03: MutableList<String> = mutableListOf()
    private var myListArray04: MutableList<String> = mutableListOf()

    private fun loadMyListArray() {

        myListArray01 = loadMutableList("myListArray01")
        myListArray02 = loadMutableList("myListArray02")
        myListArray03 = loadMutableList("myListArray03")
        myListArray04 = loadMutableList("myListArray04")

        // A new list rather than a cleared one, so a list reference a check listener already holds
        // keeps its contents.
        myListArray00 = mutableListOf()
        myListArray00.addAll(myListArray01)
        myListArray00.addAll(myListArray02)
        myListArray00.addAll(myListArray03)
        myListArray00.addAll(myListArray04)
    }

    // 指定された Key（キー）がある時は、内容を取り出し、ない場合は　""　を返す
    private fun getPrefsString(key: String): String {
        return this.prefs.getString(key, "") ?: ""
    }

    // loadString に格納された String を "/@/" で分割して、MutableList で return する
    private fun loadMutableList(key: String): MutableList<String> {

        val loadString = getPrefsString(key)
        val loadList = if (loadString != "") {
            // Whitespace around each separator is dropped: '/@/AJan /@/ BJan' splits to ['',
            // 'AJan', 'BJan'].
            loadString.split("[\\s]*/@/[\\s]*".toRegex()).toMutableList()
        } else {
            mutableListOf()
        }
        // Removes the leading empty piece left by the separator prefix; a missing key gives an
        // empty list.
        loadList.remove("")
        return loadList
    }

}
