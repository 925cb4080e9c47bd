/*
 * Supplies the seven pages of PageActivity's ViewPager2, creating each fragment on demand from its
 * position. The order must match PageActivity's tab titles, with position 6 as the title総合 tab.
 */
package cynozo.mukikagaku001.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cynozo.mukikagaku001.menu.settings.SettingsFragment

class PagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = 7

    override fun createFragment(position: Int): Fragment = when (position % 7) {
        0 -> InfoFragment()
        1 -> SettingsFragment()
        2 -> Open01Fragment()
        3 -> Open02Fragment()
        4 -> Open03Fragment()
        5 -> Open04Fragment()
        6 -> Open06Fragment()
        else -> Open06Fragment()
    }
}
