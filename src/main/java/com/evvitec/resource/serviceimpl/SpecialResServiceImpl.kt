/*
 * Registers a singleton router service that opens the recommended special-resource dialog for a
 * grade over the activity currently on top.
 */
package com.evvitec.resource.serviceimpl

import com.syvora.util.ActivityStackUtils
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.resource.ui.fragment.HomeRecommendSpecialResFragment
import com.evvitec.wshelper.router.service.SpecialResService

@RouterService(interfaces = [SpecialResService::class], key = ["/specialResService"], singleton = true)
class SpecialResServiceImpl: SpecialResService {
    override fun showRecommendRes(gradeId: String) {
        val activity = ActivityStackUtils.getTopActivity()!!
        // The dialog needs a support fragment manager, so for any other top activity nothing is
        // shown.
        if(activity is androidx.fragment.app.FragmentActivity){
            val dialog = HomeRecommendSpecialResFragment.newInstance(gradeId)
            dialog.show(activity.supportFragmentManager, "")
        }
    }

}
