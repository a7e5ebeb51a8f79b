/*
 * Maps an integer code to one of four ways of showing a tip. Each constant overrides showTips to
 * show a plain toast, a toast with a top icon, a sign-in dialog or a points dialog. toTipType
 * turns a code back into a constant and falls back to Toast.
 */
package com.evvitec.wshelper.router.task

import com.syvora.util.ActivityStackUtils
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.showToastWithTopIcon
import com.evvitec.wshelper.router.task.dialog.ReceivePointsSuccessDialog
import com.evvitec.wshelper.router.task.dialog.SignInSuccessDialog

enum class TipsType(val code: Int) : OnTipsShow {
    Toast(1) {
        override fun showTips(txt: String, resp: ReceiveAllPointsResp?) {
            showToast(txt)
        }
    },
    Dialog(0) {
        override fun showTips(txt: String, resp: ReceiveAllPointsResp?) {
            showToastWithTopIcon(txt)
        }
    },
    SignInDialog(2) {
        override fun showTips(txt: String, resp: ReceiveAllPointsResp?) {
            // Needs a top activity to host the dialog, because a null top activity makes the
            // non-null assertion throw.
            SignInSuccessDialog(ActivityStackUtils.getTopActivity()!!, txt).show()
        }
    },
    NewReceiveDialog(3) {
        override fun showTips(txt: String, resp: ReceiveAllPointsResp?) {
            // Shows nothing when resp is null, and txt is not used in this case.
            resp?.let {
                ReceivePointsSuccessDialog(ActivityStackUtils.getTopActivity()!!, it).show()
            }
        }
    },
    ;

    companion object {
        /**
         * Filters all constants by code and takes the first match. For example, 3 gives
         * NewReceiveDialog, while an unmatched 7 gives Toast.
         */
        fun toTipType(code: Int): TipsType {
            return TipsType.values()
                .filter { it.code == code }
                .run {
                    if (isEmpty()) {
                        Toast
                    } else {
                        get(0)
                    }
                }
        }
    }
}
