/*
 * Shows a list of Content options as choice rows and flips each option's status when it is tapped.
 * onBindViewHolder sets the text and hides rows flagged needHide. It also picks the icon and
 * stroke color from status. A tap flips the status, refreshes the rows and then reports the option
 * to itemClickListener. When interact_type is 1, every other option is cleared first. The caller's
 * Content objects are changed in place, so the caller reads the current selections straight from
 * its own list.
 */
package diyi.book.videoQuestion.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.setThrottleListener
import com.brirafen.tools.image.loadResource
import diyi.book.R
import diyi.book.bean.Content
import diyi.book.databinding.VideoQuestionChoiceItemLayoutBinding
import com.brirafen.common.base.adapter.listener.ItemClickListener

class VideoChoiceAdapter(
    val data: List<Content>,
    private val interact_type: Int,//1:单选 2：多选
    val itemClickListener: ItemClickListener<Content>
) : RecyclerView.Adapter<VideoChoiceAdapter.VH>() {
    /**
     * When false, taps are ignored entirely, though rows still redraw from status on rebind.
     */
    var canClick = true
    override fun getItemCount(): Int {
        return data.size
    }

    class VH(val binding: VideoQuestionChoiceItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val content = data[position]

        holder.binding.choiceTxt.text = content.content
        /**
         * Hidden rows still count in getItemCount and still get a click listener.
         */
        if (content.needHide) {
            holder.binding.choiceRoot.letGone()
        } else {
            holder.binding.choiceRoot.letVisible()
            if (content.status) {
                holder.binding.choiceIcon.loadResource(R.drawable.video_question_choice_icon_selected)
                holder.binding.choiceTxt.setStrokeColor(Color.parseColor("#0473E5"))
            } else {
                holder.binding.choiceIcon.loadResource(R.drawable.video_question_choice_icon)
                holder.binding.choiceTxt.setStrokeColor(Color.parseColor("#EE7400"))
            }
        }

        /**
         * The listener is reattached on every bind, so it captures this bind's content and
         * position.
         */
        holder.binding.choiceRoot.setThrottleListener {
            if (canClick) {
                //单选处理逻辑，选择某个，剩余的都要false
                if (interact_type == 1) {
                    // Everything is cleared before the toggle, so the tapped row always ends up
                    // true. With A selected, tapping B leaves only B selected, and tapping A again
                    // keeps A selected.
                    data.forEach {
                        it.status = false
                    }
                    content.apply {
                        status = !status
                    }
                    // The whole list is refreshed because any row may have lost its selection.
                    notifyDataSetChanged()
                } else {
                    content.apply {
                        status = !status
                    }
                    // In multi mode only the tapped row changed, so only that row is redrawn.
                    notifyItemChanged(position)
                }
                // This runs after the toggle, so the listener sees the new status.
                itemClickListener.onItemClick(content, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            VideoQuestionChoiceItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

}
