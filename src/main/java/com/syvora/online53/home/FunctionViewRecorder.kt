/*
 * Records a view's screen bounds for the home page guide, only while the homePageGuideShow
 * preference is false. collectLocation stores x, y, width and height, moves y up by the status bar
 * height when the top window reports a display cutout, then publishes the array to HomeActivityVM
 * after 600 ms. The view's context must be a HomeActivity.
 */
package com.syvora.online53.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syvora.online53.HomeActivity
import com.syvora.online53.home.viewmodel.HomeActivityVM
import com.syvora.util.ActivityStackUtils
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.util.AppSPUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FunctionViewRecorder {
    var locations = IntArray(4)
    fun collectLocation(tag: View) {
        if (!AppSPUtil.getBoolean("homePageGuideShow", false)) {
            // A fresh array per call keeps an array already published to the view model from being
            // overwritten.
            locations = IntArray(4)
            tag.getLocationOnScreen(locations)
            locations[2] = tag.width //宽
            locations[3] = tag.height //高
            if (ActivityStackUtils.getTopActivity().window.decorView.rootWindowInsets?.displayCutout != null) {
                locations[1] -= StatusBarUtil.getStatusBarHeight()
            }
            val location = "${locations[0]},${locations[1]},${locations[2]},${locations[3]}"
            val ctx = tag.context as HomeActivity
            ViewModelProvider(ctx)[HomeActivityVM::class.java].apply {
                viewModelScope.launch {
                    delay(600)
                    functionViewLocation.value = locations
                }
            }
        }


    }
}
