/*
 * Resource file entry from the server, where every constructor field is nullable and defaults to
 * null.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.ui.adapter.ResourceFileType

/**
 * 资源文件vo
 */
data class ResFileRespVo(
    val folderId: String? = null,

    val iconUrl: String? = null,

    val hotResIconUrl: String? = null,

    val isDefaultIcon: Boolean? = null,
    /**
     * 红色角标数字
     */
    val redNumber: String? = null,

    val id: String? = null,

    val name: String? = null,
    /**
     * 文件类型
     */
    val fileType: String? = null,
    //路由信息
    val router: String? = null,
    /**
     * 资源类型
     */
    val type: String? = null,
) : BaseResponse() {

    /**
     * Mutable and declared in the body, so equals, hashCode, copy and toString ignore it; it
     * starts as NORMAL's code.
     */
    var showType = ResourceFileType.NORMAL.code
}
