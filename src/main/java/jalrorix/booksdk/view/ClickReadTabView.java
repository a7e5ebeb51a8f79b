/*
 * A ConstraintLayout tab button that builds either an image or a Lottie child, plus an optional
 * label, from XML attributes, then turns raw touch events into scale animations, background swaps
 * and listener callbacks. onTouchEvent sends DOWN to downEvent and MOVE to cancel once the finger
 * travels far enough. It sends UP to one end handler, picked by simpleClick, need_revert,
 * isClicked and how long the press was held. Each handler reports to OnTouchListener when its
 * animation ends. Every background change goes through the overridden setBackgroundResource, which
 * also records the chosen id as the view tag. The static isClickTabView flag blocks a new press on
 * any instance while one press is in progress.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.brirafen.tools.image.ImageLoader;
import com.brirafen.tools.utils.StringChecks;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.util.Utils;

import diyi.book.R;

import java.util.ArrayList;
import java.util.List;

public class ClickReadTabView extends ConstraintLayout {

    /**
     * Read only by isFastClick below; the touch handling calls Utils.isFastClick instead.
     */
    private static final long MIN_ILLEGAL_CLICK_DURATION = 1000; //连续点击间隔，防止连续点击造成的问题
    /**
     * Hold time in ms: an UP more than 500 ms after DOWN counts as a long press, or as a revert
     * when the tab is already clicked.
     */
    private static final int LONG_CLICK_FLAG = 500;
    /**
     * Finger travel in px, on either axis, that turns a press into a cancel; for example, moving
     * 130 px in x and 10 px in y cancels.
     */
    private static final int MOVE_DISTANCE = 120;
    /**
     * Static, so one value serves every instance: set on an accepted DOWN, cleared on UP or
     * CANCEL, and while set, DOWN on any tab is rejected.
     */
    public static boolean isClickTabView = false;

    private ImageView imageView;
    private LottieAnimationView lottieView;
    private ImageView imgTip;
    private TextView tvName;
    private boolean need_revert; //是否有还原功能
    /**
     * When true, UP goes to onSimpleClickEnd, which returns to the default background and never
     * leaves the tab clicked.
     */
    private boolean simpleClick;
    private int defaultBg; //默认背景
    private int disableBg; //不可用状态背景
    private int pressBg; //按下背景
    private int selectedBg; //选中背景
    /**
     * Shown while pressing a tab that is already clicked, and during a revert animation.
     */
    private int revertPressBg;
    private String name; //tab名称
    private int nameSize;
    /**
     * 0 means the image or Lottie child fills the parent's height.
     */
    private int imageHeight;
    private int nameColor;
    private String lottieFileName;
    private String lottieImageAssetsFolder;
    private boolean lottieAutoPlay;
    private boolean lottieLoop;
    private int lottieWidth;

    private boolean isClicked = false; //是否点击选中状态
    private boolean isCancel; //是否取消点击
    private boolean isCancelEffect; //是否有取消效果，避免重复播放
    private long lastTime; //点击按下的时间（用于判断点击还是长按）
    private float downX, downY; //按下的手指位置
    private boolean isReset = false; //是否重置，重置时不能设置点击状态
    /**
     * When false, every UP goes to onClickEnd(false): it animates and reports the click without
     * marking the tab clicked.
     */
    private boolean revertEnabled = true;
    /**
     * Separate from View.isEnabled(): it only makes setBackgroundResource show disableBg and is
     * passed to onClick(id, enabled); touch gating uses isEnabled().
     */
    private boolean enabled = true;
    /**
     * While true, setVisibility turns VISIBLE into GONE.
     */
    private boolean removed = false;

    private String defaultBgUrl;
    private String pressBgUrl;
    /**
     * When true, setBackgroundResource loads defaultBgUrl or pressBgUrl into imageView for those
     * two ids instead of applying a resource.
     */
    private boolean imageNetUrl = false;
    private String revertName;
    private OnTouchListener onTouchListener;
    /**
     * Created in init on the constructing thread's Looper; it runs the delayed background swaps
     * posted by the animation builders.
     */
    private Handler handler;
    private long lastClickTime = 0;

    public ClickReadTabView(Context context) {
        this(context, null);
    }

    public ClickReadTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes and prints and swallows any exception, which leaves the field
     * defaults in place, then builds the children in init.
     */
    public ClickReadTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickReadTabView);
            need_revert = a.getBoolean(R.styleable.ClickReadTabView_need_revert, false);
            simpleClick = a.getBoolean(R.styleable.ClickReadTabView_simple_click, false);
            defaultBg = a.getResourceId(R.styleable.ClickReadTabView_default_bg, 0);
            disableBg = a.getResourceId(R.styleable.ClickReadTabView_disable_bg, 0);
            pressBg = a.getResourceId(R.styleable.ClickReadTabView_press_bg, 0);
            selectedBg = a.getResourceId(R.styleable.ClickReadTabView_selected_bg, 0);
            revertPressBg = a.getResourceId(R.styleable.ClickReadTabView_revert_press_bg, 0);
            name = a.getString(R.styleable.ClickReadTabView_name);
            // The default of 10 is in pixels, because init applies it with COMPLEX_UNIT_PX.
            nameSize = a.getDimensionPixelSize(R.styleable.ClickReadTabView_name_size, 10);
            imageHeight = a.getDimensionPixelOffset(R.styleable.ClickReadTabView_image_height, 0);
            // -1 is 0xFFFFFFFF, opaque white.
            nameColor = a.getColor(R.styleable.ClickReadTabView_name_color, -1);
            lottieFileName = a.getString(R.styleable.ClickReadTabView_tab_lottie_fileName);
            lottieImageAssetsFolder = a.getString(R.styleable.ClickReadTabView_tab_lottie_imageAssetsFolder);
            lottieAutoPlay = a.getBoolean(R.styleable.ClickReadTabView_tab_lottie_autoPlay,false);
            lottieLoop = a.getBoolean(R.styleable.ClickReadTabView_tab_lottie_loop, false);
            lottieWidth = a.getDimensionPixelOffset(R.styleable.ClickReadTabView_tab_lottie_width, 0);
            a.recycle();
        }catch (Exception e) {
            e.printStackTrace();
        }

        init(context);
    }

    public void init(Context context) {
        // A nonzero defaultBg together with a Lottie file is rejected, as is a Lottie file with no
        // width; either case throws from the constructor.
        if (defaultBg != 0 && !TextUtils.isEmpty(lottieFileName)) {
            throw new IllegalArgumentException("Static image and lottie image cannot exist at the same time!");
        }
        if (lottieWidth == 0 && !TextUtils.isEmpty(lottieFileName)) {
            throw new IllegalArgumentException("You must set lottieWidth!");
        }
        // defaultBg decides the visual child: nonzero gives an ImageView, otherwise a Lottie view
        // is added only when a file name was given, so a tab may have neither.
        if (defaultBg != 0) {
            imageView = new ImageView(context);
            // Spans the parent's width; its height is imageHeight, or the parent's full height
            // when that is 0.
            ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight == 0 ? LayoutParams.MATCH_PARENT : imageHeight);
            ((LayoutParams) lp).topToTop = LayoutParams.PARENT_ID;
            imageView.setId(View.generateViewId());
            addView(imageView, lp);
        } else {
            if (!TextUtils.isEmpty(lottieFileName)) {
                lottieView = new LottieAnimationView(context);
                ViewGroup.LayoutParams lp = new LayoutParams(lottieWidth, imageHeight == 0 ? LayoutParams.MATCH_PARENT : imageHeight);
                ((LayoutParams) lp).topToTop = LayoutParams.PARENT_ID;
                lottieView.setId(View.generateViewId());
                lottieView.setImageAssetsFolder(lottieImageAssetsFolder);
                lottieView.setAnimation(lottieFileName);
                // Looping sets infinite restarts; playback itself starts only through playLottie.
                if (lottieLoop) {
                    lottieView.setRepeatMode(ValueAnimator.RESTART);
                    lottieView.setRepeatCount(ValueAnimator.INFINITE);
                }
                addView(lottieView, lp);
            }
        }

        if (!TextUtils.isEmpty(name)) {
            tvName = new TextView(context);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
            tvName.setText(name);
            tvName.setTextColor(nameColor);
            ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ((LayoutParams) lp).leftToLeft = LayoutParams.PARENT_ID;
            ((LayoutParams) lp).rightToRight = LayoutParams.PARENT_ID;
            // The label is centred horizontally and sits below the image or Lottie child when
            // either exists; without one it has only left and right constraints.
            if (imageView != null || lottieView != null) {
                ((LayoutParams) lp).topToBottom = imageView == null ? lottieView.getId() : imageView.getId();
            }
            addView(tvName, lp);
        }
        handler = new Handler();
        // Goes through the override, so it also stores defaultBg as the tag that defaultBgShowing
        // reads.
        setBackgroundResource(defaultBg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are handled here only while View.isEnabled(); otherwise they go straight to
        // super.
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops a scrolling parent from taking over the gesture once this tab has the
                    // DOWN.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false rejects the whole gesture, so this view gets no MOVE or UP
                    // for it.
                    if (Utils.isFastClick() || isClickTabView) {
                        return false;
                    }
                    isReset = false;
                    // A press is taken when the tab is not yet clicked, or on every DOWN for a
                    // revertable tab; a clicked non-revertable tab falls through to super.
                    if (!isClicked || need_revert) {
                        isClickTabView = true;
                        downEvent(event);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Offsets are measured from the DOWN point and cut to int before being
                    // compared with MOVE_DISTANCE.
                    if ((!isClicked && !isCancel) || need_revert) {
                        float curX = event.getX();
                        float curY = event.getY();
                        int deltaX = (int) (curX - downX);
                        int deltaY = (int) (curY - downY);
                        if (Math.abs(deltaX) >= MOVE_DISTANCE || Math.abs(deltaY) >= MOVE_DISTANCE) {
                            isCancel = true;
                            // isCancelEffect makes the cancel animation play once per gesture,
                            // even if later moves also pass the threshold.
                            if(!isCancelEffect){
                                cancel();
                            }
                            isCancelEffect = true;
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isClickTabView = false;
                    // With reverting turned off, any UP becomes a plain click that leaves
                    // isClicked unchanged.
                    if (!revertEnabled) {
                        onClickEnd(false);
                        return true;
                    }
                    if (!isClicked || need_revert) {
                        // A cancelled gesture only restores the background and flags through
                        // resetTab; no click is reported.
                        if (isCancel) {
                            resetTab();
                        } else {
                            if(simpleClick){
                                onSimpleClickEnd();
                            } else {
                                // The time counts from lastTime set in downEvent; e.g. DOWN at
                                // 1000 and UP at 1600 gives 600 > 500, a long press on an
                                // unclicked tab, while a clicked revertable tab reverts whatever
                                // the hold time.
                                if (System.currentTimeMillis() - lastTime > LONG_CLICK_FLAG) { //长按
                                    if (!isClicked) {
                                        onLongClickEnd();
                                    } else {
                                        onRevertClickEnd();
                                    }
                                } else {
                                    if (!isClicked) {
                                        onClickEnd(true);
                                    } else {
                                        onRevertClickEnd();
                                    }
                                }
                            }
                        }
                        return true;
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Only the global press flag is cleared here; isCancel and isCancelEffect keep
                    // their values until the next UP or reset.
                    isClickTabView = false;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    //按下
    private void downEvent(MotionEvent event) {
        // Stores the press time for the long-press test and the position for move-distance checks,
        // then starts the press visual.
        lastTime = System.currentTimeMillis();
        downX = event.getX();
        downY = event.getY();
        setScaleAndChangeImg();
    }

    //文本点击
    private void onClickEnd(final boolean updateClickState) {
        // At animation end it reports onClick and onClick(id, enabled), and marks the tab clicked
        // only when asked and when reset() has not run since the DOWN.
        AnimatorSet animatorSet = getAnimationSet();
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setBackgroundResource(need_revert ? selectedBg : pressBg);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onTouchListener != null) {
                    onTouchListener.onClick();
                    onTouchListener.onClick(getId(), enabled);
                }
                // isReset is cleared on each accepted DOWN and set by reset(), so a reset during
                // the 400 ms animation keeps the tab unclicked.
                if (updateClickState && !isReset) {
                    isClicked = true;
                }
            }
        });
    }

    //可还原的文本变换先点击后还原效果
    private void onRevertClickEnd() {
        // The revert scale runs with revertPressBg posted at 200 ms; at the end the tab is
        // unclicked, shows defaultBg, and both onRevert callbacks fire.
        AnimatorSet animatorSet = getAnimationRevertSet();
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isClicked = false;
                setBackgroundResource(defaultBg);
                if (onTouchListener != null) {
                    onTouchListener.onRevert();
                    onTouchListener.onRevert(getId());
                }
            }
        });
    }

    /**
     * A simple tap gives a 100 ms pop with pressBg, which is also posted after 10 ms, then the
     * default background and click callbacks; clearing isClicked and isCancelEffect lets the tab
     * be tapped again.
     */
    private void onSimpleClickEnd(){
        AnimatorSet animatorSet = getAnimationSet();
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setBackgroundResource(pressBg);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setBackgroundResource(defaultBg);
                if (onTouchListener != null) {
                    onTouchListener.onClick();
                    onTouchListener.onClick(getId(), enabled);
                }
                isClicked = false;
                isCancelEffect = false;
            }
        });
    }

    //长按
    private void onLongClickEnd() {
        // Long press uses the same 400 ms scale; at the end it marks the tab clicked unless reset,
        // and fires only onLongClick, which carries no id.
        AnimatorSet animatorSet = getAnimationSet();
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isReset) {
                    isClicked = true;
                }
                if (onTouchListener != null) {
                    onTouchListener.onLongClick();
                }
            }
        });
    }

    //取消点击
    private void cancel() {
        // A 100 ms pop back to full size; at the end the background follows isClicked and the
        // listener's cancel() is called.
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.8F, 1.0F});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.8F, 1.0F});
        animators.add(animatorX);
        animators.add(animatorY);
        animatorSet.setDuration(100);
        animatorSet.playTogether(animators);

        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setBackgroundResource(isClicked ? selectedBg : defaultBg);
                if (onTouchListener != null) {
                    onTouchListener.cancel();
                }
            }
        });
    }

    //重置tab状态
    public void resetTab() {
        // The background is chosen before the flags change. If the cancel effect played, only that
        // flag is cleared and isClicked is kept; otherwise isClicked is cleared. isCancel is
        // always reset so the next gesture tracks moves again.
        setBackgroundResource(isClicked ? selectedBg : defaultBg);
        if (isCancelEffect) {
            isCancelEffect = false;
        } else {
            isClicked = false;
        }
        isCancel = false;
    }

    private void setScaleAndChangeImg() {
        // Scale runs from 1.0 to 1.0, so nothing visibly scales; the set serves as a 100 ms timer
        // after which the press background appears: revertPressBg if already clicked, else
        // pressBg.
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0F, 1.0F});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0F, 1.0F});
        animators.add(animatorX);
        animators.add(animatorY);
        animatorSet.setDuration(100);
        animatorSet.playTogether(animators);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setBackgroundResource(isClicked ? revertPressBg : pressBg);
            }
        });

    }

    //获取tab点击效果
    private AnimatorSet getAnimationSet() {
        // Used by the click, simple-click and long-press ends: both axes scale 0.8 to 1 over 400
        // ms, or 100 ms for simple taps. Each call also posts a swap to selectedBg (revertable) or
        // pressBg after 200 ms, or 10 ms for simple taps.
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.8F, 1.0F});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.8F, 1.0F});
        animators.add(animatorX);
        animators.add(animatorY);
        animatorSet.setDuration(simpleClick ? 100 : 400);
        animatorSet.playTogether(animators);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setBackgroundResource(need_revert ? selectedBg : pressBg);
            }
        },simpleClick?10:200);
        return animatorSet;
    }

    //获取tab点击还原效果
    private AnimatorSet getAnimationRevertSet() {
        // Same 0.8 to 1 scale over 400 ms, with revertPressBg posted after 200 ms;
        // onRevertClickEnd replaces it with defaultBg when the animation ends.
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.8F, 1.0F});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.8F, 1.0F});
        animators.add(animatorX);
        animators.add(animatorY);
        animatorSet.setDuration(400);
        animatorSet.playTogether(animators);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                  setBackgroundResource(revertPressBg);
            }
        },200);
        return animatorSet;
    }

    /**
     * The tag holds the last id passed through setBackgroundResource, or disableBg while disabled;
     * the image-URL branch returns before setTag, so with imageNetUrl on, default and press swaps
     * leave the earlier tag in place.
     */
    public boolean defaultBgShowing() {
        return ((int) getTag()) != selectedBg;
    }

    /**
     * Stores the name that reset() restores; ignored when no label was built.
     */
    public void setName(String name) {
        if (tvName != null) {
            this.name = name;
            tvName.setText(name);
        }
    }

    /**
     * Only shows the text; reset() puts back name, not revertName.
     */
    public void setRevertName(String revertName) {
        if (tvName != null) {
            this.revertName = revertName;
            tvName.setText(revertName);
        }
    }

    /**
     * Does not call super, so only isClicked and the background change; View's own selected state
     * is untouched.
     */
    @Override
    public void setSelected(boolean status) {
        isClicked = status;
        setBackgroundResource(isClicked ? selectedBg : defaultBg);
    }

    /**
     * The background setters only store ids; the new value appears at the next background change.
     */
    public void setDefaultBg(int defaultBg) {
        this.defaultBg = defaultBg;
    }

    public void setSelectedBg(int selectedBg) {
        this.selectedBg = selectedBg;
    }

    /**
     * Reapplies the default background so the change shows at once: disableBg when disabling,
     * defaultBg when enabling.
     */
    public void enabled(boolean enabled) {
        this.enabled = enabled;
        setBackgroundResource(defaultBg);
    }

    public void enableReverted(boolean enabled) {
        this.revertEnabled = enabled;
    }

    public boolean canEnabled() {
        return enabled;
    }

    public void remove(boolean removed) {
        this.removed = removed;
    }

    public boolean removed() {
        return removed;
    }

    /**
     * Clears every gesture flag and sets isReset, so a click or long-press animation still running
     * will not mark the tab clicked when it ends.
     */
    public void reset() {
        setBackgroundResource(defaultBg);
        isReset = true;
        isCancelEffect = false;
        isCancel = false;
        isClicked = false;
        if (tvName != null) {
            tvName.setText(name);
        }
    }

    /**
     * A removed tab cannot be made visible; other values and non-removed tabs pass through.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && removed) {
            super.setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }
    }

    public void setDisableBg(int disableBg) {
        this.disableBg = disableBg;
    }

    public void setPressBg(int pressBg) {
        this.pressBg = pressBg;
    }

    public void setRevertPressBg(int revertPressBg) {
        this.revertPressBg = revertPressBg;
    }

    /**
     * Never calls super, so the layout's own background stays unchanged and the image child shows
     * the state.
     */
    @Override
    public void setBackgroundResource(int resId) {
        if (imageNetUrl) {
            // For ids matching defaultBg or pressBg, the URL is loaded as image content and the
            // child's resource background is cleared; other ids fall through to the resource path.
            if (resId == defaultBg) {
                if (StringChecks.isNotEmpty(defaultBgUrl) && imageView != null) {
                    ImageLoader.loadImage(imageView, defaultBgUrl);
                }
                if (imageView != null) imageView.setBackgroundResource(0);
                return;
            }
            if (resId == pressBg) {
                if (StringChecks.isNotEmpty(pressBgUrl) && imageView != null) {
                    ImageLoader.loadImage(imageView, pressBgUrl);
                }
                if (imageView != null) imageView.setBackgroundResource(0);
                return;
            }
        }
        // While disabled, both tag and image show disableBg whatever was asked; e.g. enabled false
        // with pressBg gives disableBg.
        setTag(enabled ? resId : disableBg);
        if (imageView != null) {
            imageView.setBackgroundResource(!enabled ? disableBg : resId);
        }
    }

    public View getImageView() {
        return imageView;
    }

    /**
     * Removes and drops the tip only while it is attached, so a later showTip builds a fresh one.
     */
    public void hideTip() {
        if (imgTip != null && imgTip.getParent() != null) {
            removeView(imgTip);
            imgTip = null;
        }
    }

    /**
     * Adds at most one attached tip, pinned to the top-right with margins of 9/12 dp on tablets
     * and 6/10 dp otherwise.
     */
    public void showTip() {
        if (imgTip != null && imgTip.getParent() != null) {
            return;
        }
        imgTip = new ImageView(getContext());
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_book_menu_tip);
        imgTip.setImageDrawable(drawable);
        ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) lp).rightToRight = LayoutParams.PARENT_ID;
        ((LayoutParams) lp).topToTop = LayoutParams.PARENT_ID;
        ((LayoutParams) lp).rightMargin = Utils.dp2px(getContext(), Utils.isTablet(getContext()) ? 9 : 6);
        ((LayoutParams) lp).topMargin = Utils.dp2px(getContext(), Utils.isTablet(getContext()) ? 12 : 10);
        addView(imgTip, lp);
    }

    public TextView getNameView() {
        return tvName;
    }

    public ImageView getRealImageView() {
        return imageView;
    }

    /**
     * Re-anchors the label below a newly added image, creating centred params if it has none.
     */
    private void adjustNameLocation() {
        if (tvName != null && imageView != null) {
            ViewGroup.LayoutParams lp = tvName.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                ((LayoutParams) lp).leftToLeft = LayoutParams.PARENT_ID;
                ((LayoutParams) lp).rightToRight = LayoutParams.PARENT_ID;
            }
            ((LayoutParams) lp).topToBottom = imageView.getId();
            tvName.setLayoutParams(lp);
        }
    }

    /**
     * Builds an image child when there is none or it is detached, constrained to the top and both
     * sides, moves the label under it, then loads the URL through GlideUtil.loadGif.
     */
    public void setImage(String url) {
        if (imageView == null || imageView.getParent() == null) {
            imageView = new ImageView(getContext());
            ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight == 0 ? LayoutParams.MATCH_PARENT : imageHeight);
            ((LayoutParams) lp).topToTop = LayoutParams.PARENT_ID;
            ((LayoutParams) lp).leftToLeft = LayoutParams.PARENT_ID;
            ((LayoutParams) lp).rightToRight = LayoutParams.PARENT_ID;
            imageView.setId(View.generateViewId());
            addView(imageView, lp);
            adjustNameLocation();
        }
        GlideUtil.loadGif(getContext(), url, imageView);
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setDefaultBgUrl(String defaultBgUrl) {
        this.defaultBgUrl = defaultBgUrl;
    }

    public void setPressBgUrl(String pressBgUrl) {
        this.pressBgUrl = pressBgUrl;
    }

    public void setImageNetUrl(boolean imageNetUrl) {
        this.imageNetUrl = imageNetUrl;
    }

    public String getDefaultBgUrl() {
        return defaultBgUrl;
    }

    public String getPressBgUrl() {
        return pressBgUrl;
    }

    public boolean isImageNetUrl() {
        return imageNetUrl;
    }

    /**
     * lastClickTime starts at 0, so the first call returns false. Calls at 5000, 5500 and 6100 ms
     * give false (recorded), true (only 500 ms later, not recorded) and false (1100 ms after
     * 5000).
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > MIN_ILLEGAL_CLICK_DURATION) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    /**
     * Once removed, lottieView is null, so playLottie does nothing.
     */
    public void removeLottie() {
        if (lottieView != null && lottieView.getParent() != null) {
            removeView(lottieView);
            lottieView = null;
        }
    }

    public void playLottie(){
        if(lottieView != null){
            lottieView.playAnimation();
        }
    }

    //监听tab
    public interface OnTouchListener {
        /**
         * onClick fires together with onClick(id, enabled) after click and simple-click
         * animations, onLongClick after a long press, the onRevert pair after a revert, and cancel
         * after the cancel pop.
         */
        void onClick();

        void onLongClick();

        void onRevert();

        void cancel();

        void onRevert(int id);

        void onClick(int id,boolean enbaled);
    }

    /**
     * Empty bodies let a caller override only the callbacks it needs.
     */
    public static abstract class OnTouchSimpleListener implements OnTouchListener {

        @Override
        public void onClick() {

        }

        @Override
        public void onLongClick() {

        }

        @Override
        public void onRevert() {

        }

        @Override
        public void cancel() {

        }

        @Override
        public void onRevert(int id) {

        }

        @Override
        public void onClick(int id,boolean enbaled) {

        }
    }
}
