/*
 * Binds study camp entries to cards in a RecyclerView: a ListAdapter diffs lists by entry id and
 * equality, and each holder sets titles, dates, status colours, status icons and the card's look
 * from the entry's status. Holders are recycled, so binding resets each styled view it changes,
 * using the tag colour and button background captured when the holder was created. An extension on
 * the shape text view loads a remote image with Glide and shows it as a fixed-size compound
 * drawable on one side.
 */
package com.evvitec.hustudy.ui.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.shape.BaseShapeDrawable
import com.syvora.shape.WsShapeTextView
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.hustudy.R
import com.evvitec.hustudy.databinding.HsItemStudyListBinding
import com.evvitec.hustudy.model.response.StudyEntity

internal class StudyListAdapter :
    ListAdapter<StudyEntity, StudyListVH>(object : DiffUtil.ItemCallback<StudyEntity>() {

        /**
         * Entries with the same id count as one item, so a changed entry is rebound in place and
         * not removed and reinserted; contents compare by equality.
         */
        override fun areItemsTheSame(oldItem: StudyEntity, newItem: StudyEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: StudyEntity, newItem: StudyEntity): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyListVH = StudyListVH(
        HsItemStudyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: StudyListVH, position: Int) {
        holder.bindTo(getItem(position))
    }
}

internal class StudyListVH(private val binding: HsItemStudyListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured from the freshly inflated layout before any binding, these are the defaults
     * restored for entries that don't set their own.
     */
    private val notStartTagColor = binding.wstvNotStartTag.currentTextColor
    private val attentBtnBackground = binding.wstvAttentBtn.background

    fun bindTo(item: StudyEntity) = binding.run {
        wstvTitle.text = item.title
        wstvEndTime.text = "结束时间：${item.endTime}"
        wstvStartTime.text = "开课时间：${item.startTime}"
        wstvNotStartTag.text = item.status.taskStatusText()
        wstvTimeText.text = item.status.taskOpenTimeText()
        // An empty colour falls back to the tag's colour from the layout. Color.parseColor throws
        // on a malformed string.
        wstvNotStartTag.helper.textColor = item.status.taskStatusColor()
            .takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: notStartTagColor
        wstvNotStartTag.helper.applyToTextView(wstvNotStartTag)
        // The time text follows the same rule, falling back to #4C4C4C when the status gives no
        // colour.
        wstvTimeText.helper
            .textColor =
            item.status.statusTextColor().takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
                ?: Color.parseColor("#4C4C4C")
        wstvTimeText.helper.applyToTextView(wstvTimeText)
        // Status icons are requested at 14dp; the tag's icon goes on the left.
        wstvNotStartTag.load(item.status.taskIconUrl(), 14.dp(itemView.context), "left")
        wstvStartTime.load(item.statusIconUrl(), 14.dp(itemView.context))
        wstvEndTime.load(item.statusIconUrl(), 14.dp(itemView.context))

        if (item.status.isOpen()) {
            // A new drawable is built from the mutated background's constant state before the
            // stroke changes, so the change lands on this card's own background and not on other
            // views sharing the layout's drawable.
            wsvCardBg.background =
                wsvCardBg.background.mutate().constantState?.newDrawable() as BaseShapeDrawable
            (wsvCardBg.background as BaseShapeDrawable).apply {
                // Open entries get a 4dp outline in the main colour, a status strip in the main
                // colour, and no container background.
                mHelper.setAlltStrokeWidth(4.dpF)
                mHelper.setAllStroColor(itemView.context.getColor(R.color.hs_main))
                mHelper.paintBackground()
            }
            wsvAttendStatusBg.setBackgroundColor(itemView.context.getColor(R.color.hs_main))
            wsvAttentContainer.background = null
        } else {
            wsvCardBg.background =
                wsvCardBg.background.mutate().constantState?.newDrawable() as BaseShapeDrawable
            (wsvCardBg.background as BaseShapeDrawable).apply {
                // Closed entries lose the outline and get a grey status strip.
                mHelper.setAlltStrokeWidth(0)
                mHelper.paintBackground()
            }
            wsvAttendStatusBg.setBackgroundColor(Color.parseColor("#767676"))
        }

        // Resets the button to its default text and background before closed entries override
        // them; calling it after the override would undo that override.
        init()
        if (!item.status.isOpen()) {
            wstvAttentBtn.text = "未开课"
            wstvAttentBtn.background = ColorDrawable(Color.parseColor("#BDBDBD"))
        }
    }

    private fun init() = binding.run {
        wstvAttentBtn.text = "去看看"
        wstvAttentBtn.background = attentBtnBackground

        // The gradient runs from the start to the end colour at angle 0, and its drawable is set
        // as the button's background on every bind.
        wsbAttentBtn.helper.startColor = itemView.context.getColor(R.color.hs_main_start)
        wsbAttentBtn.helper.endColor = itemView.context.getColor(R.color.hs_main_end)
        wsbAttentBtn.helper.angle = 0
        wsbAttentBtn.background = wsbAttentBtn.helper.shapeDrawable
    }
}

/**
 * Loads the image at [url] and shows it at [size] pixels as a compound drawable
 * on the side named by [direction] ("left", "top", "right", otherwise bottom).
 */
fun WsShapeTextView.load(url: String?, size: Int, direction: String = "left") {
    // CustomViewTarget ties the request to this view, so a later load into the same recycled view
    // replaces this one.
    Glide.with(context).load(url).into(object : CustomViewTarget<WsShapeTextView, Drawable>(this@load) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val drawables = Array<Drawable?>(4) { null }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to
            // size×size; any direction other than left, top or right goes into the bottom slot.
            resource.setBounds(0, 0, size, size)
            when (direction) {
                "left" -> drawables[0] = resource
                "top" -> drawables[1] = resource
                "right" -> drawables[2] = resource
                else -> drawables[3] = resource
            }
            this@load.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
        }

        // A failed or cleared load removes every compound drawable on the view, not just the one
        // on the requested side.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            this@load.setCompoundDrawables(null, null, null, null)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            this@load.setCompoundDrawables(null, null, null, null)
        }
    })
}
