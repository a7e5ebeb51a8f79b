package com.syvora.online53.start.welcome

import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.UserPrefs

/**
 * Decides what the welcome screen shows: the guide pages until the guide has once led to home,
 * and the first-install agreement until it is accepted.
 */
object GuideController {
    private const val KEY_SHOW_GUIDE = "key_show_guide"

    /** The first-install agreement was shown and accepted. */
    fun hasShowStartProtocol(): Boolean = UserPrefs.getUserInstance().isUserAgreeAgreed

    fun isGuideViewVisible(): Boolean = AppSPUtil.getBoolean(KEY_SHOW_GUIDE, true)

    fun refreshGuideViewVisibility(visible: Boolean) {
        AppSPUtil.put(KEY_SHOW_GUIDE, visible)
    }
}
