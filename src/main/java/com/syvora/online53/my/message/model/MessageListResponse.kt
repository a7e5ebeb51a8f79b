package com.syvora.online53.my.message.model

import com.evvitec.foundation.base.BaseResponse

/** The message centre's list; each item opens its redirectUrl in the web view. */
class MessageListResponse : BaseResponse() {
    var result: List<MessageItem>? = null

    class MessageItem {
        var id: String? = null
        var title: String? = null
        var subTitle: String? = null
        var publishTime: String? = null
        var redirectUrl: String? = null
    }
}
