/*
 * Checks, per phone maker, whether the app may start activities from the background or draw
 * overlays, and when a check says no, shows a dialog on the top activity that leads to the app's
 * system details page. checkBgStartPermission picks one checker from the lowercased
 * Build.MANUFACTURER, and each checker hands the caller's callback to unAllowedRemind, which
 * attaches it to the dialog's dismiss action. The callback therefore only runs when a dialog was
 * shown. For makers other than the four listed, and for checks that pass, it is never called. The
 * Huawei and Xiaomi checks reach AppOpsManager methods through reflection, and the Vivo check
 * reads a content provider.
 */
package com.syvora.online53.start

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import com.syvora.online53.R
import com.syvora.util.ActivityStackUtils
import com.evvitec.foundation.Foundation
import com.evvitec.helper53.widget.dialog.CommonDialog

/**
设备权限申请的兼容
 */
object PhoneOsUtil {
    /**
     * Only ever set to true, right after a reminder dialog is shown.
     */
    var showRemindDialog = false //提醒框是否显示
    /**
     * Resolved on first use, so Foundation must already hold its context before any check runs.
     */
    private val context by lazy { Foundation.getContext() }

    fun checkBgStartPermission(onDismiss: () -> Unit) {
        // For example, "Xiaomi" becomes "xiaomi" and matches; any value outside these four
        // branches does nothing.
        when (Build.MANUFACTURER.lowercase()) {
            "xiaomi" ->
                isXiaomiBgStartPermissionAllowed(onDismiss)
            "oppo" ->
                isOppoBsStartPermissionAllowed(onDismiss)

            "vivo" ->
                isVivoBgStartPermissionAllowed(onDismiss)

            "huawei" ->
                isHuaweiBgStartPermissionAllowed(onDismiss)
        }
    }

    /**
     * 1、检测是否有华为手机的后台启动权限
     */
    private fun isHuaweiBgStartPermissionAllowed(function: () -> Unit) {
        try {
            // On builds without this class, the lookup throws and is caught below, so no dialog is
            // shown.
            val clazz: Class<*> = Class.forName("com.huawei.android.app.AppOpsManagerEx")
            val method = clazz.getDeclaredMethod(
                "checkHwOpNoThrow",
                AppOpsManager::class.java, *arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            )
            // The method is invoked on a fresh instance, which needs an accessible no-argument
            // constructor.
            val obj = clazz.newInstance()
            // result==0表示“allow”已被选中；
            // result==1表示“deny”选项，表示后台启动已被禁止，需要被选中
            val result = method.invoke(
                obj,
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager,
                100000,
                Process.myUid(),
                context.packageName
            )
            // The result is an untyped boxed value compared with equals, so a null result also
            // counts as not allowed.
            if (result != 0) {
                unAllowedRemind(function)
            }
        } catch (e: Exception) {
            // Any reflection failure is only printed: no dialog is shown and the callback is not
            // run.
            e.printStackTrace()
        }
    }

    /**
     * 2.OPPO手机检测是否有悬浮窗权限
     */
    private fun isOppoBsStartPermissionAllowed(function: () -> Unit) {
        // For this maker only the overlay permission is checked.
        if (!Settings.canDrawOverlays(context))
            unAllowedRemind(function)
    }

    /**
     * 3、检测是否有VIVO手机的后台启动权限
     */
    private fun isVivoBgStartPermissionAllowed(function: () -> Unit) {
        // Starts at 1, the denied value, so a null cursor, an empty result or an exception all end
        // in the reminder.
        var currentmode = 1
        try {
            val uri =
                Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
            val query =
                context.contentResolver.query(uri, null, "pkgname = ?", arrayOf(context.packageName), null)
            // use closes the cursor even if reading it throws.
            query?.use {
                currentmode = if (it.moveToFirst()) {
                    // If the column is missing, getColumnIndex gives -1 and getInt throws before
                    // the assignment, so the mode stays 1.
                    it.getInt(it.getColumnIndex("currentstate"))
                } else {
                    1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only 1 counts as denied; any other state passes silently.
        if (currentmode == 1) {
            unAllowedRemind(function)
        }
    }

    /**
     * 4、检测是否有小米手机的后台启动权限
     */
    private fun isXiaomiBgStartPermissionAllowed(function: () -> Unit) {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val method = ops.javaClass.getMethod(
                "checkOpNoThrow", *arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            )
            val result = method.invoke(ops, 10021, Process.myUid(), context.packageName)
            // A null or non-Int result makes the cast throw, which is caught below, so no dialog.
            if (result as Int != 0) {
                unAllowedRemind(function)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no top activity nothing is shown, and the callback is dropped.
     */
    private fun unAllowedRemind(function: () -> Unit){
        ActivityStackUtils.getTopActivity()?.let {
            CommonDialog(it).run {
                setMessage("请去 应用和服务->权限管理->后台弹窗中 打开app的弹窗权限")
                setPositiveButton(R.string.btn_ok) {
                    // Opens the details page for the top activity's own package.
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { ins ->
                        ins.data = Uri.fromParts("package", it.packageName, null)
                        it.startActivity(ins)
                    }
                }
                addDisMissAction(function)
                setNegativeButton("取消",null)
                show()
                // Set after show(), so it only records dialogs that were actually shown.
                showRemindDialog = true
            }
        }
    }
}
