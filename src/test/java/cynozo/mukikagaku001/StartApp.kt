package cynozo.mukikagaku001

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher does (README: `mvn -q test -Dtest=StartApp`): the activity with the
 * MAIN/LAUNCHER filter of the manifest, in Robolectric. Prints the tabs of the first screen and saves
 * a screenshot to target/start-screen.png. Kept out of the normal test run by the pom.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        println("Launcher activity: $name")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        findTabs(activity.window.decorView)?.let { tabs ->
            for (i in 0 until tabs.tabCount) {
                val mark = if (i == tabs.selectedTabPosition) "  <- selected" else ""
                println("Tab $i: ${tabs.getTabAt(i)?.text}$mark")
            }
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun findTabs(view: View): TabLayout? = when (view) {
        is TabLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTabs(view.getChildAt(it)) }
        else -> null
    }
}
