/*
 * Fetches a book's folder tree or a folder's resources through a lazily created repository,
 * publishing each response's data into a separate LiveData; both requests show loading.
 */
package com.evvitec.resource.book.catalogue

import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel

class BookCatalogueVm : BaseViewModel() {

    private val repo by lazy { BookCatalogueRepo() }

    val folderTreeResult = MutableLiveData<BookFolderTreeResp>()

    fun getBookFolderTree(req: BookFolderTreeReq) {
        launch({
            repo.getBookFolderTree(req)
        }, {
            // setValue is used, so this callback must run on the main thread.
            folderTreeResult.value = it.data
        }, showLoading = true)
    }

    val findResInFolderResult = MutableLiveData<FindResInFolderResp>()

    fun findResInFolder(req: FindResInFolderReq) {
        launch({
            repo.findResInFolder(req)
        }, {
            // Only the data field is published, not the whole response.
            findResInFolderResult.value = it.data
        }, showLoading = true)
    }


}
