package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseResponse

/**
 * 首页布局模块结构体
 */

data class LayoutItemBean(
        val name: String,
        val otherList: List<MaterialBean>?,
        val materialList: List<MaterialBean>,
        val showDividing: Boolean,
        val showTitle: Boolean,
        val style: String,
        val styleExplain: StyleExplain?,
        val type: Int,
        val titleRouter: String?
) : BaseResponse()
