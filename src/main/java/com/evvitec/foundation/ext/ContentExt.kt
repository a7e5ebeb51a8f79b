package com.evvitec.foundation.ext

/**
 * 超过 limit 个字时截断并以“...”结尾
 */
fun String.showContentWithLimit(limit: Int): CharSequence =
    if (length > limit) take(limit) + "..." else this
