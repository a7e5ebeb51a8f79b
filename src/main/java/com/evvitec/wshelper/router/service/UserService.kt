/*
 * Defines the user account contract, reached through AppRouter under the "/wsUserService" path.
 * Profile, grade, region and binding state are read through properties and changed through refresh
 * and update calls. Login gating works through callbacks: runIfLogin reports either onSuccess with
 * the signed-in user or onCancel. The lambda overload adapts a plain action onto that Callback.
 */
package com.evvitec.wshelper.router.service

import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity

interface UserService {
    companion object{
        /**
         * Calls AppRouter on every get() rather than caching the result; the path matches the one
         * the login interceptor passes to ServiceRouter.
         */
        fun get() = AppRouter.getService(UserService::class.java, "/wsUserService")
    }
    /**
     * 登录信息变更回调
     */
    interface LoggedInCall {
        fun hadLoggedIn(user: UserEntity)
    }

    /**
     * Two-way outcome taken by runIfLogin and by the not-logged-in argument of runAfterLogin:
     * onSuccess receives the user, and onCancel receives nothing.
     */
    interface Callback{
        fun onSuccess(user:UserEntity)
        fun onCancel()
    }

    /**
     * 初始化人脸认证
     */
    fun initMobID(businessToken: String)

    //关于人脸的数据
    val authSdkKey: String

    /**
     * 获取用户信息
     */
    val loginUser: UserEntity

    /**
     * 用户是否登录
     */
    val isLogin: Boolean

    /**
     * 是否拥有用户年级
     */
    val isSelectGrade: Boolean

    /**
     * 是否选择城市
     */
    val isSelectCity: Boolean

    fun refreshSpecialGradeInfo(grade:String,section:String,subject:String,region:String)

    /**
     * 刷新年级
     */
    fun refreshGrade(grade: String, section: String, isInit:Boolean = true)

    /**
     * 从服务端刷新年级
     */
    fun refreshServerGrade()

    /**
     * 刷新用户信息
     */
    fun refreshUser(nickName: String, avatarUrl: String,gender:String,phone:String)

    fun refreshUser(nickName: String, avatarUrl: String,gender:String,phone:String,schoolName:String)

    /**
     * 更新用户头像
     */
    fun updateAvatarUrl(avatarUrl: String)

    /**
     * 更新用户昵称
     */
    fun updateNickName(nickName: String)

    /**
     * 更新用户性别
     */
    fun updateGender(gender: String)

    /**
     * 更新用户电话
     */
    fun updatePhone(phone: String)

    /**
     * 更新学校名称
     */
    fun updateSchoolName(schoolName: String)
    /**
     * 更新城市
     */
    fun updateCityName(cityName: String)

    /**
     * 更新高考地区
     */
    fun updateExamRegion(region: String)
    /**
     * 控制是否绑定微信
     */
    fun refreshBindVx(bindVx: Boolean)


    /**
     * 控制是否绑定QQ
     */
    fun refreshBindQQ(bindQQ: Boolean)
    /**
     * 获取高考地区
     */
    val examRegion: String
    /**
     * Takes a LoggedInCall and a separate Callback, unlike runIfLogin, which takes one Callback
     * for both outcomes.
     */
    fun runAfterLogin(messageTag: LoggedInCall, notLoggedMessageTag:Callback)
    fun runIfLogin(callback:Callback)

    /** The lambda form: runs [action] once the user is signed in; nothing on cancel. */
    fun runIfLogin(action: () -> Unit) = runIfLogin(object : Callback {
        override fun onSuccess(user: UserEntity) = action()
        // Cancel is ignored, so callers of this form cannot tell that the action was skipped.
        override fun onCancel() {}
    })

    fun clearUserInfo():Boolean

    val debugWhiteListInReleaseDev: String

    /**
     * 退出登录
     */
    fun logout()
}
