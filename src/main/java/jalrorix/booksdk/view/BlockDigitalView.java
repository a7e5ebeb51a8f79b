/*
 * Shows one tracked region of a book page as a raised card, styled by the region's reciteStatus,
 * and lets the user long-press it. The nested Block places the card in a container using the
 * region's rectangle. Block and card point at each other: building a Block sets the card's block
 * field, and the touch listener dereferences that field, so a Block must wrap the card before it
 * gets touches. A long press shrinks the card and reports onStart, but only if the Block's
 * callback grants permission. A release or cancel restores the scale and reports onStop.
 * BlockBgView paints a faint tiled texture over the card.
 */
package jalrorix.booksdk.view;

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

import java.util.List;

import jalrorix.booksdk.bean.NewBook;

/**
 * 文字view
 */

public class BlockDigitalView extends CardView {
    /**
     * Fills the card with the status background drawable; select swaps it between the selected and
     * unselected drawables.
     */
    ImageView shaderView;
    /**
     * Always created, but added as a child only for reciteStatus 2 and 0.
     */
    BlockBgView bgView;
    /**
     * Assigned by the Block constructor, not by this class; it stays null until a Block wraps this
     * view.
     */
    Block block;
    private boolean selected;
    /**
     * Long-press handling: permission check first, then visual press feedback, then the Block's
     * onStart notification.
     */
    private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            Block.Callback callback = block.callback;
            if (callback != null) {
                // When checkPermission returns false, the long press does nothing: no scale change
                // and no onStart.
                if (callback.checkPermission()) {
                    start();
                    block.onStart();
                }
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    };

    private GestureDetector gestureDetector;

    /**
     * Binds one track record to its card and computes the card's FrameLayout position from the
     * record's trackRect.
     */
    public static class Block{
        public NewBook.BookpageBean.TrackInfoBean trackInfoBean;
        public FrameLayout.LayoutParams lp;
        public BlockDigitalView blockView;
        Callback callback;
        public Block(NewBook.BookpageBean.TrackInfoBean trackInfoBean, BlockDigitalView blockView){
            this.trackInfoBean = trackInfoBean;
            this.blockView = blockView;
            blockView.block = this;
            // The params start at 0x0, so a card added before updateLayout takes no space.
            lp = new FrameLayout.LayoutParams(0,0);

        }

        /**
         * Adds the card with the shared lp object, so later updateLayout calls edit the params the
         * container already holds; they apply on the next layout pass.
         */
        public void add(ViewGroup container){
            container.addView(blockView, lp);
        }

        public void remove(ViewGroup container){
            container.removeView(blockView);
        }

        /**
         * Grows the card around trackRect: 4 px of padding, plus 15 px per side for reciteStatus
         * 2. Example: rect 100x40 at (50,200), status 2, globalOffset 0 gives width 134, height
         * 59, leftMargin 35 and topMargin 193. When the record or its rect is null, lp keeps its
         * previous values.
         */
        public void updateLayout(int globalOffset){
            if(null != trackInfoBean && null != trackInfoBean.trackRect){
                int offset = (trackInfoBean.reciteStatus == 2 ? 15 : 0);
                lp.width = (int) trackInfoBean.trackRect.width() + 4 + offset*2;
                lp.height = (int)trackInfoBean.trackRect.height() + 4 + offset;
                lp.leftMargin = (int) trackInfoBean.trackRect.left - offset;
                // offset/2 is integer division, so 15 becomes 7; the extra height is shifted up by
                // 7 px, and globalOffset moves the whole card vertically.
                lp.topMargin = (int) trackInfoBean.trackRect.top - offset/2 + globalOffset;
            }
        }

        public void setCallback(Callback callback){
            this.callback = callback;
        }

        public void onStart(){
            if (null != callback) {
                callback.onStart(this);
            }
        }

        public void onStop(){
            if (null != callback) {
                callback.onStop(this);
            }
        }

        /**
         * Set through setCallback. checkPermission gates the long press; onStart and onStop
         * receive the Block that fired.
         */
        public interface Callback {
            boolean checkPermission();
            void onStart(Block block);
            void onStop(Block block);
            void onShowAllBlock(List<Block> blockList);
        }

    }

    /**
     * 文字
     * @param context
     * @param reciteBean
     */
    public BlockDigitalView(Context context, NewBook.BookpageBean.TrackInfoBean reciteBean) {
        super(context);
        init(reciteBean);
    }

    private void init(NewBook.BookpageBean.TrackInfoBean reciteBean) {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking drops the pointer index bits, so multi-touch variants compare equal to
                // the plain action codes.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                // Runs on every release or cancel, even when no long press started, so onStop can
                // arrive without a matching onStart.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stop();
                    block.onStop();
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
        gestureDetector = new GestureDetector(getContext(),listener);
        setCardElevation(6);

        // Clipping is switched off so the index badge, placed at a negative top margin, is not cut
        // off by the card's outline.
        setClipToOutline(false);
        setClipChildren(false);
        setRadius(Utils.dp2px(getContext(),5));
        setBackgroundColor(Color.TRANSPARENT);

        bgView = new BlockBgView(getContext());
        shaderView = new ImageView(getContext());

        // Status 2 and status 0 differ only in the background drawable. Any other status gets the
        // done drawable and no texture overlay.
        if (reciteBean.reciteStatus == 2) {
            shaderView.setBackgroundResource(R.drawable.digital_recite_bg);
            addView(shaderView, new FrameLayout.LayoutParams(-1, -1));
            addView(bgView, new FrameLayout.LayoutParams(-1, -1));
        } else if (reciteBean.reciteStatus == 0) {
            shaderView.setBackgroundResource(R.drawable.digital_recite_bg_unselect);
            addView(shaderView, new FrameLayout.LayoutParams(-1, -1));
            addView(bgView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            addView(shaderView, new FrameLayout.LayoutParams(-1, -1));
            shaderView.setBackgroundResource(R.drawable.digital_recite_bg_done);
        }
        // Only status 2 shows the centered bold white label over the card.
        if (reciteBean.reciteStatus==2) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.WHITE);
            textView.setText("背诵本处");
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            lp.gravity = Gravity.CENTER;
            addView(textView, lp);
        }

        /**
         * 左上角的角标
         */
        if (reciteBean.reciteStatus == 2 || reciteBean.reciteStatus == 0) {
            TextView indexView = new TextView(getContext());
            indexView.setBackgroundResource(R.drawable.digital_recite_num_bg);
            indexView.setGravity(Gravity.CENTER);
            indexView.setTextSize(11);
            indexView.setTextColor(Color.WHITE);
            indexView.setText(String.valueOf(reciteBean.reciteIndex));
            // The 15 dp badge is pinned at the start edge, 3 dp in and 7 dp above the card's top.
            FrameLayout.LayoutParams index_lp = new FrameLayout.LayoutParams(Utils.dp2px(getContext(),15), Utils.dp2px(getContext(),15));
            index_lp.gravity = Gravity.START;
            index_lp.topMargin = Utils.dp2px(getContext(),-7);
            index_lp.leftMargin = Utils.dp2px(getContext(),3);
            addView(indexView, index_lp);
        } else {
            // For statuses other than 0 and 2, an image badge replaces the number.
            ImageView indexView = new ImageView(getContext());
            indexView.setBackgroundResource(R.drawable.digital_recite_num_bg);
            indexView.setImageResource(R.drawable.digital_recite_num_bg_done);
            FrameLayout.LayoutParams index_lp = new FrameLayout.LayoutParams(Utils.dp2px(getContext(),15), Utils.dp2px(getContext(),15));
            index_lp.gravity = Gravity.START;
            index_lp.topMargin = Utils.dp2px(getContext(),-7);
            index_lp.leftMargin = Utils.dp2px(getContext(),3);
            addView(indexView, index_lp);
        }
    }

    private void scaleAnim(float scale){
        // Animates both scale axes over 100 ms. Passing null clears any listener left on this
        // view's animator from an earlier run.
        ViewCompat.animate(this).scaleX(scale).scaleY(scale).setDuration(100).setListener(null).start();
    }

    /**
     * Only the background changes; the other children keep the look chosen in init.
     */
    public void select(boolean select) {
        selected = select;
        shaderView.setBackgroundResource(selected ? R.drawable.digital_recite_bg : R.drawable.digital_recite_bg_unselect);
    }

    public void start() {
        scaleAnim(0.95f);
    }

    public void stop() {
        scaleAnim(1);
    }


    /**
     * Draws a rounded rectangle filled with a repeating bitmap pattern across the whole view.
     */
    public static class BlockBgView extends View {

        private float r;
        private Bitmap bitmap;
        private RectF rectF;
        private Paint paint;

        public BlockBgView(Context context) {
            super(context);
            init();
        }

        public BlockBgView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public BlockBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            // Decoded once per instance; the shader keeps the bitmap for tiling in both
            // directions.
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.digital_bowen);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            // Alpha 25 of 255 keeps the texture faint over the status background.
            paint.setAlpha(25);
            paint.setShader(shader);
            r = Utils.dp2px(getContext(),8);
            rectF = new RectF();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The rect is reset on every draw, so the fill follows size changes.
            rectF.set(0,0,this.getWidth(), this.getHeight());
            canvas.drawRoundRect(rectF,r,r,paint);
        }
    }
}
