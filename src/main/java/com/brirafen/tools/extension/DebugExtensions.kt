package com.brirafen.tools.extension

import com.brirafen.tools.utils.LOG

/** Debug builds on the test server: notes what a request carried (e.g. "user_Agent") in the log. */
object DebugExtensions {
    @JvmStatic
    fun report(what: String) {
        LOG.d("DebugExtensions", "report $what")
    }
}
