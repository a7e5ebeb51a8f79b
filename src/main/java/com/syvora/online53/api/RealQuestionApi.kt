package com.syvora.online53.api

import com.evvitec.foundation.http.RetrofitManager

/**
 * Built once when the file's class loads, so every use gets this same instance.
 */
val realQuestionApi: RealQuestionApi = RetrofitManager.obtainService(RealQuestionApi::class.java)
