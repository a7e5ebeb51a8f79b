/*
 * Subscribes a lifecycle owner to BusUtils and attaches an observer that undoes the subscription
 * when the owner is destroyed. The observer keeps the owner as its target, so the object
 * unregistered is the one that was registered. initWith and register are the same entry point.
 */
package com.evvitec.foundation.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.syvora.bus.BusUtils

/**
 * Registers a screen with BusUtils and unregisters it when its lifecycle ends.
 * BusAutoRegister_LifecycleAdapter delivers ON_DESTROY to onDestroy.
 */
class BusAutoRegister private constructor(private val target: Any) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        BusUtils.unregister(target)
        // Detaching this observer means it receives no further events from the destroyed owner's
        // lifecycle.
        owner.lifecycle.removeObserver(this)
    }

    companion object {
        @JvmStatic
        fun initWith(owner: LifecycleOwner) {
            BusUtils.register(owner)
            owner.lifecycle.addObserver(BusAutoRegister(owner))
        }

        @JvmStatic
        fun register(owner: LifecycleOwner) = initWith(owner)
    }
}
