/*
 * Refresh header whose Material spinner cycles between the app's primary and second base colors;
 * the recolored progress drawable is put back on the circle view.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.syvora.online53.R
import com.scwang.smart.refresh.header.MaterialHeader
import com.evvitec.foundation.ext.toResColor

class AppMaterialHeader(context: Context) : MaterialHeader(context) {
    init {
        mProgress.setColorSchemeColors(
            R.color.basePrimaryColor.toResColor(context),
            R.color.baseSecondColor.toResColor(context)
        )
        mCircleView.setImageDrawable(mProgress)
    }
}
