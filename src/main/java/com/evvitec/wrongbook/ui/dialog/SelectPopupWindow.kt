/*
 * Shows a small popup with three choices. Each tap first closes the popup and then calls the
 * matching method of the optional listener, so the caller learns which of the three was picked.
 */
package com.evvitec.wrongbook.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evvitec.foundation.ext.onClick
import com.evvitec.wrongbook.R

class SelectPopupWindow(
    context: Context?,
    listener: SelectPopupWindowClickListener?
) :
    PopupWindow(context) {
    interface SelectPopupWindowClickListener {
        fun clickFirst()
        fun clickSecond()
        fun clickThird()

    }

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Being focusable lets the popup take key input, such as the back key, while it is shown.
        isFocusable = true
        val view = LayoutInflater.from(context).inflate(R.layout.wrong_book_select_popup_window, null, false)
        val select01 = view.findViewById<View>(R.id.select01)
        select01.onClick {
            // Dismiss runs before the callback, so anything the listener opens appears after this
            // popup is gone.
            dismiss()
            listener?.clickFirst()
        }
        val select02 = view.findViewById<View>(R.id.select02)
        select02.onClick {
            dismiss()
            listener?.clickSecond()

        }
        val select03 = view.findViewById<View>(R.id.select03)
        select03.onClick {
            dismiss()
            listener?.clickThird()

        }
        contentView = view


    }
}
