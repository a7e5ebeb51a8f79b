package com.evvitec.foundation.ext

import com.evvitec.foundation.Foundation
import com.evvitec.foundation.arch.IDisposableManager
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.check
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on the IO scheduler and delivers on the main thread.
 */
fun <T> Observable<T>.ioToMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The same for a Completable. */
fun io.reactivex.Completable.ioToMain(): io.reactivex.Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Passes each response through check, so a failed envelope arrives as an error.
 */
fun <T : Resp<*>> Observable<T>.checkHttpResp(): Observable<T> = map { it.check() }

fun <T> Observable<T>.apiSubscribe(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = Foundation.globalConfig.errorHandler
): Disposable = subscribe({ onNext(it) }, { onError(it) })

fun Disposable.autoDispose(manager: IDisposableManager) = manager.addDisposable(this)

fun Disposable.autoDispose(viewModel: BaseViewModel) = viewModel.addDisposable(this)
