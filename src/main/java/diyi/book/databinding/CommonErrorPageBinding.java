/*
 * Binds the common_error_page layout: a ConstraintLayout root containing a ConstraintLayout, two
 * TextViews, an ImageView and a Guideline. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves the five views by id in field order and returns a binding whose
 * fields never change, or throws a NullPointerException naming the first id it could not find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class CommonErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final TextView freshBtn;

  @NonNull
  public final Guideline line;

  @NonNull
  public final ImageView networkErrImg;

  @NonNull
  public final TextView networkErrText;

  private CommonErrorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorView, @NonNull TextView freshBtn, @NonNull Guideline line,
      @NonNull ImageView networkErrImg, @NonNull TextView networkErrText) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.freshBtn = freshBtn;
    this.line = line;
    this.networkErrImg = networkErrImg;
    this.networkErrText = networkErrText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because attachToRoot is false. Adding it to parent
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.common_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.errorView;
      ConstraintLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.freshBtn;
      TextView freshBtn = rootView.findViewById(id);
      if (freshBtn == null) {
        break missingId;
      }

      // findViewById returns the first match in the subtree. If more than one view under the root
      // carries this id, the first one found in traversal order is used.
      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.networkErrImg;
      ImageView networkErrImg = rootView.findViewById(id);
      if (networkErrImg == null) {
        break missingId;
      }

      id = R.id.networkErrText;
      TextView networkErrText = rootView.findViewById(id);
      if (networkErrText == null) {
        break missingId;
      }

      return new CommonErrorPageBinding((ConstraintLayout) rootView, errorView, freshBtn, line,
          networkErrImg, networkErrText);
    }
    // For example, if errorView and freshBtn are found but line is not, id is R.id.line here, and
    // the message ends with the full resource name of line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
