/*
 * Stand-in for the RollingTextView library (com.yy.mobile:rollingtextview, not served by a Maven
 * registry): how one character rolls to the next.
 */
package com.yy.mobile.rollingtextview.strategy

interface CharOrderStrategy {
    /**
     * The characters shown, first to last, while [c0] rolls to [c1], and the roll's direction.
     * [charOrder] is the added order that holds both characters, or null when none does.
     */
    fun findCharOrder(c0: Char, c1: Char, orderSize: Int, charOrder: Iterable<Char>?): Pair<List<Char>, Direction>
}
