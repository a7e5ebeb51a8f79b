/*
 * Builds button and selector backgrounds in code from GradientDrawable shapes, StateListDrawable
 * and ColorStateList. The two button builders turn an optional four-corner radius array into the
 * eight-value form. They then build a normal, a pressed and a disabled shape through createShape
 * and pass all three to createPressedAndEnabledSelector, which fixes the state order. The selector
 * builders map one state, present or absent, to two drawables or two colors. The receiver form of
 * createSelectorWithIcon carries its own JVM name because, once compiled, it takes the same
 * parameter types as the plain function, and the two would otherwise clash.
 */
package com.evvitec.helper53.widget.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResDrawable

/**
 * 渐变色按钮生成器
 *
 * @param context Context
 * @return StateListDrawable
 */
fun createGradientButtonSelector(
    context: Context,
    normalStartColor: Int = 0xff5a60f0.toInt(),
    normalEndColor:  Int = 0xffeaebfb.toInt(),
    pressedStartColor: Int = 0xff5a60f0.toInt(),
    pressedEndColor: Int =  0xffeaebfb.toInt(),
    disabledColor: Int = 0xff5a60f0.toInt(),
    disabledStartColor: Int = 0xffeaebfb.toInt(),
    cornerRadius: Float = context.dpF(24),
    cornerRadii: FloatArray? = null,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
    strokeColor: Int? = null,
    strokeWidth: Int = 0
): StateListDrawable {
    // Computed once and shared by all three shapes. It is null when cornerRadii is missing, has
    // fewer than four values or sums to zero or less, and then createShape falls back to the
    // single cornerRadius.
    val radii = createRadiusArray(cornerRadii)
    return createPressedAndEnabledSelector(
        createShape(
            cornerRadius = cornerRadius,
            cornerRadii = radii,
            colors = intArrayOf(normalStartColor, normalEndColor),
            orientation = gradientOrientation
        ),
        createShape(
            cornerRadius = cornerRadius,
            cornerRadii = radii,
            colors = intArrayOf(pressedStartColor,pressedEndColor),
            orientation = gradientOrientation
        ),
        if (disabledStartColor == 0) {
            // A disabledStartColor of 0 gives a solid disabledColor fill, and any other value
            // gives a gradient from disabledStartColor to disabledColor. In this builder only the
            // disabled shape receives strokeWidth and strokeColor.
            createShape(
                color = disabledColor,
                cornerRadius = cornerRadius,
                cornerRadii = radii,
                strokeWidth = strokeWidth,
                strokeColor = strokeColor
            )
        } else {
            createShape(
                cornerRadius = cornerRadius,
                cornerRadii = radii,
                strokeWidth = strokeWidth,
                strokeColor = strokeColor,
                colors = intArrayOf(disabledStartColor,disabledColor),
                orientation = gradientOrientation
            )
        }
    )
}

/**
 * 生成普通按钮背景
 *
 * @param context Context
 * @param cornerRadius Float
 * @param strokeColor Int?
 * @param strokeWidth Int
 * @return StateListDrawable
 */
fun createNormalButtonSelector(
    context: Context,
    normalColor:  Int = 0xff5a60f0.toInt(),
    cornerRadius: Float = context.dpF(24),
    cornerRadii: FloatArray? = null,
    pressedColor: Int = 0xff5a60f0.toInt(),
    disabledColor: Int = 0xff5a60f0.toInt(),
    strokeColor: Int? = null,
    strokeWidth: Int = 0,
    disabledStrokeColor: Int? = null,
    disabledStrokeWidth: Int = 0
): StateListDrawable {
    // Unlike the gradient builder, the normal and pressed shapes share strokeWidth and
    // strokeColor, while the disabled shape takes its own disabledStrokeWidth and
    // disabledStrokeColor.
    val radii = createRadiusArray(cornerRadii)
    return createPressedAndEnabledSelector(
        createShape(
            color = normalColor,
            cornerRadius = cornerRadius,
            cornerRadii = radii,
            strokeWidth = strokeWidth,
            strokeColor = strokeColor
        ),
        createShape(
            color = pressedColor,
            cornerRadius = cornerRadius,
            cornerRadii = radii,
            strokeWidth = strokeWidth,
            strokeColor = strokeColor
        ),
        createShape(
            color = disabledColor,
            cornerRadius = cornerRadius,
            cornerRadii = radii,
            strokeWidth = disabledStrokeWidth,
            strokeColor = disabledStrokeColor
        )


    )
}

/**
 * StateListDrawable uses the first entry whose state set matches the view's state, so the order of
 * the addState calls decides the result. A negated state value means that state must be absent.
 */
fun createPressedAndEnabledSelector(normal: Drawable?, pressed: Drawable?, disabled: Drawable?): StateListDrawable {
    val selector = StateListDrawable()
    // Pressed and enabled is checked first, so a press on an enabled view shows the pressed
    // drawable.
    selector.addState(intArrayOf(SelectorState.Pressed.state, SelectorState.Enabled.state), pressed)
    selector.addState(intArrayOf(-SelectorState.Pressed.state, SelectorState.Enabled.state), normal)
    // A disabled view gets the disabled drawable whether pressed or not. Example: a pressed but
    // disabled view fails the first two sets and matches this one.
    selector.addState(intArrayOf(-SelectorState.Enabled.state), disabled)
    // An empty set matches any state, so it must stay last or it would hide every entry after it.
    selector.addState(intArrayOf(), normal)
    return selector
}

/**
 * 将四个角的圆角半径展开为8位数组，不足4个或总和不大于0时返回null
 */
private fun createRadiusArray(cornerRadii: FloatArray?): FloatArray? {
    // Expands one radius per corner into the x and y pairs that GradientDrawable.cornerRadii
    // expects, with corners in the order top-left, top-right, bottom-right, bottom-left. Example:
    // [8, 8, 0, 0] gives [8, 8, 8, 8, 0, 0, 0, 0]. Elements past the fourth are ignored.
    return cornerRadii?.let {
        // An array whose values sum to 0 or less yields null, as does one shorter than four.
        if (it.size >= 4&&it.sum() > 0)
        FloatArray(8).also { radii ->
            radii[0] = it[0]
            radii[1] = it[0]
            radii[2] = it[1]
            radii[3] = it[1]
            radii[4] = it[2]
            radii[5] = it[2]
            radii[6] = it[3]
            radii[7] = it[3]
        }
        else null
    }
}



/**
 * 生成一个简单的shape
 *
 * @param color Int
 * @param cornerRadius Float
 * @param strokeColor Int?
 * @param strokeWidth Int
 * @param shape Int
 * @return GradientDrawable
 */
fun createShape(
    color: Int? = null,
    cornerRadius: Float = 0f,
    cornerRadii: FloatArray? = null,
    strokeWidth: Int = 0,
    strokeColor: Int? = null,
    colors: IntArray? = null,
    orientation: GradientDrawable.Orientation? = null,
    shape: Int = GradientDrawable.RECTANGLE
): GradientDrawable {
    val shapeDrawable = GradientDrawable()
    shapeDrawable.shape = shape
    // A null color leaves the fill unset, as the gradient shapes do, since they pass colors
    // instead.
    color?.let { shapeDrawable.setColor(it) }
    // Radii apply only to rectangles, so for any other shape value both radius arguments are
    // ignored.
    if (shape == GradientDrawable.RECTANGLE) {
        // A non-null cornerRadii takes precedence, so a per-corner array replaces the uniform
        // radius entirely.
        if (cornerRadii == null) {
            shapeDrawable.cornerRadius = cornerRadius
        } else {
            shapeDrawable.cornerRadii = cornerRadii
        }
    }
    // A stroke is set only when a stroke color is given, so strokeWidth on its own has no effect.
    strokeColor?.let { shapeDrawable.setStroke(strokeWidth, it) }
    // colors are applied only together with an orientation. colors without an orientation are
    // dropped, and an orientation without colors still switches to a linear gradient.
    if (orientation != null) {
        shapeDrawable.orientation = orientation
        colors?.let { shapeDrawable.colors = it }
        shapeDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    }
    return shapeDrawable
}

/**
 * String颜色选择器
 *
 * @param unselectedColor
 * @param selectedColor
 */
fun createTextColorSelector(
    unselectedColor: Int,
    selectedColor: Int,
    selectorState: SelectorState
): ColorStateList {
    // ColorStateList also takes the first matching entry. Because the state is listed both absent
    // and present, every view state matches one of the two. Example: when selectorState.state is
    // set on the view, the first set fails and selectedColor is used.
    val selectedUnchecked = intArrayOf(-selectorState.state)
    val selectedChecked = intArrayOf(selectorState.state)
    val colors = intArrayOf(unselectedColor, selectedColor)
    val states = arrayOf(selectedUnchecked, selectedChecked)
    return ColorStateList(states, colors)
}

/**
 * Drawable选择器
 *
 * @param unselectedDrawable
 * @param selectedDrawable
 */
fun createSelector(
    unselectedDrawable: Drawable?,
    selectedDrawable: Drawable?,
    selectorState: SelectorState
): StateListDrawable {
    val selector = StateListDrawable()
    val selectedUnchecked = intArrayOf(-selectorState.state)
    val selectedChecked = intArrayOf(selectorState.state)
    // The two sets complement each other, state absent and then state present, so exactly one
    // entry matches in any view state.
    selector.addState(selectedUnchecked, unselectedDrawable)
    selector.addState(selectedChecked, selectedDrawable)
    return selector
}

/**
 * 颜色选择器
 *
 * @param unselectedColor
 * @param selectedColor
 */
fun createSelectorWithColor(
    unselectedColor: Int,
    selectedColor: Int,
    selectorState: SelectorState,
): StateListDrawable {
    // Each color becomes a plain ColorDrawable, without the corners or stroke that createShape can
    // add.
    return createSelector(
        ColorDrawable(unselectedColor),
        ColorDrawable(selectedColor),
        selectorState,
    )
}

/**
 * 图片选择器
 *
 * @param unselectedDrawable
 * @param selectedDrawable
 */
fun createSelectorWithIcon(
    context: Context,
    unselectedDrawable: Int,
    selectedDrawable: Int,
    selectorState: SelectorState,
): StateListDrawable {
    // Both Int arguments are drawable resource ids, resolved through toResDrawable with the given
    // context before the selector is built.
    return createSelector(
        unselectedDrawable.toResDrawable(context),
        selectedDrawable.toResDrawable(context),
        selectorState,
    )
}

/** The receiver form that callers use: context.createSelectorWithIcon(unselected, selected, state). */
@JvmName("createSelectorWithIconOn")
fun Context.createSelectorWithIcon(unselectedDrawable: Int, selectedDrawable: Int, selectorState: SelectorState) =
    createSelectorWithIcon(this, unselectedDrawable, selectedDrawable, selectorState)

/** The receiver form that callers use: color.createShape(radius) or color.createShape(radii = ...). */
fun Int.createShape(radius: Float = 0f, radii: FloatArray? = null, strokeWidth: Int = 0, strokeColor: Int? = null) =
    createShape(color = this, cornerRadius = radius, cornerRadii = radii, strokeWidth = strokeWidth, strokeColor = strokeColor)
