/*
 * Caches fifteen child views of a row, each found by ID once when the holder is built, so binding
 * a recycled row only updates their contents. On top of ViewHolderM's eleven views it needs
 * kagakuMaruBatu, kagakuYourAnswerLabel, textView5 and textView10, so its layout must define all
 * fifteen IDs.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R

class ViewHolderS(view:View): RecyclerView.ViewHolder(view) {
    var kagakuLinearLayout: LinearLayout = itemView.findViewById(R.id.kagakuLinearLayout)
    var kagakuCountLabel: TextView = itemView.findViewById(R.id.kagakuCountLabel)
    /**
     * This is the only ImageView field in any of the three holders; every other field is a
     * TextView, Button or LinearLayout.
     */
    var kagakuMaruBatu:ImageView = itemView.findViewById(R.id.kagakuMaruBatu)
    var kagakuCheckLabel: TextView = itemView.findViewById(R.id.kagakuCheckLabel)
    var kagakuCheckButton: Button = itemView.findViewById(R.id.kagakuCheckButton)
    var kagakuQuestionLabel2: TextView = itemView.findViewById(R.id.kagakuQuestionLabel2)
    var kagakuQuestionLabel: TextView = itemView.findViewById(R.id.kagakuQuestionLabel)
    var kagakuExplainButton: Button = itemView.findViewById(R.id.kagakuExplainButton)
    var textView7: TextView = itemView.findViewById(R.id.textView7)
    var kagakuSeikaiCountLabel: TextView = itemView.findViewById(R.id.kagakuSeikaiCountLabel)
    var kagakuNameLabel: TextView = itemView.findViewById(R.id.kagakuNameLabel)
    var textView9: TextView = itemView.findViewById(R.id.textView9)
    var textView5:TextView = itemView.findViewById(R.id.textView5)
    /**
     * Like every field here, this is resolved only once. A missing ID makes construction throw
     * instead of leaving a null reference to fail later during binding.
     */
    var kagakuYourAnswerLabel: TextView = itemView.findViewById(R.id.kagakuYourAnswerLabel)
    var textView10: TextView = itemView.findViewById(R.id.textView10)

}
