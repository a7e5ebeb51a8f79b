/*
 * Builds one card-style block over a tracked region of a page. Its layers and badge depend on the
 * bean's reciteStatus, and it scales down on a long press and back on release. The nested DyBlock
 * pairs a TrackInfoBean with its view, turns the bean's trackRect plus an offset into FrameLayout
 * margins, and adds or removes the view in a parent. Touches go from the view's touch listener
 * into a GestureDetector. A long press asks DyBlock.Callback.checkPermission before calling
 * start() and onStart, and every up or cancel calls stop() and onStop. A DyBlock must be built for
 * the view before it receives touches, because the handlers read its block field.
 */
package diyi.book.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.PagesDTO;

import java.util.List;

public class DyBlockDigitalView extends CardView {

    /**
     * Bottom layer whose background drawable reflects reciteStatus and is later swapped by select.
     */
    ImageView shaderView;

    /**
     * Patterned overlay, added above shaderView only for reciteStatus 0 and 2.
     */
    DyBlockBgView bgView;

    private boolean selected;

    /**
     * Set by the DyBlock constructor; both the touch and long-press handlers dereference it.
     */
    DyBlock block;

    /**
     * Starting tip text size in sp; updateTextSize lowers this field in place, so it keeps the
     * last fitted value.
     */
    private int currentTextSize = 12;

    private String reciteTip = "背诵本处";

    public DyBlockDigitalView(Context context, PagesDTO.TrackInfoBean bean) {
        super(context);
        init(bean);
    }

    private Paint paint = new Paint();

    /**
     * Children are added in drawing order: shader, then pattern overlay, then tip text, then the
     * index badge on top. Statuses 2 and 0 get the overlay and a numbered badge, and status 2 also
     * gets the centered tip. Any other status gets only the done background and an image badge.
     */
    private void init(PagesDTO.TrackInfoBean trackInfoBean) {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking drops the pointer-index bits so the action can be compared with
                // ACTION_UP and ACTION_CANCEL.
                int action = event.getAction() & MotionEvent.ACTION_MASK;

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // This runs on every up or cancel, even when no long press started, so the
                    // callback's onStop can arrive without a matching onStart.
                    stop();
                    block.onStop();
                }

                // The detector's verdict becomes the listener's return value.
                return gestureDetector.onTouchEvent(event);
            }
        });
        gestureDetector = new GestureDetector(getContext(), listener);
        setCardElevation(6);
        // With clipping off, the badge's negative top margin lets it draw past the card's top edge
        // instead of being cut.
        setClipToOutline(false);
        setClipChildren(false);
        setRadius(Utils.dpToPx(getContext(), 5));
        // Transparent card background, so only the children's drawables show.
        setBackgroundColor(0);
        bgView = new DyBlockBgView(getContext());
        shaderView = new ImageView(getContext());
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setTextSize(currentTextSize);
        if (trackInfoBean.reciteStatus == 2){
            shaderView.setBackgroundResource(R.drawable.digital_recite_bg);
            addView(shaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(bgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            if (trackInfoBean.reciteStatus == 0){
                shaderView.setBackgroundResource(R.drawable.digital_recite_bg_unselect);
                addView(shaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                addView(bgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                addView(shaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                shaderView.setBackgroundResource(R.drawable.digital_recite_bg_done);
            }
        }

        if (trackInfoBean.reciteStatus == 2) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.WHITE);
            textView.setText(reciteTip);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            // The tip size is fitted before the view is added; see updateTextSize for the width
            // rule.
            updateTextSize(trackInfoBean, textView);
            addView(textView, lp);
        }

        if (trackInfoBean.reciteStatus == 2 || trackInfoBean.reciteStatus == 0) {
            TextView textView = new TextView(getContext());
            textView.setBackgroundResource(R.drawable.digital_recite_num_bg);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(11);
            textView.setTextColor(Color.WHITE);
            textView.setText(String.valueOf(trackInfoBean.reciteIndex));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Utils.dpToPx(getContext(), 15), Utils.dpToPx(getContext(), 15));
            lp.gravity = Gravity.START;
            // The -7dp top margin lifts the 15dp badge over the card's top edge, 3dp in from the
            // left.
            lp.topMargin = Utils.dpToPx(getContext(),-7);
            lp.leftMargin = Utils.dpToPx(getContext(),3);
            addView(textView, lp);
        } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundResource(R.drawable.digital_recite_num_bg);
            // Done badge: the same background drawable as the numbered badge, with an image in
            // place of the number.
            imageView.setImageResource(R.drawable.digital_recite_num_bg_done);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Utils.dpToPx(getContext(), 15), Utils.dpToPx(getContext(), 15));
            lp.gravity = Gravity.START;
            lp.topMargin = Utils.dpToPx(getContext(),-7);
            lp.leftMargin = Utils.dpToPx(getContext(),3);
            addView(imageView, lp);
        }
    }

    private void scaleAnim(float finalScale) {
        // Animates both axes to finalScale over 100 ms; clearing the listener drops any left from
        // an earlier animation of this view.
        ViewCompat.animate(this).scaleX(finalScale).scaleY(finalScale).setDuration(100).setListener(null).start();
    }

    // Shrinks the text until it fits inside the block width
    private void updateTextSize(PagesDTO.TrackInfoBean trackInfoBean, TextView textView) {
        // Each pass sets the size in sp and measures the text, stopping once trackRect width + 4 +
        // 2*fixCount exceeds the measured width, the same width DyBlock.updateLayout gives the
        // card. Example: a track 60 wide with status 2 gives a limit of 94, so text measuring 100
        // at 12 sp drops to 11, and so on until it measures under 94.
        while (true) {
            textView.setTextSize(currentTextSize);
            int fixCount = 0;
            // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's natural
            // width.
            textView.measure(0, 0);
            if (trackInfoBean.reciteStatus == 2) {
                fixCount = 15;
            }
            if ((int) trackInfoBean.trackRect.width() + 4 + fixCount * 2 > textView.getMeasuredWidth()) {
                return;
            }
            currentTextSize--;
        }
    }


    private GestureDetector gestureDetector;

    private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is what lets the detector keep tracking the gesture and later
            // report a long press.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press takes effect only when a callback is set and grants permission; the
            // view then shrinks and the callback hears onStart.
            if (block.callback != null && block.callback.checkPermission()) {
                start();
                block.onStart();
            }
        }
    };


    /**
     * Fills its bounds with the digital_bowen bitmap, tiled in both directions at alpha 25 of 255,
     * inside a rounded rect of 8dp radius.
     */
    public static class DyBlockBgView extends View {

        private float r;

        private Paint paint;

        private android.graphics.Bitmap bitmap;

        private RectF rectF;

        public DyBlockBgView(Context context) {
            super(context);
            init();
        }

        private void init() {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.digital_bowen);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(25);
            paint.setShader(shader);
            r = Utils.dpToPx(getContext(), 8);
            rectF = new RectF();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Bounds are refreshed on every draw, so the pattern follows size changes.
            rectF.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rectF, r, r, paint);
        }

        public DyBlockBgView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public DyBlockBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }
    }


    /**
     * Records the flag and swaps shaderView between the selected and unselected drawables,
     * replacing whatever background init chose, including the done one.
     */
    public void select(boolean select) {
        this.selected = select;
        if (select) {
            shaderView.setBackgroundResource(R.drawable.digital_recite_bg);
        } else {
            shaderView.setBackgroundResource(R.drawable.digital_recite_bg_unselect);
        }

    }

    /**
     * Press feedback: shrink to 95%; stop restores full size.
     */
    public void start() {
        scaleAnim(0.95f);
    }

    public void stop() {
        scaleAnim(1);
    }

    /**
     * Ties a TrackInfoBean to its DyBlockDigitalView and owns the LayoutParams that place the view
     * in a parent.
     */
    public static class DyBlock {
        public PagesDTO.TrackInfoBean trackInfoBean;

        public DyBlockDigitalView blockView;

        public FrameLayout.LayoutParams lp;

        public DyBlock(PagesDTO.TrackInfoBean trackInfoBean, DyBlockDigitalView blockView) {
            this.trackInfoBean = trackInfoBean;
            this.blockView = blockView;
            // Back-link that the view's touch handlers depend on.
            blockView.block = this;
            // Starts at 0x0, so updateLayout must run before add or the view is added with no
            // size.
            lp = new FrameLayout.LayoutParams(0, 0);
        }

        /**
         * Does nothing if the bean or its rect is null. Status 2 widens the card by fixCount 15 on
         * each side and adds 15 to its height. Example: a rect with left 20, top 50 and size
         * 100x40, status 2 and offset 10 gives width 134, height 59, left 5 and top 53, since 15/2
         * is 7 in integer division.
         */
        public void updateLayout(int offset) {
            if (trackInfoBean == null) return;
            RectF rectF = trackInfoBean.trackRect;
            if (rectF == null) {
                return;
            }
            int fixCount = 0;
            if (trackInfoBean.reciteStatus == 2){
                fixCount = 15;
            }
            lp.width = (int) rectF.width() + 4 + 2 * fixCount;
            lp.height = (int) trackInfoBean.trackRect.height() + 4 + fixCount;
            lp.leftMargin = (int) rectF.left - fixCount;
            lp.topMargin = (int) rectF.top - fixCount / 2 + offset;
        }

        public void add(ViewGroup groupLayout) {
            groupLayout.addView(blockView, lp);
        }

        public void remove(ViewGroup groupLayout) {
            groupLayout.removeView(blockView);
        }

        //外部回调
        DyBlock.Callback callback;

        public void setCallback(DyBlock.Callback callback) {
            this.callback = callback;
        }

        /**
         * Forwarded from the view's long press; does nothing without a callback.
         */
        public void onStart() {
            if (callback != null)
                callback.onStart(this);
        }

        public void onStop() {
            if (callback != null)
                callback.onStop(this);
        }

        /**
         * checkPermission gates the long press, and onStart and onStop bracket a press from the
         * view's touch handling.
         */
        public interface Callback {
            boolean checkPermission();
            void onStart(DyBlock block);
            void onStop(DyBlock block);
            void onShowAllBlock(List<DyBlock> blocks);
        }
    }
}
