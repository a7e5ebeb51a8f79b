/*
 * Paints a shadow strip: one black line per pixel row, with an alpha that falls linearly from 40
 * at the top toward zero at the bottom.
 */
package app.book.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 标题栏（能量球一栏）下方的投影：自上而下由浅灰渐淡的一条
 */
public class DyTitleOutShadowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DyTitleOutShadowView(Context context) {
        this(context, null);
    }

    public DyTitleOutShadowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyTitleOutShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        for (int y = 0; y < height; y++) {
            // Integer alpha. For height 10, row 0 gets 40*10/10 = 40 and row 9 gets 40*1/10 = 4,
            // so the last row never reaches 0.
            paint.setColor(Color.argb(40 * (height - y) / Math.max(height, 1), 0, 0, 0));
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
