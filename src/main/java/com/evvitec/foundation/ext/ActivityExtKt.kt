/*
 * Activity helpers that detect large screens and colour the system bars or make them transparent;
 * the bar helpers require the Lollipop API level.
 */
package com.evvitec.foundation.ext

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

fun Activity.isPad(): Boolean {
    // Masks out the screen-size bits and treats LARGE or XLARGE as a tablet, so NORMAL or SMALL
    // returns false.
    return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Activity.setNavigationBarColor(@ColorInt color: Int) {
    window.navigationBarColor = color
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Activity.immersiveSystemUi(lightStatusBar: Boolean = true) {
    // LIGHT_STATUS_BAR switches to dark status icons; the other branch sets only LAYOUT_STABLE and
    // keeps the default icons.
    val statusBarFlag = if (lightStatusBar) {
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    // Assigning replaces all existing visibility flags; the HIDE_NAVIGATION layout lets content
    // draw behind the now transparent bars.
    window.decorView.systemUiVisibility = (statusBarFlag
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
