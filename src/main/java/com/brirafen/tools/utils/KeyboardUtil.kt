/*
 * Both calls reach InputMethodManager through system services and do nothing if it is unavailable.
 */
package com.brirafen.tools.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for a view, or hides it from an activity's focused view. */
object KeyboardUtil {

    @JvmStatic
    fun showSoftKeyBoard(context: Context?, view: View) {
        // Focus comes first because the input method is shown for the focused view.
        view.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftKeyBoard(activity: Activity?) {
        if (activity == null) return
        // hideSoftInputFromWindow needs a window token, so with no focused view the decor view's
        // token is used; with neither, nothing happens.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
