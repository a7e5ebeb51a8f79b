/*
 * Shows a horizontal, scrollable row of text tabs with a movable selection indicator, and tells
 * listeners when the selection changes. submitList stores the titles, and initView rebuilds one
 * TextView per title, styles the chosen tab as selected and adds an icon, card or line indicator.
 * A tab counts as selected when its tag equals "Selected", and every lookup below finds the
 * selected tab that way. Clicks go through selectItem, which restyles the tabs, fires the
 * listeners and requests a layout. With a bound ViewPager2, page scrolling places the indicator
 * directly; without one, onLayout starts a short Scroller animation that computeScroll applies to
 * the indicator's translationX.
 */
package com.syvora.ztablayout

import android.content.Context
import android.graphics.Outline
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import com.syvora.ztablayout.databinding.ZTabContainerBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ZTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Last measured width of the selected tab in bound mode, so onLayout only repositions the
     * indicator when that width changes.
     */
    private var oldSelectViewMeasuredWidth = 0
    /**
     * Inflated lazily into this view on first access, so the tab container and frame exist once
     * any method touches viewBinding.
     */
    private val viewBinding: ZTabContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ZTabContainerBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Listeners are called in the order they were added; setOnTabSelectChangedListener skips
     * duplicates.
     */
    private val _listenerList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<AbsTabSelectChangedListener>() }
    /**
     * Animates the indicator's translationX when no ViewPager2 is bound; computeScroll reads its
     * current value on each frame.
     */
    private val mScroller = Scroller(context, AccelerateInterpolator())
    private val mAttrsHelper = AttrsHelper(context)
    private var mIndicatorView: View? = null
    /**
     * Set by bind and never cleared; it switches onLayout from the Scroller animation to direct
     * positioning.
     */
    private var mBindViewPager: Boolean = false
    //当前出现的tab
    private val currentTabTitleList = ArrayList<String>()

    init {
        // Attributes are read only when attrs is given; a view built in code keeps the defaults of
        // AttrsHelper.
        isHorizontalScrollBarEnabled = false

        attrs?.run {
            mAttrsHelper.initAttrs(attrs)
        }
    }


    private fun initView(selectTitle: String) {
        // Old tabs and the old indicator are removed first, so a second submitList never leaves
        // stale children behind.
        viewBinding.llTabsContainer.removeAllViews()
        (mIndicatorView?.parent as? ViewGroup)?.removeView(mIndicatorView)

        currentTabTitleList.forEachIndexed { index, text ->
            with(TextView(context)) {
                this.text = text
                typeface = if (mAttrsHelper.tabItemNormalBold) {
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Every tab whose title equals selectTitle gets the selected style, so duplicate
                // titles can all look selected. An empty selectTitle matches only a tab whose
                // title is also empty.
                if (selectTitle == text) {
                    mAttrsHelper.onSelectedItem(this)
                    // Delayed so that the tab has been laid out and its left and right edges are
                    // known before scrolling.
                    postDelayed({ scrollCompleteVisible(this) }, 100)
                } else {
                    mAttrsHelper.onNormalItem(this)
                }
                mAttrsHelper.setItemPaddingAndMargin(this, index, currentTabTitleList.size)
                // index and text are captured when the tab is built, so the click reports the
                // position the tab had in the submitted list.
                setOnClickListener {
                    selectItem(it, index, text)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                viewBinding.llTabsContainer.addView(this)
            }
        }

        // Reapplies the current adjust-mode setting to the newly added tabs.
        isAdjustMode(mAttrsHelper.isAdjustMode)

        putIndicatorView()
    }

    private fun putIndicatorView() {
        // When the indicator is disabled, mIndicatorView keeps whatever value it had before, and
        // this method adds no view.
        if (!mAttrsHelper.tabIndicatorEnable) return

        mIndicatorView = when (mAttrsHelper.tabIndicatorType) {
            // The ICON type fails fast with IllegalArgumentException when no tabIndicatorIcon
            // drawable was set, and the view takes the drawable's intrinsic size.
            AttrsHelper.IndicatorType.ICON -> {
                val drawable =
                    mAttrsHelper.tabIndicatorIcon ?: throw IllegalArgumentException(
                        "指示器为ICON类型但未设置tabIndicatorIcon属性"
                    )
                View(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    background = drawable
                }
            }
            AttrsHelper.IndicatorType.CARD -> {
                // The card is as wide as the selected tab, but only after that tab has been
                // measured, hence the post. If no tab is selected, the width is never set here.
                val textView = viewBinding.llTabsContainer.children
                    .firstOrNull { it.tag == "Selected" }
                CardTabIndicator(context).apply {
                    textView?.post {
                        val width = textView.measuredWidth
                        layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
            AttrsHelper.IndicatorType.LINE -> {
                View(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        mAttrsHelper.tabIndicatorWidth,
                        mAttrsHelper.tabIndicatorHeight
                    )
                    setBackgroundColor(mAttrsHelper.tabIndicatorColor)
                    clipToOutline = true
                    // Clips the solid line to a rounded rectangle of tabIndicatorRadius over the
                    // view's current size.
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline?) {
                            val radius = mAttrsHelper.tabIndicatorRadius.toFloat()
                            outline?.setRoundRect(0, 0, view.width, view.height, radius)
                        }

                    }

                }
            }
        }
        (mIndicatorView?.layoutParams as? FrameLayout.LayoutParams)?.run {
            gravity = mAttrsHelper.tabIndicatorGravity
            topMargin = mAttrsHelper.tabIndicatorMarginTop
            bottomMargin = mAttrsHelper.tabIndicatorMarginBottom
        }
        // Index 0 puts the indicator first in flContainer's drawing order, so views added after it
        // are drawn over it.
        viewBinding.flContainer.addView(mIndicatorView, 0)
    }

    /**
     * 滑动到完全可见
     */
    private fun scrollCompleteVisible(view: View) {
        // Keeps the view at least context.dp(32) from either edge. Example: width 400, a margin of
        // 64, view.right 450, scrollX 0 gives 400 − 64 − 450 = −114, so scrollBy(50 + 64) moves
        // the right edge to 336.
        val parentRight = width
        val newRightViewOffset =
            parentRight - context.dp(32) - (view.right - scrollX)
        if (newRightViewOffset < 0) {
            val distance = view.right - scrollX - parentRight
            scrollBy(distance + context.dp(32), 0)
        } else {
            // The left edge is checked only when the right edge already fits, so for a view wider
            // than the visible area the right side wins.
            val parentLeft = 0
            val newLeftViewOffset =
                parentLeft + context.dp(32) - (view.left - scrollX)
            if (newLeftViewOffset > 0) {
                val distance = view.left - scrollX - parentLeft
                scrollBy(distance - context.dp(32), 0)
            }
        }
    }

    private fun selectItem(
        view: View,
        index: Int,
        text: String
    ) {
        // Tapping the selected tab again fires onTabReselected, then still runs the full flow, so
        // onTabSelected fires too.
        if (view.tag == "Selected") {
            _listenerList.forEach {
                it.onTabReselected(index, text)
            }
        }
        viewBinding.llTabsContainer.children.forEach {
            if (it !is TextView) return@forEach

            // onTabUnselected goes only to the tab that was selected before, and its index is read
            // from the container, not from the submitted list.
            if (it.tag == "Selected" && it != view) {
                _listenerList.forEach { listener ->
                    listener.onTabUnselected(
                        viewBinding.llTabsContainer.indexOfChild(it),
                        it.text.toString()
                    )
                }
            }
            // Every TextView is reset to the normal style before the chosen one is restyled, so at
            // most this one tab is styled as selected afterwards.
            mAttrsHelper.onNormalItem(it)
        }
        mAttrsHelper.onSelectedItem(view as? TextView)
        _listenerList.forEach {
            it.onTabSelected(index, text)
        }

        // The layout pass that follows runs onLayout, which moves the indicator to the new
        // selection.
        requestLayout()

        // In adjust mode all tabs share the full width, so no scrolling is needed.
        if (!mAttrsHelper.isAdjustMode) {
            scrollCompleteVisible(view)
        }
    }

    private fun updateIndicator(position: Int, positionOffset: Float) {
        val indicatorView = mIndicatorView ?: return

        val itemLeft = viewBinding.llTabsContainer[position].left
        val itemRight = viewBinding.llTabsContainer[position].right

        // The indicator is centered over the tab, then moved toward the next tab's center by the
        // offset. For tabs from 0 to 100 and 100 to 200, a 20 px indicator and offset 0.5 this
        // gives 40 + 50 = 90.
        val itemWidthCenter = (itemRight + itemLeft) / 2f - (indicatorView.measuredWidth / 2f)
        // For the last tab there is no next child, so nextCenter equals the tab's own center and
        // the offset adds nothing.
        val nextView = viewBinding.llTabsContainer.getChildAt(position + 1)
        val nextCenter = if (nextView != null) (nextView.left + nextView.right) / 2f else (itemRight + itemLeft) / 2f
        val spaceDistance = (nextCenter - (itemRight + itemLeft) / 2f) * positionOffset
        indicatorView.translationX = itemWidthCenter + spaceDistance
    }

    /**
     * 更新样式
     * 主要卡片模式下的样式
     */
    private fun updateIndicatorStyle(indicatorWidth: Int): Int {
        // Only the CARD indicator has a target computed here; other types get 0.
        if (mAttrsHelper.tabIndicatorType != AttrsHelper.IndicatorType.CARD) {
            return 0
        }
        val selectView =
            viewBinding.llTabsContainer.children.firstOrNull { it.tag == "Selected" } ?: return 0
        val position = viewBinding.llTabsContainer.indexOfChild(selectView)

        val indicator = mIndicatorView as? CardTabIndicator ?: return 0
        // The target is the x that centers the card on the tab, because onLayout lays the card out
        // from −w/2 to w/2. Example: a first tab with left 0 and width 100 gives 0 + 50 = 50, so
        // the card spans 0 to 100.
        return if (position == 0) {
            indicator.isRight(true)
            indicator.isLeft(false)
            selectView.left + indicatorWidth / 2
        } else if (position == viewBinding.llTabsContainer.childCount - 1) {
            indicator.isRight(false)
            indicator.isLeft(true)
            selectView.left + selectView.measuredWidth - indicatorWidth / 2
        } else {
            indicator.isRight(true)
            indicator.isLeft(true)
            selectView.left + selectView.measuredWidth / 2
        }
    }

    /**
     * Call after the tabs exist. Page scrolling then drives the indicator, a page change selects
     * the matching tab, and a tab selection sets viewPager.currentItem.
     */
    fun bind(viewPager: ViewPager2) {
        mBindViewPager = true
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                updateIndicator(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // If the tab is already selected, the page change stops here, so it does not fire
                // a second selection or reselection.
                if (viewBinding.llTabsContainer.getChildAt(position)?.tag == "Selected") return
                selectItem(position)
            }
        })
        setOnTabSelectChangedListener(object : AbsTabSelectChangedListener() {
            override fun onTabSelected(position: Int, title: String) {
                // Setting currentItem to the page that is already shown triggers onPageSelected,
                // which then stops at the "Selected" tag check.
                viewPager.currentItem = position
            }
        })
    }

    override fun computeScroll() {
        super.computeScroll()
        // Returns once the Scroller has finished; until then, postInvalidate schedules another
        // computeScroll on each frame.
        if (!mScroller.computeScrollOffset()) return

        val indicatorView = mIndicatorView ?: return

        indicatorView.translationX = mScroller.currX.toFloat()
        postInvalidate()
    }

    /**
     * 设置等均模式
     */
    fun isAdjustMode(enable: Boolean) {
        // The flag is stored even when disabling, which stops selectItem from scrolling, but
        // widths and weights set earlier stay as they are.
        mAttrsHelper.isAdjustMode = enable

        if (!enable) return

        // Posted so that this view's measuredWidth is known. The frame and tab row are stretched
        // to it, and each tab then takes an equal share through weight 1 with width 0.
        post {
            viewBinding.flContainer.run {
                val frameParams = layoutParams
                frameParams.width = this@ZTabLayout.measuredWidth
                layoutParams = frameParams
            }

            viewBinding.llTabsContainer.run {
                val llTabsParams = layoutParams
                llTabsParams.width = this@ZTabLayout.measuredWidth
                layoutParams = llTabsParams
            }

            viewBinding.llTabsContainer.children.forEach {
                val itemParams = it.layoutParams as LinearLayout.LayoutParams
                itemParams.width = 0
                itemParams.weight = 1f
                it.layoutParams = itemParams
            }
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (mBindViewPager) {
            val selectView =
                viewBinding.llTabsContainer.children.firstOrNull { it.tag == "Selected" }
                    ?: return
            // Only a change in the selected tab's width moves the indicator here; scrolling
            // between pages is handled by onPageScrolled.
            if (oldSelectViewMeasuredWidth != selectView.measuredWidth) {
                oldSelectViewMeasuredWidth = selectView.measuredWidth
                updateIndicator(viewBinding.llTabsContainer.indexOfChild(selectView), 0f)
            }
            return
        }

        //未绑定ViewPager2 模拟滑动效果
        val selectView = viewBinding.llTabsContainer.children.firstOrNull { it.tag == "Selected" }
            ?: return

        val indicatorView = mIndicatorView ?: return

        // The animation starts at the indicator's current translation, so a new selection during
        // an animation continues from where the indicator is.
        val startX = indicatorView.translationX.toInt()
        val targetX: Number
        if (mAttrsHelper.tabIndicatorType == AttrsHelper.IndicatorType.CARD) {
            val indicatorWidth = 1.0f * selectView.measuredWidth
            // The card is laid out centered on x = 0 at full height, so its translationX equals
            // its center.
            indicatorView.layout(
                -indicatorWidth.toInt() / 2,
                0,
                indicatorWidth.toInt() / 2,
                height
            )
            targetX = updateIndicatorStyle(indicatorWidth.toInt())
        } else {
            val bottom = height
            // Non-card indicators sit at the bottom edge, and targetX centers them under the
            // selected tab. Example: tab left 100, width 80, indicator 20 gives 100 + 30 = 130.
            indicatorView.layout(
                0,
                bottom - indicatorView.measuredHeight,
                indicatorView.measuredWidth,
                bottom
            )
            targetX =
                selectView.left + (selectView.measuredWidth - indicatorView.measuredWidth) / 2f
        }

        // A 120 ms animation; it runs only while computeScroll keeps reading mScroller.
        mScroller.startScroll(
            startX, 0,
            targetX.toInt() - startX, 0,
            120
        )
    }

    /**
     * TAb 选择改变监听
     */
    fun setOnTabSelectChangedListener(listener: AbsTabSelectChangedListener) {
        // Duplicate checks use equals, so the same listener instance is only added once.
        if (_listenerList.contains(listener)) return
        _listenerList.add(listener)
    }


    fun submitList(list: List<String>, selectItem: String) {
        // An empty selectItem falls back to the first title, and an empty list falls back to "",
        // which leaves no tab selected unless a title is itself "".
        val item = selectItem.ifEmpty { list.getOrNull(0) ?: "" }
        currentTabTitleList.run {
            clear()
            addAll(list)
        }

        initView(item)
    }

    /**
     * tab个数
     */
    fun tabSize() = currentTabTitleList.size

    /**
     * 选择的索引
     */
    fun submitList(list: List<String>, index: Int) {
        // An index that is out of range falls back to the first title, and an empty list falls
        // back to "".
        val item = list.getOrNull(index) ?: list.getOrNull(0) ?: ""
        submitList(list, item)
    }

    private fun selectItem(position: Int) {
        // Positions past the last tab are ignored. The cast assumes that every child is a
        // TextView, as initView creates them.
        if (position >= viewBinding.llTabsContainer.childCount) return

        val view = viewBinding.llTabsContainer[position]
        selectItem(view, position, (view as TextView).text.toString())
    }

}
