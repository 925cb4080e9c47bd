/*
 * Starts the app with listNumber stored as 3, then checks the seven tab titles in order and that
 * the pager opens on the third group's tab.
 */
package cynozo.mukikagaku001

import com.google.android.material.tabs.TabLayout
import cynozo.mukikagaku001.AppRobot.prefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsSevenTabsOnTheStoredListsPage() {
        prefs.edit().putInt("listNumber", 3).commit()
        val page = AppRobot.startApp()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("情報", "設定", "無機化学 非金属1", "無機化学 非金属2", "無機化学 典型金属", "無機化学 遷移金属", "総合"), titles)
        // The third group's tab, 無機化学 典型金属, is at index 4 because 情報 and 設定 come before the group
        // tabs.
        assertEquals(4, tabs.selectedTabPosition)
    }
}
