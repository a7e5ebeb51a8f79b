/*
 * Serializable upload body of played seconds for one room, where retryCount tracks failed send
 * attempts.
 */
package com.evvitec.lib.playback.entity

import java.io.Serializable

data class PlayTimingReq(
    var effectiveViewingTime: Int,
    var roomId: String,
    var schedulePointTime: Int,
    var videoTotalTime: Int,
    var type: Int = 1,
    var retryCount: Int = 0
) : Serializable
