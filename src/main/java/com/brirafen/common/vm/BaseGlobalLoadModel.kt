/*
 * Runs background work on IO coroutines and reports results, errors and a loading flag to the main
 * thread through LiveData. A caller starts work with load, which returns a Deferred, then passes
 * it to result, which awaits it on the main thread and routes failures to an error callback. By
 * default that callback posts the message to netError. onCleared cancels all running children, and
 * onClearedDelay does so after one second.
 */
package com.brirafen.common.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirafen.lib_net.exception.DealException
import com.brirafen.lib_net.exception.ResultException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseGlobalLoadModel {


    private val _loading by lazy { MutableLiveData<Boolean>() }
    private val _netError by lazy { MutableLiveData<String>() }
    val netError: LiveData<String>
        get() = _netError
    val showLoading: LiveData<Boolean>
        get() = _loading
    /**
     * As a SupervisorJob, a failing child does not cancel its siblings or the scope, and
     * cancelChildren leaves the scope open for new work.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob + CoroutineExceptionHandler { _, throwable ->
        _netError.value = DealException.handlerException(throwable).message
    })


    /**
     * A failure inside loader is kept in the Deferred and rethrown by await inside result.
     */
    fun <T> load(loader: suspend () -> T): Deferred<T> =
        uiScope.async(context = Dispatchers.IO) { loader() }

    fun onCleared() {
        uiScope.coroutineContext.cancelChildren()
    }

    fun onClearedDelay() {
        uiScope.launch {
            delay(1000L)
            // Every child is cancelled, including this delayed coroutine itself.
            uiScope.coroutineContext.cancelChildren()
        }
    }

    fun <T> Deferred<T>.result(
            success: (T) -> Unit,
            error: (ResultException) -> Unit = {
                _netError.value = it.message
            },
            complete: () -> Unit = {},
            showLoading: Boolean = true
    ) {
        uiScope.launch {
            try {
                if (showLoading) _loading.value = true
                success(await())

            } catch (e: ResultException) {
                error(e)
            } catch (e: CancellationException) {
                // Rethrown so that a cancellation is not reported as an error.
                throw e
            } catch (e: Exception) {
                // Other failures are wrapped with code "1000" and the exception message, or an
                // empty message if there is none.
                error(ResultException("1000", e.message ?: ""))
            } finally {
                // Runs on success, error and cancellation, so the loading flag is cleared and
                // complete is called once per result call.
                if (showLoading) _loading.value = false
                complete()
            }
        }
    }

    /** The same as [Deferred.result], with the Deferred given first (the view-models' form). */
    @JvmName("resultOf")
    fun <T> result(
            deferred: Deferred<T>,
            success: (T) -> Unit,
            error: (ResultException) -> Unit = {
                _netError.value = it.message
            },
            complete: () -> Unit = {},
            showLoading: Boolean = true
    ) = deferred.result(success, error, complete, showLoading)

    companion object {
        const val TAG = "BaseViewModel"
    }
}
