/*
 * Event carrying one CampPunchUserLike, compared by that value as a data class.
 */
package com.brirafen.common.event

import com.brirafen.common.bean.CampPunchUserLike

data class CampUserLikeEvent(
    val userLike: CampPunchUserLike
)
