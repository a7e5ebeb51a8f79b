/*
 * Runs a list of interceptors one at a time, keeping the index of the next one and a count of
 * dialogs shown. Each process call hands the chain to the interceptor at that index, which moves
 * the chain on by calling process again. Once the index passes the end, the count is reset to
 * zero. The builder collects the interceptors and the activity. The chain empties its list when
 * the activity is destroyed.
 */
package com.syvora.online53.home.dialog.chain

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elvishew.xlog.XLog

class DialogChain(
    val activity: AppCompatActivity,
    private val interceptors: MutableList<BusinessInterceptor>
) : LifecycleObserver {
    private val tag = DialogChain::class.java.simpleName

    /**
     * Read by interceptors such as FinishedTaskInterceptor, which acts only while it is zero.
     */
    var showDialogCount = 0

    /**
     * Index of the next interceptor. Only restartProcess can set it to anything other than the
     * next position.
     */
    private var lastIndex = 0

    companion object {
        fun createBuilder() = DialogChainBuilder()
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun resetDialogCount() {
        showDialogCount = 0
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        interceptors.clear()
    }

    fun increaseShowDialogCount() {
        showDialogCount += 1
    }

    fun log(content: String) {
        XLog.d(tag, content)
    }

    fun process() {
        if (interceptors.isEmpty()) {
            return
        }

        if (lastIndex in 0 until interceptors.size) {
            // The post-increment advances the index before intercept runs, so a process call made
            // inside intercept reaches the next entry. With three entries, index 0 runs the first
            // and leaves the index at 1.
            interceptors[lastIndex++].intercept(this)
        } else {
            resetDialogCount()
        }
    }

    fun restartProcess() {
        if (interceptors.isEmpty()) {
            return
        }

        resetDialogCount()

        // Resume the chain from the copy-message dialog interceptor, if present
        for (i in 0 until interceptors.size) {
            if (interceptors[i] is CopyMessageOpenDialogInterceptor) {
                lastIndex = i
                break
            }
        }

        process()
    }

    class DialogChainBuilder {
        private val interceptors: MutableList<BusinessInterceptor> = mutableListOf()
        private lateinit var context: AppCompatActivity

        fun addInterceptor(interceptor: BusinessInterceptor) = apply {
            interceptors.add(interceptor)
        }

        fun attach(ac: AppCompatActivity) = apply {
            context = ac
        }

        /**
         * Throws if attach was not called first, because context is lateinit.
         */
        fun build() = DialogChain(context, interceptors)
    }
}
