/*
 * A single method lets each implementer fill a LiteAdapter row from a ResFileRespVo.
 */
package com.evvitec.resource.ui.adapter

import android.content.Context

import com.syvora.liteadapter.core.ViewHolder
import com.evvitec.resource.model.ResFileRespVo

/**
 * 资源文件条目的绑定，每种 ResourceFileType 各自实现
 */
interface ResourceFileOnBindView {
    /**
     * selected and itemCLick both come from the caller; the callback takes a ResFileRespVo.
     */
    fun onBindView(
        context: Context,
        data: ResFileRespVo,
        holder: ViewHolder,
        selected: Boolean,
        itemCLick: (ResFileRespVo) -> Unit,
    )
}
