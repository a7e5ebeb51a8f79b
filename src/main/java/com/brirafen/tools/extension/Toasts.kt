/*
 * Shows long toasts through the app context from any thread and skips null or empty messages.
 */
package com.brirafen.tools.extension

import android.text.TextUtils
import android.widget.Toast
import com.brirafen.tools.app.ActivityUtil
import jalrorix.sdk.SDKController

fun logTest(msg: String?) {
    // logTest shows a toast only when SDKController.DEBUG is true.
    if (SDKController.DEBUG) {
        showToast("测试：$msg")
    }
}

fun showToast(msg: String?) {
    if (TextUtils.isEmpty(msg)){
        return
    }
    runOnMainThread {
        Toast.makeText(ActivityUtil.getContext(), msg, Toast.LENGTH_LONG).show()
    }
}
