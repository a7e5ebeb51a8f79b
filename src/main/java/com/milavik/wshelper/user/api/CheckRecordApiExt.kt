package com.milavik.wshelper.user.api

/** CheckRecordApiKt's shared service under the property name its Kotlin callers read. */
val checkRecordApi: CheckRecordApi get() = CheckRecordApiKt.getCheckRecordApi()
