/*
 * Shows each Content's name with its count as an "X"-prefixed rolling number in a RecyclerView.
 * Every bind sets up the rolling view with one shared scroll strategy, a 1000 ms
 * accelerate-decelerate animation and a digit order. textAnim decides whether the text change
 * animates.
 */
package diyi.book.videoQuestion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.extension.convert
import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.NormalAnimationStrategy
import com.yy.mobile.rollingtextview.strategy.SameDirectionStrategy
import diyi.book.bean.Content
import diyi.book.databinding.VideoQuestionLightResultItemLayoutBinding

class LightResultAdapter(val data: List<Content>) :
    RecyclerView.Adapter<LightResultAdapter.VH>() {
    /**
     * When false, setText updates the count without animating.
     */
    var textAnim = true

    /**
     * Characters scroll up by default; the override below changes only the case of unchanged
     * digits.
     */
    private var strategy: CharOrderStrategy? = SameDirectionStrategy(
        Direction.SCROLL_UP,
        object : NormalAnimationStrategy() {
            override fun findCharOrder(
                c0: Char,
                c1: Char,
                orderSize: Int,
                charOrder: Iterable<Char>?
            ): Pair<List<Char>, Direction> {
                // 数字未变化时也向下滚动一次
                if (c0 == c1 && c0.isDigit()) {
                    // Returning the digit twice gives a two-step order, so 5 to 5 still rolls one
                    // slot instead of standing still.
                    return Pair(listOf(c0, c1), Direction.SCROLL_DOWN)
                }
                // Every other pair, including an unchanged non-digit such as the X prefix, takes
                // the normal ordering.
                return super.findCharOrder(c0, c1, orderSize, charOrder)
            }
        })

    class VH(val binding: VideoQuestionLightResultItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val content = data[position]
        holder.binding.resultName.text = content.content

        holder.binding.resultCount.setAnimationDuration(1000)
        // strategy is never reassigned here, so the !! always sees the instance built above.
        holder.binding.resultCount.setCharStrategy(strategy!!)
        // Adds the ten digits as a char order the strategy can roll through.
        holder.binding.resultCount.addCharOrder("0123456789")
        holder.binding.resultCount.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        holder.binding.resultCount.setText("X" + content.count.convert(), textAnim)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = VideoQuestionLightResultItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return VH(binding)
    }

}
