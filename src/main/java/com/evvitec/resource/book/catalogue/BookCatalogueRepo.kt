/*
 * Gets a book's folder tree and the resources in one folder; both calls go straight to one
 * BookCatalogueApi service built on first use.
 */
package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.http.RetrofitManager

class BookCatalogueRepo {
    private val api by lazy { RetrofitManager.obtainService(BookCatalogueApi::class.java) }

    suspend fun getBookFolderTree(req: BookFolderTreeReq) = api.getBookFolderTree(req)

    suspend fun findResInFolder(req: FindResInFolderReq) = api.findResInFolder(req)
}
