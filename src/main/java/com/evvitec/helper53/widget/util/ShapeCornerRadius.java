/*
 * A fixed set of corner radii, each holding a pixel value converted from its dp size when the enum
 * constants are built; RadiusNone holds zero.
 */
package com.evvitec.helper53.widget.util;

import com.evvitec.foundation.ext.DpConverter;

public enum ShapeCornerRadius {

    Radius1(DpConverter.dpToPx(1)),
    Radius2(DpConverter.dpToPx(2)),
    Radius4(DpConverter.dpToPx(4)),
    Radius6(DpConverter.dpToPx(6)),
    Radius8(DpConverter.dpToPx(8)),
    Radius10(DpConverter.dpToPx(10)),
    Radius12(DpConverter.dpToPx(12)),
    Radius14(DpConverter.dpToPx(14)),
    Radius15(DpConverter.dpToPx(15)),
    Radius16(DpConverter.dpToPx(16)),
    Radius17(DpConverter.dpToPx(17)),
    Radius20(DpConverter.dpToPx(20)),
    Radius24(DpConverter.dpToPx(24)),
    Radius96(DpConverter.dpToPx(96)),
    /**
     * Zero is passed as is, not through dpToPx.
     */
    RadiusNone(0);

    /**
     * Already in pixels, so callers of getRadius need no further conversion.
     */
    private final float radius;

    public final float getRadius() {
        return this.radius;
    }

    ShapeCornerRadius(float radius) {
        this.radius = radius;
    }

}
