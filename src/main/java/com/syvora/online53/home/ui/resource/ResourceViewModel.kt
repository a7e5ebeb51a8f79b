/*
 * Loads the resource-page layout cards for the logged-in user's city, grade and semester and
 * publishes them through LiveData. The first request fires from init, so creating the view model
 * already starts a load, and getResourceList can be called again to reload. A failed load sets
 * requestErrorLiveData instead of updating the list.
 */
package com.syvora.online53.home.ui.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvora.online53.api.realQuestionApi
import com.syvora.online53.home.ui.adapter.ConcatAdapterManager
import com.syvora.online53.model.RealQuestionRequest
import com.syvora.online53.model.RealQuestionResponse
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import kotlin.LazyThreadSafetyMode

class ResourceViewModel : BaseViewModel() {

    /**
     * This lazy initializer is not synchronized, so the first access must not happen from several
     * threads at once.
     */
    private val userService: UserService by lazy(mode = LazyThreadSafetyMode.NONE) {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }

    private val _resourceListLiveData = MutableLiveData<List<RealQuestionResponse.LayoutHome>>()
    val resourceListLiveData: LiveData<List<RealQuestionResponse.LayoutHome>>
        get() = _resourceListLiveData

    private val _requestErrorLiveData = MutableLiveData<Boolean>()
    val requestErrorLiveData: LiveData<Boolean>
        get() = _requestErrorLiveData

    init {
        getResourceList()
    }

    fun getResourceList() {
        launch {
            // A missing city or grade id is sent as an empty string, and subjectId is always "0".
            val request = RealQuestionRequest(
                cityName = userService.loginUser.city ?: "",
                gradeId = userService.loginUser.gradeId ?: "",
                position = RealQuestionRequest.RESOURCE,
                subjectId = "0",
                semesterId = userService.loginUser.semesterId
            )
            val response = realQuestionApi.querySubjectRealQuestion(request)
            val data = response.data
            // A null data or layoutHomes throws here, so no list is posted for that response.
            val layoutHomes = data?.layoutHomes ?: throw Exception("网络错误")
            val list = mutableListOf<RealQuestionResponse.LayoutHome>()
            layoutHomes.forEach {
                // Only the small-topic card type is filtered. Every other card is kept in the
                // server's order.
                if (it.type == ConcatAdapterManager.AdapterType.RESOURCE_SMALL_TOPIC.type) {
                    // 真题专栏---该卡片的专题列表为空时，不显示该卡片
                    if (it.specialResList.isNullOrEmpty()) {
                        return@forEach
                    }
                }
                list.add(it)
            }
            // Each load replaces the whole list. It can be empty if every card was filtered out.
            _resourceListLiveData.value = list

        }.showLoading()
            .failure{
                // Only true is ever posted, and a later successful load does not reset it.
                _requestErrorLiveData.value = true
            }
            .start()
    }
}
