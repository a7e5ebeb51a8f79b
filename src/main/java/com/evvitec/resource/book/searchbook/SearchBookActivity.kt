/*
 * Shows a book search screen that loads paged results from SearchBookVm into a grouped list,
 * filtered by grade, semester and three optional conditions (year, series, subject). Starting
 * values come from intent extras, and an empty grade or semester falls back to the logged-in
 * user's profile. Each condition chip opens SearchConditionDialog with the conditions chosen so
 * far, and the listener objects get this activity, which exposes internal condition fields and
 * reset methods. searchBookReq is rebuilt from the fields on every read. A grade-change bus event
 * swaps in the user's grade and semester, clears all conditions and reloads.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.wshelper.router.service.BookBase
import android.app.Activity
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.bus.BusUtils
import com.syvora.util.ActivityStackUtils
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.resource.R
import com.evvitec.resource.book.searchbook.condition.SearchConditionDialog
import com.evvitec.resource.book.searchbook.condition.SearchConditionType
import com.evvitec.resource.databinding.ResourceActivitySearchBookBinding
import com.evvitec.resource.grade.GradeSelectorDialog
import com.evvitec.resource.model.ConfigRespItem
import com.evvitec.resource.ui.wsbook.HotBookAdapter
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import router.Route
import kotlin.LazyThreadSafetyMode

/**
 * Registered under a router path so other modules can open it by path instead of by class.
 */
@Route(path = "/book53_search")
class SearchBookActivity :
    BaseAppActivity<SearchBookVm, ResourceActivitySearchBookBinding>(ResourceActivitySearchBookBinding::inflate) {

    override val mViewModel: SearchBookVm by viewModels()
    /**
     * Uses an unsynchronized lazy, since it is only touched from UI callbacks here.
     */
    private val adapter: HotBookAdapter by lazy(LazyThreadSafetyMode.NONE) { HotBookAdapter() }
    private var readResourceType: String? = null
    private var readResourceSource: String? = null
    /**
     * Resolved on first use; supplies the fallback grade and semester and the trace values.
     */
    private val userService by lazy { AppRouter.getService(UserService::class.java, "/wsUserService") }
    /**
     * The Name fields hold chip text and the Id or Condition fields hold request ids; an empty
     * string means nothing is selected.
     */
    private var gradeId: String = ""
    private var gradeName: String = ""
    private var semesterName: String = ""
    private var semesterId: String = ""
    private var yearName: String = ""
    internal var yearCondition: String = ""
    private var seriesName: String = ""
    internal var seriesCondition: String = ""
    private var subjectName: String = ""
    internal var subjectCondition: String = ""
    /**
     * Built anew on each access, so it reflects the latest fields. For example, after a year is
     * picked and the subject is cleared, the request carries yearCondition and an empty subject.
     * The fourth argument is always an empty string here.
     */
    internal val searchBookReq: SearchBookReq
        get() = SearchBookReq(
            gradeId,
            semesterId,
            subjectCondition,
            "",
            yearCondition,
            seriesCondition,
            readResourceType,
            readResourceSource
        )

    /**
     * The dialogs form a chain: the year dialog gets neither year nor series, the series dialog
     * gets the year, and the subject dialog gets both. A chip's tag holds its current
     * ConfigRespItem, or null, and is passed on as the preselected item.
     */
    private fun initConditionContainer() {
        binding.cdOneContainer.throttleClick {
            binding.cdOneContainer.setTextColor(R.color.gray3.toResColor(this))
            SearchConditionDialog.newInstance(
                "请选择教材年份",
                SearchConditionType.Year,
                SearchConfigsReq(
                    gradeId,
                    "",
                    yearId = "",
                    serieId = "",
                    semesterId = semesterId
                ),
                if (binding.cdOneContainer.tag == null) null else binding.cdOneContainer.tag as ConfigRespItem
            ).changeListener(YearConditionListener(this))
                .show(supportFragmentManager, "")
        }

        binding.cdTwoContainer.throttleClick {
            binding.cdTwoContainer.setTextColor(R.color.gray3.toResColor(this))
            SearchConditionDialog.newInstance(
                "请选择书系",
                SearchConditionType.Series,
                SearchConfigsReq(
                    gradeId,
                    "",
                    yearId = yearCondition,
                    serieId = "",
                    semesterId = semesterId
                ),
                if (binding.cdTwoContainer.tag == null) null else binding.cdTwoContainer.tag as ConfigRespItem
            ).changeListener(SeriesConditionListener(this))
                .show(supportFragmentManager, "")
        }

        binding.cdThreeContainer.throttleClick {
            binding.cdThreeContainer.setTextColor(R.color.gray3.toResColor(this))
            SearchConditionDialog.newInstance(
                "请选择学科",
                SearchConditionType.Subject,
                SearchConfigsReq(
                    gradeId,
                    "",
                    yearId = yearCondition,
                    serieId = seriesCondition,
                    semesterId = semesterId
                ),
                if (binding.cdThreeContainer.tag == null) null else binding.cdThreeContainer.tag as ConfigRespItem
            ).changeListener(SubjectConditionListener(this))
                .show(supportFragmentManager, "")
        }

        // Restores chips from intent values so a screen opened with preset conditions shows them
        // as selected. This must run after initData, which fills these fields.
        if (yearName.isNotEmpty()) {
            binding.cdOneContainer.setTextColor(R.color.gray3.toResColor(this))
            binding.cdOneContainer.text = yearName
            binding.cdOneContainer.tag = ConfigRespItem(yearCondition, yearName, true, 0)
        }

        if (subjectName.isNotEmpty()) {
            binding.cdThreeContainer.setTextColor(R.color.gray3.toResColor(this))
            binding.cdThreeContainer.text = subjectName
            binding.cdThreeContainer.tag = ConfigRespItem(subjectCondition, subjectName, true, 0)
        }

        if (seriesName.isNotEmpty()) {
            binding.cdTwoContainer.setTextColor(R.color.gray3.toResColor(this))
            binding.cdTwoContainer.text = seriesName
            binding.cdTwoContainer.tag = ConfigRespItem(seriesCondition, seriesName, true, 0)
        }
    }

    /**
     * Missing extras become empty strings, except the two read-resource values, which stay null
     * and go into the request as null.
     */
    private fun initData() {
        readResourceType = intent.getStringExtra("readResourceType")
        readResourceSource = intent.getStringExtra("readResourceSource")
        gradeName = intent.getStringExtra("grade") ?: ""
        gradeId = intent.getStringExtra("gradeId") ?: ""
        semesterName = intent.getStringExtra("semester") ?: ""
        semesterId = intent.getStringExtra("semesterId") ?: ""
        yearName = intent.getStringExtra("year") ?: ""
        yearCondition = intent.getStringExtra("yearId") ?: ""
        seriesName = intent.getStringExtra("series") ?: ""
        seriesCondition = intent.getStringExtra("seriesId") ?: ""
        subjectName = intent.getStringExtra("subject") ?: ""
        subjectCondition = intent.getStringExtra("subjectId") ?: ""
    }

    private fun initRecyclerView() {
        binding.bookRv.adapter = adapter
        binding.bookRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLayout.setEnableRefresh(true)
        binding.rvLayout.setEnableLoadMore(true)
        binding.rvLayout.setOnRefreshListener {
            mViewModel.refreshData()
        }
        binding.rvLayout.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
    }

    /**
     * Intent values take precedence; only empty ones are replaced from the user profile. A null
     * user gradeId becomes an empty string.
     */
    private fun initTopView() {
        binding.gradeTV.text =
            if (gradeName.isEmpty()) userService.loginUser.grade else gradeName
        gradeId = gradeId.ifEmpty {
            userService.loginUser.gradeId
                ?: ""
        }
        binding.ceTV.text =
            if (semesterName.isEmpty()) userService.loginUser.semesterName else semesterName
        semesterId =
            semesterId.ifEmpty { userService.loginUser.semesterId }

        // Tapping the grade text forwards to the semester view, so both open the same selector.
        binding.gradeTV.onClick {
            binding.ceTV.performClick()
        }
        binding.ceTV.onClick {
            // Shows the dialog on whichever activity is on top of the stack. Nothing happens if
            // that activity is not a FragmentActivity.
            val activity: Activity? = ActivityStackUtils.getTopActivity()
            if (activity is FragmentActivity) {
                GradeSelectorDialog.newInstance(showSemester = true)
                    .show(activity.supportFragmentManager, "GradeSelectorDialog")
            }
        }
    }

    /**
     * Unlike initTopView, this ignores intent values and takes the grade and semester straight
     * from the user profile.
     */
    private fun refreshGradeAndTerm() {
        binding.gradeTV.text = userService.loginUser.grade
        gradeId = userService.loginUser.gradeId ?: ""
        binding.ceTV.text = userService.loginUser.semesterName
        semesterId = userService.loginUser.semesterId
    }

    /**
     * Receives the grade-change bus tag once BusAutoRegister.initWith has run in initPage. The
     * order matters: new grade ids first, then cleared conditions, so the reload does not carry
     * year, series or subject choices from the old grade.
     */
    @BusUtils.Bus(tag = "action_refresh_grade")
    fun onUserGradeChanged() {
        refreshGradeAndTerm()
        resetConditions()
        mViewModel.refreshData(searchBookReq)
    }

    /**
     * All three tags become null here, so the reminder is shown directly instead of going through
     * showOrHideRemind.
     */
    private fun resetConditions() {
        binding.cdThreeContainer.setTextColor(R.color.gray9.toResColor(this))
        binding.cdThreeContainer.text = "学科"
        binding.cdThreeContainer.tag = null
        subjectCondition = ""

        binding.cdTwoContainer.setTextColor(R.color.gray9.toResColor(this))
        binding.cdTwoContainer.text = "书系"
        binding.cdTwoContainer.tag = null
        seriesCondition = ""

        binding.cdOneContainer.setTextColor(R.color.gray9.toResColor(this))
        binding.cdOneContainer.text = "年份"
        binding.cdOneContainer.tag = null
        yearCondition = ""

        binding.remindTv2.visible()
    }

    /**
     * Leaves the reminder unchanged; showOrHideRemind recomputes it from the tags.
     */
    internal fun resetSubject() {
        binding.cdThreeContainer.setTextColor(R.color.gray9.toResColor(this))
        binding.cdThreeContainer.text = "学科"
        subjectCondition = ""
        binding.cdThreeContainer.tag = null
    }

    internal fun resetSeries() {
        binding.cdTwoContainer.setTextColor(R.color.gray9.toResColor(this))
        binding.cdTwoContainer.text = "书系"
        seriesCondition = ""
        binding.cdTwoContainer.tag = null
    }

    /**
     * The reminder is visible only while none of the three chips has a selection.
     */
    internal fun showOrHideRemind() {
        if (binding.cdOneContainer.tag == null &&
            binding.cdTwoContainer.tag == null &&
            binding.cdThreeContainer.tag == null
        ) {
            binding.remindTv2.visible()
        } else {
            binding.remindTv2.gone()
        }
    }

    /**
     * initData must run before initTopView and initConditionContainer, which read its fields. All
     * of them must run before the first request, so searchBookReq carries the resolved grade and
     * semester.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        BusAutoRegister.initWith(this)
        initData()
        initTopView()
        initConditionContainer()
        initRecyclerView()
        mViewModel.refreshData(searchBookReq)
        // Reports the profile's semester and grade, not any values passed in the intent.
        RealTraceService.traceEvent(
            TraceKey.ARRIVE_SEARCH_BOOK, mapOf(
                "semester" to userService.loginUser.semesterName,
                "currentGrade" to userService.loginUser.grade
            )
        )
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Both spinners are stopped on every result, whether it came from a refresh or from
        // load-more.
        observe(mViewModel.searchBookResult) {
            binding.rvLayout.finishLoadMore()
            binding.rvLayout.finishRefresh()
            if (it.isEmpty()) {
                binding.sflStatusLayout.showEmpty(
                    "暂无任何相关图书", R.mipmap.resource_pic_empty_search
                )
            } else {
                binding.sflStatusLayout.showContent()
                // Flattens the books into headers and books: a header is inserted the first time a
                // group name appears, with matches checked by equals. For groups A, A, B the list
                // is [header A, a1, a2, header B, b1]. For groups A, B, A, the last book follows B
                // with no new header.
                val list = mutableListOf<BookBase>()
                val cache = mutableListOf<BookGroupInfo>()
                it.forEach { book ->
                    val bookModeList = mutableListOf<BookBase>()
                    val groupInfo = BookGroupInfo(book.groupName)
                    if (!cache.contains(groupInfo)) {
                        cache.add(groupInfo)
                        bookModeList.add(groupInfo)
                    }
                    bookModeList.add(book)
                    list.addAll(bookModeList)
                }
                adapter.submitList(list)
            }
        }

        // Receives paging state flags separately from the data.
        observe(mViewModel.loadResultLiveData) {
            if (it.refreshed) {
                // A refresh turns load-more back on after an earlier end-of-data disabled it.
                binding.rvLayout.setEnableLoadMore(true)
                binding.rvLayout.finishRefresh()
            }
            if (it.loaded) {
                binding.rvLayout.finishLoadMore()
            }
            // Turns load-more off at end of data until the next refresh turns it back on.
            if (it.loadEnd) {
                binding.rvLayout.setEnableLoadMore(false)
            }
        }
    }
}
