/*
 * Binds the views of the dy_follow_read_evaluation_view layout to typed, final fields. Both
 * inflate overloads create the tree from that layout and hand its root to bind. bind looks up each
 * id in a fixed order and calls the private constructor only when every lookup succeeds. The
 * layout root is reachable in two ways, through getRoot and through the public root field, and
 * both hold the same object. A missing id ends binding with a NullPointerException that names the
 * first absent id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrorix.commonlib.view.WaveRecordingView;

import diyi.book.R;

public final class DyFollowReadEvaluationViewBinding implements ViewBinding {
  /**
   * Always the same object as the public root field. Both come from casting the view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView followReadBgContentBottom;

  @NonNull
  public final TextView followReadEvaluationBottomTvTitle;

  /**
   * A nested ConstraintLayout found by id, unlike the root, which is taken from the view passed
   * in.
   */
  @NonNull
  public final ConstraintLayout followReadEvaluationContentGroup;

  @NonNull
  public final TextView followReadEvaluationCountdownText;

  @NonNull
  public final WaveRecordingView followReadEvaluationRecording;

  @NonNull
  public final AppCompatTextView followReadEvaluationTvContent;

  @NonNull
  public final AppCompatTextView followReadEvaluationTvTitle;

  @NonNull
  public final AppCompatImageView followReadIvEvaluationProgress;

  /**
   * Lottie views play animations that are loaded into them. This binding only finds the two views
   * and leaves loading and playback to callers.
   */
  @NonNull
  public final LottieAnimationView followReadLottieView;

  @NonNull
  public final LottieAnimationView followReadLottieViewRight;

  @NonNull
  public final ImageView quitImg;

  @NonNull
  public final TextView quitTxt;

  /**
   * Not looked up by id. bind assigns the passed root here, so this field needs no matching id
   * under the root and can never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  /**
   * Guidelines are invisible ConstraintLayout helpers that other views are constrained to.
   * Changing a guideline's position moves every view attached to it.
   */
  @NonNull
  public final Guideline tabGuide1;

  @NonNull
  public final Guideline tabGuide2;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final AppCompatTextView tvFollowReadEvaluationLoading;

  /**
   * Only bind calls this, after every child lookup has succeeded. It stores references and checks
   * nothing.
   */
  private DyFollowReadEvaluationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView followReadBgContentBottom,
      @NonNull TextView followReadEvaluationBottomTvTitle,
      @NonNull ConstraintLayout followReadEvaluationContentGroup,
      @NonNull TextView followReadEvaluationCountdownText,
      @NonNull WaveRecordingView followReadEvaluationRecording,
      @NonNull AppCompatTextView followReadEvaluationTvContent,
      @NonNull AppCompatTextView followReadEvaluationTvTitle,
      @NonNull AppCompatImageView followReadIvEvaluationProgress,
      @NonNull LottieAnimationView followReadLottieView,
      @NonNull LottieAnimationView followReadLottieViewRight, @NonNull ImageView quitImg,
      @NonNull TextView quitTxt, @NonNull ConstraintLayout root, @NonNull Space space,
      @NonNull Guideline tabGuide1, @NonNull Guideline tabGuide2, @NonNull ConstraintLayout top,
      @NonNull AppCompatTextView tvFollowReadEvaluationLoading) {
    this.rootView = rootView;
    this.followReadBgContentBottom = followReadBgContentBottom;
    this.followReadEvaluationBottomTvTitle = followReadEvaluationBottomTvTitle;
    this.followReadEvaluationContentGroup = followReadEvaluationContentGroup;
    this.followReadEvaluationCountdownText = followReadEvaluationCountdownText;
    this.followReadEvaluationRecording = followReadEvaluationRecording;
    this.followReadEvaluationTvContent = followReadEvaluationTvContent;
    this.followReadEvaluationTvTitle = followReadEvaluationTvTitle;
    this.followReadIvEvaluationProgress = followReadIvEvaluationProgress;
    this.followReadLottieView = followReadLottieView;
    this.followReadLottieViewRight = followReadLottieViewRight;
    this.quitImg = quitImg;
    this.quitTxt = quitTxt;
    this.root = root;
    this.space = space;
    this.tabGuide1 = tabGuide1;
    this.tabGuide2 = tabGuide2;
    this.top = top;
    this.tvFollowReadEvaluationLoading = tvFollowReadEvaluationLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFollowReadEvaluationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFollowReadEvaluationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params suited to that
    // parent, while the addView below does the one actual attach. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dy_follow_read_evaluation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DyFollowReadEvaluationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id holding the last id tried. Example: if
    // quit_img is missing, the earlier lookups pass, id stays at R.id.quit_img, and that name ends
    // up in the message.
    missingId: {
      id = R.id.follow_read_bg_content_bottom;
      // The generic findViewById inserts a cast on assignment. A view of another class under this
      // id therefore throws ClassCastException rather than the missing-view error.
      AppCompatImageView followReadBgContentBottom = rootView.findViewById(id);
      if (followReadBgContentBottom == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bottom_tv_title;
      TextView followReadEvaluationBottomTvTitle = rootView.findViewById(id);
      if (followReadEvaluationBottomTvTitle == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_content_group;
      ConstraintLayout followReadEvaluationContentGroup = rootView.findViewById(id);
      if (followReadEvaluationContentGroup == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_countdown_text;
      TextView followReadEvaluationCountdownText = rootView.findViewById(id);
      if (followReadEvaluationCountdownText == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_recording;
      WaveRecordingView followReadEvaluationRecording = rootView.findViewById(id);
      if (followReadEvaluationRecording == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_tv_content;
      AppCompatTextView followReadEvaluationTvContent = rootView.findViewById(id);
      if (followReadEvaluationTvContent == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_tv_title;
      AppCompatTextView followReadEvaluationTvTitle = rootView.findViewById(id);
      if (followReadEvaluationTvTitle == null) {
        break missingId;
      }

      id = R.id.follow_read_iv_evaluation_progress;
      AppCompatImageView followReadIvEvaluationProgress = rootView.findViewById(id);
      if (followReadIvEvaluationProgress == null) {
        break missingId;
      }

      id = R.id.follow_read_lottie_view;
      LottieAnimationView followReadLottieView = rootView.findViewById(id);
      if (followReadLottieView == null) {
        break missingId;
      }

      id = R.id.follow_read_lottie_view_right;
      LottieAnimationView followReadLottieViewRight = rootView.findViewById(id);
      if (followReadLottieViewRight == null) {
        break missingId;
      }

      id = R.id.quit_img;
      ImageView quitImg = rootView.findViewById(id);
      if (quitImg == null) {
        break missingId;
      }

      id = R.id.quit_txt;
      TextView quitTxt = rootView.findViewById(id);
      if (quitTxt == null) {
        break missingId;
      }

      // This cast sits between the quit_txt and space lookups, so the two failures happen in a set
      // order. Example: with a root that is not a ConstraintLayout, a missing quit_txt still gives
      // the missing-view error, but if quit_txt is present the cast throws ClassCastException
      // before space is ever searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_guide_1;
      Guideline tabGuide1 = rootView.findViewById(id);
      if (tabGuide1 == null) {
        break missingId;
      }

      id = R.id.tab_guide_2;
      Guideline tabGuide2 = rootView.findViewById(id);
      if (tabGuide2 == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_follow_read_evaluation_loading;
      AppCompatTextView tvFollowReadEvaluationLoading = rootView.findViewById(id);
      if (tvFollowReadEvaluationLoading == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and root, so the two fields always
      // refer to one ConstraintLayout.
      return new DyFollowReadEvaluationViewBinding((ConstraintLayout) rootView,
          followReadBgContentBottom, followReadEvaluationBottomTvTitle,
          followReadEvaluationContentGroup, followReadEvaluationCountdownText,
          followReadEvaluationRecording, followReadEvaluationTvContent, followReadEvaluationTvTitle,
          followReadIvEvaluationProgress, followReadLottieView, followReadLottieViewRight, quitImg,
          quitTxt, root, space, tabGuide1, tabGuide2, top, tvFollowReadEvaluationLoading);
    }
    // Resolves the failed numeric id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
