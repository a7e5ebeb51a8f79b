/*
 * Mutable holder that tracks one request's state. It moves from CREATED through LOADING, SUCCESS
 * or ERROR, then COMPLETE. Each call updates and returns the same instance, so calls can be
 * chained.
 */
package com.quavatec.os.app.baselib.base

class DataState<T>() {
    var status: DataStatus? =
            DataStatus.CREATED
        private set

    var data: T? = null
        private set

    var error: Throwable? = null
        private set

    fun success(data: T): DataState<T> {
        status = DataStatus.SUCCESS
        this.data = data
        error = null
        return this
    }

    fun loading(): DataState<T> {
        status = DataStatus.LOADING
        data = null
        error = null
        return this
    }

    fun error(error: Throwable): DataState<T> {
        status = DataStatus.ERROR
        data = null
        this.error = error
        return this
    }

    /**
     * Changes only the status, so the data or error from the previous step is kept.
     */
    fun complete(): DataState<T> {
        status = DataStatus.COMPLETE
        return this
    }
}
