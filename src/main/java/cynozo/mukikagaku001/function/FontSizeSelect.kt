/*
 * Picks three font sizes from the device's width and height for two sets of text, and counts a
 * TextView's lines after its text size has changed. Both size functions walk the same ladder of
 * thresholds (350, 400, 700, 800 and 840), and the first band that either side falls below wins,
 * so the smaller side decides the band. measuredLineCount is separate from the sizing and reads
 * only the view passed to it.
 */
package cynozo.mukikagaku001.function

import android.view.View
import android.widget.TextView

/**
 * Returns title, more and category sizes in that order; for example, width 360 and height 900 stop
 * at the second branch because 360 < 400, giving 22, 18 and 18.
 */
fun testFontSize(deviceWidth: Float, deviceHeight: Float): Triple<Int, Int, Int> {
    var titleFont = 30
    var moreFont = 26
    var categoryFont = 18
    // Branches are tried top to bottom, so each later test only sees sizes at or above the earlier
    // threshold on both sides.
    when {
        deviceWidth < 350 || deviceHeight < 350 -> {
            titleFont = 20
            moreFont = 16
            categoryFont = 14
        }
        deviceWidth < 400 || deviceHeight < 400 -> {
            titleFont = 22
            moreFont = 18
            categoryFont = 18
        }
        deviceWidth < 700 || deviceHeight < 700 -> {
            titleFont = 24
            moreFont = 20
            categoryFont = 20
        }
        deviceWidth < 800 || deviceHeight < 800 -> {
            titleFont = 26
            moreFont = 22
            categoryFont = 22
        }
        deviceWidth < 840 || deviceHeight < 840 -> {
            titleFont = 30
            moreFont = 26
            categoryFont = 22
        }
        else -> {
            titleFont = 36
            moreFont = 30
            categoryFont = 22
        }
    }
    return Triple(titleFont, moreFont, categoryFont)
}

/**
 * Takes whole numbers where testFontSize takes floats, but uses the same bands.
 */
fun resultFontSize(deviceWidth: Int, deviceHeight: Int): Triple<Int, Int, Int> {
    var titleFont = 24
    var moreFont = 22
    var titleSmallFont = 14
    when {
        deviceWidth < 350 || deviceHeight < 350 -> {
            titleFont = 16
            moreFont = 14
            titleSmallFont = 10
        }
        deviceWidth < 400 || deviceHeight < 400 -> {
            titleFont = 18
            moreFont = 16
            titleSmallFont = 12
        }
        // This band sets no titleSmallFont, so it keeps its starting value of 14.
        deviceWidth < 700 || deviceHeight < 700 -> {
            titleFont = 20
            moreFont = 18
        }
        deviceWidth < 800 || deviceHeight < 800 -> {
            titleFont = 22
            moreFont = 20
            titleSmallFont = 16
        }
        deviceWidth < 840 || deviceHeight < 840 -> {
            titleFont = 24
            moreFont = 22
            titleSmallFont = 18
        }
        else -> {
            titleFont = 26
            moreFont = 24
            titleSmallFont = 18
        }
    }
    // The middle value is titleSmallFont, not moreFont, so callers must unpack in the order title,
    // small title, more.
    return Triple(titleFont, titleSmallFont, moreFont)
}

/**
 * A new text size drops a TextView's layout, so a view that has been laid out is measured again at
 * its own width and height, and the lines of the new layout are counted. A view not laid out yet
 * gives its plain lineCount.
 */
fun measuredLineCount(view: TextView): Int {
    if (view.width == 0) return view.lineCount
    view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
    // The layout is read only after measure has rebuilt it at the view's current size.
    return view.layout.lineCount
}
