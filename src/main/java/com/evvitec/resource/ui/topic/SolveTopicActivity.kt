/*
 * Shows a pull-to-refresh list of past search records, each with a date, a subject name and an
 * image, with the date shown once per group of same-date records. Pulling to refresh, loading more
 * and every onResume go through SolveTopicVM, which changes its page counter and then fetches that
 * page. Results arrive through searchTqPageRet: page 1 replaces the list and later pages are
 * appended. Tapping a record opens the search result route with that record's image and content
 * URLs.
 */
package com.evvitec.resource.ui.topic

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.DateUtil
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ASolveTopicBinding
import com.evvitec.resource.model.AiSearchRecordItem
import com.evvitec.wshelper.router.AppRouter
import router.Route

@Route(path = "/topic_solve_record")
class SolveTopicActivity : BaseActivity<SolveTopicVM, ASolveTopicBinding>(ASolveTopicBinding::inflate) {

    override val mViewModel: SolveTopicVM by viewModels()
    private lateinit var adapter: LiteAdapterEx<AiSearchRecordItem>

    override fun initPage() {
        StatusBarUtil.setLightMode(this, true)
        binding.defaultBack.throttleClick { finish() }
        initRefreshContainer()
        initRv()
    }

    private fun initRefreshContainer() {
        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setEnableLoadMore(true)
        binding.refreshLy.setOnRefreshListener { refresh() }
        binding.refreshLy.setOnLoadMoreListener { loadMore() }
    }

    private fun initRv() {
        adapter = buildAdapterEx<AiSearchRecordItem>(this) {
            register(R.layout.i_solve_topic) { holder, item, pos ->
                val dateLabel = holder.findById<TextView>(R.id.date_label)
                val subjectLabel = holder.findById<TextView>(R.id.subject_label)
                val contentImage = holder.findById<ImageView>(R.id.content_image)
                // Records from the current date are labelled as "today"
                dateLabel?.text = if (item.recordTime.contentEquals(DateUtil.currentDateToString("yyyy年MM月dd日"))) "今天" else item.recordTime
                subjectLabel?.text = item.subjectName
                contentImage?.load(item.imgUrl)
                // Only the first record of each date shows the date label
                if (pos > 0) {
                    // Grouping depends on records with the same recordTime sitting next to each
                    // other in dataSet. The label is set visible or hidden on every bind because
                    // recycled holders keep the visibility left by an earlier item.
                    val lastItem = dataSet[pos - 1]
                    val isSame = item.recordTime.contentEquals(lastItem.recordTime)
                    dateLabel?.setVisible(!isSame)
                } else {
                    dateLabel?.visible()
                }
            }
            itemClickListener { index, item ->
                val param = Bundle()
                param.putString("imageUrl", item.imgUrl)
                param.putString("contentUrl", item.url)
                // Passes only the two URLs to the result screen, so that screen gets no record id.
                AppRouter.openPath(this@SolveTopicActivity, "/ai_search_result", param)
            }
        }

        binding.ordersRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Inserts a 12dp white gap between rows.
        binding.ordersRv.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                12.dp().toInt(),
                R.color.white.toResColor(this)
            )
        )
        binding.ordersRv.adapter = adapter
    }

    private fun loadMore() {
        mViewModel.loadMore()
    }

    private fun refresh() {
        mViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here also covers the first load, and reloads page 1 each time the screen
        // returns to the foreground.
        refresh()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        with(mViewModel) {
            observe(searchTqPageRet) { ret ->
                binding.refreshLy.finishLoadMore()
                binding.refreshLy.finishRefresh()
                // A current page of 1 means this result answers a refresh, so the old rows are
                // cleared before the empty view or the new rows are shown.
                if (currentPage() == 1) {
                    adapter.clear()
                    if (ret.records.isEmpty()) {
                        binding.emptyView.visible()
                    } else {
                        binding.emptyView.gone()
                        adapter.addAll(ret.records)
                    }
                } else {
                    adapter.addAll(ret.records)
                }
                // For example, with ret.pages = 3, after page 3 arrives 4 <= 3 is false and
                // load-more turns off, while a refresh back to page 1 turns it on again.
                binding.refreshLy.setEnableLoadMore(currentPage() + 1 <= ret.pages)
            }
            observe(requestError) {
                binding.refreshLy.finishLoadMore()
                binding.refreshLy.finishRefresh()
                // A failed first page shows the empty view, but a failed later page keeps the rows
                // already shown.
                if (currentPage() == 1) {
                    binding.emptyView.visible()
                    adapter.clear()
                }
            }
        }
    }

}
