/*
 * Registers one shared instance under the /wsKefuService key as the KefuService implementation,
 * and delegates to the ChatClient singleton for logout and unread counts.
 */
package com.milavik.wshelper.kefu.serviceimpl

import com.hyphenate.chat.ChatClient
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.wshelper.router.service.KefuService
import com.milavik.wshelper.kefu.KefuConfig

/**
 * 客服：退出客服账号、客服会话的未读消息数
 */
@RouterService(
    interfaces = [KefuService::class],
    key = ["/wsKefuService"],
    singleton = true
)
class KefuServiceImpl : KefuService {

    override fun logout() {
        ChatClient.getInstance().logout(true, null)
    }

    override fun getUnreadMessageCount(): Int {
        val client = ChatClient.getInstance()
        // Returns 0 without touching the chat manager when the client has never logged in.
        if (!client.isLoggedInBefore) return 0
        return client.chatManager().getConversation(KefuConfig.toUserName).unreadMessagesCount()
    }
}
