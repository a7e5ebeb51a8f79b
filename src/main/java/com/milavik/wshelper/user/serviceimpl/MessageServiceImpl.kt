/*
 * Answers the router's MessageService lookups, as a singleton under /messageService, with whether
 * the logged-in user has unread messages. hasUnReadMsg asks MessageRepository for the home message
 * state of the login user's grade. It hands the resulting boolean to the callback on the main
 * thread.
 */
package com.milavik.wshelper.user.serviceimpl

import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.wshelper.router.service.MessageService
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.entity.HomeMsgStateReqVO
import com.milavik.wshelper.user.mine.message.MessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 首页消息状态：是否有未读消息
 */
@RouterService(
    interfaces = [MessageService::class],
    key = ["/messageService"],
    singleton = true
)
class MessageServiceImpl : MessageService {

    private val repository by lazy { MessageRepository() }

    override fun hasUnReadMsg(userId: String, callback: MessageService.HomeMsgStateCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            // Any exception, as well as a missing body or flag, yields false, so the callback
            // still runs when the request fails.
            val hasUnRead = try {
                // The query is keyed by the login user's gradeId, read from UserService at call
                // time.
                val vo = HomeMsgStateReqVO().apply { gradeId = UserService.get().loginUser.gradeId }
                repository.homeMsgState(vo).data?.hasUnReadMsg ?: false
            } catch (e: Exception) {
                false
            }
            callback.homeMsgState(hasUnRead)
        }
    }
}
