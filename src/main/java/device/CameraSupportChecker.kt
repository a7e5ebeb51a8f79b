package device

import android.content.Context
import android.content.pm.PackageManager

/** Whether the device has a camera that the photo page can open. */
object CameraSupportChecker {

    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
