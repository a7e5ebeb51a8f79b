package com.melvonix.listenbook.model

/**
 * 书籍初始化信息
 */
data class BookInitializeInfo(
    var is_vip: Boolean = false,
    var dyBuyAction: String = "",
    var dyBuyEngine: String = "",
    var engineType: String = "",
)
