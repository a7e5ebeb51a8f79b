/*
 * Orders ChatBean items by their msgTime in ascending order, using compareValues.
 */
package com.milavik.wshelper.kefu.chat

import com.milavik.wshelper.kefu.entity.ChatBean

class MsgTimeComparator12<T> : Comparator<ChatBean> {
    override fun compare(o1: ChatBean, o2: ChatBean): Int {
        return compareValues(o1.msgTime, o2.msgTime)
    }
}
