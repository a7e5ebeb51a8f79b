/*
 * Backs a customer-service chat screen on top of the helpdesk ChatClient. On creation it registers
 * message and connection listeners, loads the stored conversation with the configured service
 * account, and fetches and saves a welcome message when that history converts to nothing. Stored
 * and incoming messages become ChatBean items through the extension converters, with blank text
 * dropped. Each send method hands a message to the chat manager and at once posts a locally built
 * ChatBean to newChatMsg, without waiting for the send result.
 */
package com.milavik.wshelper.kefu.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.ChatManager
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.callback.ValueCallBack
import com.hyphenate.helpdesk.model.ContentFactory
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.kefu.KefuConfig
import com.milavik.wshelper.kefu.entity.ChatBean
import java.util.UUID

class KefuViewModel : BaseViewModel() {

    private val _isConnected = MutableLiveData<Boolean>()
    private val _chatList = MutableLiveData<List<ChatBean>>()
    var chatList: LiveData<List<ChatBean>> = _chatList

    private val _newChatMsg = MutableLiveData<ChatBean>()
    var newChatMsg: LiveData<ChatBean> = _newChatMsg

    private val _newReceiveMsgs = MutableLiveData<List<ChatBean>>()
    var newReceiveMsgs: LiveData<List<ChatBean>> = _newReceiveMsgs

    private val _headerImageUrl = MutableLiveData<String>()
    var headerImageUrl: LiveData<String> = _headerImageUrl

    /**
     * Filled once in init from the client and stamped as the sender on every locally built
     * outgoing ChatBean.
     */
    private var localUser = ""

    private val client = ChatClient.getInstance()

    private lateinit var connectionListener: ChatClient.ConnectionListener

    // 客服ID
    private val toChatUserName = KefuConfig.toUserName

    /**
     * Added in init and removed only by logout; because it posts through postValue, its callbacks
     * can deliver from whatever thread the client calls them on.
     */
    private var messageListener =
        object : ChatManager.MessageListener {
            override fun onMessage(messages: MutableList<Message>?) {
                if (messages.isNullOrEmpty()) {
                    return
                }
                val list = arrayListOf<ChatBean>()
                messages.forEach {
                    // Only TXT messages pass here, so incoming images are not forwarded. Order
                    // messages are TXT at this level and become ORDER beans.
                    if (it.type == Message.Type.TXT) {
                        val chatBean = it.toChatBean()
                        // 过滤空白文本消息
                        if (chatBean.msgType == ChatBean.MsgType.TXT &&
                            chatBean.text.isEmpty()
                        ) {
                            // return@forEach skips just this message, like continue; the check
                            // only drops TXT beans, so ORDER beans are never removed by it.
                            return@forEach
                        }
                        list.add(chatBean)
                    }
                }
                // 将所有会话设为已读
                client.chatManager().markAllConversationsAsRead()
                // An empty list is still posted, for example when a batch held only images or
                // blank text. With postValue, a second batch posted before the main thread runs
                // replaces the first.
                _newReceiveMsgs.postValue(list)
            }

            override fun onCmdMessage(p0: MutableList<Message>?) {
            }

            override fun onMessageStatusUpdate() {
            }

            override fun onMessageSent() {
                XLog.d("消息发送成功")
            }
        }

    init {
        client.chatManager().addMessageListener(messageListener)

        connectionListener = object : ChatClient.ConnectionListener {
            override fun onConnected() {
                _isConnected.postValue(true)
            }

            override fun onDisconnected(p0: Int) {
                _isConnected.postValue(false)
            }
        }
        client.addConnectionListener(connectionListener)

        // Read once here, and later sends reuse this value rather than asking the client again.
        localUser = client.currentUserName()

        // 获取conversation对象
        val conversation = client.chatManager().getConversation(KefuConfig.toUserName)
        val allMessages =
            conversation.allMessages
        val list = messageConvertChatBean(allMessages)

        // Only an empty converted history triggers the welcome request, so a conversation holding
        // only skipped or blank messages also gets one.
        if (list.size > 0) {
            _chatList.postValue(list)

        } else {
            // 获取企业欢迎语
            client.chatManager().getEnterpriseWelcome(object : ValueCallBack<String> {
                override fun onSuccess(p0: String?) {
                    // The welcome text is wrapped in a received message from the service account
                    // with a random id and success status. It is saved so that, if its text is not
                    // empty, the next load finds history and skips this request.
                    val message = Message.createReceiveMessage(Message.Type.TXT)
                    val emTextMessageBody =
                        EMTextMessageBody(p0)
                    message.setFrom(toChatUserName)
                    message.addBody(emTextMessageBody)
                    message.setMessageTime(System.currentTimeMillis())
                    message.setStatus(Message.Status.SUCCESS)
                    message.setMsgId(UUID.randomUUID().toString())
                    client.chatManager().saveMessage(message)
                    _newReceiveMsgs.postValue(arrayListOf(message.toChatBean()))
                }

                // On failure nothing is posted, so the screen starts with no messages.
                override fun onError(p0: Int, p1: String?) {
                }
            })
        }

        // Runs right after the history read, while the welcome request may still be pending.
        conversation.markAllMessagesAsRead()

        // Posts an empty string when the logged-in user has no avatar URL.
        _headerImageUrl.postValue(
            AppRouter.getService(
                UserService::class.java,
                "/wsUserService"
            )
                .loginUser.avatarUrl ?: ""
        )
    }

    /**
     * Keeps TXT and IMAGE messages in their original order and drops every other type. For
     * example, the list [text "hi", text "", image, another type] becomes two beans: "hi" and the
     * image.
     */
    private fun messageConvertChatBean(list: List<Message>): List<ChatBean> {
        val chatList = arrayListOf<ChatBean>()
        list.forEach {
            when (it.type) {
                Message.Type.TXT -> {
                    val chatBean = it.toChatBean()
                    // 过滤空白文本消息
                    if (chatBean.msgType == ChatBean.MsgType.TXT &&
                        chatBean.text.isEmpty()
                    ) {
                        return@forEach
                    }
                    chatList.add(chatBean)
                }

                Message.Type.IMAGE -> {
                    chatList.add(it.toChatBean())
                }

                else -> {
                }
            }
        }
        return chatList
    }

    fun currentUserName(): String {
        return client.currentUserName() ?: ""
    }

    /**
     * Posts only this page to chatList, replacing the value observers last saw, so merging it with
     * earlier items is left to the observer.
     */
    fun loadMoreMessage(startMsgId: String, count: Int) {
        val list = client.chatManager().getConversation(KefuConfig.toUserName).loadMessages(
            startMsgId,
            count
        )
        val chatBeans = messageConvertChatBean(list)
        _chatList.postValue(chatBeans)
    }

    /**
     * Detaches only the message listener; the connection listener stays registered until
     * onCleared.
     */
    fun logout() {
        client.chatManager().removeMessageListener(messageListener)
    }

    override fun onCleared() {
        client.removeConnectionListener(connectionListener)
        super.onCleared()
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: String) {
        // The local bean is posted right away with an empty msgId and the device clock time. It
        // therefore appears before the callback reports success or error, and those results are
        // only logged.
        val txtMessage = Message.createTxtSendMessage(message, KefuConfig.toUserName)
        client.chatManager().sendMessage(txtMessage, object : Callback {
            override fun onSuccess() {
                XLog.d("sendMessage success")
            }

            override fun onError(p0: Int, p1: String?) {
                XLog.d("sendMessage error; $p0; $p1")
            }

            override fun onProgress(p0: Int, p1: String?) {
                XLog.d("sendMessage progress $p0; $p1")
            }
        })
        val chatBean = message.toChatBean(
            msgId = "",
            from = localUser,
            to = KefuConfig.toUserName
        )
        _newChatMsg.postValue(chatBean)
    }

    /**
     * 发送商品快捷入口
     */
    fun sendOrderMsg(order: ChatBean.OrderBean) {
        // The order details are built with the helpdesk content factory and attached to an empty
        // text message. Unlike the other sends, no callback is passed.
        val factoryOrder =
            ContentFactory.createOrderInfo(null)
        factoryOrder.title(order.title)
            .orderTitle(order.orderTitle)
            .price(order.price)
            .desc(order.desc)
            .imageUrl(order.imageUrl)
            .itemUrl(order.itemUrl)

        // 发送订单消息
        val orderMsg = Message.createTxtSendMessage(
            "",
            toChatUserName
        )
        orderMsg.addContent(factoryOrder)
        client.chatManager().sendMessage(orderMsg)

        // The local bean holds the caller's OrderBean object itself, not a copy.
        val chatBean = order.toChatBean(
            msgId = "",
            from = localUser,
            to = KefuConfig.toUserName
        )
        _newChatMsg.postValue(chatBean)
    }

    /**
     * 发送图片消息
     */
    fun sendPicMsg(path: String) {
        val picMessage = Message.createImageSendMessage(
            path,
            true,
            toChatUserName
        )
        client.chatManager().sendMessage(picMessage, object : Callback {
            override fun onSuccess() {
                XLog.d("sendPicMessage success")

            }

            override fun onError(p0: Int, p1: String?) {
                XLog.d("sendPicMessage error; $p0; $p1")
            }

            override fun onProgress(p0: Int, p1: String?) {
                XLog.d("sendPicMessage progress $p0; $p1")
            }

        })
        // This bean shows the local file path. Beans rebuilt from stored messages carry the remote
        // URL instead.
        val chatBean = picMessage.toChatBean(
            msgId = "",
            from = localUser,
            to = KefuConfig.toUserName,
            path = path
        )
        _newChatMsg.postValue(chatBean)
    }
}
