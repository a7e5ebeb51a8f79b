/*
 * Shows the bottom bar used while answer mode is active: a quit tab, a background image and a mode
 * icon, inflated from this component's layout. The margins and backgrounds chosen in initView read
 * isFullScreen, which only attach sets. Both initView and a successful book-magic request apply a
 * local background drawable chosen by device kind and engine type, then lay any remote images from
 * the book's background style over it. Tapping the quit tab or pressing back asks the controller
 * to leave answer mode. A visibility change slides the quit tab and hands the end of that slide to
 * AnswerTabTransitionListener, which shows or hides the background image.
 */
package diyi.book.componnet;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.extension.DensityKt;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.RichTextRenderer;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.DyBookBgStyle;
import diyi.book.controller.DyBaseClickReadController;

import app.audio.ScreenUtils;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.ClickReadTabView;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 回答模式选项卡component
 */
public final class AnswerTabComponent extends DyBaseComponent {

    /**
     * Tab that leaves answer mode; initView attaches its touch listener and then disables it.
     */
    public ClickReadTabView quitTab;
    /**
     * Bar background; AnswerTabTransitionListener reaches it through getBgImage and sets its
     * visibility when a slide ends.
     */
    public ImageView bgImage;

    /**
     * True when ScreenUtils reports a long screen; set in attach and used to pick the larger
     * bottom margin, the long-screen drawables and the 59dp background height.
     */
    public boolean isFullScreen;
    public ConstraintLayout bottomLayout;
    /**
     * Set when initView hides the bottom layout because the controller disallows the bottom bar;
     * the first delayed show in animateBottom clears it, so the layout is made visible only once.
     */
    public boolean isBottomHidden = false;
    public ImageView modeIcon;


    public AnswerTabComponent(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dy_click_new_component_answer;
    }

    @Override
    public final void initView(View root) {
        quitTab = root.findViewById(R.id.tab_quit_answer);
        bottomLayout = root.findViewById(R.id.clBottom);
        bgImage = root.findViewById(R.id.tab_bg);
        modeIcon = root.findViewById(R.id.iv_mode);
        if (quitTab != null) {
            quitTab.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
                @Override
                public void onClick(int clickId, boolean finger) {
                    super.onClick(clickId, finger);
                    SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
                    mController.quitAnswerMode();
                }
            });
            quitTab.setEnabled(false);
        }
        // Pads and long screens get the full bottom margin and other phones the normal one.
        int fullBottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dy_book_menu_margin_full_bottom);
        int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_bottom);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) quitTab.getLayoutParams();
        if (marginLayoutParams != null) {
            if (DensityKt.isPad(ActivityUtil.application) || isFullScreen) {
                marginLayoutParams.bottomMargin = fullBottomMargin;
            } else {
                marginLayoutParams.bottomMargin = bottomMargin;
            }
            quitTab.setLayoutParams(marginLayoutParams);
        }
        // Applied here with whatever book data the controller already holds;
        // onRequestBookMagicSuccess repeats both calls when new data arrives.
        updateBackground();
        updateModeIcon();

        // 下边栏先隐藏，入场动画后再显示
        if (!mController.showBottomBar) {
            if (mController.showModeIcon) {
                modeIcon.setVisibility(View.INVISIBLE);
            }
            bottomLayout.setVisibility(View.INVISIBLE);
            isBottomHidden = true;
        }
    }

    @Override
    public final void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo) {
        super.onRequestBookMagicSuccess(bookMagicInfo);
        updateBackground();
        updateModeIcon();
    }

    /**
     * Sets a local drawable by device kind (pad, long screen, other) and engine type, and forces a
     * 59dp height on long-screen phones. It then loads the style's bottom image for this device
     * kind with Glide when that URL is non-empty. With no book data or no background style, only
     * the local drawable stays.
     */
    private void updateBackground() {
        if (DensityKt.isPad(mContext)) {
            bgImage.setBackground(ContextCompat.getDrawable(mContext, mController.isReadEngine() ? R.drawable.dy_read_pad_bottom : R.drawable.click_new_tab_bg_v2_pad));
        } else if (isFullScreen) { // 全面屏设备
            bgImage.setBackground(ContextCompat.getDrawable(mContext, mController.isReadEngine() ? R.drawable.click_new_tab_bg_v2_full_read : R.drawable.click_new_tab_bg_v2_full));
        } else {
            bgImage.setBackground(ContextCompat.getDrawable(mContext, mController.isReadEngine() ? R.drawable.dy_liuhai_bottom : R.drawable.click_new_tab_bg_v2_full));
        }
        //刘海屏底部加高
        ViewGroup.LayoutParams layoutParams = bgImage.getLayoutParams();
        boolean isPad = DensityKt.isPad(mContext);
        if (layoutParams != null && !isPad && isFullScreen) {
            layoutParams.height = Utils.dp2px(mContext, 59f);
            bgImage.setLayoutParams(layoutParams);
        }
        if (bgImage != null && mController != null && mController.newBook != null && mController.newBook.data != null) {
            DyBookBgStyle bookBgStyle = mController.newBook.data.bookBgStyle;
            if (bookBgStyle == null) return;
            String bottomBg = null;

            if (DensityKt.isPad(mContext)) { //设置平板图片
                bottomBg = bookBgStyle.book_bottom_image_ipad;
            } else {
                bottomBg = bookBgStyle.book_bottom_image;
            }
            if (!RichTextRenderer.isEmpty(bottomBg)) {
                if (bgImage != null) {
                    GlideUtil.loadBackground(mContext, bottomBg, bgImage);
                }
            }
        }
    }

    /**
     * Static accessor that lets AnswerTabTransitionListener reach the background view.
     */
    public static ImageView getBgImage(AnswerTabComponent component) {
        return component.bgImage;
    }

    /**
     * Sets the local answer-mode icon for the engine type, then replaces it with the style's
     * answer tag image when that URL is non-empty.
     */
    private void updateModeIcon() {
        if (modeIcon == null) return;
        modeIcon.setImageResource(mController.isReadEngine() ? R.drawable.answermodelicon_read : R.drawable.answermodelicon);
        if (mController != null && mController.newBook != null && mController.newBook.data != null) {
            DyBookBgStyle bookBgStyle = mController.newBook.data.bookBgStyle;
            if (bookBgStyle == null) return;
            String modeIconUrl = null;

            modeIconUrl = bookBgStyle.book_top_image_answer_tag_high;
            if (!RichTextRenderer.isEmpty(modeIconUrl)) {
                if (modeIcon != null) {
                    GlideUtil.loadSimple(mContext, modeIconUrl, modeIcon);
                }
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean isShow, Animation animation) {
        super.onVisibilityChanged(isShow, animation);
        // Only the quit tab slides; beginDelayedTransition animates the next layout change inside
        // the control view, and the listener sets the background's visibility when the slide
        // finishes.
        Transition slide = new Slide().addTarget(quitTab);
        TransitionSet set = new TransitionSet();
        set.addTransition(slide);
        set.addListener(new AnswerTabTransitionListener(this));
        TransitionManager.beginDelayedTransition(mController.getControlView(), set);
    }

    @Override
    public final void attach(@NonNull @NotNull DyBaseClickReadController controller) {
        super.attach(controller);
        // Book state 8 is held while this component is attached; release sets it back to 0.
        mController.setBookState(8);
        this.isFullScreen = ScreenUtils.isLongScreen(mContext);
    }


    @Override
    public final boolean onBackPressed() {
        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
        // Back goes through the same controller call as the quit tab.
        mController.quitAnswerMode();
        return false;
    }

    @Override
    public final void release() {
        // Resets the controller's book state and turns scrolling back on; this component's views
        // are left as they are.
        mController.setBookState(0);
        mController.enableScroll(true);
    }

    /**
     * Slides the bottom layout over 500 ms, in when isEnd is true and out otherwise, between the
     * screen height and the screen height minus the layout's height. Example: on a 2000 px screen
     * with a 160 px layout, Y goes from 2000 to 1840 when showing. Showing also posts a visibility
     * restore 600 ms later, just after the slide ends.
     */
    public final void animateBottom(boolean isEnd) {

        if (bottomLayout.getVisibility() == View.GONE) return;
        ObjectAnimator animator = null;
        int deviceHeight = DensityKt.getScreenHeight(bottomLayout.getContext());
        int height = deviceHeight - bottomLayout.getHeight();
        if (isEnd) {
            animator = ObjectAnimator.ofFloat(bottomLayout, View.Y, deviceHeight, height);
            modeIcon.postDelayed(() -> restoreBottomVisibility(), 600);
        } else {
            animator = ObjectAnimator.ofFloat(bottomLayout, View.Y, height, deviceHeight);
        }
        // With the mode icon enabled, it appears 600 ms after a show starts and is hidden at once
        // on a hide.
        if (mController.showModeIcon) {
            if (isEnd) {
                modeIcon.postDelayed(() -> showModeAndBottom(), 600);
            } else {
                if (modeIcon != null) {
                    modeIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Makes the bottom layout visible only if initView hid it; clearing isBottomHidden makes later
     * calls do nothing.
     */
    private void restoreBottomVisibility() {
        if (isBottomHidden) {
            bottomLayout.setVisibility(View.VISIBLE);
            isBottomHidden = false;
        }
    }

    /**
     * Shows the icon and, like restoreBottomVisibility, the bottom layout once; whichever of the
     * two posted callbacks runs first clears isBottomHidden.
     */
    private void showModeAndBottom() {
        if (modeIcon != null)
            modeIcon.setVisibility(View.VISIBLE);
        if (isBottomHidden) {
            bottomLayout.setVisibility(View.VISIBLE);
            isBottomHidden = false;
        }
    }

}
