package com.evvitec.foundation.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * One permission request: the permissions, what to run when all are granted or some denied.
 * start grants at once what is already held and asks for the rest through requestEach; the
 * answer comes back through PermissionManager under requestCode.
 */
abstract class AbsPermissionRequest(val requestCode: Int) {

    abstract val context: Context

    private var permissions: Array<out String> = emptyArray()
    private var onGranted: (() -> Unit)? = null
    private var onDenied: ((List<String>) -> Unit)? = null

    abstract fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean

    abstract fun requestEach(permissions: Array<String>)

    fun permissions(vararg permissions: String): AbsPermissionRequest {
        this.permissions = permissions
        return this
    }

    fun onGranted(block: () -> Unit): AbsPermissionRequest {
        onGranted = block
        return this
    }

    fun onDenied(block: (List<String>) -> Unit): AbsPermissionRequest {
        onDenied = block
        return this
    }

    fun start() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callGranted()
            cancelRequest()
        } else {
            requestEach(missing.toTypedArray())
        }
    }

    /** With force false, asks nothing: runs onGranted only when every permission is already held. */
    fun start(force: Boolean) {
        if (force || permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }) start() else cancelRequest()
    }

    internal fun callGranted() {
        onGranted?.invoke()
    }

    internal fun callDenied(denied: List<String>) {
        onDenied?.invoke(denied)
    }

    internal fun cancelRequest() {
        PermissionManager.removeRequest(requestCode)
    }
}
