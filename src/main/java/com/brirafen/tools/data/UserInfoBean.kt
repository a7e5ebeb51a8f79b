package com.brirafen.tools.data

/** The signed-in user as the back end returns it at login; status "login" when signed in. */
data class UserInfoBean(
    var userid: String? = null,
    var sessionid: String? = null,
    var status: String? = null,
    var nick_name: String? = null,
    var head_image: String? = null,
    var phonenum: String? = null,
    var regtime: String? = null,
    var changetime: String? = null,
    var is_member: Boolean = false,
    var is_vip: Boolean = false
)
