package cynozo.mukikagaku001

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import cynozo.mukikagaku001.menu.PageActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Test helpers that drive the app as a user does: start it, pick tabs, tap views, follow Intents. */
object AppRobot {

    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** Runs the main looper, including delayed posts up to [millis] ahead. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Starts the launcher activity as the launcher does, keeping the controller to leave and return to it. */
    fun startPage(): ActivityController<PageActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val controller = Robolectric.buildActivity(PageActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /** Starts the launcher activity as the launcher does. */
    fun startApp(): PageActivity = startPage().get()

    /** Shows tab [position] of the pager and returns its fragment. */
    fun tab(page: PageActivity, position: Int): Fragment {
        page.findViewById<ViewPager2>(R.id.pager).setCurrentItem(position, false)
        idle()
        return page.supportFragmentManager.findFragmentByTag("f$position")!!
    }

    /** Taps [view] and lets the posted work run. */
    fun tap(view: View, millis: Long = 1000) {
        view.performClick()
        idle(millis)
    }

    /** Builds and starts the activity that [from] started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no activity started", intent)
        require(intent.component!!.className == type.name) { "started ${intent.component!!.className}" }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }
}
