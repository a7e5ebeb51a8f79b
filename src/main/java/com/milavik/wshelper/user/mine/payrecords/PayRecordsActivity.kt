/*
 * Shows a paged list of bean transaction records in a pull-to-refresh list, asking the view model
 * for one page at a time and drawing each record as a row. currentPage is the shared state:
 * refresh resets it to 1, load-more increments it, and the response observer uses it to choose
 * between replacing and appending rows. Each response also ends the matching refresh or load-more
 * indicator, sets whether more pages remain, and swaps in the empty view when the adapter holds
 * nothing.
 */
package com.milavik.wshelper.user.mine.payrecords

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.APayRecordsBinding
import router.Route

/**
 * 豆消费额变动记录
 */
@Route(path = "/pay_records_beans")
class PayRecordsActivity :
    BaseAppActivity<PayRecordsVm, APayRecordsBinding>(APayRecordsBinding::inflate) {
    override val mViewModel: PayRecordsVm by viewModels()
    /**
     * Assigned in initRv, which initPage calls before the first request is made.
     */
    private lateinit var adapter: LiteAdapterEx<StudyBeanTradeVO>
    /**
     * One-based number of the page last requested.
     */
    private var currentPage: Int = 1
    /**
     * Only starts the request; the result comes back through payRecordResponse or requestError,
     * both observed in subscribeLiveData.
     */
    private fun checkData(page: Int) {
        mViewModel.getTransactionRecord(page)
    }

    private fun initRv() {
        adapter = buildAdapterEx(this) {
            register(R.layout.item_pay_records) { holder, data, pos ->
                holder.setText(R.id.timeTv, data.transactionTime)
                    .setText(R.id.typeName, data.transactionType)
                    .doAction<ImageView>(R.id.img) {
                        // A null icon passes an empty string to load.
                        it.load(data.icon ?: "")
                    }.doAction<TextView>(R.id.endTimeTv) {
                        // With no end time the view is gone, so it takes no space in the row.
                        if (data.endTime.isNullOrEmpty()) {
                            it.gone()
                        } else {
                            it.visible()
                            it.text = data.endTime
                        }
                    }.doAction<TextView>(R.id.moneyTv) {
                        // With no quantity the view is invisible rather than gone, so the row
                        // keeps its layout.
                        if (data.quantity.isNullOrEmpty()) {
                            it.invisible()
                        } else {
                            it.visible()
                            val num = data.quantity!!.toFloat()
                            // The sign of the quantity picks the color: "5" gives 5.0 and uses
                            // c_6839, while "-3" or "0" use grayC; the text is shown as received.
                            if (num > 0) {
                                it.setTextColor(R.color.c_6839.toResColor(this@PayRecordsActivity))
                            } else {
                                it.setTextColor(R.color.grayC.toResColor(this@PayRecordsActivity))
                            }
                            it.text = data.quantity
                        }
                    }.doAction<View>(R.id.line) {
                        // Hides the divider only for the row at the last position when it is
                        // bound, e.g. position 9 of 10 items.
                        if (pos == adapter.itemCount - 1) {
                            it.invisible()
                        } else it.visible()
                    }
            }
        }
        binding.recordsRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recordsRv.adapter = adapter
        // Refresh restarts from page 1, so the observer replaces the rows instead of appending.
        binding.refreshContainer.setOnRefreshListener {
            currentPage = 1
            checkData(currentPage)
        }
        binding.refreshContainer.setOnLoadMoreListener {
            // Incremented before the request is sent; the requestError observer steps it back if
            // that page fails.
            currentPage++
            checkData(currentPage)
        }
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        initRv()
        checkData(currentPage)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.payRecordResponse) {
            // Page 1 replaces the adapter contents and later pages append; a null list counts as
            // empty.
            if (currentPage == 1) {
                adapter.updateData(it.studyBeanTradeVOList ?: arrayListOf())
                // A more value of false or null marks the last page, which disables load-more
                // until a refresh returns more as true.
                if (it.more == true) {
                    binding.refreshContainer.finishRefresh()
                    binding.refreshContainer.resetNoMoreData()
                } else {
                    binding.refreshContainer.finishRefreshWithNoMoreData()
                }
            } else {
                adapter.addAll(it.studyBeanTradeVOList ?: arrayListOf())
                if (it.more == true) {
                    binding.refreshContainer.finishLoadMore()
                } else binding.refreshContainer.finishLoadMoreWithNoMoreData()
            }

            // Checked after the rows change, so an empty first page hides the whole refresh
            // container and shows emptyView.
            if (adapter.isEmpty()) {
                binding.refreshContainer.gone()
                binding.emptyView.visible()
            } else {
                binding.refreshContainer.visible()
                binding.emptyView.gone()
            }
        }
        observe(mViewModel.requestError) {
            // A failed later page steps the page back, so the next load-more asks for it again.
            if (currentPage > 1) currentPage--
            binding.refreshContainer.finishRefresh()
            // Both are finished because the error does not say whether a refresh or a load-more
            // was running.
            binding.refreshContainer.finishLoadMore()
        }
    }
}
