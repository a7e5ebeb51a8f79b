/*
 * Gates router requests behind sign-in. The single shared instance resolves the user service
 * through ServiceRouter on first use and asks it to run the request only when a user is logged in.
 * A login lets the request continue, and a cancel ends it with a forbidden result.
 */
package com.evvitec.wshelper.router.interceptor

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService
import router.ServiceRouter

class LoginInterceptor private constructor(): UriInterceptor{
    companion object {
        /**
         * Created lazily once; the private constructor makes this the only way to get the
         * interceptor.
         */
        val instance : LoginInterceptor by lazy {
            LoginInterceptor()
        }
    }

    /**
     * Resolved on the first intercept, not at construction, so the lookup happens only when a
     * request is actually checked.
     */
    private val userService : UserService by lazy {
            ServiceRouter.getService(UserService::class.java,"/wsUserService")
        }

    /**
     * Only a successful login forwards the request with `onNext()`. On cancel the request is
     * completed with `onComplete()`.
     */
    override fun intercept(request: UriRequest, callback: UriCallback) {
        userService.runIfLogin(object : UserService.Callback {
            override fun onSuccess(user: UserEntity) {
                callback.onNext()
            }

            override fun onCancel() {
                callback.onComplete(UriResult.CODE_FORBIDDEN)
            }
        })
    }
}
