package com.milavik.wshelper.user.order.api

/** OrderApiKt's shared service under the property name its Kotlin callers read. */
val orderApi: OrderApi get() = OrderApiKt.getOrderApi()
