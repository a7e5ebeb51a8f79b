/*
 * A fun interface, so callers can pass a lambda; requestType may be null.
 */
package com.evvitec.wrongbook.ui.fragment

/**
 * 订正页关闭后回调，带回列表应使用的请求类型
 */
fun interface DeletePageShowListener {
    fun onPageDeleted(requestType: Int?)
}
