/*
 * Compares two ChatBean items by msgTime, so that smaller times sort first.
 */
package com.milavik.wshelper.kefu.chat

import com.milavik.wshelper.kefu.entity.ChatBean

class MsgTimeComparator14<T> : Comparator<ChatBean> {
    override fun compare(o1: ChatBean, o2: ChatBean): Int {
        return compareValues(o1.msgTime, o2.msgTime)
    }
}
