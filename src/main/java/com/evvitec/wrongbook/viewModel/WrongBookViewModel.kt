/*
 * Loads wrong-question book data, either through a WrongBookRepository or straight from the
 * Retrofit WrongBookAPi service, and publishes it on LiveData for observers. Each load method runs
 * its request inside the base class's launch. Only non-null response data is written into the
 * private MutableLiveData, so a response with null data keeps the previous value. Three of the
 * loaders chain showLoading() and start() on what launch returns.
 */
package com.evvitec.wrongbook.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wrongbook.api.WrongBookAPi
import com.evvitec.wrongbook.model.BookItem
import com.evvitec.wrongbook.model.MyWrongBook
import com.evvitec.wrongbook.model.WrongBookListRequest
import com.evvitec.wrongbook.model.QueryTopicDetailInfoRequest
import com.evvitec.wrongbook.model.QueryTopicDetailInfoResponse
import com.evvitec.wrongbook.model.SearchFilterResp
import com.evvitec.wrongbook.model.WrongBooksRequest
import com.evvitec.wrongbook.repository.WrongBookRepository

class WrongBookViewModel : BaseViewModel() {

    private val wrongBookRepository = WrongBookRepository()

    // 题目内容
    private val _queryTopicDetailInfoResponse = MutableLiveData<QueryTopicDetailInfoResponse>()
    val queryTopicDetailInfoResponse: LiveData<QueryTopicDetailInfoResponse> =
        _queryTopicDetailInfoResponse

    // 模块，科目
    private val _searchFilter = MutableLiveData<SearchFilterResp>()
    val searchFilter: LiveData<SearchFilterResp> = _searchFilter

    // 错题列表
    private val _wrongBooks = MutableLiveData<List<BookItem>>()
    val wrongBooks: LiveData<List<BookItem>> = _wrongBooks
    /**
     * Holds the current value of the last wrongBooks request that returned, even when its list was
     * null; it is null if that request was null.
     */
    var wrongBooksCurrent: Int? = null

    // 我的错题本
    private val _myWrongBook = MutableLiveData<MyWrongBook>()
    fun myWrongBookLiveData(): LiveData<MyWrongBook> = _myWrongBook

    /**
     * Wraps type, default 0, in a WrongBookListRequest; the !! throws if the service returns null.
     */
    fun loadMyWrongBook(type: Int = 0) {
        launch({
            RetrofitManager.obtainService(WrongBookAPi::class.java).queryWrongBookList(WrongBookListRequest(type))!!
        }, {
            // The second lambda receives the response object.
            it.data?.let { data -> _myWrongBook.value = data }
        })
    }

    fun bookFilter() {
        launch {
            wrongBookRepository.bookFilter().apply {
                data?.let {
                    _searchFilter.value = it
                }
            }
        }.showLoading().start()
    }

    fun queryTopicDetailInfo(topicId: String?, type: String?) {
        val request = QueryTopicDetailInfoRequest(topicId)
        // Type "1" calls queryTopicDetailInfo and "2" calls queryQuestionDetailInfo, and both
        // publish to the same LiveData. Any other type, null included, sends no request.
        when (type) {
            "1" -> {
                launch {
                    wrongBookRepository.queryTopicDetailInfo(request).apply {
                        data?.let {
                            _queryTopicDetailInfoResponse.value = it
                        }
                    }
                }.showLoading().start()
            }
            "2" -> {
                launch {
                    wrongBookRepository.queryQuestionDetailInfo(request).apply {
                        data?.let {
                            _queryTopicDetailInfoResponse.value = it
                        }
                    }
                }.showLoading().start()
            }
        }
    }

    /**
     * The caller's `finally` lambda, a no-op by default, is handed to the launch builder's
     * `finally` step.
     */
    fun wrongBooks(request: WrongBooksRequest?, `finally`: () -> Unit = {}) {
        launch {
            wrongBookRepository.wrongBooks(request).apply {
                // This is set inside apply after the call returns, so it matches the page just
                // loaded. A null simpleBooks leaves the list as it was.
                wrongBooksCurrent = request?.current
                data?.simpleBooks?.let {
                    _wrongBooks.value = it
                }
            }
        }.`finally` {
            `finally`()
        }.showLoading().start()
    }
}
