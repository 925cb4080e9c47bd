/*
 * RecyclerView adapter for a quiz result list: each entry of csvArrayQQR becomes one row showing
 * its number, a result icon looked up in maruBatuMap, the question text, the stored answer from
 * yourAnswerMap, and a correct-count line built from two SharedPreferences integers keyed by the
 * entry's first field. Binding pads any entry shorter than seven fields in place, copying field 1
 * into field 6, so the explain toggle always has a field 6 to show. The check button adds or
 * removes the entry's first field plus "Jan" in the shared myListArray01 and writes the whole list
 * back to prefs at once. The last entry is drawn as a blank row with its check button disabled.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.content.Context
import android.content.SharedPreferences
import android.media.SoundPool
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.function.soundPlay

/**
 * myListArray01 is changed in place by the check button, so the caller's list sees every add and
 * remove. A nonzero showExplainCount makes every row start with field 6 instead of field 1.
 */
class KagakuResultAdapter(
    private val csvArrayQQR: MutableList<MutableList<String>>,
    private val maruBatuMap        : Map<String, String>,
    private val yourAnswerMap      : Map<String, String>,
    private val myListArray01      : MutableList<String> ,
    private val prefs : SharedPreferences,
    private val myListArray01forKey: String,
    private val showExplainCount   : Int, // 解説表示ボタンを押した回数
    private var audioPlayerInstance16settei:Int,
    var soundPool: SoundPool,
    private var volume00:Float,
    private val context: Context,
    private val cellBackgroundColor: Int,
    private val textColor: Int
 ) : RecyclerView.Adapter<ViewHolder>()
{
    /**
     * Replaced with a new editor on every saveMutableList call; nothing else reads it.
     */
    private var editor: SharedPreferences.Editor? = null

    /**
     * The count includes the final entry, which onBindViewHolder draws with its count, answer and
     * rating cleared.
     */
    override fun getItemCount(): Int = csvArrayQQR.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the view, which the RecyclerView does itself.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_result, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // viewとレイアウトXMLの対応をつける
        val kagakuCountLabel     = holder.kagakuCountLabel
        val kagakuCheckLabel     = holder.kagakuCheckLabel
        val kagakuMaruBatu       = holder.kagakuMaruBatu
        val kagakuCheckButton    = holder.kagakuCheckButton
        val kagakuQuestionLabel  = holder.kagakuQuestionLabel
        val kagakuQuestionLabel2 = holder.kagakuQuestionLabel2
        val kagakuNameLabel      = holder.kagakuNameLabel
        val kagakuExplainButton  = holder.kagakuExplainButton
        val kagakuYourAnswerLabel = holder.kagakuYourAnswerLabel
        val kagakuSeikaiCountLabel= holder.kagakuSeikaiCountLabel

        // セルの背景色と文字色を設定する
        kagakuCountLabel.setBackgroundColor(cellBackgroundColor)
        kagakuCountLabel.setTextColor(textColor)
        kagakuMaruBatu.setBackgroundColor(cellBackgroundColor)
        kagakuCheckLabel.setBackgroundColor(cellBackgroundColor)
        kagakuCheckLabel.setTextColor(textColor)
        kagakuCheckButton.setBackgroundColor(cellBackgroundColor)
        kagakuCheckButton.setTextColor(textColor)
        kagakuQuestionLabel.setBackgroundColor(cellBackgroundColor)
        kagakuQuestionLabel.setTextColor(textColor)
        kagakuQuestionLabel2.setBackgroundColor(cellBackgroundColor)
        kagakuQuestionLabel2.setTextColor(textColor)
        kagakuExplainButton.setBackgroundColor(cellBackgroundColor)
        kagakuExplainButton.setTextColor(textColor)
        holder.textView7.setBackgroundColor(cellBackgroundColor)
        holder.textView7.setTextColor(textColor)
        holder.textView9.setBackgroundColor(cellBackgroundColor)
        holder.textView9.setTextColor(textColor)
        kagakuNameLabel.setBackgroundColor(cellBackgroundColor)
        kagakuNameLabel.setTextColor(textColor)
        holder.textView5.setBackgroundColor(cellBackgroundColor)
        holder.textView5.setTextColor(textColor)
        kagakuYourAnswerLabel.setBackgroundColor(cellBackgroundColor)
        kagakuYourAnswerLabel.setTextColor(textColor)
        holder.textView10.setBackgroundColor(cellBackgroundColor)
        holder.textView10.setTextColor(textColor)
        kagakuSeikaiCountLabel.setBackgroundColor(cellBackgroundColor)
        kagakuSeikaiCountLabel.setTextColor(textColor)

        // 詳細変数にcsvArrayQQRの要素を取得する
        var dataDetail = csvArrayQQR[position]
        // もしdataのサイズが7より小さいなら
        if (dataDetail.size  < 7) {
            // sizeを7まで増やし、追加要素を作る
            while (dataDetail.size < 7) dataDetail.add("")
            //dataDetail[6]に問題文をコピーする
            dataDetail[6] = dataDetail[1]
        }
        // A stored value above 99 is clamped, so 120 is shown as 99; ratingCount then sends 99 to
        // its else branch, which drops the trophy emoji.
        var rating = prefs.getInt(dataDetail[0] + "Rating", 0)
        if (rating > 99) {
            rating = 99
        }
        val mistaken = prefs.getInt(dataDetail[0] + "Mistaken", 0)

        //myListArray01に問題名があれば、チェックボタンをつける
        if (myListArray01.indexOf(dataDetail[0] + "Jan") != -1) {
            kagakuCheckLabel.text = "☑️"
        } else {
            kagakuCheckLabel.text = "☑"
        } // End if (myListArray01.indexOf(dataDetail[0] + "Jan") != -1)

        // ポジション数をラベルに設置
        kagakuCountLabel.text = (position + 1).toString()

        // 正解不正解の記録データを読み出し、適宜画像を変える
        // null を安全に処理
        val maruBatu = maruBatuMap[dataDetail[0]]

        // A key with no entry and a value outside the six known strings both end up with
        // no_answer01s.
        if (maruBatu != null) {
            when (maruBatu) {
                "correct2m"  -> kagakuMaruBatu.setImageResource(R.drawable.correct2m)
                "correct2w"  -> kagakuMaruBatu.setImageResource(R.drawable.correct2w)
                "mistake2"   -> kagakuMaruBatu.setImageResource(R.drawable.mistake2)
                "noAnswer01s"-> kagakuMaruBatu.setImageResource(R.drawable.no_answer01s)
                "correct2"   -> kagakuMaruBatu.setImageResource(R.drawable.correct2)
                "noAnswer01" -> kagakuMaruBatu.setImageResource(R.drawable.no_answer01)
                else         -> kagakuMaruBatu.setImageResource(R.drawable.no_answer01s)
            }
        } else {
            kagakuMaruBatu.setImageResource(R.drawable.no_answer01s)
        }

// 参照のデバッグ
        val out01 = "out [position] KagakuResultAdapter ${position}, ${maruBatuMap[dataDetail[0]]}"
        println(out01)

        if (dataDetail.size >= 7) {
            // For a row padded during binding, fields 1 and 6 are equal, so both branches show the
            // same text.
            if (showExplainCount == 0) {
                kagakuQuestionLabel.text = dataDetail[1]
            } else { // 解説ボタンを押していたなら、dataDetail[6]に置き換える
                kagakuQuestionLabel.text = dataDetail[6]
            } // End if (showExplainCount == 0)
        } else {
            kagakuQuestionLabel.text = dataDetail[1]
        }  // End if (dataDetail.size >= 7)

        // 名前をラベルに設置
        kagakuNameLabel.text = dataDetail[2]

        // あなたの解答を表示
        // あらかじめ記録しておいた解答をyourAnswerMapから出して表示する
        if (yourAnswerMap[dataDetail[0]] != null) {
            // A missing answer is shown as "パス".
            kagakuYourAnswerLabel.text = yourAnswerMap[dataDetail[0]]
        } else {
            kagakuYourAnswerLabel.text = "パス"
        }

        kagakuSeikaiCountLabel.text = ratingCount(rating, mistaken)

        // A holder that showed the spare last row may be reused here, so these are set again.
        holder.kagakuCheckButton.text = "マイ"
        holder.textView5.text = "あなたの解答:"
        holder.kagakuCheckButton.isEnabled = true
        // 最後の行なら、ラベルの文字列を空にする
        if (position == csvArrayQQR.size - 1) {
            // The last entry is drawn without its count, check mark, answer, rating and
            // check-button text, and its check button is disabled.
            kagakuCountLabel.text = ""
            kagakuCheckLabel.text = ""
            kagakuYourAnswerLabel.text = ""
            kagakuSeikaiCountLabel.text = ""
            holder.kagakuCheckButton.text = ""
            holder.textView5.text = ""
            holder.kagakuCheckButton.isEnabled = false
        } // End if (position == csv.size - 1)
        holder.kagakuExplainButton.setOnClickListener {

            // The position is read when the click happens, not captured at bind time, because the
            // holder may since have been rebound to another entry.
            val adapterPosition = holder.absoluteAdapterPosition
            // 詳細変数にcsvArrayQQRの要素を取得する
            var dataDetail = csvArrayQQR[adapterPosition]

            //解説文の表示と非表示を切り替える
            if (holder.kagakuQuestionLabel.text == dataDetail[1]) {
                // The toggle compares the label's current text with field 1: if they match it
                // switches to field 6, otherwise back to field 1. On a padded row both fields
                // match, so the text never visibly changes.
                holder.kagakuQuestionLabel.text = dataDetail[6]
            } else {
                holder.kagakuQuestionLabel.text = dataDetail[1]
            }
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00, 0, 0  ,1.0f )

            System.out.print("myListArray01.size: " + myListArray01.size)
        } // End holder.kagakuExplainButton.setOnClickListener

        // Both the counter and the toast are locals of this bind, so the limit of four toasts
        // counts only clicks since the holder was last bound; rebinding starts it again at zero.
        // The first Toast is never shown, only cancelled before the first real one.
        var listToastCount = 0
        var toast: Toast = Toast.makeText(context, "null", Toast.LENGTH_SHORT)
        // チェックボックスを押した時
        holder.kagakuCheckButton.setOnClickListener {

            val adapterPosition = holder.absoluteAdapterPosition
            // 詳細変数にcsvArrayQQRの要素を取得する
            var dataDetail = csvArrayQQR[adapterPosition]

            // myListArray01に問題名があるか調べる
            if (myListArray01.indexOf(dataDetail[0] + "Jan") != -1) {
                // リストから問題番号を削除
                val index = myListArray01.indexOf(dataDetail[0] + "Jan")
                // Only the first matching entry is removed. If the list held the same entry twice,
                // the re-check below still finds the other copy and the label stays checked.
                myListArray01.removeAt(index)
                // マイリストに保存処理
                saveMutableList(myListArray01forKey, myListArray01)

                println("myListから削除しました")

                // トーストを4回まで表示する。その後の表示はキャンセルしてリスト化処理自体は行う
                if (listToastCount < 4) {
                    // Cancelling the previous toast first keeps rapid clicks from stacking
                    // messages; after four toasts, each click only cancels.
                    toast.cancel()
                    toast = Toast.makeText(context, "マイリストから削除しました☑。", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                } else {
                    toast.cancel()
                } // End if (listToastCount < 4)
            } else {
                // myListArray01に存在しないので、追加する
                myListArray01.add(dataDetail[0] + "Jan")
                // マイリストに保存処理
                saveMutableList(myListArray01forKey, myListArray01)
                println("myListへ登録しました")

                // トーストを4回まで表示する。その後の表示はキャンセルしてリスト化処理自体は行う
                if (listToastCount < 4) {
                    toast.cancel()
                    toast = Toast.makeText(context, "マイリストへ登録しました☑️", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                } else {
                    toast.cancel()
                } // End if (listToastCount < 4)
            } // End if (myListArray01.indexOf(dataDetail[0] + "Jan") != -1)

            // The label is recomputed from the list after the change rather than flipped, so it
            // always matches what the list now holds.
            if (myListArray01.indexOf(dataDetail[0] + "Jan") != -1) {
                kagakuCheckLabel.text = "☑️"
            } else {
                kagakuCheckLabel.text = "☑"
            } // End if (myListArray01.indexOf(dataDetail[0] + "Jan") != -1)

            // The sound plays on every click, whether the entry was added or removed.
            soundPlay(soundPool, audioPlayerInstance16settei, volume00, volume00, 0, 0  ,1.0f )
        } // End holder.kagakuCheckButton.setOnClickListener
    } // End onBindViewHolder


    /**
     * The denominator is rating plus mistaken. For example, rating 12 and mistaken 3 fall in
     * 10..14 and give "正解回数:12/15🥉🥉". Ratings 60 to 98 drop the denominator, so 70 gives
     * "🏆正解回数:70🏆". Ratings of 0 to 4 and the else branch (99 or negative) give the plain count
     * with no emoji.
     */
    private fun ratingCount(rating: Int, mistaken: Int): String {
        // 共通の表示形式を定義
        fun ratingText(emoji: String): String {
            return "正解回数:$rating/${rating + mistaken}$emoji"
        }

        fun rating99Text(): String {
            return "正解回数:$rating/${rating + mistaken}"
        }

        // 条件に基づいて表示内容を返す
        return when (rating) {
            in 0..4 -> "正解回数:$rating/${rating + mistaken}"
            in 5..9 -> ratingText("🥉")
            in 10..14 -> ratingText("🥉🥉")
            in 15..19 -> ratingText("🥉🥉🥉")
            in 20..24 -> ratingText("🥈")
            in 25..29 -> ratingText("🥈🥈")
            in 30..34 -> ratingText("🥈🥈🥈")
            in 35..39 -> ratingText("🥇")
            in 40..44 -> ratingText("🥇🥇")
            in 45..49 -> ratingText("🥇🥇🥇")
            in 50..59 -> ratingText("🏆")
            in 60..98 -> "🏆正解回数:$rating🏆"
            else -> rating99Text()
        }
    }

    /**
     * The in-memory list is not changed; only a deduplicated copy is written. Duplicates are
     * removed first, so each remove call below finds at most one copy of an empty, half-width
     * space or full-width space item.
     */
    private fun saveMutableList(key: String, mutableList: MutableList<String>) {
        println("mutableList.size 0: " + mutableList.size)
        // 重複を削除
        val uniqueList = mutableList.distinct().toMutableList()
        println("mutableList.size 1: " + uniqueList.size)
        // 空白を削除
        uniqueList.remove("")
        uniqueList.remove(" ")
        uniqueList.remove("　")
        println("mutableList.size 2: " + uniqueList.size)
        println("saveMutableList mutableList: $uniqueList $key")

        // MutableList を "/@/" で区切った文字列に変換
        val combinedString = buildString {
            // Every item is prefixed with "/@/", so ["aJan", "bJan"] becomes "/@/aJan/@/bJan", and
            // an empty list is stored as an empty string.
            uniqueList.forEach { item ->
                append("/@/$item")
            }
        }
        // デバッグのための print 文
        println(combinedString)
        // SharedPreferences に保存
        editor = prefs.edit()
        editor?.putString(key, combinedString)
        editor?.apply()
        // After apply queues the write, commit writes the same edit synchronously on the calling
        // thread, so the value is on disk when the click handler returns.
        editor?.commit()
    } // End private fun saveMutableList(key: String, mutableList: MutableList<String>)

}
