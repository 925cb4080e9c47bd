package cynozo.mukikagaku001.function

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Registers itself as the view's touch listener, so callers need not keep the object. Each
 * gesture gives one getFlick call when the finger lifts: a flick once the travel passes adjustX
 * (checked first) or adjustY pixels, otherwise ON_DOWN for a tap. A cancelled gesture gives none.
 * Every event is consumed, so click listeners on the view do not run.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class FlickCheck(view: View, private val adjustX: Float, private val adjustY: Float) :
    View.OnTouchListener {

    companion object {
        const val LEFT_FLICK = 0
        const val RIGHT_FLICK = 1
        const val UP_FLICK = 2
        const val DOWN_FLICK = 3
        const val ON_DOWN = 4
    }

    private var touchX = 0f
    private var touchY = 0f

    init {
        view.setOnTouchListener(this)
    }

    abstract fun getFlick(swipe: Int)

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = motionEvent.x
                touchY = motionEvent.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = motionEvent.x - touchX
                val dy = motionEvent.y - touchY
                when {
                    Math.abs(dx) > adjustX -> getFlick(if (dx < 0) LEFT_FLICK else RIGHT_FLICK)
                    Math.abs(dy) > adjustY -> getFlick(if (dy < 0) UP_FLICK else DOWN_FLICK)
                    else -> getFlick(ON_DOWN)
                }
            }
        }
        return true
    }
}
