/*
 * Container that rebuilds its content on every refresh by delegating to ADStyleManager, then sets
 * its vertical padding.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvora.online53.model.RealQuestionResponse
import com.evvitec.foundation.ext.dp

class AdvertisementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    fun refresh(styleCode: Int, data: List<RealQuestionResponse.LayoutHome.Material>, showPaddingVertical: Boolean, floorName: String) {
        // The manager inflates into this view, so clearing first keeps layouts from earlier
        // refreshes from stacking.
        removeAllViews()
        ADStyleManager.showAdvertisement(context, this, styleCode, data, floorName)

        // Both branches set padding, so a previous refresh's 16dp never carries over.
        if (showPaddingVertical) {
            setPadding(0, dp(16).toInt(), 0, dp(16).toInt())
        } else {
            setPadding(0, 0, 0, 0)
        }
    }
}
