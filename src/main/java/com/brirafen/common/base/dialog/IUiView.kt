/*
 * Interface only: implementers hold a state page container, can register one from a view, and show
 * or hide both a plain loader and a blocking loader with text.
 */
package com.brirafen.common.base.dialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.brirafen.view.multistatepage.StatePageContainer

/** Loading dialogs and the state page of a screen. */
interface IUiView {
    var statePage: StatePageContainer?

    fun LifecycleOwner.registerLoading()

    fun registerStatePage(view: View?)

    fun showLoading()

    fun hideLoading()

    fun showBlockLoading(loadingText: String, cancelable: Boolean)

    fun hideBlockLoading()
}
