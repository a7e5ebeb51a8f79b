/*
 * Binds the dy_dialog_punch_success layout, exposing a close image, a content container and a
 * Lottie animation. Both inflate overloads hand the root to bind. bind resolves those three ids in
 * order and throws naming the first one missing. The root field and getRoot() are the same
 * ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;


public final class DyDialogPunchSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Comes from casting the root view in bind, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  private DyDialogPunchSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.lottieView = lottieView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyDialogPunchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the binding wraps the inflated root. If attachToParent is
   * true, addView attaches it and needs a non-null parent.
   */
  @NonNull
  public static DyDialogPunchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_dialog_punch_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyDialogPunchSuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id.
    int id;
    // Checks close, then content, then lottieView. For example, if close and lottieView are both
    // absent, the error names close.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The last step before construction: a root that is not a ConstraintLayout throws
      // ClassCastException only after all three lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DyDialogPunchSuccessBinding((ConstraintLayout) rootView, close, content,
          lottieView, root);
    }
    // Reached only by a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
