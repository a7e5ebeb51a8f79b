/*
 * Small helpers: a clipboard copy, a per-second countdown routed through ioToMain, and a shared
 * main-looper Handler for running blocks on the main thread.
 */
package com.evvitec.foundation.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.ioToMain

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * 复制内容
 */
fun Context.copy(text:String){
  (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
      ClipData.newPlainText("Label", text)
  )
}

/**
 *倒计时
 */
fun countDown(seconds:Int,callback: CountDownCallback):Disposable? {
  // Zero or negative seconds start no countdown, and the caller gets null instead of a Disposable.
  if(seconds<=0){
    return null
  }
  // interval first emits 0 after one second. For seconds = 3 the callback gets 3, 2 and 1, then
  // onTimeOut once on the fourth tick, after which the countdown completes.
  return Observable.interval(1, TimeUnit.SECONDS).take(seconds + 1L).ioToMain().subscribe(Consumer {
    val remaining = seconds -it.toInt()
    if (remaining > 0) {
      callback.onTimeUpdate(remaining)
    } else{
      callback.onTimeOut()
    }
  }, Consumer { getIgnoreErrorHandler()(it) })
}



private val mainHandler = Handler(Looper.getMainLooper())

fun getMainHandler() = mainHandler

fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()


fun runOnMainThread(delay: Long = 0L, block:  () -> Unit) {
    // Any delay of zero or more, including the default 0, is posted to the queue, so the block
    // runs later even when the caller is already on the main thread. Only a negative delay runs
    // the block at once on the main thread.
    if (delay >= 0) {
        mainHandler.postDelayed({ block.invoke() }, delay)
    } else {
        if (isMainThread()) {
          block.invoke()
        } else {
            mainHandler.post { block.invoke() }
        }
    }
}
