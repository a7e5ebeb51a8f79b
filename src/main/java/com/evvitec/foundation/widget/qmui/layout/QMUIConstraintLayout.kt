package com.evvitec.foundation.widget.qmui.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout with rounded corners ([radius], px) that clip its children, like [QMUIFrameLayout]. */
open class QMUIConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var radius: Int = 0
        set(value) {
            field = value
            applyRoundedShadow(this, value, 1f)
        }
}
