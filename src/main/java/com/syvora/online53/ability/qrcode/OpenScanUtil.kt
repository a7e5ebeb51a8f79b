/*
 * Opens the scan screen through the app router only after the camera permission is granted; a
 * denial shows a toast instead.
 */
package com.syvora.online53.ability.qrcode

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.util.permission.PermissionManager
import com.evvitec.wshelper.router.AppRouter

object OpenScanUtil {
    fun startScan(context: Context) {
        // Any context that is not a FragmentActivity returns silently, with no permission request
        // and no navigation.
        if (context is FragmentActivity) {
            val activity = context as FragmentActivity
            PermissionManager.with(activity)
                .permissions(Manifest.permission.CAMERA)
                .onGranted {
                    AppRouter.openPath(activity, "/scan")
                }
                .onDenied {
                    ToastUtil.show("请给予相机拍照权限")
                }
                .start()
        }
    }
}
