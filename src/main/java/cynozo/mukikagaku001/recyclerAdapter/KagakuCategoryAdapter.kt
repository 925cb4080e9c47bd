/*
 * Shows each row of a question table as a list item with its number, question or explanation, a
 * name, a correct-answer count with medals and a my-list mark, and handles two buttons per item.
 * Counts come from SharedPreferences under the row's first column plus "Rating" or "Mistaken". The
 * my-list is the shared myListArray01 of first-column values with "Jan" appended; the check button
 * adds or removes an entry, and saveMutableList writes the whole list under myListArray01forKey.
 * The last row is drawn blank as a spare item.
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
 * Rows need at least three columns (id, question, name); index 6 holds the explanation. The check
 * button edits myListArray01 in place, so the caller's list sees each change.
 */
class KagakuCategoryAdapter(
    private val csvArrayQQR: List<MutableList<String>>,
    private val myListArray01 : MutableList<String>,
    private val prefs: SharedPreferences,
    private val myListArray01forKey:String,
    private val showExplainCount: Int,
    private var audioPlayerInstance16settei: Int,
    var soundPool:SoundPool,
    private var volume00:Float,
    private val context: Context,

) : RecyclerView.Adapter<ViewHolderC>() {
    private lateinit var editor: SharedPreferences.Editor
    override fun getItemCount(): Int {
        return csvArrayQQR.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderC {
        val view = LayoutInflater.from(context).inflate(R.layout.adaper_category_list, parent, false)
        return ViewHolderC(view)
    }

    override fun onBindViewHolder(holder: ViewHolderC, position: Int) {
        // 解説列が無い行は問題文で補う(元の行に直接追加)
        var row : MutableList<String> = csvArrayQQR[position]
        // A short row is padded with empty slots until index 6 exists, which is then filled with
        // the question text. The shared row is changed in place, so a later bind finds seven
        // columns and skips this.
        if(row.size < 7){while(row.size < 7) row.add("");row[6] = row[1]}
        // A missing key reads as 0, and counts above 99 are shown as 99.
        var rating = prefs.getInt(row[0] + "Rating", 0)
        if(rating > 99){rating = 99}
        val mistaken = prefs.getInt(row[0] + "Mistaken", 0)
        // A row is on the my-list when its first column plus "Jan" is in the list; the mark with
        // the variation selector means checked, the plain one unchecked.
        if (myListArray01.indexOf(row[0] + "Jan") != -1){
            holder.kagakuCheckLabel.text = "☑\ufe0f"
        } else {
            holder.kagakuCheckLabel.text = "☑"
        }
        holder.kagakuCountLabel.text = (position + 1).toString()
        if(row.size < 7){
            holder.kagakuQuestionLabel.text = row[1]
        }else{
            // A value of 0 starts each item on the question; any other value starts it on the
            // explanation.
            if(showExplainCount == 0){
                holder.kagakuQuestionLabel.text = row[1]
            }else{
                holder.kagakuQuestionLabel.text = row[6]
            }
        }
        System.out.println("adapter showExplainCount : "+showExplainCount)
        holder.kagakuNameLabel.text = row[2]
        holder.kagakuSeikaiCountLabel.text = "${ratingCount(rating,mistaken)}"
        // A holder that showed the spare last row may be reused here, so the buttons are set again.
        holder.kagakuCheckButton.text = "マイ"
        holder.kagakuExplainButton.text = "解説"
        holder.kagakuCheckButton.isEnabled = true
        //空のデータ生成
        if (position == csvArrayQQR.size - 1) {
            // The final entry is kept as an empty spacer, so its texts are cleared and its check
            // button is disabled.
            holder.kagakuCountLabel.text = ""
            holder.kagakuCheckLabel.text = ""
            holder.kagakuNameLabel.text = ""
            holder.kagakuSeikaiCountLabel.text = ""
            holder.kagakuCheckButton.text = ""
            holder.kagakuExplainButton.text = ""
            holder.kagakuCheckButton.isEnabled = false
        }
        // The counter and toast are made per bind, so an item shows at most four toasts until it
        // is bound again; later presses only cancel the current toast.
        var listToastCount = 0
        var toast: Toast = Toast.makeText(context,"null", Toast.LENGTH_SHORT)
        holder.kagakuExplainButton.setOnClickListener {
            // The row is fetched again at click time by the holder's current position, since the
            // holder may have moved since binding.
            row = csvArrayQQR[holder.absoluteAdapterPosition]
            // 問題文と解説を切り替える
            if (holder.kagakuQuestionLabel.text == row[1]) {
                holder.kagakuQuestionLabel.text = row[6]
            }else{
                holder.kagakuQuestionLabel.text = row[1]
            }
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
            print("myListArray01.size: " + myListArray01.size)
        }
        holder.kagakuCheckButton.setOnClickListener {
            row = csvArrayQQR[holder.absoluteAdapterPosition]
            if (myListArray01.indexOf(row[0] + "Jan") != -1) {
                val indexOf = myListArray01.indexOf(row[0] + "Jan")
                myListArray01.removeAt(indexOf)
                saveMutableList(myListArray01forKey,myListArray01)
                println("myListから削除しました")
                if(listToastCount < 4) {
                    toast.cancel()
                    toast = Toast.makeText(context,"マイリストから削除しました☑。",Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount += 1
                }else{
                    toast.cancel()
                }
            } else {
                myListArray01.add(row[0] + "Jan")
                saveMutableList(myListArray01forKey,myListArray01)
                println("myListへ登録しました")
                if(listToastCount < 4) {
                    toast.cancel()
                    toast = Toast.makeText(context,"マイリストへ登録しました☑\ufe0f",Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount += 1
                }else{
                    toast.cancel()
                }
            }
            // The mark is read again from the list after the change, so it matches what was saved.
            if (myListArray01.indexOf(row[0] + "Jan") != -1){
                holder.kagakuCheckLabel.text = "☑\ufe0f"
            } else {
                holder.kagakuCheckLabel.text = "☑"
            }
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }
    }

    /**
     * Builds "correct/total", where total is correct plus mistaken, and adds medals in five-count
     * bands: bronze 5 to 19, silver 20 to 34, gold 35 to 49, one trophy 50 to 59. For example 12
     * correct and 3 mistaken gives "正解回数:12/15🥉🥉". From 60 to 98 only the correct count is shown
     * between trophies; 99 and negative values get the plain form.
     */
    private fun ratingCount(int:Int, mistaken:Int) : String {
        if(int in 0..4){
            return "正解回数:" + int + "/" + (int + mistaken)
        }else if(int in 5..9){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥉"
        }else if(int in 10..14){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥉🥉"
        }else if(int in 15..19){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥉🥉🥉"
        }else if(int in 20..24){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥈"
        }else if(int in 25..29){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥈🥈"
        }else if(int in 30..34){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥈🥈🥈"
        }else if(int in 35..39){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥇"
        }else if(int in 40..44){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥇🥇"
        }else if(int in 45..49){
            return "正解回数:" + int + "/" + (int + mistaken) + "🥇🥇🥇"
        }else if(int in 50..59){
            return "正解回数:" + int + "/" + (int + mistaken) + "🏆"
        }else if(int in 60 until 99){
            return "🏆正解回数:" + int + "🏆"
        }else{
            return "正解回数:" + int + "/" + (int + mistaken)
        }
    }

    /**
     * mutableList：myList用のリスト
     * 機能：MutableListの保存
     */
    private fun saveMutableList(key: String, mutableList: MutableList<String>) {
        println("mutableList.size 0: " + mutableList.size)
        // Duplicates are dropped in a copy, so the saved text has each entry once while the
        // caller's list keeps them; after distinct, one remove clears each blank form.
        var mutableList = mutableList.distinct().toMutableList()
        println("mutableList.size 1: " + mutableList.size)
        var mutableListString = ""
        mutableList.remove("")
        mutableList.remove(" ")
        mutableList.remove("\u3000")
        println("mutableList.size 2: " + mutableList.size)
        println("saveMutableList mutableList: " + mutableList + " " + key)
        // Each entry gets a "/@/" prefix, so ["aJan", "bJan"] becomes "/@/aJan/@/bJan" and an
        // empty list saves as an empty string.
        for (i in 0 until mutableList.size) {
            mutableListString += "/@/" + mutableList[i]
        }
        println(mutableListString)
        editor = prefs.edit()
        editor.putString(key, mutableListString)
        editor.apply()
        editor.commit()
    }
}
