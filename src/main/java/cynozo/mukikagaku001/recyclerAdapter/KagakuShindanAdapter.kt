/*
 * Shows one row per entry of csvArrayQQR, whose entries hold at least an id, a question text and a
 * name, with an explanation at index 6. onBindViewHolder fills each row in the given colours from
 * three sources: scores stored in SharedPreferences under the id, the answer and result maps keyed
 * by id, and the elapsed-time map. Each row's explain button swaps the question text with the
 * explanation. Its check button adds or removes the id plus "Jan" in myListArray01 and saves the
 * whole list through saveMutableList under myListArray01forKey. Both buttons play the
 * audioPlayerInstance16settei sound through soundPool at volume00.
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
 * The my-list is shared, in-memory state: myListArray01 is changed directly by the check buttons
 * and is also written back to prefs, so its caller sees the changes.
 */
class KagakuShindanAdapter (
        private val csvArrayQQR: MutableList<MutableList<String>>,
        private val maruBatuMap: Map<String, String?>,
        private val yourAnswerMap: Map<String, String?>,
        private val myListArray01: MutableList<String>,
        private val prefs: SharedPreferences,
        private val myListArray01forKey: String,
        private val showExplainCount: Int,
        private val eachElapsedTimeMap: MutableMap<String,String>,
        private var audioPlayerInstance16settei:Int,
        var soundPool: SoundPool,
        private var volume00:Float,
        private val context: Context,
        private val cellBackgroundColor: Int,
        private val textColor :Int,
)
    : RecyclerView.Adapter<ViewHolderS>() {

    /**
     * Assigned anew from prefs.edit() on each saveMutableList call before use, so it is never read
     * uninitialised.
     */
    private lateinit var editor: SharedPreferences.Editor

    override fun getItemCount(): Int {
        // Rows come only from csvArrayQQR, so the last entry is the one blanked in
        // onBindViewHolder.
        return csvArrayQQR.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderS {
        val layout = R.layout.adapter_shindan_list
        val inflater = LayoutInflater.from(context)
        // The parent is passed for layout parameters only; attachToRoot is false because
        // RecyclerView adds the view itself.
        val view = inflater.inflate(layout, parent, false)

        return ViewHolderS(view)
    }

    override fun onBindViewHolder(holder: ViewHolderS, position: Int) {


        // Colours are set on every bind because holders are reused across rows.
        holder.kagakuCountLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuCountLabel.setTextColor(textColor)
        holder.kagakuMaruBatu.setBackgroundColor(cellBackgroundColor)
        holder.kagakuCheckLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuCheckLabel.setTextColor(textColor)
        holder.kagakuCheckButton.setBackgroundColor(cellBackgroundColor)
        holder.kagakuCheckButton.setTextColor(textColor)
        holder.kagakuQuestionLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuQuestionLabel.setTextColor(textColor)
        holder.kagakuQuestionLabel2.setBackgroundColor(cellBackgroundColor)
        holder.kagakuQuestionLabel2.setTextColor(textColor)
        holder.kagakuExplainButton.setBackgroundColor(cellBackgroundColor)
        holder.kagakuExplainButton.setTextColor(textColor)
        holder.textView7.setBackgroundColor(cellBackgroundColor)
        holder.textView7.setTextColor(textColor)
        holder.textView9.setBackgroundColor(cellBackgroundColor)
        holder.textView9.setTextColor(textColor)
        holder.kagakuNameLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuNameLabel.setTextColor(textColor)
        holder.textView5.setBackgroundColor(cellBackgroundColor)
        holder.textView5.setTextColor(textColor)
        holder.kagakuYourAnswerLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuYourAnswerLabel.setTextColor(textColor)
        holder.textView10.setBackgroundColor(cellBackgroundColor)
        holder.textView10.setTextColor(textColor)
        holder.kagakuSeikaiCountLabel.setBackgroundColor(cellBackgroundColor)
        holder.kagakuSeikaiCountLabel.setTextColor(textColor)

        val list: MutableList<String>
        // With position taken from the adapter this is always true; the seven empty fields are
        // only a fallback.
        if (csvArrayQQR.size > position){
            list = csvArrayQQR[position]
        }else{
            list = mutableListOf("","","","","","","")
        }

        // A short row is padded to seven fields, the seventh copied from the question text, so the
        // explain toggle always has an index 6 to read. The row is changed in place in csvArrayQQR,
        // so later clicks see the added field.
        if (list.size < 7){
            while (list.size < 7) list.add("")
            list[6] = list[1]
        }


        // Scores are stored per id as id+"Rating" and id+"Mistaken", both defaulting to 0; the
        // shown correct count is capped at 99.
        var rating = prefs.getInt(list[0] + "Rating",0)
        if (rating > 99) rating = 99
        val mistaken = prefs.getInt(list[0] + "Mistaken",0)

        //チェックボタン処理
        if (myListArray01.indexOf(list[0] + "Jan") != -1) {
            holder.kagakuCheckLabel.text = "\u2611\ufe0f"
        }else{
            holder.kagakuCheckLabel.text = "☑"
        }

        val str = (position + 1).toString()
        holder.kagakuCountLabel.text = str
        // A missing code and any unknown code both fall back to the no_answer01s image.
        when(maruBatuMap[list[0]]){
            "correct2m" -> holder.kagakuMaruBatu.setImageResource(R.drawable.correct2m)
            "correct2w" -> holder.kagakuMaruBatu.setImageResource(R.drawable.correct2w)
            "mistake2" -> holder.kagakuMaruBatu.setImageResource(R.drawable.mistake2)
            "noAnswer01s" -> holder.kagakuMaruBatu.setImageResource(R.drawable.no_answer01s)
            "correct2" -> holder.kagakuMaruBatu.setImageResource(R.drawable.correct2)
            "noAnswer01" -> holder.kagakuMaruBatu.setImageResource(R.drawable.no_answer01)
            null -> holder.kagakuMaruBatu.setImageResource(R.drawable.no_answer01s)
            else -> holder.kagakuMaruBatu.setImageResource(R.drawable.no_answer01s)
        }

        val ouReg = "out [position] KagakuResultAdapter $position, ${maruBatuMap[list[0]]}"
        System.out.println(ouReg)

        if(list.size >= 7){
            // After the padding above this branch is always taken; showExplainCount 0 starts the
            // row on the question, any other value on the explanation.
            if (showExplainCount == 0) holder.kagakuQuestionLabel.text = list[1] else holder.kagakuQuestionLabel.text = list[6]
        }else{
            holder.kagakuQuestionLabel.text = list[1]
        }

        val ouReg2 = "adapter showExplainCount : $showExplainCount"
        System.out.println(ouReg2)

        holder.kagakuNameLabel.text = list[2]


        // A stored answer equal to the name in list[2] is shown as a fixed label, another answer
        // is shown as given, and no answer gets a separate label.
        if (yourAnswerMap[list[0]] != null){
            holder.kagakuYourAnswerLabel.text = if(yourAnswerMap[list[0]] == list[2]) "正解" else {yourAnswerMap[list[0]]}
        }else{
            holder.kagakuYourAnswerLabel.text = "パス"
        }

        // The elapsed time is stored in milliseconds, so "2500" shows as 2.5; with rating 3 and
        // mistaken 2 the total is 3 / 5. A missing time prints as null, and a non-numeric one
        // throws.
        val kaisuCont = ((eachElapsedTimeMap[list[0]]?.toDouble()?.div(1000)).toString() + "秒 :　正解数 $rating / " + (rating + mistaken))

        holder.kagakuSeikaiCountLabel.text = kaisuCont

        // A holder that showed the last row may be reused here, so these are set again.
        holder.kagakuCheckButton.text = "マイ"
        holder.textView5.text = "あなたの解答:"
        holder.kagakuCheckButton.isEnabled = true

        // The last row has its counter, check mark, answer, score and button texts blanked, so
        // only its question and name are shown, and its check button is disabled.
        if (position == csvArrayQQR.size - 1){
            holder.kagakuCountLabel.text = ""
            holder.kagakuCheckLabel.text = ""
            holder.kagakuYourAnswerLabel.text = ""
            holder.kagakuSeikaiCountLabel.text = ""
            holder.kagakuCheckButton.text = ""
            holder.textView5.text = ""
            holder.kagakuCheckButton.isEnabled = false
        }

        //解説ボタン
        holder.kagakuExplainButton.setOnClickListener {
            val jj:MutableList<String>
            if (csvArrayQQR.size > position){
                jj = csvArrayQQR[position]
            }else{
                jj = mutableListOf("","","","","","","")
            }

            // Whichever text is not shown now is shown next; if the explanation equals the
            // question, as on a padded row, the label does not change.
            if (holder.kagakuQuestionLabel.text == jj[1])	{
                holder.kagakuQuestionLabel.text = jj[6] //解説テキスト表示
            } else {
                holder.kagakuQuestionLabel.text = jj[1]	//単語テキスト表示
            }

            //サウンド回生
            soundPlay(soundPool, audioPlayerInstance16settei,volume00,volume00,0,0,1.0f,)

            System.out.print("myListArray01.size: " + myListArray01.size)
        }

        // Both are locals captured by this binding's click listener, so the count restarts
        // whenever the row is bound again. After four toasts, later clicks only cancel the current
        // one. The first toast is created only so cancel has a target and is never shown.
        var listToastCount = 0
        var toast = Toast.makeText(context,"null",Toast.LENGTH_SHORT)

        holder.kagakuCheckButton.setOnClickListener {
            val jj:MutableList<String>
            if (csvArrayQQR.size > position){
                jj = csvArrayQQR[position]
            }else{
                jj = mutableListOf("","","","","","","")
            }
            // Adds or removes the entry, then saves at once; only the first match is removed from
            // the in-memory list.
            if(myListArray01.indexOf(jj[0] + "Jan") != -1) {
                val ii = myListArray01.indexOf(jj[0] + "Jan")
                myListArray01.removeAt(ii)
                saveMutableList(myListArray01forKey, myListArray01)
                System.out.println("myListから削除しました")

                if (listToastCount < 4){
                    toast.cancel()
                    toast = Toast.makeText(context,"マイリストから削除しました☑。",Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount += 1
                }else{
                    toast.cancel()
                }


            } else {

                myListArray01.add(jj[0] + "Jan")
                saveMutableList(myListArray01forKey, myListArray01)
                System.out.println("myListへ登録しました")

                if (listToastCount < 4){
                    toast.cancel()
                    toast = Toast.makeText(context,"マイリストへ登録しました\u2611\ufe0f",Toast.LENGTH_SHORT)
                    toast.show()
                    listToastCount += 1
                }else{
                    toast.cancel()
                }

            }

            //チェックボタン処理
            if (myListArray01.indexOf(jj[0] + "Jan") != -1) {
                holder.kagakuCheckLabel.text = "\u2611\ufe0f"
            }else{
                holder.kagakuCheckLabel.text = "☑"

            }
            //サウンド回生
            soundPlay(soundPool, audioPlayerInstance16settei,volume00,volume00,0,0,1.0f,)
        }
    }

    /**
     * Writes a single string: duplicates and one blank-like entry of each kind are dropped from a
     * copy, so myListArray01 itself keeps any duplicates.
     */
    private fun saveMutableList(key: String, mutableList: List<String>) {

        System.out.println("mutableList.size 0: " + mutableList.size)
        val list = mutableList.distinct().toMutableList()
        System.out.println("mutableList.size 1: " + list.size)

        var joinedString = ""
        // After distinct each of these values can occur at most once, so one remove per value
        // clears it.
        list.remove("")
        list.remove(" ")
        list.remove("　")
        System.out.println("mutableList.size 2: " + list.size)
        val keyVal = "saveMutableList mutableList: $list " + key
        println(keyVal)
        if (list.size > 0){
            // Each entry is preceded by the separator, so ["aJan","bJan"] becomes
            // "/@/aJan/@/bJan"; an empty list stores an empty string.
            for (i in 0..list.size-1){
                joinedString += "/@/" + list[i]
            }
        }

        System.out.println(joinedString)
        // apply queues the write in the background and commit then writes synchronously on the
        // calling thread.
        editor = prefs.edit()
        editor.putString(key, joinedString)
        editor.apply()  // バックグラウンドでデータをファイルに書き込む
        editor.commit()  // データをファイルに書き込む
    }
}
