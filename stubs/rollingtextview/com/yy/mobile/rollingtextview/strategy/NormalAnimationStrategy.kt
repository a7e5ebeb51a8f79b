/*
 * Stand-in for the RollingTextView library (com.yy.mobile:rollingtextview, not served by a Maven
 * registry): rolls along the added order the short way, up when the new character comes later.
 */
package com.yy.mobile.rollingtextview.strategy

open class NormalAnimationStrategy : CharOrderStrategy {
    override fun findCharOrder(c0: Char, c1: Char, orderSize: Int, charOrder: Iterable<Char>?): Pair<List<Char>, Direction> {
        val order = charOrder?.toList() ?: return Pair(listOf(c0, c1), Direction.SCROLL_DOWN)
        val from = order.indexOf(c0)
        val to = order.indexOf(c1)
        if (from < 0 || to < 0) {
            return Pair(listOf(c0, c1), Direction.SCROLL_DOWN)
        }
        return if (from <= to) {
            Pair(order.subList(from, to + 1), Direction.SCROLL_UP)
        } else {
            Pair(order.subList(to, from + 1).reversed(), Direction.SCROLL_DOWN)
        }
    }
}
