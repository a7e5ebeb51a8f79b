/*
 * Renders one segment of a course road map as a ConstraintLayout. Init inflates the binding and,
 * once posted, stretches the road background to the full screen width. updateLayoutWithType picks
 * a background, a bird image and design-pixel positions for the segment type. updateLayoutCompat
 * turns those positions into fractions, and updateLayout applies them as guideline percentages
 * inside a posted runnable, where measuredWidth is already known. updateData fills the info card
 * and, for end segments, the end card, while the two listener setters wire card clicks.
 */
package com.evvitec.hustudy.ui.courselist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.hustudy.R
import com.evvitec.hustudy.databinding.HsViewCourseItemBinding
import com.evvitec.hustudy.model.response.CourseDetailResp

class CourseItemContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The End variants are the only ones that show the end card. Odd and even variants of the same
     * kind mirror their positions horizontally.
     */
    enum class ItemType(val type: Int) {
        Start(1),
        EndOdd(2),
        EndEven(3),
        MiddleOdd(4),
        MiddleEven(5)
    }

    private val viewBinding: HsViewCourseItemBinding

    init {
        viewBinding = HsViewCourseItemBinding.inflate(LayoutInflater.from(context), this)
        // This runs after the view is attached. The background then gets the screen width rather
        // than the container's own width.
        post {
            val layoutParams = viewBinding.acivRoadBg.layoutParams as LayoutParams
            layoutParams.width = ScreenUtil.getScreenWidth(context)
            viewBinding.acivRoadBg.layoutParams = layoutParams
        }
    }

    /**
     * 按百分比更新背景、图标、标题及终点的位置
     *
     */
    @Suppress("SameParameterValue")
    private fun updateLayout(
        @DrawableRes bgId: Int,
        @DrawableRes birdImgId: Int,
        iconLeft: Float,
        iconTop: Float,
        titleLeft: Float,
        titleTop: Float,
        endLeft: Float,
        endTop: Float,
        isShowEnd: Boolean = false
    ) {
        bgId.toResDrawable(context)
        // If the drawable cannot be resolved, the method returns before any layout change.
        val drawable = ResourcesCompat.getDrawable(resources, bgId, null) ?: return

        //View的宽度与实际比例图片一样
        val drawableWH = "${drawable.intrinsicWidth}:${drawable.intrinsicHeight}"
        // The layout work is posted so measuredWidth holds a real value. The "W:H" ratio string
        // lets ConstraintLayout derive the background height from its width.
        viewBinding.root.post {
            viewBinding.acivRoadBg.setImageDrawable(drawable)
            val bgLayoutParams = viewBinding.acivRoadBg.layoutParams as LayoutParams
            bgLayoutParams.dimensionRatio = drawableWH
            viewBinding.acivRoadBg.layoutParams = bgLayoutParams

            viewBinding.acivBird.setImageResource(birdImgId)
            val birdLayoutParams = viewBinding.acivBird.layoutParams as LayoutParams
            viewBinding.glIconLeft.setGuidelinePercent(iconLeft)
            viewBinding.glIconTop.setGuidelinePercent(iconTop)
            // The 110dp design width is scaled by measuredWidth divided by 375dp. For example, a
            // container measuring twice dp(375) gives the bird twice dp(110).
            birdLayoutParams.width = viewBinding.dp(110).times(measuredWidth * 1.0f / viewBinding.dp(375)).toInt()
            viewBinding.acivBird.layoutParams = birdLayoutParams

            val mlpInfo = viewBinding.ctvInfo.layoutParams as ViewGroup.MarginLayoutParams
            mlpInfo.width = viewBinding.dp(108).times(measuredWidth * 1.0f / viewBinding.dp(375)).toInt()
            viewBinding.glTitleLeft.setGuidelinePercent(titleLeft)
            viewBinding.glTitleTop.setGuidelinePercent(titleTop)

            // Non-end types hide the end card with GONE, and their endLeft and endTop values are
            // ignored.
            viewBinding.ctvEnd.visibility = if (isShowEnd) VISIBLE else GONE
            if (isShowEnd) {
                val mlpEnd = viewBinding.ctvEnd.layoutParams as ViewGroup.MarginLayoutParams
                mlpEnd.width = viewBinding.dp(108).times(measuredWidth * 1.0f / viewBinding.dp(375)).toInt()
                viewBinding.glEndLeft.setGuidelinePercent(endLeft)
                viewBinding.glEndTop.setGuidelinePercent(endTop)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun updateLayoutCompat(
        @DrawableRes bgId: Int,
        @DrawableRes birdImgId: Int,
        iconLeft: Int,
        iconTop: Int,
        titleLeft: Int,
        titleTop: Int,
        endLeft: Int = 251,
        endTop: Int = 0,
        designWidth: Int,
        designHeight: Int,
        isShowEnd: Boolean = false
    ) {
        // Each design coordinate is divided by the design size for its axis. For MiddleEven,
        // iconLeft 233/375 ≈ 0.621 and titleTop 2/142 ≈ 0.014.
        updateLayout(
            bgId, birdImgId,
            iconLeft * 1.0f / designWidth,
            iconTop * 1.0f / designHeight,
            titleLeft * 1.0f / designWidth, titleTop * 1.0f / designHeight,
            endLeft * 1.0f / designWidth, endTop * 1.0f / designHeight, isShowEnd
        )
    }


    fun setCourseItemClickedListener(clickListener: () -> Unit) {
        viewBinding.ctvInfo.onClick { clickListener() }
    }

    fun setEndItemClickedListener(clickListener: () -> Unit) {
        viewBinding.ctvEnd.onClick { clickListener() }
    }

    /**
     * The end card text is filled only for End types, matching updateLayoutWithType, which makes
     * the end card visible only for those types.
     */
    fun updateData(type: ItemType, taskInfo: CourseDetailResp.Task, currentMessageCount: Int) {
        viewBinding.ctvInfo.updateTitleInfo(taskInfo, currentMessageCount)
        if (type == ItemType.EndOdd || type == ItemType.EndEven) {
            viewBinding.ctvEnd.setEndInfo()
        }
    }

    fun updateLayoutWithType(type: ItemType, index: Int) {
        // index is treated as 1-based. Index 1 gives the start bird, 2 to 5 give middle birds 1 to
        // 4, and 6 wraps back to start. Index 0 gives (−1) % 5 = −1 in Kotlin, so it falls to else
        // and uses middle_4.
        val birdDrawableId = when ((index - 1) % 5) {
            0 -> R.drawable.hs_pic_course_start
            1 -> R.drawable.hs_pic_course_middle_1
            2 -> R.drawable.hs_pic_course_middle_2
            3 -> R.drawable.hs_pic_course_middle_3
            else -> R.drawable.hs_pic_course_middle_4
        }

        when (type) {
            ItemType.MiddleEven -> {
                updateLayoutCompat(
                    R.mipmap.hs_bg_course_middle_even, birdDrawableId,
                    233, 0, 16, 2, designWidth = 375, designHeight = 142
                )
            }

            ItemType.MiddleOdd -> {
                updateLayoutCompat(
                    R.mipmap.hs_bg_course_middle_odd, birdDrawableId,
                    69, 0, 251, 0, designWidth = 375, designHeight = 142
                )
            }

            // End types use the end bird whatever the index, with a taller 375×252 design. For
            // EndEven the end card sits at 7/375 ≈ 0.019 across and 155/252 ≈ 0.615 down.
            ItemType.EndEven -> {
                updateLayoutCompat(
                    R.mipmap.hs_bg_course_end_even, R.drawable.hs_pic_course_end,
                    17, 16, 259, 12, 7, 155, 375, 252, isShowEnd = true
                )
            }

            ItemType.EndOdd -> {
                updateLayoutCompat(
                    R.mipmap.hs_bg_course_end_odd, R.drawable.hs_pic_course_end,
                    236, 16, 16, 12, 260, 155, 375, 252, isShowEnd = true
                )
            }

            else -> {//Start
                // Start uses the same positions as MiddleOdd but its own background.
                updateLayoutCompat(
                    R.mipmap.hs_bg_course_start, birdDrawableId,
                    69, 0, 251, 0, designWidth = 375, designHeight = 142
                )
            }
        }
    }
}
