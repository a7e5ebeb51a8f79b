/*
 * Binds a layout with a ConstraintLayout root that holds image views, title and content text, a
 * WaveRecordingView, two LottieAnimationViews, a Space, two guidelines and two nested
 * ConstraintLayouts, fifteen fields in all. Both inflate overloads end in bind. bind runs fourteen
 * id lookups in a fixed order and, partway through, casts the root to fill the root field. The
 * holder is built only if every lookup finds a view; the first missing one stops the search and is
 * reported by resource name through a NullPointerException.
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

public final class DyFollowReadEvaluationBinding implements ViewBinding {
  /**
   * rootView and the public root field point to the same ConstraintLayout, because bind fills both
   * from casts of the view it was given; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView followReadBgContentBottom;

  @NonNull
  public final AppCompatImageView followReadEvaluationBottomIvTitle;

  /**
   * This layout is found by id under the root, so unlike root it is a nested layout, as is top.
   */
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
   * Several parameters share a type: three AppCompatImageViews, three AppCompatTextViews, two
   * LottieAnimationViews, four ConstraintLayouts and two Guidelines. Swapping two of them in the
   * call from bind would still compile but would wire the fields to the wrong views, so the
   * argument order there must match this list.
   */
  private DyFollowReadEvaluationBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFollowReadEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFollowReadEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind needs, while parent only
    // supplies layout params. Attaching is done by the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dy_follow_read_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFollowReadEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null. With the lookups in this order, a layout missing both space and top reports space.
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

      // root is taken by a cast, not a lookup, so no id is checked here. A root of another type
      // throws a ClassCastException at this point, after the first nine lookups have succeeded and
      // before space is searched for.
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

      // The same cast again supplies rootView, so rootView and root always end up identical.
      return new DyFollowReadEvaluationBinding((ConstraintLayout) rootView,
          followReadBgContentBottom, followReadEvaluationBottomIvTitle,
          followReadEvaluationContentGroup, followReadEvaluationRecording,
          followReadEvaluationTvContent, followReadEvaluationTvTitle, followReadIvEvaluationProgress,
          followReadLottieView, followReadLottieViewRight, root, space, tabGuide1, tabGuide2, top,
          tvFollowReadEvaluationLoading);
    }
    // getResourceName maps the stored id back to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
