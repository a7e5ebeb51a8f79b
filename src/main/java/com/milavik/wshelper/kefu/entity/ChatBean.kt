/*
 * Holds one chat message with its time, id, sender, receiver, text and type, plus an attached
 * order card. Every field has a default, so a new instance starts with zero, empty strings, TXT
 * and an empty order.
 */
package com.milavik.wshelper.kefu.entity

import com.google.gson.annotations.SerializedName

class ChatBean {
    /**
     * 时间戳
     */
    var msgTime: Long = 0

    var msgId: String = "";

    /**
     * 消息来源.
     */
    var from: String = "";

    /**
     * 消息去向.
     */
    var to: String = "";

    /**
     * 消息内容
     */
    var text: String = "";

    var msgType: MsgType = MsgType.TXT;

    /**
     * Never null: a fresh OrderBean with empty fields is created even when no order is attached.
     */
    var order: OrderBean = OrderBean();

    enum class MsgType {
        TXT,
        IMAGE,
        ORDER
    }

    class OrderBean {
        var title: String = ""

        /**
         * Gson maps this to the JSON key order_title, and likewise img_url and item_url below.
         * Unannotated fields use their Kotlin names as keys.
         */
        @SerializedName("order_title")
        var orderTitle: String = ""
        var price: String = ""

        @SerializedName("img_url")
        var imageUrl: String = ""
        var desc: String = ""
        @SerializedName("item_url")
        var itemUrl: String = ""
    }

}
