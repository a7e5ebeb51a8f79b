/*
 * Shows an order's refund progress as a four-column node grid and a vertical schedule list, both
 * fed by one result from the view model. initPage reads the order number, builds both adapters and
 * only then requests the progress. The adapters therefore exist before the requested result
 * reaches the observer in subscribeLiveData. Text colour depends on each item's state: 1 renders
 * gray3 and any other value renders gray9.
 */
package com.milavik.wshelper.user.order

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import router.Route

import com.syvora.liteadapter.core.LiteAdapter
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.helper53.common.R
import com.milavik.wshelper.user.order.entity.Schedule
import com.milavik.wshelper.user.ui.progress.RefundProgressVM

import com.milavik.wshelper.user.databinding.UserActivityRefundProgressBinding

import com.syvora.liteadapter.ext.buildAdapterEx

/**
 * 售后详情
 * */
@Route(path = "/refund_progress")
class OrderRefundActivity : BaseAppActivity<RefundProgressVM, UserActivityRefundProgressBinding>(
    UserActivityRefundProgressBinding::inflate
) {

    override val mViewModel by viewModels<RefundProgressVM>()

    private lateinit var orderNo: String

    private lateinit var cancelStateAdapter: LiteAdapter<Schedule>

    private lateinit var cancelDetailAdapter: LiteAdapter<Schedule>

    override fun initPage() {
        // A missing extra becomes a non-null value, so the lateinit field is set before the
        // request below reads it.
        orderNo = intent.getStringExtra("orderNo") ?: ""

        initTopView()
        initRefundDetailView()

        // This request must follow both init calls because the observer writes into both adapters.
        mViewModel.getOrderRefundProgress(orderNo)
    }

    fun initTopView() {
        cancelStateAdapter = buildAdapterEx<Schedule> {
            register(R.layout.item_order_refund_state) { holder, item, pos ->
                holder.findById<TextView>(R.id.stateTv)?.let {
                    it.text = item.nodeName
                    it.setTextColor(resources.getColor(if (item.state == 1) R.color.gray3 else R.color.gray9))
                }

                // Only the last cell hides its downUnderline, checked against the adapter's
                // current dataSet size; with 4 nodes, only position 3 hides it.
                if (pos == dataSet.size - 1) {
                    holder.setVisibility(R.id.downUnderline, View.GONE)
                } else {
                    holder.setVisibility(R.id.downUnderline, View.VISIBLE)
                }
            }
        }
        // Four columns, so more than four nodes wrap onto extra rows.
        binding.refundProgressStateRv.layoutManager = GridLayoutManager(this@OrderRefundActivity, 4)
        binding.refundProgressStateRv.adapter = cancelStateAdapter
    }

    fun initRefundDetailView(){

        cancelDetailAdapter = buildAdapterEx<Schedule> {
            // Position 0 is styled as the latest step, with 16sp text and a red marker of size m8.
            // Later rows get 14sp text and a gray m6 marker. Bold follows state 1 on its own,
            // independent of position.
            register(R.layout.item_order_refund) { holder, item, pos ->
                holder.findById<TextView>(R.id.timeTv)?.text = item.time.toString()
                holder.findById<TextView>(R.id.stateTv)?.let {
                    it.text = item.nodeName
                    it.setTextColor(resources.getColor(if (item.state == 1) R.color.gray3 else R.color.gray9))
                    it.setTypeface(null, if (item.state == 1) Typeface.BOLD else Typeface.NORMAL)
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (pos == 0) 16F else 14F)
                }

                holder.findById<View>(R.id.view)?.let {
                    it.background = resources.getDrawable(if (pos == 0) R.drawable.xml_red_hot else R.drawable.xml_gray_hot)
                    // The params are changed in place and then assigned back so the view lays out
                    // again with the new marker size.
                    val layoutParams = it.layoutParams
                    layoutParams?.width = resources.getDimension(if (pos == 0) R.dimen.m8 else R.dimen.m6).toInt()
                    layoutParams?.height = resources.getDimension(if (pos == 0) R.dimen.m8 else R.dimen.m6).toInt()
                    it.layoutParams = layoutParams
                }

                // the last node has no connecting line below it
                if(pos == dataSet.size - 1){
                    holder.setVisibility(R.id.downUnderline, View.GONE)
                } else {
                    holder.setVisibility(R.id.downUnderline, View.VISIBLE)
                }

            }
        }
        binding.refundProgressDetailRv.layoutManager = LinearLayoutManager(this@OrderRefundActivity)
        binding.refundProgressDetailRv.adapter = cancelDetailAdapter
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.orderRefundProgressResult) { res ->
            binding.promptMsgTv.text = res.refundMsg

            // one entry per node; nodes without a schedule get an empty placeholder
            val scheduleList = mutableListOf<Schedule>()
            // Order follows nodes, not schedules, and only the first schedule whose nodeName
            // matches is used. For example, nodes [A, B, C] with schedules for A and C give [A's
            // schedule, a placeholder for B, C's schedule].
            res.nodes.forEach { nodeName ->
                res.schedules.firstOrNull { it.nodeName == nodeName }?.let {
                    scheduleList.add(it)
                } ?: run {
                    scheduleList.add(Schedule(nodeName, 0, ""))
                }
            }
            cancelStateAdapter.updateData(scheduleList)

            // The detail list gets the schedules unfiltered and in their own order, so it can
            // include entries whose nodeName is absent from nodes.
            cancelDetailAdapter.updateData(res.schedules)


        }
    }



}
