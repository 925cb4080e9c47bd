/*
 * Works out the text colors, tint colors and drawable resource IDs for the menu buttons from two
 * inputs: a tap color theme index and a test mode count. The constructor runs setColor once, and
 * callers then read the public vars. Every branch of the when assigns all nine fields, so the
 * white starting values never outlast construction. tapColorCount picks one of five themes (0 to
 * 4). Any other value falls back to theme 0's values.
 */
package cynozo.mukikagaku001.menu

import android.graphics.Color
import cynozo.mukikagaku001.R

/**
 * Both parameters are used only during construction. A new instance is needed to reflect a changed
 * theme or test mode.
 */
class FragmentButtonColor(tapColorCount:Int, testModeCount:Int) {
    var openTextColor = Color.parseColor("#FFFFFF")
    var categoryBack = Color.parseColor("#FFFFFF")
    var shindanTestBack = Color.parseColor("#FFFFFF")
    var buttonTintColor = Color.parseColor("#FFFFFF")
    var categoryTint = Color.parseColor("#FFFFFF")
    var categoryTintTest = Color.parseColor("#FFFFFF")
    var reviewListBack = Color.parseColor("#FFFFFF")
    var myListBack =Color.parseColor("#FFFFFF")
    /**
     * Every branch gives seikaiPointBack a menu_top_supace drawable for its theme, not a button
     * drawable.
     */
    var seikaiPointBack = Color.parseColor("#FFFFFF")

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the white
     * defaults above are set first and then overwritten. If this block were moved above the
     * fields, their initializers would run afterwards and reset everything to white.
     */
    init {
        setColor(tapColorCount,testModeCount)
    }

    /**
     * categoryBack, shindanTestBack, reviewListBack, myListBack and seikaiPointBack hold drawable
     * resource IDs, not color ints. Only the other four hold colors from parseColor.
     */
    private fun setColor(tapColorCount:Int, testModeCount:Int) {
        // The branches differ only in the theme suffix of the drawables and in the color strings.
        // Adding a theme means adding a branch that sets all nine fields.
        when (tapColorCount) {
            0 -> {
                this.openTextColor = Color.parseColor("#000000")
                // Any nonzero testModeCount picks the test drawable here. shindanTestBack
                // below picks it only when testModeCount is exactly 3. For example, testModeCount
                // 1 gives category_test_0 here but category_0 there.
                this.categoryBack =
                    if (testModeCount == 0) R.drawable.menu_button_category_0
                    else R.drawable.menu_button_category_test_0
                this.shindanTestBack =
                    if (testModeCount == 3) R.drawable.menu_button_category_test_0 else R.drawable.menu_button_category_0
                this.categoryTint = Color.parseColor("#007AFF")
                this.categoryTintTest = Color.parseColor("#007AFF")
                this.buttonTintColor = Color.parseColor("#007AFF")
                // Only theme 0 and the fallback use separate reviewlist and mylist drawables.
                // Themes 1 to 4 reuse that theme's plain category drawable for both.
                this.reviewListBack = R.drawable.menu_button_reviewlist_0
                this.myListBack = R.drawable.menu_button_mylist_0
                this.seikaiPointBack = R.drawable.menu_top_supace_0
            }
            // From here on, categoryTint and categoryTintTest differ within a theme. Theme 0 and
            // the fallback give both the same color.
            1 -> {
                this.openTextColor = Color.parseColor("#FFFFFF")
                this.categoryBack =
                    if (testModeCount == 0) R.drawable.menu_button_category_1
                    else R.drawable.menu_button_category_test_1
                this.shindanTestBack =
                    if (testModeCount == 3) R.drawable.menu_button_category_test_1 else R.drawable.menu_button_category_1
                this.categoryTint = Color.parseColor("#3DACF7")
                this.categoryTintTest = Color.parseColor("#0479FF")
                this.buttonTintColor = Color.parseColor("#FFFFFF")
                this.reviewListBack = R.drawable.menu_button_category_1
                this.myListBack = R.drawable.menu_button_category_1
                this.seikaiPointBack = R.drawable.menu_top_supace_1
            }
            2 -> {
                this.openTextColor = Color.parseColor("#FFCBD5")
                this.categoryBack =
                    if (testModeCount == 0) R.drawable.menu_button_category_2
                    else R.drawable.menu_button_category_test_2
                this.shindanTestBack =
                    if (testModeCount == 3) R.drawable.menu_button_category_test_2 else R.drawable.menu_button_category_2
                this.categoryTint = Color.parseColor("#FFCBD5")
                this.categoryTintTest = Color.parseColor("#FFACA9")
                this.buttonTintColor = Color.parseColor("#FF1C87")
                this.reviewListBack = R.drawable.menu_button_category_2
                this.myListBack = R.drawable.menu_button_category_2
                this.seikaiPointBack = R.drawable.menu_top_supace_2
            }
            3 -> {
                this.openTextColor = Color.parseColor("#FFFFFF")
                this.categoryBack =
                    if (testModeCount == 0) R.drawable.menu_button_category_3
                    else R.drawable.menu_button_category_test_3
                this.shindanTestBack =
                    if (testModeCount == 3) R.drawable.menu_button_category_test_3 else R.drawable.menu_button_category_3
                this.categoryTint = Color.parseColor("#E4FED4")
                this.categoryTintTest = Color.parseColor("#B8E297")
                this.buttonTintColor = Color.parseColor("#05580C")
                this.reviewListBack = R.drawable.menu_button_category_3
                this.myListBack = R.drawable.menu_button_category_3
                this.seikaiPointBack = R.drawable.menu_top_supace_3
            }
            // In theme 4, categoryTintTest is white while buttonTintColor is black. For example,
            // tapColorCount 4 with testModeCount 3 gives category_test_4 for both categoryBack and
            // shindanTestBack.
            4 -> {
                this.openTextColor = Color.parseColor("#FFFFFF")
                this.categoryBack =
                    if (testModeCount == 0) R.drawable.menu_button_category_4
                    else R.drawable.menu_button_category_test_4
                this.shindanTestBack =
                    if (testModeCount == 3) R.drawable.menu_button_category_test_4 else R.drawable.menu_button_category_4
                this.categoryTint = Color.parseColor("#CDCDCD")
                this.categoryTintTest = Color.parseColor("#FFFFFF")
                this.buttonTintColor = Color.parseColor("#000000")
                this.reviewListBack = R.drawable.menu_button_category_4
                this.myListBack = R.drawable.menu_button_category_4
                this.seikaiPointBack = R.drawable.menu_top_supace_4
            }
            else -> {
                this.openTextColor = Color.parseColor("#000000")
                this.categoryBack =
                    if (testModeCount == 0) R.drawable.menu_button_category_0
                    else R.drawable.menu_button_category_test_0
                this.shindanTestBack =
                    if (testModeCount == 3) R.drawable.menu_button_category_test_0 else R.drawable.menu_button_category_0
                this.categoryTint = Color.parseColor("#007AFF")
                this.categoryTintTest = Color.parseColor("#007AFF")
                this.buttonTintColor = Color.parseColor("#007AFF")
                this.reviewListBack = R.drawable.menu_button_reviewlist_0
                this.myListBack = R.drawable.menu_button_mylist_0
                this.seikaiPointBack = R.drawable.menu_top_supace_0
            }
        }
    }
}
