/*
 * Holds the tab layout's text, spacing and indicator settings, starting from built-in dp and sp
 * defaults and overriding them from the ZTabLayout styleable in initAttrs, so that method must run
 * before the styling calls for XML values to take effect. onNormalItem and onSelectedItem restyle
 * a tab's TextView for its state using the stored colors, pixel text sizes and bold flags.
 * setItemPaddingAndMargin gives every item half the horizontal spacing on each side and adjusts
 * only the first and last item toward the configured edge margin. Indicator settings are exposed
 * through read-only getters.
 */
package com.syvora.ztablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView

internal class AttrsHelper(
    val context: Context
) {
    companion object {}

    /**
     * Each value matches the integer stored for the ZTabIndicatorType attribute; initAttrs maps it
     * back with a when and treats any other number as LINE.
     */
    enum class IndicatorType(
        val value: Int
    ) {
        LINE(0),
        ICON(1),
        CARD(2)
    }

    /**
     * 等分模式
     */
    var isAdjustMode: Boolean = false

    //文本配置
    private var _tabItemSelectedBold: Boolean = true
    private var _tabItemNormalBold: Boolean = false
    /**
     * Text sizes are kept in pixels because they are applied with COMPLEX_UNIT_PX and replaced by
     * pixel sizes in initAttrs.
     */
    private var _tabItemSelectTextSize: Float = context.spF(12)
    private var _tabItemSelectTextColor: Int = Color.BLACK
    private var _tabItemNormalTextSize: Float = context.spF(8)
    private var _tabItemNormalTextColor: Int = Color.GRAY
    private var _tabItemHorizontalSpacing = context.dp(16)
    private var _tabItemVerticalPadding = context.dp(8)
    private var _tabItemPaddingTop = 0
    private var _tabItemPaddingBottom = 0

    /**
     * Each item pads half the spacing on both sides, so two neighbours together leave the full
     * spacing; integer division drops an odd pixel, e.g. 33 px of spacing gives 16 px per side and
     * 32 px between items.
     */
    private val tabItemHorizontalPadding
        get() = _tabItemHorizontalSpacing / 2

    /**
     * 首尾 item 的水平外边距，-1 表示不设置
     */
    private var _tabMarginHorizontal = -1
    private var _tabIndicatorEnable = true
    private var _tabIndicatorType: IndicatorType =
        IndicatorType.LINE

    private var _tabIndicatorWidth: Int = context.dp(18)
    private var _tabIndicatorHeight: Int = context.dp(4)

    /**
     * Half of the larger indicator side, e.g. the 18dp by 4dp default gives 9dp.
     */
    val tabIndicatorRadius
        get() = tabIndicatorHeight.coerceAtLeast(tabIndicatorWidth) / 2f

    private var _tabIndicatorColor: Int = Color.BLACK

    private var _tabIndicatorGravity: Int =
        Gravity.START or Gravity.BOTTOM
    private var _tabIndicatorIcon: Drawable? = null

    private var _tabIndicatorMarginTop = 0
    private var _tabIndicatorMarginBottom = 0

    val tabIndicatorEnable get() = _tabIndicatorEnable

    val tabIndicatorWidth get() = _tabIndicatorWidth

    val tabIndicatorHeight get() = _tabIndicatorHeight

    val tabIndicatorColor get() = _tabIndicatorColor

    val tabIndicatorGravity get() = _tabIndicatorGravity

    val tabIndicatorIcon get() = _tabIndicatorIcon

    val tabIndicatorType get() = _tabIndicatorType

    val tabIndicatorMarginTop get() = _tabIndicatorMarginTop

    val tabIndicatorMarginBottom get() = _tabIndicatorMarginBottom

    val tabItemNormalBold get() = _tabItemNormalBold

    fun initAttrs(
        attrs: AttributeSet
    ) {
        // Every read below passes the current field as the fallback, so an attribute missing from
        // the XML keeps the value set at construction.
        val st = context.obtainStyledAttributes(attrs, R.styleable.ZTabLayout)
        _tabItemNormalBold =
            st.getBoolean(R.styleable.ZTabLayout_ZTabItemNormalBold, _tabItemNormalBold)
        _tabMarginHorizontal =
            st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabMarginHorizontal, _tabMarginHorizontal)
        _tabItemSelectedBold =
            st.getBoolean(R.styleable.ZTabLayout_ZTabItemSelectedBold, _tabItemSelectedBold)
        // The sp default is truncated by toInt before it serves as the fallback, e.g. a default of
        // 31.5 px becomes 31 px when the attribute is absent.
        _tabItemSelectTextSize =
            /*px*/st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabItemSelectedTextSize, _tabItemSelectTextSize.toInt())
                .toFloat()
        _tabItemSelectTextColor =
            st.getColor(R.styleable.ZTabLayout_ZTabItemSelectedTextColor, _tabItemSelectTextColor)
        _tabItemNormalTextSize =
            st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabItemNormalTextSize, _tabItemNormalTextSize.toInt())
                .toFloat()
        _tabItemNormalTextColor =
            st.getColor(R.styleable.ZTabLayout_ZTabItemNormalTextColor, _tabItemNormalTextColor)

        //item 布局
        _tabItemHorizontalSpacing =
            st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabItemHorizontalSpacing,
                _tabItemHorizontalSpacing
            )
        _tabItemVerticalPadding =
            st.getDimensionPixelSize(
                R.styleable.ZTabLayout_ZTabItemVerticalPadding,
                _tabItemVerticalPadding
            )
        _tabItemPaddingTop =
            st.getDimensionPixelSize(
                R.styleable.ZTabLayout_ZTabItemPaddingTop,
                _tabItemPaddingTop
            )
        _tabItemPaddingBottom =
            st.getDimensionPixelSize(
                R.styleable.ZTabLayout_ZTabItemPaddingBottom,
                _tabItemPaddingBottom
            )

        val indicatorTypeValue = st.getInt(
            R.styleable.ZTabLayout_ZTabIndicatorType, _tabIndicatorType.value)

        _tabIndicatorType =
            when (indicatorTypeValue) {
                IndicatorType.LINE.value -> IndicatorType.LINE
                IndicatorType.ICON.value -> IndicatorType.ICON
                IndicatorType.CARD.value -> IndicatorType.CARD
                else -> IndicatorType.LINE
            }

        _tabIndicatorEnable =
            st.getBoolean(R.styleable.ZTabLayout_ZTabIndicatorEnable, _tabIndicatorEnable)
        // getDrawable has no fallback here, so this becomes null whenever the attribute is absent.
        _tabIndicatorIcon =
            st.getDrawable(R.styleable.ZTabLayout_ZTabIndicatorIcon)
        _tabIndicatorWidth =
            st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabIndicatorWidth, _tabIndicatorWidth)
        _tabIndicatorHeight =
            st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabIndicatorHeight, _tabIndicatorHeight)
        _tabIndicatorColor =
            st.getColor(R.styleable.ZTabLayout_ZTabIndicatorColor, _tabIndicatorColor)

        // Read as raw gravity flags; the default combines START and BOTTOM.
        _tabIndicatorGravity =
            st.getInt(R.styleable.ZTabLayout_ZTabIndicatorGravity, _tabIndicatorGravity)
        _tabIndicatorMarginTop =
            st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabIndicatorMarginTop, _tabIndicatorMarginTop)
        _tabIndicatorMarginBottom =
            st.getDimensionPixelSize(R.styleable.ZTabLayout_ZTabIndicatorMarginBottom, _tabIndicatorMarginBottom)

        // Recycled last because the TypedArray must not be read after it is released.
        st.recycle()
    }

    /**
     * A null view makes every step a no-op. The tag string marks the view as unselected so its
     * state can be read back from the view itself.
     */
    fun onNormalItem(
        view: TextView?,
    ) {
        view?.typeface = when {
            _tabItemNormalBold -> Typeface.defaultFromStyle(Typeface.BOLD)
            else -> Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        view?.tag = "unSelected"
        view?.setTextColor(_tabItemNormalTextColor)
        view?.setTextSize(TypedValue.COMPLEX_UNIT_PX, _tabItemNormalTextSize)

    }

    /**
     * Bold when either flag is set, so a bold normal style also forces bold when selected;
     * otherwise the weight follows _tabItemSelectedBold.
     */
    fun onSelectedItem(
        view: TextView?,
    ) {
        view?.typeface = when {
            _tabItemNormalBold -> Typeface.defaultFromStyle(Typeface.BOLD)
            _tabItemSelectedBold -> Typeface.defaultFromStyle(Typeface.BOLD)
            else -> Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        view?.tag = "Selected"
        view?.setTextColor(_tabItemSelectTextColor)
        view?.setTextSize(TypedValue.COMPLEX_UNIT_PX, _tabItemSelectTextSize)


    }

    /**
     * The item's layout params must be MarginLayoutParams by the time a posted block runs, because
     * the cast there throws otherwise.
     */
    fun setItemPaddingAndMargin(
        view: View,
        index: Int,
        count: Int
    ) {

        // Symmetric padding is applied first, so middle items, and every item when no edge margin
        // is set, end up with exactly this.
        view.setPadding(
            tabItemHorizontalPadding,
            _tabItemPaddingTop,
            tabItemHorizontalPadding,
            _tabItemPaddingBottom
        )

        if (_tabMarginHorizontal == -1) {
            return
        }

        // With a single item index 0 is also count - 1, but only this first branch runs, so only
        // the start edge is adjusted.
        if (index == 0) {
            // When the half spacing exceeds the edge margin, the start padding shrinks to the
            // margin itself, e.g. 8 px padding and a 4 px margin gives 4 px.
            if (tabItemHorizontalPadding > _tabMarginHorizontal) {
                view.setPadding(
                    _tabMarginHorizontal,
                    _tabItemPaddingTop,
                    tabItemHorizontalPadding,
                    _tabItemPaddingBottom
                )
            } else {

                // Otherwise the padding stays and a start margin makes up the difference, e.g. a
                // 20 px edge margin and 8 px padding gives a 12 px margin for 20 px in total;
                // equal values give a 0 margin. Reassigning layoutParams requests a new layout.
                view.post {

                    val layoutParams = view.layoutParams as MarginLayoutParams
                    layoutParams.marginStart =
                        _tabMarginHorizontal - tabItemHorizontalPadding
                    view.layoutParams = layoutParams
                }
            }
        } else if (index == count - 1) {

            // Mirror of the first-item case for the end edge: the end padding shrinks to the
            // margin, or a marginEnd of margin minus padding is posted.
            if (tabItemHorizontalPadding > _tabMarginHorizontal) {

                view.setPadding(
                    tabItemHorizontalPadding,
                    _tabItemPaddingTop,
                    _tabMarginHorizontal,
                    _tabItemPaddingBottom
                )
            } else {

                view.post {

                    val layoutParams = view.layoutParams as MarginLayoutParams
                    layoutParams.marginEnd =
                        _tabMarginHorizontal - tabItemHorizontalPadding
                    view.layoutParams = layoutParams
                }
            }
        }
    }
}
