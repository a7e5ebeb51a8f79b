/*
 * Stand-in for the RollingTextView library (com.yy.mobile:rollingtextview, not served by a Maven
 * registry): the direction a character rolls in.
 */
package com.yy.mobile.rollingtextview.strategy

enum class Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
