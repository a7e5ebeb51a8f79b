/*
 * Adapts a FragmentActivity to the request base class. The rationale check goes through
 * ActivityCompat, and the request goes through a RequestPermissionFragment that carries the
 * permissions and the request code.
 */
package com.evvitec.foundation.util.permission

import android.content.Context

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

class ActivityPermissionRequest internal constructor(activity: FragmentActivity, requestCode: Int) :
    AbsPermissionRequest(requestCode) {
    private val mActivity = activity

    override val context: Context
        get() = mActivity

    /**
     * Returns true at the first permission that needs a rationale, and false for an empty array.
     */
    override fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean {
        var shouldShow = false
        var i = 0
        val size = permissions.size
        while (i < size) {
            val single =
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])
            if (single) {
                shouldShow = true
                break
            }
            i++
        }
        return shouldShow
    }

    override fun requestEach(permissions: Array<String>) {
        val fm = mActivity.supportFragmentManager
        val fragment = RequestPermissionFragment.newInstance(permissions, requestCode)
        // The fragment is added at once even after the activity has saved its state.
        // executePendingTransactions then flushes any other queued transactions before returning.
        fm.beginTransaction().add(fragment, "requestPermissionFromActivity")
            .commitNowAllowingStateLoss()
        fm.executePendingTransactions()
    }
}
