/*
 * Fits a bitmap inside a rectangle at uniform scale, centred, by rewriting that rectangle's bounds
 * in place.
 */
package com.jalrorix.tools;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class BitmapRectFitter {
    //按位图宽高等比例缩放, 并计算在目标区域中的位置
    public static RectF fitRect(Bitmap bitmap, RectF targetRect) {
        if (bitmap == null || targetRect == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float rectWidth = targetRect.width();
        float rectHeight = targetRect.height();
        // The smaller ratio makes both sides fit: a 200x100 bitmap in a 100x100 rect gives
        // min(0.5, 1.0) = 0.5, so a 100x50 box centred on the rect.
        float scale = Math.min(rectWidth / bitmapWidth, rectHeight / bitmapHeight);
        float centerRectX = targetRect.centerX();
        float centerRectY = targetRect.centerY();
        targetRect.right = centerRectX + bitmapWidth * scale / 2;
        targetRect.left = centerRectX - bitmapWidth * scale / 2;
        targetRect.top = centerRectY - bitmapHeight * scale / 2;
        targetRect.bottom = centerRectY + bitmapHeight * scale / 2;
        return targetRect;
    }
}
