/*
 * Lists ExplainVideoItem entries. Tapping an entry's video image opens the
 * "/wrong_book_player_video" path with that item's videoOss as playUrl, then calls the optional
 * ClickVideoListener. No other field of the item is bound to the row.
 */
package com.evvitec.wrongbook.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.onClick
import com.evvitec.wrongbook.databinding.QuestionVideoItemBinding
import com.evvitec.wrongbook.view.bean.ExplainVideoItem
import com.evvitec.wshelper.router.AppRouter

class QuestionVideoAdapter : RecyclerView.Adapter<QuestionVideoAdapter.ViewHolder>() {
    /**
     * This list may be null, and a null list counts as zero rows.
     */
    var data: MutableList<ExplainVideoItem>? = mutableListOf()
    var listener: ClickVideoListener? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is captured at bind time, so a tap uses the item that held this position when
        // the row was bound.
        val explainVideoItem = data?.get(position)
        holder.itemBinding.videoIV.onClick {
            AppRouter.openPath(
                holder.itemView.context,
                "/wrong_book_player_video?playUrl=${explainVideoItem?.videoOss}"
            )
            // This runs after the player path has been opened, and the listener receives no item
            // or position.
            listener?.clickVideo()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            QuestionVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    class ViewHolder(val itemBinding: QuestionVideoItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    interface ClickVideoListener {
        fun clickVideo()
    }
}
