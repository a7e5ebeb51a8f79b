/*
 * Shows a paged list of course books for one subject, optionally filtered by a textbook version.
 * The subject id comes from an intent extra. Each request asks for the page after currentPage and
 * sends the user's grade, the version and the subject. Responses are appended to the adapter, and
 * load-more stays on while fewer rows are held than the reported total. Tapping the version label
 * fetches versions into a dialog; picking one clears the list and reloads from page one.
 */
package com.syvora.online53.home

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.databinding.CourseListActivityBinding
import com.syvora.online53.home.adapter.CourseListAdapter
import com.syvora.online53.home.dialog.BookVersionDialog
import com.syvora.online53.home.entity.BkVersionListRequest
import com.syvora.online53.home.entity.CourseBooksRequest
import com.syvora.online53.home.viewmodel.SubjectBookVM
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.UserPrefs
import router.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/book_list")
class SubjectBookListActivity :
    BaseAppActivity<SubjectBookVM, CourseListActivityBinding>(CourseListActivityBinding::inflate) {

    override val mViewModel: SubjectBookVM by viewModels()

    /**
     * Empty when the intent carries no subject extra; sent unchanged in both book and version
     * requests.
     */
    private var subjectId: String = ""

    /**
     * Kept so load-more requests reuse the version last picked in the dialog; null until one is
     * picked.
     */
    private var selectedVersionId: String? = null

    /**
     * Last page number reported by the server; zero means nothing is loaded yet, so the next
     * request asks for page 1.
     */
    var currentPage: Int = 0

    lateinit var courseListAdapter: CourseListAdapter

    override fun initPage() {
        subjectId = intent.getStringExtra(DATA_KEY_SUBJECT_ID)?:""

        initViews()
        checkData(bkVersionId = null)
    }


    fun checkData(bkVersionId: String?){
        mViewModel.getSubjectBooks(CourseBooksRequest().apply {
            // Always requests the page after the last one loaded, e.g. page 3 once currentPage is
            // 2.
            current = currentPage + 1
            gradeId = UserPrefs.getUserInstance().gradeId
            this.bkVersionId = bkVersionId
            this.subjectId = this@SubjectBookListActivity.subjectId
        })
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.subjectBooksResp) {
            if (it.subject.isNotEmpty()) {
                binding.courseNameTV.text = it.subject
            }
            it.simpleBooks?.let { simpleBooks ->
                simpleBooks.records?.let { courseList ->
                    courseListAdapter.data.addAll(courseList)
                    courseListAdapter.notifyDataSetChanged()
                    binding.refreshLayout.apply {
                        // E.g. 20 rows held against a total of 45 keeps load-more on; at 45 of 45
                        // it turns off.
                        setEnableLoadMore(courseListAdapter.data.size < simpleBooks.total)
                    }

                    // Taken from the response rather than incremented locally, so paging follows
                    // the server's page number.
                    currentPage = simpleBooks.current
                }
            }

            // Runs even when the response has no records, so the load-more spinner always stops.
            binding.refreshLayout.finishLoadMore()

            binding.noDataLayout.visibility = if (courseListAdapter.data.size == 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        observe(mViewModel.bkVersionListResp) {
            // A dialog still open from an earlier version response is closed before a new one
            // replaces it.
            if (versionDialog?.isShowing == true) {
                versionDialog?.dismiss()
            }
            versionDialog = BookVersionDialog(this).apply {
                // The label text tells the dialog which version is current, by name.
                currentVersion = binding.versionTV.text.toString()
                it.bkVersions?.let {
                    data = it
                }
                clickCallback = (object : BookVersionDialog.ClickCallback {
                    override fun clickCallback(versionId: String?, versionName: String?) {
                        courseListAdapter.data.clear()
                        // Resetting to zero makes checkData ask for page 1 of the newly chosen
                        // version.
                        currentPage = 0
                        this@SubjectBookListActivity.selectedVersionId = versionId
                        checkData(versionId)
                        dismiss()

                        binding.versionTV.text = versionName?:""
                    }
                })
            }
            versionDialog?.show()
        }
    }

    private fun initViews() {
        courseListAdapter = CourseListAdapter(ArrayList(), this)
        binding.apply {
            recyclerView.layoutManager =
                LinearLayoutManager(this@SubjectBookListActivity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = courseListAdapter

            // Only load-more drives paging, and onLoadMore reuses the stored version id.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // pull-to-refresh is disabled
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    checkData(selectedVersionId)
                }
            })

            toolbar.setNavigationIcon(R.mipmap.ic_left_black_back)
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            versionTV.throttleClick {
                val request = BkVersionListRequest()
                request.subjectId = subjectId
                request.gradeId = UserPrefs.getUserInstance().gradeId
                mViewModel.getBkVersionList(request)
            }
        }
    }

    private var versionDialog: BookVersionDialog? = null

    companion object {
        /**
         * Extra key shared by getStartActivityIntent and initPage.
         */
        private const val DATA_KEY_SUBJECT_ID = "id"

        @JvmStatic
        fun getStartActivityIntent(context: Context?, subjectId: String?): Intent {
            val intent = Intent(context, SubjectBookListActivity::class.java)
            intent.putExtra(DATA_KEY_SUBJECT_ID, subjectId)
            return intent
        }
    }
}
