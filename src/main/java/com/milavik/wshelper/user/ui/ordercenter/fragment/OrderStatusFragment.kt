/*
 * Shows a paged list of orders filtered by the status code passed in the arguments, with
 * pull-to-refresh and load-more. onViewCreated reads the status, sets up the refresh container and
 * the list, and then calls refresh. refresh and loadMore set currentPage and loadingMore before
 * they ask the view model for that page. The orderListResp observer then replaces or appends rows
 * and decides whether more pages remain, while the requestError observer rolls back a failed
 * load-more. Each order row formats its paid amount with a sized span, shows action buttons by
 * order status, and hosts a nested goods list.
 */
package com.milavik.wshelper.user.ui.ordercenter.fragment

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.base.BaseFragment
import androidx.core.os.bundleOf
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.syvora.shape.WsShapeButton
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserFragmentOrderStatusBinding
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.order.entity.OrderVo
import com.milavik.wshelper.user.order.entity.isVirtualGoods
import com.milavik.wshelper.user.ui.adapter.CommodityListAdapter

class OrderStatusFragment :
    BaseFragment<OrderListVm, UserFragmentOrderStatusBinding>(UserFragmentOrderStatusBinding::inflate) {
    override val mViewModel: OrderListVm by viewModels()

    /**
     * Stays -1 until onViewCreated replaces it with the "type" argument, and it is sent with every
     * list request.
     */
    private var status = -1

    /**
     * One-based page number. loadMore increments it before its request, and the error observer
     * decrements it again if that load-more fails.
     */
    private var currentPage = 1

    /**
     * Marks an in-flight load-more, so the error observer knows whether to undo the page
     * increment.
     */
    private var loadingMore = false

    private lateinit var adapter: LiteAdapterEx<OrderVo>

    /**
     * One pool is shared by every nested goods list, so their item views can be reused across
     * order rows.
     */
    private val recyclerViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): OrderStatusFragment {
            return OrderStatusFragment().apply {
                // Stored under "type", which is the key onViewCreated reads into status.
                arguments = bundleOf("type" to type)
            }
        }
    }

    private fun initRefreshContainer() {
        with(binding.srlLayout) {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { refresh() }
            setOnLoadMoreListener { loadMore() }
        }
    }

    private fun initRv() {
        adapter = requireContext().buildAdapterEx {
            register<OrderVo>(R.layout.item_order_status_list) { vh, item, position ->
                vh.setText(R.id.orderIdTv, "订单编号:${item.orderNo}")
                    .setText(R.id.orderStatusTv, item.orderStatusStr)
                    .setText(R.id.exchangTimeTv, item.exchangeDate ?: "")
                    .doAction<TextView>(R.id.realAmountTv) {
                        // When buyType is 3 the unit comes before the amount, and the span covers
                        // just the amount. For example, with unitStr "¥" and amount "12.5" the
                        // text is "实付款 ¥12.5", the prefix length is 5, and the span runs from 5 to
                        // 9.
                        if (item.commodityRespVO.buyType == 3) {
                            val spannable =
                                SpannableString("实付款 ${item.unitStr}${item.actualPointsAmount}")
                            spannable.setSpan(
                                AbsoluteSizeSpan(18, true),
                                "实付款 ${item.unitStr}".length,
                                "实付款 ${item.unitStr}".length + item.actualPointsAmount.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            it.text = spannable
                        } else {
                            val spannable =
                                SpannableString("实付款 ${item.actualPointsAmount} ${item.unitStr}")
                            // The span starts at index 3, the space after the three-character
                            // label, and ends at 4 plus the amount length. So for amount "12.5" it
                            // covers 3 to 8, which is the space plus "12.5".
                            spannable.setSpan(
                                AbsoluteSizeSpan(18, true),
                                3,
                                4 + item.actualPointsAmount.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            it.text = spannable
                        }
                    }
                    .doAction<WsShapeButton>(R.id.confirmReceiptBtn) {
                        // Shown only for NOT_ARRIVE orders that are not virtual goods. The else
                        // branch hides it, so a recycled row never keeps a button from an earlier
                        // order.
                        if (item.orderStatus == OrderStatus.NOT_ARRIVE.code && !item.orderType.isVirtualGoods()
                        ) {
                            it.visible()
                            it.throttleClick {
                                DialogHelper.showCommonDialog(
                                    requireContext(),
                                    "是否确认收货?",
                                    "确认",
                                    "取消",
                                    object : WsDialogInterface {
                                        override fun onConfirmClicked() {
                                            // The result comes back through
                                            // confirmGoodsArriveResult, whose observer reloads the
                                            // list.
                                            mViewModel.confirmGoodsArrive(item.orderNo)
                                        }

                                        override fun onCancelClicked() {
                                        }
                                    }
                                )
                            }
                        } else {
                            it.gone()
                        }
                    }
                    .doAction<WsShapeButton>(R.id.remindSendBtn) {
                        // Shown only for PAYED orders, and hidden otherwise for the same recycling
                        // reason.
                        if (item.orderStatus == OrderStatus.PAYED.code) {
                            it.visible()
                            it.throttleClick {
                                mViewModel.remindSendGoods(item.orderNo)
                            }
                        } else {
                            it.gone()
                        }
                    }
                vh.findById<TextView>(R.id.discountAmountTv)?.text =
                    item.discountAmount.toString()
                val goodsListRv = vh.findById<RecyclerView>(R.id.goodsListRv)
                goodsListRv?.run {
                    // The shared pool is attached before the adapter, so the nested list draws its
                    // views from it.
                    setRecycledViewPool(recyclerViewPool)
                    layoutManager = LinearLayoutManager(
                        this@OrderStatusFragment.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                }
                // A new goods adapter is built on every bind. Clicking a goods item opens the
                // order's router with a lastPage parameter appended, and does nothing when the
                // router is empty.
                val commodityAdapter = CommodityListAdapter(true) {
                    if (item.router.isEmpty()) return@CommodityListAdapter
                    val buildRouter = item.router + "&lastPage=我的订单"
                    AppRouter.open(requireContext(), buildRouter)
                }
                goodsListRv?.adapter = commodityAdapter
                commodityAdapter.submitList(item.commodityResps)
            }
            // A click on the whole row routes the same way as a goods-item click.
            itemClickListener { position, item ->
                if (item.router.isEmpty()) return@itemClickListener
                val buildRouter = item.router + "&lastPage=我的订单"
                AppRouter.open(requireContext(), buildRouter)
            }
        }
        binding.ordersRv.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Adds an 8dp divider in color cor_f7 between order rows.
        binding.ordersRv.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                dp(8).toInt(),
                toResColor(R.color.cor_f7, requireContext())
            )
        )
        binding.ordersRv.adapter = adapter
    }

    private fun loadMore() {
        // The increment happens before the request, and the requestError observer reverses it if
        // this load fails.
        currentPage++
        loadingMore = true
        mViewModel.getOrderListByStatus(
            status, currentPage
        )
    }

    private fun refresh() {
        // Resetting to page 1 makes the response observer replace the data instead of appending to
        // it.
        currentPage = 1
        loadingMore = false
        mViewModel.getOrderListByStatus(
            status, currentPage
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the fragment resumes.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the ALL fallback applies only when
        // arguments is null.
        status = arguments?.getInt("type") ?: OrderStatus.ALL.code
        initRefreshContainer()
        initRv()
        refresh()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.orderListResp) {
            loadingMore = false
            // Both finish calls run whichever gesture started the request, so neither the refresh
            // nor the load-more spinner stays stuck.
            binding.srlLayout.run {
                finishLoadMore()
                finishRefresh()
            }
            // Page 1 chooses between the empty state and replacing the content, while later pages
            // only append.
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    binding.sflStateLayout.showEmpty(
                        "暂无订单\n快去选购你的商品吧",
                        R.mipmap.ic_empty_order
                    )
                    adapter.clear()

                } else {
                    binding.sflStateLayout.showContent()
                    adapter.updateData(it.records)
                }
            } else {
                adapter.addAll(it.records)
            }
            // Load-more stays enabled only while a next page exists. For example, with pages 3 and
            // currentPage 3, 4 ≤ 3 is false, so it is turned off.
            binding.srlLayout.setEnableLoadMore(currentPage + 1 <= it.pages)
        }
        observe(mViewModel.requestError) {
            // Only a failed load-more undoes the page increment. A failed refresh leaves
            // currentPage at 1.
            if (loadingMore) {
                loadingMore = false
                currentPage--
            }
            binding.srlLayout.run {
                finishLoadMore()
                finishRefresh()
            }
        }

        observe(mViewModel.remindSendGoodsResult) {
            if (it) {
                // The toast appears only when the result is true, and a false result shows
                // nothing.
                showToast("提醒发货成功!")
            }
        }
        observe(mViewModel.confirmGoodsArriveResult) {
            if (it) {
                // A successful confirmation reloads from page 1, so the order shows its new status
                // and buttons.
                refresh()
            }
        }
    }
}
