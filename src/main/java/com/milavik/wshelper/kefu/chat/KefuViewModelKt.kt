/*
 * Converts helpdesk SDK messages and locally composed content into ChatBean items for the chat
 * view model. The Message converter copies sender, receiver, id and time. It then sorts TXT
 * messages by their extension type into ORDER beans, parsed with Gson from the order object inside
 * the msgtype JSON attribute, or into plain TXT beans. IMAGE messages become beans holding the
 * remote URL. The other three converters build beans for outgoing messages, using the current time
 * and taking the id, sender and receiver from the caller.
 */
@file:JvmName("KefuViewModelKt")

package com.milavik.wshelper.kefu.chat

import com.google.gson.Gson
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.model.MessageHelper
import com.milavik.wshelper.kefu.entity.ChatBean
import org.json.JSONObject

fun Message.toChatBean(): ChatBean {
    val chatBean = ChatBean()
    chatBean.from = this.from()
    chatBean.to = this.to()
    chatBean.msgId = this.messageId()
    chatBean.msgTime = this.messageTime()
    if (type == Message.Type.TXT) {
        // A TXT message of any other extension type keeps ChatBean's default msgType and text.
        when (MessageHelper.getMessageExtType(this)) {
            MessageHelper.ExtMsgType.OrderMsg -> {
                chatBean.msgType = ChatBean.MsgType.ORDER
                val orderJson = getJSONObjectAttribute("msgtype")
                // Gson returns null for a null string, so a missing attribute or order object
                // leaves order null.
                chatBean.order =
                    Gson().fromJson(
                        (orderJson ?: JSONObject()).optJSONObject("order")?.toString(),
                        ChatBean.OrderBean::class.java
                    )
            }

            MessageHelper.ExtMsgType.GeneralMsg -> {
                chatBean.msgType = ChatBean.MsgType.TXT
                chatBean.text = (body() as EMTextMessageBody).message
            }

            else -> {

            }
        }
    } else if (type == Message.Type.IMAGE) {
        chatBean.text = (body() as EMImageMessageBody).remoteUrl
        chatBean.msgType = ChatBean.MsgType.IMAGE
    }
    return chatBean
}

fun String.toChatBean(msgId: String, from: String, to: String): ChatBean {
    val chatBean = ChatBean()
    chatBean.from = from
    chatBean.to = to
    chatBean.msgId = msgId
    chatBean.msgTime = System.currentTimeMillis()
    chatBean.msgType = ChatBean.MsgType.TXT
    chatBean.text = this
    return chatBean
}

/**
 * The receiver message is not read. The type is always IMAGE, and the text is the given local
 * path.
 */
fun Message.toChatBean(msgId: String, from: String, to: String, path: String): ChatBean {
    val chatBean = ChatBean()
    chatBean.from = from
    chatBean.to = to
    chatBean.msgId = msgId
    chatBean.msgTime = System.currentTimeMillis()
    chatBean.msgType = ChatBean.MsgType.IMAGE
    chatBean.text = path
    return chatBean
}

fun ChatBean.OrderBean.toChatBean(msgId: String, from: String, to: String): ChatBean {
    val chatBean = ChatBean()
    chatBean.from = from
    chatBean.to = to
    chatBean.msgId = msgId
    chatBean.msgTime = System.currentTimeMillis()
    chatBean.msgType = ChatBean.MsgType.ORDER
    chatBean.order = this
    // Text is cleared so order beans carry only the order.
    chatBean.text = ""
    chatBean.order!!.imageUrl = this.imageUrl
    return chatBean
}
