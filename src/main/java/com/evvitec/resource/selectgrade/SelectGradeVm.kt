/*
 * Each call runs through BaseViewModel.request with a loading indicator and posts the response
 * data into its own LiveData for observers.
 */
package com.evvitec.resource.selectgrade

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel

open class SelectGradeVm : BaseViewModel() {
    private val repository by lazy { SelectGradeRepo() }

    var findGradeResponse: MutableLiveData<FindGradeResponse> = MutableLiveData()
    var upUserInfo: MutableLiveData<Any> = MutableLiveData()

    fun findGrade() {
        request({ repository.findGrade() }, {
            findGradeResponse.value = it.data
        }, showLoading = true)
    }

    fun updateUserInfo(uuid: String?, gradeId: String?, gradeName: String?, term: String?) {
        // The request object is built inside the request block, so null arguments are passed on as
        // they are.
        request({
            val req = UpdateUserReq()

            req.uuid = uuid
            req.grade = gradeId
            req.gradeName = gradeName
            req.term = term
            repository.updateUserInfo(req)
        },
            {
                upUserInfo.value = it.data
            }, showLoading = true)
    }
}
