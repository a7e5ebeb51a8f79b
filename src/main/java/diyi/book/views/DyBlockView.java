/*
 * Builds a card-style block placed over a tracked page region. Its layers are a shader background,
 * a tiled pattern, a centered boom image and a corner light image, and it scales down on a long
 * press and back on release. The nested Block pairs a TrackInfoBean with the view, sets
 * FrameLayout margins from trackRect, and enlarges the box so the boom image fits. A long press
 * asks Block.Callback.checkPermission before calling start() and onStart, and every up or cancel
 * calls stop() and onStop. The view's block field is set by the Block constructor and must be set
 * before touches arrive.
 */
package diyi.book.views;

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

import com.brirafen.tools.extension.DensityKt;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.PagesDTO;

import java.util.List;

public class DyBlockView extends CardView {

    /**
     * Centered image sized by boomSize and exposed through getBoomView.
     */
    ImageView boomView;
    ImageView shaderView;
    ImageView lightView;
    BlockBgView bgView;

    private boolean selected;

    Block block;
    /**
     * Side of the square boom image in px, computed in init and read by Block.updateLayout to
     * enlarge the box.
     */
    public int boomSize;

    public DyBlockView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction() & MotionEvent.ACTION_MASK;

                // Every up or cancel ends the press and sends onStop, whether or not a long press
                // began.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stop();
                    block.onStop();
                }

                return gestureDetector.onTouchEvent(event);
            }
        });
        gestureDetector = new GestureDetector(getContext(), listener);
        setCardElevation(6);
        setRadius(DensityKt.dp(getContext(), 5.0F));
        bgView = new BlockBgView(getContext());
        shaderView = new ImageView(getContext());
        shaderView.setBackgroundResource(R.drawable.click_new_block_shader_bg);
        addView(shaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(bgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        boomView = new ImageView(getContext());
        boomView.setImageResource(R.drawable.click_new_boom);
        // The scale is the second value of Utils.getScreenSize divided by dpToPx(667), capped at
        // 1, so the image can only shrink. Example: if that value is 1334 and dpToPx(667) is 2001,
        // the scale is about 0.667, and a dpToPx(30) of 90 gives a boomSize of 60.
        float scale = Math.min(1F * Utils.getScreenSize(getContext())[1] / Utils.dpToPx(getContext(), 667),1);
        boomSize = (int) (Utils.dpToPx(getContext(), 30) * scale);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(boomSize, boomSize);
        lp.gravity = Gravity.CENTER;
        addView(boomView, lp);


        lightView = new ImageView(getContext());
        lightView.setImageResource(R.drawable.click_new_block_light);
        // A 14x9 dp light image pinned to the top-right corner, inset 3dp.
        FrameLayout.LayoutParams lightLp = new FrameLayout.LayoutParams(Utils.dpToPx(getContext(), 14), Utils.dpToPx(getContext(), 9));
        lightLp.gravity = Gravity.END;
        lightLp.topMargin = Utils.dpToPx(getContext(), 3);
        lightLp.rightMargin = Utils.dpToPx(getContext(), 3);
        addView(lightView, lightLp);
    }

    private void scaleAnim(float finalScale) {
        // Animates both axes to finalScale over 100 ms, clearing any listener left from an earlier
        // animation of this view.
        ViewCompat.animate(this).scaleX(finalScale).scaleY(finalScale).setDuration(100).setListener(null).start();
    }


    private GestureDetector gestureDetector;

    private GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // True on down lets the detector keep tracking the gesture so that onLongPress can
            // fire.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Ignored unless a callback is set and grants permission.
            if (block.callback != null && block.callback.checkPermission()) {
                start();
                block.onStart();
            }
        }
    };

    public ImageView getBoomView() {
        return boomView;
    }

    public DyBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DyBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Paints a rounded rect of 8dp radius filled with the click_new_block bitmap tiled in both
     * directions; with a shader set, the white color adds only its full alpha.
     */
    public static class BlockBgView extends View {

        private float r;

        private Paint paint;

        private android.graphics.Bitmap bitmap;

        private RectF rectF;

        public BlockBgView(Context context) {
            super(context);
            init();
        }

        private void init() {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.click_new_block);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0XFFFFFFFF);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(shader);
            r = Utils.dpToPx(getContext(), 8);
            rectF = new RectF();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Bounds come from the current size on every draw.
            rectF.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rectF, r, r, paint);
        }

        public BlockBgView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public BlockBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }
    }


    /**
     * Records the flag and resets shaderView to the one shader drawable, so selected and
     * unselected look the same.
     */
    public void select(boolean select) {
        this.selected = select;
        shaderView.setBackgroundResource(R.drawable.click_new_block_shader_bg);
    }

    public void start() {
        scaleAnim(0.95f);
    }

    public void stop() {
        scaleAnim(1);
    }

    /**
     * Ties a TrackInfoBean to its DyBlockView and owns the LayoutParams that place it in a parent.
     */
    public static class Block {
        public PagesDTO.TrackInfoBean trackInfoBean;

        public DyBlockView blockView;

        public FrameLayout.LayoutParams lp;

        public Block(PagesDTO.TrackInfoBean trackInfoBean, DyBlockView blockView) {
            this.trackInfoBean = trackInfoBean;
            this.blockView = blockView;
            blockView.block = this;
            // Starts at 0x0; updateLayout must run before add for the view to get a size.
            lp = new FrameLayout.LayoutParams(0, 0);
        }

        /**
         * Returns early on a null bean or rect. Otherwise the box is the rect plus 4 px in each
         * direction, anchored at its corner. It then grows wherever the boom image would not fit,
         * with the growth centered on the first box.
         */
        public void updateLayout() {
            // Read through the AbsTrack type; only trackRect is used.
            AbsTrack trackInfoBean = this.trackInfoBean;
            if (trackInfoBean == null) return;
            RectF rectF = trackInfoBean.trackRect;
            if (rectF == null) {
                return;
            }
            lp.width = (int) rectF.width() + 4;
            lp.height = (int) trackInfoBean.trackRect.height() + 4;
            int l = (int) rectF.left;
            int t = (int) rectF.top;
            lp.leftMargin = (int) rectF.left;
            lp.topMargin = (int) rectF.top;

            // Enlarge the block so the boom image fits inside it
            int width = blockView.boomSize;
            // The width must reach 1.33 x boomSize and the height boomSize + 10. Example: boomSize
            // 60 and a 50x30 rect take the width from 54 to 79 with leftMargin l - 12, and the
            // height from 34 to 70 with topMargin t - 18.
            width = (int) (width * 1.33f);
            int w = lp.width;
            int offset = width - w;
            // A box already large enough keeps its size and margin; it never shrinks.
            if (offset>0){
                lp.width += offset;
                lp.leftMargin = l - offset/2;
            }

            int height = blockView.boomSize;
            height += 10;
            int h = lp.height;
            offset = height - h;
            if (offset>0){
                lp.height += offset;
                lp.topMargin = t - offset/2;
            }
        }

        public void add(ViewGroup groupLayout) {
            groupLayout.addView(blockView, lp);
        }

        public void remove(ViewGroup groupLayout) {
            groupLayout.removeView(blockView);
        }

        //外部回调
        Block.Callback callback;

        public void setCallback(Block.Callback callback) {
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

            void onStart(Block block);

            void onStop(Block block);

            void onShowAllBlock(List<Block> blocks);
        }
    }
}
