/*
 * Keeps a per-page search history as one separator-joined string in shared preferences, keyed by
 * prefix plus page name. Every change reads the full list, edits a copy and writes it all back.
 */
package com.syvora.online53.utils

import com.evvitec.foundation.util.AppSPUtil

class SearchHistoryUtil(val pageName:String) {
    companion object {
        private const val HISTORY_KEY = "history_key_"
        private const val HISTORY_SEPARATE = "<==>"
    }

    fun queryAll() :List<String> {
        // An empty stored string splits into one empty string, which the filter removes, giving an
        // empty list.
        return AppSPUtil.getString("$HISTORY_KEY$pageName")
            .split(HISTORY_SEPARATE).filter { it.isNotEmpty()}
    }

    fun add(text:String) {
        val list = ArrayList(queryAll())
        // Repeating a search moves it to the front: with [b, a] stored, adding a gives [a, b].
        if (list.contains(text)) {
            list.remove(text)
        }
        list.add(0, text)
        save(list)
    }

    fun remove(text:String) {
        val list = ArrayList(queryAll())
        list.remove(text)
        save(list)
    }

    private fun save(list :List<String>) {
        val sb = StringBuilder()
        list.forEachIndexed { index, s ->
            sb.append(s)
            if (index<list.lastIndex) {
                sb.append(HISTORY_SEPARATE)
            }
        }
        AppSPUtil.put("$HISTORY_KEY$pageName",sb.toString())
    }

    fun removeAll() {
        AppSPUtil.remove("$HISTORY_KEY$pageName")
    }
}
