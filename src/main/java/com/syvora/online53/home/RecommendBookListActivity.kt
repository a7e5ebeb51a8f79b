/*
 * Shows a vertical list of recommended books for one subject and grade, loaded page by page. The
 * start intent supplies the subject id, title and position, which initPage reads before requesting
 * the first page. Each response from the view model is appended to the adapter's list, and the
 * load-more listener asks for the next page. The shared lastResponse field links the two: it holds
 * the paging state that checkData reads to choose the next page number.
 */
package com.syvora.online53.home

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.databinding.RecommendBookActivityBinding
import com.syvora.online53.home.adapter.CourseListAdapter
import com.syvora.online53.home.entity.CourseBooksRequest
import com.syvora.online53.home.entity.CourseBooksResponse
import com.syvora.online53.home.viewmodel.RecommendBookVM
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.UserPrefs
import kotlin.jvm.JvmStatic

class RecommendBookListActivity :
    BaseAppActivity<RecommendBookVM, RecommendBookActivityBinding>(RecommendBookActivityBinding::inflate) {
    override val mViewModel by viewModels<RecommendBookVM>()

    private lateinit var courseListAdapter: CourseListAdapter
    private var subjectId: String? = null
    private var position: String? = null

    companion object {

        private const val DATA_KEY_SUBJECT_ID = "DATA_KEY_SUBJECT_ID"
        private const val DATA_KEY_TITLE_NAME = "DATA_KEY_TITLE_NAME"
        private const val DATA_KEY_POSITION = "DATA_KEY_POSITION"

        /**
         * Builds the launch intent; any null argument is stored as a null extra, so initPage reads
         * it back as null.
         */
        @JvmStatic
        fun getStartActivityIntent(
            context: Context?,
            subject_id: String?,
            page_name: String?,
            position: String?
        ): Intent {
            return Intent(context, RecommendBookListActivity::class.java).apply {
                putExtra(DATA_KEY_SUBJECT_ID, subject_id)
                putExtra(DATA_KEY_TITLE_NAME, page_name)
                putExtra(DATA_KEY_POSITION, position)
            }
        }
    }

    /**
     * Stays null until the first response arrives, which is how checkData tells the first load
     * from a later one.
     */
    private var lastResponse:CourseBooksResponse? = null
    private fun checkData() {
        val request = CourseBooksRequest()
        request.gradeId = UserPrefs.getUserInstance().gradeId
        request.subjectId = subjectId
        request.position = position
        // First page on the initial load, otherwise the page after the last loaded one
        if (lastResponse == null) {
            request.current = 1
        } else {
            // For example, if the last page had current 2, this requests page 3; if that response
            // had no simpleBooks, current keeps whatever CourseBooksRequest sets by default.
            lastResponse?.let {
                it.simpleBooks?.let { simpleBooks ->
                    request.current = simpleBooks.current + 1
                }
            }
        }
        mViewModel.getRecommends(request)
    }

    override fun initPage() {
        subjectId = intent.getStringExtra(DATA_KEY_SUBJECT_ID)
        position = intent.getStringExtra(DATA_KEY_POSITION)
        binding.toolbar.setPageName(intent.getStringExtra(DATA_KEY_TITLE_NAME) ?: "")

        // Starts empty; pages are appended in subscribeLiveData and never cleared.
        courseListAdapter = CourseListAdapter(arrayListOf(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = courseListAdapter

        binding.refreshLayout.setOnLoadMoreListener {
            checkData()
        }

        // Loads the first page, because lastResponse is still null here.
        checkData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(this, mViewModel.recommendBooksResp) {
            lastResponse = it
            // The title from the response replaces the one set from the intent extra.
            binding.toolbar.setPageName(it.subject)
            val simpleBooks = it.simpleBooks
            if (simpleBooks != null) {
                simpleBooks.records?.let({
                    courseListAdapter.data.addAll(it)
                    // Load-more stays enabled until the collected rows reach the server total:
                    // with a total of 25, 20 loaded keeps it on and 25 turns it off.
                    binding.refreshLayout.setEnableLoadMore(courseListAdapter.data.size < simpleBooks.total)
                })
            }
            courseListAdapter.notifyDataSetChanged()
            // Runs even when a response has no records, so the load-more indicator always stops.
            binding.refreshLayout.finishLoadMore()
        }
    }
}
