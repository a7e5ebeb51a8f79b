package com.milavik.wshelper.user.entity

/**
 * 一键登录接口model
 */
data class OneKeyLoginData(val device: String, val token: String)
