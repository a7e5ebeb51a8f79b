/*
 * Runs a step-by-step feature tour over a click-read book page. Each step moves to the first page
 * that holds a matching control. It then dims the screen through focusView with a cut-out around
 * that control, plays a Lottie caption and a voice clip, and wires either nextStep or a tap on the
 * cut-out. The from value fixed at construction sets the mode: 0 and 997 run the whole tour,
 * moving between steps mostly through dispatchGuideStep and dispatchGuide, while other values show
 * a single step whose cut-out tap opens the real feature. Entry methods find a page and call
 * setPageWithCallback, which runs the matching show method there, and a show method whose target
 * rect is missing hands over to the next step. Most show methods share lastClickTime as a
 * one-second debounce, and handleGuideEnd returns the book to the page saved in showGuide.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.brirafen.tools.utils.Logger;
import com.melvonix.listenbook.ListenBookController;
import com.melvonix.listenbook.floatView.ListenBookFloatViewController;
import com.jalrorix.util.Utils;

import app.listener.EditActionListener;
import app.support.AppPrefs;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.DyNewBook;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.listenBook.DyListenBookComponent;

import java.util.List;

import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.GuideFocusView;

import org.jetbrains.annotations.NotNull;

public final class GuideLessionComponent extends GuideComponent {
    /**
     * Page index read from the controller when showGuide starts. In the tour modes, handleGuideEnd
     * posts resumeAfterGuide, which moves the book back to this index once the guide is over.
     */
    public int savedPosition = 0;
    /**
     * Time stamp in milliseconds, shared by every debounced show method, so a second show call
     * within 1000 ms of any other returns at once. For example, a stamp of 5000 drops a call at
     * 5600 and lets one at 6000 through. showPlayVideoGuide and showMarkNoteGuide set it back to 0
     * before they jump ahead, so the step they hand over to is not dropped by this check.
     */
    public long lastClickTime = 0;

    /**
     * from picks the mode for the life of this instance. 0 and 997 mean the full tour; values 1 to
     * 15 pick one step in showGuide. Every show method reads it to choose between nextStep and a
     * tappable cut-out, and dispatchGuideStep reads it to decide whether to move on at all.
     */
    public GuideLessionComponent(Context context, int from) {
        super(context);
        this.from = from;
    }

    /**
     * Highlights the first read-evaluation control found on the first getMaxExpPage pages. In the
     * tour it shows nextStep, which sends step 6. In every other mode it shows the tap hint, and
     * tapping the cut-out passes the control to handleControlInfo. When no control matches, step 6
     * moves the tour on to recitation or cover recitation.
     */
    private void showReadEvalGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The overlay root is hidden in initView. Posting makes it visible on a later pass of
            // the UI loop, after resetFocusView on the next line has already cleared the previous
            // step's cut-outs.
            focusView.post(this::showReadEvalView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            List<PagesDTO> beans = stateManager.controller.getBookPageList();
            PagesDTO.ControlInfoBean control = null;
            // The page scan indexes beans directly up to getMaxExpPage, so it requires that count
            // to be no larger than the page list. An index past the end throws and is caught
            // below, which ends this step with only a stack trace.
            int maxExpPage = stateManager.controller.getMaxExpPage();
            // first control of the read-evaluation type on the experience pages
            pages:
            for (int p = 0; p < maxExpPage; p++) {
                PagesDTO pardTo = beans.get(p);
                if (pardTo.hasControllInfo()) {
                    for (PagesDTO.ControlInfoBean bean : pardTo.control_info) {
                        if (TextUtils.equals("朗读评测", bean.control_detail.get("控制类型"))) {
                            control = bean;
                            break pages;
                        }
                    }
                }
            }
            // A null control means no page in range has a read-evaluation control. Step 6 then
            // continues the tour, while outside the tour dispatchGuideStep does nothing and the
            // overlay stays as posted.
            if (control == null) {
                dispatchGuideStep(6);
                return;
            }

            // Only the vertical edges are shifted by globalRect.top to get screen coordinates;
            // left and right are copied unchanged. For example, a trackRect with top 100 and
            // bottom 180, on a page whose globalRect.top is 600, becomes a cut-out from 700 to
            // 780.
            int cornerPx = Utils.dp2px(mContext, 4);
            RectF rectF = new RectF();
            rectF.set(control.trackRect);
            rectF.top += control.globalRect.top;
            rectF.bottom += control.globalRect.top;

            focusView.addRectF(rectF, cornerPx, cornerPx);
            // Copy that does not change, so the anonymous click listener below can capture it.
            PagesDTO.ControlInfoBean finalControl = control;
            // In the tour modes the user moves on with nextStep, so the tap hint is hidden. In all
            // other modes this step shows the hint over the rect and acts on a tap of the cut-out.
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                guideLottieTapView.setVisibility(View.VISIBLE);
                setGuideLottieTapViewParamsLayout(rectF);
                focusView.setOnTrackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopPlay();
                        mController.getDyPageChangeListener().handleControlInfo(null, finalControl);
                    }
                });
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_digital_follow/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_digital_follow/images");
            guideLottieTextView.playAnimation();
            // The caption is placed from the highlighted vertical span, so this must run after the
            // rect has been shifted into screen coordinates above.
            setGuideLottieTextViewParamsLayout(rectF.top, rectF.bottom);

            // The caption's on-screen bounds are read at this point and handed to
            // showVisibleAnimation together with the caption view.
            Rect guideRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideRect);
            showVisibleAnimation(guideLottieTextView, guideRect, null);

            tvGuideSkip.setVisibility(View.VISIBLE);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_follow.mp3");
            // The listener on nextStep is replaced at each step, so only the handler of the step
            // now on screen runs when it is pressed.
            nextStep.setOnClickListener(this::onReadEvalNextClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the listen-book step. It resets the listen-book controller and its float view,
     * flags the VIP guide, makes the overlay visible, and then schedules showListenBookGuide,
     * which does the highlighting.
     */
    private void prepareListenBookGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            ListenBookController listenBookController = ListenBookController.INSTANCE;
            // Releases the listen-book controller with false as its argument, then closes the
            // float view and shows it again, so the guide measures a view that has just been
            // shown.
            listenBookController.release(false);
            ListenBookFloatViewController.getInstance().closeFloatView();
            ListenBookFloatViewController.getInstance().visibleFloatView(mContext);
            // The VIP guide flag stays set until onListenBookTapClick clears it, when the user
            // leaves this step through nextStep.
            listenBookController.setShowVIPGuide(true);
            focusView.post(this::showListenBookView);
            resetFocusView();
            // showListenBookGuide reads the float view's measured size and its screen location.
            // For that reason it runs 200 ms later rather than straight after the view is shown
            // again.
            focusView.postDelayed(this::showListenBookGuide, 200);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    /**
     * Static helper that lets the anonymous listener in showAnswerModeGuide reach
     * showAnalysisGuide on the outer instance.
     */
    public static void runAnalysisGuide(GuideLessionComponent instance) {
        instance.showAnalysisGuide();
    }

    /**
     * Highlights the embedded-video control returned by getEmbedVideoControl. In the tour nextStep
     * sends step 3, the mental-math entry. With from 3 the tap hint is shown, and a tap passes the
     * control to handleControlInfo. Other single-step modes get neither.
     */
    private void showEmbeddedVideoGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showEmbedVideoView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            RectF rect = new RectF();
            AbsTrack track = stateManager.getEmbedVideoControl();
            // When hasValidRects rejects the track, the rect is set to null and step 3 hands the
            // tour on to the mental-math entry.
            if (MenuStateManager.hasValidRects(track)) {
                rect.set(track.trackRect);
                rect.top += track.globalRect.top;
                rect.bottom += track.globalRect.top;
            } else {
                rect = null;
            }
            if (rect == null) {
                dispatchGuideStep(3);
                return;
            }

            guideLottieTextView.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "showMathGuide3");
            int cornerPx2 = Utils.dp2px(mContext, 4);
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float bottom = rect.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);

            // The cut-out is a rounded rectangle built from the four float edges. Both corner
            // radii are the 4 dp value converted above.
            focusView.addRect(left, top, right, bottom, cornerPx2, cornerPx2);
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 3) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rect);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopPlay();
                            MenuStateManager stateManager1 = mController.getComponentStateManager();
                            AbsTrack track = stateManager1.getEmbedVideoControl();
                            // The listener fetches the control again when the tap happens instead
                            // of capturing the one used for the rect, and casts it to
                            // ControlInfoBean for handleControlInfo.
                            mController.getDyPageChangeListener().handleControlInfo(null, (PagesDTO.ControlInfoBean) track);
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_mini_ketang/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_mini_ketang/images");
            guideLottieTextView.playAnimation();
            Logger.d("DyGuideLessionComponent", "11111111");
            setGuideLottieTextViewParamsLayout(top, bottom);
            Logger.d("DyGuideLessionComponent", "22222222");
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            Logger.d("DyGuideLessionComponent", "33333333333");
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            Logger.d("DyGuideLessionComponent", "444444444444");
            nextStep.setOnClickListener(this::onEmbedVideoNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_ketang.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "55555555");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }

    }

    /**
     * Shows the answer-analysis step. It takes the first analysis entry on the experience pages,
     * turns on free answer display and answer mode, and cuts out that entry. With from 5 a tap
     * opens the analysis through showAnalysis. In the tour nextStep sends 999, which leads to the
     * end screen.
     */
    private void showAnswerAnalysisGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showAnalysisView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            List<PagesDTO> beans = stateManager.controller.getBookPageList();
            PagesDTO.AnalysisInfoBean control = null;
            int maxExpPage = stateManager.controller.getMaxExpPage();
            // Only analysis_info.get(0) of the first page whose hasAnalysisInfo is true is used;
            // later entries on that page and later pages are not looked at.
            for (int p = 0; p < maxExpPage; p++) {
                PagesDTO pardTo = beans.get(p);
                if (pardTo.hasAnalysisInfo()) {
                    control = pardTo.analysis_info.get(0);
                    break;
                }
            }
            // With no analysis entry, showEndGuide is called directly rather than through
            // dispatchGuideStep, so the end screen appears in every mode.
            if (control == null) {
                showEndGuide();
                return;
            }
            // The free-answer flag is set under from_content for camp and read engines and under
            // from_menu for the others. openAnswerAnalysis also writes from_content for the first
            // group.
            if (mController.isCubeCampOrReadEngine()) {
                mController.setAnswerFreeState("from_content", true);
            } else {
                mController.setAnswerFreeState("from_menu", true);
            }
            mController.resetState();
            // subjectParseMode records that this step switched answer mode on. onGuideFinishClick
            // checks it to call exitAnswerMode, and a tap on the cut-out clears it before the
            // analysis opens.
            subjectParseMode = true;
            answerModeIcon.setVisibility(View.VISIBLE);

            RectF rectF = new RectF();
            rectF.set(control.trackRect);
            rectF.top += control.globalRect.top;
            rectF.bottom += control.globalRect.top;

            guideLottieTextView.setVisibility(View.VISIBLE);
            int cornerPx = Utils.dp2px(mContext, 5);
            focusView.addRectF(rectF, cornerPx, cornerPx);
            PagesDTO.AnalysisInfoBean finalControl = control;
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 5) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rectF);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleGuideEnd();
                            stopPlay();
                            subjectParseMode = false;
                            mController.showAnalysis(finalControl);
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guid_lession_lottie_subject_parse/data.json");
            guideLottieTextView.setImageAssetsFolder("guid_lession_lottie_subject_parse/images");
            guideLottieTextView.playAnimation();
            setGuideLottieTextViewParamsLayout(rectF.top, rectF.bottom);

            Rect guideRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideRect);
            showVisibleAnimation(guideLottieTextView, guideRect, null);
            nextStep.setOnClickListener(this::onFinalNextClick);
            // The subject-parse voice starts 200 ms after the step is set up, through
            // playSubjectParseVoice.
            focusView.postDelayed(this::playSubjectParseVoice, 200);
            tvGuideSkip.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    /**
     * Single-step answer guide, reached only through showGuide case 2. It cuts out the answer
     * button rect from getAnswerRect. With from 2, a tap ends the guide and opens the analysis,
     * either at once or after the parent password check. In the tour, nextStep goes to
     * advanceGuide.
     */
    private void showAnswerGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showAnswerCheckView);

            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            RectF rectF = stateManager.getAnswerRect();
            // A null answer rect calls advanceGuide directly, not through dispatchGuideStep. That
            // means the follow or read-evaluation step can still open outside the tour mode.
            if (rectF == null) {
                advanceGuide();
                return;
            }

            guideLottieTextView.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "showMathGuide3");
            float left = rectF.left;
            float top = rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
            // Camp and read engines get a rounded rectangle with 5 dp corners. Other engines get a
            // circle built from the rect, truncated to ints, with a radius of half its width plus
            // 5. For example, a button from left 40 to right 120 gets a radius of 45.
            if (mController.isCubeCampOrReadEngine()) {
                int cornerPx2 = Utils.dp2px(mContext, 5);
                focusView.addRect((int) left, (int) top, (int) right, (int) bottom, cornerPx2, cornerPx2);
            } else {
                focusView.addCircle(new Rect((int) left, (int) top, (int) right, (int) bottom), ((right - left) / 2) + 5.0F);
            }
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 2) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rectF);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleGuideEnd();
                            stopPlay();
                            // If the answer is free, the analysis opens at once. Otherwise it
                            // opens when the password is confirmed (onFinish); otherwise a tip.
                            if (mController.getAnswerFreeType()) {
                                openAnswerAnalysis(GuideLessionComponent.this);
                            } else {
                                mController.setCallback(new EditActionListener() {
                                    @Override
                                    public void onFinish() {
                                        openAnswerAnalysis(GuideLessionComponent.this);
                                    }

                                    @Override
                                    public void onEdit() {
                                        mController.showToast2("家长密码验证后才能查看答案");
                                    }
                                });
                            }
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guid_lession_lottie_answer/data.json");
            guideLottieTextView.setImageAssetsFolder("guid_lession_lottie_answer/images");
            guideLottieTextView.playAnimation();
            Logger.d("DyGuideLessionComponent", "11111111");
            setGuideLottieTextViewParamsLayout(top, bottom);
            Logger.d("DyGuideLessionComponent", "22222222");
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            Logger.d("DyGuideLessionComponent", "33333333333");
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            Logger.d("DyGuideLessionComponent", "444444444444");
            // Unlike most steps, nextStep here does not send a step number: onAnswerNextClick
            // clears the cut-outs, stops the voice and calls advanceGuide.
            nextStep.setOnClickListener(this::onAnswerNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_answer.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "55555555");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    /**
     * Highlights the first cover-recitation control on the experience pages, reusing the follow
     * caption and voice. In the tour nextStep sends step 11, the listen-book entry. In every other
     * mode a tap on the cut-out passes the control to handleControlInfo.
     */
    private void showCoverRecitationGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showCoverRecitationView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            List<PagesDTO> beans = stateManager.controller.getBookPageList();
            PagesDTO.ControlInfoBean control = null;
            int maxExpPage = stateManager.controller.getMaxExpPage();
            // first control of the cover-recitation type on the experience pages
            pages:
            for (int p = 0; p < maxExpPage; p++) {
                PagesDTO pardTo = beans.get(p);
                if (pardTo.hasControllInfo()) {
                    for (PagesDTO.ControlInfoBean bean : pardTo.control_info) {
                        if (TextUtils.equals("遮盖背诵评价", bean.control_detail.get("控制类型"))) {
                            control = bean;
                            break pages;
                        }
                    }
                }
            }
            // A matching control without a trackRect counts as no match and moves on with step 11.
            // globalRect is used below without a check, so it must be set whenever trackRect is.
            if (control == null || control.trackRect == null) {
                dispatchGuideStep(11);
                return;
            }

            int cornerPx = Utils.dp2px(mContext, 4);
            RectF rectF = new RectF();
            rectF.set(control.trackRect);
            rectF.top += control.globalRect.top;
            rectF.bottom += control.globalRect.top;

            focusView.addRectF(rectF, cornerPx, cornerPx);
            PagesDTO.ControlInfoBean finalControl = control;
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                guideLottieTapView.setVisibility(View.VISIBLE);
                setGuideLottieTapViewParamsLayout(rectF);
                focusView.setOnTrackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopPlay();
                        mController.getDyPageChangeListener().handleControlInfo(null, finalControl);
                    }
                });
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_digital_follow/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_digital_follow/images");
            guideLottieTextView.playAnimation();
            setGuideLottieTextViewParamsLayout(rectF.top, rectF.bottom);

            Rect guideRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideRect);
            showVisibleAnimation(guideLottieTextView, guideRect, null);

            tvGuideSkip.setVisibility(View.VISIBLE);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_follow.mp3");
            nextStep.setOnClickListener(this::onCoverRecitationNextClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the print button rect from getPrintRect. With from 1 a tap ends the guide and
     * calls setProgressIndex with the current page position. In the tour nextStep sends step 1,
     * which goes to advanceGuide.
     */
    private void showPrintGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showPrintView);

            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            RectF rectF = stateManager.getPrintRect();
            if (rectF == null) {
                // No print rect means step 1, which reaches advanceGuide in the tour and does
                // nothing in the other modes.
                dispatchGuideStep(1);
                return;
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "showGuideMath4");
            float left = rectF.left;
            float top = rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
            // Camp and read engines get a rounded rectangle cut-out. Others get a circle whose
            // radius is half the rect width plus 5, the same rule the answer and follow steps use.
            if (mController.isCubeCampOrReadEngine()) {
                int cornerPx = Utils.dp2px(mContext, 5);
                focusView.addRect((int) left, (int) top, (int) right, (int) bottom, cornerPx, cornerPx);
            } else {
                focusView.addCircle(new Rect((int) left, (int) top, (int) right, (int) bottom), ((right - left) / 2) + 5.0F);
            }
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 1) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rectF);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleGuideEnd();
                            stopPlay();
                            mController.setProgressIndex(mController.getCurrentPosition());
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guid_lession_lottie_print/data.json");
            guideLottieTextView.setImageAssetsFolder("guid_lession_lottie_print/images");
            guideLottieTextView.playAnimation();
            setGuideLottieTextViewParamsLayout(top, bottom);
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            nextStep.setOnClickListener(this::onPrintNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_print.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    @Override
    public final void onTrackClosed(AbsTrack track) {
        super.onTrackClosed(track);
    }

    /**
     * First step of the tour after 998. It cuts out the first click track on the experience pages.
     * In the tour nextStep sends step 7, the video step. In every other mode a tap adds the
     * track's scaled cut-out and plays the track through playTrackInfo.
     */
    private void showPlayTrackGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showPlayTrackView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            List<PagesDTO> beans = stateManager.controller.getBookPageList();
            PagesDTO.TrackInfoBean control = null;
            int maxExpPage = stateManager.controller.getMaxExpPage();
            // The page scan takes track_info.get(0) of the first page where hasClickTrack is true.
            // It indexes beans up to getMaxExpPage without a size bound, so that count must fit
            // the page list.
            for (int p = 0; p < maxExpPage; p++) {
                PagesDTO pardTo = beans.get(p);
                if (pardTo.hasClickTrack()) {
                    control = pardTo.track_info.get(0);
                    break;
                }
            }
            if (control == null) {
                dispatchGuideStep(7);
                return;
            }

            int cornerPx2 = Utils.dp2px(mContext, 4);
            RectF rect = new RectF();
            rect.set(control.trackRect);
            rect.top += control.globalRect.top;
            rect.bottom += control.globalRect.top;

            focusView.addRectF(rect, cornerPx2, cornerPx2);
            PagesDTO.TrackInfoBean finalControl = control;
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                guideLottieTapView.setVisibility(View.VISIBLE);
                setGuideLottieTapViewParamsLayout(rect);
                // On a tap, scaleRect goes through the same globalRect.top shift as trackRect. It
                // is added as a further cut-out before playTrackInfo runs.
                focusView.setOnTrackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopPlay();
                        RectF scaleRect = new RectF();
                        scaleRect.set(finalControl.scaleRect);
                        scaleRect.top += finalControl.globalRect.top;
                        scaleRect.bottom += finalControl.globalRect.top;
                        focusView.addRectF(scaleRect, cornerPx2, cornerPx2);
                        mController.playTrackInfo(finalControl);
                    }
                });
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            // The magic engine has its own caption and voice, here and in the voice choice below.
            // Every other engine uses the default play-track pair.
            if (mController.isCubeMagicEngine()) {
                guideLottieTextView.setAnimation("guide/guid_lession_lottie_play_track_magic/data.json");
                guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_play_track_magic/images");
            } else {
                guideLottieTextView.setAnimation("guide/guid_lession_lottie_play_track/data.json");
                guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_play_track/images");
            }
            guideLottieTextView.playAnimation();
            setGuideLottieTextViewParamsLayout(rect.top, rect.bottom);
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            tvGuideSkip.setVisibility(View.VISIBLE);
            if (mController.isCubeMagicEngine()) {
                mediaPlayer.play("file:///android_asset/guid_voice/voice_guide2.mp3");
            } else {
                mediaPlayer.play("file:///android_asset/guid_voice/dy_math_play_track.mp3");
            }
            nextStep.setOnClickListener(this::onPlayTrackNextClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the floating centre rect from getFloatRectCenter. It is called by
     * setPageWithCallback from showMentalMathEntry. It has no debounce and no try/catch, so an
     * exception here reaches its caller. With from 4 a tap ends the guide and passes
     * getOralGateControl to handleControlInfo. In the tour nextStep sends step 4, the print entry.
     */
    private void showMentalMathGuide() {
        Logger.d("DyGuideLessionComponent", "showGuideMath4");
        resetFocusView();
        MenuStateManager stateManager = mController.getComponentStateManager();
        RectF rectF = stateManager.getFloatRectCenter();
        if (rectF == null) {
            dispatchGuideStep(4);
            return;
        }
        guideLottieTextView.setVisibility(View.VISIBLE);
        int cornerPx = Utils.dp2px(mContext, 4);
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;
        focusView.post(this::showMentalMathTapView);

        focusView.addRect(left, top, right, bottom, cornerPx, cornerPx);
        if (from == 0 || from == 997) {
            guideLottieTapView.setVisibility(View.GONE);
            nextStep.setVisibility(View.VISIBLE);
        } else {
            if (from == 4) {
                guideLottieTapView.setVisibility(View.VISIBLE);
                setGuideLottieTapViewParamsLayout(rectF);
                focusView.setOnTrackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleGuideEnd();
                        stopPlay();
                        MenuStateManager stateManager1 = mController.getComponentStateManager();
                        AbsTrack track = stateManager1.getOralGateControl();
                        mController.getDyPageChangeListener().handleControlInfo(null, (PagesDTO.ControlInfoBean) track);
                    }
                });
            }
        }
        guideLottieTextView.setAnimation("guide/guid_lession_lottie_kousuan/data.json");
        guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_kousuan/images");
        guideLottieTextView.playAnimation();
        setGuideLottieTextViewParamsLayout(top, bottom);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) guideLottieTapView.getLayoutParams();
        // The tap view's top sits half its height above the rect's bottom edge, so the hint
        // straddles that edge.
        lp.topMargin = (int) (bottom - tapHalfH);
        // The tap view's left is first put half its width left of the rect's right edge. If the
        // view would then run past screenWidth, it is moved one full width left of that edge. If
        // it still runs past, it is pinned to the screen's right edge. For example, with
        // screenWidth 1080, tapHalfW 60 and right 1050, the first try of 990 plus 120 gives 1110,
        // so the margin becomes 930, which fits at 1050.
        int tapMargin = (int) (right - tapHalfW);
        if (tapMargin + 2 * tapHalfW > screenWidth) {
            tapMargin = (int) (right - 2 * tapHalfW);
            if (tapMargin + 2 * tapHalfW > screenWidth) {
                tapMargin = screenWidth - 2 * tapHalfW;
            }
        }
        lp.leftMargin = tapMargin;
        Rect guideTextRect = new Rect();
        guideLottieTextView.getGlobalVisibleRect(guideTextRect);
        showVisibleAnimation(guideLottieTextView, guideTextRect, null);
        nextStep.setOnClickListener(this::onMentalMathNextClick);
        mediaPlayer.play("file:///android_asset/guid_voice/dy_math_kousuan.mp3");
        tvGuideSkip.setVisibility(View.VISIBLE);
    }

    /**
     * Tour step after listen book. It cuts out the answer rect, and with none it shows the end
     * screen directly. With from 5 a tap runs the analysis guide, and for camp and read engines it
     * also records the analysis control as the controller's current click control. In the tour
     * nextStep sends step 5, the analysis step.
     */
    private void showAnswerModeGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showAnswerView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            RectF rectF = stateManager.getAnswerRect();
            if (rectF == null) {
                showEndGuide();
                return;
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            float left = rectF.left;
            float top = rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
            if (mController.isCubeCampOrReadEngine()) {
                int cardSmall = Utils.dp2px(mContext, 5);
                focusView.addRect((int) left, (int) top, (int) right, (int) bottom, cardSmall, cardSmall);
            } else {
                focusView.addCircle(new Rect((int) left, (int) top, (int) right, (int) bottom), ((right - left) / 2) + 5.0F);
            }
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 5) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rectF);
                    focusView.setOnTrackListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            stopPlay();
                            // runAnalysisGuide moves to the analysis page first. The cast to
                            // DyMagicClickReadController runs only for camp and read engines, and
                            // only when the control found is a ControlInfoBean.
                            runAnalysisGuide(GuideLessionComponent.this);
                            if (mController.isCubeCampOrReadEngine()) {
                                AbsTrack absTrack = mController.getComponentStateManager()
                                        .getControlByType("答案解析");
                                if (absTrack instanceof PagesDTO.ControlInfoBean) {
                                    ((DyMagicClickReadController) mController).setCurrentClickControlInfo((PagesDTO.ControlInfoBean) absTrack);
                                }
                            }
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guid_lession_lottie_answer/data.json");
            guideLottieTextView.setImageAssetsFolder("guid_lession_lottie_answer/images");
            guideLottieTextView.playAnimation();
            setGuideLottieTextViewParamsLayout(top, bottom);
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            nextStep.setOnClickListener(this::onAnswerModeNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_answer.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    /**
     * Highlights the first video from getFirstVideoInfo. It is reached in the tour through step 7,
     * which has already checked that an experience page holds a video. With from 14 a tap plays
     * that video, with false as the second argument. In the tour nextStep sends step 14, the
     * mark-note step.
     */
    public final void showPlayVideoGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showPlayVideoView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            RectF rect = new RectF();
            AbsTrack track = stateManager.getFirstVideoInfo();
            if (MenuStateManager.hasValidRects(track)) {
                rect.set(track.trackRect);
                rect.top += track.globalRect.top;
                rect.bottom += track.globalRect.top;
            } else {
                rect = null;
            }
            if (rect == null) {
                // Without a video, step 14 continues the tour at the mark-note guide. The shared
                // stamp is cleared so that guide is not dropped by the debounce.
                lastClickTime = 0;
                dispatchGuideStep(14);
                return;
            }

            guideLottieTextView.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "showMathGuide3");
            int cornerPx2 = Utils.dp2px(mContext, 4);
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float bottom = rect.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);

            // Rounded rectangle around the video, with 4 dp corners, using the edges after the
            // globalRect.top shift.
            focusView.addRect(left, top, right, bottom, cornerPx2, cornerPx2);
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 14) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rect);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopPlay();
                            MenuStateManager stateManager1 = mController.getComponentStateManager();
                            PagesDTO.VideoInfoBean track = stateManager1.getFirstVideoInfo();
                            mController.playVideo(track, false);
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_play_video_magic/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_play_video_magic/images");
            guideLottieTextView.playAnimation();
            Logger.d("DyGuideLessionComponent", "11111111");
            setGuideLottieTextViewParamsLayout(top, bottom);
            Logger.d("DyGuideLessionComponent", "22222222");
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            Logger.d("DyGuideLessionComponent", "33333333333");
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            Logger.d("DyGuideLessionComponent", "444444444444");
            nextStep.setOnClickListener(this::onPlayVideoNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/voice_guide4.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "55555555");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    /**
     * Highlights the float view rect from the static getFloatViewRect. It is reached only through
     * showGuide case 13, which first moves to the first page with an embedded-video control. With
     * from 13 a tap passes getNoteControl to handleControlInfo. A null rect sends step 13, which
     * dispatchGuide has no case for.
     */
    public final void showKekelianGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showKekelianView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            RectF rect = MenuStateManager.getFloatViewRect();
            if (rect == null) {
                dispatchGuideStep(13);
                return;
            }

            guideLottieTextView.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "showMathGuide kekelian");
            int cornerPx = Utils.dp2px(mContext, 4);
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float bottom = rect.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
            focusView.addRect(left, top, right, bottom, cornerPx, cornerPx);
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 13) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rect);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopPlay();
                            MenuStateManager stateManager1 = mController.getComponentStateManager();
                            AbsTrack track = stateManager1.getNoteControl();
                            mController.getDyPageChangeListener().handleControlInfo(null, (PagesDTO.ControlInfoBean) track);
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_kekelian_magic/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_kekelian_magic/images");
            guideLottieTextView.playAnimation();
            Logger.d("DyGuideLessionComponent", "11111111");
            setGuideLottieTextViewParamsLayout(top, bottom);
            Logger.d("DyGuideLessionComponent", "22222222");
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            Logger.d("DyGuideLessionComponent", "33333333333");
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            Logger.d("DyGuideLessionComponent", "444444444444");
            nextStep.setOnClickListener(this::onKekelianNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_sync_class.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "55555555");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    /**
     * Moves to the first page that holds a control of type 嵌入视频 before showEmbeddedVideoGuide runs
     * there. A negative page index means no such page, and step 3 moves on to the mental-math
     * entry.
     */
    public final void enterEmbedVideoGuide() {
        int page = mController.getComponentStateManager().findFirstPageWithControl("嵌入视频");
        if (page < 0) {
            dispatchGuideStep(3);
            return;
        }
        mController.setPageWithCallback(this::showEmbeddedVideoGuide, page);
    }

    /**
     * Moves to the first page found by findFirstAnswerPage and then runs showAnswerModeGuide.
     * Without one it shows the end screen directly, in every mode.
     */
    public final void enterAnswerGuide() {
        int page = mController.getComponentStateManager().findFirstAnswerPage();
        if (page < 0) {
            showEndGuide();
            return;
        }
        mController.setPageWithCallback(this::showAnswerModeGuide, page);
    }

    /**
     * Moves to the first page with a 口算大闯关 control and runs showMentalMathGuide there. A negative
     * index sends step 4, which goes to the print entry in the tour.
     */
    public final void showMentalMathEntry() {
        int startPage = mController.getComponentStateManager().findFirstPageWithControl("口算大闯关");
        if (startPage < 0) {
            dispatchGuideStep(4);
            return;
        }
        mController.setPageWithCallback(this::showMentalMathGuide, startPage);
    }

    /**
     * Print entry. It moves to findFirstPrintPage and runs showPrintGuide there. Without a print
     * page, step 1 hands over to advanceGuide in the tour.
     */
    public final void startPrintGuide() {
        int startPage = mController.getComponentStateManager().findFirstPrintPage();
        if (startPage < 0) {
            dispatchGuideStep(1);
            return;
        }
        mController.setPageWithCallback(this::showPrintGuide, startPage);
    }

    /**
     * Play-track entry, reached from step 998 and from showGuide case 7. It moves to the first
     * track page and runs showPlayTrackGuide. Without one, step 7 goes on to the video search.
     */
    public final void showPlayTrackEntry() {
        int startPage = mController.getComponentStateManager().findFirstTrackPage();
        if (startPage < 0) {
            dispatchGuideStep(7);
            return;
        }
        mController.setPageWithCallback(this::showPlayTrackGuide, startPage);
    }

    /**
     * Listen-book entry. It moves to the first page with the listen icon, where
     * prepareListenBookGuide resets the player. Without such a page, step 8 moves the tour to
     * answer mode.
     */
    public final void showListenBookEntry() {
        int startPage = mController.getComponentStateManager().findFirstListenIconPage();
        if (startPage < 0) {
            dispatchGuideStep(8);
            return;
        }
        mController.setPageWithCallback(this::prepareListenBookGuide, startPage);
    }

    /**
     * Mark-note step, reached in the tour through step 14. It places the note animation exactly
     * over the mark-note rect. With from 9 it shows ivEnd, which ends the guide. In the tour
     * nextStep sends step 9, the embedded-video entry.
     */
    private void showMarkNoteGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The guide is recorded as seen for the current app version before the rect check.
            // That way it is stored even when the step is skipped for a missing rect.
            AppPrefs.markSeen(mContext, mController.getAppVersion());
            focusView.post(this::showMarkNoteView);
            resetFocusView();
            MenuStateManager stateManager = mController.getComponentStateManager();
            // A null rect moves on with step 9, with the overlay already posted visible.
            RectF rectF = stateManager.getMarkNoteRect();
            if (rectF == null) {
                lastClickTime = 0;
                dispatchGuideStep(9);
                return;
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            markNoteLottie.setVisibility(View.VISIBLE);
            // The note animation takes the rect's position and size as its margins and size. For
            // example, a rect from (200, 400) to (500, 480) gives a top margin of 400, a left
            // margin of 200 and a size of 300 by 80.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) markNoteLottie.getLayoutParams();
            lp.topMargin = (int) rectF.top;
            lp.leftMargin = (int) rectF.left;
            lp.width = (int) (rectF.width());
            lp.height = (int) (rectF.height());
            markNoteLottie.setLayoutParams(lp);
            markNoteLottie.setAnimation("guide_lesson_mark_note_anim/note.json");
            markNoteLottie.setImageAssetsFolder("guide_lesson_mark_note_anim/images");
            markNoteLottie.playAnimation();

            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                // With from 9 there is no cut-out tap. ivEnd is the control that finishes the
                // guide, through onMarkNoteEndClick.
                if (from == 9) {
                    ivEnd.setVisibility(View.VISIBLE);
                    ivEnd.setOnClickListener(this::onMarkNoteEndClick);
                }
            }
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_mark_note/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_mark_note/images");
            guideLottieTextView.playAnimation();
            Logger.d("DyGuideLessionComponent", "11111111");
            setGuideLottieTextViewParamsLayout(rectF.top, rectF.bottom);
            Logger.d("DyGuideLessionComponent", "22222222");
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            Logger.d("DyGuideLessionComponent", "33333333333");
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            Logger.d("DyGuideLessionComponent", "444444444444");
            nextStep.setOnClickListener(this::onMarkNoteNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_guide_long_click_note_mark.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "55555555");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    @Override
    public final void attach(@NonNull @NotNull DyBaseClickReadController controller) {
        super.attach(controller);
    }

    /**
     * For camp and read engines it fetches the control of type 答案解析 and sets the from_content
     * free-answer flag to whether its 付费 detail equals 免费. It then jumps to that control. Other
     * engines only get resetState. The control and its detail are used without null checks, so for
     * those engines both must exist.
     */
    public static void openAnswerAnalysis(GuideLessionComponent instance) {
        if (instance.mController.isCubeCampOrReadEngine()) {
            PagesDTO.ControlInfoBean absTrack = (PagesDTO.ControlInfoBean)
                    instance.mController.getComponentStateManager().getControlByType("答案解析");
            String priceTOS = absTrack.getDetail("付费");
            instance.mController.setAnswerFreeState("from_content", priceTOS.equals("免费"));
            instance.mController.jumpToTarget(absTrack);
        } else {
            instance.mController.resetState();
        }
    }

    /**
     * Final screen of the tour. It clears the cut-outs, hides nextStep, centres the caption
     * vertically, and shows ivEnd after the caption's show animation ends; ivEnd then runs
     * onGuideFinishClick. The book type picks the caption and voice: BOOK_MAGIC and BOOK_READ have
     * their own, and BOOK_LESSON and all other types share the teach assets. It has no debounce.
     */
    public final void showEndGuide() {
        resetFocusView();
        Logger.d("DyGuideLessionComponent", "showGuide4");
        nextStep.setVisibility(View.GONE);
        focusView.videoHelpGuideOutClick(false, null);
        if (mController.getNewBook().getBookType() == DyNewBook.BookType.BOOK_LESSON) {
            guideLottieTextView.setAnimation("guid_lottie5_teach/data.json");
            guideLottieTextView.setImageAssetsFolder("guid_lottie5_teach/images");
        } else {
            if (mController.getNewBook().getBookType() == DyNewBook.BookType.BOOK_MAGIC) {
                guideLottieTextView.setAnimation("guide/guid_lottie5/data.json");
                guideLottieTextView.setImageAssetsFolder("guide/guid_lottie5/images");
            } else if (mController.getNewBook().getBookType() == DyNewBook.BookType.BOOK_READ) {
                guideLottieTextView.setAnimation("guide/guid_lottie5_read/data.json");
                guideLottieTextView.setImageAssetsFolder("guide/guid_lottie5_read/images");
            } else {
                guideLottieTextView.setAnimation("guid_lottie5_teach/data.json");
                guideLottieTextView.setImageAssetsFolder("guid_lottie5_teach/images");
            }
        }
        guideLottieTextView.playAnimation();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) guideLottieTextView.getLayoutParams();
        // Centres the caption on a 140 dp height. For example, on a 2000 px screen where 140 dp
        // comes to 420 px, the top margin is (2000 - 420) / 2 = 790.
        lp.topMargin = (screenHeight - Utils.dp2px(mContext, 140)) / 2;
        // Removes the focusView's plain click listener for this screen. The track listener set by
        // earlier steps is not touched here.
        focusView.setOnClickListener(null);
        ivEnd.setOnClickListener(this::onGuideFinishClick);
        Rect guideTextRect = new Rect();
        guideLottieTextView.getGlobalVisibleRect(guideTextRect);
        showVisibleAnimation(guideLottieTextView, guideTextRect, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ivEnd.setVisibility(View.VISIBLE);
                Rect rect = new Rect();
                ivEnd.getGlobalVisibleRect(rect);
                showVisibleAnimation(ivEnd, rect, null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        if (mController.getNewBook().getBookType() == DyNewBook.BookType.BOOK_LESSON) {
            mediaPlayer.play("file:///android_asset/guid_voice/voice_guide5_teach.mp3");
        } else {
            if (mController.getNewBook().getBookType() == DyNewBook.BookType.BOOK_MAGIC) {
                mediaPlayer.play("file:///android_asset/guid_voice/voice_guide5.mp3");
            } else if (mController.getNewBook().getBookType() == DyNewBook.BookType.BOOK_READ) {
                mediaPlayer.play("file:///android_asset/guid_voice/cube_reading_end.mp3");
            } else {
                mediaPlayer.play("file:///android_asset/guid_voice/voice_guide5_teach.mp3");
            }
        }
        tvGuideSkip.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the follow tab in the magic menu. It is reached in 997 mode through advanceGuide,
     * and through showGuide case 12. With from 12 a tap ends the guide and starts follow. In the
     * tour nextStep sends step 12, which tries recitation and then cover recitation.
     */
    public final void showFollowGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showFollowView);
            resetFocusView();
            RectF rectF = null;
            DyMagicMenuComponent menuComponent = mController.getComponentStateManager().magicMenuComponent;
            if (menuComponent != null) {
                ClickReadTabView clickReadTabView = menuComponent.getTabFollow();
                if (clickReadTabView != null) {
                    View view = clickReadTabView.getImageView();
                    // The rect comes from the tab image's screen location and measured size. For
                    // example, an image at (300, 1800) measuring 96 by 96 gives (300, 1800, 396,
                    // 1896). It stays null when the menu component or its follow tab is absent.
                    int w = view.getMeasuredWidth();
                    int h = view.getMeasuredHeight();
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);
                    rectF = new RectF(loc[0], loc[1], loc[0] + w, loc[1] + h);
                }
            }
            if (rectF == null) {
                dispatchGuideStep(12);
                return;
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "showGuideRecite");
            float left = rectF.left;
            float top = rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
            if (mController.isCubeCampOrReadEngine()) {
                int cornerPx = Utils.dp2px(mContext, 5);
                focusView.addRect((int) left, (int) top, (int) right, (int) bottom, cornerPx, cornerPx);
            } else {
                focusView.addCircle(new Rect((int) left, (int) top, (int) right, (int) bottom), ((right - left) / 2) + 5.0F);
            }
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 12) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rectF);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleGuideEnd();
                            stopPlay();
                            mController.startFollow();
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_follow/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_follow/images");
            guideLottieTextView.playAnimation();
            setGuideLottieTextViewParamsLayout(top, bottom);
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            nextStep.setOnClickListener(this::onFollowNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_follow.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    @Override
    public final void initView(View rootView) {
        // The overlay root is hidden right after the base setup. Each step's posted showXView call
        // makes it visible when that step begins.
        super.initView(rootView);
        rootView.setVisibility(View.GONE);
    }

    /**
     * Starts the guide. It saves the current page, then enters fullscreen, pauses listen book and
     * routes by from, but only when the book state is 9 or 0. In any other state it hands this
     * component to registerGuide instead. Values 0 and 997 reach the default branch, so the tour
     * is not started here, and 14 has no case.
     */
    @Override
    public final void showGuide() {
        if (mController != null) {
            savedPosition = mController.getCurrentPosition();
        }
        if (mController.getBookState() == 9 || mController.getBookState() == 0) {
            mController.onFullscreenChanged(true);
            pauseListenBook();
            switch (from) {
                case 1:
                    startPrintGuide();
                    break;
                case 2:
                    // Case 2 uses the first page that holds either an answer or an analysis entry.
                    // Without one it calls advanceGuide, which can still open the follow or
                    // read-evaluation step.
                    int page = mController.getComponentStateManager().findFirstAnswerOrAnalysisPage();
                    if (page < 0) {
                        advanceGuide();
                        return;
                    }
                    mController.setPageWithCallback(this::showAnswerGuide, page);
                    break;
                case 3:
                    enterEmbedVideoGuide();
                    break;
                case 4:
                    showMentalMathEntry();
                    break;
                case 5:
                    enterAnswerGuide();
                    break;
                case 6:
                    int readEvalPage = mController.getComponentStateManager().findFirstReadEvalPage();
                    if (readEvalPage < 0) {
                        dispatchGuideStep(6);
                        return;
                    }
                    mController.setPageWithCallback(this::showReadEvalGuide, readEvalPage);
                    break;
                case 7:
                    showPlayTrackEntry();
                    break;
                case 8:
                    showListenBookEntry();
                    break;
                case 9:
                    showMarkNoteGuide();
                    break;
                case 10:
                    // Cases 10 and 12 look up their page with findFirstTrackPage, the same search
                    // the play-track step uses. If it finds nothing, the step number goes to
                    // dispatchGuideStep, which does nothing outside the tour.
                    int recitationPage = mController.getComponentStateManager().findFirstTrackPage();
                    if (recitationPage < 0) {
                        dispatchGuideStep(10);
                    } else {
                        mController.setPageWithCallback(this::showRecitationGuide, recitationPage);
                    }
                    break;
                case 11:
                    int coverRecitePage = mController.getComponentStateManager().findFirstCoverRecitePage();
                    if (coverRecitePage < 0) {
                        dispatchGuideStep(11);
                        return;
                    }
                    mController.setPageWithCallback(this::showCoverRecitationGuide, coverRecitePage);
                    break;
                case 12:
                    int followPage = mController.getComponentStateManager().findFirstTrackPage();
                    if (followPage < 0) {
                        dispatchGuideStep(12);
                    } else {
                        mController.setPageWithCallback(this::showFollowGuide, followPage);
                    }
                    break;
                case 13:
                    // Case 13 looks for the first page with a 嵌入视频 control before showing the
                    // float-view step on it.
                    int embedVideoPage = mController.getComponentStateManager().findFirstPageWithControl("嵌入视频");
                    if (embedVideoPage < 0) {
                        dispatchGuideStep(13);
                        return;
                    }
                    mController.setPageWithCallback(this::showKekelianGuide, embedVideoPage);
                    break;
                case 15:
                    int dailyWordsPage = mController.getComponentStateManager().findFirstPageWithControl("天天背单词");
                    if (dailyWordsPage < 0) {
                        dispatchGuideStep(15);
                        return;
                    }
                    mController.setPageWithCallback(this::showMentalMathTapGuide, dailyWordsPage);
                    break;
                default:
                    break;
            }
        } else {
            mController.registerGuide(this);
        }

    }

    /**
     * Daily-word step, reached through showGuide case 15. It cuts out getDailyWordRect. With from
     * 15 a tap ends the guide and passes getDailyWordControl to handleControlInfo. It shares the
     * mental-math caption and voice, and the same tap-position clamp. Like showMentalMathGuide it
     * has no debounce and no try/catch.
     */
    public final void showMentalMathTapGuide() {
        Logger.d("DyGuideLessionComponent", "showGuideMath4");
        resetFocusView();
        MenuStateManager stateManager = mController.getComponentStateManager();
        RectF rectF = stateManager.getDailyWordRect();
        if (rectF == null) {
            dispatchGuideStep(15);
            return;
        }
        guideLottieTextView.setVisibility(View.VISIBLE);
        int cornerPx = Utils.dp2px(mContext, 4);
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;
        focusView.post(this::showMentalMathView);

        focusView.addRect(left, top, right, bottom, cornerPx, cornerPx);
        if (from == 0 || from == 997) {
            guideLottieTapView.setVisibility(View.GONE);
            nextStep.setVisibility(View.VISIBLE);
        } else {
            if (from == 15) {
                guideLottieTapView.setVisibility(View.VISIBLE);
                setGuideLottieTapViewParamsLayout(rectF);
                focusView.setOnTrackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleGuideEnd();
                        stopPlay();
                        MenuStateManager stateManager1 = mController.getComponentStateManager();
                        AbsTrack track = stateManager1.getDailyWordControl();
                        mController.getDyPageChangeListener().handleControlInfo(null, (PagesDTO.ControlInfoBean) track);
                    }
                });
            }
        }
        guideLottieTextView.setAnimation("guide/guid_lession_lottie_kousuan/data.json");
        guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_kousuan/images");
        guideLottieTextView.playAnimation();
        setGuideLottieTextViewParamsLayout(top, bottom);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) guideLottieTapView.getLayoutParams();
        lp.topMargin = (int) (bottom - tapHalfH);
        // The same three-stage horizontal clamp as the mental-math step keeps the tap view inside
        // screenWidth.
        int tapMargin = (int) (right - tapHalfW);
        if (tapMargin + 2 * tapHalfW > screenWidth) {
            tapMargin = (int) (right - 2 * tapHalfW);
            if (tapMargin + 2 * tapHalfW > screenWidth) {
                tapMargin = screenWidth - 2 * tapHalfW;
            }
        }
        lp.leftMargin = tapMargin;
        Rect guideTextRect = new Rect();
        guideLottieTextView.getGlobalVisibleRect(guideTextRect);
        showVisibleAnimation(guideLottieTextView, guideTextRect, null);
        nextStep.setOnClickListener(this::onDailyWordNextClick);
        mediaPlayer.play("file:///android_asset/guid_voice/dy_math_kousuan.mp3");
        tvGuideSkip.setVisibility(View.VISIBLE);
    }

    /**
     * Only the tour modes 0 and 997 move on. For any other from the call does nothing, so a
     * single-step guide stays on screen when its target is missing or when a step hands over.
     */
    public final void dispatchGuideStep(int step) {
        if (from == 0) {
            dispatchGuide(step);
        } else if (from == 997) {
            dispatchGuide(step);
        }
    }

    /**
     * Maps the number of the step being left to the next step, after clearing the cut-outs and
     * stopping the voice. The tour order that follows from the cases is: 998 play track, 7 video
     * (or mark note when there is none), 14 mark note, 9 embedded video, 3 mental math, 4 print, 1
     * advanceGuide, 6 and 12 recitation or cover recitation, 10 and 11 listen book, 8 answer mode,
     * 5 analysis, 999 end. Numbers 2, 13 and 15 reach the default branch.
     */
    public final void dispatchGuide(int step) {
        switch (step) {
            case 1:
                resetFocusView();
                stopPlay();
                advanceGuide();
                break;
            case 3:
                resetFocusView();
                stopPlay();
                showMentalMathEntry();
                break;
            case 4:
                // nextStep is hidden before the print step, which makes it visible again only once
                // it finds its rect.
                stopPlay();
                resetFocusView();
                nextStep.setVisibility(View.GONE);
                startPrintGuide();
                break;
            case 5:
                stopPlay();
                resetFocusView();
                showAnalysisGuide();
                break;
            case 6:
            case 12:
                resetFocusView();
                stopPlay();
                MenuStateManager stateManager = mController.getComponentStateManager();
                // In 997 mode the recitation step on the first track page takes priority.
                // Otherwise, or with no track page, the cover-recitation step runs. With no
                // cover-recitation page, step 11 moves on to listen book.
                if (from == 997) {
                    int page = stateManager.findFirstTrackPage();
                    if (page >= 0) {
                        mController.setPageWithCallback(this::showRecitationGuide, page);
                        return;
                    }
                }
                int page = stateManager.findFirstCoverRecitePage();
                if (page < 0) {
                    dispatchGuideStep(11);
                    return;
                }
                mController.setPageWithCallback(this::showCoverRecitationGuide, page);
                break;
            case 7:
                resetFocusView();
                stopPlay();
                MenuStateManager stateManager1 = mController.getComponentStateManager();
                List<PagesDTO> beans = stateManager1.controller.getBookPageList();
                int videoPage = -1;
                // This page scan is bounded by both getMaxExpPage and the list size. For example,
                // a maximum of 8 on a 5-page list checks pages 0 to 4.
                int maxExpPage = Math.min(stateManager1.controller.getMaxExpPage(), beans.size());
                for (int p = 0; p < maxExpPage; p++) {
                    PagesDTO pardTo = beans.get(p);
                    if (pardTo.hasVideoInfoBean()) {
                        videoPage = p;
                        break;
                    }
                }
                if (videoPage < 0) {
                    // No video on the experience pages skips straight to the mark-note step.
                    dispatchGuideStep(14);
                    return;
                }
                mController.setPageWithCallback(this::showPlayVideoGuide, videoPage);
                break;
            case 8:
                resetFocusView();
                stopPlay();
                enterAnswerGuide();
                break;
            case 9:
                resetFocusView();
                stopPlay();
                enterEmbedVideoGuide();
                break;
            case 10:
            case 11:
                resetFocusView();
                stopPlay();
                showListenBookEntry();
                break;
            case 14:
                resetFocusView();
                stopPlay();
                showMarkNoteGuide();
                break;
            case 998:
                // 998 opens the tour at the play-track step and also hides cl_btn.
                cl_btn.setVisibility(View.GONE);
                resetFocusView();
                stopPlay();
                showPlayTrackEntry();
                break;
            case 999:
                resetFocusView();
                stopPlay();
                showEndGuide();
                break;
            default:
                break;
        }
    }

    /**
     * Records that the book guide was seen if it was not yet. In the tour modes it posts
     * resumeAfterGuide 500 ms later to return to savedPosition. The base class's handling runs
     * straight away, before that delayed page move.
     */
    @Override
    public final void handleGuideEnd() {
        if (!AppPrefs.isBookGuideDy(mContext)) {
            AppPrefs.setBookGuideDy(mContext);
        }
        if (from == 0 || from == 997) {
            getView().postDelayed(GuideLessionComponent.this::resumeAfterGuide, 500);
        }
        super.handleGuideEnd();
    }

    /**
     * Highlights the recite tab in the magic menu. It is reached in 997 mode through steps 6 and
     * 12, and through showGuide case 10. With from 10 a tap ends the guide and starts recite with
     * true. In the tour nextStep sends step 10, the listen-book entry.
     */
    public final void showRecitationGuide() {
        try {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            focusView.post(this::showRecitationView);

            resetFocusView();
            RectF rectF = null;
            DyMagicMenuComponent menuComponent = mController.getComponentStateManager().magicMenuComponent;
            if (menuComponent != null) {
                ClickReadTabView clickReadTabView = menuComponent.getTabRecite();
                if (clickReadTabView != null) {
                    View view = clickReadTabView.getImageView();
                    int w = view.getMeasuredWidth();
                    int h = view.getMeasuredHeight();
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);
                    rectF = new RectF(loc[0], loc[1], loc[0] + w, loc[1] + h);
                }
            }

            // Without the recite tab the daily-word rect is highlighted instead. Step 10 is
            // dispatched only when getDailyWordRect also returns null.
            if (rectF == null) {
                MenuStateManager stateManager = mController.getComponentStateManager();
                rectF = stateManager.getDailyWordRect();
                if (rectF == null) {
                    dispatchGuideStep(10);
                    return;
                }
            }
            guideLottieTextView.setVisibility(View.VISIBLE);
            Logger.d("DyGuideLessionComponent", "showGuideRecite");
            float left = rectF.left;
            float top = rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;
            Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
            if (mController.isCubeCampOrReadEngine()) {
                int cornerPx = Utils.dp2px(mContext, 5);
                focusView.addRect((int) left, (int) top, (int) right, (int) bottom, cornerPx, cornerPx);
            } else {
                // Camp and read engines get a rounded rectangle. Others get a circle with a radius
                // of half the width plus 5, which applies to the daily-word fallback rect as well.
                focusView.addCircle(new Rect((int) left, (int) top, (int) right, (int) bottom), ((right - left) / 2) + 5.0F);
            }
            if (from == 0 || from == 997) {
                guideLottieTapView.setVisibility(View.GONE);
                nextStep.setVisibility(View.VISIBLE);
            } else {
                if (from == 10) {
                    guideLottieTapView.setVisibility(View.VISIBLE);
                    setGuideLottieTapViewParamsLayout(rectF);
                    focusView.setOnTrackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleGuideEnd();
                            stopPlay();
                            mController.startRecite(true);
                        }
                    });
                }
            }
            guideLottieTextView.setAnimation("guide/guid_lession_lottie_recite/data.json");
            guideLottieTextView.setImageAssetsFolder("guide/guid_lession_lottie_recite/images");
            guideLottieTextView.playAnimation();
            setGuideLottieTextViewParamsLayout(top, bottom);
            Rect guideTextRect = new Rect();
            guideLottieTextView.getGlobalVisibleRect(guideTextRect);
            showVisibleAnimation(guideLottieTextView, guideTextRect, null);
            nextStep.setOnClickListener(this::onReciteNextClick);
            mediaPlayer.play("file:///android_asset/guid_voice/dy_math_recite.mp3");
            tvGuideSkip.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("DyGuideLessionComponent", e.toString());
        }
    }

    /**
     * Moves to the first page with an analysis entry, scanning min(getMaxExpPage, list size)
     * pages, and runs showAnswerAnalysisGuide there. With none it shows the end screen directly.
     * It is not debounced, and it is reached from step 5 and from the answer-mode tap.
     */
    public final void showAnalysisGuide() {
        MenuStateManager stateManager = mController.getComponentStateManager();
        List<PagesDTO> beans = stateManager.controller.getBookPageList();
        int page = -1;
        int maxExpPage = Math.min(stateManager.controller.getMaxExpPage(), beans.size());
        for (int p = 0; p < maxExpPage; p++) {
            PagesDTO pardTo = beans.get(p);
            if (pardTo.hasAnalysisInfo()) {
                page = p;
                break;
            }
        }
        if (page < 0) {
            showEndGuide();
            return;
        }

        mController.setPageWithCallback(this::showAnswerAnalysisGuide, page);
    }

    /**
     * Highlights the listen-book float drag view. It only does so when the state manager's
     * controller is a DyMagicClickReadController with a listen-book component. It adds a looping
     * tap animation over the view and shows the listen-book caption. Without a rect, step 8 moves
     * the tour to answer mode. It is not debounced, and it runs 200 ms after
     * prepareListenBookGuide.
     */
    public final void showListenBookGuide() {
        RectF rectF = null;
        DyBaseClickReadController controller = mController.getComponentStateManager().controller;
        if (controller instanceof DyMagicClickReadController) {
            DyListenBookComponent bookComponent = ((DyMagicClickReadController) controller).listenBookComponent;
            if (bookComponent != null) {
                View listenBookView = bookComponent.getListenBookFloatComponentView().getFloatDragView();
                int w = listenBookView.getMeasuredWidth();
                int h = listenBookView.getMeasuredHeight();
                int[] loc = new int[2];
                listenBookView.getLocationOnScreen(loc);
                rectF = new RectF(loc[0], loc[1], loc[0] + w, loc[1] + h);
            }
        }
        if (rectF == null) {
            dispatchGuideStep(8);
            return;
        }
        guideLottieTextView.setVisibility(View.VISIBLE);
        // A new tap view is created on each call and kept in listenBookLottieTap, so that
        // onListenBookTapClick can remove it. It is added at index -1, the end of the child list,
        // so it is drawn after the others.
        listenBookLottieTap = new LottieAnimationView(mContext);
        listenBookLottieTap.setRepeatCount(LottieDrawable.INFINITE);
        listenBookLottieTap.setAnimation("experience_start_lottie/data.json");
        listenBookLottieTap.setImageAssetsFolder("experience_start_lottie/images");
        listenBookLottieTap.playAnimation();
        final View listenBookComponentView = ((DyMagicClickReadController) mController).listenBookComponent.getView();
        if (listenBookComponentView instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) listenBookComponentView;
            if (frameLayout != null) {
                frameLayout.addView(listenBookLottieTap, -1);
            }
        }
        FrameLayout.LayoutParams tapParams = (FrameLayout.LayoutParams) listenBookLottieTap.getLayoutParams();
        tapParams.width = tapW;
        tapParams.height = tapH;
        listenBookLottieTap.setLayoutParams(tapParams);
        Logger.d("DyGuideLessionComponent", "showListenBookGuide");
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;
        int cornerPx = Utils.dp2px(mContext, 4);
        Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
        focusView.addRect(left, top, right, bottom, cornerPx, cornerPx);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) listenBookLottieTap.getLayoutParams();
        // The tap view is centred on the float view and then shifted 20 px right and down. For
        // example, a view centred at (540, 950) with tapHalfW and tapHalfH of 60 gives a left
        // margin of 500 and a top margin of 910.
        lp.topMargin = (int) (rectF.centerY() - tapHalfH + 20);
        lp.leftMargin = (int) (rectF.centerX() - tapHalfW + 20);
        listenBookLottieTap.setLayoutParams(lp);
        if (from == 0 || from == 997) {
            Logger.d("DyGuideLessionComponent", "重更多进来");
            guideLottieTapView.setVisibility(View.GONE);
            nextStep.setVisibility(View.VISIBLE);
        } else {
            if (from == 8) {
                Logger.d("DyGuideLessionComponent", "重听书进来");
                // With from 8, a tap on the cut-out clicks the float view's playCover child. It
                // then adds a cut-out around the rect from getFloatViewRect.
                focusView.setOnTrackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DyListenBookComponent bookComponent = ((DyMagicClickReadController) mController).listenBookComponent;
                        bookComponent.getListenBookFloatComponentView().onClick(bookComponent.getView().findViewById(R.id.playCover));
                        mController.getComponentStateManager();
                        RectF rectF = MenuStateManager.getFloatViewRect();
                        float left = rectF.left;
                        float top = rectF.top;
                        float right = rectF.right;
                        float bottom = rectF.bottom;
                        int cornerPx = Utils.dp2px(mContext, 4);
                        Logger.d("DyGuideLessionComponent", "left:" + left + "right:" + right + "top:" + top + "bottom:" + bottom);
                        focusView.addRect(left, top, right, bottom, cornerPx, cornerPx);
                    }
                });
            }
        }
        guideLottieTextView.setAnimation("guid_lession_lottie_listenbook/data.json");
        guideLottieTextView.setImageAssetsFolder("guid_lession_lottie_listenbook/images");
        guideLottieTextView.playAnimation();
        setGuideLottieTextViewParamsLayout(top, bottom);
        Rect guideTextRect = new Rect();
        guideLottieTextView.getGlobalVisibleRect(guideTextRect);
        showVisibleAnimation(guideLottieTextView, guideTextRect, null);
        // The lambda captures the listen-book component view, so the click can remove the tap view
        // from the same parent it was added to.
        nextStep.setOnClickListener(v -> onListenBookTapClick(listenBookComponentView, v));
        mediaPlayer.play("file:///android_asset/guid_voice/dy_listen_book.mp3");
        tvGuideSkip.setVisibility(View.VISIBLE);
    }

    /**
     * This method and the other showXView methods below, apart from playSubjectParseVoice, only
     * make the overlay root visible. Each step posts its own so the overlay appears after that
     * step's resetFocusView.
     */
    public final void showPlayVideoView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showListenBookView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showMarkNoteView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showMentalMathView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showReadEvalView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showRecitationView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showPrintView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showPlayTrackView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showMentalMathTapView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showEmbedVideoView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showAnalysisView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showAnswerView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showAnswerCheckView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showFollowView() {
        getView().setVisibility(View.VISIBLE);
    }

    /**
     * Posted 200 ms after the answer-analysis step is set up.
     */
    public final void playSubjectParseVoice() {
        mediaPlayer.play("file:///android_asset/guid_voice/dy_math_subject_parse.mp3");
    }

    public final void showCoverRecitationView() {
        getView().setVisibility(View.VISIBLE);
    }

    public final void showKekelianView() {
        getView().setVisibility(View.VISIBLE);
    }

    /**
     * ivEnd handler for from 9. It ends the guide without going through dispatchGuideStep.
     */
    public final void onMarkNoteEndClick(View v) {
        handleGuideEnd();
    }

    /**
     * The nextStep handlers here pass the number of their own step to dispatchGuideStep. In the
     * tour dispatchGuide turns that number into the next step; in other modes nothing happens.
     */
    public final void onMarkNoteNextClick(View v) {
        dispatchGuideStep(9);
    }

    public final void onMentalMathNextClick(View v) {
        dispatchGuideStep(4);
    }

    private void onPlayVideoNextClick(View v) {
        dispatchGuideStep(14);
    }

    public final void onPlayTrackNextClick(View v) {
        dispatchGuideStep(7);
    }

    public final void onPrintNextClick(View v) {
        dispatchGuideStep(1);
    }

    /**
     * Advances without a step number: it clears the cut-outs, stops the voice and calls
     * advanceGuide, which runs in any mode.
     */
    public final void onAnswerNextClick(View v) {
        resetFocusView();
        stopPlay();
        advanceGuide();
    }

    public final void onCoverRecitationNextClick(View v) {
        dispatchGuideStep(11);
    }

    public final void onReadEvalNextClick(View v) {
        dispatchGuideStep(6);
    }

    public final void onEmbedVideoNextClick(View v) {
        dispatchGuideStep(3);
    }

    public final void onAnswerModeNextClick(View v) {
        dispatchGuideStep(5);
    }

    /**
     * 999 ends the tour with the end screen.
     */
    public final void onFinalNextClick(View v) {
        dispatchGuideStep(999);
    }

    private void onKekelianNextClick(View v) {
        dispatchGuideStep(13);
    }

    public final void onReciteNextClick(View v) {
        dispatchGuideStep(10);
    }

    /**
     * ivEnd handler on the end screen. After ending the guide, it leaves answer mode if the
     * analysis step turned it on and no tap cleared subjectParseMode.
     */
    public final void onGuideFinishClick(View v) {
        handleGuideEnd();
        if (subjectParseMode) {
            exitAnswerMode();
        }
    }

    public final void onFollowNextClick(View v) {
        dispatchGuideStep(12);
    }

    private void onDailyWordNextClick(View v) {
        dispatchGuideStep(15);
    }

    /**
     * Removes the tap animation from the listen-book view. The finally block hides the animation
     * even when the removal throws. It then hides the float view, clears the VIP guide flag set in
     * prepareListenBookGuide, and sends step 8 to reach the answer-mode step.
     */
    private void onListenBookTapClick(View listenBookView, View v) {
        try {
            if (listenBookView instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) listenBookView;
                if (frameLayout != null) {
                    frameLayout.removeView(listenBookLottieTap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (listenBookLottieTap != null) {
                listenBookLottieTap.setVisibility(View.GONE);
            }
        }
        ListenBookFloatViewController.getInstance().goneFloatView(mContext);
        ListenBookController.INSTANCE.setShowVIPGuide(false);
        dispatchGuideStep(8);
    }

    /**
     * Next step after print. In 997 mode it runs the follow step on the first track page when
     * there is one. Otherwise it runs read evaluation on its first page, and with none it sends
     * step 6, which tries recitation or cover recitation. The page moves happen in any mode; only
     * the final fallback depends on the tour.
     */
    public final void advanceGuide() {
        MenuStateManager stateManager = mController.getComponentStateManager();
        if (from == 997) {
            int page = stateManager.findFirstTrackPage();
            if (page >= 0) {
                mController.setPageWithCallback(this::showFollowGuide, page);
                return;
            }
        }
        int page = stateManager.findFirstReadEvalPage();
        if (page < 0) {
            dispatchGuideStep(6);
            return;
        }
        mController.setPageWithCallback(this::showReadEvalGuide, page);
    }

    /**
     * Posted by handleGuideEnd in the tour modes. It moves back to the page saved when showGuide
     * started, passing false as the second argument.
     */
    public final void resumeAfterGuide() {
        mController.setPageSimple(savedPosition, false);
    }
}
