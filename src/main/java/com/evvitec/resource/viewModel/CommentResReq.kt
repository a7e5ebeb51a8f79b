/*
 * Request body for reporting faults in a resource along with a score; only resFaultImage has a
 * default (null), so every other field must be given.
 */
package com.evvitec.resource.viewModel

import com.evvitec.foundation.base.BaseRequest

data class CommentResReq(val resType: String,
                         val resId: String,
                         val resFaultType: List<String>,
                         val resFaultDesc: String,
                         val resFaultImage: List<String>? = null,
                         val score: Int,
                         val source: Int) : BaseRequest()
