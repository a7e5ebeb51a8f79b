/*
 * Builds the click-read title bar and runs a timed "experience" sequence on the experience book
 * icon. Showing the experience posts showingRunnable on the icon after 500 ms. That runnable lays
 * a frame-animation ImageView over the icon and posts hidingRunnable 1000 ms later, which removes
 * the overlay, shows or hides the guide, may bind a feature-guide component, and can call
 * experienceOut. experienceOut slides the icon down, then asks the controller to enter experience
 * mode unless the book state blocks it. experienceImageView, animationDrawable and
 * experienceAnimatorSet are shared by these steps and reset by emptyAction, dismissExperience and
 * stopExperienceAnimations.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.Logger;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.RichTextRenderer;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.bean.DyBookBgStyle;
import diyi.book.controller.ClickReadView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Pair;

import jalrorix.booksdk.bean.BookMagicInfo;

import app.support.AppPrefs;
import app.audio.ScreenUtils;

public final class TitleProComponent extends ClickReadTitleComponent {
    /**
     * One shared instance is posted on each overlay, so the last exitOnHide set before it runs
     * decides whether experienceOut follows. It holds the component weakly, so a pending post does
     * not keep the component reachable.
     */
    public final ExperienceHidingRunnable hidingRunnable = new ExperienceHidingRunnable(this);
    /**
     * Posted on experienceBookImage with a 500 ms delay; its exitOnHide is copied into
     * hidingRunnable when it runs.
     */
    public ExperienceShowRunnable showingRunnable = new ExperienceShowRunnable(this);
    /**
     * Reads animationDrawable when it runs, not when posted. It is posted on experienceImageView,
     * so emptyAction can remove it before it fires.
     */
    public Runnable startAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            animationDrawable.start();
        }
    };
    public ObjectAnimator titleAnimator;
    //体验课动画
    public AnimationDrawable animationDrawable;
    /**
     * Non-null while an animation overlay exists; a non-null parent is the test for "overlay
     * already showing" in showExperience and startExperienceAnim.
     */
    public ImageView experienceImageView;
    /**
     * Created by experienceOut; while it is running, showExperience starts nothing new.
     */
    public AnimatorSet experienceAnimatorSet;
    public boolean experienceShown; // 标记当前导览是否显示
    public ConstraintLayout titleBarLayout;
    /**
     * Its bottom margin is set in showExperience on screens that are not long screens.
     */
    public Space experienceSpace;

    public TitleProComponent(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        boolean isLarge = ScreenUtils.isLongScreen(mContext);
        if (ScreenUtils.isLongScreen(mContext)) {
            return R.layout.dy_click_new_component_title_pro_all;
        } else {
            return R.layout.dy_click_new_component_title_pro;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBarLayout = view.findViewById(R.id.titlebarlayout);
        // Early layout passes can report a height of 0 and are ignored; the first nonzero height
        // is passed to switchToPage once, then the listener removes itself.
        topScrollImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = topScrollImage.getHeight();
                if (height != 0) {
                    Logger.d("TitleProComponent", "energy bg height:" + height);
                    mController.switchToPage(topScrollImage.getHeight());
                    topScrollImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Chooses the long-screen or normal top image, each with a read variant when the
        // controller reports a cube camp or read engine.
        if (ScreenUtils.isLongScreen(mContext)) {
            Logger.d("TitleProComponent", "" + mController.getOriginEngineType().getName());
            topScrollImage.setImageResource(mController.isCubeCampOrReadEngine() ? R.drawable.click_new_top_day_new_all_read : R.drawable.click_new_top_day_new_all);
        } else {
            topScrollImage.setImageResource(mController.isCubeCampOrReadEngine() ? R.drawable.click_new_top_day_new_read : R.drawable.click_new_top_day_new);
        }
        // Runs after the choice above, so on a pad this image replaces whichever one was just set.
        if (DensityKt.isPad(mContext)) {
            topScrollImage.setImageResource(mController.isCubeCampOrReadEngine() ? R.drawable.click_new_top_day_new_pad_read : R.drawable.click_new_top_day_new_pad);
        }
        experienceSpace = view.findViewById(R.id.experience_space);
        experienceBookImage.setOnClickListener(this::onExperienceIconClick);
    }

    @Override
    public void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo) {
        // Each link of the chain is checked because any may be null before book data arrives; the
        // default top image stays unless a non-empty URL is present.
        if (topScrollImage != null && mController != null && mController.newBook != null
                && mController.newBook.data != null && mController.newBook.data.bookBgStyle != null) {
            DyBookBgStyle bookBgStyle = mController.newBook.data.bookBgStyle;
            // Pads use the ipad URL field, other devices the normal one.
            String url = DensityKt.isPad(mContext) ? bookBgStyle.book_top_image_ipad : bookBgStyle.book_top_image;
            if (!RichTextRenderer.isEmpty(url)) {
                GlideUtil.loadSimple(mContext, url, topScrollImage);
            }
        }
        // The parent handler runs whether or not an image was loaded.
        super.onRequestBookMagicSuccess(bookMagicInfo);
    }

    @Override
    public void onVisibilityChanged(boolean visible, Animation animation) {
        // Visibility and animation change only when the state actually flips, so repeated calls
        // with the same value do not restart the animation.
        if (visible) {
            if (rootLayout.getVisibility() == View.GONE) {
                rootLayout.setVisibility(View.VISIBLE);
                if (animation != null) {
                    rootLayout.startAnimation(animation);
                }
            }
        } else {
            if (rootLayout.getVisibility() == View.VISIBLE) {
                rootLayout.setVisibility(View.GONE);
                if (animation != null) {
                    rootLayout.startAnimation(animation);
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
        Logger.d("TitleProComponent", "release");
        // Release also tears down the overlay, the pending show and any running animations.
        stopExperienceAnimations();
    }

    @Override
    public void hideExperience() {
        Logger.d("TitleProComponent", "hideExperience");
        stopExperienceAnimations();
    }

    @Override
    public void showEnergyStudy() {
        if (checkrootview != null) {
            checkrootview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEnergyStudy() {
        if (checkrootview != null) {
            checkrootview.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTaskLottie() {
    }

    @Override
    public void showTaskLottie() {
    }

    @Override
    public void showExperience(boolean withAnimation) {
        Logger.d("TitleProComponent", "showExperience : " + withAnimation);
        // Re-enables the icon, which stopExperienceAnimations disables.
        experienceBookImage.setEnabled(true);
        if (withAnimation) {
            Logger.d("TitleProComponent", "tryExperience");
            BookMagicInfo magicBookInfo = mController.getMagicBookInfo();
            // Needs a non-empty proguide list; otherwise any existing overlay is removed and
            // nothing is shown.
            if (magicBookInfo != null && magicBookInfo.proguide_info != null && magicBookInfo.proguide_info.list != null && magicBookInfo.proguide_info.list.size() != 0) {
                CommonLogger.INSTANCE.functionExecute("experience");
                Utils.onExperienceStart();
                // Any one of these conditions means an experience step is already in progress, and
                // the call does nothing: an attached overlay, a visible guide group, a running
                // frame animation, or a running out animation.
                if (experienceImageView != null && experienceImageView.getParent() != null) {
                    Logger.w("TitleProComponent", "Do not show experience,because of imageExperience is showing");
                } else if (experienceGroup.getVisibility() == View.VISIBLE) {
                    // guide group is showing
                } else if (animationDrawable != null && animationDrawable.isRunning()) {
                    // experience drawable is still running
                } else if (experienceAnimatorSet != null && experienceAnimatorSet.isRunning()) {
                    // experience out animation is still running
                } else {
                    if (!ScreenUtils.isLongScreen(this.mContext)) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) experienceSpace.getLayoutParams();
                        if (layoutParams != null) {
                            // Bottom margin is 37.8 dp on a pad and 27 dp otherwise, converted to
                            // pixels.
                            layoutParams.bottomMargin = Utils.dp2px(mContext, DensityKt.isPad(mContext) ? 37.8f : 27f);
                            experienceSpace.setLayoutParams(layoutParams);
                        }
                    }
                    // Passing true hides experienceGroup and makes the later hidingRunnable call
                    // experienceOut, so this automatic path ends with the slide-out.
                    this.startExperienceAnim(true);
                    this.experienceShown = true;
                    // Builds the analytics properties for the automatic open of the advanced
                    // navigation.
                    HashMap<String, Object> eventObj = ThinkingAnalyticsHelper.createProperties();
                    eventObj.put("button", "自动打开高级版导航");
                    eventObj.put("page", "魔法课本");
                    ThinkingAnalyticsHelper.setup();
                }
            } else {
                Logger.w("TitleProComponent", "Do not show experience,because of the proguide_info is null");
                this.emptyAction();
            }
        } else {
            // The non-animated path skips the proguide and in-progress checks and goes straight to
            // the delayed show.
            startExperienceAnim(true);
        }

    }

    @Override
    public void dismissExperience() {
        CommonLogger.INSTANCE.commonLogger("cancelExperience");
        // Once pendingFlag is set, later calls return here without doing anything while it stays
        // true.
        if (pendingFlag) {
            return;
        }
        if (!guideIsShow) {
            return;
        }
        // Removes the pending group hide and, below, the pending show, so no new overlay appears
        // after dismissal.
        experienceGroup.removeCallbacks(hideGroupTask);
        guideHelper.dismiss();
        this.pendingFlag = true;
        emptyAction();
        if (this.experienceBookImage != null) {
            this.experienceBookImage.removeCallbacks(showingRunnable);
        }

        // The drawable and animator set are cleared only if they are running; finished ones keep
        // their references.
        if (this.animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable = null;
        }

        if (this.experienceAnimatorSet != null && this.experienceAnimatorSet.isRunning()) {
            this.experienceAnimatorSet.cancel();
            this.experienceAnimatorSet = null;
        }
    }

    /**
     * Acts only when no overlay is attached. Removing before posting keeps a single pending show,
     * so calling again within 500 ms restarts the delay.
     */
    private void startExperienceAnim(boolean bl) {
        if (this.experienceImageView == null || this.experienceImageView.getParent() == null) {
            Logger.d("TitleProComponent", "doExperienceAnim");
            if (bl) {
                this.experienceGroup.setVisibility(View.GONE);
            }
            this.showingRunnable.setExitOnHide(bl);
            this.experienceBookImage.removeCallbacks(this.showingRunnable);
            this.experienceBookImage.postDelayed(this.showingRunnable, 500);
        }
    }

    /**
     * Detaches the overlay and removes both callbacks posted on it, so hidingRunnable and
     * startAnimationRunnable cannot fire for a removed view. It does not stop animationDrawable.
     */
    public void emptyAction() {
        if (this.experienceImageView != null) {
            Logger.d("TitleProComponent", "removeImageExperience");
            this.experienceImageView.setImageDrawable(null);
            ((ViewGroup) this.getView()).removeView(this.experienceImageView);
            this.experienceImageView.removeCallbacks(this.hidingRunnable);
            this.experienceImageView.removeCallbacks(this.startAnimationRunnable);
            this.experienceImageView = null;
        }
    }

    //  展示体验课 控件
    public ImageView createExperienceImage(ViewGroup parent) {
        // The overlay takes the book icon's layout params, so in the parent layout it gets the
        // same position and size as the icon.
        final ImageView image = new ImageView(mContext);
        image.setImageResource(R.drawable.experience_anim_list);
        parent.addView(image, experienceBookImage.getLayoutParams());
        return image;
    }

    //开始动画
    @Override
    public void experienceHiding() {
        // Replaces any existing overlay with a fresh one and restarts the frame animation on the
        // next message loop pass, once the view is attached.
        Logger.d("TitleProComponent", "experienceHiding : isExpMode" + (mController.isExpMode()));
        this.emptyAction();
        this.experienceImageView = this.createExperienceImage((ViewGroup) getView());

        this.animationDrawable = (AnimationDrawable) this.experienceImageView.getDrawable();
        this.experienceImageView.post(
                this::startExperienceDrawable
        );
        // Clearing exitOnHide means the hide 1000 ms later does not chain into experienceOut on
        // this path.
        this.hidingRunnable.clearExitOnHide();
        experienceImageView.postDelayed(this.hidingRunnable, 1000);
    }

    private void startExperienceDrawable() {
        this.animationDrawable.start();
    }

    @SensorsDataInstrumented
    private void onExperienceIconClick(View view) {
        // A fast repeated click is ignored, but the click is still reported to the tracking helper
        // below.
        if (Utils.isFastClick()) {
            // ignore repeated fast clicks
        } else {
            // Hides the vip view before sliding the icon out.
            if (vipRootView.getVisibility() == View.VISIBLE) {
                vipRootView.setVisibility(View.GONE);
            }
            HashMap<String, Object> eventObj = ThinkingAnalyticsHelper.createProperties();
            eventObj.put("button", "手动打开高级版导航");
            eventObj.put("page", "魔法课本");
            ThinkingAnalyticsHelper.setup();
            this.experienceOut();
            CommonLogger.INSTANCE.commonLogger("ivExperienceBook-setOnClickListener", "experienceOut", "onAnimationEnd");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void experienceOut() {
        CommonLogger.INSTANCE.commonLogger("experienceOut");
        // Fades the line image from 1 to 0 while moving the book icon down by 55 dp; both run
        // together for 500 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.experienceLineImage, "alpha", 1, 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this.experienceBookImage, "translationY", Utils.dp2px(this.mContext, 55));
        this.experienceAnimatorSet = new AnimatorSet();
        this.experienceAnimatorSet.play(alpha).with(translationY);
        this.experienceAnimatorSet.setDuration(500);
        this.experienceAnimatorSet.start();
        this.experienceAnimatorSet.addListener(new AnimatorListenerAdapter() {

            // Per-animation flag. onAnimationEnd also fires after a cancel, so the views are reset
            // in both cases, but enterExperience runs only on a normal end.
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                Logger.w("TitleProComponent", "experienceOut onAnimationCancel");
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Puts the icon and line back in their resting state so the next slide-out starts
                // from the same position.
                experienceBookImage.setTranslationY(0);
                experienceLineImage.setAlpha(1);
                experienceGroup.setVisibility(View.GONE);
                if (cancelled) {
                    return;
                }

                // Book states 2, 3, 4 and 5 stop the controller from entering experience mode.
                if (mController.getBookState() == 4
                        || mController.getBookState() == 3
                        || mController.getBookState() == 5
                        || mController.getBookState() == 2) {
                    Logger.w("TitleProComponent", "cancel enterExperience");
                    return;
                }
                CommonLogger.INSTANCE.commonLogger("experienceOut", "onAnimationEnd");
                mController.enterExperience(TitleProComponent.this);
                isLargeScreen = false;
            }
        });
    }

    @Override
    public RectF getExperienceIconRect() {
        // The rectangle is 30×45 dp, shifted 10 dp right of the icon's screen x, with its top
        // fixed at 100 dp rather than the icon's y. Example at density 2 with the icon at x=600:
        // left 620, top 200, right 680, bottom 290.
        int w = Utils.dp2px(mContext, 30);
        int h = Utils.dp2px(mContext, 45);
        int padding = Utils.dp2px(mContext, 10);
        int[] location = new int[2];
        experienceBookImage.getLocationOnScreen(location);
        return new RectF(location[0] + padding, Utils.dp2px(mContext, 100), w + location[0] + padding, h + Utils.dp2px(mContext, 100));
    }

    @Override
    public void showTitleComponent(boolean show) {
        if (show) {
            // Slides the bar between -height and 0 on Y over 500 ms. The height is read at call
            // time, so a bar that is not yet laid out (height 0) does not visibly move.
            titleAnimator = ObjectAnimator.ofFloat(this.titleBarLayout, View.Y, -this.titleBarLayout.getHeight(), 0);
            titleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
        } else {
            titleAnimator = ObjectAnimator.ofFloat(this.titleBarLayout, View.Y, 0, -this.titleBarLayout.getHeight());
            titleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
        }
        titleAnimator.setDuration(500);
        titleAnimator.start();
    }

    @Override
    public void changeStudyCampLottie(Pair<String, String> bookInfo) {

    }
    /**
     * Runs 1000 ms after an overlay is created and decides what follows the frame animation.
     */
    public static final class ExperienceHidingRunnable implements Runnable {
        public boolean exitOnHide;
        public WeakReference<TitleProComponent> componentRef;

        public ExperienceHidingRunnable(TitleProComponent component) {
            this.componentRef = new WeakReference<>(component);
        }

        @Override
        public void run() {
            TitleProComponent component = componentRef.get();
            if (component != null) {
                CommonLogger.INSTANCE.commonLogger("ExperienceHidingRunnable", "handleHideExperience");
                // exitOnHide is read when the runnable runs, so a setter call made after posting
                // still takes effect.
                boolean bl = this.exitOnHide;
                Logger.d("TitleProComponent", "handleHideExperience : " + bl);
                if (component.animationDrawable != null) {
                    CommonLogger.INSTANCE.ifExecute("animationDrawableExperience != null");
                    component.animationDrawable.stop();
                }

                component.emptyAction();
                CommonLogger.INSTANCE.commonLogger("isshowGuide=" + component.isTabletLayout, "isshowVip " + component.isLargeScreen, "guide_animation_is_show=" + component.guideAnimationShown);
                // The guide is shown only for a tablet layout, when isLargeScreen is false and the
                // guide animation was shown; otherwise it is hidden.
                if (component.isTabletLayout && !component.isLargeScreen && component.guideAnimationShown) {
                    CommonLogger.INSTANCE.ifExecute("isshowGuide && !isshowVip && guide_animation_is_show");
                    component.guideHelper.show(component.guideAnchor);
                } else {
                    CommonLogger.INSTANCE.elseExecute("isshowGuide && !isshowVip && guide_animation_is_show");
                    component.guideHelper.hide();
                }
                if (component.isTabletLayout) {
                    CommonLogger.INSTANCE.ifExecute("isshowGuide");
                    // When a feature guide is needed and not yet seen for this app version, the
                    // guide component is bound and the method returns, so experienceOut is skipped
                    // even if exitOnHide is true.
                    if (component.mController.needShowFeatureGuide() && !AppPrefs.isSeen(component.mContext, component.mController.getAppVersion())) {
                        //且加载使用引导view
                        ClickReadView compListener = component.mController;
                        compListener.bindComponent(
                                new GuideLessionComponent(component.mContext, compListener.getFeatureGuideByVersion()));
                        return;
                    }
                }
                // Reached only when no feature guide was bound; true chains into the slide-out.
                if (bl) {
                    CommonLogger.INSTANCE.ifExecute("experienceOut", "handleHideExperience");
                    component.experienceOut();
                }
            }
        }

        void setExitOnHide(boolean exitOnHide) {
            this.exitOnHide = exitOnHide;
        }

        void clearExitOnHide() {
            setExitOnHide(false);
        }
    }

    /**
     * Creates the overlay after the 500 ms delay. It does not remove an existing one, so
     * startExperienceAnim posts it only when no overlay is attached.
     */
    public static final class ExperienceShowRunnable implements Runnable {
        public boolean exitOnHide;
        public WeakReference<TitleProComponent> componentRef;

        public ExperienceShowRunnable(TitleProComponent component) {
            this.componentRef = new WeakReference<>(component);
        }

        @Override
        public void run() {
            TitleProComponent component = componentRef.get();
            CommonLogger.INSTANCE.commonLogger("ExperienceHidingRunnable2", "handleHideExperience");
            if (component != null) {
                component.experienceImageView = component.createExperienceImage((ViewGroup) component.getView());
                component.animationDrawable = (AnimationDrawable) component.experienceImageView.getDrawable();
                // The drawable is started by a post rather than directly, so it starts after the
                // new view has been added.
                component.experienceImageView.post(component.startAnimationRunnable);
                // Passes this runnable's flag on to the shared hidingRunnable before posting it on
                // the new overlay.
                component.hidingRunnable.setExitOnHide(exitOnHide);
                component.experienceImageView.postDelayed(component.hidingRunnable, 1000);
            }
        }

        public void setExitOnHide(boolean exitOnHide) {
            this.exitOnHide = exitOnHide;
        }
    }

    /**
     * Besides clearing the overlay and animations, this disables the icon so clicks do nothing
     * until showExperience enables it again.
     */
    private void stopExperienceAnimations() {
        this.emptyAction();
        experienceBookImage.removeCallbacks(showingRunnable);
        experienceBookImage.setEnabled(false);
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        if (experienceAnimatorSet != null && experienceAnimatorSet.isRunning()) {
            experienceAnimatorSet.cancel();
            experienceAnimatorSet = null;
        }
    }

}
