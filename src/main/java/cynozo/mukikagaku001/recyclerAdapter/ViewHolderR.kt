/*
 * Keeps eight child views of a row, each found by ID once at construction and reused on every
 * bind. It holds a subset of ViewHolderM's views: kagakuQuestionLabel2, textView7 and textView9
 * are absent, so the layout it wraps does not need those IDs.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R

class ViewHolderR(view:View): RecyclerView.ViewHolder(view) {

     var kagakuCountLabel: TextView = itemView.findViewById(R.id.kagakuCountLabel)
     var kagakuCheckLabel: TextView = itemView.findViewById(R.id.kagakuCheckLabel)
    var kagakuCheckButton: Button = itemView.findViewById(R.id.kagakuCheckButton)
    var kagakuExplainButton: Button = itemView.findViewById(R.id.kagakuExplainButton)
     var kagakuNameLabel: TextView = itemView.findViewById(R.id.kagakuNameLabel)
     var kagakuSeikaiCountLabel: TextView = itemView.findViewById(R.id.kagakuSeikaiCountLabel)
     var kagakuLinearLayout: LinearLayout = itemView.findViewById(R.id.kagakuLinearLayout)
     var kagakuQuestionLabel: TextView = itemView.findViewById(R.id.kagakuQuestionLabel)
}
