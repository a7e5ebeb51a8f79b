/*
 * Shows one clickable region of a book page as a raised card with a tiled texture, a centered icon
 * and a small corner image, and handles long presses on it. The nested Block sizes and places the
 * card from the region's rectangle, and it widens the card so the icon fits. Building a Block
 * stores it in the card's block field, which the touch listener reads, so it must precede any
 * touch. A permitted long press shrinks the card and calls onStart; a release or cancel restores
 * it and calls onStop.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.jalrorix.util.Utils;

import diyi.book.R;

import java.util.List;

import jalrorix.booksdk.bean.NewBook;

public class BlockView extends CardView {
    ImageView shaderView;
    BlockBgView bgView;
    /**
     * Centered icon whose square size is boomSize; exposed through getBoomView.
     */
    ImageView boomView;
    /**
     * Small image pinned to the top-end corner.
     */
    ImageView lightView;
    /**
     * Assigned by the Block constructor; null until a Block is built for this view.
     */
    Block block;
    private boolean selected;
    private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            Block.Callback callback = block.callback;
            if (callback != null) {
                // The press animation and onStart happen only when the callback exists and grants
                // permission.
                if (callback.checkPermission()) {
                    start();
                    block.onStart();
                }
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture, so the up and cancel events that reset the scale
            // reach this view.
            return true;
        }
    };

    private GestureDetector gestureDetector;

    public static class Block{
        public NewBook.BookpageBean.TrackInfoBean trackInfoBean;
        public FrameLayout.LayoutParams lp;
        public BlockView blockView;
        Callback callback;
        public Block(NewBook.BookpageBean.TrackInfoBean trackInfoBean, BlockView blockView){
            this.trackInfoBean = trackInfoBean;
            this.blockView = blockView;
            blockView.block = this;
            // Zero-size params, so the card occupies nothing until updateLayout runs.
            lp = new FrameLayout.LayoutParams(0,0);

        }

        public void add(ViewGroup container){
            container.addView(blockView, lp);
        }

        public void remove(ViewGroup container){
            container.removeView(blockView);
        }

        /**
         * Starts from trackRect plus 4 px padding, with no vertical offset, then grows the card so
         * the centered icon fits. It reads blockView.boomSize, which init sets in every
         * constructor. With a null record or rect, lp is left as it was.
         */
        public void updateLayout(){
            if(null != trackInfoBean && null != trackInfoBean.trackRect){
                lp.width = (int) trackInfoBean.trackRect.width() + 4;
                lp.height = (int)trackInfoBean.trackRect.height() + 4;
                lp.leftMargin = (int) trackInfoBean.trackRect.left;
                lp.topMargin = (int) trackInfoBean.trackRect.top;

                // Minimum width is boomSize*1.33 truncated to int, and the growth is split evenly
                // around the rect. Example: boomSize 90 gives a minimum of 119; a 60 px rect gives
                // width 64, so dis is 55, width becomes 119 and leftMargin drops by 27.
                int dis = (int) (blockView.boomSize * 1.33f- lp.width);
                if (dis > 0) {
                    lp.width += dis;
                    lp.leftMargin -= dis / 2;
                }

                // Minimum height is boomSize+10. Example: boomSize 90 and a 30 px rect give height
                // 34, so dis is 66, height becomes 100 and topMargin drops by 33.
                dis = blockView.boomSize + 10 - lp.height;
                if (dis > 0) {
                    lp.height += dis;
                    lp.topMargin -= dis / 2;
                }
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
         * checkPermission gates the long press; onStart and onStop receive the Block that fired.
         */
        public interface Callback {
            boolean checkPermission();
            void onStart(Block block);
            void onStop(Block block);
            void onShowAllBlock(List<Block> blockList);
        }

    }

    public BlockView(Context context) {
        super(context);
        init();
    }

    public BlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The mask removes pointer index bits before comparing with the up and cancel
                // codes.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                // Runs on every release or cancel, even without a recognized long press.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stop();
                    block.onStop();
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
        gestureDetector = new GestureDetector(getContext(),listener);
        setCardElevation(6);
        setRadius(Utils.dp2px(getContext(),5));
        bgView = new BlockBgView(getContext());
        shaderView = new ImageView(getContext());
        shaderView.setBackgroundResource(R.drawable.click_new_block_shader_bg);
        addView(shaderView, new FrameLayout.LayoutParams(-1, -1));
        addView(bgView, new FrameLayout.LayoutParams(-1, -1));

        boomView = new ImageView(getContext());
        boomView.setImageResource(R.drawable.click_new_boom);
        // The boom icon is scaled by the second value of Utils.getScreenSize relative to Utils.dp2px(667). The
        // factor is capped at 1, so the icon never exceeds Utils.dp2px(30).
        float factor = 1.0f * (Utils.getScreenSize(getContext()))[1] / Utils.dp2px(getContext(),667);
        factor = Math.min(factor, 1);
        // boomSize is fixed here once per view; later calls to updateLayout use it as the icon's
        // side length.
        boomSize = (int) (Utils.dp2px(getContext(),30) *factor);
        FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(boomSize, boomSize);
        blp.gravity = Gravity.CENTER;
        addView(boomView, blp);

        lightView = new ImageView(getContext());
        lightView.setImageResource(R.drawable.click_new_block_light);

        // 14x9 dp image at the top-end corner, inset 3 dp from the top and right.
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(Utils.dp2px(getContext(),14),Utils.dp2px(getContext(),9));
        llp.gravity = Gravity.END;
        llp.topMargin = Utils.dp2px(getContext(),3);
        llp.rightMargin = Utils.dp2px(getContext(),3);
        addView(lightView, llp);

    }

    /**
     * Side length of the icon in px, also used by Block.updateLayout as the basis for the minimum
     * card size.
     */
    public int boomSize;

    private void scaleAnim(float scale){
        // 100 ms scale on both axes; setting the listener to null drops any listener left on this
        // view's animator.
        ViewCompat.animate(this).scaleX(scale).scaleY(scale).setDuration(100).setListener(null).start();
    }

    public ImageView getBoomView() {
        return boomView;
    }

    public void select(boolean select) {
        selected = select;
        // Stores the flag; the background is set to the same drawable whichever value is passed.
        shaderView.setBackgroundResource(R.drawable.click_new_block_shader_bg);
    }

    public void start() {
        scaleAnim(0.95f);
    }

    public void stop() {
        scaleAnim(1);
    }


    /**
     * Fills the whole view with a rounded rectangle painted with a repeating bitmap pattern.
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
            // Decoded once per instance and tiled in both directions by the shader.
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.click_new_block);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(shader);
            r = Utils.dp2px(getContext(),8);
            rectF = new RectF();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The rect is reset on each draw, so the fill follows size changes.
            rectF.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rectF, r, r, paint);
        }
    }
}
