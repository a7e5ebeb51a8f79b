/*
 * Loads a grade list and submits the student's grade choice through SelectGradeRepo, publishing
 * each non-null successful result to its own LiveData. The two requests are independent, and
 * neither passes a failure handler, so a failed call sets neither field.
 */
package com.syvora.online53.ability.grade.vm

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.ability.grade.model.GradeListResponse
import com.syvora.online53.ability.grade.model.SelectGradeRequest
import com.syvora.online53.ability.grade.model.UserInfoRequest
import com.syvora.online53.ability.grade.model.repo.SelectGradeRepo
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.base.BaseViewModel

open class SelectGradeVm : BaseViewModel(){

    private val selectGradeRepo: SelectGradeRepo by lazy { SelectGradeRepo() }
    //年级数据
    val gradeListResp = MutableLiveData<GradeListResponse>()
    //上传学生选择结果
    val updateSelectedResp = MutableLiveData<BaseResponse>()

    /**
     * 获取年级列表
     */
    fun getGradeList(req: SelectGradeRequest){
        // A null data field ends the success block early, so gradeListResp keeps whatever value it
        // held before.
        launch({
            selectGradeRepo.getGradeList(req)
        },success = {
            val grades = it.data ?: return@launch
            gradeListResp.value = grades
        })
    }

    /**
     * 上传学生选择结果
     */
    fun updateUserSelected(req: UserInfoRequest){
        // Same null guard as getGradeList: updateSelectedResp is set only when the response
        // carries data.
        launch({
            selectGradeRepo.updateUserSelected(req)
        },success = {
            val resp = it.data?: return@launch
            updateSelectedResp.value = resp
        })
    }


}
