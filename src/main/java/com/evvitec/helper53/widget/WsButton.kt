/*
 * The button reads its XML attributes once, while it is being constructed, and turns them into a
 * background that changes with its state and a text colour that changes with its enabled state. If
 * isSupportUserDefine is false, it uses a fixed text size and padding and calls the selector
 * builders with their default values. If it is true, each colour, stroke and corner attribute is
 * passed to the gradient or the plain-shape selector builder, chosen by isGradient. Text colours
 * that are not set fall back to colour resources.
 */
package com.evvitec.helper53.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.toColor
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.ShapeCornerRadius
import com.evvitec.helper53.widget.util.ShapeStokeWidth
import com.evvitec.helper53.widget.util.createColorSelector
import com.evvitec.helper53.widget.util.createGradientSelector
import com.evvitec.helper53.widget.util.createShapeSelector
import com.milavik.helper53.R
import kotlin.jvm.JvmOverloads

class WsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // The array is recycled at the end of applyStyle, so it is only valid during that call.
        val array = context.obtainStyledAttributes(attrs, R.styleable.WsButton, defStyleAttr, 0)
        applyStyle(array)
    }

    private fun applyStyle(array: TypedArray) {
        gravity = Gravity.CENTER
        var isSupportUserDefine = array.getBoolean(R.styleable.WsButton_isSupportUserDefine, false)

        val isGradient = array.getBoolean(R.styleable.WsButton_isGradient, false)
        var unEnableTextColor = array.getColor(R.styleable.WsButton_unEnableTextColor, 0)
        var normalTextColor = array.getColor(R.styleable.WsButton_normalTextColor, 0)

        // In this branch, only isGradient and the two text colours are read from the attributes;
        // all other styling attributes are ignored.
        if (!isSupportUserDefine) {
            textSize = 16f
            setPadding(32.dp.toInt(), 16.dp.toInt(), 32.dp.toInt(), 16.dp.toInt())
            background = if (isGradient) {
                createGradientSelector(context)
            } else {
                createShapeSelector(context)
            }
        } else {
            val normalColor = array.getColor(R.styleable.WsButton_normalColor, 0)
            val normalEndColor = array.getColor(R.styleable.WsButton_normalEndColor, 0)

            val strokeColor = array.getColor(R.styleable.WsButton_strokeColor, 0) // 描边颜色
            // A value of -1 means the attribute is absent; any other value is used as a
            // ShapeStokeWidth ordinal.
            val strokeColorWidth = array.getInt(R.styleable.WsButton_strokeColorWidth, -1) // 描边宽度

            val pressedColor = array.getColor(R.styleable.WsButton_pressedColor, 0) // 设置点击后的背景
            val pressedEndColor = array.getColor(R.styleable.WsButton_pressedEndColor, 0)

            val unEnableColor = array.getColor(R.styleable.WsButton_unEnableColor, 0)
            val unEnableEndColor = array.getColor(R.styleable.WsButton_unEnableEndColor, 0)

            val unEnableShapeStrokeColor =
                array.getColor(R.styleable.WsButton_unEnableShapeStrokeColor, 0) // 不可用状态下的描边颜色
            val unEnableShapeStrokeWidth = array.getInt(R.styleable.WsButton_unEnableShapeStrokeWidth, -1)

            val wsCornerRadius = array.getInt(R.styleable.WsButton_wsCornerRadius, -1)

            // Enum attributes are mapped by ordinal, so each stored value must be a valid index.
            // For example, 0 picks the first ShapeCornerRadius constant, and an absent value (-1)
            // falls back to Radius24.
            val radius =
                if (wsCornerRadius == -1) ShapeCornerRadius.Radius24 else ShapeCornerRadius.values()[wsCornerRadius]
            // A null width means no width is given for the disabled-state stroke.
            val unEnableShapeStrokeWidthType =
                if (unEnableShapeStrokeWidth == -1) null else ShapeStokeWidth.values()[unEnableShapeStrokeWidth]
            val pressedStrokeWidthType =
                if (strokeColorWidth == -1) null else ShapeStokeWidth.values()[strokeColorWidth]

            background = if (isGradient) {
                createGradientSelector(context,
                    normalColor, normalEndColor,
                    pressedColor, pressedEndColor,
                    unEnableColor, unEnableEndColor,
                    shapeCornerRadius = radius,
                    unEnableShapeStrokeColor = unEnableShapeStrokeColor,
                    unEnableShapeStrokeWidth = unEnableShapeStrokeWidthType)
            } else {
                createShapeSelector(context,
                    normalColor, radius,
                    pressedColor, unEnableColor,
                    strokeColor = strokeColor,
                    strokeWidth = pressedStrokeWidthType,
                    unEnableShapeStrokeColor = unEnableShapeStrokeColor,
                    unEnableShapeStrokeWidth = unEnableShapeStrokeWidthType)
            }
        }

        // Because 0 is the default passed to getColor, an attribute that is explicitly set to a
        // fully transparent colour is also replaced by the fallback.
        if (unEnableTextColor == 0) {
            unEnableTextColor = R.color.cor_cad4.toColor(context)
        }

        if (normalTextColor == 0) {
            normalTextColor = R.color.white.toColor(context)
        }

        // 不可用与可用状态下的字体颜色：
        setTextColor(createColorSelector(unEnableTextColor, normalTextColor,
            SelectorState.Enabled))

        // Recycling comes after every read from the array.
        array.recycle()
    }
}
