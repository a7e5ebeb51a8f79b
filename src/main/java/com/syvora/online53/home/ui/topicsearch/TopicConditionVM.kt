/*
 * Lazily creates, on first use, one shared Retrofit service for TopicConditionApi.
 */
package com.syvora.online53.home.ui.topicsearch

import com.evvitec.foundation.http.RetrofitManager

val topicConditionApi: TopicConditionApi by lazy { RetrofitManager.obtainService(TopicConditionApi::class.java) }
