/*
 * Shows a full-width loading dialog with an animated GIF and a line of text. showLoadingGifDialog
 * builds a LoadingDialog through newInstance, sets its cancelability and optional cancel listener,
 * and shows it. The dialog reads its text back from its arguments in onCreate, fills its views in
 * convertView and attaches the cancel listener in onStart.
 */
package com.brirafen.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brirafen.tools.image.loadGif
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewHolder
import diyi.book.R

object LoadingGifDialog {


    /**
     * 加载中弹框
     *
     * @param activity
     * @param text
     * @param cancelListener
     * @return
     */
    @JvmStatic
    fun showLoadingGifDialog(
        activity: FragmentActivity,
        text: String = "",
        isCanDismiss: Boolean,
        cancelListener: DialogInterface.OnCancelListener? = null
    ): LoadingDialog {
        // The text is held in a property and also kept in the arguments Bundle.
        val loadingDialog: LoadingDialog = LoadingDialog.newInstance(text)
        // isCanDismiss decides whether back press can cancel, while setOutCancel(false) below
        // stops outside touches. A dim amount of 0 leaves the screen behind undimmed.
        loadingDialog.setCancelable(isCanDismiss)
        return loadingDialog.setCancelListener(cancelListener)
            .setOutCancel(false)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(0)
            .setDimAmount(0f)
            .show(activity.supportFragmentManager) as LoadingDialog
    }

    class LoadingDialog(var text: String? = null) : BaseNiceDialog() {

        private var onCancelListener: DialogInterface.OnCancelListener? = null

        override fun intLayoutId(): Int {
            return R.layout.core_common_dy_dialog_simple_gif_loading
        }

        companion object {
            fun newInstance(text: String?): LoadingDialog {
                val args = Bundle()
                args.putString("text", text)
                val fragment = LoadingDialog(text)
                fragment.arguments = args
                return fragment
            }
        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // When the fragment is recreated, the constructor's text default is null, so the text
            // is restored from the "text" argument here before convertView uses it.
            arguments?.let {
                text = it.getString("text")
            }
        }

        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog ) {
            val imageView = holder.getView<ImageView>(R.id.loading_anim)
            imageView.loadGif(R.drawable.loading_anim)
            val textView = holder.getView<TextView>(R.id.loading_text)
            textView.text = text
        }


        fun setCancelListener(onCancelListener: DialogInterface.OnCancelListener?): LoadingDialog {
            this.onCancelListener = onCancelListener
            return this
        }

        override fun onStart() {
            super.onStart()
            // The Dialog exists by onStart, so the listener is attached here rather than in
            // setCancelListener; with no listener, nothing is set.
            if (onCancelListener != null) {
                dialog!!.setOnCancelListener(onCancelListener)
            }
        }


    }


}
