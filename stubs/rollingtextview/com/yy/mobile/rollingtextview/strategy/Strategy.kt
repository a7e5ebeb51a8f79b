/*
 * Stand-in for the RollingTextView library (com.yy.mobile:rollingtextview, not served by a Maven
 * registry): factory of the roll strategies.
 */
package com.yy.mobile.rollingtextview.strategy

object Strategy {
    @JvmStatic
    fun NormalAnimation(): CharOrderStrategy = NormalAnimationStrategy()

    @JvmStatic
    fun SameDirectionAnimation(direction: Direction): CharOrderStrategy = SameDirectionStrategy(direction)
}
