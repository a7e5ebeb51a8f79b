package com.milavik.wshelper.user.download.downloader

import com.elvishew.xlog.XLog

/** Logs a download step under the listener's tag. */
internal fun String.logD(tag: String) = XLog.tag(tag).d(this)

/** Logs a download result under the listener's tag. */
internal fun String.debugLog(tag: String) = XLog.tag(tag).d(this)

internal fun String.errorLog(tag: String) = XLog.tag(tag).e(this)
