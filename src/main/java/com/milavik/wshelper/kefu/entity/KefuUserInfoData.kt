/*
 * Immutable value holding a username, token and nickname, compared by all three.
 */
package com.milavik.wshelper.kefu.entity

data class KefuUserInfoData(
    val username: String,
    val token: String,
    val nickname: String
)
