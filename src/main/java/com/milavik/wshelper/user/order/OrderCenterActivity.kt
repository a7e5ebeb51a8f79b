/*
 * Shows an order center screen with six tabs: five order-status lists and an after-sale page,
 * paged by a ViewPager under a tab indicator. initPage reads an optional refund order id from the
 * intent and appends the after-sale fragment built with it. It then wires the adapter and the
 * indicator to the same fragment and title lists, so the two lists must line up by position.
 */
package com.milavik.wshelper.user.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import router.Route

import com.blankj.utilcode.util.BarUtils
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.evvitec.helper53.widget.util.TabLayoutHelper
import com.milavik.wshelper.user.databinding.UserActivityNewOrderCenterBinding
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.ui.ordercenter.fragment.AfterSaleFragment
import com.milavik.wshelper.user.ui.ordercenter.fragment.OrderStatusFragment

@Route(path = "/live_order_list")
class OrderCenterActivity : BaseSimpleAppActivity<UserActivityNewOrderCenterBinding>(UserActivityNewOrderCenterBinding::inflate) {
    /**
     * Titles match fragments by index; the sixth title pairs with the after-sale fragment that
     * initPage appends.
     */
    private val tabText = mutableListOf("全部","待支付","待发货","待收货","已完成","售后")

    private lateinit var refundOrderId:String

    private var fragments: MutableList<Fragment> = mutableListOf(
        OrderStatusFragment.newInstance(OrderStatus.ALL.code),
        OrderStatusFragment.newInstance(OrderStatus.WAIT_PAY.code),
        OrderStatusFragment.newInstance(OrderStatus.PAYED.code),
        OrderStatusFragment.newInstance(OrderStatus.NOT_ARRIVE.code),
        OrderStatusFragment.newInstance(OrderStatus.COMPLETED.code),
    )

    override fun initPage() {

        BarUtils.setStatusBarLightMode(this, true)
        // A missing extra becomes an empty id, so the lateinit field is set before any read below.
        refundOrderId=intent.getStringExtra("refundOrderId")?:""
        // Must run before the adapter is set, or the after-sale page would not be counted as a
        // tab.
        fragments.add(AfterSaleFragment.newInstance(refundOrderId))
        binding.viewPager.adapter = OrderPagerAdapter(supportFragmentManager,fragments,tabText)
        TabLayoutHelper.setupMagicIndicatorInHome(binding.tabLayout,binding.viewPager,tabText)
        // Opening with a refund order jumps straight to the after-sale tab
        if (refundOrderId.isNotEmpty()){
            // With six fragments this is index 5, the after-sale tab.
            binding.viewPager.currentItem = fragments.size-1
        }
    }

    inner class OrderPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val tabText: List<String>
    ) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the instance already built in the activity's list instead of creating one.
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabText[position]
        }
    }



}
