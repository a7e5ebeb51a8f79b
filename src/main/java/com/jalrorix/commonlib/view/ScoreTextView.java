/*
 * Draws a score as white text on a rounded, colour-coded badge with a small pointer centred below
 * it. setScore sizes the badge, picks its colour and requests a new measure and draw; onMeasure
 * reports the badge plus the pointer height, and onDraw paints the background, then the pointer,
 * then the text. A Position value can be attached and read back by callers.
 */
package com.jalrorix.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalrorix.util.Utils;

public class ScoreTextView extends View {
    /**
     * Badge colours for scores of 85 and up, 60 to 84, and below 60.
     */
    private static final int SCORE_COLOR_EXL = 0xFF00D1A4;
    private static final int SCORE_COLOR_FINE = 0xFFFEAF5F;
    private static final int SCORE_COLOR_FAIL = 0xFFFE555C;
    private Paint paint = new Paint();
    private int score;
    private int bgColor;
    /**
     * Pixel sizes converted from dp once, in the constructor.
     */
    private int triangleWidth, triangleHeight, bgRadius;
    /**
     * Badge bounds anchored at the origin; empty until setScore runs, so before that the view
     * measures zero wide and only the pointer height tall.
     */
    private RectF bgRectF;
    private Rect scoreRect;
    private Path trianglePath;
    private Position position;

    public ScoreTextView(Context context) {
        this(context, null);
    }

    public ScoreTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Utils.dp2px(context, 12));
        bgRadius = Utils.dp2px(context, 2);
        triangleHeight = Utils.dp2px(context, 4);
        triangleWidth = Utils.dp2px(context, 8);
        scoreRect = new Rect();
        bgRectF = new RectF();
        trianglePath = new Path();
    }

    public Position getPosition() {
        return position;
    }

    public int getScore() {
        return score;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the text below is drawn in white, so restore the background color first
        paint.setColor(bgColor);
        canvas.drawRoundRect(bgRectF, bgRadius, bgRadius, paint);

        float left = bgRectF.left;
        float right = bgRectF.right;
        float top = bgRectF.top;
        float bottom = bgRectF.bottom;
        trianglePath.reset();
        trianglePath.setFillType(Path.FillType.EVEN_ODD);
        // The pointer's base spans triangleWidth, centred on the badge's bottom edge, and its tip
        // sits triangleHeight below; it uses the badge colour still set on the paint.
        trianglePath.moveTo(left + (right - left) / 2 - triangleWidth / 2.0F, bottom);
        trianglePath.lineTo(left + (right - left) / 2, bottom + triangleHeight);
        trianglePath.lineTo(left + (right - left) / 2 + triangleWidth / 2.0F, bottom);
        trianglePath.close();
        canvas.drawPath(trianglePath, paint);

        paint.setColor(0xffffffff);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Offset from the badge's vertical centre to the baseline that centres the font box, e.g.
        // top -11 and bottom 3 give 7 - 3 = 4.
        float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseline = bgRectF.centerY() + distance;
        canvas.drawText(score + "", bgRectF.centerX(), baseline, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden by the badge size plus the pointer below it.
        int width = (int) bgRectF.right;
        int height = (int) bgRectF.bottom + triangleHeight;
        setMeasuredDimension(width, height);
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setScore(int score) {
        this.score = score;
        int dpScore;
        // 100 gets a wider 28 dp badge for its third digit; every other score gets 20 dp, and the
        // height is always 14 dp.
        if (score == 100) {
            dpScore = 28;
        } else {
            dpScore = 20;
        }
        int width = Utils.dp2px(getContext(), dpScore);
        int height = Utils.dp2px(getContext(), 14);
        bgRectF.set(0, 0, width, height);
        int color;
        if (score >= 85) {
            color = SCORE_COLOR_EXL;
        } else if (score >= 60) {
            color = SCORE_COLOR_FINE;
        } else {
            color = SCORE_COLOR_FAIL;
        }
        bgColor = color;
        paint.setColor(color);
        // The width can change with the digit count, so a new measure pass is needed; the score
        // and colour change even when it does not, so the view is redrawn too.
        requestLayout();
        invalidate();
    }

    public static class Position {
        public int left, top, width, height;

        public Position() {
        }

        public Position(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }
}
