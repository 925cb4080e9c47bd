package cynozo.mukikagaku001.listView

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.AppRobot
import cynozo.mukikagaku001.AppRobot.prefs
import cynozo.mukikagaku001.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {

    private fun firstRow(list: CategoryListActivity): View {
        AppRobot.idle(100)
        return list.findViewById<RecyclerView>(R.id.kagaku_recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsAnswersAndCountsAndTogglesExplanationsMyListAndSound() {
        prefs.edit().putInt("MA01001Rating", 5).putInt("MA01001Mistaken", 1).commit()
        val page = AppRobot.startApp()
        val tab = AppRobot.tab(page, 2).requireView()
        AppRobot.tap(tab.findViewById(R.id.segmentButton03))
        AppRobot.tap(tab.findViewById(R.id.category01Button))
        val list = AppRobot.next(page, CategoryListActivity::class.java)

        assertEquals("周期表と元素1: 20問", list.findViewById<TextView>(R.id.scoreTextView).text.toString())
        var row = firstRow(list)
        assertEquals("周期表の縦の列を何というか。", row.text(R.id.kagakuQuestionLabel))
        assertEquals("族", row.text(R.id.kagakuNameLabel))
        assertEquals("正解回数:5/6🥉", row.text(R.id.kagakuSeikaiCountLabel))

        AppRobot.tap(list.findViewById(R.id.showExplainButton))
        row = firstRow(list)
        assertEquals("周期表の縦の列を族、横の行を周期という。", row.text(R.id.kagakuQuestionLabel))

        AppRobot.tap(row.findViewById(R.id.kagakuCheckButton))
        assertEquals("/@/MA01001Jan", prefs.getString("myListArray01", ""))

        AppRobot.tap(list.findViewById(R.id.soundButtonImage))
        assertTrue(prefs.getBoolean("isSoundOn", false))
    }
}
