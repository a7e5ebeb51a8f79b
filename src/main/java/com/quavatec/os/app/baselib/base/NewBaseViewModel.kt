/*
 * Base ViewModel that gathers RxJava subscriptions in one CompositeDisposable and clears it when
 * the ViewModel is cleared. It also exposes a loading flag, plus StateLiveData channels for events
 * and request status.
 */
package com.quavatec.os.app.baselib.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirafen.common.vm.StateLiveData
import io.reactivex.disposables.CompositeDisposable

open class NewBaseViewModel : ViewModel() {
    val mCompositeDisposable = CompositeDisposable()
    val eventLiveData = StateLiveData<Int>()
    val netWorkRequestStatus = StateLiveData<Boolean>()

    private val _loading by lazy { MutableLiveData<Boolean>() }
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * LiveData.setValue must run on the main thread, so call these loading methods only from
     * there.
     */
    fun showLoading() {
        _loading.value = true
    }
    fun hideLoading() {
        _loading.value = false
    }

    override fun onCleared() {
        if (mCompositeDisposable.size()>0) {
        }
        try {
            // clear disposes every added subscription and leaves the container usable. Any
            // exception is printed rather than thrown.
            mCompositeDisposable.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
