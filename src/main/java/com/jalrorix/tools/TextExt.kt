package com.jalrorix.tools

/** True for null or "". */
fun CharSequence?.isEmptyText(): Boolean = this.isNullOrEmpty()
