/*
 * Backs a grade and semester picker. On creation it loads either the full grade catalogue or a
 * sync-practice filter list, then flattens the result into title, period and selector rows
 * published through findGradeResponse. Tapping a selector row rebuilds that list so the tapped row
 * is the only selected row of its kind. Calling selectedItem with no row commits the current
 * picks: it saves them to UserPrefs, posts a refresh event and, in some cases, sends them to the
 * server, then emits Unit on upUserInfo.
 */
package com.evvitec.resource.grade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.resource.api.gradeApi
import com.evvitec.resource.model.ConfigTopItem
import com.evvitec.resource.model.SyncPracticeFilterItemRespVO
import com.evvitec.resource.model.SyncPracticeFolderListReqVO
import com.evvitec.resource.model.UpdateUserReq
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService

/**
 * isGuide only changes the title's subtitle, showSemester only filters periods on the findGrade
 * path, and selectCase picks both the loading path and whether a commit reaches the server.
 */
open class GradeSelectorVM(
    private val isGuide: Boolean,
    private val showSemester: Boolean,
    private val selectCase: GradeSelectorDialog.SelectCase
) : BaseViewModel() {
    private var userService: UserService =
        AppRouter.getService(UserService::class.java, "/wsUserService")

    /**
     * Without synchronization this lazy must be first touched on one thread; its only use is
     * inside updateUserInfo.
     */
    private val trackService: SensorsDataService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(
            SensorsDataService::class.java,
            "/wsSensorsService"
        )
    }

    private val _findGradeResponse = MutableLiveData<List<GradeAdapter.ItemData>>()
    val findGradeResponse: LiveData<List<GradeAdapter.ItemData>> = _findGradeResponse

    private val _upUserInfo = MutableLiveData<Any>()
    val upUserInfo: LiveData<Any> = _upUserInfo

    /**
     * Loading starts in the constructor, so the list fills without the view asking for it.
     */
    init {
        when (selectCase) {
            GradeSelectorDialog.SelectCase.SYNC_PRACTICE -> {
                searchGradeFilterItem()
            }
            else -> findGrade()
        }
    }

    fun getUserCity() = userService.loginUser.city

    private fun changeGrade(item: GradeAdapter.ItemData.Selector) {
        // Non-selector rows and semester rows pass through unchanged, while each grade row gets
        // selected set to whether its id matches the tap. With grade A selected, grade B and
        // semester S selected, tapping B gives A false and B true, and S stays as it was. A null
        // list does nothing.
        findGradeResponse.value?.map { data ->
            (data as? GradeAdapter.ItemData.Selector)?.takeIf {
                !it.isSemester
            }?.copy(selected = data.id == item.id) ?: data
        }?.let { _findGradeResponse.value = it }
    }

    private fun changeSemester(item: GradeAdapter.ItemData.Selector) {
        // Mirror of changeGrade that touches only semester rows, so the grade pick is kept.
        findGradeResponse.value?.map { data ->
            (data as? GradeAdapter.ItemData.Selector)?.takeIf {
                it.isSemester
            }?.copy(selected = data.id == item.id) ?: data
        }?.let { _findGradeResponse.value = it }
    }

    private fun findGrade() = launch {
        // A null payload returns before publishing, leaving the list unset.
        val result = gradeApi.findGrade().data ?: return@launch
        trans2OnlyGradeData(result.learningPeriods)
    }.start()

    private fun searchGradeFilterItem() = launch {
        // The user's current grade and semester go into the request; the third field is left null.
        val gradeId = userService.loginUser.gradeId
        val semesterId = userService.loginUser.semesterId
        val result =
            gradeApi.searchGradeFilterItem(
                SyncPracticeFolderListReqVO(
                    gradeId,
                    semesterId,
                    null
                )
            ).data ?: return@launch
        transData(result)
    }.start()

    fun selectedItem(item: GradeAdapter.ItemData.Selector? = null) {
        // A null item means confirm: every selected selector is gathered, and an empty result
        // still reaches updateUserInfo, which then falls back to stored values.
        if (item == null) {
            val selectedItems =
                findGradeResponse.value?.filterIsInstance<GradeAdapter.ItemData.Selector>()
                    ?.filter { it.selected } ?: return
            updateUserInfo(selectedItems)
            return
        }
        when {
            item.isSemester -> {
                changeSemester(item)
            }
            else -> {
                changeGrade(item)
            }
        }
    }

    private fun trans2OnlyGradeData(result: List<ConfigTopItem>) {
        val dataList: MutableList<GradeAdapter.ItemData> = mutableListOf()
        dataList.addAll(
            listOf(
                GradeAdapter.ItemData.Title(
                    "年级",
                    if (isGuide) "选择年级，完成设置" else ""
                )
            )
        )
        // Keeps every period whose first entry is a grade, and semester periods only when
        // showSemester is true. A period with an empty gradeList matches neither test and is
        // dropped.
        val selectDatae = result.filter {
            it.gradeList.getOrNull(0)?.isSemester == showSemester
                    || it.gradeList.getOrNull(0)?.isSemester == false
        }
        dataList.addAll(selectDatae.mapIndexed { index, item ->
            val subList: MutableList<GradeAdapter.ItemData> =
                mutableListOf(
                    if (item.gradeList.getOrNull(0)?.isSemester == true) GradeAdapter.ItemData.Title(
                        "学期",
                        ""
                    ) else GradeAdapter.ItemData.Period(item.name, index)
                )
            subList.addAll(item.gradeList.map {
                GradeAdapter.ItemData.Selector(
                    name = it.name,
                    id = it.id,
                    selected = if (it.isSemester) userService.loginUser.semesterId == it.id else userService.loginUser.gradeId == it.id,
                    shortName = it.name.getOrNull(0).toString(),
                    isSemester = it.isSemester
                )
            })
            subList
        }.flatMap { it })
        _findGradeResponse.value = dataList
    }

    // 转换筛选出来的服务器数据
    private fun transData(result: SyncPracticeFilterItemRespVO) {
        val beginData = listOf(GradeAdapter.ItemData.Title("年级", ""))
        // Grades are sorted by sortCode under a "年级" title. The "学期" title and the semesters
        // sorted by sortCode follow, and that title is added even when semesterList is empty.
        val syncPracticeClassroomRespVOS = beginData + (result.gradeList.sortedBy { it.sortCode }
            .map {
                GradeAdapter.ItemData.Selector(
                    name = it.name,
                    id = it.id,
                    selected = it.isSelected(),
                    shortName = it.name.getOrNull(0).toString(),
                    isSemester = false
                )
            })
        val searchGradeRespVOS =
            syncPracticeClassroomRespVOS + listOf(GradeAdapter.ItemData.Title("学期", "")) + (result.semesterList.sortedBy { it.sortCode }
                .map {
                    GradeAdapter.ItemData.Selector(
                        name = it.name,
                        id = it.id,
                        selected = it.isSelected(),
                        shortName = it.name.getOrNull(0).toString(),
                        isSemester = true
                    )
                })
        _findGradeResponse.value = searchGradeRespVOS
    }

    private fun updateLocalUserInfo(
        gradeItemData: GradeAdapter.ItemData.Selector?,
        semesterItemData: GradeAdapter.ItemData.Selector?
    ) {
        // Each value falls back to the stored user value when no row of that kind was picked. The
        // grade name also tries UserPrefs as a last source.
        val grateId = gradeItemData?.id ?: userService.loginUser.gradeId
        val grateName =
            gradeItemData?.name ?: userService.loginUser.grade ?: UserPrefs.getUserInstance().grade
        val semesterId = semesterItemData?.id ?: userService.loginUser.semesterId
        val semesterName = semesterItemData?.name ?: userService.loginUser.semesterName
        // Short semester label is the name's first character, so "Spring" gives "S"; a missing
        // name gives an empty label, which is not saved.
        val desc = semesterName?.firstOrNull()?.toString() ?: ""

        // 保存所选年级与学期（空值不覆盖已存的值）
        UserPrefs.getUserInstance().apply {
            if (!grateId.isNullOrEmpty()) setGradeId(grateId)
            if (grateName!!.isNotEmpty()) saveGrade(grateName, true)
            if (!semesterId.isNullOrEmpty()) setSemesterId(semesterId)
            if (!semesterName.isNullOrEmpty()) setSemesterName(semesterName)
            if (desc.isNotEmpty()) setSemesterShortName(desc)
        }
        // Posted only after all the writes above.
        BusUtils.post("action_refresh_grade")
    }

    private fun updateOnlineUserInfo() = launch {
        val loginUser = userService.loginUser
        // Sends the values loginUser holds at this point rather than the picked rows themselves.
        gradeApi.updateUserInfo(
            UpdateUserReq(
                grade = loginUser.gradeId,
                gradeName = loginUser.grade,
                term = loginUser.semesterId,
                termName = loginUser.semesterName,
                uuid = loginUser.userId

            )
        )
    }.finally {
        // Set from the finally block, so the view gets its signal once the request ends.
        _upUserInfo.value = Unit
    }.start()

    private fun updateUserInfo(items: List<GradeAdapter.ItemData.Selector>) {
        val semesterItemData = items.firstOrNull { it.isSemester }
        val gradeItemData = items.firstOrNull { !it.isSemester }
        // The tracked grade name is null when no grade row was selected.
        trackService.refreshUserGradeSection(gradeItemData?.name, null)
        updateLocalUserInfo(gradeItemData, semesterItemData)
        // Logged-out users, a commit without a grade row, and any case other than NORMAL keep only
        // the local save and signal completion at once.
        if (!userService.isLogin || gradeItemData == null || selectCase != GradeSelectorDialog.SelectCase.NORMAL) {
            _upUserInfo.value = Unit
        } else {
            updateOnlineUserInfo()
        }
    }

    companion object {
        fun factory(
            isGuide: Boolean,
            showSemester: Boolean,
            selectCase: GradeSelectorDialog.SelectCase
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and always builds a GradeSelectorVM from the three captured
                 * arguments.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return GradeSelectorVM(isGuide, showSemester, selectCase) as T
                }
            }
        }
    }
}
