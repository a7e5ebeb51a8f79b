package com.evvitec.foundation.config

/**
 * Where the app's requests go: the API root that Retrofit uses and the root of its web pages.
 */
interface INetPolicy {
    val apiBaseUrl: String
    val policyName: String
    val webHostUrl: String
}
