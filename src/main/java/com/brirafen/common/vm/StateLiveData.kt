package com.brirafen.common.vm

import androidx.lifecycle.MutableLiveData
import com.quavatec.os.app.baselib.base.DataState

/**
 * Live data of a request's state: success with the data, or error with the throwable. setState
 * takes either (a Throwable is an error); post* set it from any thread.
 */
class StateLiveData<T> : MutableLiveData<DataState<T>>() {

    @Suppress("UNCHECKED_CAST")
    fun setState(result: Any?) {
        value = if (result is Throwable) DataState<T>().error(result) else DataState<T>().success(result as T)
    }

    fun success(data: T) {
        value = DataState<T>().success(data)
    }

    fun error(error: Throwable) {
        value = DataState<T>().error(error)
    }

    fun postSuccess(data: T) {
        postValue(DataState<T>().success(data))
    }

    fun postError(error: Throwable) {
        postValue(DataState<T>().error(error))
    }

    /** Sends an event value to the observers. */
    fun emit(data: T) {
        success(data)
    }
}
