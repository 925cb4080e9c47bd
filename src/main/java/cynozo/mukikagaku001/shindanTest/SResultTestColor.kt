/*
 * Builds nine ARGB color ints for UI parts from one integer index. The constructor passes the
 * index to setColor, which picks one of five palettes and writes every field. Indexes outside 0 to
 * 4, including negatives, get the same palette as index 0. The fields are mutable, so a caller can
 * still change single colors after construction.
 */
package cynozo.mukikagaku001.shindanTest

import android.graphics.Color

class SResultTestColor(index:Int) {
    /**
     * These white starting values are always replaced, since every branch of setColor assigns all
     * nine fields.
     */
    var labelBackgroundColor = Color.parseColor("white")
    var cellBackgroundColor = Color.parseColor("white")
    var contentBackgroundColor = Color.parseColor("white")
    var textColor = Color.parseColor("white")
    var buttonTintColor = Color.parseColor("white")
    var viewBackgroundColor = Color.parseColor("white")
    var toolBarBackgroundColor = Color.parseColor("white")
    var toolBarItemTintColor = Color.parseColor("white")
    var statusBarColor = Color.parseColor("white")

    /**
     * Runs once per instance after the field initializers, so the values a caller sees are the
     * ones setColor writes.
     */
    init {
        setColor(index)
    }

    /**
     * Each branch assigns all nine fields; a branch that misses one leaves it white.
     * Color.parseColor accepts "#RRGGBB" or a known color name. For any other string it throws
     * IllegalArgumentException, which aborts construction.
     */
    private fun setColor(colorIndex: Int) {
        // Example: index 0 gives text "black", toolbar tint "blue" and status bar "#8ac2ff".
        if (colorIndex == 0) {
            labelBackgroundColor = Color.parseColor("#E9F4FF")
            cellBackgroundColor = Color.parseColor("#C1E1FF")
            contentBackgroundColor = Color.parseColor("#E9F4FF")
            textColor = Color.parseColor("black")
            buttonTintColor = Color.parseColor("blue")

            viewBackgroundColor = Color.parseColor("#C1E1FF")

            toolBarBackgroundColor = Color.parseColor("white")
            toolBarItemTintColor = Color.parseColor("blue")
            statusBarColor = Color.parseColor("#8ac2ff")

        } else if (colorIndex == 1) {
            // Differs from index 0 only in content background, button tint and toolbar item tint.
            labelBackgroundColor = Color.parseColor("#E9F4FF")
            cellBackgroundColor = Color.parseColor("#C1E1FF")
            contentBackgroundColor = Color.parseColor("#8095AA")
            textColor = Color.parseColor("black")
            buttonTintColor = Color.parseColor("#011279")

            viewBackgroundColor = Color.parseColor("#C1E1FF")

            toolBarBackgroundColor = Color.parseColor("white")
            toolBarItemTintColor = Color.parseColor("#011279")
            statusBarColor = Color.parseColor("#8ac2ff")

        } else if (colorIndex == 2) {
            labelBackgroundColor = Color.parseColor("#FBE0E1")
            cellBackgroundColor = Color.parseColor("#FFCACA")
            contentBackgroundColor = Color.parseColor("#FFE5E5")
            textColor = Color.parseColor("black")
            buttonTintColor = Color.parseColor("#D84B72")

            viewBackgroundColor = Color.parseColor("#FFCACA")

            toolBarBackgroundColor = Color.parseColor("white")
            toolBarItemTintColor = Color.parseColor("#D84B72")
            statusBarColor = Color.parseColor("#ffb0b0")

        } else if (colorIndex == 3) {
            labelBackgroundColor = Color.parseColor("#F6FFF2")
            cellBackgroundColor = Color.parseColor("#ADEAA9")
            contentBackgroundColor = Color.parseColor("#92A67A")
            textColor = Color.parseColor("black")
            buttonTintColor = Color.parseColor("#07430B")

            viewBackgroundColor = Color.parseColor("#ADEAA9")

            toolBarBackgroundColor = Color.parseColor("white")
            toolBarItemTintColor = Color.parseColor("#07430B")
            statusBarColor = Color.parseColor("#0a6912")

        } else if (colorIndex == 4) {
            // Text and button tint are white here, and the label, cell, view and status bar colors
            // are all "#15202B".
            labelBackgroundColor = Color.parseColor("#15202B")
            cellBackgroundColor = Color.parseColor("#15202B")
            contentBackgroundColor = Color.parseColor("white")
            textColor = Color.parseColor("white")
            buttonTintColor = Color.parseColor("white")

            viewBackgroundColor = Color.parseColor("#15202B")

            toolBarBackgroundColor = Color.parseColor("white")
            toolBarItemTintColor = Color.parseColor("#15202B")
            statusBarColor = Color.parseColor("#15202B")

        } else {
            // Reached for any index other than 0 to 4, and repeats the index 0 values exactly.
            labelBackgroundColor = Color.parseColor("#E9F4FF")
            cellBackgroundColor = Color.parseColor("#C1E1FF")
            contentBackgroundColor = Color.parseColor("#E9F4FF")
            textColor = Color.parseColor("black")
            buttonTintColor = Color.parseColor("blue")

            viewBackgroundColor = Color.parseColor("#C1E1FF")

            toolBarBackgroundColor = Color.parseColor("white")
            toolBarItemTintColor = Color.parseColor("blue")
            statusBarColor = Color.parseColor("#8ac2ff")
        }
    }
}
