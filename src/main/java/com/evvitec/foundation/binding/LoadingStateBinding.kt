/*
 * Binding adapters that set a view's visibility from a LoadingState: one shows it only for a
 * non-empty message, also written into TextViews, the other only while Loading.
 */
package com.evvitec.foundation.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.evvitec.foundation.arch.LoadingState

@BindingAdapter("bind_loading_message")
fun setLoadingMessage(view: View, state: LoadingState?) {
    val message = state?.message

    // A null state gives a null message, so the view is hidden and any text is cleared.
    val visibility = message.isNullOrEmpty()

    view.visibility = if (visibility) View.GONE else View.VISIBLE
    if (view is TextView) {
        view.text = if (visibility) "" else state?.message
    }
}

@BindingAdapter("bind_loading")
fun setLoadingVisibleGone(view: View, state: LoadingState?) {
    view.visibility = if (state is LoadingState.Loading) View.VISIBLE else View.GONE
}
