/*
 * Hosts the order-center screen: a pager of five order-status lists plus an after-sale list, with
 * a tab indicator bound to the same pager. initPage reads an optional refund order id from the
 * launching intent and appends the after-sale page built from it. It then installs the adapter and
 * the indicator. The append must come before the adapter is set, so the page count matches the six
 * tab titles. A non-empty id opens the after-sale page directly.
 */
package com.milavik.wshelper.user.ui.ordercenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syvora.util.StatusBarUtil
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.evvitec.helper53.widget.util.TabLayoutHelper
import com.milavik.wshelper.user.databinding.UserActivityNewOrderCenterBinding
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.ui.ordercenter.fragment.AfterSaleFragment
import com.milavik.wshelper.user.ui.ordercenter.fragment.OrderStatusFragment
import router.Route

@Route(path = "/live_order_list")
class OrderCenterActivity :
    BaseSimpleAppActivity<UserActivityNewOrderCenterBinding>(UserActivityNewOrderCenterBinding::inflate) {

    /**
     * Titles are matched to pages by position, so this list and fragments must keep the same
     * length and order.
     */
    private val tabText = mutableListOf("全部", "待支付", "待发货", "待收货", "已完成", "售后")
    private lateinit var refundOrderId: String
    private var fragments =
        mutableListOf<Fragment>(
            OrderStatusFragment.newInstance(OrderStatus.ALL.code),
            OrderStatusFragment.newInstance(OrderStatus.WAIT_PAY.code),
            OrderStatusFragment.newInstance(OrderStatus.PAYED.code),
            OrderStatusFragment.newInstance(OrderStatus.NOT_ARRIVE.code),
            OrderStatusFragment.newInstance(OrderStatus.COMPLETED.code)
        )

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        // A missing extra becomes an empty string, which the after-sale page still receives.
        refundOrderId = intent.getStringExtra("refundOrderId").orEmpty()
        fragments.add(AfterSaleFragment.newInstance(refundOrderId))
        binding.viewPager.adapter =
            OrderCenterFragmentAdapter(supportFragmentManager, fragments, tabText)
         TabLayoutHelper.setupMagicIndicatorInHome(binding.tabLayout, binding.viewPager,tabText)
        if (refundOrderId.isNotEmpty()){
            // With six pages this is index 5, the after-sale tab appended last.
            binding.viewPager.currentItem = fragments.size -1
        }

    }

    inner class OrderCenterFragmentAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val tabText: List<String>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabText[position]
        }
    }

}
