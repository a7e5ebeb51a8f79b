/*
 * Base ViewModel that publishes loading show/hide states through LiveData, disposes collected
 * RxJava subscriptions when cleared, and runs coroutine work in viewModelScope. There are two
 * launch forms: one takes callbacks and checks a Resp result, the other returns a builder that
 * gathers handlers and runs nothing until start(). Both show loading before the block, send errors
 * other than cancellation to handlers, and then hide loading and run finally.
 */
package com.evvitec.foundation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.arch.ILoadable
import com.evvitec.foundation.arch.LoadingState
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.check
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), ILoadable {

    /**
     * Lazy, but onCleared touches it too, so the composite is created by the time the ViewModel is
     * cleared.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Observers receive LoadingState.loading(message) or hide() from showLoading and hideLoading.
     */
    val loading: MutableLiveData<LoadingState> = MutableLiveData()

    override fun hideLoading() {
        loading.value = LoadingState.hide()
    }

    override fun showLoading(loadingMessage: String?) {
        loading.value = LoadingState.loading(loadingMessage)
    }

    /**
     * 协程写法
     */
    fun <T> launch(
        block: suspend () -> Resp<T>,
        success: (Resp<T>) -> Unit,
        failure: (Throwable) -> Unit = Foundation.globalConfig.errorHandler,
        finally: () -> Unit = {},
        showLoading: Boolean = false,
        loadingMessage: String? = null
    ): Job = viewModelScope.launch {
        try {
            if (showLoading) this@BaseViewModel.showLoading(loadingMessage)
            // check() runs before success, so success only sees responses that pass; anything
            // check throws goes to failure.
            val resp = block().check()
            success.invoke(resp)
        } catch (e: Throwable) {
            // Cancellation is rethrown so clearing the ViewModel cancels the coroutine instead of
            // reporting an error.
            if (e is CancellationException) throw e
            failure.invoke(e)
        } finally {
            // Runs after success, failure and cancellation alike.
            if (showLoading) hideLoading()
            finally()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Only builds; the block runs once start() is called.
     */
    fun launch(block: suspend () -> Unit) = LaunchBuilder(viewModelScope, block, this)

    class LaunchBuilder(val scope: CoroutineScope, val block: suspend () -> Unit, val load: ILoadable) {

        private var showLoading: Boolean = false

        private var loadingMessage: String? = null

        private var finally: () -> Unit = {}

        // The global error handler is always first; failure() appends, so every added handler also
        // runs, in the order added.
        private var failureCollect = arrayListOf<(Throwable) -> Unit>(Foundation.globalConfig.errorHandler)

        fun failure(failure: (Throwable) -> Unit): LaunchBuilder {
            failureCollect.add(failure)
            return this
        }

        fun finally(finally: () -> Unit): LaunchBuilder {
            // Only the last finally() call is kept.
            this.finally = finally
            return this
        }

        fun showLoading(loadingMessage: String? = null): LaunchBuilder {
            this.showLoading = true
            this.loadingMessage = loadingMessage
            return this
        }

        fun start() {
            scope.launch {
                try {
                    if (showLoading) load.showLoading(loadingMessage)
                    block()
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    // Each collected handler receives the same throwable.
                    failureCollect.forEach {
                        it(e)
                    }
                } finally {
                    if (showLoading) load.hideLoading()
                    finally()
                }
            }
        }

    }
}
