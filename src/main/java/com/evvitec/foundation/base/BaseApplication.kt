package com.evvitec.foundation.base

import android.app.Application
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.config.ConfigurationProvider

/**
 * The app's Application hands Foundation its context and, through getGlobalConfiguration, the
 * configuration (network policy, OkHttp and Retrofit setup, toasts, error handler, display
 * delegate) that the base classes read.
 */
abstract class BaseApplication : Application(), ConfigurationProvider {

    override fun onCreate() {
        super.onCreate()
        Foundation.init(this)
    }
}
