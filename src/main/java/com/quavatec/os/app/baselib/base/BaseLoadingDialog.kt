/*
 * Full-screen loading dialog that shows an animated GIF and cannot be dismissed by the user. Build
 * it through create, which sets the content and starts the animation.
 */
package com.quavatec.os.app.baselib.base

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import diyi.book.R

class BaseLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.BaseLoadingDialog) : Dialog(context, themeResId) {


    companion object {
        /**
         * Constructing the dialog directly leaves it with no content view, so use this factory.
         */
        fun create(context: Context): BaseLoadingDialog {
            val dialog = BaseLoadingDialog(context)
            dialog.setContentView(R.layout.base_loading_dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val iv_loading: ImageView = dialog.findViewById(R.id.iv_loading)
            // Glide ties the GIF load to the given context, so the animation stops when that
            // context is destroyed.
            Glide.with(context).asGif().load(R.mipmap.loading_anim).into(iv_loading)
            return dialog
        }
    }

    /**
     * The theme sizes the window on its own, so it is widened to match parent each time the dialog
     * starts.
     */
    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

}
