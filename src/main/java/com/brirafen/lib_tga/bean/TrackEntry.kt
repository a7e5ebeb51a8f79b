package com.brirafen.lib_tga.bean

/** One property of a tracked event. */
data class TrackEntry(val key: String, val value: Any?)
