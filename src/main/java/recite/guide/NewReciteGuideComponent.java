/*
 * Drives a step-by-step guide for the recite screen: it circles the choose tab, points at the
 * first usable track, points at the prepare button, shows a tips dialog, and ends with a closing
 * animation. guideStep records progress. Each of the middle steps runs only if guideStep holds the
 * value the previous step set, so a call made out of order returns without effect. Each step is
 * drawn by resetting the inherited focus overlay, playing a Lottie animation from assets, placing
 * the tap hand, and playing a voice clip. handleGuideEnd hands the screen back to the presenter
 * and marks the guide as seen.
 */
package recite.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.support.AppPrefs;
import app.support.Logger2;
import diyi.book.R;
import diyi.book.bean.PagesDTO;
import diyi.book.componnet.GuideComponent;
import diyi.book.controller.DyBaseClickReadController;

/**
 * 背书指导组件
 */
public final class NewReciteGuideComponent extends GuideComponent {
    /**
     * Recite component whose state and views the guide drives directly; it also gets isGuideMode
     * set while the guide is running.
     */
    public NewReciteComponent presenter;
    /**
     * Step reached so far: 1 circle on the choose tab, 2 tap on the track, 3 prepare button, 4
     * tips dialog, 8 end screen.
     */
    public int guideStep;
    private final static String TAG = "GuideNewReciteComponent";


    public NewReciteGuideComponent(Context context, NewReciteComponent presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public final void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        Logger2.log(TAG, Log.VERBOSE, "attach");
    }

    @Override
    public final void release() {
        super.release();
        Logger2.log(TAG, Log.VERBOSE, "release");
    }

    @Override
    public final void initView(View view) {
        super.initView(view);
        // Kept hidden until restoreRecitePage shows it, so nothing of the guide flashes before the
        // first step is laid out.
        view.setVisibility(View.GONE);
        ivEnd.setImageResource(R.drawable.recite_guide_end);
    }

    @Override
    public final void handleGuideEnd() {
        super.handleGuideEnd();
        // The seen flag is written only once, so repeated endings leave the stored preference as
        // it is.
        if(!AppPrefs.isGuidRecite90300(mContext)){
            AppPrefs.setGuidRecite90300(mContext);
        }
        // Ending the guide undoes everything the steps changed on the presenter. It leaves guide
        // mode, cancels any showing result list, clears the checked tracks and recite state, and
        // brings the recite view and tabs back.
        presenter.isGuideMode = false;
        if(presenter.resultListView!=null){
            presenter.resultListView.cancel();
        }
        presenter.clearCheckedTracks();
        presenter.resetReciteState();
        presenter.notifyShowRecite();
        presenter.exitEvaluation();
        presenter.setTabsVisible(true);
        // The track list is passed back to the evaluation background only when it has more than
        // one entry.
        if(presenter.trackInfoList!=null&&presenter.trackInfoList.size()>1){
            presenter.evaluationBg.setTrackInfoList(presenter.trackInfoList);
        }
        presenter.evaluationBg.enterPrepare(false);
        presenter.exitPrepare();
        presenter.mController.setBookOrderFloatShowing(false);
        // The guide's scores were never saved: the page's own results come back.
        presenter.mController.getReciteHelper().fetchPageReciteInfo(presenter);
    }

    /**
     * Track the guide points at, set by showGuide and read by showTapGuide to place the bubble and
     * hand.
     */
    public PagesDTO.TrackInfoBean trackInfo;
    @Override
    public final void showGuide() {
        // Picks the first track on the current page that has both trackRect and globalRect. For
        // example, if the first entry lacks globalRect and the second has both, the second is
        // used. With no page, no tracks or no such entry, track stays null and trackCanUse decides
        // whether to quit.
        PagesDTO pagesDTO = mController.getCurrentPage();
        PagesDTO.TrackInfoBean track = null;
        if (pagesDTO!=null&&pagesDTO.track_info != null && pagesDTO.track_info.size()>0) {
            for (PagesDTO.TrackInfoBean trackInfoBean : pagesDTO.track_info) {
                if (null != trackInfoBean) {
                    if (trackInfoBean.trackRect != null && trackInfoBean.globalRect != null) {
                        track = trackInfoBean;
                        break;
                    }
                }
            }
        }
        trackInfo = track;
        if(!trackCanUse(trackInfo)){
            mController.finishGuide(this);
            Logger2.log(TAG,Log.INFO,"trackCanUse is not,we will quit");
            return;
        }

        // Set only after both exits above have passed, so a guide that quits early never leaves
        // the presenter in guide mode.
        presenter.isGuideMode = true;

        RectF chooseViewRect=null;
        if(presenter.chooseTab!=null){
            // Built from the tab's position in the window; without a choose tab there is nothing
            // to circle, so the guide ends.
            final int[] location = new int[2];
            presenter.chooseTab.getLocationInWindow(location);
            chooseViewRect = new RectF(location[0],location[1],
                    location[0]+presenter.chooseTab.getWidth(),location[1]+presenter.chooseTab.getHeight());
        }
        if(chooseViewRect==null){
            //退出指导
            mController.finishGuide(this);
            Logger2.log(TAG,Log.INFO,"chooseViewRect is null,we will quit");
            return;
        }

        Logger2.log(TAG, Log.VERBOSE, "showGuide1");
        guideStep = 1;
        resetFocusView();
        guideLottieTextView.setVisibility(View.GONE);
        focusView.canBeClickTwice(true);
        cl_btn.setVisibility(View.GONE);

        final RectF guideRect= chooseViewRect;
        // The plain post runs before the 200 ms delayed one. The page is therefore restored and
        // the guide made visible before the circle and bubble are measured and placed.
        focusView.post(this::restoreRecitePage);
        focusView.postDelayed(() -> showCircleGuide(guideRect), 200L);
        mediaPlayer.play("file:///android_asset/guid_voice/recite/guid_recite_voice1.mp3");

        // Tapping the focus overlay is what moves the guide from step 1 to step 2.
        focusView.setOnClickListener(this::onFocusClick);
        focusView.setOnLongClickListener(null);
    }

    private void restoreRecitePage() {
        presenter.setShadowBackground(false);
        presenter.evaluationBg.hideEvaluationWidgets();
        getView().setVisibility(View.VISIBLE);
    }

    public final void showCircleGuide(RectF guideRect) {
        // The circle is centred on the tab rectangle with a radius of half its width plus 15. A
        // tab 120 wide gets a radius of 75.
        focusView.addCircle(guideRect, guideRect.width() / 2f + 15);

        guideLottieTextView.setVisibility(View.VISIBLE);
        guideLottieTextView.setAnimation("guide/guide_magic_recite_1/data.json");
        guideLottieTextView.setImageAssetsFolder("guide/guide_magic_recite_1/images");
        guideLottieTextView.playAnimation();
        //设置文字动画位置
        calculateGuidLottieTextViewLocation(guideLottieTextView, guideRect.top, guideRect.bottom);
        // The visible rect is read only after the bubble has been positioned between the tab's top
        // and bottom, so the reveal animation starts from its new place.
        final Rect guideLottieTextRect = new Rect();
        guideLottieTextView.getGlobalVisibleRect(guideLottieTextRect);
        showVisibleAnimation(guideLottieTextView, guideLottieTextRect, null);

        guideLottieTapView.setVisibility(View.VISIBLE);
        final ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideLottieTapView.getLayoutParams();
        // The hand's top-left corner is put on the tab's top-left corner from the window location.
        layoutParams.topMargin = (int) guideRect.top;
        layoutParams.leftMargin = (int) guideRect.left;

        guideLottieYanHuaView.setVisibility(View.GONE);

        tvGuideSkip.setVisibility(View.VISIBLE);
    }

    @SensorsDataInstrumented
    private void onFocusClick(View view) {
        // Clicks in later steps are ignored here; showTapGuide also checks the step itself.
        if (guideStep == 1) {
          showTapGuide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showTapGuide() {
        Logger2.log(TAG, Log.VERBOSE, "showGuide2");
        if (guideStep != 1) {
            return;
        }
        guideStep = 2;
        //露出背诵界面元素
        presenter.notifyShowRecite();
        presenter.exitEvaluation();
        focusView.setVisibility(View.GONE);
        presenter.enterPrepare();
        resetFocusView();
        cl_btn.setVisibility(View.GONE);

        //气泡指导
        float lastRowBottom = trackInfo.trackRect.top+trackInfo.globalRect.top;
        float nextTop=trackInfo.trackRect.bottom+trackInfo.globalRect.top;
        guideLottieTextView.setAnimation("guide/guide_magic_recite_2/data.json");
        guideLottieTextView.setImageAssetsFolder("guide/guide_magic_recite_2/images");
        guideLottieTextView.playAnimation();
        calculateGuidLottieTextViewLocation(guideLottieTextView, lastRowBottom, nextTop);
        final Rect guideLottieTextRect = new Rect();
        guideLottieTextView.getGlobalVisibleRect(guideLottieTextRect);
        showVisibleAnimation(guideLottieTextView, guideLottieTextRect, null);

        guideLottieTapView.setVisibility(View.VISIBLE);
        final ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideLottieTapView.getLayoutParams();
        // Subtracting the half sizes centres the hand on the track's bottom-right point. With
        // nextTop 400 and tapHalfH 30, the top margin is 370.
        layoutParams.topMargin = (int) (nextTop-tapHalfH);
        layoutParams.leftMargin=(int) (trackInfo.trackRect.right-tapHalfW);

        guideLottieYanHuaView.setVisibility(View.GONE);
        // Listeners are removed so further taps on the overlay do nothing; later steps are started
        // by calls on the public show methods.
        focusView.setOnClickListener(null);
        focusView.setOnLongClickListener(null);
        tvGuideSkip.setVisibility(View.VISIBLE);

        mediaPlayer.play("file:///android_asset/guid_voice/recite/guid_recite_voice2.mp3");
    }

    public final void showTipsDialogGuide() {
        Logger2.log(TAG, Log.VERBOSE, "showGuide4");
        if (guideStep != 3) {
            return;
        }
        guideStep = 4;
        //背诵提示
        resetFocusView();

        // The evaluation widgets stay hidden while the dialog is up; the dialog button brings them
        // back.
        this.presenter.evaluationBg.hideEvaluationWidgets();

        cl_btn.setVisibility(View.GONE);
        guideLottieTextView.setVisibility(View.GONE);
        guideLottieTapView.setVisibility(View.GONE);
        guideLottieYanHuaView.setVisibility(View.GONE);
        focusView.setOnClickListener(null);
        focusView.setOnLongClickListener(null);
        tvGuideSkip.setVisibility(View.VISIBLE);

        //弹窗提示
        if (recite_tips_dialog != null) {
            final View parent = recite_tips_dialog.inflate();
            final TextView content = parent.findViewById(R.id.content);
            final String tipsText = "1.靠近设备，大声背诵，吐字清晰，语速适中（不用刻意快或者慢，语速适中更能提高识别准确率）\n\n" +
                    "2.对于长内容，匀速背诵，适当停顿，系统将捕获你的录音结果，不会打断你的背诵思路";
            content.setText(tipsText);

            final Button btn = parent.findViewById(R.id.btn);
            // Dismissing the dialog is the one place that starts the recite phase from this guide.
            btn.setOnClickListener((v)->onDialogButtonClick(parent, v));

            final ImageView close = parent.findViewById(R.id.dialog_close);
            // Close routes through the button's click, so both ways out hide the dialog and start
            // reciting the same way.
            close.setOnClickListener((v)->onDialogCloseClick(btn, v));
        }
    }

    @SensorsDataInstrumented
    private void onDialogButtonClick(View parent, View v) {
        parent.setVisibility(View.GONE);

        if (presenter != null) {
            this.presenter.evaluationBg.showEvaluationWidgets();
            this.presenter.startRecitePhase(false);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onDialogCloseClick(Button btn, View v) {
        btn.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void showPrepareButtonGuide() {
        Logger2.log(TAG, Log.VERBOSE, "showGuide3");
        if (guideStep != 2) {
            return;
        }
        guideStep = 3;
        // The prepare area is made visible first so the button has a place to be measured in.
        presenter.setPrepareVisible(true);
        resetFocusView();
        cl_btn.setVisibility(View.GONE);

        guideLottieTextView.setAnimation("guide/guide_magic_recite_3/data.json");
        guideLottieTextView.setImageAssetsFolder("guide/guide_magic_recite_3/images");
        guideLottieTextView.playAnimation();
        final View prepareBtn = presenter.prepareReciteBtn;
        if (prepareBtn != null) {
            // Posted so the button is measured and laid out before its window location is read.
            prepareBtn.post(()->positionTapOnView(prepareBtn));
        } else {
            Logger2.error(TAG, null, "开始背诵按钮的rect获取为空，故不展示引导小手");
        }
        mediaPlayer.play("file:///android_asset/guid_voice/recite/guid_recite_voice3.mp3");
        guideLottieYanHuaView.setVisibility(View.GONE);
        focusView.setOnClickListener(null);
        focusView.setOnLongClickListener(null);
        tvGuideSkip.setVisibility(View.VISIBLE);
    }

    /**
     * Places the hand from the view's measured size and window location.
     */
    private void positionTapOnView(View view) {
        //背诵按钮的引导小手
        guideLottieTapView.setVisibility(View.VISIBLE);
        RectF guideRect = null;

        if(view!=null){
            final int width = view.getMeasuredWidth();
            final int height = view.getMeasuredHeight();
            final int[] location = new int[2];
            view.getLocationInWindow(location);
            float x = location[0];
            float y = location[1];
            guideRect = new RectF(x, y, x+width, y+height);
        }

        final ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideLottieTapView.getLayoutParams();
        // The hand's top sits half the button height above the button, and its left edge sits at
        // the button's horizontal centre. A button at (100, 600) sized 200×80 gives a top margin
        // of 560 and a left margin of 200.
        layoutParams.topMargin = (int) (guideRect.top-(guideRect.height()/2f));
        layoutParams.leftMargin = (int)(guideRect.left+(guideRect.width()/2f));
        guideLottieTapView.setLayoutParams(layoutParams);
    }

    public final void showEndGuide() {
        // Set without a check on the previous step, so the end screen can follow any step.
        guideStep = 8;

        Logger2.log(TAG, Log.VERBOSE, "showGuide8");
        resetFocusView();
        mediaPlayer.play("file:///android_asset/guid_voice/recite/guid_recite_voice8.mp3");
        guideLottieTextView.setVisibility(View.VISIBLE);
        guideLottieTextView.setAnimation("guide/guide_magic_recite_8/data.json");
        guideLottieTextView.setImageAssetsFolder("guide/guide_magic_recite_8/images");
        guideLottieTextView.playAnimation();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideLottieTextView.getLayoutParams();
        // Centres a block 140 dp high vertically. With screenHeight 2000 and 140 dp at 420 px, the
        // top margin is 790.
        layoutParams.topMargin = (screenHeight - Utils.dpToPx(mContext, 140f)) / 2;
        focusView.setOnClickListener(null);
        this.ivEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                handleGuideEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        final Rect textRect = new Rect();
        guideLottieTextView.getGlobalVisibleRect(textRect);
        // The end button is revealed only after the text animation finishes, chaining the two
        // reveals one after the other.
        showVisibleAnimation(guideLottieTextView, textRect, new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                ivEnd.setVisibility(View.VISIBLE);
                Rect rect = new Rect();
                ivEnd.getGlobalVisibleRect(rect);
                showVisibleAnimation(ivEnd, rect, null);
            }
        });
        // The skip option stays visible at every step, including the end screen.
        tvGuideSkip.setVisibility(View.VISIBLE);
    }
}
