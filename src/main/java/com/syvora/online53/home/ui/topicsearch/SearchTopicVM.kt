/*
 * Holds the state of a topic search screen and turns it into requests through searchTopicApi,
 * publishing results and UI signals through LiveData. The state is the keyword, the filter
 * selections (grade, semester, subject, resource type, child resource type, sort, pay way) and the
 * page. changeCondition, searchTopic, refreshTopic and loadMoreTopic update the selections or the
 * page and then call doSearch, which builds a SearchTopicReq and posts the answer to
 * searchTopicResp. doSearchAndInitUi sends no request itself: it resets the filters, sets the
 * keyword and raises isNeedOpenNewResultPage for an observer. getSpecialCategory and
 * specialSearchKeyItems read the current grade, semester and resource type, so the init and
 * refresh setters must run before them.
 */
package com.syvora.online53.home.ui.topicsearch

import com.evvitec.foundation.http.RetrofitManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.syvora.online53.R
import com.syvora.online53.home.entity.SearchTopicReq
import com.syvora.online53.home.entity.SpecialCategoryReqVO
import com.syvora.online53.home.entity.SpecialCategoryRespVO
import com.syvora.online53.home.entity.TopicConditionReq
import com.syvora.online53.home.entity.TopicResp
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.grade.Grade
import com.milavik.wshelper.user.grade.PayWayInfo
import com.milavik.wshelper.user.grade.SemesterItem
import com.milavik.wshelper.user.grade.SubjectItem

class SearchTopicVM : BaseViewModel() {

    val searchTopicResp = MutableLiveData<TopicResp>()

    /**
     * When true, doSearch sends a request even with an empty keyword; only allowKeyNull() changes
     * it.
     */
    private var allowKeyNull  = false


    var currentPayWay: PayWayInfo? = null

    val onSearchKeywordChanged = MutableLiveData<Boolean>(true)

    //搜索关键字
    val actionSearchKeyword = MutableLiveData<String>()

    //选中的关键字
    val actionSelectedKeyword = MutableLiveData<String>()

    //开始搜索，关闭输入框
    val actionStopInput = MutableLiveData<Boolean>()


    /**
     * 是否需要开一个新的结果页面
     */
    val isNeedOpenNewResultPage = MutableLiveData<Boolean>()

    //结束
    val actionEndSearch = MutableLiveData<Boolean>()

    /**
     * While true, doSearch sends its request with specialChildTypeId cleared to null.
     */
    val isFirstPage = MutableLiveData<Boolean>(true)

    val specialCategoryRespVO = MutableLiveData<SpecialCategoryRespVO>()

    val searchKeyItems = MutableLiveData<List<String>>()

    /**
     * Page numbers start at 1. searchTopic, refreshTopic and resetCondition set it back to 1, and
     * loadMoreTopic raises it.
     */
    var currentPage = 1
    /**
     * doSearch is the only place that raises it, and each request keeps its own number so a later
     * request can supersede an earlier one.
     */
    private var searches = 0

    /**
     * These are the default selections. resetCondition restores subject, resource type and sort to
     * these same instances.
     */
    val unlimtedGrade = Grade("", "不限", true)

    val unlimtedSemester = SemesterItem("", "不限学期", "", true)

    val unlimtedSubject = SubjectItem("", "不限")

    val unlimtedResType = SubjectItem("0", "不限")

    /**
     * The id must stay numeric because doSearch calls toLong on the child resource type id.
     */
    val unlimtedChildResType = SubjectItem("0", "全部")

    val unlimtedSort = SortItem("2", "综合排序", true)


    //当前年级
    private var currentGrade = unlimtedGrade

    //当前学期
    private var currentSemester = unlimtedSemester

    //当前科目
    private var currentSubject = unlimtedSubject

    //当前资源类型
    private var currentResType = unlimtedResType

    //当前子资源类型
    private var currentChildResType = unlimtedChildResType

    /**
     * 当前排序字段
     */
    var currentSort: SortItem = unlimtedSort


    /**
     * Stays -1 until initSearchParams receives a non-empty payWayId.
     */
    var selectedPayWayIdFromUrl = -1

    /**
     * This is "" when no keyword was set, so callers check for emptiness rather than null.
     */
    val searchKeyword: String
        get() = actionSearchKeyword.value.orEmpty()

    private fun doSearch() {
        // On a rejected keyword no request is sent and actionEndSearch is not signalled.
        if (!allowKeyNull && searchKeyword.isEmpty()){
            showToast("请输入内容！")
            return
        }
        // Page size is fixed at 10 and a missing pay way sends 0. Sort code and child type id are
        // parsed here, so a non-numeric value throws before any request. Example: page 3 with the
        // defaults sends grade "", page 3, resource type "0", sort 2 and child type 0.
        val condition = SearchTopicReq(
            currentGrade.id,
            currentPage,
            searchKeyword,
            10,
            currentResType.id,
            currentSubject.id,
            currentPayWay?.id ?: 0,
            currentSemester.id,
            currentSort.code.toInt(),
            currentChildResType.id.toLong()
        )

        //若为第一页，清空参数
        if (isFirstPage.value == true) {
            condition.specialChildTypeId = null
        }

        // The number is taken before launching, so the coroutine compares its own request against
        // whatever the counter holds when the answer arrives.
        val search = ++searches
        launch {
            // A response without data leaves the previous searchTopicResp in place; an older search's late answer is dropped.
            searchTopicApi.searchTopic(condition).data?.takeIf { search == searches }?.let {
                searchTopicResp.value = it
            }
        }.`finally` {
            actionEndSearch.value = true
            isNeedOpenNewResultPage.value = false
        }.start()
    }

    /**
     * A null argument keeps the current sort or pay way. The no-argument call resolves to the
     * four-parameter overload, which searches again from page 1.
     */
    fun changeCondition(sortItem: SortItem?, currentPayWayInfo: PayWayInfo?) {
        sortItem?.let { currentSort = it }
        currentPayWayInfo?.let { currentPayWay = it }
        changeCondition()
    }

    fun allowKeyNull(needAllow: Boolean){
        allowKeyNull = needAllow
    }

    /**
     * Setting true and then false gives a one-shot pulse, so the value does not stay true for
     * observers that attach later.
     */
    fun closeInput() {
        actionStopInput.value = true
        actionStopInput.value = false
    }

    /**
     * Takes grade and semester from the stored user and leaves the other three fields empty.
     */
    fun defaultQueryParams(): TopicConditionReq {
        return TopicConditionReq(
            UserPrefs.getUserInstance().gradeId,
            UserPrefs.getUserInstance().semesterId,
            "", "", ""
        )
    }


    fun doSearchAndInitUi(keyword: String, needInit: Boolean? = false) {
        if (keyword.isEmpty()) {
            showToast("请输入内容")
            return
        }
        // Grade and semester survive the reset; only subject, resource type, sort and page go back
        // to defaults.
        closeInput()
        if (needInit == true) {
            actionSelectedKeyword.value = keyword
        }

        RealTraceService.traceEvent(
            TraceKey.SEARCH_TOPIC, mapOf(
                "searchType" to "小专题", "searchKey" to keyword, "source" to "小专题页面"
            )
        )

        // The reset happens before the keyword is published, so an observer that reacts to the new
        // keyword already sees the default filters.
        resetCondition()
        actionSearchKeyword.value = keyword
        isNeedOpenNewResultPage.value = true
    }

    /**
     * A blank resource type id is sent as 0, and a non-numeric one throws. Unlike doSearch, a late
     * answer here still overwrites a newer one.
     */
    fun getSpecialCategory(isResetFirstPage: Boolean = true) {
        val specialCategoryReqVO = SpecialCategoryReqVO(
            currentGrade.id,
            currentSemester.id,
            if (currentResType.id.isNullOrBlank()) 0 else currentResType.id.toLong()
        )

        if (isResetFirstPage) {
            specialCategoryReqVO.specialTypeId = null
        }

        launch {
            searchTopicApi.findSpecialCategory(specialCategoryReqVO).data?.let {
                specialCategoryRespVO.value = it
            }
        }.start()

    }

    /**
     * Sets only the id with an empty name; nothing is requested until a search or lookup runs.
     */
    fun initResType(resTypeId: String) {
        this.currentResType = SubjectItem(resTypeId, "")
    }

    /**
     * A non-empty payWayId must be numeric or toInt throws; an empty one leaves the previous
     * value.
     */
    fun initSearchParams(
        grade: String,
        gradeId: String,
        semesterShortName: String,
        semesterId: String,
        subject: String,
        subjectId: String,
        resType: String,
        resTypeId: String,
        payWayId: String
    ) {
        currentGrade = Grade(gradeId, grade, true)
        currentSemester = SemesterItem(semesterId, "", semesterShortName, true)
        currentSubject = SubjectItem(subjectId, subject)
        currentSubject.selected = true
        currentResType = SubjectItem(resTypeId, resType)
        currentResType.selected = true
        if (payWayId.isNotEmpty()) {
            selectedPayWayIdFromUrl = payWayId.toInt()
        }
    }

    /**
     * Only stores the selections and starts no request.
     */
    fun initSecondPageParams(grade: String, gradeId: String, semesterShortName: String, semesterId: String, resTypeId: String) {
        currentGrade = Grade(gradeId, grade, true)
        currentSemester = SemesterItem(semesterId, "", semesterShortName, true)
        currentResType = SubjectItem(resTypeId, "")

    }

    /**
     * The page is raised before the search, so a search rejected for an empty keyword still leaves
     * the page advanced.
     */
    fun loadMoreTopic() {
        currentPage++
        doSearch()
    }

    /**
     * Only the first occurrence is coloured. Example: source "abcabc" with key "bc" gives start 1
     * and end 3. A missing key returns the uncoloured text.
     */
    fun matchFirstKey(source: String, key: String): SpannableString {
        val start = source.indexOf(key)
        val end = start + key.length
        val span = SpannableString(source)
        if (start < 0) return span
        val color: Int = toResColor(R.color.basePrimaryColor, Foundation.context)
        val colorSpan = ForegroundColorSpan(color)
        span.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Takes effect on the next doSearch, which sends this id as a Long.
     */
    fun refreshChildResType(childResTypeId: String) {
        this.currentChildResType = SubjectItem(childResTypeId, "")
    }

    /**
     * Replaces grade, semester and resource type, then reloads the keyword list with them.
     */
    fun refreshSearchKeyword(
        grade: String,
        gradeId: String,
        semesterShortName: String,
        semesterId: String,
        resType: String,
        resTypeId: String,
        isResetFirstPage: Boolean = true
    ) {
        currentGrade = Grade(gradeId, grade, true)
        currentSemester = SemesterItem(semesterId, "", semesterShortName, true)
        currentResType = SubjectItem(resTypeId, resType)
        specialSearchKeyItems(isResetFirstPage)
    }

    /**
     * Keeps the current resource type and reloads categories for the new grade and semester.
     */
    fun refreshSearchParams(grade: String, gradeId: String, semesterShortName: String, semesterId: String, isResetFirstPage: Boolean = true) {
        currentGrade = Grade(gradeId, grade, true)
        currentSemester = SemesterItem(semesterId, "", semesterShortName, true)
        getSpecialCategory(isResetFirstPage)
    }

    fun refreshTopic() {
        currentPage=1
        doSearch()
    }

    /**
     * Writing only on a change avoids notifying observers again with the same keyword.
     */
    fun searchKeywordChanged(keyword: String) {
        if (actionSearchKeyword.value != keyword) {
            actionSearchKeyword.value = keyword
        }
    }

    /**
     * Starts again from page 1, and a null argument keeps the previous pay way.
     */
    fun searchTopic(payWayInfo: PayWayInfo? = null) {
        payWayInfo?.let {
            currentPayWay = it
        }
        currentPage = 1
        doSearch()
    }


    fun specialSearchKeyItems(isResetFirstPage: Boolean = true) {
        val specialCategoryReqVO = SpecialCategoryReqVO(
            currentGrade.id,
            currentSemester.id,
            if (currentResType.id.isNullOrBlank()) 0 else currentResType.id.toLong()
        )

        if (isResetFirstPage) {
            specialCategoryReqVO.specialTypeId = null
        }

        launch {
            searchTopicApi.specialSearchKeyItems(specialCategoryReqVO).data?.let {
                searchKeyItems.value = it
            }
        }.start()
    }

    /**
     * Each null parameter keeps its current selection, and sort is untouched. The result is always
     * a fresh search from page 1.
     */
    fun changeCondition(
        subject: SubjectItem? = null,
        resType: SubjectItem? = null,
        grade: Grade? = null,
        semester: SemesterItem? = null) {
        subject?.let { currentSubject = it }
        resType?.let { currentResType = it }
        grade?.let { currentGrade = it }
        semester?.let { currentSemester=it }
        searchTopic(currentPayWay)
    }

    private fun resetCondition() {
        currentPage = 1
        currentSubject = unlimtedSubject
        currentResType = unlimtedResType
        currentSort = unlimtedSort
    }
}

/** Same instance every time. */
val searchTopicApi: SearchTopicApi by lazy { RetrofitManager.obtainService(SearchTopicApi::class.java) }
