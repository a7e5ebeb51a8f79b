/*
 * Full-screen dialog whose window draws behind a transparent status bar. It sets no content of its
 * own, so callers supply the layout.
 */
package com.quavatec.os.app.baselib.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import diyi.book.R
import java.lang.reflect.Field

class NewBaseLoadingDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.NewBaseLoadingDialog
) :
    Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window may be null, in which case the status bar flags are skipped.
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
        try {
            // This reads an internal DecorView field by reflection. If the class or field is
            // missing on a platform version, or access fails, the exception is printed. The dialog
            // still shows, with the platform's own status bar tint.
            val decorViewClazz: Class<*> = Class.forName("com.android.internal.policy.DecorView")
            val field: Field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
            field.setAccessible(true)
            field.setInt(window?.decorView, Color.TRANSPARENT) //改为0透明。
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

    }

    /**
     * The window is resized to match parent on every start, so it covers the screen in both
     * directions.
     */
    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }
}
