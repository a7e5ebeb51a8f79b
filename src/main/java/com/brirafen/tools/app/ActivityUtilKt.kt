/*
 * Adds density scaling that makes a fixed design width fill the screen, plus a launch helper that
 * starts an intent through the per-activity launcher held by ActivityUtil.
 */
package com.brirafen.tools.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity

val fitscreenWidth by lazy {
  if (AppUtil.isTablet) {
    768
  } else {
    375
  }
}

fun Context.updateDensityDpi() {
  resources.updateDensityDpi()
}

fun Resources.updateDensityDpi() {
  // In landscape, the height is the side that is the width in portrait. Example: 1080 px across at
  // density 3.0 with a 375 design width gives 1080 / 3 / 375 = 0.96, so densityDpi 480 at
  // fontScale 1.0 becomes 460.
  val scaleDensity = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
    displayMetrics.heightPixels.toFloat() / displayMetrics.density / fitscreenWidth
  } else {
    displayMetrics.widthPixels.toFloat() / displayMetrics.density / fitscreenWidth

  }
  configuration.densityDpi =
    (configuration.densityDpi / configuration.fontScale * scaleDensity).toInt()
  updateConfiguration(configuration, displayMetrics)
}

fun FragmentActivity.launch(
  intent: Intent,
  callback: ActivityResultCallback<ActivityResult>
) {

  // When no launcher is stored for this activity or its weak reference was cleared, the intent is
  // not started and the callback never runs.
  activityResultContract?.run {
    launch(intent, callback)
  }
}

private val FragmentActivity.activityResultContract: ActivityUtil.ActivityResultContract<Intent, ActivityResult>?
  get() {

    val hashCode = System.identityHashCode(this).toString()
    return ActivityUtil.Companion.resultLauncherMap[hashCode]?.get()
  }
