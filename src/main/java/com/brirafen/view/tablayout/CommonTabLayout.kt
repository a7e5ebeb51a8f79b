/*
 * Turns a Material TabLayout into a tab strip whose tabs are inflated from a custom layout and
 * driven by CommonTabEntry data kept in tabDataList, which must stay index-aligned with the real
 * tabs. A selected tab looks larger because its text or icon view is scaled, not resized. While a
 * ViewPager2 is attached through withViewPage2, the scale is interpolated from the pager's scroll
 * offset. Taps reach tabSelectedListener, which either moves the pager or restyles the tabs
 * directly. Selecting by id or index can first animate the indicator with a ValueAnimator, then
 * select the tab.
 */
package com.brirafen.view.tablayout

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import com.brirafen.tools.extension.dpToPx
import com.brirafen.tools.extension.show
import com.brirafen.tools.extension.sizeToPx
import com.brirafen.tools.extension.visible
import com.brirafen.tools.image.loadImage
import com.brirafen.tools.utils.LOG
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import diyi.book.R
import diyi.book.databinding.LayoutCommonTabLayoutTabBinding
import kotlin.math.abs

/**
 * Styling is read once from XML attributes in init and stays fixed for the view's lifetime; only
 * the two-argument XML constructor exists.
 */
class CommonTabLayout(context: Context, attributeSet: AttributeSet) : TabLayout(context, attributeSet) {

    /**
     * When null, tab taps restyle tabs directly; when set, taps move the pager and the pager
     * callbacks do the restyling.
     */
    private var viewPager2: ViewPager2? = null                             // 搭配使用的viewpager
    private var commonTabSelectListener: CommonTabSelectListener? = null    // 点击事件回调
    /**
     * At most one indicator animation is kept; cancelIndicatorValueAnimator clears it together
     * with tempIndicatorToPosition.
     */
    private var indicatorValueAnimator: ValueAnimator? = null              // Indicator的滚动动画

    // page滚动监听，同步indicator位置和tab的缩放显示
    private val vpAdapterPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // The last two scroll states let onPageScrolled tell a user drag from a programmatic jump,
        // which goes straight from IDLE to SETTLING.
        private var scrollState = ViewPager2.SCROLL_STATE_IDLE
        private var previousScrollState = 0

        override fun onPageScrollStateChanged(state: Int) {
            previousScrollState = scrollState
            scrollState = state
        }

        // The flags passed are updateSelectedTabView and updateIndicatorPosition; both are false
        // only for an IDLE to SETTLING jump, so the strip does not sweep across the pages skipped
        // by setCurrentItem, while drags and the settle after a drag update both.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            setScrollPosition(
                position,
                positionOffset,
                (scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING),
                scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState != ViewPager2.SCROLL_STATE_IDLE
            )
            // Worked example with textScaleGoal 1.25 and offset 0.4: the current tab gets 1.25 -
            // 0.25*0.4 = 1.15 and the next gets 1 + 0.25*0.4 = 1.1; at offset 0 every tab is
            // restyled.
            calculateCommonTabScale(position, position + 1, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Restyles only when the pager is idle; during a scroll the onPageScrolled path is
            // left to handle it.
            if (viewPager2?.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                calculateCommonTabScale(position, -1)
            }
        }

        // Called when a pager is attached, so states left over from a previous pager cannot affect
        // the flags in onPageScrolled.
        fun resetVp2State() {
            scrollState = ViewPager2.SCROLL_STATE_IDLE
            previousScrollState = ViewPager2.SCROLL_STATE_IDLE
        }
    }

    // 监听tab状态改变
    private val tabSelectedListener = object : OnTabSelectedListener {

        // TabLayout reports the old tab as unselected before reporting the new one as selected, so
        // this holds the previous position when onTabSelected runs; it is -1 before the first
        // change.
        private var unselectedTabIndex = -1

        @SensorsDataInstrumented
        override fun onTabSelected(it: Tab?) {
            // Without a pager, the new tab grows to the goal scale, the old one returns to 1, and
            // all tabs are restyled since the offset is 0.
            if (viewPager2 == null) {
                calculateCommonTabScale(it?.position ?: -1, unselectedTabIndex)
            } else {
                // A tap moves the pager, smooth-scrolling only between adjacent tabs (2 to 3
                // animates, 0 to 3 jumps); the pager callbacks then restyle. If the pager is
                // already on this page, the selection came from the pager and is restyled here.
                if (viewPager2?.currentItem != selectedTabPosition) {
                    viewPager2?.setCurrentItem(selectedTabPosition, abs(selectedTabPosition - unselectedTabIndex) == 1)
                } else {
                    calculateCommonTabScale(it?.position ?: -1, unselectedTabIndex)
                }
            }
            // The external listener runs after the internal restyle, followed by the analytics
            // tracking call.
            commonTabSelectListener?.onTabSelected(it)
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, it)
        }

        override fun onTabUnselected(it: Tab?) {
            unselectedTabIndex = it?.position ?: -1
            commonTabSelectListener?.onTabUnselected(it)
        }

        override fun onTabReselected(it: Tab) {
            commonTabSelectListener?.onTabReselected(it)
        }
    }

    // 设置相关泪行
    val tabDataList = mutableListOf<CommonTabEntry>()                     // 保存item 数据
    private val tabWidthMode: Int                                         // item宽度处理方式
    private val tabFixedWidth: Int                                        // item宽度处理方式WIDTH_MODE_WIDTH_FIXED情况下需要设置该属性
    private val tabPaddingHorizontal: Int                                 // item布局左右内边距
    /**
     * Only this size is ever set on the TextView; the selected size is reached only through view
     * scaling.
     */
    private val tabTextSize: Float                                         // 未选中时文字大小
    private val tabSelectTextSize: Float                                   // 选中时文字大小
    private val tabIconWidth: Int                                         // imageView的宽度
    private val tabIconHeight: Int                                        // imageView的高度
    private val tabTextColor: Int                                         // 未选中时文字颜色
    private val tabSelectTextColor: Int                                   // 选中时文字颜色
    private val tabTextBoldWay: Int                                       // 文字加粗方式：TEXT_BOLD_NONE-常规、TEXT_BOLD_SELECT-选中时加粗、TEXT_ALL_BOTH-始终加粗
    /**
     * For example, 16 and 20 give 1.25; a value of 1 turns off all scaling in updateGoalViewScale.
     */
    private val textScaleGoal: Float                                      // tab缩放比例，选中时文字大小/未选中时文字大小
    /**
     * Holds -1 while no indicator animation runs; getSelectedTabId reads it to report the target
     * early.
     */
    private var tempIndicatorToPosition: Int                               // Indicator滚动过程中，指示Indicator滚动到的位置

    init {
        // 获取参数
        val t = context.obtainStyledAttributes(attributeSet, R.styleable.CommonTabLayout)
        // Each attribute falls back to the default given when it is missing from XML.
        tabWidthMode = t.getInt(R.styleable.CommonTabLayout_c_tab_width_mode, WIDTH_MODE_NORMAL)
        tabFixedWidth = t.getDimensionPixelSize(R.styleable.CommonTabLayout_c_tab_fixed_width, 0)
        tabPaddingHorizontal =
            t.getDimensionPixelSize(R.styleable.CommonTabLayout_c_tab_padding_horizontal, dpToPx(context, 10.0f).toInt())
        tabTextSize = t.getDimension(R.styleable.CommonTabLayout_c_tab_text_size, dpToPx(context, 16.0f))
        tabSelectTextSize = t.getDimension(R.styleable.CommonTabLayout_c_tab_select_text_size, tabTextSize)
        tabIconWidth =
            t.getDimensionPixelSize(R.styleable.CommonTabLayout_c_tab_icon_width, sizeToPx(context, 40.0f).toInt())
        tabIconHeight =
            t.getDimensionPixelSize(R.styleable.CommonTabLayout_c_tab_icon_height, sizeToPx(context, 40.0f).toInt())
        tabTextColor = t.getColor(R.styleable.CommonTabLayout_c_tab_text_color, Color.parseColor("#788295"))
        tabSelectTextColor =
            t.getColor(R.styleable.CommonTabLayout_c_tab_select_text_color, Color.parseColor("#1F2B42"))
        tabTextBoldWay = t.getInt(R.styleable.CommonTabLayout_c_tab_text_bold, TEXT_BOLD_NONE)
        t.recycle()

        // Tab缩放配置
        textScaleGoal = tabSelectTextSize / tabTextSize

        // 去掉tab按压效果
        setTabRippleColor(null)

        // 均分模式固定展示，其他模式滚动展示
        tabMode = if (tabWidthMode == WIDTH_MODE_AVERAGE) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }
        tabGravity = if (tabWidthMode == WIDTH_MODE_AVERAGE) {
            TabLayout.GRAVITY_FILL
        } else {
            TabLayout.GRAVITY_START
        }

        // 设置边缘渐变色
        clipChildren = false
        clipToPadding = false
        isHorizontalFadingEdgeEnabled = true
        // Fading is enabled for both edges, but getLeftFadingEdgeStrength returns 0, so only the
        // right edge fades.
        val fadingLength = context.resources.getDimensionPixelSize(R.dimen.dp_60)
        setFadingEdgeLength(fadingLength)

        // 调整tab容器的内边距
        val group = getChildAt(0) as ViewGroup
        group.apply {
            clipChildren = false
            clipToPadding = false
            val paddingLeft = this@CommonTabLayout.paddingStart - tabPaddingHorizontal
            val paddingRight = this@CommonTabLayout.paddingEnd - tabPaddingHorizontal
            setPadding(
                if (paddingLeft <= 0) this@CommonTabLayout.paddingStart else paddingLeft,
                this@CommonTabLayout.paddingTop,
                if (paddingRight <= 0) this@CommonTabLayout.paddingEnd else paddingRight,
                this@CommonTabLayout.paddingBottom
            )
        }
        // The outer padding is cleared so the strip's padding is the only inset left.
        this.setPadding(0, 0, 0, 0)

        // 监听Tab点击
        addOnTabSelectedListener(tabSelectedListener)
        tempIndicatorToPosition = -1
    }

    /**
     * The entry goes into tabDataList at the same index as the tab, with -1 meaning append, which
     * keeps the two lists aligned. A null entry adds nothing.
     */
    private fun addCommonTab(tabEntry: CommonTabEntry?, index: Int = -1, select: Boolean) {
        // 处理添加TAB
        if (tabEntry == null) return
        if (index != -1) {
            tabDataList.add(index, tabEntry)
        } else {
            tabDataList.add(tabEntry)
        }

        // 处理TAB样式
        val binding = LayoutCommonTabLayoutTabBinding.inflate(LayoutInflater.from(context))
        val tab = newTab().apply {
            // The tag carries the entry id; lookups by id go through tabDataList, not through this
            // tag.
            tag = tabEntry.id

            // 清除tab view的内边距
            ViewCompat.setPaddingRelative(this.view, 0, 0, 0, 0)
            // The styles are applied before measuring because getCommonTabItemWidth measures the
            // name text set here.
            updateTabStyles(binding, tabEntry, select)
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.MATCH_PARENT)
            customView = binding.root
        }

        if (index == -1) {
            addTab(tab, select)
        } else {
            addTab(tab, index, select)
        }

        // 处理TAB容器布局参数
        val params = tab.view.layoutParams
        tab.view.clipChildren = false
        tab.view.clipToPadding = false
        params.width = getCommonTabItemWidth(binding.tvTabName, select)
        tab.view.layoutParams = params
    }

    // 限制缩放比例在1到textScaleGoal之间
    private fun amendTextViewScaleValue(scale: Float): Float {
        if (scale > textScaleGoal) return textScaleGoal
        if (scale < 1f) return 1f
        return scale
    }

    // 根据滚动偏移计算当前tab和下一个tab的缩放，偏移为0时刷新所有tab的选中样式
    private fun calculateCommonTabScale(position: Int, nextPosition: Int, offset: Float = 0f) {
        // An out-of-range position or nextPosition is skipped; callers pass -1 when there is no
        // second tab.
        if (position >= 0 && position < tabCount) {
            updateGoalViewScale(position, textScaleGoal - (textScaleGoal - 1f) * offset)
        }
        if (nextPosition >= 0 && nextPosition < tabCount) {
            updateGoalViewScale(nextPosition, (textScaleGoal - 1f) * offset + 1f)
        }
        // Offset 0 means settled: every tab is restyled to its final selected or unselected state.
        // Selecting the tab here also cancels any indicator animation through the selectTab
        // override.
        if (offset == 0f) {
            for (i in 0 until tabCount) {
                val select = i == position
                tabClickSelect(getTabAt(i), select)
                updateGoalViewScale(i, if (select) textScaleGoal else 1f)
            }
            if (selectedTabPosition != position) {
                selectTab(getTabAt(position))
            }
        }
    }

    /**
     * If an animator is still running, cancelling it fires its listener, which selects that
     * animator's own target and runs its callback.
     */
    private fun cancelIndicatorValueAnimator() {
        tempIndicatorToPosition = -1
        indicatorValueAnimator?.cancel()
        indicatorValueAnimator = null
    }

    // 处理TAB选中时的样式显示
    private fun updateTabStyles(binding: LayoutCommonTabLayoutTabBinding, tabEntry: CommonTabEntry, select: Boolean) {
        // 文字显示相关
        if (binding.tvTabName.show(!tabEntry.hasShowTabIcon())) {
            binding.tvTabName.text = tabEntry.tabName
            binding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
            setCommonTabSelectStyle(binding.tvTabName, select)
        }

        // 图标相关
        if (binding.ivTabIcon.show(tabEntry.hasShowTabIcon())) {
            // The selected icon is used only when the entry provides one; otherwise the plain icon
            // serves both states.
            if (tabEntry.tabSelectIcon != null) {
                binding.ivTabIcon.loadImage(if (select) tabEntry.tabSelectIcon else tabEntry.tabIcon)
            } else {
                binding.ivTabIcon.loadImage(tabEntry.tabIcon)
            }
            val tabIconParams = binding.ivTabIcon.layoutParams
            // A configured size of 0 keeps the layout's own size for that dimension.
            if (tabIconWidth != 0) {
                tabIconParams.width = tabIconWidth
            }
            if (tabIconHeight != 0) {
                tabIconParams.height = tabIconHeight
            }
        }

        // 角标显示相关
        setTagViewLocation(binding, tabEntry)
    }

    // 文字的选中状态、加粗方式和颜色
    private fun setCommonTabSelectStyle(textView: TextView?, select: Boolean) {
        // Setting isSelected lets any state selector in the tab layout react; fake bold draws with
        // FILL_AND_STROKE.
        textView?.isSelected = select
        textView?.paint?.style = Paint.Style.FILL_AND_STROKE
        textView?.paint?.isFakeBoldText =
            tabTextBoldWay == TEXT_ALL_BOTH || (tabTextBoldWay == TEXT_BOLD_SELECT && select)
        textView?.setTextColor(if (select) tabSelectTextColor else tabTextColor)
    }

    // 显示角标，并把角标放到文字或图标的右上方
    private fun setTagViewLocation(binding: LayoutCommonTabLayoutTabBinding, tabEntry: CommonTabEntry) {
        // An image tag takes precedence over a text tag; with neither, the method returns before
        // changing any constraints.
        if (!tabEntry.tabTipIcon.isNullOrEmpty()) {
            binding.ivTag.visible()
            binding.ivTag.loadImage(tabEntry.tabTipIcon)
        } else {
            if (tabEntry.tabTipText.isNullOrEmpty()) return
            binding.tvTag.visible()
            binding.tvTag.text = tabEntry.tabTipText
        }
        // The tag container's left and right edges are both constrained to the anchor's right
        // edge, which centers it on that edge, and its bottom to the anchor's top, so it sits over
        // the top-right corner.
        val tagId = binding.clTag.id
        val set = ConstraintSet()
        set.clone(binding.clTab)
        set.clear(tagId, ConstraintSet.LEFT)
        set.clear(tagId, ConstraintSet.RIGHT)
        set.clear(tagId, ConstraintSet.BOTTOM)
        val anchorId = if (binding.tvTabName.visibility == View.VISIBLE) {
            binding.tvTabName.id
        } else {
            if (binding.ivTabIcon.visibility != View.VISIBLE) return
            binding.ivTabIcon.id
        }
        set.connect(tagId, ConstraintSet.LEFT, anchorId, ConstraintSet.RIGHT)
        set.connect(tagId, ConstraintSet.RIGHT, anchorId, ConstraintSet.RIGHT)
        set.connect(tagId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.TOP)
        set.applyTo(binding.clTab)
    }

    // 刷新tab的选中样式，必要时同步缩放和宽度
    private fun tabClickSelect(tab: Tab?, select: Boolean, updateScale: Boolean = false) {
        // The existing custom view is rebound; the size check keeps tabDataList access in range.
        if (tab?.customView != null && tab.position < tabDataList.size) {
            val binding = LayoutCommonTabLayoutTabBinding.bind(tab.customView!!)
            updateTabStyles(binding, tabDataList[tab.position], select)
            if (updateScale) {
                updateGoalViewScale(tab.position, if (select) textScaleGoal else 1f)
            }
        }
        // Only PADDING_FIXED with differing sizes changes width with selection,
        // so only then is the width recomputed.
        if (tabWidthMode == WIDTH_MODE_PADDING_FIXED && tabTextSize != tabSelectTextSize) {
            val params = tab?.view?.layoutParams
            params?.width = getCommonTabItemWidth(getTabTextView(tab), select)
            tab?.view?.layoutParams = params
        }
    }

    // 缩放文字或图标，并同步移动角标
    private fun updateGoalViewScale(position: Int, scale: Float) {
        // Scaling uses the view's default center pivot, so growth spreads equally on each side.
        if (textScaleGoal != 1f) {
            val tab = getTabAt(position)
            if (tab?.customView == null) return
            val binding = LayoutCommonTabLayoutTabBinding.bind(tab.customView!!)
            val amendScale = amendTextViewScaleValue(scale)
            val scaleView: View = if (binding.tvTabName.visibility == View.VISIBLE) {
                binding.tvTabName
            } else {
                if (binding.ivTabIcon.visibility != View.VISIBLE) return
                binding.ivTabIcon
            }
            scaleView.scaleX = amendScale
            scaleView.scaleY = amendScale
            // The tag shifts along with the growing view. Worked example with width 100, height 40
            // and goal 1.25: offsetX = (124 - 100)/2*1.25 = 15 and offsetY = (50 - 1 - 40)/2*1.25
            // = 5.625. At scale 1.25 the translation is (3.75, -1.40625), right and up; at scale 1
            // it is (0, 0). Before layout the width and height are 0, so the shift is 0.
            if (hasTipsViewShow(binding.clTag)) {
                val width = scaleView.width.toFloat()
                val scaledWidth = textScaleGoal * width - 1f
                val height = scaleView.height.toFloat()
                val offsetX = (scaledWidth - width) / 2f * textScaleGoal
                val offsetY = (height * textScaleGoal - 1f - height) / 2f * textScaleGoal
                binding.clTag.translationX = offsetX * amendScale - offsetX
                binding.clTag.translationY = offsetY - amendScale * offsetY
            }
        }
    }

    // 是否有可见的角标
    private fun hasTipsViewShow(group: ViewGroup): Boolean {
        // The tag counts as shown if any child of the tag container is visible.
        for (i in 0 until group.childCount) {
            if (group[i].visibility == View.VISIBLE) return true
        }
        return false
    }

    /**
     * Over 200 ms the indicator slides across only one tab width next to the source or target,
     * then snaps. Going forward from 1 to 4, values 1 to 99 move it between tabs 1 and 2, then 100
     * places it on 4 with offset 0. Going back from 4 to 1, values 99 to 0 move it from near tab 2
     * down to tab 1.
     */
    private fun selectTabAndScrollIndicator(index: Int, callback: (() -> Unit)? = null) {
        cancelIndicatorValueAnimator()
        val startIndex = selectedTabPosition
        // Set after the cancel call, which resets it, so getSelectedTabId reports the target
        // during the animation.
        tempIndicatorToPosition = index
        var start = 0
        val forward = index > startIndex
        indicatorValueAnimator = ValueAnimator.ofInt(
            if (forward) 1 else 99, if (forward) 100 else 0
        ).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                var dx = value / 100f
                start = if (dx == 1f || !forward) index else startIndex
                if (forward && dx == 1f) {
                    dx = 0f
                }
                setScrollPosition(start, dx, true)
                // If the index equals the current selection, the animation runs backward to 0
                // without cancelling, ends normally and runs only the callback.
                if (dx == 0f && selectedTabPosition != index) {
                    // Cancelling lets the cancel handler select the tab. Per
                    // ValueAnimator, cancel calls onAnimationCancel and then onAnimationEnd, so
                    // the callback also runs when the animation is cut short.
                    animator.cancel()
                }
            }
        }
        indicatorValueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // In the cancel path the animator reference is already null here, so this call
                // only resets the target and then runs the callback.
                cancelIndicatorValueAnimator()
                callback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                indicatorValueAnimator = null
                selectTab(getTabAt(index))
            }
        })
        indicatorValueAnimator?.duration = 200
        indicatorValueAnimator?.start()
    }

    /**
     * 从布局中获取对应类型的数据，icon、text
     *
     */
    private fun getTabTextView(tab: Tab?): TextView? {
        if (tab == null) return null
        // Icon tabs still contain this view, only hidden, so the result can be a view with no
        // text.
        return tab.customView?.findViewById(R.id.tv_tab_name)
    }

    // 获取tab标签的imageView
    private fun getTabImageView(tab: Tab?): ImageView? {
        if (tab == null) return null
        return tab.customView?.findViewById(R.id.iv_tab_icon)
    }

    private fun getTabTextSize(select: Boolean): Float {
        return if (select) tabSelectTextSize else tabTextSize
    }

    /**
     * 获取Tab Item 的宽度
     *
     */
    private fun getCommonTabItemWidth(tvName: TextView?, select: Boolean): Int {
        // The null case covers tabs without a custom view.
        if (tvName == null) return tabPaddingHorizontal * 2
        return when (tabWidthMode) {
            // 常规和固定内边距模式按内容宽度计算
            WIDTH_MODE_NORMAL, WIDTH_MODE_PADDING_FIXED -> {
                // Icon tabs never get text here, so their width comes from tabIconWidth. For
                // example, icon 40 with padding 10 gives 60, or 70 when selected in PADDING_FIXED
                // with goal 1.25.
                if (tvName.text.isNullOrEmpty()) {
                    if (select && tabWidthMode == WIDTH_MODE_PADDING_FIXED) {
                        (tabIconWidth * textScaleGoal + tabPaddingHorizontal * 2).toInt()
                    } else {
                        tabIconWidth + tabPaddingHorizontal * 2
                    }
                } else {
                    // Worked example: measured 60 with padding 10 gives 80; when selected in
                    // PADDING_FIXED with goal 1.25 it gives 95, room for the scaled text.
                    tvName.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    if (select && tabWidthMode == WIDTH_MODE_PADDING_FIXED) {
                        (tvName.measuredWidth * textScaleGoal + tabPaddingHorizontal * 2).toInt()
                    } else {
                        tvName.measuredWidth + tabPaddingHorizontal * 2
                    }
                }
            }
            WIDTH_MODE_WIDTH_FIXED -> {
                // The fixed width is checked each time a width is computed, so a missing attribute
                // fails when the first tab is added.
                if (tabFixedWidth <= 0) {
                    throw IllegalStateException("WIDTH_MODE_WIDTH_FIXED -> 需要配合c_tab_fixed_width属性一起使用")
                }
                tabFixedWidth + tabPaddingHorizontal * 2
            }
            // 均分模式直接match_parent
            WIDTH_MODE_AVERAGE -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> throw IllegalStateException("未适配的tabWidthMode")
        }
    }

    fun addTab(tabName: String, index: Int = -1, select: Boolean = false) {
        addCommonTab(TextTabEntry(tabName = tabName), index, select)
    }

    fun addTabEntry(tabEntry: CommonTabEntry?, index: Int = -1, select: Boolean = false) {
        addCommonTab(tabEntry, index, select)
    }

    // 列表为空时清空所有tab
    fun addTab(list: List<String>?, index: Int = -1, selectIndex: Int = 0) {
        // An empty or null list clears every tab; a non-empty list is added on top of the existing
        // tabs.
        if (list.isNullOrEmpty()) {
            removeAllTabs()
            return
        }
        // All names share one index, so with index 0 each name is inserted before the previous one
        // and the list ends up reversed.
        list.forEachIndexed { i, name ->
            addTab(name, index, selectIndex == i)
        }
    }

    // 列表为空时清空所有tab
    fun addTabEntry(list: List<CommonTabEntry>?, index: Int = -1, selectIndex: Int = 0) {
        if (list.isNullOrEmpty()) {
            removeAllTabs()
            return
        }
        list.forEachIndexed { i, entry ->
            addTabEntry(entry, index, selectIndex == i)
        }
    }

    /**
     * Returns the first entry whose id equals the given one, with null matching a null id, or -1
     * if none does.
     */
    fun getIndexOfTheTabId(id: String?): Int {
        for ((index, entry) in tabDataList.withIndex()) {
            if (entry.id == id) return index
        }
        return -1
    }

    // Indicator滚动过程中返回目标位置的id
    fun getSelectedTabId(): String? {
        // Any failed lookup, such as no tab being selected, gives null instead of throwing.
        return try {
            if (tempIndicatorToPosition != -1) {
                tabDataList[tempIndicatorToPosition].id
            } else {
                tabDataList[selectedTabPosition].id
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The index is returned even when it is -1, in which case nothing is selected.
     */
    fun passIdSelectTab(id: String?, scrollIndicator: Boolean = false, callback: (() -> Unit)? = null): Int {
        val index = getIndexOfTheTabId(id)
        passIndexSelectTab(index, scrollIndicator, callback)
        return index
    }

    fun passIndexSelectTab(index: Int, scrollIndicator: Boolean, callback: (() -> Unit)? = null) {
        LOG.i("passIndexSelectTab    index=$index,  scrollIndicator = $scrollIndicator")
        // An out-of-range index does nothing. The callback runs only on the animated path.
        if (index >= 0 && index < tabCount) {
            if (scrollIndicator) {
                selectTabAndScrollIndicator(index, callback)
                return
            }
            selectTab(getTabAt(index))
        }
    }

    override fun removeAllTabs() {
        // The data list is cleared as well so it stays aligned with the tabs.
        super.removeAllTabs()
        tabDataList.clear()
    }

    fun removeTabOfId(id: String?) {
        for ((index, entry) in tabDataList.withIndex()) {
            if (entry.id == id) {
                removeTabOfIndex(index)
                return
            }
        }
    }

    fun removeTabOfIndex(index: Int) {
        val tab = getTabAt(index)
        if (tab != null) {
            // The entry is removed only when a tab exists at that index.
            tabDataList.removeAt(index)
            removeTab(tab)
        }
    }

    fun removeTabOfTabName(name: String) {
        for ((index, entry) in tabDataList.withIndex()) {
            if (entry.tabName == name) {
                removeTabOfIndex(index)
                return
            }
        }
    }

    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        // Every selection, including the internal ones, stops a running indicator animation first.
        cancelIndicatorValueAnimator()
        super.selectTab(tab, updateIndicator)
    }

    fun setCommonTabSelectListener(commonTabSelectListener: CommonTabSelectListener?) {
        this.commonTabSelectListener = commonTabSelectListener
    }

    /**
     * The callback is unregistered from both the old and the new pager so calling this twice never
     * registers it twice. Its states are then reset, and the indicator jumps to the pager's
     * current item. Tabs are not created from the pager's adapter.
     */
    fun withViewPage2(viewPager2: ViewPager2) {
        this.viewPager2?.unregisterOnPageChangeCallback(vpAdapterPageChangeCallback)
        this.viewPager2 = viewPager2
        removeOnTabSelectedListener(tabSelectedListener)
        viewPager2.unregisterOnPageChangeCallback(vpAdapterPageChangeCallback)
        vpAdapterPageChangeCallback.resetVp2State()
        addOnTabSelectedListener(tabSelectedListener)
        viewPager2.registerOnPageChangeCallback(vpAdapterPageChangeCallback)
        setScrollPosition(viewPager2.currentItem, 0f, true)
    }

    // 左侧不显示渐变边缘
    override fun getLeftFadingEdgeStrength(): Float {
        return 0f
    }

    /**
     * The values match the integers read from c_tab_width_mode and c_tab_text_bold; any other
     * width mode makes getCommonTabItemWidth throw when a tab is added.
     */
    companion object {
        private const val WIDTH_MODE_NORMAL = 0         // item宽度=内容宽度+左右内边距
        private const val WIDTH_MODE_WIDTH_FIXED = 1    // 外部设置每个item的固定长度
        private const val WIDTH_MODE_PADDING_FIXED = 2  // 同WIDTH_MODE_NORMAL，但选中时按放大后的内容宽度计算item宽度
        private const val WIDTH_MODE_AVERAGE = 3        // item均分tab的长度

        private const val TEXT_BOLD_NONE = 0    // 文字不加粗
        private const val TEXT_BOLD_SELECT = 1  // 选中状态加粗
        private const val TEXT_ALL_BOTH = 2     // 文字加粗
    }

}
