/*
 * Wraps the top-space layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the layout and bind wraps the given root.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class CommonLayoutTopSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonLayoutTopSpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTopSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTopSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_top_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTopSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is rejected here
    // directly, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails this cast with a ClassCastException.
    return new CommonLayoutTopSpaceBinding((ConstraintLayout) rootView);
  }
}
