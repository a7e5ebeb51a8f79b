/*
 * Shows a searchable, paged list of refund records, with pull-to-refresh and load-more. Refresh,
 * load-more, the search button and the clear icon all call mViewModel.getRefundPage with
 * currentPage and the current search text. The observer in subscribeLiveData reads the same
 * currentPage to decide whether to replace or append rows. Each bound row also reads the search
 * box, so the matched text is highlighted in the refund id and the order number.
 */
package com.milavik.wshelper.user.ui.ordercenter.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseFragment
import androidx.core.os.bundleOf
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.FAfterSaleOrderListBinding
import com.milavik.wshelper.user.order.entity.RefundPageItemRespVO

class AfterSaleFragment : BaseFragment<AfterSaleOrderListVm, FAfterSaleOrderListBinding>(FAfterSaleOrderListBinding::inflate) {
    companion object {
        const val PARAM_REFUND_ORDER_ID = "refundOrderId"
        @JvmStatic
        fun newInstance(refundOrderId: String): AfterSaleFragment {
            return AfterSaleFragment().apply {
                arguments = bundleOf(
                    PARAM_REFUND_ORDER_ID to refundOrderId
                )
            }
        }
    }

    override val mViewModel: AfterSaleOrderListVm by viewModels()
    private lateinit var adapter: LiteAdapterEx<RefundPageItemRespVO>
    /**
     * One-based page index shared by the request and the response handler. refresh resets it to 1
     * and loadMore raises it before asking for the next page.
     */
    private var currentPage = 1
    private fun initRefreshContainer() {
        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setEnableLoadMore(true)
        // pull-to-refresh listener
        binding.refreshLy.setOnRefreshListener {
            refresh()
        }
        // load-more listener
        binding.refreshLy.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initRv() {
        val context = requireContext()
        adapter = context.buildAdapterEx<RefundPageItemRespVO> {
            register(R.layout.item_refund_order_list) { holder, item, pos ->
                holder.setText(R.id.refundDateStr, "退货日期：${item.applyTimeStr}")
                holder.setText(R.id.refundStatusTv, item.refundGoodsStatusMsg.toString())
                // A refundGoodsStatus of "3" selects the first label and any other value selects
                // the second.
                val label = if (item.refundGoodsStatus == "3") "实退款" else "预退款"
                var moneyStr = SpannableString("${label} ${item.unitStr}${item.refundPrice}")
                // The span starts just after the label, space and unit, so only the price is drawn
                // at 18dp. With a 3-char label and a 1-char unit the span starts at 5 and runs to
                // the end.
                moneyStr.setSpan(AbsoluteSizeSpan(18, true),"$label ${item.unitStr}".length,moneyStr.length,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.refundAmountTv, moneyStr)
                // highlight the searched text
                var orderIdStr = SpannableString("退货单号：${item.refundId}")
                // Only the first match is colored. With an empty search box, indexOf returns 0 and
                // endIndex is also 0, so the span has zero length and colors nothing.
                val firstIndex = orderIdStr.indexOf(binding.searchEt.text.toString(),0)
                val endIndex = firstIndex + binding.searchEt.text.toString().length
                if (firstIndex >= 0) {
                    orderIdStr.setSpan(ForegroundColorSpan(toResColor(R.color.basePrimaryColor, Foundation.context)),firstIndex,endIndex,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.refundIdTv, orderIdStr)
                var refundIdStr = SpannableString("所属订单：${item.orderNo}")
                val firstIndex1 = refundIdStr.indexOf(binding.searchEt.text.toString(),0)
                val endIndex1 = firstIndex1 + binding.searchEt.text.toString().length
                if (firstIndex1 >= 0) {
                    refundIdStr.setSpan(ForegroundColorSpan(toResColor(R.color.basePrimaryColor, Foundation.context)),firstIndex1,endIndex1,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.orderIdTv, refundIdStr)
                // A new goods adapter is built on every bind. Tapping a goods entry opens the same
                // route as tapping the whole row.
                val goodsAdapter = GoodsListAdapter(false) {
                    AppRouter.open(requireContext(), item.refundGoodsRouter)
                }
                holder.findById<RecyclerView>(R.id.goodsListRv)?.adapter = goodsAdapter
                goodsAdapter.submitList(item.goodsList)
            }
            itemClickListener { i, item ->
                AppRouter.open(requireContext(), item.refundGoodsRouter)
            }
        }
        binding.ordersRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Puts an 8dp gap in the cor_f7 color between order rows.
        binding.ordersRv.addItemDecoration(RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL, dp(8).toInt(), toResColor(R.color.cor_f7, context)))
        binding.ordersRv.adapter = adapter
    }
    private fun initSearchView() {
        binding.clearEtImg.gone()
        // Sets the button state before any text change has fired.
        searchBtnStatus()
        binding.searchEt.onTextChanged { editable ->
            binding.clearEtImg.setVisible(!editable.isNullOrEmpty())
            searchBtnStatus()
        }

        binding.searchBtn.throttleClick {
            refresh()
        }

        binding.clearEtImg.throttleClick {
            // Clearing the text and then refreshing reloads page 1 with no filter.
            binding.searchEt.setText("")
            refresh()
        }

    }

    private fun loadMore() {
        // Raised before the request so the observer sees a page above 1 and appends the results.
        currentPage ++
        mViewModel.getRefundPage(currentPage,binding.searchEt.text.toString())
    }

    private fun refresh() {
        currentPage = 1
        mViewModel.getRefundPage(currentPage,binding.searchEt.text.toString())
    }

    private fun searchBtnStatus() {
        // Blank or whitespace-only text makes the button unclickable and dims it to 40% opacity.
        binding.searchBtn.isClickable = !binding.searchEt.text.isNullOrBlank()
        binding.searchBtn.alpha = if(!binding.searchEt.text.isNullOrBlank()) 1f else 0.4f
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, it reloads page 1 and drops any later pages already
        // loaded.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val param = arguments?.getString(PARAM_REFUND_ORDER_ID,"")?: ""
        initRefreshContainer()
        initSearchView()
        // Runs after initSearchView so the text listener updates the clear icon and the button for
        // the prefilled id.
        binding.searchEt.setText(param)
        initRv()
        refresh()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.refundPageResp) {
            // Both calls run for every response, whichever gesture started the load.
            binding.refreshLy.finishLoadMore()
            binding.refreshLy.finishRefresh()
            // Page 1 replaces the whole list, and an empty result clears the rows and shows the
            // empty view.
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    binding.emptyView.visible()
                    adapter.clear()
                } else {
                    binding.emptyView.gone()
                    adapter.updateData(it.records)
                }
            } else{
                // Later pages are appended and leave the empty view as it is.
                adapter.addAll(it.records)
            }
            // With pages = 3 and currentPage = 3, the check is 4 <= 3, which is false, so
            // load-more turns off after the last page.
            binding.refreshLy.setEnableLoadMore(currentPage +1 <= it.pages)
        }
    }
}
