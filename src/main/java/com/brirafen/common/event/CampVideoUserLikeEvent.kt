/*
 * Same shape as CampUserLikeEvent, but a distinct type subscribers can tell apart.
 */
package com.brirafen.common.event

import com.brirafen.common.bean.CampPunchUserLike

data class CampVideoUserLikeEvent(
    val userLike: CampPunchUserLike
)
