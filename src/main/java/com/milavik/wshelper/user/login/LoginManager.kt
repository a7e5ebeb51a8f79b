/*
 * Applies a server login response to the local session. It first copies profile fields and binding
 * flags into UserPrefs. If the response carries a uuid, it completes the login: saves the token,
 * navigates, posts bus events and sends tracking. If not, it keeps a bind-phone token and, for
 * WeChat or QQ, opens LoginByPhoneActivity. Afterwards it reconciles the grade with the
 * UserService obtained from AppRouter and posts grade and new-user events; the early return for
 * onlyChange skips that whole tail.
 */
package com.milavik.wshelper.user.login

import android.app.Activity
import android.content.Intent
import com.syvora.bus.BusUtils
import com.elvishew.xlog.XLog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.entity.LoginResp

object LoginManager {
    /**
     * Resolved through the router by path on first use and reused afterwards.
     */
    private val userService by lazy {
        AppRouter.getService(
            UserService::class.java,
            "/wsUserService"
        )
    }

    /**
     * 回调登录响应
     *  [needBack] 是否需要关掉此页面返回，主要是用于其他页面调起的登录
     */
    fun handleLoginResp(
        activity: Activity,
        resp: LoginResp,
        needBack: String,
        onlyChange: Boolean = false
    ) {
        val user = resp.bsInfo
        UserPrefs.getUserInstance().let { userPrefs ->
            //用户的基础信息不能清空，只可以在原始数据上面做修改
            user?.run {
                userPrefs.setUserId(uuid)
                userPrefs.setPhone(phone)
                userPrefs.setAvatarUrl(avatarImg)
                userPrefs.setNickName(nickname)
                userPrefs.setGender(this.gender)
                userPrefs.setPhoneDecrypted(phoneDecrypted)
                userPrefs.setSchoolName(schoolName)
                // A null identity is stored as 0.
                userPrefs.setUserIdentity(identity ?: 0)
            }
            // Only the exact string "1" counts as bound; null or any other value stores false.
            userPrefs.setBindQq(resp.bindQq == "1")
            userPrefs.setBindVx(resp.bindWeChat == "1")
            // A null bsInfo or an empty uuid takes the else branch, which separates a third-party
            // login that has no linked account from a complete login.
            if (!user?.uuid.isNullOrEmpty()) {
                UserPrefs.getUserInstance().setToken(resp.token?.token)
                // When selectGrade is 1, this goes to /home without sending the login-success
                // broadcast.
                if (resp.selectGrade == 1) {
//                    如果是首次选择了年级，需要关闭主页老的页面，重新启动
                    XLog.i("登录成功，--->选择年级 ")
                    AppRouter.openPath(
                        activity,
                        "/home",
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                } else {
                    LoginReceiver.sendLoginSuccess(UserPrefs.getUserInstance().buildUserEntity())
                    // With needBack "1", no navigation happens here; only the bus posts below
                    // follow.
                    if (needBack == "1") {
//                        此种情况基本为在其他界面调起的登录，需要手动关闭当前页面返回。
                        XLog.i("登录成功，---> 关闭当前页面 ")
                    } else {
                        XLog.i("登录成功，--->跳转主页 ")
                        AppRouter.openPath(
                            activity,
                            "/home",
                            flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    }
                }
                // These posts and the tracking run on both the grade and non-grade paths.
                BusUtils.post("CLOSE_LOGIN")
                BusUtils.post("action_login_state_change")
                LoginBuriedPointUtil.sensorsData(resp)
            } else {
                XLog.i("微信或者QQ登录成功，跳转验证码页面，loginType = ${resp.loginType}")
                if (onlyChange) {
//                 填写的手机是用于更改的手机号，所以不需要绑定，所以返回即可
                    return
                }
                // This response's token is kept as the bind-phone token, not as the session token.
                UserPrefs.getUserInstance().setBindPhoneToken(resp.token?.token)
                // Any other login type reaches this point without any screen being opened.
                when (resp.loginType) {
                    "5", "7" -> {
                        Intent(activity, LoginByPhoneActivity::class.java).let {
                            it.putExtra("loginType", resp.loginType)
                            it.putExtra("needBack", needBack)
                            activity.startActivity(it)
                        }
                    }
                }
            }
        }

        //已经自动选择年级
        if (userService.isSelectGrade) {
            //判断后台年级和客户端是否一致，如果不一致则需要修改为后台的年级
            if (user?.grade != userService.loginUser.gradeId) {
                // When bsInfo is null, null is compared with gradeId, so the refresh still runs
                // unless gradeId is also null.
                userService.refreshServerGrade()
            }
        } else {
            //没有自动选择年级
            userService.refreshGrade(
                user?.gradeName ?: "",
                user?.grade ?: "",
                true
            )
        }

        //如果是新用户
        if (resp.registerNew) {
            BusUtils.post("action_new_user_register")
        }
        // Posted on every path that reaches this point, whether or not the user is new.
        BusUtils.post("action_refresh_grade")
    }
}
