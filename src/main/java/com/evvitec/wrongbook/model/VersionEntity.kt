package com.evvitec.wrongbook.model

import java.io.Serializable

/**
 *    desc   : 版本信息
 */
data class VersionEntity(
    var bkVersionId: String,
    var bkVersionName: String,
    //是否选中
    var isSelected: Boolean=false
) : Serializable
