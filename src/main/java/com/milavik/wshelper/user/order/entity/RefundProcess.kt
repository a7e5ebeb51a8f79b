/*
 * One step in a refund's progress: a message and its time as text.
 */
package com.milavik.wshelper.user.order.entity

data class RefundProcess(val processMsg: String, val processTimeStr: String)
