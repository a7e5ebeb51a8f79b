/*
 * Holds application-wide settings that the library reads: a network policy, hooks that customise
 * the OkHttp and Retrofit builders, and factories for toasts, errors, display delegates and state
 * pages. The create method applies a receiver lambda to a fresh instance and returns it.
 */
package com.evvitec.foundation.config

import android.widget.Toast
import com.evvitec.foundation.arch.IDisplayDelegate
import com.evvitec.foundation.arch.state.StatePageConfig
import com.evvitec.foundation.arch.state.StatePageManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

open class GlobalConfig {

    var netPolicyProvider: NetPolicyProvider? = null

    var okHttpConfigCallback: ((builder: OkHttpClient.Builder) -> OkHttpClient.Builder)? = null

    var retrofitConfigCallback: ((builder: Retrofit.Builder) -> Retrofit.Builder)? = null

    var toastFactory: (Int, CharSequence, Int) -> Toast = DefaultToastFactory.instance
    var errorHandler: (Throwable) -> Unit = ErrorHandlerKt.getToastErrorHandler()
    var displayDelegateFactory: () -> IDisplayDelegate = DefaultDisplayDelegateFactory()

    /**
     * Assigning a value reinitialises StatePageManager before storing it, but the initial default
     * bypasses the setter and is never passed to initDefault.
     */
    var statePageConfig: StatePageConfig = DefalutStatePageConfigKt.getGlobalStateConfig()
        set(value) {
            StatePageManager.initDefault(value)
            field = value
        }


    companion object {
        @JvmStatic
        fun create(initializer: GlobalConfig.() -> Unit): GlobalConfig {
            val config = GlobalConfig()
            config.initializer()
            return config
        }
    }
}
