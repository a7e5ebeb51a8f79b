/*
 * Runs the background-popup permission check only when no earlier interceptor showed a dialog. The
 * check's callback advances the chain. When PhoneOsUtil reports that its reminder was shown, the
 * shown-dialog count grows, so later interceptors can see it.
 */
package com.syvora.online53.home.dialog.chain

import com.syvora.online53.start.PhoneOsUtil

// 检查后台弹窗权限
class CheckBgStartPermission : BusinessInterceptor {
    private val TAG = CheckBgStartPermission::class.java.simpleName

    override fun intercept(chain: DialogChain) {
        if (chain.showDialogCount == 0){
            chain.log(TAG+" begin check bgStartPermission")
            // In this branch, the callback is the only path onward.
            PhoneOsUtil.checkBgStartPermission {
                chain.log(TAG+" 后台弹窗权限检查 提醒弹窗 消失")
                chain.process()
            }

            if (PhoneOsUtil.showRemindDialog) {
                chain.increaseShowDialogCount()
                chain.log(TAG+" end check bgStartPermission no Permission")
            }
        }else {
            chain.log(TAG+" 前面有弹窗，不进行检查，继续执行")
            chain.process()
        }
    }
}
