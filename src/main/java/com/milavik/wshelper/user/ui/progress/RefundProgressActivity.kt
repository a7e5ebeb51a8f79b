/*
 * Shows the refund progress of one order as a row of step markers and a vertical timeline.
 * initPage reads the order number, builds both lists and asks the view model to load progress.
 * When a result arrives, the observer fills the step row from the response's node names and the
 * timeline from its schedules in reverse order. Both adapters are lateinit, so they must be built
 * before the observer delivers a result.
 */
package com.milavik.wshelper.user.ui.progress

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.milavik.helper53.common.R
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.databinding.UserActivityRefundProgressBinding
import com.milavik.wshelper.user.order.entity.Schedule
import router.Route

@Route(path = "/refund_progress")
class RefundProgressActivity : BaseAppActivity<RefundProgressVM, UserActivityRefundProgressBinding>(UserActivityRefundProgressBinding::inflate) {

    /**
     * Falls back to an empty string when the "orderNo" extra is missing, and that value is still
     * sent in the request.
     */
    private lateinit var orderNo: String
    override val mViewModel: RefundProgressVM by viewModels()
    /**
     * Feeds the four-column step row. Its list always has one entry per node name, whether or not
     * that step has a schedule.
     */
    private lateinit var cancelStateAdapter: LiteAdapter<Schedule>
    /**
     * Feeds the timeline, which shows only steps that actually have schedules.
     */
    private lateinit var cancelDetailAdapter: LiteAdapter<Schedule>

    private fun initTopView() {
        cancelStateAdapter = buildAdapterEx<Schedule> {
            register(R.layout.item_order_refund_state) { holder, data, pos ->
                val leftUnderline = holder.findById<View>(R.id.leftUnderline)
                val rightUnderline = holder.findById<View>(R.id.rightUnderline)
                leftUnderline?.apply {
                    // Both connectors are reset to gray first because recycled holders can still
                    // carry orange from an earlier bind.
                    setBackgroundColor(resources.getColor(R.color.grayC))
                }
                rightUnderline?.apply {
                    setBackgroundColor(resources.getColor(R.color.grayC))
                }

                // Connecting lines are highlighted towards finished neighbours
                if (pos > 0 && pos < dataSet.size - 1) {
                    val prevData = dataSet[pos - 1]
                    val nextData = dataSet[pos + 1]
                    if (prevData?.state == 1) {
                        leftUnderline?.apply {
                            setBackgroundColor(resources.getColor(R.color.cor_ff6835))
                        }
                    }
                    if (nextData?.state == 1) {
                        rightUnderline?.apply {
                            setBackgroundColor(resources.getColor(R.color.cor_ff6835))
                        }
                    }
                }

                val imageView = holder.findById<ImageView>(R.id.imageView)
                imageView?.apply {
                    // State 1 counts as finished, and any other value shows the unfinished icon.
                    setImageResource(if (data.state == 1) R.mipmap.icon_cancel_order_state_finished else R.mipmap.icon_cancel_order_state_unfinished)
                }

                val state = holder.findById<TextView>(R.id.stateTv)
                state?.apply {
                    setText(data.nodeName)
                    setTextColor(resources.getColor(if (data.state == 1) R.color.gray3 else R.color.gray9))
                    setTypeface(null, if (data.state == 1) Typeface.BOLD else Typeface.NORMAL)
                }
                
                // The first item has no left connector, and its right connector follows the next
                // step. With a single item, this block and the last-item block both run, so both
                // connectors are hidden.
                if (pos == 0) {
                    leftUnderline?.gone()
                    if (dataSet.size > pos + 1 && dataSet[pos + 1].state == 1) {
                        rightUnderline?.apply {
                            setBackgroundColor(resources.getColor(R.color.cor_ff6835))
                        }
                    }
                }
                if (pos == dataSet.size - 1) {
                    rightUnderline?.gone()
                    // The pos > 0 guard avoids reading index -1 when the list holds only one item.
                    if (pos > 0 && dataSet[pos - 1].state == 1) {
                        leftUnderline?.apply {
                            setBackgroundColor(resources.getColor(R.color.cor_ff6835))
                        }
                    }
                }
            }
        }

        binding.refundProgressStateRv.apply {
            // Four columns, so any steps beyond four wrap onto another row.
            layoutManager = GridLayoutManager(this@RefundProgressActivity, 4)
            adapter = cancelStateAdapter
        }
    }

    private fun initRefundDetailView() {
        cancelDetailAdapter = buildAdapterEx<Schedule> {
            register(R.layout.item_order_refund) { holder, data, pos ->
                holder.findById<TextView>(R.id.timeTv)?.apply {
                    text = data.time.toString()
                }
                holder.findById<TextView>(R.id.stateTv)?.apply {
                    text = data.nodeName
                    setTextColor(resources.getColor(if (data.state == 1) R.color.gray3 else R.color.gray9))
                    setTypeface(null, if (data.state == 1) Typeface.BOLD else Typeface.NORMAL)
                    // Position 0 is the last schedule in the response, because the list is
                    // reversed. It gets 16sp text and a red dot sized m8, while every other entry
                    // gets 14sp text and a gray dot sized m6.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, if (pos == 0) 16f else 14f)
                }
                holder.findById<View>(R.id.view)?.apply {
                    background = resources.getDrawable(if (pos == 0) R.drawable.xml_red_hot else R.drawable.xml_gray_hot)
                    // The params are assigned back so the view picks up the new size.
                    layoutParams = layoutParams?.apply {
                        width = resources.getDimension(if (pos == 0) R.dimen.m8 else R.dimen.m6).toInt()
                        height = resources.getDimension(if (pos == 0) R.dimen.m8 else R.dimen.m6).toInt()
                    }
                }
                // The last entry hides its downward line. Both branches set visibility because
                // holders are recycled.
                if (pos == dataSet.size - 1) {
                    holder.setVisibility(R.id.downUnderline, View.GONE)
                } else {
                    holder.setVisibility(R.id.downUnderline, View.VISIBLE)
                }
            }
        }
        binding.refundProgressDetailRv.apply {
            layoutManager = LinearLayoutManager(this@RefundProgressActivity)
            adapter = cancelDetailAdapter
        }
    }

    override fun initPage() {
        orderNo = intent.getStringExtra("orderNo") ?: ""
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightStatusBar(this, true)
        // The status bar is made transparent, so this placeholder view is sized to its height to
        // keep the content below it.
        binding.sStatusBarHolder.updateLayoutParams { height = StatusBarUtil.getStatusBarHeight() }
        initTopView()
        initRefundDetailView()
        // Runs after both adapters exist, which the observer relies on.
        mViewModel.getOrderRefundProgress(orderNo)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.orderRefundProgressResult) {
            // The prompt is hidden when refundMsg is empty.
            binding.promptMsgTv.visibility = if (it.refundMsg.isNotEmpty()) View.VISIBLE else View.GONE
            binding.promptMsgTv.text = it.refundMsg
            // The step row follows the order of nodes, and each node takes the first schedule
            // whose nodeName matches. For example, nodes [A,B,C] with schedules [A] give [A,
            // Schedule(B,0,""), Schedule(C,0,"")].
            val nodes = it.nodes
            // Nodes without a schedule entry are shown as unfinished
            val list = nodes.map { node ->
                var data = it.schedules.find { schedule -> schedule.nodeName == node }
                if (data == null) {
                    data = Schedule(node, 0, "")
                }
                return@map data
            }
            cancelStateAdapter.updateData(list)
            // Reversed, so the last schedule in the response appears first and gets the
            // highlighted style.
            cancelDetailAdapter.updateData(it.schedules.reversed())
        }
    }

}
