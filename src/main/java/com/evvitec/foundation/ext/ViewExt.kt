package com.evvitec.foundation.ext

import android.content.Context
import android.graphics.Outline
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/**
 * Clicks within [timeout] ms of the last handled one are dropped.
 */
fun View.throttleClick(timeout: Long = 500L, block: (View) -> Unit) {
    setOnClickListener(ThrottleClickListener(timeout, block))
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

fun invisible(vararg views: View) = views.forEach { it.invisible() }

/**
 * VISIBLE when [visible] is true, else GONE.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when [show] is true, else GONE.
 */
fun View.showView(show: Boolean) = setVisible(show)

/** The function form NewsShowStyle calls: showView(view, show). */
@JvmName("showViewOf")
fun showView(view: View, show: Boolean) = view.showView(show)

fun TextView.onTextChanged(block: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            block(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showSoftInput() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Clips the view to a rounded rectangle of the given corner radius in pixels.
 */
fun View.setRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

infix fun Int.toResColor(context: Context): Int = toResColor(this, context)

fun Int.toResString(context: Context? = null): String = toResString(this, context)

fun Int.toResDrawable(context: Context) = toResDrawable(this, context)

fun Int.toColor(context: Context): Int = toResColor(this, context)

/** Shows the view when it is hidden (gone or invisible), hides it (gone) when it shows. */
fun View.notVisibility() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
