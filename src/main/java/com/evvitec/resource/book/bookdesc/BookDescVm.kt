package com.evvitec.resource.book.bookdesc

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel

class BookDescVm : BaseViewModel() {

    private val repo by lazy { BookDescRepo() }

    val bookInfoResp = MutableLiveData<BookInfoResp>()


    /**
     * Only the success path writes bookInfoResp, and only when the response carries data.
     */
    fun getBookInfo(req: BookDetailReq, showLoading: Boolean = false) {
        launch({
            repo.getBookInfo(req)
        }, success = {
            it.data?.let { data -> bookInfoResp.value = data }
        }, showLoading = showLoading)
    }
}
