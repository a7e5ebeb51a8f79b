/*
 * Shows a paged vertical list of news for the logged-in user's gradeId. Refresh and load-more both
 * ask the view model for a page, and the view model answers through newsResult. The field page is
 * shared between making the request and handling the reply. A reply for page 1 replaces the list,
 * and any other page is added to its end. Because onResume always refreshes, the first page
 * reloads each time the screen comes back to the front.
 */
package com.syvora.online53.home.ui.firstpage

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.databinding.ANewsBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.onRefreshEnd
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import router.Route

@Route(path = "/xiaoQuNews")
class NewsActivity :
    BaseAppActivity<FirstPageVM, ANewsBinding>(ANewsBinding::inflate) {

    override val mViewModel: FirstPageVM by viewModels()

    private var page = 1
    /**
     * Read once from the logged-in user on first use, with an empty string when that user has no
     * gradeId.
     */
    private val gradeId: String by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService").loginUser.gradeId
            ?: ""
    }

    private fun loadMore() {
        // Raised before the request so the observer can tell which page the reply is for.
        page++
        mViewModel.getNewsList(page, gradeId)
    }

    private fun refresh() {
        page = 1
        mViewModel.getNewsList(page, gradeId)
    }

    private lateinit var adapter: NewsAdapter

    override fun initPage() {
        binding.rvLayout.setOnLoadMoreListener { loadMore() }
        binding.rvLayout.setOnRefreshListener { refresh() }
        // Starts empty and is filled only by the newsResult observer.
        adapter = NewsAdapter(this, arrayListOf())
        binding.recordsRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recordsRv.addItemDecoration(
            RecycleViewDivider(
                this,
                0,
                1.dp.toInt(),
                R.color.cor_f7 toResColor this
            )
        )
        binding.recordsRv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first start, so initPage sets up no separate first load.
        refresh()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        //新闻列表
        observe(mViewModel.newsResult) {
            // Gets the current page and the response's pages count.
            onRefreshEnd(binding.rvLayout, page, it.pages)
            it.records.map { info -> info.toMaterialBean() }.apply {
                when {
                    // For example, a refresh sets page to 1 and replaces stale items, while
                    // load-more sets page to 2 and adds those items after page 1's.
                    page == 1 -> adapter.updateData(this)

                    else -> adapter.addAll(this)
                }
            }
        }
    }
}
