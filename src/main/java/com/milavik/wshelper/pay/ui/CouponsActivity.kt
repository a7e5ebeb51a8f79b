/*
 * Shows the user's coupon list in a RecyclerView with pull-to-refresh. The adapter is built once
 * in initPage and then attached to the list.
 */
package com.milavik.wshelper.pay.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.helper53.widget.WsEmptyView
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.milavik.wshelper.pay.R
import com.milavik.wshelper.pay.databinding.APaycenterCouponsBinding
import router.Route

@Route(path = "/my_coupons")
class CouponsActivity: BaseSimpleAppActivity<APaycenterCouponsBinding>(APaycenterCouponsBinding::inflate) {
    private lateinit var adapter: LiteAdapterEx<Any>
    override fun initPage() {
        // The only registered layout binds nothing, and no items are ever submitted. The list
        // therefore always falls back to the empty view set below.
        adapter = buildAdapterEx(this) {
            // 注册布局
            register(android.R.layout.simple_list_item_1) { _, _, _ ->

            }
            // 设置空数据页面
            val emptyView = WsEmptyView(this@CouponsActivity)
            emptyView.setText("暂无优惠券")
            emptyView.setIcon(R.mipmap.ic_empty_coupons)
            setEmptyView(emptyView)
        }
        // The layout manager must be set for the RecyclerView to lay out any rows, the empty view
        // included.
        binding.rvCoupons.layoutManager = LinearLayoutManager(this)
        binding.rvCoupons.adapter = adapter

        binding.rlCoupons.setOnRefreshListener {
            // A refresh loads nothing. It only clears the spinner after the delay passed to
            // runOnMainThread, so the gesture always ends on its own.
            runOnMainThread(1000) {
                binding.rlCoupons.isRefreshing =false
            }
        }
    }
}
