/*
 * Loads grade and subject lists and saves the user's selection through GradeRepo, publishing each
 * response's data to a LiveData that the UI observes. findGradeAndSubject fetches both lists at
 * once. The other methods each run one repo call through the base class's launch helper and set
 * the matching LiveData in its result block.
 */
package com.milavik.wshelper.user.grade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.milavik.wshelper.user.entity.UserInfoRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class GradeVm : BaseViewModel(){
    private val repo by lazy { GradeRepo() }
    val gradesResult = MutableLiveData<GradeResp>()
    val updateSelectedResp = MutableLiveData<BaseResponse>()
    val subjectResp = MutableLiveData<SubjectResp>()

    fun findGradeAndSubject(gradeId:String){
        // 用await同时取年级和科目
        viewModelScope.launch {
            try {
                // Both requests run concurrently, and awaitAll returns results in argument order,
                // so index 0 is the grade response and index 1 the subject response; if either
                // throws, neither LiveData is set.
                val result = awaitAll(
                    async { repo.findGrade() },
                    async { repo.findSubjectInGrade(SubjectRequest(gradeId, "", "")) }
                )
                val gradeResp = result[0] as Resp<GradeResp>
                val subjectResp = result[1] as Resp<SubjectResp>

                gradesResult.value = gradeResp.data
                // The qualifier is needed because the local subjectResp shadows this property.
                this@GradeVm.subjectResp.value = subjectResp.data
            } catch (e: Throwable) {
                //全局异常处理
                e.printStackTrace()
                Foundation.globalConfig.errorHandler(e)
            }

        }
    }

    fun findGrades() {
        launch({
            repo.findGrade()
        }, {
            gradesResult.value = it.data
        })
    }

    fun findSubjectInGrade(req: SubjectRequest){
        launch({
            repo.findSubjectInGrade(req)
        }, {
            subjectResp.value = it.data
        })
    }

    fun updateUserSelected(req: UserInfoRequest) {
        launch({
            repo.updateUserSelected(req)
        }, {
            updateSelectedResp.value = it.data
        })
    }
}
