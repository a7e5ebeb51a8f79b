package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse

/**
 * @param unfoldStatus: 0:未展开
 *                      1:展开
 * @param level 文件夹层级 第一级0
 */
data class Folder(
        val folderId: String,
        val folderName: String,
        val router: String,
        var unfoldStatus: Int,
        var level: Int,
        val children: List<Folder>
) : BaseResponse()
