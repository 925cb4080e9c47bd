/*
 * Caches eight of the view ids that ViewHolder also looks up. It leaves out the image, the second
 * question label, the answer fields and the numbered text views, so its row layout needs only
 * these eight ids, each with the declared widget class. All lookups run once, when the holder is
 * constructed.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R

class ViewHolderC (view:View):RecyclerView.ViewHolder(view)  {
    var kagakuCountLabel: TextView = itemView.findViewById(R.id.kagakuCountLabel)
    var kagakuCheckLabel: TextView = itemView.findViewById(R.id.kagakuCheckLabel)
    var kagakuCheckButton: Button = itemView.findViewById(R.id.kagakuCheckButton)
    var kagakuExplainButton: Button = itemView.findViewById(R.id.kagakuExplainButton)
    var kagakuNameLabel: TextView = itemView.findViewById(R.id.kagakuNameLabel)
    var kagakuSeikaiCountLabel: TextView = itemView.findViewById(R.id.kagakuSeikaiCountLabel)
    var kagakuLinearLayout: LinearLayout = itemView.findViewById(R.id.kagakuLinearLayout)
    var kagakuQuestionLabel: TextView = itemView.findViewById(R.id.kagakuQuestionLabel)


}
