/*
 * The grade, subject and version LiveData are shared state for subclasses. Each action issues one
 * PracticeApi call through launch and stores only the response's data in its matching LiveData.
 * searchItem reads that shared state at call time, so it depends on changeGrade having run first.
 */
package com.evvitec.resource.ui.practice

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.resource.api.PracticeApi
import com.evvitec.resource.model.GradeReqVO
import com.evvitec.resource.model.PracticeIndexRespVO
import com.evvitec.resource.model.PracticeQueryReqVO
import com.evvitec.resource.model.SearchItemRespVO
import com.evvitec.resource.model.SelectVersionReqVO
import com.evvitec.resource.model.Version

/**
 * 寒暑假练习的公共数据：年级、科目、版本，首页配置与版本筛选
 */
open class BasePracticeVM : BaseViewModel() {

    val model: PracticeApi by lazy { RetrofitManager.obtainService(PracticeApi::class.java) }

    val userGradeId = MutableLiveData<String>()
    val subjectId = MutableLiveData<String>()
    val userVersion = MutableLiveData<String>()
    val practiceHomeConfig = MutableLiveData<PracticeIndexRespVO>()
    val searchItemResp = MutableLiveData<List<SearchItemRespVO>?>()
    val changeVersionRet = MutableLiveData<Boolean?>()

    /**
     * 切换年级：记下年级并取该年级的首页配置（年级列表与科目tab）
     */
    fun changeGrade(gradeId: String) {
        // This is set synchronously before the request, so a searchItem call made right after
        // already sees the new grade while the index is still loading.
        userGradeId.value = gradeId
        launch({ model.practiceIndex(GradeReqVO(gradeId)) }, { practiceHomeConfig.value = it.data })
    }

    /**
     * 当前年级（与科目）可选的版本
     */
    fun searchItem() {
        // A grade that was never set becomes an empty string; subjectId may be null, and the third
        // field is always null here.
        val req = PracticeQueryReqVO(userGradeId.value.orEmpty(), subjectId.value, null)
        launch({ model.searchItem(req) }, { searchItemResp.value = it.data })
    }

    /**
     * 保存所选版本
     */
    fun changeVersion(gradeId: String, versions: MutableList<Version>) {
        // Uses the gradeId given, not userGradeId; changeVersionRet receives null when the
        // response has no data.
        launch({ model.changeVersion(SelectVersionReqVO(gradeId, versions)) }, { changeVersionRet.value = it.data })
    }
}
