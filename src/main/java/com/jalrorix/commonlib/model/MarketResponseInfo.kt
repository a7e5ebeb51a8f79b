package com.jalrorix.commonlib.model

import java.io.Serializable

//大家都在用页面的信息
data class MarketResponseInfo(
    val id: Int,//教材 ID
    val bookid: String,//图书 ID
    val keywords: String,//关键词
    val video_url: String,//视频路径
    val video_img: String,//视频首帧
    var user_like_count: Int,//点赞数
    var is_like: Boolean = false,
    var comment_count: Int,//评论数
    var share_count: Int,//分享数
    val user_img: String,//用户头像
    val user_name: String,//用户名称
    val title: String,//标题
    val button_title: String,//转跳专题文字
    var button_action: Any? = null,//转跳类型 0 转练习 1转专题详情
    val album_id: Int? = null,//专题 ID
    val album_title: String, //专题标题，四行中间显示
    var album_count: Int,//专题商品个数
    var video_duration: Long = 0,//视频时长
    val page_size: Int,//视频播放常量
    var seekTime: Int = 0,//当前播放时间
    val vip_img: String? = null,//会员图标
    var share_action: Any? = null,//转跳分享链接
    val album_icon: String? = null,//右下角图标
    val album_action: Any? = null,//转跳类型 0 转练习 1其他
    val punch_card: PunchCard? = null,
    val cartoon_web_url: String? = null,
    val cartoon_img: String? = null,
    val kind: Int = 0,//视频类型 0精品课 1打卡
    val type: Int = 0,//类型 0 文本 1 图文 2 视频 3 漫画
) : Serializable {

    /**
     * These codes match the values listed on type (0 text, 1 image and text, 2 video, 3 cartoon).
     * kind has its own 0/1 codes, so compare only type against these constants, not kind.
     */
    companion object {
        const val TEXT_PUNCH = 0
        const val IMAGE_PUNCH = 1
        const val VIDEO_PUNCH = 2
        const val CARTOON_PUNCH = 3
    }


}
