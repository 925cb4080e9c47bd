/*
 * Turns swipes on the question text into navigation, with haptic feedback on every call. A left
 * flick or an ON_DOWN touch advances, first marking the current question (questionArray[0]) as
 * noAnswer01s if it has no entry yet. A right flick goes back without recording anything.
 */
package cynozo.mukikagaku001.practiceTest

import android.view.HapticFeedbackConstants

import androidx.appcompat.widget.AppCompatTextView

import cynozo.mukikagaku001.function.FlickCheck

class QuestionTextFlickCheck(
    private val activity: QuestionActivity, textView: AppCompatTextView, sensitivity_x: Float, sensitivity_y: Float) :
    FlickCheck( textView, sensitivity_x, sensitivity_y ) {

    override fun getFlick(swipe: Int) {
    // ここでレイアウトにバイブ効果をつける
    activity.binding.layout.performHapticFeedback( HapticFeedbackConstants.LONG_PRESS )
            // 未回答を複数追加しない
    if (swipe == LEFT_FLICK) {
        if (activity.maruBatuMap[activity.questionArray[0]] == null) {
            activity.maruBatuMap[activity.questionArray[0]] = "noAnswer01s"
        }
        activity.nextQuestion()
    } else if (swipe == RIGHT_FLICK) {
        activity.previousQuestion()
    } else if ( swipe == ON_DOWN ) {
        if (activity.maruBatuMap[activity.questionArray[0]] == null) {
            activity.maruBatuMap[activity.questionArray[0]] = "noAnswer01s"
        }
        activity.nextQuestion()
      }
    }
}
