/*
 * Declares builders for error, empty and guide views inside a parent; error and empty take
 * optional message, icon and button text and must return a view, while getGuideView may return
 * null.
 */
package com.evvitec.foundation.widget.state

import android.view.View
import android.view.ViewGroup

interface IStateLayoutManager {
    fun getErrorView(
        parent: ViewGroup,
        errorMessage: String? = null,
        errorIconResId: Int? = null,
        actionBtnText: Int? = null
    ): View

    fun getEmptyView(
        parent: ViewGroup,
        emptyMessage: String? = null,
        emptyIconResId: Int? = null,
        actionBtnText: Int? = null
    ): View

    fun getGuideView(parent: ViewGroup): View?
}
