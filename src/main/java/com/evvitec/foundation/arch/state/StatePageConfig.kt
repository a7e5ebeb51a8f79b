/*
 * Holds a StatePage's loading, empty and error layouts and its optional callback.
 */
package com.evvitec.foundation.arch.state

import androidx.annotation.LayoutRes

/**
 * Description : StatePage 配置
 */
class StatePageConfig(@LayoutRes var loadingLayout: Int,
                      @LayoutRes var emptyLayout: Int,
                      @LayoutRes var errorLayout: Int,
                      var callback: StatePageCallback?) {

    /**
     * Runs action on a fresh field-by-field copy, leaving this config unchanged, and returns
     * whatever action returns.
     */
    fun newConfig(action: StatePageConfig.() -> StatePageConfig): StatePageConfig {
        return action(StatePageConfig(loadingLayout, emptyLayout, errorLayout, callback))
    }
}
