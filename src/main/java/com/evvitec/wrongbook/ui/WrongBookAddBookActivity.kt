/*
 * Shows a two-column, paged grid of books filtered by grade, subject, edition year and book
 * version. On start it resolves a grade from user preferences and asks the view model for filter
 * data. When that data arrives, the subject strip is filled for the grade and page 1 of books is
 * requested. The filter dialog and the subject adapter's selection callback both rewrite the
 * shared filter fields and then request page 1 again. checkResultData builds each request from
 * those fields and stores it in lastBookRequest, and the book observer reads that stored request
 * to decide whether to replace or append results.
 */
package com.evvitec.wrongbook.ui

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.widget.state.DefaultLayoutManager
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.WbStatusBookListEmptyBinding
import com.evvitec.wrongbook.databinding.WrongBookAddBookBinding
import com.evvitec.wrongbook.model.BookItem
import com.evvitec.wrongbook.model.Subject
import com.evvitec.wrongbook.model.WrongBooksRequest
import com.evvitec.wrongbook.ui.adapter.WrongBookFilterSubjectAdapter
import com.evvitec.wrongbook.ui.fragment.BookRequireFeedbackFragment
import com.evvitec.wrongbook.viewModel.WrongBookViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import router.Route

@Route(path = "/wrong_filter_book")
class WrongBookAddBookActivity : BaseAppActivity<WrongBookViewModel, WrongBookAddBookBinding>(
    WrongBookAddBookBinding::inflate
) {

    override val mViewModel: WrongBookViewModel by viewModels()

    private lateinit var subjectAdapter: WrongBookFilterSubjectAdapter

    private lateinit var booksAdapter: LiteAdapter<BookItem>

    /**
     * Built once without synchronization, so it must only be touched from one thread; tapping its
     * feedback tip opens the feedback dialog.
     */
    private val emptyBinding: WbStatusBookListEmptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        WbStatusBookListEmptyBinding.inflate(layoutInflater, null, false).apply {
            actvFeedbackTips.onClick {
                val dialog = BookRequireFeedbackFragment.newInstance()
                dialog.show(supportFragmentManager, "BookRequireFeedbackFragment")
            }
        }
    }

    /**
     * Created on first access when attached to the state layout in initPage, with emptyBinding as
     * its empty view.
     */
    private val layoutManager: DefaultLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        DefaultLayoutManager.Builder()
            .setEmptyViewBinding(emptyBinding)
            .build()
    }

    private var nativeGradeId: String? = null
    private var nativeYearId: String = ""
    private var nativeBookVersion: String? = null
    /**
     * Last page number reported by the view model; it stays null until the first result, so an
     * early load-more sends current = null.
     */
    private var currentPage: Int? = null
    private var subjectId: String = ""

    /**
     * The result observer checks current == 1 on this stored request to decide whether to drop the
     * old items.
     */
    private var lastBookRequest: WrongBooksRequest? = null

    private var isHomePage = false

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)

        // Preselected subject id from the intent, or empty if the extra is absent.
        subjectId = intent.getStringExtra("subjectId") ?: ""

        binding.menuIV.onClick {
            // The menu does nothing until filter data has loaded.
            mViewModel.searchFilter.value?.let { bookFilterResp ->
                val dialog = WrongBookFilterDialog.newInstance(
                    nativeGradeId ?: "",
                    nativeYearId,
                    subjectAdapter.data.getOrNull(subjectAdapter.selectPosition)?.subjectId ?: "",
                    nativeBookVersion ?: "",
                    bookFilterResp
                ) { gradeId: String, yearId: String, subjectId: String, versionId: String ->
                    // grade change listener
                    nativeGradeId = gradeId
                    // Rebuilds the subject list for the grade picked in the dialog.
                    subjectAdapter.data.clear()
                    mViewModel.searchFilter.value?.gradeToSubjectsMap?.get(nativeGradeId)?.let { subjects ->
                        if (subjects.isNotEmpty()) {
                            subjectAdapter.data.addAll(subjects)
                        }
                    }
                    // Selection falls back to index 0, then moves to the subject whose id equals
                    // the dialog's subjectId, which shadows the activity field of the same name.
                    subjectAdapter.selectPosition = 0
                    // 根据 subjectId 判断选中的item
                    val subjects = subjectAdapter.data
                    subjects.forEach {
                        if (it.subjectId == subjectId) {
                            subjectAdapter.selectPosition = subjects.indexOf(it)
                        }
                    }
                    subjectAdapter.notifyDataSetChanged()
                    nativeBookVersion = versionId
                    nativeYearId = yearId
                    // With no subjects, checkResultData returns early, so the grid is cleared and
                    // the empty view shown here.
                    if (subjectAdapter.data.isEmpty()) {
                        booksAdapter.clear()
                        checkEmptyDataView()
                    }
                    checkResultData(current = 1)
                }
                dialog.show(supportFragmentManager, "")
            }
        }
        subjectAdapter = WrongBookFilterSubjectAdapter()
        binding.subjectRecyclerView.adapter = subjectAdapter

        subjectAdapter.apply {
            selectedPosition = object : WrongBookFilterSubjectAdapter.WrongBookFilterSelectedPosition {
                override fun selected(grade: Subject) {
                    // Choosing another subject drops the version filter before requesting page 1.
                    nativeBookVersion = null
                    checkResultData(current = 1)
                }
            }
        }


        binding.booksRecyclerView.layoutManager = GridLayoutManager(this, 2)
        booksAdapter = buildAdapterEx<BookItem> {
            register(R.layout.wrong_book_book_item) { holder, item, position ->
                holder.doAction<LinearLayout>(R.id.contentLayout) {
                    val layoutParams = (it.layoutParams as LinearLayout.LayoutParams)
                    // Only the first three positions are aligned start, center and end; later
                    // positions keep whatever gravity their layout params already had.
                    if (isHomePage) {
                        when (position) {
                            0 -> {
                                layoutParams.gravity = Gravity.START
                            }

                            1 -> {
                                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                            }

                            2 -> {
                                layoutParams.gravity = Gravity.END
                            }
                        }

                    } else {
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    }
                    it.layoutParams = layoutParams
                }.doAction<ImageView>(R.id.bookCoverImg) {
                    // A null cover URL is passed as an empty string.
                    it.load(item.bookCoverImg ?: "")
                }.doAction<ImageView>(R.id.collectedTag) {
                    // Invisible keeps the tag's space so item layouts stay aligned.
                    if (item.collected) {
                        it.visible()
                    } else {
                        it.invisible()
                    }
                }.setText(R.id.versionNameTV, item.bookVersion)
                    .setText(R.id.subjectNameTV, item.subject)
                    .setText(R.id.seriesTV, item.series)
                    .setText(
                        R.id.applicableStageTV,
                        (item.yearVersion ?: "") + "." + (item.applicableStage ?: "")
                    )
            }

            // Appends the source parameter with '&', so the route string is expected to already
            // carry a query.
            itemClickListener { _, data ->
                AppRouter.open(this@WrongBookAddBookActivity, (data.router ?: "") + "&source=图书列表")
            }
        }
        binding.booksRecyclerView.adapter = booksAdapter


        binding.swipeRefreshLayout.setOnRefreshListener {
            checkResultData(current = 1)
        }
        binding.swipeRefreshLayout.setOnLoadMoreListener {
            // If currentPage is null, the request goes out with current = null and is finished as
            // a load-more, not a refresh.
            checkResultData(current = currentPage?.plus(1))
        }
        binding.sflStateLayout.setStateManager(layoutManager)

        // Uses the user's grade, or the global default grade when that is empty.
        nativeGradeId = UserPrefs.getUserInstance().gradeId
        if (nativeGradeId.isNullOrEmpty()) {
            // 使用全局 UserPrefs 的年级
            nativeGradeId = UserPrefs.getUserInstance().homeGlobalDefaultGradeId
        }
        // The result arrives through the searchFilter observer, which starts the first book
        // request.
        mViewModel.bookFilter()


    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Fills the subjects for nativeGradeId and selects and scrolls to the one matching the
        // intent's subjectId.
        observe(mViewModel.searchFilter) {
            // 设置年级
            subjectAdapter.data.clear()
            val subjects = it.gradeToSubjectsMap?.get(nativeGradeId)
            if (!subjects.isNullOrEmpty()) {
                subjectAdapter.data.addAll(subjects)
                subjectAdapter.data.forEach { subject ->
                    if (subject.subjectId == this.subjectId) {
                        subjectAdapter.selectPosition = subjectAdapter.data.indexOf(subject)
                        subjectAdapter.data.indexOf(subject).let { index ->
                            binding.subjectRecyclerView.scrollToPosition(index)
                        }
                    }
                }
                // The filter menu is shown only when the grade has subjects.
                binding.menuIV.visible()
            } else {
                // With no subjects, the empty view is shown and the following checkResultData call
                // sends no request.
                checkEmptyDataView()
            }
            subjectAdapter.notifyDataSetChanged()
            // 检索图书
            checkResultData(current = 1)
        }
        observe(mViewModel.wrongBooks) { items ->
            // 请求第一页时清空旧数据
            if (lastBookRequest?.current != null && lastBookRequest?.current == 1) {
                booksAdapter.clear()
            }
            booksAdapter.addAll(items)
            // Stored so the next load-more asks for this page + 1, e.g. 2 then 3.
            currentPage = mViewModel.wrongBooksCurrent
            checkEmptyDataView()
        }
    }

    private fun checkEmptyDataView() {
        // Toggles between the state layout's empty view and the grid based on the adapter's
        // current items.
        if (booksAdapter.dataSet.isEmpty()) {
            binding.sflStateLayout.showEmpty()
            binding.booksRecyclerView.gone()
        } else {
            binding.sflStateLayout.showContent()
            binding.booksRecyclerView.visible()
        }
    }

    /**
     * Builds the request from the shared filter fields; it needs a non-empty subject list and a
     * valid selectPosition.
     */
    private fun checkResultData(current: Int?) {
        // Returns without requesting when there are no subjects.
        if (subjectAdapter.data.size == 0) {
            return
        }
        lastBookRequest = WrongBooksRequest(
            bookGrade = nativeGradeId,
            bookIds = null,
            bookSubject = subjectAdapter.data[subjectAdapter.selectPosition].subjectId,
            bookVersion = nativeBookVersion,
            edition = nativeYearId,
            current = current
        )
        // The callback finishes the refresh for page 1 and the load-more for every other value,
        // including null.
        mViewModel.wrongBooks(lastBookRequest) {
            if (current != null && current == 1) {
                binding.swipeRefreshLayout.finishRefresh()
            } else {
                binding.swipeRefreshLayout.finishLoadMore()
            }
        }
    }
}
