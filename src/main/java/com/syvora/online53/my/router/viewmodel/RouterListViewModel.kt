/*
 * Holds router list state for a screen. Each method calls RouterRepository through the base launch
 * helper with a loading indicator shown, and on success pushes the results into LiveData.
 * checkIndex fills both the model list and the router list, while queryRouter replaces only the
 * router list.
 */
package com.syvora.online53.my.router.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.my.router.model.RouterListResponse
import com.syvora.online53.my.router.model.RouterQueryRequest
import com.syvora.online53.my.router.repository.RouterRepository
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp

class RouterListViewModel : BaseViewModel(){
    private val repository = RouterRepository()
    var modelList = MutableLiveData<List<RouterListResponse.ModelItem>>()
    var recyclerViewList = MutableLiveData<List<RouterListResponse.RouterItem>>()

    /**
     * 检查是否有有效首页模板
     *
     * @param page  判断有效的模板
     */
    fun  checkIndex(page:BaseRequest){
        launch({
            repository.routerIndex(page)
        },success = { resp ->
            modelList.value=resp.data?.modelList ?: arrayListOf()
            recyclerViewList.value=resp.data?.routerList ?: arrayListOf()
        }, showLoading = true)
    }

    /**
     * 多个模板查询根据路由
     */
    fun  queryRouter(router:RouterQueryRequest){
        launch({
            repository.routerQuery(router)
        }, success = { resp ->
            recyclerViewList.value=resp.data?.routerList ?: arrayListOf()
        }, showLoading = true)
    }
}
