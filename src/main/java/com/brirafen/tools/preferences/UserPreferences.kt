package com.brirafen.tools.preferences

import com.brirafen.tools.data.UserInfoBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** The signed-in user, kept as JSON under "userInfo", and the last phone number used. */
object UserPreferences : BasePreference() {

    override val kv: MMKV by lazy { MMKV.mmkvWithID("user_info") }

    var loginPhoneNumber: String? by mmkvString()

    var userInfo: UserInfoBean?
        get() = kv.decodeString("userInfo")?.let { Gson().fromJson(it, UserInfoBean::class.java) }
        set(value) {
            if (value == null) kv.remove("userInfo") else kv.encode("userInfo", Gson().toJson(value))
        }
}
