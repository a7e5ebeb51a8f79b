/*
 * Builds a slide-up panel over a parent ViewGroup that shows a title, a list of item texts and an
 * agreement checkbox, and on the open button requests data.openUrl and then hides itself.
 * showDetail inflates the panel only while memberView is null and slides it in after layout. hide
 * slides it down, then removes it and clears memberView so a later showDetail builds it again.
 * DetailListener is told when the open request succeeds and on each hide, with manual true for
 * user taps and false once the request ends. The agreement state is kept in the checkbox view's
 * tag as "check" or "uncheck".
 */
package com.jalrorix.commonlib.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.brirafen.common.api.ApiHandler;
import com.jalrorix.commonlib.event.ActionEvent;
import com.jalrorix.commonlib.model.Data;
import com.jalrorix.tools.RichTextRenderer;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

import extra.com.chad.library.adapter.base.base.BaseQuickAdapter;
import extra.com.chad.library.adapter.base.base.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.support.Logger2;

public final class BookMemberOpenDetail {
    public Context context;
    public ViewGroup parent;
    public Data data;
    /**
     * Only set by the second constructor; the first leaves it at 0.
     */
    public int bottomMargin;
    public AnimatorSet animatorSet;
    public ImageView closeButton;
    public View memberView, topRadiusFront, topRadiusBehind, detailContainer;
    /**
     * Subscription of the latest open request; it is disposed when the parent detaches from its
     * window.
     */
    public Disposable disposable;
    public DetailListener listener;

    public BookMemberOpenDetail(ViewGroup parent, Context context, Data data, DetailListener listener) {
        this.context = context;
        this.parent = parent;
        this.listener = listener;
        this.data = data;
    }

    /**
     * Leaves data null, so show does nothing until showDetail supplies data.
     */
    public BookMemberOpenDetail(ViewGroup parent, Context context, DetailListener listener, int bottomMargin) {
        this.context = context;
        this.parent = parent;
        this.listener = listener;
        this.bottomMargin = bottomMargin;
    }

    /**
     * Only works once data is set, by the first constructor or an earlier showDetail.
     */
    public final void show(boolean showTopRadius) {
        if (data != null) {
            showDetail(showTopRadius, data);
        }
    }

    public final void showDetail(boolean showTopRadius, Data data) {
        // Data is replaced even when the panel already exists, so a later open request uses the
        // new openUrl while the texts on screen stay those bound when the panel was built.
        this.data = data;
        if (memberView == null) {
            memberView = LayoutInflater.from(context).inflate(R.layout.member_permission_detail, parent, false);
            // The cast below needs the parent to give margin-capable layout params; the bottom
            // margin keeps the panel clear of whatever lies below it.
            parent.addView(memberView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) memberView.getLayoutParams();
            if (margins != null) {
                margins.bottomMargin = bottomMargin;
                memberView.setLayoutParams(margins);
            }
            // INVISIBLE rather than GONE so the panel is still measured and laid out, giving
            // animateIn real heights to start from.
            memberView.setVisibility(View.INVISIBLE);
            // A tap on the panel's background hides it, and because the panel is clickable,
            // touches do not reach views beneath it.
            memberView.setOnClickListener(v -> {
                onRootClick(v);
            });
            closeButton = memberView.findViewById(R.id.iv_member_detail_close);
            topRadiusFront = memberView.findViewById(R.id.top_radius_front);
            topRadiusBehind = memberView.findViewById(R.id.top_radius_behind);
            detailContainer = memberView.findViewById(R.id.detail_container);
            TextView tvBegin = memberView.findViewById(R.id.tv_member_open);
            View llCheck = memberView.findViewById(R.id.ll_permission_check);
            ImageView ivCheck = memberView.findViewById(R.id.iv_checkbox);
            View greenView = memberView.findViewById(R.id.greenview);
            closeButton.setBackgroundResource(R.drawable.click_tabmore_back);
            // The front rounded top is hidden when showTopRadius is true and shown when it is
            // false.
            topRadiusFront.setVisibility(showTopRadius ? View.GONE : View.VISIBLE);
            tvBegin.setOnClickListener(v -> onOpenClick(ivCheck, v));
            llCheck.setOnClickListener(v -> toggleCheck(ivCheck, greenView, v));
            closeButton.setOnClickListener(this::onCloseClick);

            TextView tvTitle = memberView.findViewById(R.id.tv_list_title);
            if (data.subTitle != null) {
                tvTitle.setText(data.subTitle);
            }
            TextView tvAgree = memberView.findViewById(R.id.tv_permission_agree);
            RichTextRenderer.render(tvAgree, data.agreeTitle);
            tvBegin.setText(data.openTitle);

            TextView tvMainTitle = memberView.findViewById(R.id.tv_member_detail_title);
            tvMainTitle.setText(data.title);

            RecyclerView rvList = memberView.findViewById(R.id.rv_member_detail_list);
            ListAdapter adapter = new ListAdapter(R.layout.member_open_detail_item);
            rvList.setAdapter(adapter);
            adapter.setNewData(data.items);

            memberView.setFocusable(true);
            memberView.setClickable(true);

            // Posting defers the slide-in until after layout, so the getHeight calls in animateIn
            // return measured sizes instead of 0.
            memberView.post(this::animateIn);
        }
        // Posted on every call, including calls made while the panel is already on screen.
        if (data.tgaAction != null) {
            EventBus.getDefault().post(new ActionEvent(data.tgaAction.toString()));
        }
    }

    @SensorsDataInstrumented
    public final void onRootClick(View v) {
        hide(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View v) {
        hide(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void animateIn() {
        if (memberView != null) {
            memberView.setVisibility(View.VISIBLE);
        }
        animatorSet = new AnimatorSet();
        // Each part starts lowered by its own height and moves up to 0; the close button starts
        // lower by the behind-radius height plus half its own, e.g. 40 + 24 / 2 = 52 px.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(detailContainer, "translationY", detailContainer.getHeight(), 0);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(topRadiusBehind, "translationY", topRadiusBehind.getHeight(), 0);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(topRadiusFront, "translationY", topRadiusFront.getHeight(), 0);
        ObjectAnimator a4 = ObjectAnimator.ofFloat(closeButton, "translationY", topRadiusBehind.getHeight() + closeButton.getHeight() / 2f , 0);

        animatorSet.playTogether(a1, a2,  a3, a4);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * onHide gets true after a root or close-button tap and false after the open request ends.
     */
    public interface DetailListener {
        void onMemberOpenSuccess();

        void onHide(boolean manual);
    }

    public final void hide(boolean manual) {
        // Does nothing if the panel was never shown or has already been removed.
        if (memberView == null || memberView.getParent() == null) {
            return;
        }
        // Cancels a slide-in still running so two sets do not drive the same translationY values
        // at once.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (memberView == null) {
            return;
        }
        // The panel stops taking focus and clicks while it slides away.
        memberView.setFocusable(false);
        memberView.setClickable(false);
        animatorSet = new AnimatorSet();
        // The container moves down by the whole panel's height rather than its own, so it leaves
        // the screen fully.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(detailContainer, "translationY", memberView.getHeight());
        ObjectAnimator a2 = ObjectAnimator.ofFloat(topRadiusBehind, "translationY", topRadiusBehind.getHeight());
        ObjectAnimator a3 = ObjectAnimator.ofFloat(topRadiusFront, "translationY", topRadiusFront.getHeight());
        ObjectAnimator a4 = ObjectAnimator.ofFloat(closeButton, "translationY", topRadiusBehind.getHeight() + closeButton.getHeight() / 2f);

        animatorSet.playTogether(a1, a2,  a3, a4);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the view and clearing memberView lets the next showDetail inflate a
                // fresh panel.
                parent.removeView(memberView);
                memberView = null;
                if (listener != null) {
                    listener.onHide(manual);
                }
            }
        });
    }

    @SensorsDataInstrumented
    public final void onOpenClick(ImageView ivCheck, View v) {
        // Repeated fast taps are ignored, though they are still tracked.
        if (Utils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the exact tag "uncheck" blocks the request; any other tag value, including none,
        // lets it go ahead.
        if (TextUtils.equals((CharSequence) ivCheck.getTag(), "uncheck")) {
            Utils.showToast(context, "请先同意权益开通课本须知");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With a null or empty openUrl nothing is requested and the panel stays open.
        if (!TextUtils.isEmpty(data.openUrl)) {
            // A listener is added on each tap; when the parent leaves its window, the listener
            // removes itself and disposes the pending request.
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            });
            // The request runs on the io scheduler and delivers on the main thread; doFinally
            // hides the panel with manual false after success, error or disposal.
            disposable = ApiHandler.getBaseApi().commonJsonGet(data.openUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new HideDetailAction())
                    .subscribe(this::onOpenResponse, BookMemberOpenDetail::onOpenError);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on the main thread before doFinally hides the panel.
     */
    public final void onOpenResponse(JsonObject o) throws Exception {
        Logger2.log("BookMemberOpenDetail", Log.VERBOSE, "openMember success : " + o);
        if (listener != null) {
            listener.onMemberOpenSuccess();
        }
    }

    /**
     * Errors are only logged; the listener hears nothing except the onHide(false) that follows.
     */
    public static void onOpenError(Throwable throwable) throws Exception {
        Logger2.error("BookMemberOpenDetail", throwable, "Failed to openMember");
    }

    @SensorsDataInstrumented
    public static void toggleCheck(ImageView ivCheck, View greenView, View v) {
        // Flips between the two tags; any tag other than "uncheck" is treated as checked and
        // becomes "uncheck".
        if (TextUtils.equals((CharSequence) ivCheck.getTag(), "uncheck")) {
            greenView.setVisibility(View.VISIBLE);
            ivCheck.setTag("check");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            greenView.setVisibility(View.GONE);
            ivCheck.setTag("uncheck");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public static class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tv_member_detail_content);
            textView.setText(item);
        }
    }

    // Hides the panel once the open request has finished.
    public final class HideDetailAction implements Action {
        /**
         * Passes false so onHide reports a hide that did not come from a user tap.
         */
        @Override
        public void run() throws Exception {
            hide(false);
        }
    }
}
