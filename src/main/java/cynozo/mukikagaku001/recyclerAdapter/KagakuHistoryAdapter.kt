/*
 * Lists history rows, showing each row's 1-based number and first column, with a dark or light
 * layout chosen by isDarkMode when holders are created. Taps go to listeners the caller sets:
 * tapping the text sends that row's first column, and tapping the delete label sends the item's
 * position. Until a listener is set, its taps do nothing.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.R

class KagakuHistoryAdapter(
    private val csvArrayQQR: List<List<String>>,
    private val isDarkMode: Boolean,
    private val context: Context,
) : RecyclerView.Adapter<ViewHolderHistory>() {

    override fun getItemCount(): Int {
        return csvArrayQQR.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHistory {
        val view: ViewHolderHistory
        if (isDarkMode) {
            val inflaterDark = LayoutInflater.from(context).inflate(R.layout.adapter_history_list_dark, parent, false)
            view = ViewHolderHistory(inflaterDark)
        } else {
            val inflater = LayoutInflater.from(context).inflate(R.layout.adapter_history_list, parent, false)
            view = ViewHolderHistory(inflater)
        }
        return view
    }

    override fun onBindViewHolder(holder: ViewHolderHistory, position: Int) {
        val row = csvArrayQQR[position]
        holder.kagakuCountLabel.text = (position + 1).toString()
        holder.kagakuQuestionLabel.text = row[0]
        //空のデータ生成
        if(position > csvArrayQQR.lastIndex){
            holder.kagakuCountLabel.text = ""
            holder.kagakuQuestionLabel.text = ""
        }
        holder.kagakuQuestionLabel.setOnClickListener {
            listener?.onClick(it, row[0])
        }
        // The position sent is the one captured at the latest bind, not one read at click time.
        holder.kagakuDeleteLabel.setOnClickListener {
            listener2?.onClick(it,position)
        }
    }
    /**
     * Both start as null, and the ?. calls then skip the callback.
     */
    private var listener: OnItemClickListener? = null
    private var listener2: OnItemDeleteListener? = null
    //itemClickListener//
    interface OnItemClickListener {
        //なにかしらの要素をクリックしたという情報を送る
        fun onClick(view: View, name: CharSequence)

    }
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
    //itemDeleteListener
    interface OnItemDeleteListener {
        fun onClick(view: View, position: Int)
    }
    fun setOnItemDeleteListener(listener: OnItemDeleteListener) {
        this.listener2 = listener
    }
}
