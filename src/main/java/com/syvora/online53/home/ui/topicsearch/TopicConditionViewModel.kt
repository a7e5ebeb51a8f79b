/*
 * Loads topic-search filter options and refreshes the user's grade, exposing each result through
 * LiveData for the UI to observe. The three loaders send the same kind of condition request to
 * specialResSearchFilterItems, and each keeps a different slice of the answer: the whole response,
 * its subject items, or its special items. Each call starts its own job, so calls do not wait on
 * one another, and the last one to finish sets the value.
 */
package com.syvora.online53.home.ui.topicsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavik.wshelper.user.grade.SubjectItem
import com.syvora.online53.home.entity.TopicConditionReq
import com.syvora.online53.home.entity.TopicConditionResp
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService

class TopicConditionViewModel : BaseViewModel() {

    private val userService by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }

    private val _gradeResp = MutableLiveData<TopicConditionResp>()

    fun getGradeCondition(req: TopicConditionReq) = launch {
        val ret = topicConditionApi.specialResSearchFilterItems(req)
        // When the answer has no data the job returns early, so gradeResp keeps its previous value
        // rather than being cleared.
        _gradeResp.value = ret.data ?: return@launch
    }.start()

    val gradeResp: LiveData<TopicConditionResp>
        get() = _gradeResp

    val subjectList = MutableLiveData<List<SubjectItem>>()

    /** The subjects the filter offers for the condition; none when the answer has no data. */
    fun loadSubjects(req: TopicConditionReq) = launch {
        subjectList.value = topicConditionApi.specialResSearchFilterItems(req).data?.subjectItems ?: emptyList()
    }.start()

    val resTypes = MutableLiveData<List<SubjectItem>>()

    /** The topic types the filter offers for the condition; none when the answer has no data. */
    fun loadResTypes(req: TopicConditionReq) = launch {
        resTypes.value = topicConditionApi.specialResSearchFilterItems(req).data?.specialItems ?: emptyList()
    }.start()

    private val _upUserInfo = MutableLiveData<Any>()
    val upUserInfo: LiveData<Any>
        get() = _upUserInfo

    //刷新用户信息
    fun updateUserInfo(gradeId: String, gradeName: String, termId: String, termName: String) {
        launch {
            userService.refreshUser(gradeId, gradeName, termId, termName)
            // Observers of upUserInfo are signalled after the local refresh and before
            // refreshServerGrade runs.
            _upUserInfo.value = Unit
            userService.refreshServerGrade()
        }.showLoading().start()
    }
}
