/*
 * Handles flicks on QuestionActivity's option cover text view. Every call gives haptic feedback
 * first. Any of the four flick directions then acts only while tapCoverCount is 2: it restarts the
 * buttons, resets the count to 1 and hides the cover.
 */
package cynozo.mukikagaku001.practiceTest

import android.view.HapticFeedbackConstants
import android.widget.TextView

import cynozo.mukikagaku001.function.FlickCheck

class OptionCoverFlickCheck(private val activity: QuestionActivity, view: TextView, sensitivity_x: Float, sensitivity_y: Float) :
    FlickCheck( view, sensitivity_x, sensitivity_y ) {
    override fun getFlick(swipe: Int) {
        val binding = activity.binding
        binding.layout.performHapticFeedback( HapticFeedbackConstants.LONG_PRESS )
        if (swipe == FlickCheck.LEFT_FLICK) {

            // An alpha of 0 alone still leaves the cover catching touches, so bringing the button
            // layout to the front is what lets the buttons respond again.
            if (   activity.tapCoverCount == 2  )
            {
                activity.restartButton()
                activity.tapCoverCount = 1
                binding.optionCoverTextView.alpha = 0.0f
                binding.buttonConstraintLayout.bringToFront()
            }


        } else if (swipe == FlickCheck.RIGHT_FLICK) {


            if (   activity.tapCoverCount == 2  )
            {
                activity.restartButton()
                activity.tapCoverCount = 1
                binding.optionCoverTextView.alpha = 0.0f
                binding.buttonConstraintLayout.bringToFront()
            }

        } else if (swipe == FlickCheck.UP_FLICK) {


            if (   activity.tapCoverCount == 2  )
            {
                activity.restartButton()
                activity.tapCoverCount = 1
                binding.optionCoverTextView.alpha = 0.0f
                binding.buttonConstraintLayout.bringToFront()
            }


        } else if ( swipe == FlickCheck.DOWN_FLICK ) {

            if (   activity.tapCoverCount == 2  )
            {
                activity.restartButton()
                activity.tapCoverCount = 1
                binding.optionCoverTextView.alpha = 0.0f
                binding.buttonConstraintLayout.bringToFront()
            }

        }
    }
    }
