/*
 * Shows member equity items as swipeable pages of four in a ViewPager, with a row of dot
 * indicators that follows the selected page. setData works out the page count, installs a new
 * adapter and page listener, then waits briefly before building one page fragment per page and
 * rebuilding the dots. The fragments list and indicatorImageView are filled there, and
 * pageChangeListener reads the dots when the page changes. The vip-rights button stays hidden
 * until setCheckVipBtnListener is called.
 */
package com.evvitec.helper53.widget.member

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.elvishew.xlog.XLog
import com.evvitec.foundation.adapter.WsFragmentPageAdapter
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.member.data.MemberEquitiesData
import com.evvitec.helper53.widget.member.data.MemberEquitiesItemData
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.ViewMemberEquitiesBinding
import kotlin.properties.Delegates

/**
 * 会员权益对应的引入的View
 */
class MemberEquitiesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Items shown on each page; the page count in setData and each page fragment's slice are both
     * based on it.
     */
    private val pageSize = 4 //单页大小为四个
    private val fragments = mutableListOf<Fragment>()
    /**
     * Holds one dot per page, where index i is the dot for ViewPager position i; resetIndicator
     * rebuilds it and onPageSelected reads it.
     */
    private var indicatorImageView = mutableListOf<ImageView>()
    private var _binding: ViewMemberEquitiesBinding by Delegates.notNull()
    private var adapter: WsFragmentPageAdapter? = null

    init {
        // With attachToRoot set to true, the inflated layout is added straight into this
        // FrameLayout.
        _binding = ViewMemberEquitiesBinding.inflate(LayoutInflater.from(context), this, true)

    }


    private fun resetIndicator(pageSizeTotal: Int) {
        //如果切换过不同的card,此时需要移除之前的小圆点,重新添加
        _binding.layoutSection.removeAllViews()
        // Clearing both the container and the list keeps the number of dots equal to the current
        // page count when data is set again.
        indicatorImageView.clear()
        for (i in 0 until pageSizeTotal) {
            val imageView = ImageView(context)
            imageView.layoutParams = LayoutParams(5.dp.toInt(), 5.dp.toInt())
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val padding = ScreenUtil.dip2px(context, 2f)
            imageView.setPadding(padding, 0, padding, 0)
            // The first dot starts selected because the pager shows page 0 after new data.
            imageView.setImageResource(
                if (i == 0) R.mipmap.icon_member_section_selected else R.mipmap.icon_member_section_unselected
            )
            _binding.layoutSection.addView(imageView)
            indicatorImageView.add(imageView)
        }

    }


    /**
     * 绑定了权益会员按钮的点击事件后,才表明可以查看会员权益
     */
    fun setCheckVipBtnListener(listener: () -> Unit) {
        if (_binding.checkVipRightsBtn.visibility != View.VISIBLE) {
            _binding.checkVipRightsBtn.visibility = View.VISIBLE
        }
        _binding.checkVipRightsBtn.throttleClick { listener() }
    }


    fun setData(
        fragmentManager: FragmentManager,
        data: MemberEquitiesData,
        function: ((position: Int, itemData: MemberEquitiesItemData) -> Unit)? = null
    ) {
        // This is ceiling division: 9 items give 9/4 = 2 with remainder 1, so 3 pages; 8 items
        // give exactly 2 pages; 0 items give 0 pages and return early.
        val pageSizeTotal =
            if (data.items.size % pageSize == 0) data.items.size / pageSize else data.items.size / pageSize + 1

        //当pagesizeTotal为0的时候，此时不需要初始化
        if (pageSizeTotal == 0) return
        // Each call makes a new adapter, so pages from earlier data are replaced and not merged.
        adapter = WsFragmentPageAdapter(fragmentManager)
        _binding.vpContent.adapter = adapter
        _binding.vpContent.addOnPageChangeListener(pageChangeListener)

        fragments.clear()
        // The pager's width is passed to every page, and a view has width 0 until it has been laid
        // out, so the pages are built after a 100 ms delay.
        postDelayed({
            for (page in 0 until pageSizeTotal) {
                val fragment = MemberEquitiesPageFragment.newInstance(
                    data, page, pageSize, _binding.vpContent.width
                )
                fragment.itemClickListener = function
                fragments.add(fragment)
            }
            adapter?.setData(fragments)
            adapter?.notifyDataSetChanged()
            // The dots are rebuilt only after the pages exist, so the counts match.
            resetIndicator(pageSizeTotal)
        }, 100)
    }


    fun updateTitleName(title: String) {
        _binding.memberEquitiesTitle.text = title
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {

        }

        override fun onPageScrollStateChanged(i: Int) {

        }

        // All dots are reset first, so a position with no dot logs an error and leaves every dot
        // unselected.
        override fun onPageSelected(i: Int) {
            indicatorImageView.forEach { imageView ->
                imageView.setImageResource(R.mipmap.icon_member_section_unselected)
            }
            if (i >= indicatorImageView.size) {
                XLog.e("position must in indicatorImageView.size!")
                return
            }
            indicatorImageView[i].setImageResource(R.mipmap.icon_member_section_selected)
        }

    }


}
