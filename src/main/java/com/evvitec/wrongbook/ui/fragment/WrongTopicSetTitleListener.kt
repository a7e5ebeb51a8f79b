package com.evvitec.wrongbook.ui.fragment

import com.evvitec.wshelper.router.WSWebView

internal class WrongTopicSetTitleListener : WSWebView.SetTitle {
    /**
     * A null title is accepted too, since nothing reads it.
     */
    override fun setTitle(title: String?) {
        // Page titles are ignored here
    }
}
