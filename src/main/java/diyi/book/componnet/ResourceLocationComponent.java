/*
 * Shows a scrolling text bar of resource-location entries at the top of the click-read view.
 * Tapping the bar runs the action of the entry currently on screen. The bar is hidden when the
 * controller uses the shumei engine. It can slide in or out vertically, with a duration and delay
 * derived from the target height.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sunfusheng.marqueeview.MarqueeView;

import diyi.book.R;
import diyi.book.bean.DyBookResourceLocationBean;

/**
 * 顶部滚动字幕Component
 */
public final class ResourceLocationComponent extends DyBaseComponent {

    public ViewGroup rootLayout;
    public MarqueeView marqueeView;
    public View clickView;
    public View topSpace;
    /**
     * Height applied to topSpace in initView; it must be set before initView runs, because later
     * changes are not applied to the view.
     */
    public int topSpaceHeight;
    public LottieAnimationView actionAnim;
    public LottieAnimationView ringAnim;
    public ObjectAnimator slideAnimator;

    protected ResourceLocationComponent() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dy_click_new_componnet_book_resource_location;
    }

    @Override
    public void initView(View view) {
        rootLayout = view.findViewById(R.id.cl_root);
        // Under the shumei engine the whole bar is gone, though its views are still looked up and
        // wired below.
        if (mController.isShumeiEngine()) {
            rootLayout.setVisibility(View.GONE);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
        }
        marqueeView = view.findViewById(R.id.mv_text);
        topSpace = view.findViewById(R.id.topSpace);
        actionAnim = view.findViewById(R.id.tv_action);
        ringAnim = view.findViewById(R.id.ring_anim);
        clickView = view.findViewById(R.id.view_click);
        if (topSpace != null) {
            topSpace.getLayoutParams().height = topSpaceHeight;
        }
        clickView.setOnClickListener(this::onClickMarquee);
    }

    @Override
    public void release() {
        if (ringAnim != null) {
            ringAnim.cancelAnimation();
            // Both Lottie animations are cancelled when ringAnim exists.
            actionAnim.cancelAnimation();
        }
    }

    @SensorsDataInstrumented
    private void onClickMarquee(View view) {
        int index = -1;
        // An index is taken only when there are messages and the shown view has a tag; otherwise
        // it stays -1 and no action runs, though the click is still tracked.
        if (marqueeView != null && !marqueeView.getMessages().isEmpty() && marqueeView.getCurrentView() != null && marqueeView.getCurrentView().getTag() != null) {
            index = marqueeView.getPosition();
        }
        if (index != -1) {
            // Messages are cast to DyBookResourceLocationBean, so the marquee must be filled with
            // that type.
            DyBookResourceLocationBean resourceLocationBean = (DyBookResourceLocationBean) marqueeView.getMessages().get(index);
            mController.handleAction(resourceLocationBean.action);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void startSlideAnimation(boolean isSlideIn, int height) {
        int top = Utils.getStatusBarHeight(mContext);
        int delta = height - top; //目标高度与起始高度的差
        float ratio = height * 1.0f / Utils.getScreenSize(mContext)[1]; //高度比例
        // Duration and delay split 500 ms by the height's share of the screen: height 800 on a
        // 2000-pixel screen with an 80-pixel status bar gives delta 720, ratio 0.4, duration 200
        // ms and a 300 ms delay.
        int duration = (int) (500.0f * ratio);
        int delay = (int) (500.0f * (1 - ratio));
        if (isSlideIn) {
            // Slide-in moves the bar's Y from -delta up to 0 after the computed delay.
            slideAnimator = ObjectAnimator.ofFloat(rootLayout, View.Y, -delta, 0);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            slideAnimator.setStartDelay(delay);
            slideAnimator.setDuration(duration);
        } else {
            // Slide-out goes from 0 to -delta with no delay but the same duration.
            slideAnimator = ObjectAnimator.ofFloat(rootLayout, View.Y, 0, -delta);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            slideAnimator.setStartDelay(0);
            slideAnimator.setDuration(duration);
        }
        slideAnimator.start();
    }
}
