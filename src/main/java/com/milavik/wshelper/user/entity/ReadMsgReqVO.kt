/*
 * Request whose id list starts empty and is filled in place.
 */
package com.milavik.wshelper.user.entity

import java.util.ArrayList

class ReadMsgReqVO {
    /**
     * 消息id列表
     */
    var messageIds: MutableList<String> = ArrayList()
}
