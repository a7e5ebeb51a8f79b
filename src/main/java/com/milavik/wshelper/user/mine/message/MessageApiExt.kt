package com.milavik.wshelper.user.mine.message

/** MessageApiKt's shared service under the property name its Kotlin callers read. */
val messageApi: MessageApi get() = MessageApiKt.getMessageApi()
