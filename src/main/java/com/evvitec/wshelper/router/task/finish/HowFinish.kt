package com.evvitec.wshelper.router.task.finish

/**
 * 任务完成方式，与服务端ToFinishTaskInfo.howFinish的取值对应
 */
enum class HowFinish(val code: String) {
    //看热门资源
    LOOK_HOT_RES("1"),
    //收藏资源
    COLLECTION_RES("2"),
    //分享
    SHARE_TO_FINISH("3"),
    //听音频
    LISTEN_AUDIO("4"),
    //看视频
    LISTEN_VIDEO("5")
}
