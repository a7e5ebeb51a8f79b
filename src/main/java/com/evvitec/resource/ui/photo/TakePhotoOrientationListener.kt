/*
 * Listens to device orientation at the UI sensor rate and pushes changes into the take-photo
 * fragment, switching its layout and setting the rotation it stores. It reads and writes the
 * fragment's lastOrientation, and it changes layout only while the fragment reports all
 * permissions granted.
 */
package com.evvitec.resource.ui.photo

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener
import android.view.Surface
import kotlin.math.abs

class TakePhotoOrientationListener(private val fragment: TakePhotoFragment,context: Context): OrientationEventListener(
    context, SensorManager.SENSOR_DELAY_UI){

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
            // 获取方向失败
            return
        }
        // Small jitter is ignored: from a stored 90, a reading of 93 returns here while 96 passes.
        // The difference is not wrapped, so 358 after 2 counts as a change.
        if (abs(orientation - fragment.lastOrientation) < 5) {
            // 低于5度不处理
            return
        }
        // This is stored before the permission check, so readings are tracked even while the
        // layout is not updated.
        fragment.lastOrientation = orientation
        if (fragment.allPermissionsGranted()) {
            when (fragment.getScreenOrientation(orientation)) {
                Surface.ROTATION_0 -> {
                    fragment.portraitScreen()
                    fragment.rotation = Surface.ROTATION_0
                }
                Surface.ROTATION_180 -> {
                    fragment.portraitScreen()
                    fragment.rotation = Surface.ROTATION_180
                }
                // A result of ROTATION_90 stores ROTATION_270 with the right-hand layout, and
                // ROTATION_270 stores ROTATION_90 with the left-hand layout, while 0 and 180 keep
                // their value.
                Surface.ROTATION_90 -> {
                    fragment.rightScreen()
                    fragment.rotation = Surface.ROTATION_270
                }
                Surface.ROTATION_270 -> {
                    fragment.leftScreen()
                    fragment.rotation = Surface.ROTATION_90
                }
            }
        }
    }
}
