/*
 * Sets an activity's requested orientation. Landscape follows the sensor between both landscape
 * directions, while portrait is fixed upright and ignores the sensor.
 */
package screen

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Turns a full-screen video page between landscape and portrait.
 */
object ScreenOrientationUtil {

    @JvmStatic
    fun setLandscapeLayout(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    @JvmStatic
    fun setPortraitLayout(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
