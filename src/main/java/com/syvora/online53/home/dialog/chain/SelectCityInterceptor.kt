/*
 * Forces a city choice when the user service reports none. If a city is already chosen, the chain
 * continues at once. Otherwise the base class path runs, subscribing nothing here, and shows a
 * forced city selector. Its result callback moves the chain on.
 */
package com.syvora.online53.home.dialog.chain

import com.syvora.bus.BusUtils
import com.evvitec.resource.city.CitySelectorDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService

class SelectCityInterceptor : RequestServerInterceptor() {
    /**
     * Resolved through the router on first use.
     */
    private val userService: UserService by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }

    override fun intercept(chain: DialogChain) {
        if (userService.isSelectCity) {
            chain.process()
        } else {
            super.intercept(chain)
        }
    }

    override fun realIntercept(chain: DialogChain) {
        val activity = chain.activity

        val showCitySelectorDialog= CitySelectorDialog.newInstance(forceSelect = true)
        showCitySelectorDialog.listenerResult {
            // If the selector returns and still no city is set, a default city is stored and a
            // refresh event is posted before the chain continues.
            if (!userService.isSelectCity) {
                //  默认就选择的北京
                userService.updateCityName("北京市")
                //  强制刷新城市
                BusUtils.post("action_refresh_city")
            }
            chain.process()
        }

        val fm = activity.supportFragmentManager
        showCitySelectorDialog.show(fm, "CitySelectorDialog")
    }

    override fun subscribeObserver(chain: DialogChain) {

    }
}
