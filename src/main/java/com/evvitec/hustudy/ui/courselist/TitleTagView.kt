/*
 * Pill-shaped white-bordered label whose text and fill come from a Status value. The init block
 * fixes padding, white 12sp centered text and the shape, and setCurrentStatus swaps label and
 * background color together.
 */
package com.evvitec.hustudy.ui.courselist

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import com.syvora.shape.WsShapeTextView
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF

class TitleTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WsShapeTextView(context, attrs, defStyleAttr) {

    init {
        setPadding(0, dp(2), 0, dp(2))
        setTextColor(Color.WHITE)
        setTextSize(12f)
        gravity = Gravity.CENTER

        mHelper.run {
            // A corner size far above any tag height keeps the ends fully rounded.
            setCornerSize(dpF(999))
            setStroke(Color.WHITE, dpF(2))
        }

        if (isInEditMode) {
            setCurrentStatus(Status.Study)
        }
    }

    fun setCurrentStatus(status: Status) {
        // Background and label always change together, so the tag cannot show one status's color
        // with another's text.
        mHelper.setShapeBackground(status.backgroundColor)
        text = status.title
    }

    /**
     * Each status pairs its label with an opaque ARGB fill color.
     */
    enum class Status(val title: String, val backgroundColor: Int) {
        Normal("已打卡", 0xFF57D359.toInt()),
        Study("去学习", 0xFFFE9813.toInt()),
        MakeUp("补打卡", 0xFFFB5457.toInt())
    }
}
