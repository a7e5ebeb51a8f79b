/*
 * Ties a task's in-view listener to an activity's lifecycle. The observer registers itself on
 * construction, attaches the listener on each resume and detaches it on destroy.
 */
package com.milavik.wshelper.user.download.downloader

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ViewListenerObserver(context: AppCompatActivity, private val task: OkDecorateTask, private val listener: SceneDownloadListener) : LifecycleObserver {
    init {
        context.lifecycle.addObserver(this)
    }

    /**
     * This fires on every resume, so the listener is attached again each time the activity returns
     * to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun attachListener() {
        task.attachInViewListener(listener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachListener() {
        task.detachInViewListener()
    }
}
