/*
 * Fetches the grade list through GradeRepo and exposes it as LiveData, with a separate event for a
 * failed request.
 */
package com.syvora.online53.ability.grade.vm

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.milavik.wshelper.user.grade.GradeRepo
import com.milavik.wshelper.user.grade.GradeResp

/**
 * @className: ResSelectGradeVM
 */
class ResSelectGradeVM:BaseViewModel(){

    private val repo by lazy { GradeRepo() }

    //年级数据
    val gradesResult = MutableLiveData<GradeResp>()
    //获取年级列表请求错误
    val requestError = SingleLiveEvent<Void>()

    /**
     * 请求年级列表
     */
    fun requestGrade(){
        // A success with null data returns early, so gradesResult keeps its previous value and no
        // error event fires.
        launch({
            repo.findGrade()
        },success = {
            val grades = it.data ?: return@launch
            gradesResult.value = grades
        },failure = {
            requestError.call()
        })
    }

}
