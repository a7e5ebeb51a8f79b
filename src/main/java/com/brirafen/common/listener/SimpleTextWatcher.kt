package com.brirafen.common.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * No-op TextWatcher; subclasses override only the callbacks they need.
 */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Editing s here fires the watcher callbacks again, so overrides must guard against endless
     * recursion.
     */
    override fun afterTextChanged(s: Editable) {

    }
}
