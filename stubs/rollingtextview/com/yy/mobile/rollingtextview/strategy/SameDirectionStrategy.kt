/*
 * Stand-in for the RollingTextView library (com.yy.mobile:rollingtextview, not served by a Maven
 * registry): every character rolls in one direction, wrapping round the added order if needed.
 */
package com.yy.mobile.rollingtextview.strategy

class SameDirectionStrategy @JvmOverloads constructor(
    private val direction: Direction,
    private val otherStrategy: CharOrderStrategy = NormalAnimationStrategy()
) : CharOrderStrategy {
    override fun findCharOrder(c0: Char, c1: Char, orderSize: Int, charOrder: Iterable<Char>?): Pair<List<Char>, Direction> {
        val (list, dir) = otherStrategy.findCharOrder(c0, c1, orderSize, charOrder)
        val order = charOrder?.toList()
        if (dir == direction || order == null || list.size < 2) {
            return Pair(list, direction)
        }
        // the other way round: from c0 past the end of the order and on from its start to c1
        val from = order.indexOf(c0)
        val to = order.indexOf(c1)
        if (from < 0 || to < 0) {
            return Pair(list, direction)
        }
        val around = ArrayList<Char>()
        var i = from
        while (true) {
            around.add(order[i])
            if (i == to && around.size > 1) break
            i = if (direction == Direction.SCROLL_UP) (i + 1) % order.size else (i - 1 + order.size) % order.size
        }
        return Pair(around, direction)
    }
}
