/*
 * Reads shape attributes from a view's XML (backgrounds for enabled, selected and disabled states,
 * strokes, corner radii, gradient direction) into fields and turns them into a background drawable
 * that depends on view state. The constructor reads the WsShape styleable once. Every public
 * setter changes some fields and then calls updateBackground, which builds a whole new drawable
 * through DrawableCreator and assigns it to the view. Each state's background is held either as a
 * Drawable or as an IntArray of colors; when both are set, the drawable wins. Subclasses can react
 * to layout through onLayout and can override setNormalColor and updateDisableStatus.
 */
package com.syvora.shape

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import android.view.View
import com.syvora.shape.creator.DrawableCreator
import com.syvora.shape.creator.StateCreator
import com.syvora.shape.creator.StateType
import kotlin.math.min

open class BaseShapeHelper<out T : View>(open val context: Context, open val view: T, open val attrs: AttributeSet?) {

    /**
     * Each state's background is either a color array (one entry from a single color, several from
     * an array resource or a gradient setter) or a drawable. When both are null, settingWithState
     * leaves that state without a background.
     */
    private var mBackgroundColors: IntArray? = null
    private var mBackgroundColorsPressed: IntArray? = null
    private var mBackgroundColorsSelected: IntArray? = null
    private var mBackgroundColorsDisabled: IntArray? = null
    private var mBackgroundDrawable: Drawable? = null
    private var mBackgroundDrawablePressed: Drawable? = null
    private var mBackgroundDrawableSelected: Drawable? = null
    private var mBackgroundDrawableDisabled: Drawable? = null
    /**
     * This is only the starting value: initSelf overwrites it from the attribute, whose default
     * also maps to LEFT_RIGHT.
     */
    private var mGradientOrientation = Orientation.LEFT_RIGHT

    /** The isGradient attribute: WsAppButton then paints its gradient palette. */
    var isGradient: Boolean = false
        private set

    // stroke
    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0f

    private var mStrokeColorSelected: Int = 0
    private var mStrokeWidthSelected: Float = 0f

    private var disableStrokeColor: Int = 0
    private var disableStrokeWidth: Float = 0f

    // corner
    private var corner: Float = 0f
    private var leftTopCorner: Float = 0f
    private var rightTopCorner: Float = 0f
    private var leftBottomCorner: Float = 0f
    private var rightBottomCorner: Float = 0f

    init {
        // initSelf recycles this TypedArray once it is done, so nothing may read it afterwards.
        val array = context.obtainStyledAttributes(attrs, R.styleable.WsShape)
        initSelf(array)
    }

    /**
     * The eight-value form lists each radius twice, clockwise from top-left, and is used whenever
     * any per-corner radius is positive. Example: leftTop 4, rightTop 4, others 0 gives
     * [4,4,4,4,0,0,0,0]. If all four are 0 but corner is positive, a one-element array holding
     * corner is returned; otherwise the result is null.
     */
    private fun getCornerSize(): FloatArray? {
        val wsCornerSize = leftTopCorner.plus(rightTopCorner).plus(rightBottomCorner).plus(leftBottomCorner)
        return if (wsCornerSize > 0)
            floatArrayOf(
                leftTopCorner,
                leftTopCorner,
                rightTopCorner,
                rightTopCorner,
                rightBottomCorner,
                rightBottomCorner,
                leftBottomCorner,
                leftBottomCorner
            )
        else if (corner > 0)
            floatArrayOf(corner)
        else null
    }

    private fun getGradientOrientation(array: TypedArray): GradientDrawable.Orientation {
        // An unset attribute falls to the default code 6, which maps to LEFT_RIGHT. Codes 0 to 7
        // each pick one orientation, and any other code falls back to RIGHT_LEFT, the same as code
        // 2.
        return when (array.getInt(R.styleable.WsShape_shapeGradientOrientation, 6)) {
            0 -> {
                Orientation.TOP_BOTTOM
            }
            1 -> {
                Orientation.TR_BL
            }
            2 -> {
                Orientation.RIGHT_LEFT
            }
            3 -> {
                Orientation.BR_TL
            }
            4 -> {
                Orientation.BOTTOM_TOP
            }
            5 -> {
                Orientation.BL_TR
            }
            6 -> {
                Orientation.LEFT_RIGHT
            }
            7 -> {
                Orientation.TL_BR
            }
            else -> {
                Orientation.RIGHT_LEFT
            }
        }
    }

    private fun initSelf(array: TypedArray) {
        // getAttrAsDrawable returns an Int, a Drawable or an IntArray. A single color is wrapped
        // in a one-element array, so every color background takes the same IntArray path later.
        val background = getAttrAsDrawable(array, R.styleable.WsShape_shapeBackground)
        if (background is Int) {
            mBackgroundColors = intArrayOf(background)
        } else if (background is Drawable) {
            mBackgroundDrawable = background
        } else if (background is IntArray) {
            mBackgroundColors = background
        }
        strokeColor = array.getColor(R.styleable.WsShape_shapeStrokeColor, 0)
        strokeWidth = array.getDimension(R.styleable.WsShape_shapeStrokeWidth, 0f)

        val backgroundSelect = getAttrAsDrawable(array, R.styleable.WsShape_shapeBackgroundSelected)
        if (backgroundSelect is Int) {
            mBackgroundColorsSelected = intArrayOf(backgroundSelect)
        } else if (backgroundSelect is Drawable) {
            mBackgroundDrawableSelected = backgroundSelect
        } else if (backgroundSelect is IntArray) {
            mBackgroundColorsSelected = backgroundSelect
        }
        mStrokeColorSelected = array.getColor(R.styleable.WsShape_shapeStrokeColorSelected, 0)
        val backgroundDisable =
            getAttrAsDrawable(array, R.styleable.WsShape_shapeBackgroundDisable)
        if (backgroundDisable is Int) {
            mBackgroundColorsDisabled = intArrayOf(backgroundDisable)
        } else if (backgroundDisable is Drawable) {
            mBackgroundDrawableDisabled = backgroundDisable
        } else if (backgroundDisable is IntArray) {
            mBackgroundColorsDisabled = backgroundDisable
        }
        disableStrokeColor = array.getColor(R.styleable.WsShape_shapeStrokeColorDisable, 0)
        disableStrokeWidth = array.getDimension(R.styleable.WsShape_shapeStrokeWidthDisable, 0f)
        // corner is read first because it is the default for the four per-corner reads below.
        corner = array.getDimension(R.styleable.WsShape_wsCornerRadius, 0f)
        leftTopCorner = array.getDimension(R.styleable.WsShape_wsLeftTopCornerRadius, corner)
        rightTopCorner = array.getDimension(R.styleable.WsShape_wsRightTopCornerRadius, corner)
        leftBottomCorner = array.getDimension(R.styleable.WsShape_wsLeftBottomCornerRadius, corner)
        rightBottomCorner = array.getDimension(R.styleable.WsShape_wsRightBottomCornerRadius, corner)
        mGradientOrientation = getGradientOrientation(array)
        isGradient = array.getBoolean(R.styleable.WsShape_isGradient, false)
        // The drawable is built from the fields just read, and the TypedArray is recycled only
        // after that.
        updateBackground()
        array.recycle()
    }

    /**
     * Sets up one state. A drawable wins over colors. A stroke is added only in the colors branch,
     * and only when a stroke argument is passed. Disabled and Selected always pass non-null
     * values, so addStroke runs for them even when the values are 0, while Enabled and Pressed use
     * the null defaults and skip it. Returns true if either a drawable or colors were applied, and
     * false if neither was.
     */
    private fun StateCreator.settingWithState(
        drawable: Drawable?,
        colors: IntArray?,
        gradient: Orientation,
        strokeColor: Int? = null,
        strokeWidth: Float? = null
    ) = when {
        drawable != null -> {
            drawable(drawable)
            true
        }
        colors != null -> {
            colors(gradient, colors)
            if (strokeColor != null ||
                strokeWidth != null
            ) {
                addStroke(
                    strokeColor,
                    strokeWidth
                )
            }
            true
        }
        else -> false
    }

    /**
     * A 0 argument means "not set" and is dropped; null is returned if nothing remains. Example:
     * toColors(c, 0) gives [c], while toColors(0, 0) gives null, so that state gets no color
     * background.
     */
    private fun toColors(vararg args: Int): IntArray? {
        val list = mutableListOf<Int>()
        args.forEach {
            if (it != 0) {
                list.add(it)
            }
        }
        return if (list.isEmpty()) null else list.toIntArray()
    }

    private fun updateBackground() {
        // The base stroke and corner radii apply to the drawable as a whole; each state lambda
        // then fills in its own background.
        view.background = DrawableCreator()
            .cornerSize(getCornerSize())
            .addStroke(
                strokeWidth,
                strokeColor
            )
            .addState(StateType.Enabled) {
                settingWithState(
                    mBackgroundDrawable,
                    mBackgroundColors,
                    mGradientOrientation
                )
            }
            .addState(StateType.Disabled) {
                settingWithState(
                    mBackgroundDrawableDisabled,
                    mBackgroundColorsDisabled,
                    mGradientOrientation,
                    disableStrokeColor,
                    disableStrokeWidth
                )
            }
            .addState(StateType.Pressed) {
                settingWithState(
                    mBackgroundDrawablePressed,
                    mBackgroundColorsPressed,
                    mGradientOrientation
                )
            }
            .addState(StateType.Selected) {
                settingWithState(
                    mBackgroundDrawableSelected,
                    mBackgroundColorsSelected,
                    mGradientOrientation,
                    mStrokeColorSelected,
                    mStrokeWidthSelected
                )
            }
            .create()
    }

    /**
     * Returns whatever the attribute points to. With no resource id, the attribute's color value
     * is returned, and 0 counts as absent (null). A color resource gives an Int, a mipmap or
     * drawable resource gives a Drawable, an array resource gives an IntArray, and any other
     * resource type gives null.
     */
    fun getAttrAsDrawable(array: TypedArray, attr: Int): Any? {
        val reId = array.getResourceId(attr, 0)
        if (reId == 0) {
            val color = array.getColor(attr, 0)
            return if (color == 0) null else color
        }
        val name = context.resources.getResourceTypeName(reId) ?: return null
        with(context.resources) {
            when (name) {
                "color" -> return array.getColor(attr, 0)
                "mipmap" -> return array.getDrawable(attr)
                "drawable" -> return array.getDrawable(attr)
                "array" -> {
                    // The array is read both as strings and as ints. At each index, a non-empty
                    // string is parsed with Color.parseColor, which throws
                    // IllegalArgumentException on text it cannot read; otherwise the int entry is
                    // used. The result is as long as the shorter of the two reads.
                    val arr = getStringArray(reId)
                    val colors = getIntArray(reId)
                    val len = min(colors.size, arr.size)
                    val parsedColors = IntArray(len)
                    for (i in 0 until len) {
                        val s = arr[i]
                        parsedColors[i] = if (s == null || s.isEmpty()) {
                            colors[i]
                        } else Color.parseColor(s)
                    }
                    return parsedColors
                }
                else -> return null
            }
        }
    }

    /**
     * Example: ifZero(0, 5) is 5 and ifZero(3, 5) is 3.
     */
    fun ifZero(value: Int, def: Int) = if (value == 0) def else value

    /**
     * Returns the first non-zero value, checking first and then values in order. If all are 0, it
     * returns values.last(), which is 0. Example: ifTransparent(0, 0, 7, 9) gives 7. When first is
     * 0 and no values are passed, last() throws NoSuchElementException.
     */
    fun ifTransparent(first: Int, vararg values: Int) = if (first != 0) first else values.find { it != 0 } ?: kotlin.run { values.last() }

    open fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    fun setShapeBackground(drawable: Drawable) {
        this.mBackgroundDrawable = drawable
        updateBackground()
    }

    fun setShapeBackground(color: Int) {
        // Unlike setNormalColor, this keeps a 0 color as a one-element array instead of dropping
        // it.
        this.mBackgroundColors = intArrayOf(color)
        updateBackground()
    }

    open fun setNormalColor(
        normal: Int,
        disable: Int = 0
    ) {
        // toColors turns 0 into null, so calling with the default disable of 0 clears any disabled
        // color background.
        mBackgroundColors = toColors(normal)
        mBackgroundColorsDisabled = toColors(disable)
        updateBackground()
    }

    fun setShapeBackground(colors: IntArray) {
        this.mBackgroundColors = colors
        updateBackground()
    }

    fun setGradientColor(normalStart: Int, normalEnd: Int, disableStart: Int, disableEnd: Int) {
        // Zero entries are dropped from each pair, leaving two colors, one color or null for that
        // state.
        this.mBackgroundColors = toColors(normalStart, normalEnd)
        this.mBackgroundColorsDisabled = toColors(disableStart, disableEnd)
        updateBackground()
    }

    /**
     * stroke
     */
    fun setStroke(strokeColor: Int, strokeWidth: Float) {
        // Changes only the base stroke on the whole drawable; the selected and disabled stroke
        // fields stay as they are.
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        updateBackground()
    }

    /**
     * corner
     */
    fun setCornerSize(value: Float) {
        // Sets all four per-corner radii but leaves the uniform corner field unchanged, so with
        // value 0 getCornerSize falls back to that field if it is positive.
        setCornerSize(
            value,
            value,
            value,
            value
        )
    }


    fun setCornerSize(
        leftTop: Float? = null,
        rightTop: Float? = null,
        rightBottom: Float? = null,
        leftBottom: Float? = null
    ) {
        // A null argument leaves that corner unchanged. The parameters put rightBottom before
        // leftBottom, so positional callers must follow that order.
        leftTop?.let { leftTopCorner = it }
        rightTop?.let { rightTopCorner = it }
        leftBottom?.let { leftBottomCorner = it }
        rightBottom?.let { rightBottomCorner = it }
        updateBackground()
    }

    fun updateCorners(
        leftTop: Float? = null,
        rightTop: Float? = null,
        rightBottom: Float? = null,
        leftBottom: Float? = null
    ) {
        // Has the same effect as the four-argument setCornerSize.
        leftTop?.let { leftTopCorner = it }
        rightTop?.let { rightTopCorner = it }
        leftBottom?.let { leftBottomCorner = it }
        rightBottom?.let { rightBottomCorner = it }
        updateBackground()
    }

    /** Disables the view and gives it one of the two disabled looks [DisableType] names. */
    open fun updateDisableStatus(type: DisableType) {
        view.isEnabled = false
        // Both background colors of each DisableType entry are non-zero, so toColors keeps both.
        // The enum's Int stroke width is converted to Float here.
        mBackgroundColorsDisabled = toColors(type.disableColor, type.disableEndColor)
        disableStrokeColor = type.disableStrokeColor
        disableStrokeWidth = type.disableStrokeWidth.toFloat()
        updateBackground()
    }

    /**
     * Each entry gives a text color, a two-color disabled background, and a disabled stroke color
     * and width. updateDisableStatus here reads all of them except the text color.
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
}
