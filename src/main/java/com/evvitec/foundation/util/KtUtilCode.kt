/*
 * Holds the Application passed to init for global lookup; getApp throws NullPointerException if
 * init has not run yet.
 */
package com.evvitec.foundation.util

import android.app.Application

object KtUtilCode {

    private var mApplication: Application? = null

    @JvmStatic
    fun getApp(): Application {
        if (mApplication != null) return mApplication!!
        throw NullPointerException("should init 'KtUtilCode' first")
    }

    @JvmStatic
    fun init(application: Application) {
        mApplication = application
    }
}
