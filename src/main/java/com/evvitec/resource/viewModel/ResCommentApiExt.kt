/*
 * Top-level lazy, so a single ResCommentApi is made on first access and then shared.
 */
package com.evvitec.resource.viewModel

import com.evvitec.foundation.http.RetrofitManager

val resCommentApi: ResCommentApi by lazy { RetrofitManager.obtainService(ResCommentApi::class.java) }
