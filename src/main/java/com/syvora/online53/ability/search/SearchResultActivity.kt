/*
 * A book search screen: the user types a keyword or taps a past one, and the screen sends a paged
 * search through SearchVm and fills a list with the results. Each new search sets currentPage to
 * 0, searchData stores the request, and morePage asks for page currentPage + 1. The findResp
 * observer then records the page it received and clears the list on page 1, so each load-more asks
 * for the next page. History comes from the server for signed-in users and from a local LitePal
 * table otherwise, and both go through showHistory. The grade used for keyword searches is kept in
 * a companion field shared by all instances.
 */
package com.syvora.online53.ability.search

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvora.online53.R
import com.syvora.online53.databinding.SearchResultActivityBinding
import com.syvora.online53.home.adapter.SearchBookAdapter
import com.syvora.online53.home.db.FreeUserSearchContent
import com.syvora.online53.home.dialog.SearchFilterDialog
import com.syvora.online53.home.entity.DeleteHistoryRequest
import com.syvora.online53.home.entity.SearchBookRequest
import com.syvora.online53.home.entity.SearchBookResponse
import com.syvora.online53.utils.onClick
import com.blankj.utilcode.util.KeyboardUtils
import com.syvora.util.DensityUtils
import com.syvora.util.ViewUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.UserPrefs

import router.Route
import watcher.InputTextWatcher

import org.litepal.LitePal

@Route(path = "/search_result")
class SearchResultActivity : BaseAppActivity<SearchVm, SearchResultActivityBinding>(SearchResultActivityBinding::inflate) {
    override val mViewModel: SearchVm by viewModels()

    private lateinit var searchBookAdapter: SearchBookAdapter
    /**
     * False until moreTV is tapped; while false, showHistory stops at the first row break from the
     * ninth entry on and shows moreTV.
     */
    private var historyMore: Boolean = false
    /**
     * Last page loaded. Each new search resets it to 0 so morePage asks for page 1, and the
     * findResp observer sets it to the page just received.
     */
    internal var currentPage = 1

    /**
     * Criteria of the current search, kept so load-more can resend them with a higher page; null
     * until the first search, and morePage does nothing while it is null.
     */
    private var searchBookRequest: SearchBookRequest? = null

    private fun initData() {
        binding.searchET.addTextChangedListener(InputTextWatcher(binding.searchET))
        checkHistoryData()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // Starts empty; the findResp observer edits adapter.data in place.
        searchBookAdapter = SearchBookAdapter(ArrayList<SearchBookResponse.BaseBookPageInfo.Record>(), this)
        binding.recyclerView.adapter = searchBookAdapter
        KeyboardUtils.showSoftInput(binding.searchET)
        // Only the keyboard's search action is handled and consumed; returning false for other
        // actions leaves them to the default handling.
        binding.searchET.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                currentPage = 0
                checkSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Signed-in users' history arrives later through searchHistoryResp; guests' history is read
     * from the local table and shown at once.
     */
    private fun checkHistoryData() {
        if (UserPrefs.getUserInstance().hasUserId()) {
            mViewModel.searchHistory(BaseRequest())
        } else {
            val contents = LitePal.findAll(FreeUserSearchContent::class.java)
            showHistory(contents)
        }
    }

    /**
     * Blank or whitespace-only input shows a toast and sends nothing; otherwise it searches the
     * trimmed text with the stored grade and no subject or version.
     */
    private fun checkSearch(): Boolean {
        val searchContent = binding.searchET.text.toString().trim()
        if (StringUtils.isEmpty(searchContent)) {
            ToastUtil.show(getString(R.string.msg_content_empty))
            return false
        }
        currentPage = 0
        searchData(searchContent, lastSearchGradeId, null, null)
        return true
    }

    private fun initView() {
        binding.searchTV.onClick {
            currentPage = 0
            checkSearch()
        }
        // Signed-in history is cleared on the server, and its rows are removed when
        // clearSearchHistoryResp arrives; guest rows and views are removed right away.
        binding.clearIV.onClick {
            if (UserPrefs.getUserInstance().hasUserId()) {
                mViewModel.clearSearchHistory(DeleteHistoryRequest())
            } else {
                LitePal.deleteAll(FreeUserSearchContent::class.java)
                binding.historyLL.removeAllViews()
            }
        }
        // The rows are cleared first because showHistory only appends to historyLL; the reload
        // then runs with historyMore set, so the list is not cut off.
        binding.moreTV.onClick {
            binding.historyLL.removeAllViews()
            historyMore = true
            checkHistoryData()
        }
        // The filter items arrive on searchFilterItemsResp, which opens the filter dialog.
        binding.filterIV.onClick {
            mViewModel.searchFilterItems(BaseRequest())
        }
        // Paging only goes forward: pull-to-refresh is off and each load-more asks for the next
        // page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener { morePage() }
    }

    private fun morePage() {
        searchBookRequest?.let {
            it.page = currentPage + 1
            mViewModel.find(it)
        }
    }

    override fun initPage() {
        initView()
        initData()
        lastSearchGradeId = UserPrefs.getUserInstance().gradeId
        // Marks this instance as the owner of the shared grade, which onDestroy checks before
        // clearing it.
        gradeOwner = System.identityHashCode(this)
        XLog.e("lastSearchGradeId:$lastSearchGradeId")
    }

    override fun onDestroy() {
        // Reset so a later screen does not reuse this grade, unless a newer screen has set its own.
        if (gradeOwner == System.identityHashCode(this)) lastSearchGradeId = ""
        super.onDestroy()
    }

    /**
     * Callers set currentPage to 0 first so that morePage requests page 1. For guests, a non-empty
     * key that is not yet stored is saved with the current time, so repeated searches keep a
     * single history row.
     */
    fun searchData(key: String?, gradeId: String?, subjectId: String?, versionId: String?) {
        if (!UserPrefs.getUserInstance().hasUserId()) {
            val content = FreeUserSearchContent()
            val isContain = LitePal.where("searchContent=?", key).findFirst(FreeUserSearchContent::class.java) != null
            if (!isContain && !StringUtils.isEmpty(key)) {
                content.createTime = System.currentTimeMillis()
                content.setSearchContent(key)
                content.save()
            }
        }
        searchBookRequest = SearchBookRequest().apply {
            bookNameKey = key
            bookGrade = gradeId
            bookSubject = subjectId
            bookVersion = versionId
        }
        morePage()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.findResp) { resp ->
            if (resp.baseBookPageInfo == null) return@observe
            searchBookRequest?.let {
                // Page 1 means a new search, so earlier results are dropped before the new ones
                // are added.
                if (it.page == 1) {
                    searchBookAdapter.data.clear()
                }
                currentPage = it.page
            }
            if (resp.baseBookPageInfo?.records != null) {
                searchBookAdapter.data.addAll(resp.baseBookPageInfo?.records ?: emptyList())
            }
            searchBookAdapter.notifyDataSetChanged()
            val itemCount = searchBookAdapter.data.size
            val total = resp.baseBookPageInfo?.total ?: 0
            // Load-more stays on until the list holds as many items as the reported total: with a
            // total of 25 and pages of 10, it switches off after the third page brings the count
            // to 25. A missing total counts as 0 and switches it off.
            if (itemCount >= total) {
                //没有更多
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
            }
            binding.refreshLayout.finishLoadMore()
            // Swaps the history panel for the result list.
            binding.searchLayout.visibility = View.INVISIBLE
            binding.refreshLayout.visibility = View.VISIBLE

            if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this)
            // The empty view shows only when the list is still empty after adding, for example
            // when a first page has no records.
            if (searchBookAdapter.data.isEmpty()) {
                binding.noDataLayout.visibility = View.VISIBLE
            } else {
                binding.noDataLayout.visibility = View.INVISIBLE
            }
        }

        observe(mViewModel.searchFilterItemsResp) { resp ->
            val dialog = SearchFilterDialog(this, resp!!)
            dialog.searchFilterContent = SearchResultFilterListener(this)
            dialog.show()
        }

        observe(mViewModel.searchHistoryResp) { resp ->
            val listContent = mutableListOf<FreeUserSearchContent>()
            resp.historyKeys?.forEach {
                val content = FreeUserSearchContent()
                content.setSearchContent(it)
                listContent.add(content)
            }
            showHistory(listContent)
        }
        observe(mViewModel.clearSearchHistoryResp) {
            binding.historyLL.removeAllViews()
        }
    }

    // Lays the history entries out in rows that wrap at the screen width
    @SuppressLint("ResourceType")
    private fun showHistory(list: List<FreeUserSearchContent>) {
        // Row being filled; null until the first entry creates it.
        var linearLayout: LinearLayout? = null
        val screenWidth = ScreenUtils.getScreenWidth()
        val padding12: Int = DensityUtils.dp2px(12f)
        // Space left in the current row, which is the screen width less the 12dp padding set on
        // each side: on a 1080px screen at density 3 that is 1080 - 2 * 36 = 1008px.
        var remainWidth: Int = screenWidth - padding12 * 2
        binding.historyLL.setPadding(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), 0)
        for (i in list.indices) {
            val content = list[i]
            val view = View.inflate(this, R.layout.search_history_item, null)
            val historyTV = view.findViewById<TextView>(R.id.historyTV)
            historyTV.text = content.getSearchContent()
            historyTV.setOnClickListener {
                binding.searchET.setText(historyTV.text.toString().trim())
                binding.searchET.setSelection(binding.searchET.text.length)
                currentPage = 0
                searchData(historyTV.text.toString(), lastSearchGradeId, null, null)
            }
            val width = ViewUtils.measureViewWidth(view)
            // Each entry's width is taken off the row's space before the fit check. With 1008px
            // and 300px entries, three fit (108px left); the fourth brings the space to -192, so
            // it starts a new row with 708px left.
            remainWidth = remainWidth - width
            if (linearLayout == null) {
                linearLayout = LinearLayout(this)
                linearLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.orientation = LinearLayout.HORIZONTAL
                binding.historyLL.addView(linearLayout)
            }
            if (remainWidth >= 0) {
                linearLayout.addView(view)
            } else {
                remainWidth = screenWidth - padding12 * 2
                // The cut-off is checked only at a row break. From index 8 on, the first wrap
                // either stops with moreTV shown or, once moreTV has been tapped, hides moreTV and
                // carries on.
                if (i > 7) {
                    if (!historyMore) {
                        binding.moreTV.visibility = View.VISIBLE
                        break
                    } else {
                        binding.moreTV.visibility = View.INVISIBLE
                    }
                }
                linearLayout = LinearLayout(this)
                linearLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.addView(view)
                binding.historyLL.addView(linearLayout)
                remainWidth -= width
            }
        }
    }

    /**
     * Shared by all instances: lastSearchGradeId is the grade sent with keyword and history
     * searches, and gradeOwner holds the identity hash of the instance that set it last.
     */
    companion object {
        var lastSearchGradeId = ""
        private var gradeOwner = 0
    }
}
