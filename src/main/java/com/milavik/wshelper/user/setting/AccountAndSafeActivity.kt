/*
 * Shows the account and security screen: the logged-in user's phone number, a row that opens the
 * "/account_write_code" route, and an unregister action that opens the logout URL in the webview
 * route. Both lazy fields are first read inside initPage or its click handlers, so the service
 * lookup and the intent read happen only then.
 */
package com.milavik.wshelper.user.setting

import android.net.Uri
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.databinding.AAccountAndSafeBinding
import router.Route

@Route(path = "/account_security")
class AccountAndSafeActivity :
    BaseSimpleAppActivity<AAccountAndSafeBinding>(AAccountAndSafeBinding::inflate) {

    private val userService: UserService by lazy { UserService.get() }

    private val logoutUrl: String by lazy {
        // A missing extra becomes an empty string, so the unregister click still opens the webview
        // route.
        intent.getStringExtra(PARAM_LOGOUT_URL) ?: ""
    }

    override fun initPage() {
        StatusBarUtil.setLightMode(this, true)
        binding.apply {
            phoneTv.text = userService.loginUser.phone
            changePhoneLy.throttleClick {
                AppRouter.openPath(
                    this@AccountAndSafeActivity,
                    "/account_write_code"
                )
            }
            unRegisterTv.throttleClick {
                // logoutUrl is encoded before it is placed into the query.
                AppRouter.openPath(this@AccountAndSafeActivity, "/webview?url=${Uri.encode(logoutUrl)}")
            }
        }
    }

    companion object {
        /**
         * Callers starting this screen put the logout URL in the intent under this key.
         */
        const val PARAM_LOGOUT_URL = "logoutUrl"
    }
}
