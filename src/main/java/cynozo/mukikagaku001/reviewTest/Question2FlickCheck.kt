/*
 * Treats each of five gesture codes on the second question text the same way. It vibrates, then
 * calls ListQuestionActivity's removeQTV2 and then setExplainButton, in that order.
 */
package cynozo.mukikagaku001.reviewTest

import android.view.HapticFeedbackConstants
import androidx.appcompat.widget.AppCompatTextView

import cynozo.mukikagaku001.function.FlickCheck

class Question2FlickCheck (
    private val activity: ListQuestionActivity, questionTextFlick2: AppCompatTextView,
    x: Float, y: Float) : FlickCheck(questionTextFlick2, x, y) {

    override fun getFlick(swipe: Int) {
        activity.binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        if (swipe == LEFT_FLICK) {
            activity.removeQTV2()
            activity.setExplainButton()
        } else if (swipe == RIGHT_FLICK) {
            activity.removeQTV2()
            activity.setExplainButton()
        } else if (swipe == UP_FLICK) {
            activity.removeQTV2()
            activity.setExplainButton()
        } else if (swipe == DOWN_FLICK) {
            activity.removeQTV2()
            activity.setExplainButton()
        } else if (swipe == ON_DOWN) {
            activity.removeQTV2()
            activity.setExplainButton()
        }
    }


}
