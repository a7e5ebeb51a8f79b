/*
 * Wraps the follow_read_evaluation layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each required child by id under that root, stops at the first one absent, and
 * otherwise passes every view to the private constructor. An instance therefore exists only when
 * all its references were found, and it keeps no other state, so there is no call order to follow
 * after bind returns.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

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

public final class FollowReadEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView followReadBgContentBottom;

  @NonNull
  public final AppCompatImageView followReadEvaluationBottomIvTitle;

  @NonNull
  public final ConstraintLayout followReadEvaluationContentGroup;

  @NonNull
  public final WaveRecordingView followReadEvaluationRecording;

  @NonNull
  public final AppCompatTextView followReadEvaluationTvContent;

  @NonNull
  public final AppCompatTextView followReadEvaluationTvTitle;

  @NonNull
  public final AppCompatImageView followReadIvEvaluationProgress;

  @NonNull
  public final LottieAnimationView followReadLottieView;

  @NonNull
  public final LottieAnimationView followReadLottieViewRight;

  /**
   * Same object as rootView. bind takes it from a cast of the passed view rather than from a
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final Guideline tabGuide1;

  @NonNull
  public final Guideline tabGuide2;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final AppCompatTextView tvFollowReadEvaluationLoading;

  /**
   * Private, so bind is the only way to get an instance. Every argument is non-null because bind
   * calls this only after each lookup has succeeded.
   */
  private FollowReadEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView followReadBgContentBottom,
      @NonNull AppCompatImageView followReadEvaluationBottomIvTitle,
      @NonNull ConstraintLayout followReadEvaluationContentGroup,
      @NonNull WaveRecordingView followReadEvaluationRecording,
      @NonNull AppCompatTextView followReadEvaluationTvContent,
      @NonNull AppCompatTextView followReadEvaluationTvTitle,
      @NonNull AppCompatImageView followReadIvEvaluationProgress,
      @NonNull LottieAnimationView followReadLottieView,
      @NonNull LottieAnimationView followReadLottieViewRight, @NonNull ConstraintLayout root,
      @NonNull Space space, @NonNull Guideline tabGuide1, @NonNull Guideline tabGuide2,
      @NonNull ConstraintLayout top, @NonNull AppCompatTextView tvFollowReadEvaluationLoading) {
    this.rootView = rootView;
    this.followReadBgContentBottom = followReadBgContentBottom;
    this.followReadEvaluationBottomIvTitle = followReadEvaluationBottomIvTitle;
    this.followReadEvaluationContentGroup = followReadEvaluationContentGroup;
    this.followReadEvaluationRecording = followReadEvaluationRecording;
    this.followReadEvaluationTvContent = followReadEvaluationTvContent;
    this.followReadEvaluationTvTitle = followReadEvaluationTvTitle;
    this.followReadIvEvaluationProgress = followReadIvEvaluationProgress;
    this.followReadLottieView = followReadLottieView;
    this.followReadLottieViewRight = followReadLottieViewRight;
    this.root = root;
    this.space = space;
    this.tabGuide1 = tabGuide1;
    this.tabGuide2 = tabGuide2;
    this.top = top;
    this.tvFollowReadEvaluationLoading = tvFollowReadEvaluationLoading;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params for the root. The root's XML layout
   * attributes only take effect if the caller supplies params when adding getRoot() to a
   * container.
   */
  @NonNull
  public static FollowReadEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowReadEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root and not the
    // parent; bind needs the root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.follow_read_evaluation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowReadEvaluationBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    // A failed check breaks out of this block with id still holding the id just tried. Only a full
    // pass reaches the return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.follow_read_bg_content_bottom;
      AppCompatImageView followReadBgContentBottom = rootView.findViewById(id);
      if (followReadBgContentBottom == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bottom_iv_title;
      AppCompatImageView followReadEvaluationBottomIvTitle = rootView.findViewById(id);
      if (followReadEvaluationBottomIvTitle == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_content_group;
      ConstraintLayout followReadEvaluationContentGroup = rootView.findViewById(id);
      if (followReadEvaluationContentGroup == null) {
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

      // Nothing is looked up here, since the root is the passed view itself. This step cannot fail
      // and leaves id unchanged.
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

      return new FollowReadEvaluationBinding((ConstraintLayout) rootView,
          followReadBgContentBottom, followReadEvaluationBottomIvTitle,
          followReadEvaluationContentGroup, followReadEvaluationRecording,
          followReadEvaluationTvContent, followReadEvaluationTvTitle, followReadIvEvaluationProgress,
          followReadLottieView, followReadLottieViewRight, root, space, tabGuide1, tabGuide2, top,
          tvFollowReadEvaluationLoading);
    }
    // Example: if follow_read_lottie_view_right is absent, id still holds that id when the block
    // is left. getResourceName turns it into its full package:id/follow_read_lottie_view_right
    // name for the message. Later views are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
