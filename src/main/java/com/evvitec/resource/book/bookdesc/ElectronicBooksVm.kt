/*
 * Fetches a book's electronic editions through the repository and publishes the reply to observers
 * through eBooks.
 */
package com.evvitec.resource.book.bookdesc

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp

/**
 *  电子本ViewModel
 */
class ElectronicBooksVm : BaseViewModel() {

    private val repo: ElectronicBooksRepo by lazy { ElectronicBooksRepo() }
    val eBooks = MutableLiveData<ElectronicBooksResp>()

    fun getEBooksInfo(req: ElectronicBooksReq, isShowLoading: Boolean = false) {
        launch({ repo.getEBooks(req) },
            {
                // Setting value rather than postValue needs this callback to run on the main
                // thread.
                eBooks.value = it.data
            }, showLoading = isShowLoading
        )
    }

}
