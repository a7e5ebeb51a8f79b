/*
 * Shows a full-width, undimmed loading dialog that plays one GIF, and on dismissal swaps to a
 * second GIF for one second before it really closes. The factory builds a LoadingDialog, stores
 * the cancel listener and shows it through the activity's fragment manager. convertView then loads
 * both GIFs and hides the end one, and onStart attaches the stored listener to the platform
 * dialog.
 */
package com.brirafen.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.image.loadGif
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewHolder
import diyi.book.R

object ClearRedoLoadingGifDialog {
    @JvmStatic
    fun showLoadingGifDialog(
        activity: FragmentActivity,
        isCancelable: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ): LoadingDialog {
        return LoadingDialog.newInstance(isCancelable)
            .setCancelListener(onCancelListener)
            .setOutCancel(false)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(0)
            .setDimAmount(0f)
            .show(activity.supportFragmentManager) as LoadingDialog
    }

    class LoadingDialog : BaseNiceDialog() {
        private var onCancelListener: DialogInterface.OnCancelListener? = null

        override fun intLayoutId() = R.layout.core_common_dy_dialog_clear_redo_gif_loading

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            arguments?.apply {
            }
        }

        private lateinit var imageView: ImageView
        private lateinit var imageViewEnd: ImageView
        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
            imageView = holder.getView<ImageView>(R.id.loading_anim)
            imageView.loadGif(R.drawable.loading_anim_clear)
            imageViewEnd = holder.getView<ImageView>(R.id.loading_anim_end)
            imageViewEnd.loadGif(R.drawable.loading_anim_clear_success)
            imageViewEnd.letGone()
        }

        /**
         * Precondition: this must only run after convertView has bound both lateinit views, or
         * reading them throws.
         */
        override fun dismiss() {
            // Show the success animation briefly before actually dismissing
            imageView.letGone()
            imageViewEnd.letVisible()
            // The real dismissal is posted on imageView and runs 1000 ms later, so the success GIF
            // stays on screen for that second.
            imageView.postDelayed({
                super.dismiss()
            }, 1000)
        }

        /**
         * The listener is attached here because the platform dialog exists by onStart, and it is
         * reapplied on every start.
         */
        override fun onStart() {
            super.onStart()
            onCancelListener?.let {
                dialog!!.setOnCancelListener(it)
            }
        }

        companion object {
            fun newInstance(isCancelable: Boolean): LoadingDialog {
                return LoadingDialog().apply {
                    val args = Bundle()
                    arguments = args
                    // This is the DialogFragment cancelable flag, which decides whether the back
                    // key can cancel the dialog.
                    this.isCancelable = isCancelable
                }
            }
        }

        /**
         * This only stores the listener, so one set after onStart is attached at the next start.
         */
        fun setCancelListener(onCancelListener: DialogInterface.OnCancelListener?): LoadingDialog {
            this.onCancelListener = onCancelListener
            return this
        }
    }
}
