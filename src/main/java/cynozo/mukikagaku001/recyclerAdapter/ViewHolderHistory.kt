/*
 * Caches a container and three labels of one row, all found once when the holder is built. The row
 * layout needs only these four ids, each with the declared widget class.
 */
package cynozo.mukikagaku001.recyclerAdapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cynozo.mukikagaku001.R

class ViewHolderHistory(view: View) : RecyclerView.ViewHolder(view) {

    var kagakuLinearLayout: LinearLayout = itemView.findViewById(R.id.kagakuLinearLayout)
    var kagakuCountLabel: TextView = itemView.findViewById(R.id.kagakuCountLabel)
    var kagakuQuestionLabel: TextView = itemView.findViewById(R.id.kagakuQuestionLabel)
    var kagakuDeleteLabel: TextView = itemView.findViewById(R.id.kagakuDeleteLabel)


}
