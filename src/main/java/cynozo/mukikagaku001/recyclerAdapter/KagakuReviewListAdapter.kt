/*
 * Binds one review-list row for each entry of csvArrayQQR, a list of string rows in which index 0
 * is an id, 1 the question text, 2 a name and 6 an explanation. Each bind reads the row's correct
 * and mistaken counts from prefs, marks whether id+"Jan" is in myListArray01, and wires two
 * buttons. The explain button swaps the question label between fields 1 and 6. The check button
 * adds or removes the id on myListArray01 and writes the whole list back to prefs under
 * myListArray01forKey through saveMutableList. The last row is always drawn as a blank spare row.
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
 * myListArray01 is changed in place by the check button, so any other holder of the same list
 * object sees every add and removal.
 */
class KagakuReviewListAdapter (
    private val csvArrayQQR:List<MutableList<String>>,
    private val myListArray01:MutableList<String>,
    private val prefs: SharedPreferences,
    private val myListArray01forKey:String,
    private val showExplainCount:Int,
    private var audioPlayerInstance16settei: Int,
    var soundPool: SoundPool,
    private var volume00:Float,
    private val context: Context
):RecyclerView.Adapter<ViewHolderR>() {

    /**
     * Assigned only inside saveMutableList just before it is used, so it is never read before
     * being set.
     */
    private lateinit var editor:SharedPreferences.Editor

    //adaperが保有するアイテム数を返す
    override fun getItemCount(): Int {
        return csvArrayQQR.size
    }

    //viewHolderが作られる時に呼ばれる
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderR {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.adapter_review_list, parent, false)
        return ViewHolderR(view) //ViewHolderを返す
    }

    //viewHolderの準備メソッド
    override fun onBindViewHolder(holder: ViewHolderR, position: Int) {

        // Declared var so the click listeners can point it at the row found at their click-time
        // position.
        var dataDetail=csvArrayQQR[position]

        //データに引数dataDetail[6]がない場合に備えて
        if(dataDetail.size<7) {
            // Pads a short row with empty fields up to index 6 and copies the question into field
            // 6, so the explain toggle shows the question again. For example, a 3-field row
            // becomes 7 fields with field 6 equal to field 1. This changes the shared row list
            // itself.
            while(dataDetail.size<7) dataDetail.add("")
            dataDetail.set(6, dataDetail[1])
        }

        var rating= prefs.getInt(dataDetail[0]+"Rating",0)
        // Caps the stored count at 99, and a rating of 99 then falls to the else branch of
        // ratingCount.
        if(rating>99){
            rating=99
        }
        val mistaken=prefs.getInt(dataDetail[0]+"Mistaken",0)


        // My-list membership is stored as the id with "Jan" appended, and the check button uses
        // the same key form.
        if(myListArray01.indexOf(dataDetail[0]+"Jan") != -1){
            //要素が存在する場合
            holder.kagakuCheckLabel.text="☑️"
        }else{
            //要素が存在しない場合
            holder.kagakuCheckLabel.text="☑"
        }

        // The row number shown is 1-based.
        holder.kagakuCountLabel.text=(position+1).toString()

        if(dataDetail.size>=7) {
            // A showExplainCount of 0 starts the row on the question, and any other value starts
            // it on the explanation.
            holder.kagakuQuestionLabel.text = if (showExplainCount == 0) {
               dataDetail[1]
            } else {
               dataDetail[6]
            }
        }else{
            holder.kagakuQuestionLabel.text = dataDetail[1]
        }

        System.out.println("adapter showExplainCount : "+showExplainCount)

        holder.kagakuNameLabel.text= dataDetail[2]
        holder.kagakuSeikaiCountLabel.text=ratingCount(rating,mistaken)

        // A holder that showed the spare row may be reused for this one, so its button labels
        // and check button are set again here.
        holder.kagakuCheckButton.text="マイ"
        holder.kagakuExplainButton.text="解説"
        holder.kagakuCheckButton.isEnabled=true

        // The last row is a spare blank row. Its labels are cleared and its check button is
        // disabled, so it cannot be put on the my-list.
        if(position==csvArrayQQR.size-1){

            holder.kagakuCountLabel.text=""
            holder.kagakuCheckLabel.text=""
            holder.kagakuNameLabel.text=""
            holder.kagakuQuestionLabel.text="(予備スペースです)。"
            holder.kagakuSeikaiCountLabel.text=""
            holder.kagakuCheckButton.text=""
            holder.kagakuExplainButton.text=""
            holder.kagakuCheckButton.isEnabled=false

        }


        //"解説"ボタンのリスナー設定
        holder.kagakuExplainButton.setOnClickListener {

            // Read at click time rather than taken from position, because the holder may have been
            // rebound to another row since this bind.
            val  absoluteAdapterPosition=holder.absoluteAdapterPosition
            dataDetail=csvArrayQQR[absoluteAdapterPosition]

            // Toggles by comparing the label with field 1, so where fields 1 and 6 are equal the
            // label does not visibly change.
            if(holder.kagakuQuestionLabel.text==dataDetail[1]) {
                holder.kagakuQuestionLabel.text = dataDetail[6]
            }else{
                holder.kagakuQuestionLabel.text = dataDetail[1]
            }


            soundPlay(soundPool,audioPlayerInstance16settei,volume00, volume00,0,0,1.0f)

            System.out.print("myListArray01.size: "+myListArray01.size)
        }

        //"チェック"ボタンのリスナー設定
        var toast: Toast = Toast.makeText(context, "null",Toast.LENGTH_SHORT)
        // The toast and this counter are local to this bind, so the limit of four toasts is
        // counted per bind and starts again whenever the row is rebound.
        var listToastCount = 0

        holder.kagakuCheckButton.setOnClickListener {

            val  absoluteAdapterPosition=holder.absoluteAdapterPosition
            dataDetail=csvArrayQQR[absoluteAdapterPosition]

           if(myListArray01.indexOf(dataDetail[0]+"Jan") != -1){
               val indexOf = myListArray01.indexOf(dataDetail[0] + "Jan")
               myListArray01.removeAt(indexOf)
               saveMutableList(myListArray01forKey, myListArray01)

               System.out.println("myListから削除しました")

               // The previous toast is cancelled first so rapid taps do not queue messages, and
               // after four have been shown a tap only cancels.
               if (listToastCount < 4) {
                   toast.cancel()
                   toast = Toast.makeText(context, "マイリストから削除しました☑。",Toast.LENGTH_SHORT)
                   toast.show()
                   listToastCount++
               }
               else{
                   toast.cancel()
               }

            }else{
               myListArray01.add(dataDetail[0] + "Jan")
               saveMutableList(myListArray01forKey, myListArray01)

                   System.out.println("myListへ登録しました")
                   if (listToastCount < 4) {
                       toast.cancel()
                       toast = Toast.makeText(context, "マイリストへ登録しました☑️",Toast.LENGTH_SHORT)
                       toast.show()
                       listToastCount++
                   } else {
                       toast.cancel()
                   }

               }

            // Recomputed from the list after the change instead of simply flipped, so the label
            // matches the stored state.
            if(myListArray01.indexOf(dataDetail[0]+"Jan") != -1){
                //要素が存在する場合
                holder.kagakuCheckLabel.text="☑️"
            }else{
                //要素が存在しない場合
                holder.kagakuCheckLabel.text="☑"
            }

            soundPlay(soundPool,audioPlayerInstance16settei,volume00, volume00,0,0,1.0f)

        }


        }

    //点数をつける関数
    private fun ratingCount(rating:Int,mistaken:Int):String{

        // The fraction is the correct count over correct plus mistaken. For example, rating 12 and
        // mistaken 3 give 12/15 with the two-symbol 10..14 tier appended. Each five-point band up
        // to 49 adds one more symbol, and the symbol changes at 20 and 35. The 50..59 band gets a
        // single symbol, and 60..98 shows only the count wrapped in symbols. Negative values use
        // the plain else form.
        when(rating){

            in 0..4 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()
            in 5..9 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD49"
            in 10..14 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD49\uD83E\uDD49"
            in 15..19 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD49\uD83E\uDD49\uD83E\uDD49"

            in 20..24 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD48"
            in 25..29 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD48\uD83E\uDD48"
            in 30..34 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD48\uD83E\uDD48\uD83E\uDD48"

            in 35..39 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD47"
            in 40..44 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD47\uD83E\uDD47"
            in 45..49 -> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83E\uDD47\uD83E\uDD47\uD83E\uDD47"

            in 50..59-> return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()+"\uD83C\uDFC6"

            in 60..98->return "\uD83C\uDFC6正解回数:"+rating.toString()+"\uD83C\uDFC6"

            else ->return "正解回数:"+rating.toString()+"/"+(rating + mistaken).toString()

        }

    }

    //mutableListを保存する
    private fun saveMutableList(key:String, mutableList:MutableList<String>){

        //マイリストを保存

        System.out.println("mutableList.size 0: "+mutableList.size)
        // distinct returns a new list, so duplicates and blanks are dropped only from what is
        // saved, not from myListArray01.
        val list = mutableList.distinct().toMutableList()
        System.out.println("mutableList.size 1: "+list.size)

        // After distinct, each blank form appears at most once, so one remove per form clears it.
        list.remove("")
        list.remove(" ")
        list.remove("　")

        System.out.println("mutableList.size 2: "+list.size)

        System.out.println("saveMutableList mutableList: "+list+" "+key)

        var qNo=""

        // Every entry gets a leading "/@/", so ["5","9"] becomes "/@/5/@/9", and an empty list
        // saves "".
        if(list.size>0) {
            for (i in 0 until list.size) {
                qNo += "/@/" + list[i]
            }
        }

        System.out.println(qNo)
        // The joined string replaces whatever was stored under key before.
        editor = prefs.edit()
        editor.putString(key, qNo)
        editor.apply()
        editor.commit()

    }


}
