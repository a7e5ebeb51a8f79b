/*
 * Builds a WsShapeView from an attribute set with a normal colour, a disabled colour and one
 * corner radius. It then checks the GradientDrawable that the background's current state selects,
 * first while the view is enabled and again after disabling it.
 */
package com.syvora.shape

import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A shape view's background, built from its layout attributes, follows the view's state. */
@RunWith(RobolectricTestRunner::class)
class WsShapeTest {

    @Test
    fun backgroundColoursAndCornersComeFromTheAttributesPerState() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shapeBackground, "#FFFF0000")
            .addAttribute(R.attr.shapeBackgroundDisable, "#FF00FF00")
            .addAttribute(R.attr.wsLeftTopCornerRadius, "8px")
            .build()
        val view = WsShapeView(RuntimeEnvironment.getApplication(), attrs)

        val normal = view.background.current as GradientDrawable
        assertEquals(0xFFFF0000.toInt(), normal.color!!.defaultColor)
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left. An
        // 8px top-left radius therefore fills only the first pair.
        assertArrayEquals(floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 0f, 0f), normal.cornerRadii, 0f)

        // Disabling the view changes its drawable state, so background.current now picks the
        // disabled drawable.
        view.isEnabled = false
        val disabled = view.background.current as GradientDrawable
        assertEquals(0xFF00FF00.toInt(), disabled.color!!.defaultColor)
    }
}
