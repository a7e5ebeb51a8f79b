/*
 * Keeps the user's grade and semester selection and loads the data that depends on it.
 * Construction seeds the inherited userGradeId and userSemesterId, plus a display label, from the
 * stored user profile. changeGradeAndSemester writes new ids into that state and then requests the
 * subject tabs for them. getDefaultGrade sends a separate request with only a grade id. Both
 * requests go through launch with the loading indicator off, and each success callback publishes
 * the response's data into its own LiveData for observers.
 */
package com.evvitec.resource.ui.sync

import androidx.lifecycle.MutableLiveData
import com.evvitec.resource.model.DefaultGradeRespVO
import com.evvitec.resource.model.SyncPracticeSubjectTabListReqVO
import com.evvitec.resource.model.SyncPracticeSubjectTabListRespVO
import com.evvitec.wshelper.router.UserPrefs

class SyncPracticeVM : BaseSyncPracticeVM() {

    /**
     * Starts as an empty string rather than null, so observers get a non-null value at once.
     */
    val userSelectTab = MutableLiveData("")
    val subjectTabData = MutableLiveData<SyncPracticeSubjectTabListRespVO>()
    val gradeTextData = MutableLiveData<String>()
    val defaultGradeData = MutableLiveData<DefaultGradeRespVO>()

    init {
        userGradeId.value = UserPrefs.getUserInstance().gradeId
        userSemesterId.value = UserPrefs.getUserInstance().semesterId
        // Joins the two strings with no separator; for example, grade "G3" and short name "S1"
        // give "G3S1".
        gradeTextData.value = UserPrefs.getUserInstance().grade + UserPrefs.getUserInstance().semesterShortName
    }

    /**
     * 科目年級學期列表
     */
    private fun subjectTabList(gradeId: String, semesterId: String) {
        launch(
            {
                model.subjectTabList(SyncPracticeSubjectTabListReqVO(gradeId, semesterId))
            },
            {
                // Replaces the previous tab list with the data field of the response.
                subjectTabData.value = it.data
            },
            showLoading = false
        )
    }

    /**
     * 切換年级與学期
     */
    fun changeGradeAndSemester(
        gradeId: String = UserPrefs.getUserInstance().gradeId,
        semesterId: String = UserPrefs.getUserInstance().semesterId
    ) {
        // Calling with no arguments resets the selection to the stored profile's grade and
        // semester.
        userGradeId.value = gradeId
        userSemesterId.value = semesterId

        // Reads back the values just written; the empty-string fallback only covers the nullable
        // LiveData getter.
        subjectTabList(userGradeId.value ?: "", userSemesterId.value ?: "")
    }

    /**
     * 根据年級ID獲取默認年級數據
     */
    fun getDefaultGrade(gradeId: String = UserPrefs.getUserInstance().gradeId) {
        launch(
            {
                // Reuses the tab-list request type, with a null semester because only the grade
                // matters here.
                model.defaultGrade(SyncPracticeSubjectTabListReqVO(gradeId, null))
            },
            {
                defaultGradeData.value = it.data
            },
            showLoading = false
        )
    }

}
