/*
 * kv starts MMKV on first use and keeps the instance in the shared default, which every subclass
 * reads unless it overrides kv.
 */
package com.brirafen.tools.preferences

import com.brirafen.tools.app.ActivityUtil
import com.tencent.mmkv.MMKV

abstract class BasePreference {

    open val kv: MMKV
        get() {
            // Setting default beforehand skips this initialization.
            if (default == null) {
                MMKV.initialize(ActivityUtil.getContext())
                default = MMKV.defaultMMKV()
            }
            return default
                ?: throw IllegalStateException("If you use MMKV in Application, you should set BasePreference.default first.")
        }

    companion object {
        @JvmStatic
        var default: MMKV? = null
    }
}
