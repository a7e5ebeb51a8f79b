/*
 * Receives WSWebView titles and ignores every one, doing nothing.
 */
package com.evvitec.wrongbook.ui

import com.evvitec.wshelper.router.WSWebView

internal class TopicsSetTitleListener : WSWebView.SetTitle {
    override fun setTitle(title: String?) {

    }
}
