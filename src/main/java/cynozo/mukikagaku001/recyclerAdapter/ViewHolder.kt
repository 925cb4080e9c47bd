/*
 * Caches the views of one list row so that binding code can fill them without searching the view
 * tree again. Each lookup runs once, in declaration order, when the holder is built from the
 * inflated row view. The row layout must contain every listed id with the declared widget class,
 * because the generic findViewById casts to the property's type and these properties are non-null.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R

class ViewHolder (view:View):RecyclerView.ViewHolder(view)  {
    /**
     * Each lookup goes through itemView, which is the view passed to the superclass constructor.
     */
    var kagakuLinearLayout: LinearLayout = itemView.findViewById(R.id.kagakuLinearLayout)
    var kagakuCountLabel: TextView = itemView.findViewById(R.id.kagakuCountLabel)
    var kagakuMaruBatu: ImageView = itemView.findViewById(R.id.kagakuMaruBatu)
    var kagakuCheckLabel: TextView = itemView.findViewById(R.id.kagakuCheckLabel)
    var kagakuCheckButton: Button = itemView.findViewById(R.id.kagakuCheckButton)
    var kagakuQuestionLabel: TextView = itemView.findViewById(R.id.kagakuQuestionLabel)
    var kagakuQuestionLabel2: TextView = itemView.findViewById(R.id.kagakuQuestionLabel2)
    var kagakuExplainButton: Button = itemView.findViewById(R.id.kagakuExplainButton)

    var textView7: TextView = itemView.findViewById(R.id.textView7)
    var textView9: TextView = itemView.findViewById(R.id.textView9)
    var kagakuNameLabel: TextView = itemView.findViewById(R.id.kagakuNameLabel)

    var textView5: TextView = itemView.findViewById(R.id.textView5)
    var kagakuYourAnswerLabel: TextView = itemView.findViewById(R.id.kagakuYourAnswerLabel)
    var textView10: TextView = itemView.findViewById(R.id.textView10)
    var kagakuSeikaiCountLabel: TextView = itemView.findViewById(R.id.kagakuSeikaiCountLabel)

}
