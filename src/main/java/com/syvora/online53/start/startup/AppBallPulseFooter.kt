package com.syvora.online53.start.startup

import android.content.Context
import com.syvora.online53.R
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor

class AppBallPulseFooter(context: Context) : BallPulseFooter(context) {
    init {
        // Replaces the library defaults with the primary colour and 16dp spacing between balls.
        mAnimatingColor = R.color.basePrimaryColor.toResColor(context)
        mCircleSpacing = dpF(16)
    }

    // Past the last page the balls hide, so the list's end shows nothing loading (the refresh
    // layout asks its footer for this on finishLoadMoreWithNoMoreData).
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        visibility = if (noMoreData) INVISIBLE else VISIBLE
        return true
    }
}
