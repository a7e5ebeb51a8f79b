/*
 * Shows the user's study camps with pull-to-refresh and an empty or error status layout, and is
 * reachable by the route "/my_study_camp" or by start(). The list and the error arrive through the
 * ViewModel's LiveData, and each ends the refresh animation.
 */
package com.evvitec.hustudy.ui.mine

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.hustudy.databinding.HsActivityMineCourseBinding
import router.Route

/** My study camps, grouped by status; a camp opens its task list. */
@Route(path = "/my_study_camp")
class MineCourseActivity :
    BaseActivity<MineCourseVM, HsActivityMineCourseBinding>(HsActivityMineCourseBinding::inflate) {
    override val mViewModel: MineCourseVM by viewModels()
    private val listAdapter = CourseListAdapter()

    override fun initPage() {
        binding.toolbar.setPageName("我的学习营")
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = listAdapter
        // A pull reloads through the ViewModel; both observers below call finishRefresh, so the
        // spinner stops whether the load succeeds or fails.
        binding.srlRefresh.setOnRefreshListener { mViewModel.loadData() }
        observe(mViewModel.courseListLiveData) {
            binding.srlRefresh.finishRefresh()
            // An empty list shows the empty state, but it is still submitted so that earlier rows
            // are cleared.
            if (it.isEmpty()) binding.sflStatusLayout.showEmpty("暂无学习营") else binding.sflStatusLayout.showContent()
            listAdapter.submitList(it)
        }
        // On error the error state is shown and the adapter keeps its last list.
        observe(mViewModel.loadErrorLiveData) {
            binding.srlRefresh.finishRefresh()
            binding.sflStatusLayout.showError()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineCourseActivity::class.java))
        }
    }
}
