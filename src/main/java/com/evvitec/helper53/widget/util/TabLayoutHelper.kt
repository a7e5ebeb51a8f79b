/*
 * Builds MagicIndicator tab bars: each public method fills a CommonNavigator with one text title
 * per entry and an underline or empty indicator, then installs it on the given MagicIndicator.
 * Each title view is a centered TextView. The title's OnPagerTitleChangeListener switches its
 * color, size and weight on select and deselect, with no in-between animation. How selection
 * reaches the indicator differs by method. It comes from a ViewPager through ViewPagerHelper, from
 * a ViewPager2 through a hand-made callback, from a returned FragmentContainerHelper, or from
 * direct onPageSelected/onPageScrolled calls in click handlers. Callers pass the tab labels and
 * get back either nothing or the helper they must keep driving.
 */
package com.evvitec.helper53.widget.util

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.NoneIndicator
import com.milavik.helper53.common.R
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Stateless holder of setup functions. Every call creates a new navigator and replaces whatever
 * navigator the MagicIndicator had before.
 */
object TabLayoutHelper {
    /**
     * Tab bar with no pager behind it. Each Pair is (key, label): the label is shown and the key
     * is passed to onTabChange when that tab is clicked. Selection only moves when a title is
     * clicked.
     */
    fun setIndicator(tabLayout: MagicIndicator, tabText: List<Pair<String, String>>, onTabChange: (String) -> Unit) {
        val mc = CommonNavigator(tabLayout.context).apply {
            adapter = object : CommonNavigatorAdapter() {
                // The title count follows the list size at the time the library asks. An empty
                // list gives a bar with no titles.
                override fun getCount(): Int {
                    return tabText.size
                }

                // Called once per index by the navigator. The index captured here is what the
                // click handler below reports.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val textView = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            text = tabText[index].second
                            // Applies 10dp horizontal padding on both sides. With isAdjustMode
                            // false, titles are laid out at their own width, so this padding sets
                            // the spacing between tabs.
                            val pdt = 10.dp()
                            setPadding(pdt.toInt(), 0, pdt.toInt(), 0)
                        }
                        setContentView(textView)
                        // Selected titles become 16sp bold in gray3, and all others become 14sp
                        // normal in gray9. Every style field is set in both branches, so whichever
                        // runs last fully decides the look.
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.gray3.toResColor(context))
                                textView.textSize = 16f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.gray9.toResColor(context))
                                textView.textSize = 14f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            }

                            // onLeave and onEnter are left empty, so scroll progress does not
                            // blend colors or sizes. The style swaps at once when selection
                            // changes.
                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                            }

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                            }
                        }
                        // The key is reported before the indicator is moved, so the callback runs
                        // even when the clicked tab is already selected.
                        setOnClickListener {
                            onTabChange(tabText[index].first)
                            // Without these calls the underline and title styles would not follow
                            // the click, since no pager drives this indicator.
                            tabLayout.onPageSelected(index)
                            tabLayout.onPageScrolled(index, 0f, 0)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        // In MODE_EXACTLY the underline has the fixed lineWidth of 20dp, centered
                        // under the title, rather than matching the text or title width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = 3.dp()
                        roundRadius = 2.dp()
                        lineWidth = 20.dp()
                        setColors(R.color.basePrimaryColor.toResColor(context))
                    }
                    return indicator
                }
            }
            // Titles keep their measured width, and the bar scrolls horizontally when they do not
            // fit.
            isAdjustMode = false
        }
        tabLayout.navigator = mc
    }

    /**
     * Same title and underline style as the first setIndicator, driven by a ViewPager2.
     * ViewPagerHelper.bind only accepts a ViewPager, so the pager's callback forwards scroll and
     * selection events to the MagicIndicator by hand. onPageChange receives the position, filtered
     * by scroll state as described at the callback.
     */
    fun setIndicatorAndBindVp2(
        tabLayout: MagicIndicator,
        viewPager: ViewPager2,
        tabText: List<String>,
        onPageChange: (Int) -> Unit
    ) {
        val mc = CommonNavigator(tabLayout.context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabText.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val textView = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            // Labels here are plain strings, because position alone identifies the
                            // page.
                            text = tabText[index]
                            val pdt = 10.dp()
                            setPadding(pdt.toInt(), 0, pdt.toInt(), 0)
                        }
                        setContentView(textView)
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.gray3.toResColor(context))
                                textView.textSize = 16f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.gray9.toResColor(context))
                                textView.textSize = 14f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            }

                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                            }

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                            }
                        }
                        // A click only asks the pager to scroll smoothly. The indicator and
                        // onPageChange are updated afterwards by the registered callback, not
                        // here.
                        setOnClickListener {
                            viewPager.setCurrentItem(index, true)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = 3.dp()
                        roundRadius = 2.dp()
                        lineWidth = 20.dp()
                        setColors(R.color.basePrimaryColor.toResColor(context))
                    }
                    return indicator
                }
            }
            isAdjustMode = false
        }
        tabLayout.navigator = mc
        // The callback is registered and never unregistered. It keeps references to tabLayout and
        // onPageChange for as long as the ViewPager2 keeps it.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Last scroll state the pager reported. -1 means no state change has been seen yet
            // since this callback was registered.
            var currentState: Int = -1
            override fun onPageSelected(position: Int) {
                // The indicator is told about every selection, whatever the state. Only the call
                // to onPageChange is filtered.
                tabLayout.onPageSelected(position)
                // Forward the selection only before any scroll state was seen or while settling
                if (currentState == -1 || currentState == ViewPager2.SCROLL_STATE_SETTLING) {
                    onPageChange(position)
                }
                "onPageSelected-----position = $position"
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Scroll progress is passed through unchanged, so the underline can follow the
                // finger between titles.
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The indicator is notified first, then the state is stored. The next
                // onPageSelected is judged by the most recent state.
                tabLayout.onPageScrollStateChanged(state)
                currentState = state
                "onPageScrollStateChanged-----state = $state"
            }
        })
    }

    /**
     * Configurable version of the first setIndicator. Colors are passed as ready color ints and
     * sizes in sp. The bold flag and underline switch are chosen by the caller, and the key of the
     * clicked Pair still goes to onTabChange.
     */
    fun setIndicator(
        tabLayout: MagicIndicator,
        tabText: List<Pair<String, String>>,
        selectTextColor: Int,
        normalTextColor: Int,
        selectTextSize: Int,
        selectTextStyleBold: Boolean,
        normalTextSize: Int,
        hasUnderline: Boolean,
        onTabChange: (String) -> Unit
    ) {
        val mc = CommonNavigator(tabLayout.context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabText.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val textView = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            text = tabText[index].second
                            val pdt = 10.dp()
                            // The first title gets no left padding, and every other side gets
                            // 10dp. Example: with 10dp as 30px, index 0 pads (0, 30) and index 1
                            // pads (30, 30), so the row starts flush with the bar's left edge.
                            setPadding(if (index == 0) 0 else pdt.toInt(), 0, pdt.toInt(), 0)
                        }
                        setContentView(textView)
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                textView.setTextColor(selectTextColor)
                                textView.textSize = selectTextSize.toFloat()
                                // With the flag false, onSelected leaves the typeface as it was.
                                // The typeface then stays whatever onDeselected last set, normal.
                                if (selectTextStyleBold)
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                textView.setTextColor(normalTextColor)
                                textView.textSize = normalTextSize.toFloat()
                                // Deselection always resets to normal weight, undoing the bold
                                // from onSelected when the flag is true.
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            }

                            // No-op bodies written as expressions. The behavior matches the empty
                            // blocks in the other methods.
                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) = Unit

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) = Unit
                        }
                        // As in the first setIndicator, the indicator is moved by hand, because no
                        // pager is attached.
                        setOnClickListener {
                            onTabChange(tabText[index].first)
                            tabLayout.onPageSelected(index)
                            tabLayout.onPageScrolled(index, 0f, 0)
                        }
                    }
                }

                // Declared nullable for the interface, but both branches return an indicator
                // object.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return if (hasUnderline)
                        LinePagerIndicator(context).apply {
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineHeight = 3.dp()
                            roundRadius = 2.dp()
                            lineWidth = 20.dp()
                            setColors(R.color.basePrimaryColor.toResColor(context))
                        }
                    else
                        NoneIndicator(context)
                }
            }
            isAdjustMode = false
        }
        tabLayout.navigator = mc
    }

    /**
     * Tab bar for switching fragments without a pager. Clicks only call onClick(position) and do
     * not move the selection themselves. The caller must call handlePageSelected on the returned
     * FragmentContainerHelper for the tabs and underline to follow.
     */
    fun setupCourseDetailTab(tabLayout: MagicIndicator, tabText: Array<String>, onClick: (position: Int) -> Unit): FragmentContainerHelper {
        // Holds the current selection and animates the attached indicator when handlePageSelected
        // is called on it.
        val mVpHelper = FragmentContainerHelper()
        val mc = CommonNavigator(tabLayout.context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabText.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val textView = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            // No padding is set here. With isAdjustMode true, the titles share the
                            // bar's width.
                            text = tabText[index]
                        }
                        setContentView(textView)
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            // Selected titles are 19sp in c_2c and deselected ones 15sp in c_70.
                            // The typeface is never changed, so it stays the TextView default.
                            override fun onSelected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.c_2c.toResColor(context))
                                textView.textSize = 19f
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.c_70.toResColor(context))
                                textView.textSize = 15f
                            }

                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            }

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                            }
                        }
                        setOnClickListener {
                            onClick(index)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        // Underline is 4dp high and 10dp wide, shorter than the other bars use.
                        lineHeight = 4.dp()
                        roundRadius = 2.dp()
                        lineWidth = 10.dp()
                        setColors(R.color.basePrimaryColor.toResColor(context))
                    }
                    return indicator
                }
            }
            // Titles are stretched to fill the bar's width instead of scrolling.
            isAdjustMode = true
        }
        tabLayout.navigator = mc
        // The helper must be attached after the navigator is set, so that it drives this
        // navigator's titles.
        mVpHelper.attachMagicIndicator(tabLayout)
        // Marks tab 0 as selected without animation, so the first frame already shows one title
        // styled as selected.
        mVpHelper.handlePageSelected(0, false)
        return mVpHelper
    }

    /**
     * ViewPager version with stretched titles. ViewPagerHelper.bind links pager scrolling and
     * selection to the indicator, and a title click scrolls the pager smoothly to its page.
     */
    fun setupMagicIndicator(tabLayout: MagicIndicator, viewPager: ViewPager, tabText: Array<String>) {
        val mc = CommonNavigator(tabLayout.context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabText.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val textView = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            text = tabText[index]
                        }
                        setContentView(textView)
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                // The selected title uses the same basePrimaryColor as the
                                // underline, and others use c_70.
                                textView.setTextColor(R.color.basePrimaryColor.toResColor(context))
                                textView.textSize = 16f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.c_70.toResColor(context))
                                textView.textSize = 14f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            }

                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            }

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                            }
                        }
                        setOnClickListener {
                            viewPager.setCurrentItem(index, true)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = 4.dp()
                        roundRadius = 2.dp()
                        lineWidth = 16.dp()
                        setColors(R.color.basePrimaryColor.toResColor(context))
                    }
                    return indicator
                }
            }
            isAdjustMode = true
        }
        tabLayout.navigator = mc
        // Binding happens after the navigator is set. From then on, pager events alone decide
        // which title is styled as selected.
        ViewPagerHelper.bind(tabLayout, viewPager)
    }

    /**
     * ViewPager tab bar on a white background. It stretches titles to full width only when an
     * estimate of their total width is less than the screen width. A positive currentItem jumps
     * the pager to that page without animation after binding.
     */
    fun setupHolidayClassTab(tabLayout: MagicIndicator, viewPager: ViewPager, tabText: Array<String>, currentItem: Int = 0) {
        val mc = CommonNavigator(tabLayout.context).apply {
            // Sets the navigator's own background, so the whole tab strip draws white.
            background = ColorDrawable(Color.WHITE)
            // Width in pixels of one sample character measured at 18.dp(), the size a selected
            // title uses. The estimate below treats every character as this wide.
            val charWidth = Paint().run {
                setTextSize(18.dp())
                measureText("\u54C8").toInt()
            }
            // Estimated width of all tabs; stretch them only when they fit on screen
            val contentWidth = tabText.map { it.length * charWidth + 32.dp().toInt() }.sum()
            // When the estimate is not smaller than the screen width, isAdjustMode keeps the
            // library default and the bar can scroll instead of squeezing titles.
            if (ScreenUtils.getScreenWidth() > contentWidth) {
                isAdjustMode = true
            }
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabText.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val textView = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            text = tabText[index]
                            // Single-line titles keep the height fixed and match the one-line
                            // width estimate above.
                            maxLines = 1
                            // This 16dp on each side is the 32dp counted per tab in contentWidth.
                            // Changing one without the other makes the fit test wrong.
                            val pdt = 16.dp()
                            setPadding(pdt.toInt(), 0, pdt.toInt(), 0)
                        }
                        setContentView(textView)
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.c_2c.toResColor(context))
                                // The selected size of 18sp matches the size used to measure
                                // charWidth, so the estimate reflects the widest state.
                                textView.textSize = 18f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.c_70.toResColor(context))
                                textView.textSize = 14f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            }

                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            }

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                            }
                        }
                        setOnClickListener {
                            viewPager.setCurrentItem(index, true)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = 4.dp()
                        roundRadius = 2.dp()
                        lineWidth = 18.dp()
                        // This bar alone colors its underline c_6839 rather than basePrimaryColor.
                        setColors(R.color.c_6839.toResColor(context))
                    }
                    return indicator
                }
            }
        }
        tabLayout.navigator = mc
        ViewPagerHelper.bind(tabLayout, viewPager)
        // Zero and negative values skip the jump. The jump runs after bind, so the indicator is
        // updated through the binding to show that page.
        if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem, false)
        }
    }

    /**
     * Same look as setIndicatorAndBindVp2, with 10dp padding, scrolling titles, 16sp bold gray3
     * selected and 14sp gray9 otherwise. It is bound to a classic ViewPager through
     * ViewPagerHelper, and a click scrolls the pager smoothly.
     */
    fun setupMagicIndicatorInHome(tabLayout: MagicIndicator, viewPager: ViewPager, tabText: List<String>) {
        val mc = CommonNavigator(tabLayout.context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabText.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val textView = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            text = tabText[index]
                            val pdt = 10.dp()
                            setPadding(pdt.toInt(), 0, pdt.toInt(), 0)
                        }
                        setContentView(textView)
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.gray3.toResColor(context))
                                textView.textSize = 16f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                textView.setTextColor(R.color.gray9.toResColor(context))
                                textView.textSize = 14f
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            }

                            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            }

                            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                            }
                        }
                        setOnClickListener {
                            viewPager.setCurrentItem(index, true)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = 3.dp()
                        roundRadius = 2.dp()
                        lineWidth = 20.dp()
                        // Underline uses colorAccent here, while the methods with otherwise
                        // identical styling use basePrimaryColor.
                        setColors(R.color.colorAccent.toResColor(context))
                    }
                    return indicator
                }
            }
            isAdjustMode = false
        }
        tabLayout.navigator = mc
        // After binding, title styles and the underline follow the pager, including swipes that
        // were not started by a click.
        ViewPagerHelper.bind(tabLayout, viewPager)
    }
}
