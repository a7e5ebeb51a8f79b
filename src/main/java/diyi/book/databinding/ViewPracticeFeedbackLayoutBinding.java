/*
 * Ties view_practice_feedback_layout to fields: a FrameLayout, an included loading layout wrapped
 * in its own CommonLoadingViewBinding, and the root, which also appears as the public rootView
 * field. inflate builds the tree and forwards the root to bind. bind finds mFrameLayout, then
 * mLoading, and throws on the first missing ID. Otherwise it wraps the loading view in its binding
 * and returns the combined binding.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ViewPracticeFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout mFrameLayout;

  /**
   * This holds a nested binding rather than a View; the binding is built from the view found under
   * the mLoading ID.
   */
  @NonNull
  public final CommonLoadingViewBinding mLoading;

  @NonNull
  public final ConstraintLayout rootView;

  private ViewPracticeFeedbackLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout mFrameLayout, @NonNull CommonLoadingViewBinding mLoading,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.mFrameLayout = mFrameLayout;
    this.mLoading = mLoading;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewPracticeFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPracticeFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_practice_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPracticeFeedbackLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mLoading;
      // It is looked up as a plain View because only the nested binding's bind uses it. The null
      // check runs before that call, so a missing include is reported by its own ID.
      View mLoading = rootView.findViewById(id);
      if (mLoading == null) {
        break missingId;
      }
      CommonLoadingViewBinding binding_mLoading = CommonLoadingViewBinding.bind(mLoading);

      // The root is reused as the public rootView field, identical to what getRoot returns.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewPracticeFeedbackLayoutBinding((ConstraintLayout) rootView, mFrameLayout,
          binding_mLoading, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
