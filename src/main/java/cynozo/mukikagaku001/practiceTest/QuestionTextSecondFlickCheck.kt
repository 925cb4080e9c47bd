/*
 * Handles swipes on the second question text view. A flick in any of the four directions, or an
 * ON_DOWN touch, has the same effect: the view is removed through removeQTV2 and the explain
 * button is then shown, after the haptic feedback that fires on every call.
 */
package cynozo.mukikagaku001.practiceTest

import android.view.HapticFeedbackConstants

import androidx.appcompat.widget.AppCompatTextView

import cynozo.mukikagaku001.function.FlickCheck

class QuestionTextSecondFlickCheck(private val activity: QuestionActivity , textView: AppCompatTextView, sensitivity_x: Float, sensitivity_y: Float) :
    FlickCheck( textView, sensitivity_x, sensitivity_y ) {

    override fun getFlick(swipe: Int) {
            activity.binding.layout.performHapticFeedback( HapticFeedbackConstants.LONG_PRESS )
                // Any other swipe value still gets the haptic feedback above but changes nothing.
                if (swipe == FlickCheck.LEFT_FLICK ) {
                    activity.removeQTV2()
                    activity.setExplainButton()
                } else if (swipe == FlickCheck.RIGHT_FLICK) {
                    activity.removeQTV2()
                    activity.setExplainButton()
                } else if (swipe == FlickCheck.UP_FLICK) {
                    activity.removeQTV2()
                    activity.setExplainButton()
                } else if (swipe == FlickCheck.DOWN_FLICK ) {
                    activity.removeQTV2()
                    activity.setExplainButton()
                } else if ( swipe == ON_DOWN ) {
                        activity.removeQTV2()
                        activity.setExplainButton()
                    }
        }
    }
