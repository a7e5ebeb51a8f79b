/*
 * Starts the finished-task notice check only when no dialog has been shown yet in this pass and
 * the user is logged in. Otherwise it logs and passes the chain on.
 */
package com.syvora.online53.home.dialog.chain

import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.task.finish.FinishedTaskNotifyService

class FinishedTaskInterceptor : RequestServerInterceptor() {
    private val logTag = FinishedTaskInterceptor::class.java.simpleName
    //UserService
    private val userService: UserService by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }

    override fun realIntercept(chain: DialogChain) {
        if (chain.showDialogCount == 0 && userService.isLogin) {
            // This branch does not call process, so the chain does not advance from here.
            FinishedTaskNotifyService.checkHasTaskFinishedNotify()
        } else {
            chain.log("$logTag no need show dialog")
            chain.process()
        }
    }

    override fun subscribeObserver(chain: DialogChain) {
    }
}
