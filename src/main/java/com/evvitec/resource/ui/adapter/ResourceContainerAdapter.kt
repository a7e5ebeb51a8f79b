/*
 * Binds hot-resource cards, each showing a colored name, an HTML description flattened into line
 * breaks and an optional image, with margins that depend on the card's place in the list. Tapping
 * a card that has a route records two tracking events and tags the page by the type of the top
 * activity. The route then gets its source appended and is opened directly, or is posted on the
 * bus when fromAudio is set.
 */
package com.evvitec.resource.ui.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.syvora.util.ActivityStackUtils
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.ext.checkEndSpace
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.resource.databinding.ResourceContainerAdapterItemBinding
import com.evvitec.resource.model.HotResRespVo
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.ui.ResourceAudioActivity
import com.evvitec.resource.ui.ResourceVideoActivity
import com.evvitec.resource.ui.ResourceZipActivity
import com.evvitec.resource.ui.wsbook.ResourceMainActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import html.HtmlHelper

class ResourceContainerAdapter : RecyclerView.Adapter<ResourceContainerAdapter.ViewHolder>() {
    /**
     * The logged-in user's trace grade from this service is attached to the banner-click event.
     */
    private val userService = AppRouter.getService(
        UserService::class.java,
        "/wsUserService"
    )

    /**
     * Drops newlines and opening p tags and turns each closing p tag into br, so
     * "<p>a</p>\n<p>b</p>" becomes "a<br>b<br>".
     */
    private fun dealWithHtmlString(string: String): String {
        return string.replace("\n", "").replace("<p>", "").replace("</p>", "<br>")
    }

    var data: MutableList<HotResRespVo> = mutableListOf()
    /**
     * When true, a click posts the route as a bus event instead of opening it.
     */
    var fromAudio = false
    inner class ViewHolder(val itemBinding: ResourceContainerAdapterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]
        holder.itemBinding.apply {
            nameTV.text = itemData.name
            // nameColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or this
            // call throws.
            nameTV.setTextColor(Color.parseColor(itemData.nameColor))
            // A null description is rendered from an empty string.
            descTV.text = (HtmlHelper.fromHtml(dealWithHtmlString(itemData.desc ?: ""), 0) as SpannableStringBuilder).checkEndSpace()
            itemData.imgUrl?.let { imageIV.load(it) }
            imageIV.layoutParams =
                (imageIV.layoutParams as ConstraintLayout.LayoutParams).also {
                    // The first card gets 16dp on the left and 8dp on the right, the last gets the
                    // reverse, and the others get 8dp on each side. This gives 16dp at both ends
                    // and 16dp between neighbors, and with a single card the first branch wins.
                    if (itemData == data.first()) {
                        it.setMargins(
                            ScreenUtil.dip2px(holder.itemView.context,16f),
                            0,
                            ScreenUtil.dip2px(holder.itemView.context,8f),
                            0
                        )
                    } else if (itemData == data.last()) {
                        it.setMargins(
                            ScreenUtil.dip2px(holder.itemView.context,8f),
                            0,
                            ScreenUtil.dip2px(holder.itemView.context,16f),
                            0
                        )
                    } else {
                        it.setMargins(
                            ScreenUtil.dip2px(holder.itemView.context,8f),
                            0,
                            ScreenUtil.dip2px(holder.itemView.context,8f),
                            0
                        )
                    }
                }
            layout.onClick {
                // Cards without a router value ignore clicks.
                itemData.router?.let {
                    // The position is reported 1-based, so the third card is sent as 3.
                    UnifyEventTracer.traceBannerClick(
                        "资源页",
                        position + 1,
                        userService.loginUser.traceGrade,
                        it
                    )
                    ResourceTraceHelper.traceClickRecommendTool(
                        "热门资源合集",
                        when (ActivityStackUtils.getTopActivity()) {
                            is ResourceVideoActivity -> "视频"
                            is ResourceMainActivity -> "图书首页"
                            is ResourceAudioActivity -> "音频"
                            is ResourceZipActivity -> "压缩包"
                            else -> ""
                        },
                        "点击",
                        itemData.name?:""
                    )
                    // The source is joined with "&", so router "x?id=1" and source "home" give
                    // "x?id=1&source=home".
                    val pageReferrer = it + "&source=" + itemData.source
                    if (fromAudio) {
                        BusUtils.post("action_leave_audio_page", pageReferrer)
                    } else {
                        AppRouter.open(holder.itemView.context, pageReferrer)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot stays false because RecyclerView attaches the item view itself.
        val binding = ResourceContainerAdapterItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

}
