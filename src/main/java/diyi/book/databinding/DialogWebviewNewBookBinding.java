/*
 * Binds the dialog_webview_new_book layout, whose ConstraintLayout root also serves as clRoot, to
 * a CardView frame, a close image and a nested CommonLoadingViewBinding. bind checks frame,
 * iv_close and loading_view in that order. It then wraps the loading view in its own binding
 * before building this one.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogWebviewNewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView frame;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a binding object for the view found at loading_view, not the view itself.
   */
  @NonNull
  public final CommonLoadingViewBinding loadingView;

  private DialogWebviewNewBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView frame, @NonNull ImageView ivClose,
      @NonNull CommonLoadingViewBinding loadingView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.frame = frame;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; parent must be non-null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_webview_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewNewBookBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.frame;
      CardView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because only its presence is checked here; its typing is left to
      // CommonLoadingViewBinding.bind.
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Called only after the null check, so a missing loading_view is reported here by its id.
      // Failures inside CommonLoadingViewBinding.bind propagate unchanged.
      CommonLoadingViewBinding binding_loadingView = CommonLoadingViewBinding.bind(loadingView);

      return new DialogWebviewNewBookBinding((ConstraintLayout) rootView, clRoot, frame, ivClose,
          binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
