package com.milavik.wshelper.user.mine

/** MineApiKt's shared service under the property name its Kotlin callers read. */
val mineApi: MineApi get() = MineApiKt.getMineApi()
