/*
 * Gathers three image views and the root of one inflated layout into final fields. Either inflate
 * method inflates the layout detached and hands the root to bind. bind looks the three children up
 * in order and throws an exception naming the first missing ID.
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

public final class DyScoreViewBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public field rootView, and bind
   * passes the same root object for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView centerStar;

  @NonNull
  public final ImageView leftStar;

  @NonNull
  public final ImageView rightStar;

  @NonNull
  public final ConstraintLayout rootView;

  private DyScoreViewBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView centerStar,
      @NonNull ImageView leftStar, @NonNull ImageView rightStar,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.centerStar = centerStar;
    this.leftStar = leftStar;
    this.rightStar = rightStar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. Attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyScoreViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. For example, it is R.id.leftStar when only leftStar is absent.
    missingId: {
      id = R.id.centerStar;
      ImageView centerStar = (ImageView) rootView.findViewById(id);
      if (centerStar == null) {
        break missingId;
      }

      id = R.id.leftStar;
      ImageView leftStar = (ImageView) rootView.findViewById(id);
      if (leftStar == null) {
        break missingId;
      }

      id = R.id.rightStar;
      ImageView rightStar = (ImageView) rootView.findViewById(id);
      if (rightStar == null) {
        break missingId;
      }

      // The cast root, passed last so it fills the public rootView field while the first argument
      // fills rootView_.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new DyScoreViewBinding((ConstraintLayout) rootView, centerStar, leftStar, rightStar,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
