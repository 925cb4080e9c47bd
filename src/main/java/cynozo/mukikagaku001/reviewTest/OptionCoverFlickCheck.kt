/*
 * Handles flicks on the option cover of ListQuestionActivity. Each call to getFlick vibrates
 * first. A left, right, up or down flick then acts only while the activity's tapCoverCount is 2:
 * it calls restartButton, resets the count to 1, makes the cover fully transparent and raises the
 * button layout above it. Any other direction code only vibrates.
 */
package cynozo.mukikagaku001.reviewTest

import android.view.HapticFeedbackConstants
import android.widget.TextView

import cynozo.mukikagaku001.function.FlickCheck

class OptionCoverFlickCheck (
    private val activity: ListQuestionActivity, tap: TextView, x: Float, y: Float)
    : FlickCheck(tap, x, y) {

    override fun getFlick(swipe: Int) {
        // The haptic fires for every code, even when the count check below changes nothing.
        activity.binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        if (swipe == LEFT_FLICK) {
            // After one flick the count is 1, so further flicks just vibrate until the count is
            // set back to 2.
            if (activity.tapCoverCount == 2) {
                activity.restartButton()
                activity.tapCoverCount = 1
                activity.binding.optionCoverTextView.alpha = 0.0f
                // bringToFront reorders the layout within its parent, so the buttons draw over the
                // now invisible cover.
                activity.binding.buttonConstraintLayout.bringToFront()
            }
        } else if (swipe == RIGHT_FLICK) {
            if (activity.tapCoverCount == 2) {
                activity.restartButton()
                activity.tapCoverCount = 1
                activity.binding.optionCoverTextView.alpha = 0.0f
                activity.binding.buttonConstraintLayout.bringToFront()
            }
        } else if (swipe == UP_FLICK) {
            if (activity.tapCoverCount == 2) {
                activity.restartButton()
                activity.tapCoverCount = 1
                activity.binding.optionCoverTextView.alpha = 0.0f
                activity.binding.buttonConstraintLayout.bringToFront()
            }
        } else if (swipe == DOWN_FLICK) {
            if (activity.tapCoverCount == 2) {
                activity.restartButton()
                activity.tapCoverCount = 1
                activity.binding.optionCoverTextView.alpha = 0.0f
                activity.binding.buttonConstraintLayout.bringToFront()
            }
        }
    }
}
