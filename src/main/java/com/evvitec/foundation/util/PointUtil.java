/*
 * Computes the straight-line distance between two points; for example, (0, 0) to (3, 4) gives
 * sqrt(9 + 16) = 5.
 */
package com.evvitec.foundation.util;

import org.jetbrains.annotations.NotNull;

public final class PointUtil {

  @NotNull
  public static final PointUtil INSTANCE;

  private PointUtil() {
    super();
  }

  public final double calculateDistance(double startX, double startY, double endX, double endY) {
    double mXDistance = endX - startX;
    double mYDistance = endY - startY;
    return Math.sqrt(mXDistance * mXDistance + mYDistance * mYDistance);
  }

  static {
    INSTANCE = new PointUtil();
  }
}
