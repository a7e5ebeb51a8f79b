/*
 * Creates permission requests for activities and fragments and routes results back to them by
 * request code. Each with call takes the lowest free code from 123 upward, registers the request
 * in a shared map and returns it. onRequestPermissionsResult looks the code up, calls either the
 * granted or the denied callback, then cancels the request. removeRequest frees a code for reuse.
 */
package com.evvitec.foundation.util.permission

import android.content.pm.PackageManager
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.util.ArrayList

object PermissionManager {
    private const val INDEX_OFFSET = 123 //不要改动
    /**
     * Keyed by request code. A code stays taken until removeRequest runs, and results for a code
     * that isn't in the map are ignored.
     */
    private val requestMap = SparseArray<AbsPermissionRequest>(4)

    @JvmStatic
    fun with(activity: FragmentActivity): AbsPermissionRequest {
        val req = ActivityPermissionRequest(
            activity,
            nextRequestCode()
        )
        requestMap.put(req.requestCode, req)
        return req
    }

    @JvmStatic
    fun with(fragment: Fragment): AbsPermissionRequest {
        val req = FragmentPermissionRequest(
            fragment,
            nextRequestCode()
        )
        requestMap.put(req.requestCode, req)
        return req
    }

    @JvmStatic
    internal fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val request = requestMap.get(requestCode) ?: return
        var allGranted = true
        val deniedPermissions: MutableList<String> = ArrayList()
        // For example, results [GRANTED, DENIED] for [CAMERA, AUDIO] give allGranted false and the
        // denied list [AUDIO]. An empty result array counts as all granted.
        grantResults.forEachIndexed { index, result ->
            if (result == PackageManager.PERMISSION_GRANTED) return@forEachIndexed
            allGranted = false
            deniedPermissions += permissions[index]
        }
        if (allGranted) {
            request.callGranted()
        } else {
            request.callDenied(deniedPermissions)
        }
        request.cancelRequest()
    }

    internal fun removeRequest(requestCode: Int) {
        requestMap.remove(requestCode)
    }

    private fun nextRequestCode(): Int {
        var code = INDEX_OFFSET
        // With 123 and 124 taken this returns 125, and once 123 is removed the next call returns
        // 123 again.
        while (requestMap.indexOfKey(code) >= 0) code++
        return code
    }
}
