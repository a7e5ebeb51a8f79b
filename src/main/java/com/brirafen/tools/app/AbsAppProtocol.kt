/*
 * Declares app start-up hooks with empty defaults. A subclass must be assigned to instance before
 * anyone reads it, since that lateinit field throws otherwise.
 */
package com.brirafen.tools.app

import android.app.Activity

import androidx.fragment.app.FragmentActivity

abstract class AbsAppProtocol {

    companion object {
        lateinit var instance: AbsAppProtocol
    }

    open fun preStart() {}
    open fun appStart() {}
    open fun startMainActivity(activity: Activity, callBack: ((FragmentActivity) -> Unit)?) {}

}
