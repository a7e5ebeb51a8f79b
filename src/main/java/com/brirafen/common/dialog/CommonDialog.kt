/*
 * Shows a two-button confirmation dialog with a title, content text and an optional close icon.
 * The caller's lambda fills a CommonListenerBuilder before the dialog is built. convertView then
 * binds the texts and wires each clickable view to dismiss the dialog first and then run its
 * builder action. Outside taps do not cancel the dialog, and its width is read from an integer
 * resource.
 */
package com.brirafen.common.dialog

import com.jalrorix.commonlib.dialog.JalrorixNiceDialog
import androidx.appcompat.app.AppCompatActivity
import com.brirafen.tools.app.ActivityUtil
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewConvertListener
import com.othershe.nicedialog.ViewHolder
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import diyi.book.R
import android.widget.ImageView
import android.widget.TextView

object CommonDialog {
    fun showLRButtonDialog(
        activity: AppCompatActivity?,
        title: String?,
        content: String,
        leftBtnTxt: String,
        rightBtnTxt: String,
        showCloseIcon: Boolean = true,
        listener: (CommonListenerBuilder.() -> Unit)?
    ) {
        // The click handlers capture this single builder, and a null listener leaves its default
        // actions in place.
        val builder = CommonListenerBuilder()
        listener?.invoke(builder)
        JalrorixNiceDialog.newInstance()
            .setLayoutId(R.layout.common_show_lr_dialog_layout)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                    val titleView = holder.getView<TextView>(R.id.title)
                    val contentView = holder.getView<TextView>(R.id.content)
                    val leftBtn = holder.getView<TextView>(R.id.leftBtn)
                    val rightBtn = holder.getView<TextView>(R.id.rightBtn)
                    val dialogCloseIcon = holder.getView<ImageView>(R.id.dialogCloseIcon)
                    // With the flag false the icon is hidden and gets no click handler, so
                    // otherAction can never fire.
                    if (showCloseIcon) {
                        dialogCloseIcon?.letVisible()
                        dialogCloseIcon.setOnClickListener {
                            // Dismissal allows state loss, so a click still closes the dialog
                            // after the activity has saved its state; the callback runs after the
                            // dismiss request.
                            dialog.dismissAllowingStateLoss()
                            builder.otherAction.invoke()
                        }
                    } else {
                        dialogCloseIcon?.letGone()
                    }
                    // A null title leaves the title view showing empty text.
                    titleView.text = title
                    contentView.text = content
                    leftBtn.text = leftBtnTxt
                    rightBtn.text = rightBtnTxt
                    leftBtn.setOnClickListener {
                        dialog.dismissAllowingStateLoss()
                        builder.leftBtnAction.invoke()
                    }
                    rightBtn.setOnClickListener {
                        dialog.dismissAllowingStateLoss()
                        builder.rightBtnAction.invoke()
                    }
                }
            })
            .setOutCancel(false)
            .setWidth(ActivityUtil.getContext().resources.getInteger(R.integer.common_dialog_width))
            .setAnimStyle(R.style.DialogEnterExitAnimation)
            .show(activity?.supportFragmentManager)
    }
}
