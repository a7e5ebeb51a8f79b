/*
 * Shows a searchable list grouped by tabs, using a view model that supplies both the tab entries
 * (modelList) and the result rows (recyclerViewList). The search button builds a
 * RouterQueryRequest from the selected tab's id and the typed text. Each new tab list rebuilds the
 * TabLayout, and each new result list is copied into the adapter.
 */
package com.syvora.online53.my.router

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.online53.databinding.ActivityRouterListBinding
import com.syvora.online53.my.router.adapter.RouterListAdapter
import com.syvora.online53.my.router.model.RouterQueryRequest
import com.syvora.online53.my.router.viewmodel.RouterListViewModel
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.base.BaseAppActivity

import router.Route

@Route(path = "/router_list")
class RouterListActivity :
    BaseAppActivity<RouterListViewModel, ActivityRouterListBinding>(ActivityRouterListBinding::inflate) {
    override val mViewModel: RouterListViewModel by viewModels()


    override fun initPage() {
        binding.searchTV.onClick {
            RouterQueryRequest().apply {
                // Tab position maps straight to a modelList index, because the tabs are added in
                // list order. With no tab selected the position is -1, and getOrNull gives null,
                // so moduleId is null.
                this.moduleId = mViewModel.modelList.value?.getOrNull(binding.tlIndicator.selectedTabPosition)?.id
                this.name = binding.searchET.text.trim().toString()
            }.also {
                mViewModel.queryRouter(it)
            }
        }
        mViewModel.checkIndex(BaseRequest())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adatper = RouterListAdapter(this)
        binding.recyclerView.adapter = adatper
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.modelList){
            // All tabs are cleared and re-added on each emission, so tab index keeps matching list
            // index after a reload.
            binding.tlIndicator.removeAllTabs()
            // A null emission of modelList throws here.
            for (i in it!!.indices) {
                val entry = it[i]
                binding.tlIndicator.addTab(binding.tlIndicator.newTab().setText(entry.name))
            }
        }
        observe(mViewModel.recyclerViewList){
            // The adapter is assigned in initPage, so these null-safe calls do nothing if a result
            // arrives first. A null list value leaves the rows empty.
            adatper?.data?.clear()
            adatper?.data?.addAll(mViewModel.recyclerViewList.value?: mutableListOf())
            adatper?.notifyDataSetChanged()
        }
    }


    private var adatper: RouterListAdapter? = null

}
