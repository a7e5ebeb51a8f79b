package com.evvitec.foundation

import android.content.Context
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

object Foundation {
    /**
     * Reading context or globalConfig before init throws IllegalStateException, because the
     * notNull delegate has no value yet.
     */
    @JvmStatic
    private var INSTANCE: BaseApplication by Delegates.notNull()

    @get:JvmStatic
    @get:JvmName("context")
    val context: Context
        get() = INSTANCE

    /** The same as context, for the callers that ask for it as a getter. */
    @JvmStatic
    fun getContext(): Context = INSTANCE

    @get:JvmStatic
    val globalConfig: GlobalConfig
        get() = INSTANCE.globalConfiguration

    /**
     * Must run before any access to context or globalConfig.
     */
    @JvmStatic
    fun init(context: BaseApplication) {
        INSTANCE = context
    }
}
