/*
 * Retrofit service for book search. Both calls POST their request object as the body to
 * resource-bs-api and return the result wrapped in Resp; searchConfigs supplies the filter
 * options.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.http.Resp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 53 书城找书：按年级、学期、版本、年份、系列、学科搜索，以及可选的筛选条件
 */
interface SearchBookApi {
    @POST("resource-bs-api/res/bs/searchBook")
    suspend fun searchBook(@Body req: SearchBookReq): Resp<SearchBookResp>

    @POST("resource-bs-api/res/bs/searchConfigs")
    suspend fun getSearchConditions(@Body req: SearchConfigsReq): Resp<SearchConfigsResp>
}
