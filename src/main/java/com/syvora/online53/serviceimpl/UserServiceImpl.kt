/*
 * Implements the user service that the router registers under "/wsUserService" as a singleton,
 * backed by the shared UserPrefs user instance, the only state these methods read or write. Most
 * members are one-line getters or setters on that store, and the refresh methods skip empty
 * arguments so blank values never overwrite stored ones. refreshServerGrade reads the stored grade
 * and semester back and sends them through a lazily created Retrofit UserApi on the IO dispatcher.
 * The login gates either run the caller's code at once with a built UserEntity, or register the
 * callback with LoginReceiver and open the "/login" route.
 */
package com.syvora.online53.serviceimpl

import androidx.core.os.bundleOf

import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.entity.UserInfoRequest
import com.milavik.wshelper.user.userinfo.UserApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户服务
 */
@RouterService(interfaces = [UserService::class], key = ["/wsUserService"], singleton = true)
class UserServiceImpl : UserService {

    /**
     * 谨慎使用：释放用户在客观上存储的信息，类似于清除数据
     */
    override fun clearUserInfo(): Boolean {
        // Any exception from clearing is caught and printed, so callers learn of a failure only
        // from the false result.
        return try {
            UserPrefs.getUserInstance().clearUserInfo()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override val authSdkKey: String
        get() = "YOUR_AUTH_SDK_KEY"

    override val debugWhiteListInReleaseDev: String
        get() = UserPrefs.getUserInstance().debugWhiteList

    override val examRegion: String
        get() = UserPrefs.getUserInstance().getExamRegionId() ?: ""

    override val loginUser: UserEntity
        get() = UserPrefs.getUserInstance().buildUserEntity()

    //初始化mobID
    override fun initMobID(mobID: String) {
        UserPrefs.getUserInstance().setMobId(mobID)
    }

    /**
     * 是否登录
     */
    // Login state means only that a user id is stored.
    override val isLogin: Boolean
        get() = UserPrefs.getUserInstance().hasUserId()

    /**
     * 是否选择城市
     */
    // A null or empty city name both count as no city selected.
    override val isSelectCity: Boolean
        get() = !UserPrefs.getUserInstance().getCityName()
            .isNullOrEmpty()

    /**
     * 是否选择年级
     */
    override val isSelectGrade: Boolean
        get() = UserPrefs.getUserInstance().gradeActiveSelected

    /**
     * 退出登录
     */
    override fun logout() {
        // This is the same clear as clearUserInfo but without the try, so an exception from the
        // store reaches the caller.
        UserPrefs.getUserInstance().clearUserInfo()
    }

    override fun refreshBindQQ(isBool: Boolean) {
        UserPrefs.getUserInstance().setBindQq(isBool)
    }

    override fun refreshBindVx(isBool: Boolean) {
        UserPrefs.getUserInstance().setBindVx(isBool)
    }

    /**
     * 保存年级信息
     */
    override fun refreshGrade(grade: String, gradeId: String, isSaveGradeActive: Boolean) {
        // An empty grade or gradeId leaves the stored value unchanged; for example,
        // refreshGrade("", "7", false) updates only the grade id. isSaveGradeActive is passed
        // straight through to saveGrade.
        if (grade.isNotEmpty()) UserPrefs.getUserInstance().saveGrade(grade, isSaveGradeActive)
        if (gradeId.isNotEmpty()) UserPrefs.getUserInstance().setGradeId(gradeId)
    }

    /**
     * 服务器年级重缓存
     */
    override fun refreshServerGrade() {
        // The coroutine is launched and not awaited, so the method returns before the request is
        // sent and the caller gets no result from updateUser.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val user = UserInfoRequest()
                // The request carries whatever is stored when the IO block runs, so the grade and
                // semester must already have been saved through the refresh methods.
                user.grade = UserPrefs.getUserInstance().getGradeId()
                user.gradeName = UserPrefs.getUserInstance().getGrade()
                user.term = UserPrefs.getUserInstance().getSemesterId()
                user.termName = UserPrefs.getUserInstance().getSemesterName()
                userApi.updateUser(user)
            }
        }
    }

    override fun refreshSpecialGradeInfo(
        gradeId: String,
        grade: String,
        semesterId: String,
        semesterShortName: String
    ) {
        // Unlike refreshUser, the semester id goes to the special semester setter, and grade is
        // saved with true as saveGrade's second argument.
        if (grade.isNotEmpty()) UserPrefs.getUserInstance().saveGrade(grade, true)
        if (gradeId.isNotEmpty()) UserPrefs.getUserInstance().setGradeId(gradeId)
        if (semesterId.isNotEmpty()) UserPrefs.getUserInstance().setSpecialSemesterId(semesterId)
        if (semesterShortName.isNotEmpty()) UserPrefs.getUserInstance().setSemesterShortName(semesterShortName)
    }

    /**
     * 刷新用户信息
     */
    override fun refreshUser(
        gradeId: String,
        grade: String,
        semesterId: String,
        semesterName: String
    ) {
        // Each field is written only when non-empty, and grade is always saved with true as
        // saveGrade's second argument.
        if (grade.isNotEmpty()) UserPrefs.getUserInstance().saveGrade(grade, true)
        if (gradeId.isNotEmpty()) UserPrefs.getUserInstance().setGradeId(gradeId)
        if (semesterId.isNotEmpty()) UserPrefs.getUserInstance().setSemesterId(semesterId)
        if (semesterName.isNotEmpty()) UserPrefs.getUserInstance().setSemesterName(semesterName)
    }

    /**
     * This overload behaves like the four-argument refreshUser, and also stores the semester short
     * name when it is non-empty.
     */
    override fun refreshUser(
        gradeId: String,
        grade: String,
        semesterId: String,
        semesterName: String,
        semesterShortName: String
    ) {
        if (gradeId.isNotEmpty()) UserPrefs.getUserInstance().setGradeId(gradeId)
        if (grade.isNotEmpty()) UserPrefs.getUserInstance()
            .saveGrade(grade, true)
        if (semesterId.isNotEmpty()) UserPrefs.getUserInstance().setSemesterId(semesterId)
        if (semesterName.isNotEmpty()) UserPrefs.getUserInstance().setSemesterName(semesterName)
        if (semesterShortName.isNotEmpty()) UserPrefs.getUserInstance()
            .setSemesterShortName(semesterShortName)
    }

    /**
     * 启动activity之前检测登录
     */
    override fun runAfterLogin(
        loggedInCall: UserService.LoggedInCall,
        callback: UserService.Callback
    ) {
        // When logged in, the action runs at once on the calling thread. Otherwise nothing runs
        // here, and the registered callback is left for LoginReceiver to trigger.
        if (isLogin) {
            loggedInCall.hadLoggedIn(loginUser)
        } else {
            // Passing true here is the only difference from runIfLogin's registration, and
            // loggedInCall is not invoked on this path.
            LoginReceiver.register(callback, true)
            // The top activity is used when there is one, falling back to the context from
            // Foundation, and needBack is passed as the string "1".
            AppRouter.openPath(
                ActivityStackUtils.getTopActivity() ?: Foundation.getContext(),
                "/login",
                bundleOf("needBack" to "1")
            )
        }
    }

    /**
     * 启动activity之前检测登录
     */
    override fun runIfLogin(callback: UserService.Callback) {
        // This is the same check as runAfterLogin, but success is reported through the callback
        // itself.
        if (isLogin) {
            callback.onSuccess(loginUser)
        } else {
            LoginReceiver.register(callback)
            AppRouter.openPath(
                ActivityStackUtils.getTopActivity() ?: Foundation.getContext(),
                "/login",
                bundleOf("needBack" to "1")
            )
        }
    }

    /**
     * 修改用户头像
     */
    override fun updateAvatarUrl(avatarUrl: String) {
        UserPrefs.getUserInstance().setAvatarUrl(avatarUrl)
    }

    /**
     * 更新城市信息
     */
    override fun updateCityName(cityName: String) {
        UserPrefs.getUserInstance().setCityName(cityName)
    }

    override fun updateExamRegion(id: String) {
        UserPrefs.getUserInstance().setExamRegionId(id)
    }

    /**
     * 修改性别
     */
    override fun updateGender(gender: String) {
        UserPrefs.getUserInstance().setGender(gender)
    }

    /**
     * 修改用户昵称
     */
    override fun updateNickName(nickName: String) {
        UserPrefs.getUserInstance().setNickName(nickName)
    }

    /**
     * 更新手机号
     */
    override fun updatePhone(phone: String) {
        UserPrefs.getUserInstance().setPhone(phone)
    }

    /**
     * 更新学校名称
     */
    override fun updateSchoolName(schoolName: String) {
        UserPrefs.getUserInstance().setSchoolName(schoolName)
    }

    /**
     * The service is created on first use, and refreshServerGrade is the only caller shown.
     */
    private val userApi: UserApi by lazy {
        RetrofitManager.obtainService(UserApi::class.java)
    }
}
