/*
 * Runs background work for screens and hands its results back on the main thread. load starts a
 * loader on the IO dispatcher inside uiScope and returns a Deferred, and result or resultToast
 * awaits it in a new main-thread coroutine, turning failures into ResultException and toggling the
 * loading flag. Both scopes share viewModelJob, so onCleared stops everything started through
 * them. Errors that reach no callback land in netError through the scope's exception handler.
 */
package com.brirafen.common.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirafen.lib_net.exception.DealException
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.tools.extension.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
open class BaseViewModel : ViewModel() {

    companion object {
        const val TAG = "BaseViewModel"
    }

    /**
     * 用于更新界面数据的LiveData
     */
    val eventLiveData = StateLiveData<Int>()

    // 加载显示
    private val _loading: MutableLiveData<Boolean> by lazy {
        // Written through .value, so showLoading, hideLoading and the result path must run on the
        // main thread.
        MutableLiveData<Boolean>()
    }

    // 错误信息
    private val _netError: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * UI界面使用
     */
    val showLoading: LiveData<Boolean>
        get() = _loading

    val netError: LiveData<String>
        get() = _netError

    fun hideLoading() {
        _loading.value = false
    }

    fun showLoading() {
        _loading.value = true
    }


    /**
     * A SupervisorJob means one failed child neither cancels its siblings nor the job itself.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob + object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        // Only uncaught failures from launch reach here; an async failure stays in its Deferred
        // until awaited.
        override fun handleException(context: CoroutineContext, e: Throwable) {
            val resultException = DealException.handlerException(e)
            _netError.value = resultException.message
        }
    })

    /**
     * 最好使用带有 SupervisorJob 的协程作用域来避免子协程的取消影响 ViewModel 本身的生命周期。
     * 无论是使用 CoroutineScope 还是 LifecycleScope，确保在适当的生命周期回调中取消协程，可以使用 job.cancel() 或者在页面销毁的时候使用 lifecycleScope.cancel() 来停止协程
     */
    // 用于短期的ui工作 Job 一旦完成 和页面的生命周期一致，不用cancel
    val createCoroutineScope by lazy {
        // Shares viewModelJob with uiScope, so cancelChildren in onCleared also cancels coroutines
        // started here.
        CoroutineScope(Dispatchers.Main + viewModelJob + object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, e: Throwable) {
                val resultException = DealException.handlerException(e)
                _netError.value = resultException.message
            }
        })
    }


    /**
     * 指定在IO线程进行处理
     */
    fun <T> load(loader: suspend () -> T): Deferred<T> {
        // Any exception from loader is held in the Deferred and rethrown at await, not sent to the
        // handler.
        return uiScope.async(Dispatchers.IO) { // SuperJob 中的异常不会传播给父线程
            loader()
        }
    }

    /**
     * 协程取消的传播性默认就是存在的，当父协程取消时，所有的子、子子协程也会取消，这样不需要像线程或者其他，多这里需要对数据加锁
     */
    public override fun onCleared() {
        // Only the children are cancelled; viewModelJob itself stays active.
        uiScope.coroutineContext.cancelChildren() // 取消子协程，不影响其他，防止异常
        super.onCleared()
    }


    /**
     * viewModel内部使用
     * @param complete 提供一个完成的功能，比如关闭一个弹框；
     */
    fun <T> Deferred<T>.result(success: ((T) -> Unit), error: ((ResultException) -> Unit) = { _netError.value = it.message }, complete: (() -> Unit) = {}, showLoading: Boolean = false) {
        // A Deferred that has already completed (a fast response) still hands on its result.
        if (this.isActive || this.isCompleted) {
            // A Deferred that is neither active nor completed, such as one still cancelling or a
            // lazy one not yet started, gets no callbacks at all.
            uiScope.launch {
                // 在uiScope中已经注册过异常处理器，这里只需要集中处理
                try {
                    if (showLoading)
                        _loading.value = true
                    val await = this@result.await()
                    success(await)
                } catch (e: ResultException) { // 抓取自己的异常
                    error(e)
                } catch (e: CancellationException) {
                    // Rethrown so cancellation is not reported as an error; finally still runs.
                    throw e
                } catch (e: Exception) { // 有可能是服务器抛出的，或其Observer抛出的
                    // Also catches exceptions thrown inside success, which are wrapped with code
                    // "1000" and an empty message when none exists.
                    error(ResultException("1000", e.message ?: ""))
                } finally { // 不管怎么样都执行
                    if (showLoading)
                        _loading.value = false
                    // Runs on every path, so the loading flag is cleared and complete is called
                    // even after cancellation.
                    complete()
                }
            }
        }
    }

    /** The same as [Deferred.result], with the Deferred given first (the view-models' form). */
    @JvmName("resultOf")
    fun <T> result(deferred: Deferred<T>, success: ((T) -> Unit), error: ((ResultException) -> Unit) = { _netError.value = it.message }, complete: (() -> Unit) = {}, showLoading: Boolean = false) =
        deferred.result(success, error, complete, showLoading)

    /**
     * 在activity、fragment使用，通过回调的方式；
     * 为了方便可以直接填充 success 和 error，
     */
    fun <T> Deferred<T>.resultToast(success: ((T) -> Unit), error: ((ResultException) -> Unit) = { showToast(it.message) }, complete: (() -> Unit) = {}, showLoading: Boolean = false) {
        // Same flow as result, except that the default error handler shows a toast instead of
        // posting to netError.
        result(success, error, complete, showLoading)
    }

}
