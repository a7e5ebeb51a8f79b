/*
 * Pairs an optional name with an optional integer type code.
 */
package com.evvitec.wrongbook.model

data class TopicDimension(
    var name: String? = null,

    var type: Int? = null
)
