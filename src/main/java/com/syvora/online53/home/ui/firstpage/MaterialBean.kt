package com.syvora.online53.home.ui.firstpage

import com.evvitec.foundation.base.BaseResponse

/**
 * Every field is nullable and defaulted, so any subset can be built. Callers must null-check,
 * since only taskId and isTop start non-null. Counts come as Int plus a separate display string.
 */
data class MaterialBean(
    val title: String? = null,  //主标题
    val icon: String? = null, //图标地址
    val description: String? = null, //副标题
    val imgPath: String? = null, //图片地址
    val router: String? = null, //跳转地址
    val taskTypeName: String? = null, //标签名
    val nameColor: String? = null, //名称颜色
    val status: Int? = null,//任务状态
    val statusName: String? = null,//任务状态名
    val jumpStyle: Int? = null,//跳转方式
    val taskId: String? = "",
    val coverStyle: Int? = null,//素材内容类型
    val coverPics: List<String>? = null, // 封面图
    val author: String? = null, //作者
    val praiseNum: String? = null, //点赞量
    val shareRouter: String? = null,//分享跳转地址
    val isTop: Boolean? = false,//是否置顶
    val downloadNum: Int? = null, //下载次数
    val downloadNumStr: String? = null,//下载次数展示
    val clickNum: Int? = null,//点击次数
    val clickNumStr: String? = null,//点击次数展示
    val specialTypeName: String? = null //特殊类型名
) : BaseResponse()
