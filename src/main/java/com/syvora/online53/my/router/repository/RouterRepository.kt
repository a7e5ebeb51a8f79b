/*
 * Sends route-module requests to a Retrofit service. RouterApi declares two POST endpoints, and
 * RouterRepository forwards each call unchanged to a service built lazily on first use.
 */
package com.syvora.online53.my.router.repository

import com.syvora.online53.my.router.model.RouterListResponse
import com.syvora.online53.my.router.model.RouterQueryRequest
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import retrofit2.http.Body
import retrofit2.http.POST

interface RouterApi {
    //路由模块及全部路由
    @POST("zs-bs-api/router/index")
    suspend fun routerIndex(@Body req: BaseRequest): Resp<RouterListResponse>

    //按模块和名称查询路由
    @POST("zs-bs-api/router/query")
    suspend fun routerQuery(@Body req: RouterQueryRequest): Resp<RouterListResponse>
}

class RouterRepository {
    private val api by lazy { RetrofitManager.obtainService(RouterApi::class.java) }

    suspend fun routerIndex(req: BaseRequest) = api.routerIndex(req)

    /**
     * Results are narrowed by the moduleId and name set on the request.
     */
    suspend fun routerQuery(req: RouterQueryRequest) = api.routerQuery(req)
}
