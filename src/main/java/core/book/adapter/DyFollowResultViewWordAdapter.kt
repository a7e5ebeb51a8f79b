/*
 * Lays out one cell per scored word for a single evaluation row, showing the word, its score and a
 * background image chosen by score band. The context is captured from the parent in
 * onCreateViewHolder, which runs before any holder it creates is bound, and binding uses that
 * context for the text colour. When englishLesson is set, each cell's background is re-constrained
 * to match the word's horizontal span.
 */
package core.book.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.jalrorix.greendao.entity.EvaluationInfo
import diyi.book.R

class DyFollowResultViewWordAdapter(
    private val words: List<EvaluationInfo.DyWordBean>,
    private val englishLesson: Boolean
) :
    RecyclerView.Adapter<DyFollowResultViewWordAdapter.WordHolder>() {

    private var context: Context? = null

    override fun getItemCount(): Int {
        return words.size
    }

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        // Holders are not recycled, so the GONE set below for a -1 score never carries over to
        // another word and needs no reset.
        holder.setIsRecyclable(false)
        val dataBean = words[position]
        val score = dataBean.score
        val string = dataBean.word
        // An empty or null word shows as blank. Any other word is passed through trimIndent, which
        // removes common leading indentation and blank first and last lines.
        holder.tvWord.text = if (TextUtils.isEmpty(string)) "" else string.trimIndent()
        holder.tvWordScore.text = score.toString()
        // -1 means the word has no score. The number is hidden, and the colour step below treats
        // -1 like a top score.
        if (score == -1) {
            holder.tvWordScore.visibility = View.GONE
        }
        // Ties the start and end of the score background to those of tvWord, so the background
        // spans the word horizontally.
        if (englishLesson) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.wordParent)
            constraintSet.connect(R.id.scoreBg, ConstraintSet.START, R.id.tvWord, ConstraintSet.START)
            constraintSet.connect(R.id.scoreBg, ConstraintSet.END, R.id.tvWord, ConstraintSet.END)
            constraintSet.applyTo(holder.wordParent)
        }
        if (context != null) {
            // Score bands are 80 and above or -1 for green, 60 to 79 for yellow and anything lower
            // for red. For example, 75 is yellow and 59 is red.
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
            .inflate(R.layout.dy_follow_score_layout_word, parent, false)
        return WordHolder(view)
    }

    inner class WordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWord: TextView = itemView.findViewById(R.id.tvWord)
        var scoreBg: ImageView = itemView.findViewById(R.id.scoreBg)
        var tvWordScore: TextView = itemView.findViewById(R.id.tvWordScore)
        var wordParent: ConstraintLayout = itemView.findViewById(R.id.wordParent)

    }

}
