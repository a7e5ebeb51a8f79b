package com.evvitec.helper53.widget.trace

/**
 * 字符串转换成TraceKey的扩展函数
 */
fun String.toTraceKey(): TraceKey {
    // The first key with a matching eventName wins. If none match, ErrorKey is returned.
    val filterValues = TraceKey.values().filter {
        it.eventName == this
    }
    return if (filterValues.isEmpty()) {
        TraceKey.ErrorKey
    }else {
        filterValues[0]
    }
}
