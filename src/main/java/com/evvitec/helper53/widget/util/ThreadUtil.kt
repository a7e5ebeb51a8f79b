package com.evvitec.helper53.widget.util

import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.ioToMain
import io.reactivex.Observable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Each call builds a new pool of CPU-count core threads. With an unbounded queue, extra tasks wait
 * in it, so threads beyond coreCount are never started. The pool is shut down once the action is
 * handed to it, so its thread ends when the action does.
 */
fun runInThreadPool(action: () -> Unit) {
    val coreCount = Runtime.getRuntime().availableProcessors()
    ThreadPoolExecutor(
        coreCount,
        coreCount * 2,
        1,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        Executors.defaultThreadFactory(),
        ThreadPoolExecutor.AbortPolicy()
    ).apply { execute(action) }.shutdown()
}

fun <R> runOnOtherThread(
    context: BaseActivity<*,*>,
    actionInOtherThread: () -> R,
    function: ((R) -> Any)?
) {
    context.mDisposableManager
        .addDisposable(Observable.create<R> {
            // Rx streams cannot carry null, so a null result emits nothing. function is then
            // skipped and only completion is signalled.
            val result = actionInOtherThread()
            if (result != null) {
                it.onNext(result)
            }
            it.onComplete()
        }.ioToMain().subscribe({
            function?.invoke(it)
        }, getIgnoreErrorHandler()))
}

fun test() {
    Executors.newCachedThreadPool().execute {
    }
}
