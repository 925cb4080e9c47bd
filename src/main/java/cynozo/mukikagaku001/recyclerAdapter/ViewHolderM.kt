/*
 * Holds references to eleven child views of one RecyclerView row. Each is looked up by ID once,
 * when the holder is built, so an adapter can refill a recycled row without searching the view
 * tree again. The view passed in must contain every ID below.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R

class ViewHolderM(view:View): RecyclerView.ViewHolder(view) {

    /**
     * If an ID is missing, findViewById returns null. Assigning that to these non-null declared
     * types throws while the holder is being constructed, so an error in the layout shows up
     * immediately.
     */
    var kagakuCountLabel: TextView = itemView.findViewById(R.id.kagakuCountLabel)
     var kagakuCheckLabel: TextView = itemView.findViewById(R.id.kagakuCheckLabel)
    var kagakuCheckButton: Button = itemView.findViewById(R.id.kagakuCheckButton)
    var kagakuExplainButton: Button = itemView.findViewById(R.id.kagakuExplainButton)
     var kagakuNameLabel: TextView = itemView.findViewById(R.id.kagakuNameLabel)
     var kagakuSeikaiCountLabel: TextView = itemView.findViewById(R.id.kagakuSeikaiCountLabel)
     var kagakuLinearLayout: LinearLayout = itemView.findViewById(R.id.kagakuLinearLayout)
     var kagakuQuestionLabel: TextView = itemView.findViewById(R.id.kagakuQuestionLabel)
    var kagakuQuestionLabel2: TextView = itemView.findViewById(R.id.kagakuQuestionLabel2)
    var textView7: TextView = itemView.findViewById(R.id.textView7)
    var textView9: TextView = itemView.findViewById(R.id.textView9)
}
