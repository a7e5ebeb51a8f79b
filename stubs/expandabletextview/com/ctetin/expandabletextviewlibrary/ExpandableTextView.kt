// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary, not served): a text that
// shows its first lines folded and opens in full, or folds again, when tapped.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var expanded = false

    init {
        maxLines = FOLDED_LINES
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else FOLDED_LINES
        }
    }

    fun setContent(content: String?) {
        text = content
    }

    private companion object {
        const val FOLDED_LINES = 3
    }
}
