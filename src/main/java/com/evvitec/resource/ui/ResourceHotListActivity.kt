/*
 * Shows a paged, vertically scrolling list of hot resources with pull-to-refresh and load-more.
 * Every request goes through checkData to the view model. The response observer reads the view
 * model's lastCurrent to decide whether the page replaces the list (page 1) or is appended to it.
 * current keeps the last loaded page, so load-more asks for the next one. Grade and semester
 * filters come from the intent, or from the user's prefs when neither intent value is set.
 */
package com.evvitec.resource.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.resource.databinding.ResourceHotListActivityBinding
import com.evvitec.resource.ui.adapter.ResourceHotListAdapter
import com.evvitec.resource.viewModel.ResourceHotListViewModel
import com.evvitec.wshelper.router.UserPrefs
import router.Route

@Route(
    path = "/book53_hotresource_list"
)
class ResourceHotListActivity: BaseAppActivity<ResourceHotListViewModel, ResourceHotListActivityBinding>(ResourceHotListActivityBinding::inflate) {

    /**
     * Starts at 1, so the first load-more asks for page 2; if it becomes null, load-more passes
     * null on.
     */
    private var current: Int? = 1
    var gradeId: String? = null
    var semesterId: String? = null

    override val mViewModel: ResourceHotListViewModel by viewModels()

    private val resourceHotListAdapter: ResourceHotListAdapter by lazy {
        ResourceHotListAdapter()
    }

    override fun initPage() {
        gradeId = intent.getStringExtra("gradeId")
        semesterId = intent.getStringExtra("semesterId")
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = resourceHotListAdapter

        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setEnableLoadMore(true)
        binding.refreshLy.setOnRefreshListener {
            checkData(1)
        }
        binding.refreshLy.setOnLoadMoreListener {
            checkData(current?.plus(1))
        }

        checkData(1)
    }

    // Grade/semester passed in the intent take precedence over the user's current selection.
    private fun checkData(integer: Int?) {
        var gradeId = UserPrefs.getUserInstance().getCurrentGradeId()
        var semesterId = UserPrefs.getUserInstance().getSemesterId()
        // If either intent value is non-empty, both intent values replace the prefs, even when the
        // other one is null or empty.
        if (!this.gradeId.isNullOrEmpty() || !this.semesterId.isNullOrEmpty()) {
            gradeId = this.gradeId
            semesterId = this.semesterId
        }
        mViewModel.findHotResListAll(integer,
            gradeId,
            semesterId);
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.rindHotResListAllResponse) {
            current = mViewModel.lastCurrent
            // Null or any page other than 1 counts as load-more; page 1 clears old items first, so
            // a refresh after three pages drops them all.
            if (current == null || current != 1) {
                binding.refreshLy.finishLoadMore()
            } else {
                resourceHotListAdapter.data.clear()
                binding.refreshLy.finishRefresh();
            }

            // Only an explicit false stops paging; a null more leaves load-more enabled.
            if (it.more == false) {
                binding.refreshLy.finishLoadMoreWithNoMoreData()
            }

            it.hotResListRespVo?.let {
                resourceHotListAdapter.data.addAll(it)
            }

            // A full notify is needed because the list may have been cleared as well as appended
            // to.
            resourceHotListAdapter.notifyDataSetChanged()
        }
    }
}
