/*
 * Binds a list of Content items as toggleable light options in a RecyclerView. Tapping a row flips
 * its status, rebinds that row to swap the icon and stroke color, and passes the item and position
 * to the listener. canClick lets the owner turn toggling off, while every tap still locks the row
 * for 800 ms.
 */
package diyi.book.videoQuestion.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.image.loadResource
import diyi.book.R
import diyi.book.bean.Content
import diyi.book.databinding.VideoQuestionLightItemLayoutBinding
import com.brirafen.common.base.adapter.listener.ItemClickListener

class LightChoiceAdapter(
    val data: MutableList<Content>,
    val itemClickListener: ItemClickListener<Content>
) :
    RecyclerView.Adapter<LightChoiceAdapter.VH>() {
    /**
     * When false, taps still start the 800 ms lock but neither toggle the item nor call the
     * listener.
     */
    var canClick = true

    class VH(val binding: VideoQuestionLightItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val content = data[position]
        holder.binding.lightTxt.text = content.content
        // Hidden items are set gone but still receive the click listener below.
        if (content.needHide) {
            holder.binding.lightRoot.letGone()
        } else {
            holder.binding.lightRoot.letVisible()
            // A true status uses the selected icon with a #EE7400 stroke; false uses the plain
            // icon with a #1E5CCA stroke.
            if (content.status) {
                holder.binding.lightIcon.loadResource(R.drawable.video_question_light_icon_selected)
                holder.binding.lightTxt.setStrokeColor(Color.parseColor("#EE7400"))
            } else {
                holder.binding.lightIcon.loadResource(R.drawable.video_question_light_icon)
                holder.binding.lightTxt.setStrokeColor(Color.parseColor("#1E5CCA"))
            }
        }
        // The listener captures position at bind time, and notifyItemChanged rebinds the row, so
        // each toggle installs a fresh listener.
        holder.binding.lightRoot.setOnClickListener {
            // 800ms内防止重复点击
            holder.binding.lightRoot.isClickable = false
            holder.binding.lightRoot.postDelayed(
                {
                    holder.binding.lightRoot.isClickable = true
                }, 800
            );
            if (canClick) {
                // The item is changed in place, so the caller's list sees the new status.
                content.status = !content.status
                notifyItemChanged(position)
                itemClickListener.onItemClick(content, position)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = VideoQuestionLightItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return VH(binding)
    }

}
