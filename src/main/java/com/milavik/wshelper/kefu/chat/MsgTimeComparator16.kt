/*
 * Sorts ChatBean items ascending by msgTime through compareValues on the two values.
 */
package com.milavik.wshelper.kefu.chat

import com.milavik.wshelper.kefu.entity.ChatBean

class MsgTimeComparator16<T> : Comparator<ChatBean> {
    override fun compare(o1: ChatBean, o2: ChatBean): Int {
        return compareValues(o1.msgTime, o2.msgTime)
    }
}
