package watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watcher for the plain text boxes (search key, nickname): drops emoji (characters outside the
 * basic plane) as they are typed, keeping the cursor where it was.
 */
class InputTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val kept = text.filterNot { Character.isSurrogate(it) }
        if (kept != text) {
            val cursor = (editText.selectionEnd - (text.length - kept.length)).coerceIn(0, kept.length)
            editText.setText(kept)
            editText.setSelection(cursor)
        }
    }
}
