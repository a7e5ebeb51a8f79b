/*
 * Shows a paged list of points records loaded through PointsVM. On start it asks for page 1.
 * Pull-to-refresh resets the paging state, clears the list and asks for page 1 again. Load-more
 * asks for the page after the current one. Each response observed from pointDetailResp becomes the
 * current page, ends the refresh or load state with the total page count, switches between the
 * empty view and the list, and appends the records.
 */
package com.syvora.online53.home.ui.interact

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.APointsRecordBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.onRefreshEnd
import router.Route

/**
 * 积分明细
 */
@Route(path = "/interation_score_list")
class PointsRecordsActivity :
    BaseAppActivity<PointsVM, APointsRecordBinding>(APointsRecordBinding::inflate) {
    override val mViewModel: PointsVM by viewModels()

    private lateinit var adapter: LiteAdapterEx<PointRecord>

    /**
     * Page whose response was last shown; it starts at 1 and is only updated by the observer.
     */
    private var page = 1

    /**
     * Page most recently requested; the observer copies it into page when the response arrives.
     */
    private var requestedPage = 1

    private fun initRv() {
        adapter = buildAdapterEx(this) {
            register(R.layout.item_points_record) { viewHolder, point, position ->
                val item = dataSet[position]
                viewHolder
                    .setText(R.id.eventNameTv, item.tradeDesc)
                    .setText(R.id.timeTv, item.createTimeStr)
                    .doAction<TextView>(R.id.valueTv) {
                        it.text = item.flowAmount
                        // Rows whose amount is not greater than zero are drawn selected, so
                        // flowGreaterZero false gives isSelected true.
                        it.isSelected = item.flowGreaterZero.not()
                    }
                    .doAction<ImageView>(R.id.iconImg) {
                        it.load(item.icon)
                    }
                    .doAction<View>(R.id.line) {
                        // the last row hides its divider
                        if (position == dataSet.size - 1) {
                            it.invisible()
                        } else {
                            it.visible()
                        }
                    }
            }
        }
        binding.recordsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recordsRv.adapter = adapter
        binding.rvLayout.setOnRefreshListener {
            // Both counters and the adapter are reset before the request, so the page-1 response
            // replaces the old rows instead of being appended after them.
            page = 1
            requestedPage = 1
            adapter.clear()
            mViewModel.queryPoint(page)
        }
        binding.rvLayout.setOnLoadMoreListener {
            // The page asked for is kept apart and only becomes the current page once its
            // response arrives, so the observer compares its total pages against it.
            requestedPage = page + 1
            mViewModel.queryPoint(requestedPage)
        }
    }

    override fun initPage() {
        StatusBarUtil.setLightStatusBar(this, true)
        initRv()
        mViewModel.queryPoint(page)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.pointDetailResp) {
            // For example, a load-more from page 2 sets requestedPage to 3, and page becomes 3
            // only here.
            page = requestedPage
            onRefreshEnd(binding.rvLayout, page, it.pages)
            // The empty view shows only when page 1 has no records; an empty later page keeps the
            // list visible.
            if (page == 1 && it.records.isEmpty()){
                binding.emptyView.visible()
                binding.rvLayout.gone()
            } else {
                binding.emptyView.gone()
                binding.rvLayout.visible()
            }
            // Records are always appended, so only the refresh listener's clear stops duplicates
            // on reload.
            adapter.addAll(it.records)
        }
    }
}
