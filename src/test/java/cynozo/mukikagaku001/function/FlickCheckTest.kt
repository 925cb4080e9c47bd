/*
 * Drives FlickCheck through a real View's touch dispatch, with thresholds 100 and 50, and records
 * every getFlick call. Each gesture sends a down event, a halfway move and an end event, so the
 * results show only the call made at the end. A click listener set on the view before FlickCheck
 * reports whether any event still reached the view's own click handling.
 */
package cynozo.mukikagaku001.function

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import cynozo.mukikagaku001.function.FlickCheck.Companion.DOWN_FLICK
import cynozo.mukikagaku001.function.FlickCheck.Companion.LEFT_FLICK
import cynozo.mukikagaku001.function.FlickCheck.Companion.ON_DOWN
import cynozo.mukikagaku001.function.FlickCheck.Companion.RIGHT_FLICK
import cynozo.mukikagaku001.function.FlickCheck.Companion.UP_FLICK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlickCheckTest {

    private val view = View(RuntimeEnvironment.getApplication())
    private val calls = mutableListOf<Int>()
    private var clicked = false

    init {
        view.setOnClickListener { clicked = true }
        // Only the constructor is needed, because it registers the object as the view's touch
        // listener and the view keeps the reference.
        object : FlickCheck(view, 100f, 50f) {
            override fun getFlick(swipe: Int) { calls.add(swipe) }
        }
    }

    private fun send(action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down, move and end events all use the same timestamp; FlickCheck reads only the action
        // and the coordinates.
        val event = MotionEvent.obtain(t, t, action, x, y, 0)
        // A touch listener that returns true makes dispatchTouchEvent skip the view's
        // onTouchEvent, where a click would be raised.
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Runs one gesture from (200, 200) to (200 + dx, 200 + dy) and returns its getFlick calls. */
    private fun gesture(dx: Float, dy: Float, end: Int = MotionEvent.ACTION_UP): List<Int> {
        // Cleared for each gesture, so the returned list holds only that gesture's calls.
        calls.clear()
        send(MotionEvent.ACTION_DOWN, 200f, 200f)
        // The halfway move never changes the result, since FlickCheck compares only the down and
        // end positions.
        send(MotionEvent.ACTION_MOVE, 200f + dx / 2, 200f + dy / 2)
        send(end, 200f + dx, 200f + dy)
        return calls.toList()
    }

    @Test
    fun eachGestureGivesOneCallByDirectionAndThreshold() {
        assertEquals(listOf(LEFT_FLICK), gesture(-101f, 0f))
        assertEquals(listOf(RIGHT_FLICK), gesture(101f, 0f))
        assertEquals(listOf(UP_FLICK), gesture(0f, -51f))
        assertEquals(listOf(DOWN_FLICK), gesture(0f, 51f))
        // Horizontal travel is checked first.
        assertEquals(listOf(RIGHT_FLICK), gesture(101f, 300f))
        // Travel of exactly the threshold is still a tap.
        assertEquals(listOf(ON_DOWN), gesture(-100f, 50f))
        assertEquals(listOf(ON_DOWN), gesture(0f, 0f))
        // 150 would be a right flick on release, but a cancel produces no call.
        assertEquals(emptyList<Int>(), gesture(150f, 0f, MotionEvent.ACTION_CANCEL))
        // Every event is consumed, so the view's click listener never runs.
        assertFalse(clicked)
    }
}
