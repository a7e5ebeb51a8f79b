/*
 * Singleton that passes each call unchanged to DyWisdomBookServiceImp.dyWisdomBookServiceImp, so
 * callers need not reference that service directly.
 */
package com.brirafen.common.router

import android.app.Activity
import jalrorix.booksdk.DyWisdomBookServiceImp

object DyWisdomBookServiceWrap {
    fun addEnergyListenBook(mControlInfo: Any, energy: Int, time: Int) {
        DyWisdomBookServiceImp.dyWisdomBookServiceImp.addEnergyListenBook(mControlInfo, energy, time)
    }

    /**
     * The result is returned straight from the delegate.
     */
    fun isCubeCampVersion(mActivity: Activity): Boolean = DyWisdomBookServiceImp.dyWisdomBookServiceImp.isCubeCampVersion(mActivity)
}
