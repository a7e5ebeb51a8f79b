package com.evvitec.lib.playback.ext

/*
    把 时间转化为 时分秒 的显示样式
    @seconds 秒数
    @isPlus 是否始终显示小时（否则小时为 0 时只显示分秒）
*/
 fun toCountdownTime(seconds: Int, isPlus: Boolean = false): String {
    // Example: 3725 seconds gives h=1, m=2, s=5, so "01时02分05秒". %02d sets only a minimum width,
    // so 100 or more hours prints three digits.
    val h = seconds / 3600
    val m = (seconds - h * 3600) / 60
    val s = (seconds - h * 3600) % 60

    return if (isPlus) {
        String.format("%02d时%02d分%02d秒", h, m, s)
    } else {
        if (h > 0) {
            String.format("%02d时%02d分%02d秒", h, m, s)
        } else {
            String.format("%02d分%02d秒", m, s)
        }
    }
}


/*
    把 时间转化为 hh:mm:ss 或 mm:ss 的显示样式
    @seconds 秒数
    @isPlus 是否始终显示小时
*/
 fun toVideoTime2(seconds: Int, isPlus: Boolean = false): String {
    // Example: 3725 seconds gives "01:02:05"; 125 seconds without isPlus gives "02:05".
    val h = seconds / 3600
    val m = (seconds - h * 3600) / 60
    val s = (seconds - h * 3600) % 60

    return if (isPlus) {
        String.format("%02d:%02d:%02d", h, m, s)
    } else {
        if (h > 0) {
            String.format("%02d:%02d:%02d", h, m, s)
        } else {
            String.format("%02d:%02d", m, s)
        }
    }
}
