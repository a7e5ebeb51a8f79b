/*
 * Requests runtime permissions one at a time from a fragment and reports all the answers together.
 * onCreate launches the first request. Each result records its grant code, advances requestIndex
 * and launches the next one. When none remain, the codes and the request code from the arguments
 * go to PermissionManager, and the fragment removes itself.
 */
package com.evvitec.foundation.util.permission

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlin.collections.getOrNull

class RequestPermissionFragment : Fragment() {

    /**
     * Holds one grant code per requested permission, filled in request order.
     */
    private val grantResults by lazy {
        IntArray(requestPermission.size)
    }

    /**
     * Uses the parent's child manager when the fragment is nested, and the activity's manager
     * otherwise.
     */
    private fun detach() {
        if (parentFragment != null) {
            requireParentFragment().childFragmentManager.beginTransaction().detach(this)
                .remove(this).commit()
        } else if (activity != null) {
            requireActivity().supportFragmentManager.beginTransaction().detach(this)
                .remove(this).commit()
        }
    }

    private var requestIndex = 0
    private val requestPermission by lazy {
        arguments?.getStringArray("permissions") ?: emptyArray()
    }

    /**
     * For [A, B], A's answer fills slot 0, the index becomes 1 and B is launched. B's answer fills
     * slot 1, then index 2 finds nothing, so the results are reported.
     */
    private val launch: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            val index = requestIndex
            grantResults[index] = if (it) PackageManager.PERMISSION_GRANTED
            else PackageManager.PERMISSION_DENIED
            requestIndex++
            if (!requestPermissions()) {
                // Falls back to 0 when the arguments are missing.
                val requestCode = arguments?.getInt("requestCode") ?: 0
                PermissionManager.onRequestPermissionsResult(
                    requestCode,
                    requestPermission,
                    grantResults
                )
                detach()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(Color.BLACK)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns false once requestIndex passes the end of the array. With an empty array nothing is
     * launched, so no result is ever reported.
     */
    fun requestPermissions(): Boolean {
        val permission = requestPermission.getOrNull(requestIndex) ?: return false
        launch.launch(permission)
        return true
    }

    companion object {

        fun newInstance(permissions: Array<String>, requestCode: Int): RequestPermissionFragment =
            RequestPermissionFragment().apply {
                val bundle = Bundle()
                bundle.putStringArray("permissions", permissions)
                bundle.putInt("requestCode", requestCode)
                arguments = bundle
            }
    }
}
