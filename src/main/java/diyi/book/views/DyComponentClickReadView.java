package diyi.book.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jalrorix.util.Utils;
import core.book.bean.DyFollowReadTrackInfo;
import core.book.event.DyFollowReadEvent;
import diyi.book.event.DyReciteReadEvent;
import org.greenrobot.eventbus.EventBus;

import diyi.book.bean.AbsTrack;
import diyi.book.bean.DyReciteTrackInfo;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyMagicClickReadController;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * One book page of the reader: the page image, zoomable, with its click areas. The areas of the
 * page (track_info and control_info, in fractions of the page) are placed on the image as it is
 * shown; a tap on one hands that track or control to the callback, a tap elsewhere is an empty
 * click. It draws the areas when tips are on, the track being read, and the follow-read and
 * recite shadows.
 */
public class DyComponentClickReadView extends PhotoView {

    /** What the page holder and the controller hear from a page. */
    public interface Callback {
        void onEmptyClicked(float x, float y);

        void onTrackClicked(AbsTrack trackInfo);

        void onTrackClose(AbsTrack trackInfo, boolean isClose);

        void onTrackClosed(AbsTrack trackInfo);

        void onTrackOpenCanceled(AbsTrack trackInfo);

        void onTrackOpened(AbsTrack trackInfo);

        void onVideoEnded(AbsTrack trackInfo);

        void update(Matrix matrix);
    }

    public Callback callback;
    /** Shown size of the page image over its original size. */
    public float bmpScale = 1f;
    /** The track being read aloud, drawn highlighted until stopClickAnim. */
    public AbsTrack currentClickTrack;

    private DyMagicClickReadController controller;
    private PagesDTO bookPage;
    private Bitmap bitmap;
    /** The page and bitmap the areas' originalRect and scaleBitmap were last cut from. */
    private PagesDTO cutPage;
    private Bitmap cutBitmap;
    private byte[] decoderData;
    private boolean showTips;
    private boolean reading;
    private boolean v2Engine;
    private boolean showAnswer;
    private boolean showFollowRead;
    private boolean showRecite;
    private boolean guaguakaHiddenShowMode;
    private PagesDTO.ControlInfoBean followControl;
    private final List<AbsTrack> reciteShadowTracks = new ArrayList<>();
    private final Map<Long, Boolean> practiceStates = new HashMap<>();
    private long collectedControlId = -1;
    private int tipsAlpha = 255;
    private ValueAnimator tipsAnimator;

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint readPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shadowPath = new Path();

    public DyComponentClickReadView(Context context) {
        this(context, null);
    }

    public DyComponentClickReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        areaPaint.setStyle(Paint.Style.STROKE);
        areaPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        areaPaint.setColor(Color.parseColor("#FF9C27"));
        readPaint.setColor(Color.parseColor("#554CAF50"));
        shadowPaint.setColor(Color.parseColor("#99000000"));
        setOnMatrixChangeListener(rect -> placeAreas(rect));
        setOnPhotoTapListener((view, x, y) -> onPageTap(x, y));
    }

    /** The page view's place on screen; the page's tracks are offset by its top. */
    public Rect getGlobalRect() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        return rect;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setController(DyMagicClickReadController controller) {
        this.controller = controller;
    }

    public void setBookPage(DyMagicClickReadController controller, PagesDTO page) {
        this.controller = controller;
        this.bookPage = page;
        currentClickTrack = null;
        reciteShadowTracks.clear();
        RectF rect = getDisplayRect();
        if (rect != null) {
            placeAreas(rect);
        }
        invalidate();
    }

    public PagesDTO getBookPage() {
        return bookPage;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
        invalidate();
    }

    /** V2 base engines read single tracks; the page draws the same either way. */
    public void setConfigs(boolean v2Engine) {
        this.v2Engine = v2Engine;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        if (bitmap == null) {
            Drawable drawable = getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return bitmap;
    }

    /** The page image's bytes, kept for the page-curl back and region reads. */
    public void setDecoder(byte[] data) {
        this.decoderData = data;
    }

    public void setEnableZoom(boolean enable) {
        setZoomable(enable);
    }

    // ---- areas ----

    /** Places every area of the page on the image as it is shown now. */
    private void placeAreas(RectF display) {
        if (bookPage == null || display == null || display.width() <= 0) {
            return;
        }
        int oriWidth = bookPage.oriWidth > 0 ? bookPage.oriWidth : (getBitmap() != null ? getBitmap().getWidth() : 0);
        bmpScale = oriWidth > 0 ? display.width() / oriWidth : 1f;
        Rect global = getGlobalRect();
        // The areas are cut from the page's bitmap once it has loaded, not on every move of the page.
        Bitmap page = getBitmap();
        Bitmap cut = page != null && (page != cutBitmap || bookPage != cutPage) ? page : null;
        cutBitmap = page;
        cutPage = bookPage;
        for (PagesDTO.TrackInfoBean track : bookPage.track_info) {
            place(track, display, global, cut, track.track_left, track.track_top, track.track_right, track.track_bottom);
        }
        for (PagesDTO.ControlInfoBean control : bookPage.control_info) {
            place(control, display, global, cut, control.control_left, control.control_top, control.control_right, control.control_bottom);
        }
        if (callback != null) {
            callback.update(getDisplayMatrix());
        }
        invalidate();
    }

    private void place(AbsTrack track, RectF display, Rect global, Bitmap page, float left, float top, float right, float bottom) {
        RectF rect = new RectF(display.left + left * display.width(), display.top + top * display.height(),
                display.left + right * display.width(), display.top + bottom * display.height());
        track.trackRect = rect;
        track.scaleRect = new RectF(rect);
        track.globalRect = global;
        if (page != null) {
            // In the bitmap's pixels; the area's picture is made only while it is no larger than the screen.
            track.originalRect = new RectF(left * page.getWidth(), top * page.getHeight(), right * page.getWidth(), bottom * page.getHeight());
            Rect area = new Rect();
            track.originalRect.round(area);
            boolean large = (long) area.width() * area.height() > (long) getResources().getDisplayMetrics().widthPixels * getResources().getDisplayMetrics().heightPixels;
            track.scaleBitmap = large || !area.intersect(0, 0, page.getWidth(), page.getHeight()) ? null
                    : Bitmap.createBitmap(page, area.left, area.top, area.width(), area.height());
        }
    }

    /** x and y are fractions of the page image. Tracks are looked up before controls. */
    private void onPageTap(float x, float y) {
        AbsTrack hit = findArea(x, y);
        if (callback == null) {
            return;
        }
        if (hit == null) {
            callback.onEmptyClicked(x, y);
        } else {
            onTrackTap(hit);
        }
    }

    private AbsTrack findArea(float x, float y) {
        if (bookPage == null) {
            return null;
        }
        for (PagesDTO.TrackInfoBean track : bookPage.track_info) {
            if (x >= track.track_left && x <= track.track_right && y >= track.track_top && y <= track.track_bottom) {
                return track;
            }
        }
        for (PagesDTO.ControlInfoBean control : bookPage.control_info) {
            if (x >= control.control_left && x <= control.control_right && y >= control.control_top && y <= control.control_bottom) {
                return control;
            }
        }
        return null;
    }

    /** A tap on this track, from the page or from elsewhere (the "track_tap" page event). */
    public void onTrackTap(AbsTrack track) {
        if (track == null) {
            return;
        }
        if (track instanceof PagesDTO.TrackInfoBean) {
            currentClickTrack = track;
            reading = true;
            invalidate();
        }
        if (callback != null) {
            callback.onTrackClicked(track);
        }
    }

    // ---- reading marks ----

    public void startClickAnim(PagesDTO.TrackInfoBean track) {
        currentClickTrack = track;
        reading = true;
        invalidate();
    }

    /** clear drops the track being read; otherwise it stays known but is no longer drawn. */
    public void stopClickAnim(boolean clear) {
        if (clear) {
            currentClickTrack = null;
        }
        reading = false;
        invalidate();
    }

    public void showTrackFinish() {
        if (currentClickTrack != null) {
            currentClickTrack.isFinish = true;
        }
        invalidate();
    }

    public void collectionedStep1(Long controlId) {
        collectedControlId = controlId == null ? -1 : controlId;
        invalidate();
    }

    public void startAnswerAnswer(boolean show) {
        showAnswer = show;
        invalidate();
    }

    public void handlePracticeState(long analysisId, boolean correct) {
        practiceStates.put(analysisId, correct);
        invalidate();
    }

    public void setGuaguakaHiddenShowMode(boolean mode) {
        guaguakaHiddenShowMode = mode;
        invalidate();
    }

    public void startRectTipsAnim() {
        hideRectTipsAnim();
        tipsAnimator = ValueAnimator.ofInt(255, 60, 255);
        tipsAnimator.setDuration(1200);
        tipsAnimator.setRepeatCount(2);
        tipsAnimator.addUpdateListener(a -> {
            tipsAlpha = (int) a.getAnimatedValue();
            invalidate();
        });
        tipsAnimator.start();
    }

    public void hideRectTipsAnim() {
        if (tipsAnimator != null) {
            tipsAnimator.cancel();
            tipsAnimator = null;
        }
        tipsAlpha = 255;
        invalidate();
    }

    // ---- follow-read and recite ----

    public void setShowFollowRead(boolean showing, boolean updateTrack, int position, boolean updateTrackList) {
        showFollowRead = showing;
        if (!showing) {
            followControl = null;
        } else if (updateTrackList && bookPage != null) {
            postFollowTracks(null);
        }
        invalidate();
    }

    /** The follow-read layer gets the page's sentences (or those of these ids) where the page shows them. */
    private void postFollowTracks(List<String> ids) {
        List<DyFollowReadTrackInfo> list = new ArrayList<>();
        for (PagesDTO.TrackInfoBean track : bookPage.track_info) {
            if (track.trackRect == null || ids != null && !ids.contains(track.getStringTrackId())) continue;
            DyFollowReadTrackInfo info = new DyFollowReadTrackInfo();
            info.trackInfoBean = track;
            info.trackRect.set(track.trackRect);
            info.bmpDstRect.set(track.trackRect);
            list.add(info);
        }
        EventBus.getDefault().post(new DyFollowReadEvent(list, true,
                Utils.dp2px(getContext(), 24), Utils.dp2px(getContext(), 2), getWidth()));
    }

    /** A read-aloud evaluation control's sentences (its track_ids) go to the evaluation. */
    public void setShowFollowRead(PagesDTO.ControlInfoBean controlInfoBean) {
        followControl = controlInfoBean;
        if (bookPage != null && controlInfoBean.track_ids != null) {
            postFollowTracks(Arrays.asList(controlInfoBean.track_ids.split(",")));
        }
        invalidate();
    }

    public void setShowRecite(boolean showing, boolean updateTrack, int position, boolean updateTrackList) {
        showRecite = showing;
        if (!showing) {
            reciteShadowTracks.clear();
        } else if (updateTrackList && bookPage != null) {
            // The recite layer gets the page's sentences where the page shows them.
            List<DyReciteTrackInfo> list = new ArrayList<>();
            for (PagesDTO.TrackInfoBean track : bookPage.track_info) {
                if (track.trackRect == null) continue;
                DyReciteTrackInfo info = new DyReciteTrackInfo();
                info.trackInfoBean = track;
                info.trackRect.set(track.trackRect);
                info.bmpDstRect.set(track.trackRect);
                list.add(info);
            }
            EventBus.getDefault().post(new DyReciteReadEvent(list, true,
                    Utils.dp2px(getContext(), 24), Utils.dp2px(getContext(), 2), getWidth()));
        }
        invalidate();
    }

    /** Darkens the page but for these tracks (show), or takes the shadow away (hide). */
    public void showReciteShadow(boolean show, ArrayList<?> tracks) {
        reciteShadowTracks.clear();
        if (show && tracks != null) {
            for (Object track : tracks) {
                if (track instanceof AbsTrack) {
                    reciteShadowTracks.add((AbsTrack) track);
                }
            }
        }
        invalidate();
    }

    public void forceInvalidate() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            placeAreas(rect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bookPage == null) {
            return;
        }
        if (!reciteShadowTracks.isEmpty()) {
            shadowPath.reset();
            shadowPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CCW);
            for (AbsTrack track : reciteShadowTracks) {
                if (track.trackRect != null) {
                    shadowPath.addRect(track.trackRect, Path.Direction.CW);
                }
            }
            canvas.drawPath(shadowPath, shadowPaint);
        }
        if (showTips || showFollowRead || showRecite) {
            areaPaint.setAlpha(tipsAlpha);
            for (PagesDTO.TrackInfoBean track : bookPage.track_info) {
                if (track.trackRect != null) {
                    canvas.drawRect(track.trackRect, areaPaint);
                }
            }
        }
        if (followControl != null && followControl.trackRect != null) {
            areaPaint.setAlpha(255);
            canvas.drawRect(followControl.trackRect, areaPaint);
        }
        if (reading && currentClickTrack != null && currentClickTrack.trackRect != null) {
            canvas.drawRect(currentClickTrack.trackRect, readPaint);
        }
    }
}
