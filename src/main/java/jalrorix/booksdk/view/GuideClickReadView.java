/*
 * Shows a zoomable page image and draws guide outlines over its click-read track regions. Track
 * coordinates are fractions of the bitmap, so setBmpSize must get the bitmap's pixel size before
 * anything extra is drawn. onDraw maps drawing through the image matrix, so outlines follow zoom
 * and pan. drawAllClickRead outlines every track; with showGuideRead set, everything except a
 * rounded hole around the selected track is dimmed. setTrackInfo chooses that track by ordered
 * position rules, and setSelectTrack can override it.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.jalrorix.util.Utils;

import diyi.book.R;

import java.util.ArrayList;

import jalrorix.booksdk.bean.Book;

import uk.co.senab.photoview.PhotoView;

/**
 * 引导用户使用点读功能的view，用于设置引导用户点击的矩形框
 */
public class GuideClickReadView extends PhotoView {

    /**
     * Stroke color for the outline of each track, read from resources once in the constructor.
     */
    private int mColor2; // 矩形边框颜色

    private RectF mRect2 = new RectF();

    private ArrayList<Book.TrackInfo> allTracks;
    private Book.TrackInfo selectTrack;
    private Paint rectPaint;
    private int bmpW;
    private int bmpH;
    /**
     * Corner radius for track outlines, in bitmap pixels, because it is drawn after the image
     * matrix is applied.
     */
    private float radius;

    boolean showGuideRead = false;
    private boolean drawAllRect;

    public GuideClickReadView(Context context) {
        this(context, null);

    }

    public GuideClickReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideClickReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mColor2 = ContextCompat.getColor(context, R.color.click_read_guide_color);
        radius = 6;

        //初始化绘制矩形画笔
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);//设置只有边框,没有填充
        rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);//设置抗锯齿
        rectPaint.setStrokeWidth(2);//设置边框线宽

        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
    }

    Paint paint;
    Path path;

    public void drawAllClickRead() {
        drawAllRect = true;
        invalidate();
    }

    public Book.TrackInfo getSelectTrack() {
        return selectTrack;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a bitmap size the fractional coordinates cannot be scaled, so only the image is
        // drawn.
        if (bmpW == 0 || bmpH == 0) return;
        canvas.save();
        // From here, drawing is in bitmap pixels, e.g. track_left 0.25 on an 800-px-wide bitmap is
        // x = 200 before zoom and pan.
        canvas.concat(getImageMatrix());
        if (drawAllRect && allTracks != null) {
            for (Book.TrackInfo trackInfo : allTracks) {
                rectPaint.setColor(mColor2);//设置画笔颜色
                rectPaint.setStyle(Paint.Style.STROKE);
                mRect2.left = trackInfo.track_left * bmpW;
                mRect2.top = trackInfo.track_top * bmpH;
                mRect2.right = trackInfo.track_right * bmpW;
                mRect2.bottom = trackInfo.track_bottom * bmpH;
                canvas.drawRoundRect(mRect2, radius, radius, rectPaint);//绘制矩形
            }
        }
        if (showGuideRead && selectTrack != null) {
            // The highlight grows each edge by 0.02 of the bitmap size, e.g. 20 px sideways and 28
            // px vertically on a 1000x1400 bitmap.
            mRect2.left = (selectTrack.track_left - 0.02f) * bmpW;
            mRect2.top = (selectTrack.track_top - 0.02f) * bmpH;
            mRect2.right = (selectTrack.track_right + 0.02f) * bmpW;
            mRect2.bottom = (selectTrack.track_bottom + 0.02f) * bmpH;
            // The path is cleared per draw so it holds only the current highlight.
            path.reset();
            path.addRoundRect(mRect2, Utils.dp2px(getContext(), 8), Utils.dp2px(getContext(), 8), Path.Direction.CW);
            // DIFFERENCE removes the rounded track area from the clip, so drawColor fills only the
            // rest of the view with translucent black.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawColor(0xcc000000);
            paint.setColor(Color.TRANSPARENT);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    /**
     * Clears the highlight path and redraws; onDraw rebuilds the path while showGuideRead and
     * selectTrack are set.
     */
    public void reset() {
        path.reset();
        invalidate();
    }

    /**
     * Does not invalidate; new sizes take effect on the next draw.
     */
    public void setBmpSize(int bmpW, int bmpH) {
        this.bmpW = bmpW;
        this.bmpH = bmpH;
    }

    public void setSelectTrack(Book.TrackInfo selectTrack) {
        this.selectTrack = selectTrack;
    }

    public void setShowGuideRead(boolean showGuideRead) {
        this.showGuideRead = showGuideRead;
    }

    /**
     * The list is stored even when null, but a null or empty list leaves the previous selectTrack
     * unchanged. Four passes run in order and the first match in list order wins: left > 0.2 with
     * top > 0.3 and bottom < 0.7; then right < 0.8 with the same vertical band; then right < 0.6
     * with bottom between 0.2 and 0.7; then any track with bottom in that range.
     */
    public void setTrackInfo(ArrayList<Book.TrackInfo> allTracks) {
        this.allTracks = allTracks;
        if (allTracks == null) return;
        if (allTracks.size() == 0) return;
        for (Book.TrackInfo trackInfo : allTracks) {
            if (trackInfo.track_left > 0.2 && trackInfo.track_top > 0.3 && trackInfo.track_bottom < 0.7) {
                this.selectTrack = trackInfo;
                return;
            }
        }
        for (Book.TrackInfo trackInfo : allTracks) {
            if (trackInfo.track_right < 0.8 && trackInfo.track_top > 0.3 && trackInfo.track_bottom < 0.7) {
                this.selectTrack = trackInfo;
                return;
            }
        }
        for (Book.TrackInfo trackInfo : allTracks) {
            if (trackInfo.track_right < 0.6 && trackInfo.track_bottom > 0.2 && trackInfo.track_bottom < 0.7) {
                this.selectTrack = trackInfo;
                return;
            }
        }
        for (Book.TrackInfo trackInfo : allTracks) {
            if (trackInfo.track_bottom > 0.2 && trackInfo.track_bottom < 0.7) {
                this.selectTrack = trackInfo;
                return;
            }
        }

        // If no pass matched, the third-from-last track is chosen when there are more than three,
        // e.g. 5 tracks gives index 2 and 4 gives index 1; with three or fewer, the first.
        if (allTracks.size() > 3) {
            this.selectTrack = allTracks.get(allTracks.size() - 3);
        } else {
            this.selectTrack = allTracks.get(0);
        }
    }
}
