package com.evvitec.helper53.widget.trace

/**
 * What a resource event is about.
 */
enum class TraceReqType { TYPE_RESOURCE, TYPE_BOOK_DETAIL, TYPE_BOOK_COURSE }
