/*
 * Shows one recitable sentence on a book page as a raised card, styled by its reciteStatus, with a
 * long-press gesture and a nested Block that places the card from the sentence's rectangle.
 * Constructing a Block stores itself in the card's block field. The touch listener reads that
 * field, so the Block must exist before touches arrive. A permitted long press shrinks the card
 * and reports onStart; a release or cancel restores it and reports onStop. For status 2 a centered
 * label is drawn, sized from the textSize given to the constructor.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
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
 * 背诵
 */

public class BlockReciteView extends CardView {
    ImageView shaderView;
    BlockBgView bgView;
    /**
     * Set by the Block constructor; it is null before that.
     */
    Block block;
    private boolean selected;
    private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            // With no callback or a denied permission, the long press has no effect.
            Block.Callback callback = block.callback;
            if (callback != null) {
                if (callback.checkPermission()) {
                    start();
                    block.onStart();
                }
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the move, up and cancel events flowing to this view,
            // and the scale reset depends on them.
            return true;
        }
    };

    private GestureDetector gestureDetector;
    /**
     * Read by init while it builds the label, so it must be assigned before init runs.
     */
    private int textSize;

    /**
     * Pairs a track record with its card and keeps the FrameLayout params used to position it.
     */
    public static class Block{
        public NewBook.BookpageBean.TrackInfoBean trackInfoBean;
        public FrameLayout.LayoutParams lp;
        public BlockReciteView blockView;
        Callback callback;
        public Block(NewBook.BookpageBean.TrackInfoBean trackInfoBean, BlockReciteView blockView){
            this.trackInfoBean = trackInfoBean;
            this.blockView = blockView;
            blockView.block = this;
            // Zero-size params until updateLayout fills them in.
            lp = new FrameLayout.LayoutParams(0,0);

        }

        public void add(ViewGroup container){
            container.addView(blockView, lp);
        }

        public void remove(ViewGroup container){
            container.removeView(blockView);
        }

        /**
         * Example: a 200x30 rect at (10,100), status 2, globalOffset 40 gives width 234, height
         * 49, leftMargin -5 and topMargin 133, since 15/2 is 7. Other statuses only add the 4 px
         * padding. Nothing changes when the record or its rect is null.
         */
        public void updateLayout(int globalOffset){
            if(null != trackInfoBean && null != trackInfoBean.trackRect){
                int offset = (trackInfoBean.reciteStatus == 2 ? 15 : 0);
                lp.width = (int) trackInfoBean.trackRect.width() + 4 + offset*2;
                lp.height = (int)trackInfoBean.trackRect.height() + 4 + offset;
                lp.leftMargin = (int) trackInfoBean.trackRect.left - offset;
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
         * checkPermission decides whether a long press starts; onStart and onStop are given the
         * Block involved.
         */
        public interface Callback {
            boolean checkPermission();
            void onStart(Block block);
            void onStop(Block block);
            void onShowAllBlock(List<Block> blockList);
        }

    }

    /**
     * 背诵句子
     * @param context
     * @param reciteBean
     */
    public BlockReciteView(Context context, NewBook.BookpageBean.TrackInfoBean reciteBean, int textSize) {
        super(context);
        // Assigned before init, because init reads it while building the status 2 label.
        this.textSize = textSize;
        init(reciteBean);
    }

    private void init(NewBook.BookpageBean.TrackInfoBean reciteBean) {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                // Fires on every release or cancel, whether or not a long press was recognized.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stop();
                    block.onStop();
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
        gestureDetector = new GestureDetector(getContext(),listener);
        setCardElevation(6);

        setClipToOutline(false);
        setClipChildren(false);
        // Radius 8 dp here, while the texture-free BlockBgView draws square corners.
        setRadius(Utils.dp2px(getContext(),8));
        setBackgroundColor(Color.TRANSPARENT);

        bgView = new BlockBgView(getContext());
        shaderView = new ImageView(getContext());

        // Status 2 uses its own background drawable and status 0 the unselected one. Other
        // statuses use the done drawable and no overlay.
        if (reciteBean.reciteStatus == 2) {
            shaderView.setBackgroundResource(R.drawable.digital_recite_new_bg);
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

        if (reciteBean.reciteStatus == 2) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            // A textSize of 0 means none was given, and the label falls back to 14 sp. Other
            // values are the page text's size in px.
            if (0 != textSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }else {
                textView.setTextSize(14);
            }
            // Opaque label color, given as a hex ARGB value.
            textView.setTextColor(0xffb67135);
            textView.setText("背诵本句");
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            lp.gravity = Gravity.CENTER;
            addView(textView, lp);
        }

    }

    private void scaleAnim(float scale){
        // 100 ms scale animation on both axes; the null listener drops any listener from an
        // earlier animation.
        ViewCompat.animate(this).scaleX(scale).scaleY(scale).setDuration(100).setListener(null).start();
    }

    public void select(boolean select) {
        // Swaps between the selected and unselected drawables, neither of which is the status 2
        // drawable set in init.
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
     * Overlay view that fills its bounds with this paint.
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
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            // With alpha 0 and no shader, the fill is fully transparent.
            paint.setAlpha(0);
            r = Utils.dp2px(getContext(),10);
            rectF = new RectF();
        }

        @Override
        public void onDraw(Canvas canvas) {
            rectF.set(0,0,this.getWidth(), this.getHeight());
            canvas.drawRoundRect(rectF,0,0,paint);
        }
    }
}
