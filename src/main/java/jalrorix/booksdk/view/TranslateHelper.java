/*
 * Shows a translation bubble next to a text rectangle on a reading page, and can collapse it to a
 * small label and expand it again. The constructor reads screen and margin sizes and inflates the
 * bubble into the root view, where it stays invisible. showTranslate resets the state, sets the
 * text and calls layoutTranslate. layoutTranslate waits for a measure pass, works out the free
 * space around the text and picks a side with calculateDirection. It then caps the bubble size or
 * shrinks the text and posts itself again until nothing more changes. Finally it chooses the
 * background, places the bubble through calculateXY and shows it, now or after a delay. offX,
 * offY, layoutW and layoutH save that result for packUpWindow, expansionWindow and updateLocation.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.Logger2;

import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import diyi.book.R;


import java.lang.ref.WeakReference;

/**
 * 翻译特效使用的类，气泡及动画逻辑等
 */
public class TranslateHelper {
    /**
     * The page view; its height, taken after layout, is used as contentHeight.
     */
    private final View pager;
    private final int dp_5;
    private View translateLayout;
    private View translateRootView;
    private ImageView iv_pack_up;
    private TextView tv_label;
    private TranslateView translateView;
    /**
     * Held weakly so the helper does not keep the page alive; destroyView and layoutTranslate read
     * it through get().
     */
    private WeakReference<View> rootView;
    /**
     * Text rectangle from the last showTranslate; calculateXY places the bubble from it, and
     * updateLocation does nothing while it is null.
     */
    private RectF rectF;
    /**
     * Pending delayed show, kept so that hideTranslate can cancel it.
     */
    private Runnable showRunnable;

    private String TAG = "TranslateHelper";
    private float speed = 1;
    private String text;

    private int bgResId;
    private int paddingStart, paddingEnd, paddingTop, paddingBottom;
    private int marginStart, marginEnd, marginTop, marginBottom;
    private int layoutW,layoutH;
    /**
     * Translation from the last successful layout; 0 makes calculateXY compute it again from
     * rectF.
     */
    private int offX, offY;
    private int rootWidth, rootHeight;
    /**
     * Stays 0 until the pager has been laid out; layoutTranslate then uses the root height.
     */
    private int contentHeight;
    private int normalWidth, maxWidth, minMarginStart;

    private int screenWidth;
    private int actionBarHeight;
    private int statusBarHeight;
    private int totalMarginTop, contentMarginTop;
    private int totalMarginBottom;
    private float oneSp;
    private float minSp;

    public enum Direction { //这里的left/right指的是气泡在左边还是右边，如果是left的话，是指集中左边
        RIGHT_BOTTOM, RIGHT_TOP, LEFT_BOTTOM, LEFT_TOP, INNER
    }

    public TranslateHelper(ViewGroup rootView) {
        Context context = rootView.getContext();
        dp_5 = Utils.dp2px(context,5);
        this.rootView = new WeakReference<View>(rootView);
        actionBarHeight = Utils.getToolbarHeight(context);
        statusBarHeight = Utils.getStatusBarHeight(context);
        screenWidth = Utils.getRealScreenSize(context)[0];
        // Example: a screen 1080 px wide gives normalWidth 756, maxWidth 918 and minMarginStart
        // 81, the side gap that centers a maxWidth bubble.
        normalWidth = (int) (screenWidth * 0.7f);
        maxWidth = (int) (screenWidth * 0.85f);
        minMarginStart = (screenWidth - maxWidth) / 2;
        // Step and lower limit, in pixels, for reduceTextSizeAndResize.
        oneSp = Utils.dp2px(context,1);
        minSp = Utils.dp2px(context,10);
        Resources resources = context.getResources();
        // If resources are missing, fixed dp values stand in for the top offsets.
        if (resources != null) {
            contentMarginTop = resources.getDimensionPixelSize(R.dimen.new_click_read_pager_item_margin_top);
            totalMarginTop = contentMarginTop + resources.getDimensionPixelSize(R.dimen.new_click_read_pager_margin_top);
        } else {
            Logger2.error(TAG, null, "resources 为空，距顶高度获取不正确");
            contentMarginTop = Utils.dp2px(context,35);
            totalMarginTop = Utils.dp2px(context,135);
        }
        View space_tab = rootView.findViewById(R.id.tab_space);
        if (space_tab != null) {
            // The tab height is known only after layout, so it is read in a posted callback; until
            // then totalMarginBottom stays 0.
            space_tab.post(() -> {
                        Logger2.log(TAG, 2, "space_tab height:" + space_tab.getHeight());
                        totalMarginBottom = space_tab.getHeight();
                    }
            );
        } else {
            totalMarginBottom = Utils.dp2px(context,77);
        }
        pager = rootView.findViewById(R.id.pager);
        if (pager != null) {
            pager.post(() -> {
                        contentHeight = pager.getHeight();
                    }
            );
        }
        initView(rootView);
    }

    /**
     * left and right are the horizontal room on each side, and top and bottom the vertical room.
     * INNER is chosen when the bubble is at least as tall as both vertical gaps yet shorter than
     * the text rectangle. Otherwise the larger horizontal side and the larger vertical side are
     * picked, with ties going to left and top. Example: left 300, right 600, top 200, bottom 900
     * gives RIGHT_BOTTOM.
     */
    private Direction calculateDirection(int viewWidth, int viewHeight, int left,
                                         int top, int right, int bottom, RectF text) {
        Direction direction = null;
        int lrThan = Math.max(left, right);
        int tbThan = Math.max(bottom, top);
        if (viewHeight >= top && viewHeight >= bottom && viewHeight < text.bottom - text.top) {
            direction = Direction.INNER;
        } else if (lrThan == left) {
            if (tbThan == top) {
                direction = Direction.LEFT_TOP;
            } else {
                direction = Direction.LEFT_BOTTOM;
            }
        } else {
            if (tbThan == top) {
                direction = Direction.RIGHT_TOP;
            } else {
                direction = Direction.RIGHT_BOTTOM;
            }
        }
        return direction;
    }

    /**
     * Returns the bubble's top-left translation for the given background. The inner background
     * sits at the text's bottom-left. The left-bottom background sits above the text, left
     * aligned. The right backgrounds sit right aligned, below the text for right-top and above it
     * for right-bottom. Every other background reuses the saved offsets unless they are 0 or
     * updateLocation is set. totalMarginTop moves y by the same offset that layoutTranslate adds
     * to text.top.
     */
    private int[] calculateXY(int bgResource, int width, int height, boolean updateLocation) {
        int[] position = new int[2];
        if (bgResource == R.drawable.bg_translate_left_top_inner) {
            position[0] = (int) rectF.left;
            position[1] = (int) rectF.bottom;
        } else {
            if (bgResource == R.drawable.bg_translate_left_bottom) {
                position[0] = (int) (rectF.left - paddingEnd);
                position[1] = (int) (rectF.top - height + totalMarginTop);
            } else if (bgResource == R.drawable.bg_translate_right_top) {
                position[0] = (int) (rectF.right - width - paddingEnd);
                position[1] = (int) (rectF.bottom - paddingBottom + totalMarginTop);
            } else if (bgResource == R.drawable.bg_translate_right_bottom) {
                position[0] = (int) (rectF.right - width - paddingEnd);
                position[1] = (int) (rectF.top - height + totalMarginTop);
            } else {
                if (offX == 0 || updateLocation) {
                    position[0] = (int) (rectF.left - paddingStart);
                } else {
                    position[0] = offX;
                }

                if (offY == 0 || updateLocation) {
                    position[1] = (int) (rectF.bottom - paddingTop + totalMarginTop);
                } else {
                    position[1] = offY;
                }
            }
        }
        //判断左贴边位置
        if (position[0] < minMarginStart && !updateLocation) {
            //气泡起点的位置必须大于最小贴边距离，否则以最小贴边距离为基准，重新计算起点
            if (bgResource != R.drawable.bg_translate_left_top_inner) {
                position[0] = minMarginStart;
            }
        }
        //判断末尾位置
        if (position[0] + width > screenWidth && !updateLocation) {
            //气泡终点超出屏幕宽度时，以 屏幕宽度-贴边距离 为基准，重新计算起点
            if (bgResource != R.drawable.bg_translate_left_top_inner) {
                position[0] = Math.max(screenWidth - minMarginStart - width, 0);
            }
        }
        Logger2.log(TAG, 2, "calculateXY,X=" + position[0] + "--Y=" + position[1]);
        return position;
    }

    private void initView(ViewGroup rootView) {
        // Inflated without a parent, then added at the shadow view's index so it is drawn beneath
        // that view; index -1 appends it as the last child.
        translateLayout = LayoutInflater.from(rootView.getContext()).inflate(R.layout.translate_popup_window, null, false);
        translateRootView = translateLayout.findViewById(R.id.cl_translate_root);
        translateView = translateLayout.findViewById(R.id.translate_view);
        iv_pack_up = translateLayout.findViewById(R.id.iv_pack_up);
        tv_label = translateLayout.findViewById(R.id.tv_label);
        int index = -1;
        View shadowView = rootView.findViewById(R.id.view_shadow);
        if (shadowView != null) {
            index = rootView.indexOfChild(shadowView);
        }
        rootView.addView(translateLayout, index);
        translateLayout.setVisibility(View.INVISIBLE);
        // A tap on the bubble or its close icon collapses it to the label, and a tap on the label
        // expands it again.
        iv_pack_up.setOnClickListener(view -> {
            packUpWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        translateRootView.setOnClickListener(view -> {
            packUpWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //整个翻译框都可以点击
        translateLayout.setOnClickListener(view -> {
            packUpWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        tv_label.setOnClickListener(view -> {
            expansionWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        bgResId = R.drawable.bg_translate_right_bottom;
    }

    private void resetLayoutParam() {
        if (translateLayout == null) {
            Logger2.error(TAG, null, "translateLayout 为空，无法resetLayoutParam");
            return;
        }
        // The cast needs the root to be a ConstraintLayout; WRAP_CONTENT undoes the caps set by
        // resizeLayout before the next measure.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) translateLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        translateLayout.setLayoutParams(layoutParams);
    }

    /**
     * Restores the expanded look and clears the saved offsets and sizes, so the next layout starts
     * from scratch.
     */
    private void resetView() {
        if (translateLayout != null) {
            translateLayout.setBackgroundResource(bgResId);
        }
        if (translateView != null) {
            translateView.endAnim();
            translateView.setVisibility(View.VISIBLE);
            translateView.removeMask();
        }
        if (iv_pack_up != null) {
            iv_pack_up.setVisibility(View.VISIBLE);
            tv_label.setVisibility(View.GONE);
        }
        offY = 0;
        offX = 0;
        layoutH = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutW = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 缩减字号，并重绘
     *
     * @return 是否有成功缩减
     */
    private boolean reduceTextSizeAndResize() {
        translateView.getTextSize();
        // Shrinks by one oneSp step and refuses once the new size would be at or below minSp.
        // Example: with oneSp 3 and minSp 30, the sizes go 42, 39, 36, 33, and the next step to 30
        // is refused.
        float textSize = translateView.getTextSize() - oneSp;
        if (textSize <= minSp) {
            //不再缩减
            return false;
        }
        //resize
        translateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        translateView.requestLayout();
        return true;
    }

    /**
     * 文本宽高超出可用空间时，限制气泡的宽高
     *
     * @return 是否修改了布局参数
     */
    private boolean resizeLayout(int textHeight, int textWidth, int minHeight, int minWidth) {
        // textHeight and textWidth are the bubble's measured size, and minHeight and minWidth the
        // free room beside the text. Width is capped to normalWidth for text of at most two lines
        // and to maxWidth for longer text, never above the free room; height is capped to the free
        // room. A true result makes layoutTranslate post itself again so the new caps get
        // measured.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) translateLayout.getLayoutParams();
        boolean changeWHparams = false;
        //判断行数
        if (translateView != null && translateView.getLineCount() <= 2 && textWidth > normalWidth) {
            //文本不超过两行，而且宽度大于常规宽度，限制至常规宽度
            layoutParams.width = Math.min(minWidth, normalWidth);
            changeWHparams = true;
        } else if (textWidth > maxWidth) {
            //宽度大于最大宽度，限制至最大宽度
            layoutParams.width = Math.min(minWidth, maxWidth);
            changeWHparams = true;
        }
        if (textHeight > minHeight) {//1、长度大，高度不一定大；2、高度大，长度不一定大。
            layoutParams.height = minHeight;
            changeWHparams = true;
        }
        if (changeWHparams) {
            translateLayout.setLayoutParams(layoutParams);
        }
        return changeWHparams;
    }

    /**
     * Afterwards translateLayout is null, which makes layoutTranslate return early.
     */
    public void destroyView() {
        if (translateLayout != null) {
            ViewGroup tmp = (ViewGroup) rootView.get();
            tmp.removeView(translateLayout);
            ((ViewGroup) translateLayout).removeAllViews();
            translateLayout = null;
        }
    }

    /**
     * Restores the size and translation saved by the last layoutTranslate.
     */
    public void expansionWindow() {
        translateLayout.setBackgroundResource(bgResId);
        translateView.setVisibility(View.VISIBLE);

        iv_pack_up.setVisibility(View.VISIBLE);
        tv_label.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams labelLayoutParams = (ConstraintLayout.LayoutParams) translateLayout.getLayoutParams();
        labelLayoutParams.width = layoutW;
        labelLayoutParams.height = layoutH;
        translateLayout.setLayoutParams(labelLayoutParams);
        translateLayout.setTranslationX(offX);
        translateLayout.setTranslationY(offY);
    }

    /**
     * Cancels a pending delayed show first, so a bubble that is being hidden cannot appear later;
     * the 5dp padding is restored for the next use.
     */
    public void hideTranslate() {
        if (translateView != null && showRunnable != null) {
            translateView.removeCallbacks(showRunnable);
            showRunnable = null;
        }
        if (translateLayout != null && translateLayout.getVisibility() == View.VISIBLE) {
            translateLayout.setVisibility(View.INVISIBLE);
            if (translateView != null) {
                translateView.setPadding(dp_5, dp_5, dp_5, dp_5);
                translateView.requestLayout();
                translateView.endAnim();
            }
        }
    }

    public void layoutTranslate(RectF text, long delay) {
        if (translateLayout == null) {
            Logger2.log(TAG, 2, ("translateLayout 为空"));
            return;
        }
        // Posted so that the size read below comes from a measure pass run after setText and
        // resetLayoutParam.
        translateLayout.post(() -> {
            try {
                if (translateLayout == null || text == null) {
                    return;
                }

                int tranH = translateLayout.getHeight();
                int tranW = translateLayout.getWidth();
                View parent = rootView.get();
                if (parent == null) {
                    return;
                }
                // Parent padding and margins are read on every pass, so changes since the last
                // show are taken into account.
                paddingStart = parent.getPaddingStart();
                paddingTop = parent.getPaddingTop();
                paddingBottom = parent.getPaddingBottom();
                paddingEnd = parent.getPaddingEnd();

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
                marginStart = marginLayoutParams.leftMargin;
                marginTop = marginLayoutParams.topMargin;
                marginBottom = marginLayoutParams.bottomMargin;
                marginEnd = marginLayoutParams.rightMargin;

                rootHeight = parent.getHeight();
                rootWidth = parent.getWidth();
                if (contentHeight == 0) {
                    contentHeight = rootHeight;
                }

                // Free room around the text: below it down to the content bottom, above it
                // including totalMarginTop, right of text.left, and left of text.right, each less
                // the parent's padding and margin on that side.
                int bottom = (int) (contentHeight - (text.bottom));
                int top = (int) (text.top) + totalMarginTop;
                int right = (int) (rootWidth - text.left - paddingEnd - marginEnd);
                int left = (int) (text.right) - paddingStart - marginStart;

                Direction direction = calculateDirection(tranW, tranH, left, top, right, bottom, text);

                // Each case first tries to cap the layout and then to shrink the text, posting a
                // new pass after either change with the same delay. Only when neither changes
                // anything is the background chosen; its name names the corner opposite the chosen
                // side, for example RIGHT_BOTTOM maps to the left-top background.
                switch (direction) {
                    case RIGHT_BOTTOM: {
                        if (resizeLayout(tranH, tranW, bottom, right)) {
                            layoutTranslate(text, delay);
                            return;
                        } else {
                            if ((tranW > right || tranH >= bottom) && reduceTextSizeAndResize()) {
                                layoutTranslate(text, delay);
                                return;
                            }
                            bgResId = R.drawable.bg_translate_left_top;
                        }
                        break;
                    }
                    case RIGHT_TOP: {
                        if (resizeLayout(tranH, tranW, top, right)) {
                            layoutTranslate(text, delay);
                            return;
                        } else {
                            if ((tranW > right || tranH >= top) && reduceTextSizeAndResize()) {
                                layoutTranslate(text, delay);
                                return;
                            }
                            bgResId = R.drawable.bg_translate_left_bottom;
                        }
                        break;
                    }

                    case LEFT_BOTTOM: {
                        if (resizeLayout(tranH, tranW, bottom, left)) {
                            layoutTranslate(text, delay);
                            return;
                        } else {
                            if ((tranW > left || tranH >= bottom) && reduceTextSizeAndResize()) {
                                layoutTranslate(text, delay);
                                return;
                            }
                            bgResId = R.drawable.bg_translate_right_top;
                        }
                        break;
                    }
                    case LEFT_TOP: {
                        if (resizeLayout(tranH, tranW, top, left)) {
                            layoutTranslate(text, delay);
                            return;
                        } else {
                            if ((tranW > left || tranH >= top) && reduceTextSizeAndResize()) {
                                layoutTranslate(text, delay);
                                return;
                            }
                            bgResId = R.drawable.bg_translate_right_bottom;
                        }
                        break;
                    }
                    case INNER: {
                        if (resizeLayout(tranH, tranW, (int) (text.bottom - text.top), (int) (text.right - text.left))) {
                            layoutTranslate(text, delay);
                            return;
                        } else {
                            if ((tranW > text.right - text.left || tranH >= text.bottom - text.top) && reduceTextSizeAndResize()) {
                                layoutTranslate(text, delay);
                                return;
                            }
                            bgResId = R.drawable.bg_translate_left_top_inner;
                        }
                    }
                }
                // Placement uses the final measured size, after every resize pass has finished.
                int[] point = calculateXY(bgResId, tranW, tranH, false);
                translateLayout.setTranslationX(point[0]);
                translateLayout.setTranslationY(point[1]);
                translateLayout.setBackgroundResource(bgResId);

                // A delayed show is stored in showRunnable so that hideTranslate can cancel it;
                // without a delay, visibility and the animation start on the next post.
                if (delay > 0) {
                    showRunnable = () -> {
                        if (translateLayout != null) {
                            translateLayout.setVisibility(View.VISIBLE);
                        }
                    };
                    translateView.postDelayed(showRunnable, delay);
                    if (translateView != null) {
                        translateView.init(delay);
                    }
                } else {
                    translateView.post(() -> {
                        if (translateLayout != null) {
                            translateLayout.setVisibility(View.VISIBLE);
                        }
                        if (translateView != null) {
                            translateView.init();
                        }
                    });
                }
                // Saved for expansionWindow, for updateLocation, and for packUpWindow's size
                // comparison.
                offX = point[0];
                offY = point[1];
                layoutH = tranH;
                layoutW = tranW;
            } catch (Exception e) {
                // A failed pass is only logged; the bubble keeps whatever state it had.
                Logger2.error(TAG, null, "layoutTranslate 报错："+e.toString());
            }
        });
    }

    public void packUpWindow() {
        // The background changes, but bgResId does not, so the collapsed label is placed by the
        // same rule that placed the expanded bubble.
        translateLayout.setBackgroundResource(R.drawable.bg_translate_normal);

        translateView.setVisibility(View.GONE);
        iv_pack_up.setVisibility(View.GONE);
        tv_label.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams labelLayoutParams = translateLayout.getLayoutParams();
        labelLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        labelLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        translateLayout.setLayoutParams(labelLayoutParams);

        // The size is read after the wrap-content measure, then fixed explicitly so the label
        // keeps that size.
        translateLayout.post(() -> {
            int width = translateLayout.getWidth();
            int height = translateLayout.getHeight();
            // If the size has not changed from the expanded one yet, the fixed 50 by 37 values
            // from Utils.dp2px are used instead.
            int l_w = width == layoutW ? Utils.dp2px(translateLayout.getContext(),50) : width;
            int l_h = height == layoutH ? Utils.dp2px(translateLayout.getContext(),37) : height;
            int[] point = calculateXY(bgResId, l_w, l_h, false);
            translateLayout.setTranslationX(point[0]);
            translateLayout.setTranslationY(point[1]);

            ConstraintLayout.LayoutParams dbLayoutParams = (ConstraintLayout.LayoutParams) translateLayout.getLayoutParams();
            dbLayoutParams.width = l_w;
            dbLayoutParams.height = l_h;
            translateLayout.setLayoutParams(dbLayoutParams);
        });
    }

    /**
     * 设置动画播放时长
     */
    public void setDuration(long time) {
        translateView.setDuration(time);
    }

    /**
     * Used only by showTranslate, which divides the duration by it; for example, 3000 ms at speed
     * 1.5 gives 2000 ms.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setText(String text) {
        this.text = text;

        // Resets the text size before each new text, so shrinking done by reduceTextSizeAndResize
        // does not carry over.
        translateView.setTextSize(14);
        translateView.setText(text);
        translateView.requestLayout();
    }

    public void showTranslate(String translate, long duration, RectF rect, long delay) {
        Logger2.log(TAG, 2, "showTranslate,rect:" + rect + "--speed:" + speed + "--delay:" + delay + "--duration:" + duration);
        // A positive pager top margin replaces the second part of totalMarginTop, so the bubble
        // follows the pager's current offset.
        if (pager != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
            Logger2.log(TAG, 2, "showTranslate,pager margin top:" + marginLayoutParams.topMargin);
            if (marginLayoutParams.topMargin > 0) {
                totalMarginTop = contentMarginTop + marginLayoutParams.topMargin;
            }
        }
        duration = (long) (duration / speed);
        // Hide and reset run even when the text is empty, so an empty translation just clears the
        // old bubble.
        hideTranslate();
        resetView();
        if (TextUtils.isEmpty(translate)) {
            return;
        }
        // Order matters: the text and the wrap-content params must be in place before
        // layoutTranslate posts its measurement.
        setText(translate);
        resetLayoutParam();
        setDuration(duration);
        this.rectF = rect;
        layoutTranslate(rect, delay);
    }

    public void startTranslateAnim() {
        if (translateView != null)
            translateView.startTranslate();
    }

    /**
     * The matrix is only logged. The bubble is placed again from the stored rectF and the saved
     * size, with offsets recomputed and edge clamping skipped.
     */
    public void updateLocation(Matrix matrix) {
        if (rectF != null) {
            Logger2.log("updateLocation", 2, "matrix:" + matrix);
            int[] point = calculateXY(bgResId, layoutW, layoutH, true);
            translateLayout.setTranslationX(point[0]);
            translateLayout.setTranslationY(point[1]);
        }
    }
}
