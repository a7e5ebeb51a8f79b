/*
 * Adapts a Fragment to the request base class. Context comes from the host activity, and the
 * rationale check goes through the fragment itself. Requests go through a
 * RequestPermissionFragment kept in the fragment's parent manager, under a tag built from the
 * request code.
 */
package com.evvitec.foundation.util.permission

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentPermissionRequest internal constructor(fragment: Fragment, requestCode: Int) :
    AbsPermissionRequest(requestCode) {
    private val mFragment = fragment

    /**
     * Throws instead of returning null while the fragment is detached, so reading context needs an
     * attached fragment.
     */
    override val context: Context
        get() = mFragment.activity
            ?: throw NullPointerException("$mFragment has not attach to activity")

    /**
     * Stops at the first permission that needs a rationale, and an empty array gives false.
     */
    override fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean {
        var shouldShow = false
        var i = 0
        val size = permissions.size
        while (i < size) {
            val single = mFragment.shouldShowRequestPermissionRationale(permissions[i])
            if (single) {
                shouldShow = true
                break
            }
            i++
        }
        return shouldShow
    }

    override fun requestEach(permissions: Array<String>) {
        val fragment =
            mFragment.parentFragmentManager.findFragmentByTag(
                "requestPermissionFromFragment$requestCode"
            )
        // One fragment per request code in the parent manager, so an earlier request still asking
        // keeps its own: an existing one is reused, otherwise a new one is added with an
        // asynchronous commit.
        if (fragment == null) {
            mFragment.parentFragmentManager.beginTransaction().apply {
                add(RequestPermissionFragment.newInstance(permissions, requestCode)
                    , "requestPermissionFromFragment$requestCode")
                // The commit is allowed after the host has saved its state, and the add runs later
                // on the main thread.
                commitAllowingStateLoss()
            }
        } else {
            // The reused fragment's arguments are replaced with the new permissions and request
            // code under the keys permissions and requestCode. It is then asked to request again.
            fragment.arguments = Bundle().apply {
                putStringArray("permissions", permissions)
                putInt("requestCode", requestCode)
            }
            (fragment as RequestPermissionFragment).requestPermissions()
        }
    }
}
