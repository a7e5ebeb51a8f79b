/*
 * Base for guide overlays on the click-read page. initView binds the overlay views from
 * layout_newclick_guide and resets them. It hides and pauses the listen-book float window, wires
 * the skip button, then posts showGuide so a subclass starts once the view is in the queue.
 * Subclasses place the tap and text animations around a target box with the layout helpers and
 * leave through handleGuideEnd. The skip handler branches on from and subjectParseMode, and
 * stopPlay relies on the media player taken from the controller in attach.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.melvonix.listenbook.ListenBookController;
import com.melvonix.listenbook.floatView.ListenBookFloatViewController;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;

import recite.guide.NewReciteGuideComponent;

import app.audio.MagicMediaPlayHelper;

import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.booksdk.view.GuideFocusView;

import org.greenrobot.eventbus.EventBus;

public abstract class GuideComponent extends DyBaseComponent {

    /**
     * Sizes in pixels: the screen, and the tap animation at 112x102 dp with half-sizes of 56x51
     * dp. They are computed once in the constructor, and the half values centre the tap view on a
     * point.
     */
    protected final int screenWidth, screenHeight, tapHalfW, tapHalfH, tapW, tapH;
    protected GuideFocusView focusView;
    protected LottieAnimationView guideLottieTextView;
    protected LottieAnimationView guideLottieTapView;

    protected LottieAnimationView guideLottieYanHuaView;

    protected LottieAnimationView listenBookLottieTap;

    protected LinearLayout cl_btn;

    protected ImageView nextStep;


    protected ImageView ivNo;

    protected ImageView ivYes;
    public ImageView ivEnd;

    protected ViewStub recite_tips_dialog;

    protected LottieAnimationView markNoteLottie;


    protected TextView tvGuideSkip;
    protected int from;
    protected MagicMediaPlayHelper mediaPlayer;

    protected ImageView answerModeIcon;

    protected boolean subjectParseMode;


    public GuideComponent(Context context) {
        super(context);
        // getScreenSize is called twice; index 0 is taken as width and index 1 as height.
        screenWidth = Utils.getScreenSize(context)[0];
        screenHeight = Utils.getScreenSize(context)[1];

        tapHalfW = Utils.dp2px(context, 56);
        tapHalfH = Utils.dp2px(context, 51);
        tapW = Utils.dp2px(context, 112);
        tapH = Utils.dp2px(context, 102);
    }


    @Override
    public void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        // mediaPlayer stays null until attach runs, and stopPlay depends on it.
        mediaPlayer = controller.getMediaPlayer();
    }


    public abstract void showGuide();

    /**
     * Sets only the top margin of guideTextView's ConstraintLayout params, for a guide 120 dp
     * tall; top and bottom are the target box's edges in pixels. The params object is changed in
     * place and setLayoutParams is not called here.
     */
    public void calculateGuidLottieTextViewLocation(View guideTextView, float top, float bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideTextView.getLayoutParams();
        int guidViewH = Utils.dp2px(mContext, 120);
        // Compares the box's vertical centre with the screen's middle. With screenHeight 2000, top
        // 300 and bottom 500, the centre is 400, so the guide goes below the box.
        if (screenHeight / 2f > (bottom + top) / 2) {//点读框在屏幕上半区时，引导组件布局在点读框下边。
            //放到点读框下边。
            int guidViewT = (int) (bottom + Utils.dp2px(mContext, 56.5f));
            if (guidViewT + guidViewH > screenHeight) {//贴着点读框底边；
                guidViewT = (int) bottom;
                if (guidViewT + guidViewH > screenHeight) {//放到屏幕中间；
                    guidViewT = (screenHeight - guidViewH) / 2;
                }
            }
            layoutParams.topMargin = guidViewT;
        } else {
            //放到点读框上边
            int guidViewT = (int) (top - Utils.dp2px(mContext, 56.5f) - guidViewH);
            // A negative top means there is no room above, so it falls back to (top - guidViewH) /
            // 2.
            if (guidViewT < 0) {
                // This centres the guide in the band between the screen top and the box top; with
                // top 600 and a 360 px guide the top margin is 120.
                guidViewT = (int) ((top - guidViewH) / 2);
            }
            layoutParams.topMargin = guidViewT;
        }


    }

    /**
     * Used by the skip handler when subjectParseMode is set; the controller leaves answer mode and
     * the icon is hidden.
     */
    public void exitAnswerMode() {
        mController.quitAnswerMode();
        answerModeIcon.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_newclick_guide;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Recite and follow guides are only removed. Every other guide also leaves fullscreen and
     * shows the listen-book float window again, which reverses the goneFloatView call made by
     * pauseListenBook in initView.
     */
    public void handleGuideEnd() {
        if (!(this instanceof NewReciteGuideComponent) && !(this instanceof DyGuideFollowComponent)) {
            mController.onFullscreenChanged(false);
            mController.removeComponent(this);
            resumeListenBook();
        } else {
            mController.removeComponent(this);
        }
    }

    public void hideGuideLottie() {
        updateListenBookLayout();
        try {
            // Casting mContext to Activity throws for other contexts; the catch logs that, and
            // finally still hides the tap animation.
            ViewGroup listenBookRoot = ListenBookFloatViewController.getInstance().getActivityRoot((Activity) mContext);
            if (listenBookRoot != null) {
                listenBookRoot.removeView(listenBookLottieTap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (listenBookLottieTap != null) {
                listenBookLottieTap.setVisibility(View.GONE);
            }
        }
    }




    public void onTrackClosed(AbsTrack track) {

    }

    public void onVideoEnded(AbsTrack track) {

    }

    @Override
    public void initView(View view) {
        recite_tips_dialog = view.findViewById(R.id.recite_tips_dialog);
        focusView = view.findViewById(R.id.focus_view);
        guideLottieTextView = view.findViewById(R.id.iv1);
        // Each of the three Lottie views gets hardware rendering and merge paths.
        guideLottieTextView.setRenderMode(RenderMode.HARDWARE);
        guideLottieTextView.enableMergePathsForKitKatAndAbove(true);
        guideLottieTapView = view.findViewById(R.id.ivTap);
        guideLottieTapView.setRenderMode(RenderMode.HARDWARE);
        guideLottieTapView.enableMergePathsForKitKatAndAbove(true);

        guideLottieYanHuaView = view.findViewById(R.id.ivYanHua);
        guideLottieYanHuaView.setRenderMode(RenderMode.HARDWARE);
        guideLottieYanHuaView.enableMergePathsForKitKatAndAbove(true);

        cl_btn = view.findViewById(R.id.cl_btn);
        ivNo = view.findViewById(R.id.iv_no);

        ivYes = view.findViewById(R.id.iv_yes);
        ivEnd = view.findViewById(R.id.iv_end);
        answerModeIcon = view.findViewById(R.id.answer_mode);

        nextStep = view.findViewById(R.id.tv_next_step);

        tvGuideSkip = view.findViewById(R.id.tv_guide_skip);

        markNoteLottie = view.findViewById(R.id.markNoteLottie);

        // The answer buttons, the end icon and the next-step button all start hidden.
        cl_btn.setVisibility(View.GONE);
        ivEnd.setVisibility(View.GONE);
        nextStep.setVisibility(View.GONE);
        focusView.setBgColor(ContextCompat.getColor(mContext, R.color.click_read_shadow_color));


        // resetFocusView touches focusView, the tap and YanHua animations, tvGuideSkip and
        // markNoteLottie, so it must follow the findViewById calls above.
        resetFocusView();

        pauseListenBook();

        //跳过按钮点击监听；
        tvGuideSkip.setOnClickListener(v -> {
            // handleGuideEnd runs before the switch, so the component is already removed when the
            // case-specific cleanup runs.
            handleGuideEnd();
            // In case 0 nothing calls onGuideFinished. Case 5 calls it only outside parse mode,
            // while cases 3 and 8 and the default always call it. Case 3 first posts a
            // pause_wk_video refresh event, and case 8 tears down the listen-book float window and
            // clears the VIP guide flag.
            switch (from) {
                case 0:
                    if (subjectParseMode) {
                        exitAnswerMode();
                        subjectParseMode = false;
                    } else {
                        ViewGroup listenBookRoot = ListenBookFloatViewController.getInstance()
                                .getActivityRoot((Activity) mContext);
                        // Either may be null here, since the root lookup can fail and the
                        // listen-book tap animation is never bound in initView.
                        if (listenBookRoot != null && listenBookLottieTap != null) {
                            listenBookRoot.removeView(listenBookLottieTap);
                        }
                    }
                    break;
                case 3:
                    EventBus.getDefault().post(new NewClickRefreshEvent(mController.getCurrentPosition(), "pause_wk_video", null));

                    mController.onGuideFinished();
                    break;
                case 5:
                    if (subjectParseMode) {
                        exitAnswerMode();
                        subjectParseMode = false;
                    } else {
                        mController.onGuideFinished();
                    }
                    break;
                case 8:
                    hideGuideLottie();
                    ListenBookFloatViewController.getInstance().closeFloatView();
                    ListenBookFloatViewController.getInstance().goneFloatView(mContext);
                    ListenBookController.INSTANCE.setShowVIPGuide(false);
                    mController.onGuideFinished();
                    break;
                default:
                    mController.onGuideFinished();
                    break;
            }
        });
        // Posting moves showGuide to a later turn of the message queue, after initView and the
        // caller's setup have returned.
        view.post(this::showGuide);
    }

    @Override
    public void release() {
    }


    /**
     * For a guide that is not a recite or follow guide, handleGuideEnd first shows the float
     * window, and goneFloatView right after hides it again.
     */
    public void listenBookComplete() {
        handleGuideEnd();
        ListenBookFloatViewController.getInstance().goneFloatView(mContext);
        ListenBookController.INSTANCE.setShowVIPGuide(false);
        mController.onGuideFinished();


    }

    public void pauseListenBook() {
        ListenBookFloatViewController.getInstance().goneFloatView(mContext);
        ListenBookController.INSTANCE.setShowVIPGuide(false);
        // Playback is paused only when something is playing.
        if (ListenBookController.INSTANCE.isPlaying()) {
            ListenBookController.INSTANCE.resumeAndPause(true, false);
        }
    }

    /**
     * Clears the focus highlights, reattaches the tap animation to focusView, and hides the guide
     * animations and the skip button so a fresh step can start.
     */
    public void resetFocusView() {
        focusView.reset();
        focusView.setTapView(guideLottieTapView);
        guideLottieTapView.setVisibility(View.GONE);
        guideLottieYanHuaView.setVisibility(View.GONE);
        tvGuideSkip.setVisibility(View.GONE);
        markNoteLottie.setVisibility(View.GONE);
    }

    /**
     * Restores only the float window's visibility; playback paused by pauseListenBook is not
     * restarted here.
     */
    public void resumeListenBook() {
        ListenBookFloatViewController.getInstance().visibleFloatView(mContext);

    }


    /**
     * Centres the tap animation on the rect's centre, shifted 20 px right and down. With a centre
     * of (500, 800) and half-sizes of 168x153 px, left is 352 and top is 667.
     */
    public void setGuideLottieTapViewParamsLayout(RectF rectF) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) guideLottieTapView.getLayoutParams();
        lp.topMargin = (int) (rectF.centerY() - tapHalfH + 20);
        lp.leftMargin = (int) (rectF.centerX() - tapHalfW + 20);
    }

    /**
     * Same placement rules as calculateGuidLottieTextViewLocation, applied to guideLottieTextView.
     */
    public void setGuideLottieTextViewParamsLayout(float top, float bottom) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideLottieTextView.getLayoutParams();
        int guidViewH = Utils.dp2px(mContext, 120);
        if (screenHeight / 2f > (bottom + top) / 2) {//点读框在屏幕上半区时，引导组件布局在点读框下边。
            //放到点读框下边。
            int guidViewT = (int) (bottom + Utils.dp2px(mContext, 56.5f));
            if (guidViewT + guidViewH > screenHeight) {//贴着点读框底边；
                guidViewT = (int) bottom;
                if (guidViewT + guidViewH > screenHeight) {//放到屏幕中间；
                    guidViewT = (screenHeight - guidViewH) / 2;
                }
            }
            layoutParams.topMargin = guidViewT;
        } else {
            //放到点读框上边
            int guidViewT = (int) (top - Utils.dp2px(mContext, 56.5f) - guidViewH);
            if (guidViewT < 0) {
                guidViewT = (int) ((top - guidViewH) / 2);
            }
            layoutParams.topMargin = guidViewT;
        }
    }

    public void showVisibleAnimation(View view, Rect globalRect, Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        // translationX moves from -(centerX + width) past rest to 30 and back to 0; a rect with
        // centerX 300 and width 200 starts at -500.
        ObjectAnimator translateObjectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -globalRect.centerX() - globalRect.width(), 30, 0);
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
        animatorSet.playTogether(translateObjectAnimator, alphaObjectAnimator);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();

    }

    public void stopPlay() {
        mediaPlayer.stop();
    }

    public boolean trackCanUse(PagesDTO.TrackInfoBean trackInfo) {
        // A track counts as usable only when it, its trackRect and its globalRect are all
        // non-null.
        return trackInfo != null && trackInfo.trackRect != null && trackInfo.globalRect != null;
    }

    /**
     * 延迟把听读浮窗区域加入引导高亮；
     */
    public void updateListenBookLayout() {
        // After 600 ms, the float window's rect is added to the highlight with 4 dp corners; a
        // null rect adds nothing.
        focusView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RectF floatRect = mController.getComponentStateManager().getFloatViewRect();
                if (floatRect != null) {
                    float fPR_l = floatRect.left;
                    float fPR_t = floatRect.top;
                    float fPR_r = floatRect.right;
                    float fPR_b = floatRect.bottom;
                    int round = Utils.dp2px(mContext, 4);
                    focusView.addRect(fPR_l, fPR_t, fPR_r, fPR_b, round, round);
                }

            }
        }, 600);
    }
}
