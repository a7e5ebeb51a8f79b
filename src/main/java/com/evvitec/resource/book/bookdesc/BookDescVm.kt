package com.evvitec.resource.book.bookdesc

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel

class BookDescVm : BaseViewModel() {

    private val repo by lazy { BookDescRepo() }

    /**
     * Holds null when a successful response carries no data.
     */
    val bookInfoResp = MutableLiveData<BookInfoResp?>()


    /**
     * Only the success path writes bookInfoResp.
     */
    fun getBookInfo(req: BookDetailReq, showLoading: Boolean = false) {
        launch({
            repo.getBookInfo(req)
        }, success = {
            bookInfoResp.value = it.data
        }, showLoading = showLoading)
    }
}
