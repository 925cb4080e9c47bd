/*
 * Shows one list cell per row of string columns and lets the user add each row to, or remove it
 * from, a saved list. Each bind uses the row's first column to read the correct and mistaken
 * counts from prefs. It also checks whether that value plus "Jan" is in myListArray01, then fills
 * the labels and wires two buttons. The explain button swaps the question label between columns 1
 * and 6. The check button edits myListArray01, writes the whole list back through saveMutableList
 * and refreshes the mark; both play the same SoundPool sound.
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
 * csvArrayQQR and myListArray01 are the caller's lists and are changed in place: binding pads
 * short rows, and the check button edits the list. myListArray01forKey is the prefs key for the
 * joined list, and showExplainCount picks which column a freshly bound cell shows.
 */
class KagakuMyListAdapter(private val csvArrayQQR: MutableList<MutableList<String>>, private val myListArray01: MutableList<String>, private val prefs: SharedPreferences, private val myListArray01forKey: String, private val showExplainCount: Int, private var audioPlayerInstance16settei: Int, var soundPool: SoundPool, private var volume00: Float, private val context: Context, private val cellBackgroundColor: Int, private val textColor: Int) : RecyclerView.Adapter<ViewHolderM>() {

    /**
     * A new editor is taken from prefs on every save, so this holds only the last one used.
     */
    private lateinit var editor: SharedPreferences.Editor

    override fun getItemCount(): Int {
        // csvArrayQQRのサイズを返す
        return csvArrayQQR.size
    }


    //onCreateViewHolder() でセルに表示するためのViewHolderを作成します。
    //ViewHolderはビューのキャッシュで、セルに表示するレイアウトファイルをここで指定します
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderM {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the RecyclerView attaches the cell itself.
        val view = inflater.inflate(R.layout.adapter_my_list, parent, false)
        return ViewHolderM(view)
    }

    //onBindViewHolder() はセルの表示を組み立てるメソッドです。このメソッドは onCreateViewHolder メソッドで生成されたViewHolderが引数で渡されます。またセルの表示を組み立てるとき position には表示するセル位置が渡されます。
    override fun onBindViewHolder(holder: ViewHolderM, position: Int) {
        // Colors are set again on every bind because a reused holder may have been bound before.
        holder.kagakuCountLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuCountLabel.setTextColor(textColor)
        holder.kagakuCheckLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuCheckLabel.setTextColor(textColor)
        holder.kagakuQuestionLabel2.setBackgroundColor(cellBackgroundColor)
        holder.kagakuQuestionLabel2.setTextColor(textColor)
        holder.kagakuQuestionLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuQuestionLabel.setTextColor(textColor)
        holder.kagakuNameLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuNameLabel.setTextColor(textColor)
        holder.textView7.setBackgroundColor(cellBackgroundColor)
        holder.textView7.setTextColor(textColor)
        holder.textView9.setBackgroundColor(cellBackgroundColor)
        holder.textView9.setTextColor(textColor)
        holder.kagakuSeikaiCountLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuSeikaiCountLabel.setTextColor(textColor)
        // dataDetail is the row object itself, not a copy, so the padding below stays in
        // csvArrayQQR for later binds and clicks.
        var dataDetail: MutableList<String> = csvArrayQQR[position]
        // 説明列が無い場合は問題文を説明として補う
        if (dataDetail.size < 7) {
            // For example, a row ["k","q","n"] becomes ["k","q","n","","","","q"], so the explain
            // button toggles between the same text.
            while (dataDetail.size < 7) dataDetail.add("")
            dataDetail[6] = dataDetail[1]
        }
        // The counts are keyed by column 0 plus "Rating" or "Mistaken" and default to 0. A stored
        // 120 is capped to 99, which ratingCount shows in its plain form.
        var rating :Int = prefs.getInt(dataDetail[0] + "Rating", 0)
        if(rating >  99){
            rating = 99
        }
        val mistaken :Int = prefs.getInt(dataDetail[0] + "Mistaken", 0)
        // The emoji form ☑️ marks a row that is in the list, and the plain ☑ marks one that is
        // not.
        if(myListArray01.indexOf(dataDetail[0] + "Jan") != -1){
            holder.kagakuCheckLabel.setText("☑️")
        }else{
            holder.kagakuCheckLabel.setText("☑")
        }
        (position+1).toString().also { holder.kagakuCountLabel.setText(it) }
        if(dataDetail.size >= 7) {
            // A value of 0 starts the cell on the question in column 1; any other value starts it
            // on column 6.
            if (showExplainCount == 0) {
                holder.kagakuQuestionLabel.setText(dataDetail[1])
            } else {
                holder.kagakuQuestionLabel.setText(dataDetail[6])
            }
        }else{
            holder.kagakuQuestionLabel.setText(dataDetail[1])
        }
        println("adapter showExplainCount : $showExplainCount")

        holder.kagakuNameLabel.setText(dataDetail[2]) //TODO 「な」などの漢字1画目を分けて番号順にソートとかできたらいいよね;
        holder.kagakuSeikaiCountLabel.setText(ratingCount(rating, mistaken))

        // A holder that showed the spare last row may be reused here, so the buttons are set again.
        holder.kagakuCheckButton.setText("マイ")
        holder.kagakuExplainButton.setText("解説")
        // Re-enabled here because the last-row branch below disables it.
        holder.kagakuCheckButton.isEnabled = true
        // 最後の行は表示を空にする
        if (position == csvArrayQQR.size - 1) {
            // The last row keeps its question text but has its count, check, name and rating
            // labels blanked, along with both button labels, and its check button is disabled.
            holder.kagakuCountLabel.setText("")
            holder.kagakuCheckLabel.setText("")
            holder.kagakuNameLabel.setText("")
            holder.kagakuSeikaiCountLabel.setText("")
            holder.kagakuCheckButton.setText("")
            holder.kagakuExplainButton.setText("")
            holder.kagakuCheckButton.isEnabled = false
        }

        //問題文と説明の表示を切り替えるボタン
        holder.kagakuExplainButton.setOnClickListener(View.OnClickListener { view ->
            val position: Int = holder.getAbsoluteAdapterPosition()
            // The row is read again at click time because the holder may show another position
            // than when it was bound.
            dataDetail = csvArrayQQR[position]
            // The shown text is compared with column 1. When it is the question, the label
            // switches to column 6; otherwise it goes back to column 1.
            if(holder.kagakuQuestionLabel.text == dataDetail[1]){
                holder.kagakuQuestionLabel.setText(dataDetail[6])
            }else {
                holder.kagakuQuestionLabel.setText(dataDetail[1])
            }

            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)

            val message = "myListArray01.size: " + myListArray01.size
            print(message)
        })

        // The toast and counter are captured per bind, so the limit of four messages applies to
        // one bound holder and starts again when the holder is rebound.
        var toast = Toast.makeText(context, "null", Toast.LENGTH_SHORT)
        var listToastCount = 0
        //マイリストへの登録・削除を切り替えるボタン
        holder.kagakuCheckButton.setOnClickListener { view ->
            val position: Int = holder.getAbsoluteAdapterPosition()
            dataDetail = csvArrayQQR.get(position)

            // Only the first match is removed. Adding only happens when the entry is absent, so
            // these clicks never create a duplicate.
            if(myListArray01.indexOf(dataDetail[0] + "Jan") != -1) {
                val removeThaIndex01 :Int = myListArray01.indexOf(dataDetail[0] + "Jan")
                myListArray01.removeAt(removeThaIndex01)
                saveMutableList(myListArray01forKey, myListArray01)
                println("myListから削除しました")

                // Each message cancels the one before it so they don't queue. From the fifth click
                // on, the current toast is only cancelled and nothing new is shown.
                if(listToastCount < 4) {
                    toast.cancel()
                    toast = Toast.makeText(context, "マイリストから削除しました☑。", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                }else{
                    toast.cancel()
                }
            }else{
                myListArray01.add(dataDetail[0] + "Jan")
                saveMutableList(myListArray01forKey, myListArray01)
                println("myListへ登録しました")

                if(listToastCount < 4) {
                    toast.cancel()
                    toast = Toast.makeText(context, "マイリストへ登録しました☑️", Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount++
                }else{
                    toast.cancel()
                }
            }
            // The mark is worked out again from the list after the change, so it matches what was
            // saved.
            if(myListArray01.indexOf(dataDetail[0] + "Jan") != -1){
                holder.kagakuCheckLabel.setText("☑️")
            }else{
                holder.kagakuCheckLabel.setText("☑")
            }

            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
    }

    /**
     * The medal grows every 5 correct answers up to 50, and 50–59 gets a trophy. For example,
     * rating 12 with mistaken 3 gives "正解回数:12/15🥉🥉". From 60 to 98 the total is left out, and a
     * negative value or 99 uses the plain form.
     */
    private fun ratingCount(rating: Int, mistaken: Int) : String{
        val kagakuSeikaiCountLabelText  =
            if (0 <= rating && rating < 5) {
                "正解回数:" + rating + "/" + (rating + mistaken)
            } else if (5 <= rating && rating < 10) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥉" // メダル
            } else if (10 <= rating && rating < 15) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥉🥉" // メダル
            } else if (15 <= rating && rating < 20) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥉🥉🥉" // メダル
            }else if (20 <= rating && rating < 25) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥈" // メダル
            } else if (25 <= rating && rating < 30) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥈🥈" // メダル
            } else if (30 <= rating && rating < 35) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥈🥈🥈" // メダル
            }else if (35 <= rating && rating < 40) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥇" // メダル
            } else if (40 <= rating && rating < 45) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥇🥇" // メダル
            } else if (45 <= rating && rating < 50) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🥇🥇🥇" // メダル
            }else if (50 <= rating && rating < 60) {
                "正解回数:" + rating + "/" + (rating + mistaken) + "🏆" // メダル
            } else if (60 <= rating && rating < 99) {
                "🏆正解回数:" + rating + "🏆" // メダル
            } else {
                "正解回数:" + rating + "/" + (rating + mistaken)
            }
        return kagakuSeikaiCountLabelText
    }

    // ミュータブルリストを保存するための関数
    private fun saveMutableList(key: String, mutableList: MutableList<String>) {

        println("mutableList.size 0: " + mutableList.size)

        // distinct keeps the first of each value in order and returns a new list, so the caller's
        // list is not deduplicated.
        val mutableList = mutableList.distinct().toMutableList() //重複削除
        println("mutableList.size 1: " + mutableList.size)

        // remove drops only one match, and after distinct there is at most one of each.
        mutableList.remove("")
        mutableList.remove(" ")
        mutableList.remove("　")

        println("mutableList.size 2: " + mutableList.size)

        println("saveMutableList mutableList: $mutableList $key")

        var joinedString = "" // mutableListを"/@/"区切りの文字列に変換
        // The loop below stops once the index reaches this last index.
        val mutableList2size = mutableList.size -1  //番号を指定するので0から始まるようにゼロオリジンする

        // Each item is prefixed with "/@/". For example, ["aJan","bJan"] becomes "/@/aJan/@/bJan",
        // and an empty list saves "".
        if (mutableList.isNotEmpty()){
            var i = -1
            while (true) {
                i++
                joinedString += "/@/" + mutableList[i]

                if (i >= mutableList2size) {
                    break
                }
            }
        }
        println(joinedString)


        // 区切り文字列を保存
        editor = prefs.edit() //保存オブジェクト初期化
        // The whole list replaces whatever string was stored under the key before.
        editor.putString(key, joinedString)
        editor.apply() //保存

        // commit writes the same edit synchronously and returns a success flag, which is not
        // checked here.
        editor.commit()
    }

}
