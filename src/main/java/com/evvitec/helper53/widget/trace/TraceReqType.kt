package com.evvitec.helper53.widget.trace

/**
 * What a resource event is about; [type] is the value sent to the trace path.
 */
enum class TraceReqType(val type: String) {
    TYPE_RESOURCE("resource"), TYPE_BOOK_DETAIL("book"), TYPE_BOOK_COURSE("bookCourse")
}
