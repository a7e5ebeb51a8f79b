/*
 * Keeps the current user's record in memory, filled from UserPreferences on first read, and
 * derives login state, identity fields and membership flags from it. Every getter reads through
 * getUserInfo, so preferences are only consulted while the cache is null. loginSuccess writes the
 * cache and storage together, and logout clears both. With no user held, the getters return "",
 * false or -1, and the login state counts as 0.
 */
package com.brirafen.tools.utils

import com.brirafen.tools.data.UserInfoBean
import com.brirafen.tools.preferences.UserPreferences

object UserUtils {

    /**
     * Null until the first getUserInfo or after logout, and a null value makes the next
     * getUserInfo read UserPreferences again.
     */
    private var userInfo: UserInfoBean? = null

    /** 会员到期时间 **/
    @JvmStatic
    fun getExpireTime(): String = DateUtil.parseTimeString(getUserInfo()?.changetime).toString()

    /*登录状态*/
    private fun getLoginState(): String = getUserInfo()?.status ?: ""

    /**
     * "login" gives 1 and "tourist" gives 2, while any other status or a missing user gives 0.
     * isLogin therefore counts tourists as logged in, and isRealLogin accepts only 1.
     */
    private fun getLoginStateToInt() = if (getLoginState() == "login") {
        1
    } else if (getLoginState() == "tourist") {
        2
    } else {
        0
    }

    /*登录状态类型*/
    @JvmStatic
    fun getLoginStatusTag() =
        if (getLoginState() == "login") {
            "login_true"
        } else if (getLoginState() == "tourist") {
            "login_yk"
        } else {
            "login_false"
        }

    //登陆状态
    @JvmStatic
    fun getLoginStatusText() = if (getLoginState() == "login") {
        "已登录"
    } else if (getLoginState() == "tourist") {
        "游客登录"
    } else {
        "未登录"
    }

    /*sessionId*/
    @JvmStatic
    fun getSessionId() = getUserInfo()?.sessionid ?: ""

    /*Avatar*/
    @JvmStatic
    fun getUserAvatar() = getUserInfo()?.head_image ?: ""

    /*Phone*/
    @JvmStatic
    fun getUserEncryptPhone() = StringUtil.getPhoneWithSymbol(getUserPhone())

    /*uid*/
    @JvmStatic
    fun getUserId() = getUserInfo()?.userid ?: ""

    /*uid*/
    @JvmStatic
    fun getUserIdToLong() = try {
        // A missing user or userid gives -1. A non-numeric userid such as "abc" throws
        // NumberFormatException, which the catch below turns into -1.
        getUserInfo()?.userid?.toLong() ?: "-1".toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        -1L
    }

    /*userInfo*/
    @JvmStatic
    fun getUserInfo(): UserInfoBean? {
        // The reload happens only while the cache is null, so a stored record changed by other
        // code is not seen here until logout empties the cache.
        if (userInfo == null) {
            userInfo = UserPreferences.userInfo
        }
        return userInfo
    }

    /*Nickname*/
    @JvmStatic
    fun getUserNickName() = getUserInfo()?.nick_name ?: ""

    /*phone*/
    @JvmStatic
    fun getUserPhone() = getUserInfo()?.phonenum ?: ""

    /*注册时间*/
    @JvmStatic
    fun getUserRegTime() = getUserInfo()?.regtime ?: ""

    /*是否会员*/
    @JvmStatic
    fun isMember() = getUserInfo()?.is_member ?: false

    /*是否VIP*/
    @JvmStatic
    fun isVip(): Boolean = getUserInfo()?.is_vip ?: false

    /*是否登陆*/
    @JvmStatic
    fun isLogin() = getLoginStateToInt() != 0

    /*是否真实登陆*/
    @JvmStatic
    fun isRealLogin() = getLoginStateToInt() == 1

    @JvmStatic
    fun loginSuccess(userInfoBean: UserInfoBean) {
        // The cache is set first, so getters on this object return the new user at once, before
        // the preferences are written.
        userInfo = userInfoBean
        UserPreferences.loginPhoneNumber = userInfoBean.phonenum
        UserPreferences.userInfo = userInfoBean
    }

    @JvmStatic
    fun logout() {
        // The stored user goes first: a getUserInfo on another thread (a request's interceptor)
        // between the two would otherwise read it back into the emptied cache and keep it.
        UserPreferences.userInfo = null
        UserPreferences.kv.remove("userInfo")
        this.userInfo = null
    }

}
