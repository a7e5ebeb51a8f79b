/*
 * Pairs a knowl text with its knowlId; either may be null.
 */
package com.evvitec.wrongbook.view.bean

data class Knowledge(
    var knowl: String?,
    var knowlId: String?
)
