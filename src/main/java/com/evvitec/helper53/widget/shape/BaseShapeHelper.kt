/*
 * Reads the WsShape XML attributes of a view and turns them into a state-based background built
 * with DrawableCreator. Each background attribute can resolve to one color, a color array or a
 * drawable, and is stored per state: enabled, disabled, pressed and selected. updateBackground
 * rebuilds the whole background from these fields every time it runs. For that reason, init and
 * every setter change the fields first and then call it.
 */
package com.evvitec.helper53.widget.shape

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.evvitec.helper53.widget.shape.creator.DrawableCreator
import com.evvitec.helper53.widget.shape.creator.StateCreator
import com.evvitec.helper53.widget.shape.creator.StateType
import com.milavik.helper53.common.R

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class BaseShapeHelper<T : View>(open val context: Context, open val view: T, open val attrs: AttributeSet?) {

    /**
     * Set from XML and by the two color setters, but read only by isGradient(); updateBackground
     * does not consult it.
     */
    private var isGradient = false
    private var mStrokeColorSelected: Int = 0
    private var mStrokeWidthSelected: Int = 0
    private var strokeColor: Int = 0
    private var strokeWidth: Int = 0

    /**
     * Corner radii in pixels; each defaults to the shared corner value when its own attribute is
     * absent.
     */
    private var leftTopCorner: Float = 0f
    private var rightTopCorner: Float = 0f
    private var leftBottomCorner: Float = 0f
    private var rightBottomCorner: Float = 0f
    private var corner: Float = 0f

    /**
     * For each state, a drawable takes precedence over colors in settingWithState; when both are
     * null, that state gets no content.
     */
    private var mBackgroundColors: IntArray? = null
    private var mBackgroundDrawable: Drawable? = null
    private var mBackgroundColorsSelected: IntArray? = null
    private var mBackgroundDrawableSelected: Drawable? = null
    private var mBackgroundColorsPressed: IntArray? = null
    private var mBackgroundDrawablePressed: Drawable? = null
    private var mBackgroundColorsDisabled: IntArray? = null
    private var mBackgroundDrawableDisabled: Drawable? = null
    private var disableStrokeColor: Int = 0
    private var disableStrokeWidth: Int = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WsShape)
        initSelf(array)
    }

    private fun initSelf(array: TypedArray) {
        isGradient = array.getBoolean(R.styleable.WsShape_isGradient, false)
        // getAttrAsDrawable returns an Int, Drawable, IntArray or null; null leaves both normal
        // fields unset, so the color fallback below applies.
        when (val background = array.getAttrAsDrawable(R.styleable.WsShape_shapeBackground)) {
            is Int -> {
                mBackgroundColors = intArrayOf(background)
            }

            is Drawable -> {
                mBackgroundDrawable = background
            }

            is IntArray -> {
                mBackgroundColors = background
            }
        }

        // toColors drops zero values, so a normalColor alone gives a one-element array, and
        // neither attribute set gives null.
        if (mBackgroundDrawable == null && mBackgroundColors == null) {
            //ignore drawable, default use color
            mBackgroundColors = toColors(
                array.getColor(R.styleable.WsShape_normalColor, 0),
                array.getColor(R.styleable.WsShape_normalEndColor, 0)
            )
        }

        strokeColor = array.getColor(R.styleable.WsShape_shapeStrokeColor, 0)
        strokeWidth = array.getDimension(R.styleable.WsShape_shapeStrokeWidth, 0F).toInt()

        when (val selected =
            array.getAttrAsDrawable(R.styleable.WsShape_shapeBackgroundSelected)) {
            is Int -> {
                mBackgroundColorsSelected = intArrayOf(selected)
            }

            is Drawable -> {
                mBackgroundDrawableSelected = selected
            }

            is IntArray -> {
                mBackgroundColorsSelected = selected
            }
        }
        mStrokeColorSelected = array.getColor(R.styleable.WsShape_shapeStrokeColorSelected, 0)


        // Pressed has no drawable attribute, so mBackgroundDrawablePressed stays null and only
        // these colors can fill the pressed state.
        mBackgroundColorsPressed = toColors(
            array.getColor(R.styleable.WsShape_pressedColor, 0),
            array.getColor(R.styleable.WsShape_pressedEndColor, 0)
        )

        when (val disable =
            array.getAttrAsDrawable(R.styleable.WsShape_shapeBackgroundDisable)) {
            is Int -> {
                mBackgroundColorsDisabled = intArrayOf(disable)
            }

            is Drawable -> {
                mBackgroundDrawableDisabled = disable
            }

            is IntArray -> {
                mBackgroundColorsDisabled = disable
            }
        }
        if (mBackgroundDrawableDisabled == null && mBackgroundColorsDisabled == null) {
            //ignore drawable, default use color
            mBackgroundColorsDisabled = toColors(
                array.getColor(R.styleable.WsShape_disableColor, 0),
                array.getColor(R.styleable.WsShape_disableEndColor, 0)
            )
        }
        disableStrokeColor = array.getColor(R.styleable.WsShape_shapeStrokeColorDisable, 0)
        disableStrokeWidth =
            array.getDimension(R.styleable.WsShape_shapeStrokeWidthDisable, 0F).toInt()

        // 在这对圆角赋值
        corner = array.getDimension(R.styleable.WsShape_wsCornerRadius, 0F)
        // Example: wsCornerRadius 8px with wsLeftTopCornerRadius 0 gives a left-top radius of 0
        // and 8 for the other three corners.
        leftTopCorner = array.getDimension(R.styleable.WsShape_wsLeftTopCornerRadius, corner)
        rightTopCorner = array.getDimension(R.styleable.WsShape_wsRightTopCornerRadius, corner)
        leftBottomCorner = array.getDimension(R.styleable.WsShape_wsLeftBottomCornerRadius, corner)
        rightBottomCorner =
            array.getDimension(R.styleable.WsShape_wsRightBottomCornerRadius, corner)

        // 手动执行绘制
        updateBackground()
        // Recycled only after updateBackground, which reads fields, not the array.
        array.recycle()
    }

    /**
     * Returns true when the state received a drawable or colors. The border arguments are used
     * only in the colors branch, and addStroke runs when either is non-null. The disabled and
     * selected states pass Int values, so they call it even with 0; the enabled and pressed states
     * pass nothing, which skips it.
     */
    private fun settingWithState(
        creator: StateCreator,
        drawable: Drawable?,
        colors: IntArray?,
        borderColor: Int? = null,
        borderWidth: Int? = null,
    ): Boolean {
        when {
            drawable != null -> {
                creator.drawable(drawable)
            }

            colors != null -> {
                creator.colors(null, colors)
                if (borderColor != null || borderWidth != null) {
                    creator.addStroke(borderColor, borderWidth)
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Zero means unset here, so a fully transparent color (0) cannot be given. Example:
     * toColors(0, 0) returns null, and toColors(c, 0) returns [c].
     */
    private fun toColors(vararg colors: Int): IntArray? {
        val buffer = mutableListOf<Int>()
        for (color in colors) {
            if (color != 0) {
                buffer.add(color)
            }
        }
        return if (buffer.isNotEmpty()) buffer.toIntArray() else null
    }

    private fun getCornerSize(): FloatArray? {
        // When the four radii add up to more than 0, each radius is repeated as an x/y pair in the
        // order left-top, right-top, right-bottom, left-bottom. Otherwise the shared corner is
        // used alone. Example: corner 8 with all four overridden to 0 gives [8].
        val cornerSize = if (leftTopCorner + rightTopCorner + rightBottomCorner + leftBottomCorner > 0) {
            floatArrayOf(
                leftTopCorner, leftTopCorner,
                rightTopCorner, rightTopCorner,
                rightBottomCorner, rightBottomCorner,
                leftBottomCorner, leftBottomCorner
            )
        } else {
            if (corner > 0) floatArrayOf(corner) else null
        }
        return cornerSize
    }

    private fun updateBackground() {
        // A new drawable replaces the view's background on every call; the shared stroke here
        // takes width first, then color.
        view.background = DrawableCreator()
            // 圆角
            .cornerSize(getCornerSize())
            // 边框
            .addStroke(strokeWidth, strokeColor)
            // 默认
            .addState(StateType.Enabled) { settingWithState(this, mBackgroundDrawable, mBackgroundColors) }
            // 不可用
            .addState(StateType.Disabled) {
                settingWithState(
                    this,
                    mBackgroundDrawableDisabled,
                    mBackgroundColorsDisabled,
                    disableStrokeColor,
                    disableStrokeWidth
                )
            }
            // 点击后
            .addState(StateType.Pressed) {
                settingWithState(this, mBackgroundDrawablePressed, mBackgroundColorsPressed)
            }
            // 选中后
            .addState(StateType.Selected) {
                settingWithState(
                    this,
                    mBackgroundDrawableSelected,
                    mBackgroundColorsSelected,
                    mStrokeColorSelected,
                    mStrokeWidthSelected
                )
            }
            .create()
    }

    /**
     * A resource id of 0 means the attribute is a literal color or absent; a literal 0 counts as
     * absent. Otherwise the resource type name picks the result, and string resources give null.
     */
    fun TypedArray.getAttrAsDrawable(attr: Int): Any? {
        val resId = getResourceId(attr, 0)
        if (resId == 0) {
            val color = getColor(attr, 0)
            return if (color != 0) {
                color
            } else {
                null
            }
        }
        val typeName = context.resources.getResourceTypeName(resId) ?: return null
        return when (typeName) {
            "string" -> {
                null
            }

            "drawable", "mipmap" -> {
                //drawable, mipmap
                getDrawable(attr)
            }

            "color" -> {
                //color
                getColor(attr, 0)
            }

            "array" -> {
                // color array: string entries parsed as colors, otherwise the int value
                val strings = context.resources.getStringArray(resId)
                // Both arrays are read from the same resource. Non-empty string entries go through
                // Color.parseColor, which throws IllegalArgumentException on text it cannot parse;
                // other entries keep the int value. The result length is the shorter of the two
                // arrays.
                val colors = context.resources.getIntArray(resId)
                IntArray(minOf(colors.size, strings.size)) {
                    val colorSt = strings[it]
                    var color = colors[it]
                    if (!colorSt.isNullOrEmpty()) {
                        color = Color.parseColor(colorSt)
                    }
                    color
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Returns the first non-zero value among color and values, otherwise the last of values (0).
     * If color is 0 and values is empty, last() throws NoSuchElementException.
     */
    fun ifTransparent(color: Int, vararg values: Int): Int {
        if (color != 0) {
            return color
        }
        for (backup in values) {
            if (backup != 0) {
                return backup
            }
        }
        return values.last()
    }

    fun isGradient(): Boolean {
        return isGradient
    }

    /**
     * Only the normal and disabled colors change; a normal or disabled drawable from XML is not
     * cleared, so it still wins in settingWithState.
     */
    fun setGradientColor(
        startColor: Int,
        endColor: Int,
        disableStartColor: Int,
        disableEndColor: Int
    ) {
        isGradient = true
        mBackgroundColors = toColors(startColor, endColor)
        mBackgroundColorsDisabled = toColors(disableStartColor, disableEndColor)
        updateBackground()
    }

    /**
     * endColor becomes the disabled color, not a gradient end. With the default 0, disabled colors
     * become null, and the disabled state gets no content unless a disabled drawable exists.
     */
    open fun setNormalColor(color: Int, endColor: Int = 0) {
        isGradient = false
        mBackgroundColors = toColors(color)
        mBackgroundColorsDisabled = toColors(endColor)
        updateBackground()
    }

    /**
     * Parameters map to fields as written: top sets right-top, right sets right-bottom, and bottom
     * sets left-bottom. A null argument keeps the current value.
     */
    fun updateCorners(
        left: Float? = null,
        top: Float? = null,
        right: Float? = null,
        bottom: Float? = null
    ) {
        leftTopCorner = left ?: leftTopCorner
        rightTopCorner = top ?: rightTopCorner
        leftBottomCorner = bottom ?: leftBottomCorner
        rightBottomCorner = right ?: rightBottomCorner
        updateBackground()
    }

    /**
     * A disabled drawable from XML is not cleared, so it still takes precedence over these colors.
     */
    open fun updateDisableStatus(type: DisableType) {
        view.isEnabled = false
        mBackgroundColorsDisabled = toColors(type.disableColor, type.disableEndColor)
        disableStrokeColor = type.disableStrokeColor
        disableStrokeWidth = type.disableStrokeWidth
        updateBackground()
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onLayout(changed: Boolean, left:Int, top:Int, right:Int, bottom:Int){

    }

    /**
     * shapeTextColorDisable is not read by this class.
     */
    enum class DisableType(
        val shapeTextColorDisable: Int,
        val disableColor: Int,
        val disableEndColor: Int,
        val disableStrokeColor: Int,
        val disableStrokeWidth: Int
    ) {
        StyleOne(-6052440, -1, -1, -1052689, 1),
        StyleTwo(-10854160, -1, -1, -10854160, 1)
    }

    /**
     * Returns value only when corner is 0, otherwise corner unchanged.
     */
    fun ifZero(corner: Int, value: Int): Int {
        return if (corner == 0) value else corner
    }
}
