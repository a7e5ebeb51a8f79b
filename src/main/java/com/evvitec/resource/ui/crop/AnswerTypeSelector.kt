/*
 * Shows a two-option toggle that slides an indicator between a "deep" and a "quick" option,
 * starting with deep selected. A click on either option cancels any running slide and animates the
 * indicator to the left end or the right end. It then flips both options' selected flags. openDeep
 * reads the choice back from the deep option's flag.
 */
package com.evvitec.resource.ui.crop

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.databinding.ResourceViewAnswerTypeBinding

internal class AnswerTypeSelector @JvmOverloads constructor(
    context: Context, atts: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, atts, defStyle) {

    private val viewBinding: ResourceViewAnswerTypeBinding =
        ResourceViewAnswerTypeBinding.inflate(LayoutInflater.from(context), this)

    private var animator: ValueAnimator? = null

    init {
        // The 2dp padding on each side is why the travel distance below subtracts dp(4).
        setPadding(dp(2), dp(2), dp(2), dp(2))
        viewBinding.wstvDeep.isSelected = true
        viewBinding.wstvQuick.isSelected = false

        viewBinding.wstvDeep.onClick { switch(true) }
        viewBinding.wstvQuick.onClick { switch(false) }
    }

    private fun switch(deep: Boolean) {
        if (null != animator && animator!!.isRunning) {
            animator?.cancel()
        }

        // For example, a 200px-wide view, a dp(4) of 8px and a 96px indicator give 200 - 8 - 96 =
        // 96px of travel.
        val value: Int = measuredWidth - dp(4) - viewBinding.wsvIndicator.measuredWidth

        // The slide starts from the current translationX, so after a cancel it continues from
        // where the indicator stopped.
        animator = ValueAnimator.ofFloat(
            viewBinding.wsvIndicator.translationX,
            if (deep) 0f else value.toFloat()
        ).apply {
            duration = 180
            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    viewBinding.wsvIndicator.translationX = it
                }
            }
            start()
        }

        // The flags change right away rather than when the animation ends, so openDeep reflects
        // the latest click even mid-slide.
        viewBinding.wstvDeep.isSelected = deep
        viewBinding.wstvQuick.isSelected = !deep
    }

    fun openDeep(): Boolean = viewBinding.wstvDeep.isSelected
}
