/*
 * Loads one bought camp's detail by order number and publishes it twice, as the whole detail and
 * as its task list, for the page to observe. The factory supplies the order number because the
 * ViewModel has no no-argument constructor.
 */
package com.evvitec.hustudy.ui.courselist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.hustudy.api.studyApi
import com.evvitec.hustudy.model.request.CourseDetailReq
import com.evvitec.hustudy.model.response.CourseDetailResp

/** One bought camp (by its order number): its book, check-in router and daily tasks. */
class CourseListVM(private val orderNo: String) : BaseViewModel() {

    private val _courseDetailRespLiveData = MutableLiveData<CourseDetailResp>()
    val courseDetailRespLiveData: LiveData<CourseDetailResp> = _courseDetailRespLiveData

    private val _courseListLiveData = MutableLiveData<List<CourseDetailResp.Task>>()
    val courseListLiveData: LiveData<List<CourseDetailResp.Task>> = _courseListLiveData

    /**
     * Runs through BaseViewModel's launch with its loading indicator shown.
     */
    fun loadData() = launch {
        // A response without data returns early, so both LiveData keep their earlier values and
        // observers receive nothing.
        val detail = studyApi.listStudyCampDetail(CourseDetailReq(orderNo)).data ?: return@launch
        _courseDetailRespLiveData.value = detail
        _courseListLiveData.value = detail.taskList
    }.showLoading().start()

    companion object {
        fun factory(orderNo: String): ViewModelProvider.Factory = viewModelFactory {
            initializer { CourseListVM(orderNo) }
        }
    }
}
