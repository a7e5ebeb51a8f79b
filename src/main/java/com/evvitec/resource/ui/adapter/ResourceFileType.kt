/*
 * Maps a resource file's numeric type code to a row layout and the binding logic for that layout.
 * Each constant carries its code and layout id and implements onBindView. A caller resolves a
 * constant with matchType, inflates its layoutId, and then binds the item data and a click
 * callback through it.
 */
package com.evvitec.resource.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvora.liteadapter.core.ViewHolder
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.model.ResFileRespVo
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor

enum class ResourceFileType(
    val code: Int,
    val layoutId: Int,
) : ResourceFileOnBindView {

    /**
     * 配置图片资源条目
     */
    HEAD_IMAGE(1, R.layout.resource_file_adapter_image_item) {
        override fun onBindView(
            context: Context,
            data: ResFileRespVo,
            holder: ViewHolder,
            selected: Boolean,
            itemCLick: (ResFileRespVo) -> Unit,
        ) {
            holder.doAction<ImageView>(R.id.targetImg) {
                // A null icon URL is passed as an empty string, so load always receives a non-null
                // value.
                it.load(data.iconUrl ?: "")
            }
        }
    },

    /**
     * 一般资源条目
     */
    NORMAL(0, R.layout.resource_file_adapter_item) {
        override fun onBindView(
            context: Context,
            data: ResFileRespVo,
            holder: ViewHolder,
            selected: Boolean,
            itemCLick: (ResFileRespVo) -> Unit,
        ) {
            holder.itemView.onClick {
                itemCLick.invoke(data)
            }
            holder.itemView.run {
                onClick {
                    itemCLick.invoke(data)
                }
                // Gives the row a white card background with an 8dp corner radius, set again on
                // each bind.
                background = createShape(R.color.white.toResColor(context), dpF(8))
            }
            // fileGroup and resGroup are switched in opposite ways on the same check, so exactly
            // one is visible. A null or empty redNumber shows the single-name layout, and any
            // other value shows the layout with the learn-number text.
            holder.doAction<Group>(R.id.fileGroup) {
                if (data.redNumber.isNullOrEmpty()) {
                    it.visible()
                    holder.findById<TextView>(R.id.singleResNameTv)?.text = data.name
                    // A null isDefaultIcon is treated as true.
                    holder.findById<ResourceCoverImg>(R.id.singleResImg)?.load(data.hotResIconUrl ?: "", data.isDefaultIcon ?: true)
                } else {
                    it.gone()
                }
            }
                .doAction<Group>(R.id.resGroup) {
                    if (data.redNumber.isNullOrEmpty()) {
                        it.gone()
                    } else {
                        it.visible()
                        holder.findById<TextView>(R.id.resNameTv)?.text = data.name
                        holder.findById<ResourceCoverImg>(R.id.resImg)?.load(data.hotResIconUrl ?: "", data.isDefaultIcon ?: true)
                        holder.findById<TextView>(R.id.learnNumberTv)?.text = data.redNumber ?: ""
                    }
                }
        }
    },
    ;

    companion object {
        /**
         * Returns the first constant, in declaration order, whose code matches. An unknown code
         * such as 5 falls back to NORMAL.
         */
        fun matchType(code: Int) = values()
            .filter {
                it.code == code
            }
            .elementAtOrElse(0) {
                NORMAL
            }
    }
}
