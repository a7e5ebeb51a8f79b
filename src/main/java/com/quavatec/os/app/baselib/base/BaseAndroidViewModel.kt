/*
 * Android ViewModel base that implements IViewModelActionEvent. It supplies viewModelScope as the
 * coroutine scope and one MutableLiveData per UI action (show loading, dismiss loading, toast,
 * finish view), which an observing screen can watch. Every launch, async, with-context, toast,
 * loading and finish method is overridden only to call the interface's own implementation, so the
 * behaviour lives there while subclasses get one class level at which to override these hooks.
 * Separately, eventUI carries an integer UI status that subclasses push through switchUI.
 */
package com.quavatec.os.app.baselib.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavatec.os.app.baselib.http.viewmodel.DismissLoadingEvent
import com.quavatec.os.app.baselib.http.viewmodel.FinishViewEvent
import com.quavatec.os.app.baselib.http.viewmodel.IViewModelActionEvent
import com.quavatec.os.app.baselib.http.viewmodel.ShowLoadingEvent
import com.quavatec.os.app.baselib.http.viewmodel.ShowToastEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application),
    IViewModelActionEvent {
    /**
     * Integer status stream for the screen; the meaning of each code is set by callers, not here.
     */
    val eventUI = MutableLiveData<Int>()

    open fun switchUI(status: Int) {
        // Uses setValue, which LiveData only permits on the main thread, so switchUI must be
        // called from main-thread code or a coroutine already running on the main thread.
        eventUI.value = status
    }

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, so work started in it does not
     * outlive this ViewModel.
     */
    override val lifecycleSupportedScope: CoroutineScope
        get() = viewModelScope
    /**
     * Each event stream is created once per ViewModel instance and kept for its whole life, so an
     * observer registered once keeps receiving later events.
     */
    override val showLoadingEventLD: MutableLiveData<ShowLoadingEvent> = MutableLiveData()
    override val dismissLoadingEventLD: MutableLiveData<DismissLoadingEvent> = MutableLiveData()
    override val showToastEventLD: MutableLiveData<ShowToastEvent> = MutableLiveData()
    override val finishViewEventLD: MutableLiveData<FinishViewEvent> = MutableLiveData()

    /**
     * Pure delegation to the interface implementation; every override below follows the same
     * pattern, so changing one alters only that entry point.
     */
    override fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        return super.launchIO(block)
    }

    override fun launchIOG(block: suspend CoroutineScope.() -> Unit): Job {
        return super.launchIOG(block)
    }

    override fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        return super.launchMain(block)
    }

    override fun launchMainG(block: suspend CoroutineScope.() -> Unit): Job {
        return super.launchMainG(block)
    }

    override fun <T> asyncIO(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return super.asyncIO(block)
    }

    override fun <T> asyncIOG(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return super.asyncIOG(block)
    }

    override fun <T> asyncMain(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return super.asyncMain(block)
    }

    override fun <T> asyncMainG(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return super.asyncMainG(block)
    }

    override fun showToast(msg: String) {
        super.showToast(msg)
    }

    override fun finishView() {
        super.finishView()
    }

    override fun showLoading(job: Job?) {
        super.showLoading(job)
    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    override fun launchCPU(block: suspend CoroutineScope.() -> Unit): Job {
        return super.launchCPU(block)
    }

    override fun launchCPUG(block: suspend CoroutineScope.() -> Unit): Job {
        return super.launchCPUG(block)
    }

    override fun <T> asyncCPU(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return super.asyncCPU(block)
    }

    override fun <T> asyncCPUG(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return super.asyncCPUG(block)
    }

    override suspend fun <T> withCPU(block: suspend CoroutineScope.() -> T): T {
        return super.withCPU(block)
    }

    override suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T {
        return super.withIO(block)
    }

    override suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T {
        return super.withMain(block)
    }

    override suspend fun <T> withNonCancellable(block: suspend CoroutineScope.() -> T): T {
        return super.withNonCancellable(block)
    }

}
