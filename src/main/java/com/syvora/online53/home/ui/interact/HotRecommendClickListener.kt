/*
 * Handles a click on a recommended item by logging an advertising trace event for the item at
 * index, then opening that item's router.
 */
package com.syvora.online53.home.ui.interact

import android.view.View
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.AppRouter

class HotRecommendClickListener(
    private val index: Int,
    private val urls: List<GoodsRecommend>,
    private val fragment: PointsFirstFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        val param = LinkedHashMap<String, String>()
        // Position is sent one-based, so index 0 becomes "1".
        param["numberOfAds"] = (index + 1).toString()
        param["contentTitle"] = urls[index].title
        param["link"] = urls[index].imgUrl
        RealTraceService.traceEvent(TraceKey.APP_POINTS_MALL_ADVERTISING, param)
        // requireContext throws if the fragment is detached at click time.
        AppRouter.open(fragment.requireContext(), urls[index].router)
    }
}
