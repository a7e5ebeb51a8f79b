package com.quavatec.os.app.baselib.base

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a request's DataState: its status with the data or the error.
 */
class StateLiveData<T> : MutableLiveData<DataState<T>>()
