/*
 * Builds per-word score cells for a recite result from ReciteInfo words, inflating the recite word
 * layout. Each cell shows the word, its score and a green, yellow or red background picked by
 * score band. The context is captured when holders are created and used at bind time to colour the
 * word text. With englishLesson set, the background is re-constrained to the word's horizontal
 * span.
 */
package core.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.jalrorix.greendao.entity.ReciteInfo
import diyi.book.R

class DyReciteWordAdapter(
    private val words: List<ReciteInfo.DyWordBean>,
    private val englishLesson: Boolean
) :
    RecyclerView.Adapter<DyReciteWordAdapter.WordHolder>() {

    private var context: Context? = null

    override fun getItemCount(): Int {
        return words.size
    }

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        // Holders are never reused, so the hidden score view of a -1 word cannot leak into another
        // cell.
        holder.setIsRecyclable(false)
        val dataBean = words[position]
        val score = dataBean.score
        // The word is shown exactly as stored, without the empty check or trimming that the
        // follow-result word adapter applies.
        holder.tvWord.text = dataBean.word
        holder.tvWordScore.text = score.toString()
        // A score of -1 hides the number but still counts as green below.
        if (score == -1) {
            holder.tvWordScore.visibility = View.GONE
        }
        // Aligns the start and end of scoreBg with tvWord, so the background covers the word's
        // width.
        if (englishLesson) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.wordParent)
            constraintSet.connect(R.id.scoreBg, ConstraintSet.START, R.id.tvWord, ConstraintSet.START)
            constraintSet.connect(R.id.scoreBg, ConstraintSet.END, R.id.tvWord, ConstraintSet.END)
            constraintSet.applyTo(holder.wordParent)
        }
        if (context != null) {
            // 80 or more, or -1, picks green. 60 to 79 picks yellow, and lower scores pick red. A
            // score of 60 is yellow and 0 is red.
            val color = if (score >= 80 || score == -1) {
                holder.scoreBg.setImageResource(R.drawable.score_green)
                context!!.resources.getColor(R.color.evaluation_score_exl)
            } else if (score >= 60) {
                holder.scoreBg.setImageResource(R.drawable.score_yellow)
                context!!.resources.getColor(R.color.evaluation_score_fine)
            } else {
                holder.scoreBg.setImageResource(R.drawable.score_red)
                context!!.resources.getColor(R.color.evaluation_score_fail)
            }
            holder.tvWord.setTextColor(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dy_recite_score_layout_word, parent, false)
        return WordHolder(view)
    }

    inner class WordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWord: TextView = itemView.findViewById(R.id.tvWord)
        var scoreBg: ImageView = itemView.findViewById(R.id.scoreBg)
        var tvWordScore: TextView = itemView.findViewById(R.id.tvWordScore)
        var wordParent: ConstraintLayout = itemView.findViewById(R.id.wordParent)

    }

}
