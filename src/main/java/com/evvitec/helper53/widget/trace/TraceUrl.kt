package com.evvitec.helper53.widget.trace

/**
 * The back-end paths that give an event's extra properties.
 */
enum class TraceUrl(val url: String) {
    BOOK_RESOURCE("trace/bookResource"),
    URL_BOOK_COURSE_TRACE("trace/bookCourse"),
    URL_ER_QI_TRACE("trace/wrongBook")
}
