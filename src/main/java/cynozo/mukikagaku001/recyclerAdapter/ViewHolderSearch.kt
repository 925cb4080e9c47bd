/*
 * Holds the eight views of one search list row. Each is looked up by id from itemView once, when
 * the holder is built, so binding can reuse them.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R

class ViewHolderSearch(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each id must exist in the row layout: a missing id gives null for a non-null type, so
     * construction throws.
     */
    var kagakuCountLabel: TextView = itemView.findViewById(R.id.kagakuCountLabel)
    var kagakuCheckLabel: TextView = itemView.findViewById(R.id.kagakuCheckLabel)
    var kagakuCheckButton: Button = itemView.findViewById(R.id.kagakuCheckButton) // 暗記ボタン
    var kagakuExplainButton: Button = itemView.findViewById(R.id.kagakuExplainButton)
    var kagakuNameLabel: TextView = itemView.findViewById(R.id.kagakuNameLabel)
    var kagakuSeikaiCountLabel: TextView = itemView.findViewById(R.id.kagakuSeikaiCountLabel)
    var kagakuLinearLayout: LinearLayout = itemView.findViewById(R.id.kagakuLinearLayout)
    var kagakuQuestionLabel: TextView = itemView.findViewById(R.id.kagakuQuestionLabel)

}
