/*
 * Builds a small popup menu with a share entry and an optional error-report entry; each entry runs
 * the caller's callback and then closes the popup.
 */
package com.evvitec.resource.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R

class ActionMorePopupWindow(
    context: Context,
    showPost: Boolean,
    actionShare: () -> Unit,
    actionErrorPost: () -> Unit
) : PopupWindow(context) {
    init {
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        // Outside touches plus focusability let a tap elsewhere or the back key close the popup
        // without choosing an action.
        isOutsideTouchable = true
        isFocusable = true
        // The window itself stays transparent, so only the content view's own background shape
        // shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val contentView = LayoutInflater.from(context).inflate(R.layout.p_res_more_action, null, false)
        contentView.background = createShape(R.color.white.toResColor(context), context.dpF(2))
        contentView.findViewById<View>(R.id.shareBtn).onClick {
            actionShare()
            // Dismissal comes after the callback, so the callback runs while the popup is still
            // showing.
            dismiss()
        }
        // The error-report entry is only offered when requested by the caller
        val postBtn = contentView.findViewById<TextView>(R.id.postBtn)
        if (showPost) {
            postBtn.visible()
            postBtn.onClick {
                actionErrorPost()
                dismiss()
            }
        } else {
            // When not offered, the entry is hidden and gets no click handler.
            postBtn.gone()
        }
        setContentView(contentView)
    }
}
