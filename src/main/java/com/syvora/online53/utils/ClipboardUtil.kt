package com.syvora.online53.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardUtil private constructor() {

    companion object {
        private val sharedInstance by lazy { ClipboardUtil() }

        @JvmStatic
        fun getInstance() = sharedInstance
    }

    /** The text of the clipboard's first item, or null when it holds none. */
    fun getClipboardText(context: Context): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = manager.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }

    fun clearClipboard(context: Context) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
