package cynozo.mukikagaku001.score

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynozo.mukikagaku001.databinding.AdapterScore2Binding
import cynozo.mukikagaku001.databinding.AdapterScoreBinding

/**
 * Lists the score records of one category.
 * mode 0 (ScoreActivity): scores is the run log, oldest first, and scores2, times and dates are
 * the same runs newest first. Each row is numbered with its run number, so the newest run has the
 * highest number.
 * mode 1 (Score2Activity): scores2 is the best-score list, and times and dates are in the same
 * order. Each row is numbered with its rank.
 * Both modes show at most 100 rows (new100 / top100).
 */
class ScoreAdapter(
    private val scores: MutableList<Double>,
    private val scores2: MutableList<Double>,
    private val times: MutableList<Double>,
    private val dates: MutableList<String>,
    private val mode: Int,
    private val prefs: SharedPreferences,
    private val context: Context,
) : RecyclerView.Adapter<ScoreAdapter.ViewHolderScore>() {

    class ViewHolderScore(
        view: View,
        val numberLabel: TextView,
        val scoreLabel: TextView,
        val timeLabel: TextView,
        val dateLabel: TextView,
    ) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        // In mode 1 the times hold at most the top 100 runs, while the best-score list holds all.
        return minOf(scores2.size, times.size, dates.size, 100)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderScore {
        val inflater = LayoutInflater.from(context)
        return if (mode == 0) {
            val binding = AdapterScoreBinding.inflate(inflater, parent, false)
            ViewHolderScore(binding.root, binding.numberLabel, binding.scoreLabel, binding.timeLabel, binding.dateLabel)
        } else {
            val binding = AdapterScore2Binding.inflate(inflater, parent, false)
            ViewHolderScore(binding.root, binding.numberLabel, binding.scoreLabel, binding.timeLabel, binding.dateLabel)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderScore, position: Int) {
        holder.numberLabel.text = if (mode == 0) {
            (scores.size - position).toString() // 何回目の記録か
        } else {
            (position + 1).toString() // 順位
        }
        holder.scoreLabel.text = scoreText(scores2[position])
        holder.timeLabel.text = timeText(times[position])
        holder.dateLabel.text = dates[position]
    }

    /**
     * The same split as the score labels of the activities, in one text: 300 gives "300⌬", 87.0
     * gives "8" + "7.0" = "87.0".
     */
    private fun scoreText(score: Double): String {
        if (score.toInt() == 300) {
            return "30" + "0⌬"
        }
        val score1 = (score * 10).toInt() / 100
        val score2 = (score * 10 - score1 * 100) / 10.0
        return score1.toString() + score2.toString()
    }

    /**
     * Seconds as the activities show them: 125.7 gives "02m05s", under a minute only "45s".
     */
    private fun timeText(time: Double): String {
        val minute = (time / 60).toInt()
        val second = (time % 60).toInt()
        val sSecond = String.format("%02d", second) + "s"
        return if (minute == 0) {
            sSecond
        } else {
            String.format("%02d", minute) + "m" + sSecond
        }
    }
}
