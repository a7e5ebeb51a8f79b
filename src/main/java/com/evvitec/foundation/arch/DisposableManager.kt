package com.evvitec.foundation.arch

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Releases what a screen collected when its owner is destroyed: disposes the subscriptions,
 * dismisses the dialogs still showing, then tells the destroyables and the listener.
 * DisposableManager_LifecycleAdapter delivers ON_DESTROY to destroy().
 */
class DisposableManager : IDisposableManager, LifecycleObserver {

    private val disposables = CompositeDisposable()
    private val dialogs = mutableListOf<Dialog>()
    private val destroyables = mutableListOf<Destroyable>()
    private var onDestroyListener: (() -> Unit)? = null

    override fun init(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun setOnDestroyListener(listener: () -> Unit) {
        onDestroyListener = listener
    }

    override fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    override fun handleDialog(dialog: Dialog) {
        dialogs.add(dialog)
    }

    override fun addDestroyable(destroyable: Destroyable) {
        destroyables.add(destroyable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        disposables.clear()
        dialogs.forEach { if (it.isShowing) it.dismiss() }
        dialogs.clear()
        destroyables.forEach { it.onDestroy() }
        destroyables.clear()
        onDestroyListener?.invoke()
    }
}
