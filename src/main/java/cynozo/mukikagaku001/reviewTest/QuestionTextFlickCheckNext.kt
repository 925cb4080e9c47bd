/*
 * Turns gestures on the review question text into navigation in ListQuestionActivity. A left flick
 * or a touch down advances with nextQuestion, and a right flick goes back with previousQuestion.
 * Up or down flicks only vibrate.
 */
package cynozo.mukikagaku001.reviewTest

import android.view.HapticFeedbackConstants
import androidx.appcompat.widget.AppCompatTextView

import cynozo.mukikagaku001.function.FlickCheck

class QuestionTextFlickCheckNext (private val activity: ListQuestionActivity, reviewQuestion: AppCompatTextView, x: Float, y: Float)
    : FlickCheck(reviewQuestion, x, y) {
    override fun getFlick(swipe: Int) {
        activity.binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        if (swipe == LEFT_FLICK) {

            // Only a missing entry for questionArray[0] gets "noAnswer01s", so a result already in
            // maruBatuMap is kept before advancing.
            if(activity.maruBatuMap.get(activity.questionArray[0]) == null) {
                activity.maruBatuMap[activity.questionArray[0]] = "noAnswer01s"
            }
            activity.nextQuestion() // 次の問題

        } else if (swipe == RIGHT_FLICK) {
            // Going back writes nothing to maruBatuMap.
            activity.previousQuestion()
        } else if (swipe == ON_DOWN) {
            // Same guard as the left flick, so a touch down advances exactly like it.
            if(activity.maruBatuMap.get(activity.questionArray[0]) == null) {
                activity.maruBatuMap[activity.questionArray[0]] = "noAnswer01s"
            }
            // 次の問題へ進むメソッド
            activity.nextQuestion() // 次の問題
        }
    }

}
