/*
 * Declares the operations a click-read screen offers its caller. These cover showing, hiding and
 * marking control areas described by PagesDTO.ControlInfoBean, and opening and dismissing dialogs
 * for each ClickReadComponent kind. They also drive video, guide, loading, scroll and animation
 * state and report geometry and flags back. Page changes go through setPageWithCallback with a
 * DyBaseClickReadController.PageChangeCallback. Implementations decide what each call does.
 */
package diyi.book.controller;

import android.graphics.RectF;
import android.view.ViewGroup;

import com.jalrorix.greendao.entity.BehaviorRecordEntity;

import clickread.ClickReadComponent;

import diyi.book.bean.ClickNoteCommentOverInfo;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.Progress;
import diyi.book.componnet.FloatComponent;
import diyi.book.componnet.GuideComponent;

import app.listener.EditActionListener;

import jalrorix.booksdk.bean.BookMagicInfo;

public interface ClickReadView {
     void showControl(PagesDTO.ControlInfoBean cinfo);

     void setEyeShield(boolean on);

     void hideControl();

     void showDialog2(ClickReadComponent component);

     void showTipDialog(ClickReadComponent rewardComponent);

     /**
      * Returns the same bean type that showControl, showControlInfo and setControlState accept.
      */
     PagesDTO.ControlInfoBean getCurrentClickControlInfo();

     void showComponentDialog(ClickReadComponent component);

     /**
      * One dismiss method takes a ClickReadComponent, the same type each show*Dialog method here
      * receives.
      */
     void dismissDialog(ClickReadComponent clickReadComponent);

     void showResultDialog(ClickReadComponent component);

     void shownote();

     void showRewardDialog(ClickReadComponent rewardComponent);

     void showPraiseDialog(ClickReadComponent praiseComponent);

     void showMagicDialog(ClickReadComponent magicComponent);

     void showCheckDialog(ClickReadComponent check);

     void playEnergyAnim();

     RectF getEnergyRectF();

     void showEnergyDialog(ClickReadComponent energyComponent);

     void updateProgress(Progress progress);

     void finishAnim();

     void showNoteComment(ClickNoteCommentOverInfo clickNoteCommentOverInfo);

     void showEvaluation(ClickReadComponent evaluationComponent);

     /**
      * Pairs a target position with a PageChangeCallback from DyBaseClickReadController, the same
      * callback type DyIBookController.setPage accepts.
      */
     void setPageWithCallback(DyBaseClickReadController.PageChangeCallback callback, int position);

     void showPaperBook(boolean show, BookMagicInfo.PaperBook paperBook);

     void setSpeakEnabled(boolean enabled);

     void setCallback(EditActionListener resultListener);

     void bindComponent(GuideComponent guideBaseComponent);

     void clearAnswerContent();

     void setProgressIndex(int index);

     void resumeVideo();

     void pauseVideo();

     void setLoading(boolean loading);

     void addFloat(FloatComponent yfloat);

     void setScrollEnabled(boolean enabled);

     boolean isLoadingShown();

     int getFeatureGuideByVersion();

     void showGuide();

     void hideGuide();

     String getAppVersion();

    void saveBehaviorRecord2(BehaviorRecordEntity evaluationBehaviorRecordEntity);

    boolean isFullScreen();

    void setVideoFullScreen(boolean isChecked);

    void showNextPage();

    void refreshView();

    ViewGroup getControlView();

    void onReady();

    boolean isVideoPlaying();

    void hideMask();

    void initWebView();

    void startAnimation();

    void stopAnimation();

    void resetState();

    void showControlInfo(PagesDTO.ControlInfoBean cinfo);

    /**
     * Takes a control bean and a boolean select flag, unlike showControl which takes the bean
     * alone.
     */
    void setControlState(PagesDTO.ControlInfoBean cinfo, boolean select);

    /**
     * Takes two int counts and a String, so the final score arrives as text rather than as a
     * number.
     */
    void showScoreText(int curpoint, int pointSize, String finalPoint);
}
