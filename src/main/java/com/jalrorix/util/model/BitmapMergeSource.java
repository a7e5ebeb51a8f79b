package com.jalrorix.util.model;

import android.graphics.Bitmap;

/**
 * 合并位图时的一层（BitmapUtils2.mergeBitmaps）：有 sourceBitmap 时画图片，否则画文字。
 * 尺寸和边距以 dp 计，文字大小以 sp 计，颜色为 Color.parseColor 能读的字符串。
 */
public class BitmapMergeSource {
    public Bitmap sourceBitmap;
    public float bitmapWidth;
    public float bitmapHeight;
    public float bitmapMarginLeft;
    public float bitmapMarginTop;
    public String text;
    public float textSize;
    public float textMarginLeft;
    public float textMarginTop;
    public String textColor;
}
