/*
 * Ties the three star ImageViews of video_question_score_view_layout to fields and exposes the
 * layout's root twice: through getRoot and through a public rootView field. inflate builds the
 * tree and passes its root to bind. bind looks up centerStar, leftStar and rightStar in that order
 * and throws naming the first missing one; otherwise it builds the binding.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class VideoQuestionScoreViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView centerStar;

  @NonNull
  public final ImageView leftStar;

  @NonNull
  public final ImageView rightStar;

  /**
   * bind fills this from the root, not from a lookup, so it is always the same instance getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private VideoQuestionScoreViewLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView centerStar, @NonNull ImageView leftStar, @NonNull ImageView rightStar,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.centerStar = centerStar;
    this.leftStar = leftStar;
    this.rightStar = rightStar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VideoQuestionScoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionScoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_question_score_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionScoreViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerStar;
      ImageView centerStar = rootView.findViewById(id);
      if (centerStar == null) {
        break missingId;
      }

      id = R.id.leftStar;
      ImageView leftStar = rootView.findViewById(id);
      if (leftStar == null) {
        break missingId;
      }

      id = R.id.rightStar;
      ImageView rightStar = rootView.findViewById(id);
      if (rightStar == null) {
        break missingId;
      }

      // Because the root itself is used here, no missing-ID check applies; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new VideoQuestionScoreViewLayoutBinding((ConstraintLayout) rootView, centerStar,
          leftStar, rightStar, rootLayout);
    }
    // This is reached only through a break, and id still holds the star ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
