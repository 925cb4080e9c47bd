/*
 * Hosts a seven-page ViewPager2 with a matching TabLayout, opens it on a page chosen from stored
 * preferences, and records the current version string in the default SharedPreferences. Each
 * resume writes a flag and recolours the tab strip and status bar from two stored counters. The
 * same recolouring is the SettingsFragment listener callback, which onAttachFragment registers so
 * the settings page can trigger it directly. The tab titles set here must stay in the same order
 * as PagerAdapter's pages.
 */
package cynozo.mukikagaku001.menu

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.menu.settings.SettingsFragment

class PageActivity : AppCompatActivity() , SettingsFragment.OnOptionSelectedListener {
        private lateinit var viewPager: ViewPager2
        // 保存のためのプリファレンスはプライベートで
        private lateinit var prefs: SharedPreferences
        /**
         * Created once in onCreate and reused in onResume, so onCreate must run before any other
         * use.
         */
        private lateinit var editor: SharedPreferences.Editor
        /**
         * Kept so the previous mediator can be detached before a new one is attached; null until
         * the first recolour.
         */
        private var tabLayoutMediator: TabLayoutMediator? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // バージョンアップ用のインスタンス生成、以下３つの処理は必ず付属して使う
            prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            editor = prefs.edit()

            setContentView(R.layout.activity_page)

            viewPager = findViewById(R.id.pager)
            val pagerAdapter = PagerAdapter(this)
            viewPager.adapter = pagerAdapter
            // Opens one page past the stored listNumber: with nothing stored, the default 2 gives
            // position 3, the titleB tab showing Open02Fragment.
            viewPager.setCurrentItem(prefs.getInt("listNumber",2)+1)

        //-------------------------------------------------------------------------------------------

            val preVersionString = prefs.getString("versionNumber1","")
            val versionString = "1.0.7"

            // The old value is read before the puts below overwrite it, so this log line shows the
            // previous and the new version together.
            val sampleMessage = "preVersionNumber $preVersionString versionNumber $versionString"
            println(sampleMessage)

            // どの段階のバージョンでも一回限りのこと
            editor.putString("versionString", versionString ); editor.putString("versionNumber1", versionString )
            // 一回限り保存の手間を省く----------------------------------------
            editor.apply(); editor.commit()          //---------------------

        }

        override fun onResume() {
            super.onResume()

            editor.putBoolean("editorCommitOn", true )
            // Edits are not visible through prefs until commit, so this print shows the stored
            // value (false if never stored), and the print after commit shows true.
            println("editorCommitOn PageActivity ${prefs.getBoolean("editorCommitOn", false )}")
            editor.commit()
            println("editorCommitOn PageActivity ${prefs.getBoolean("editorCommitOn", true )}")

            setTabAndViewColor()
        }

        override fun setTabAndViewColor() {
            // vBCString must be a colour string Color.parseColor accepts, or both calls below
            // throw IllegalArgumentException.
            val resourceColor
                    = ViewBackgroundColor(prefs.getInt("tapColorCount",0),prefs.getInt("colorChangeSecondCount",0))
            val tabLayout = findViewById<TabLayout>(R.id.tab_layout)

            // タブのテキストを変更する
            tabLayoutMediator?.detach()
            // Detaching first keeps only one mediator bound to this tabLayout and viewPager across
            // repeated calls; positions 0 to 6 cover PagerAdapter's seven pages.
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.titleInfo)
                    1 -> getString(R.string.titleOption)
                    2 -> getString(R.string.titleA)
                    3 -> getString(R.string.titleB)
                    4 -> getString(R.string.titleC)
                    5 -> getString(R.string.titleD)
                    6 -> getString(R.string.title総合)
                    else -> "ERROR"
                }
            }.apply { attach() }

            // statusBarColor only takes effect while the window draws system bar backgrounds, so
            // this flag is set first.
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            tabLayout.setBackgroundColor( Color.parseColor( resourceColor.vBCString) )

            // システムバーを変更する
            this.window.statusBarColor = Color.parseColor( resourceColor.vBCString )

            // Values 1 to 4 give a white indicator and white selected text, each with its own
            // unselected colour; 0, 5 and any other value use a magenta indicator with dark gray
            // and blue text.
            when (prefs.getInt("tapColorCount",0)) {
                1 -> {
                    tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                    tabLayout.setTabTextColors(Color.LTGRAY, Color.WHITE )
                }
                2  -> {
                    tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                    tabLayout.setTabTextColors(Color.parseColor("#FFCBD5"), Color.WHITE )
                }
                3  -> {
                    tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                    tabLayout.setTabTextColors(Color.parseColor("#E4FED4"), Color.WHITE )
                }
                4  -> {
                    tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                    tabLayout.setTabTextColors(Color.LTGRAY, Color.WHITE )
                }
                0,5 -> {
                    tabLayout.setSelectedTabIndicatorColor(Color.MAGENTA)
                    tabLayout.setTabTextColors(Color.DKGRAY, Color.BLUE )
                }
                else -> { tabLayout.setSelectedTabIndicatorColor(Color.MAGENTA)
                    tabLayout.setTabTextColors(Color.DKGRAY, Color.BLUE )
                }
            }

        }


        override fun onAttachFragment(fragment: Fragment) {
            if (fragment is SettingsFragment) {
                fragment.setOnOptionSelectedListener(this)
            }
        }
}
