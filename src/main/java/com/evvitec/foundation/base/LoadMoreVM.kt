package com.evvitec.foundation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 *
 * 分页加载数据的ViewModel封装实现。
 */
abstract class LoadMoreVM<T : BasePageRequest> : BaseViewModel() {
    /**
     * 首页的页码，默认是1
     */
    private val mFirstPage = 1

    private val _loadResultLiveData = MutableLiveData(LoadResult(false, false, false))
    /**
     * Non-null because the LiveData is created with an initial value. Writes through value must
     * happen on the main thread.
     */
    private val loadResult get() = _loadResultLiveData.value!!

    private var currentRequest: T? = null

    /**
     * 加载数据的全部结果，包括刷新，加载更多和是否是最后一页。
     */
    val loadResultLiveData: LiveData<LoadResult> = _loadResultLiveData

    /**
     * @param size 实现调用的一页的数据量
     */
    fun isLoadEnd(size: Int) {
        // A page shorter than the request's page size marks the end: with 20 a page, a 15-item page
        // marks the end; a full 20-item page does not, so one more load is allowed.
        if (size < (currentRequest?.size ?: BasePageRequest.PAGE_SIZE)) {
            _loadResultLiveData.value = LoadResult.loadEnd()
        }
    }

    /**
     * 加载更多 加载更多数据
     */
    fun loadMore() {
        currentRequest?.apply {
            // Changes the stored request object in place. Does nothing before the first
            // refreshData, when there is no request yet.
            page += 1
            loadData(this)
        }
    }

    /**
     * 刷新数据完成后或收到失败回调后调用，通知[loadResultLiveData]的监听者刷新已结束。
     */
    fun onRefreshDataFinished() {
        _loadResultLiveData.value = LoadResult.refreshed()
    }

    fun onLoadMoreFinished() {
        _loadResultLiveData.value = LoadResult.loaded()
    }

    /**
     * 以新的参数[request]刷新数据
     */
    fun refreshData(request: T) {
        // Keeps the caller's object, so later loadMore calls change its page too.
        currentRequest = request
        currentRequest?.apply {
            page = mFirstPage
            loadData(this)
        }
    }

    /**
     * 在当前参数值的基础上刷新数据
     */
    fun refreshData() {
        currentRequest?.apply {
            page = mFirstPage
            loadData(this)
        }
    }

    abstract fun loadData(request: T)

    data class LoadResult(
        /**
         * 数据属于刷新的
         */
        val refreshed: Boolean,
        /**
         * 数据属于加载更多的
         */
        val loaded: Boolean,
        /**
         * 数据已经全部加载完毕
         */
        val loadEnd: Boolean,
    ) {
        companion object {
            fun refreshed() = LoadResult(refreshed = true, loaded = false, loadEnd = false)
            fun loadEnd() = LoadResult(refreshed = false, loaded = false, loadEnd = true)
            fun loaded() = LoadResult(refreshed = false, loaded = true, loadEnd = false)
        }
    }
}
