/*
 * Wraps the logo layout, whose only bound view is its FrameLayout root, exposed both through
 * getRoot and as starContainer.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class PlayerLayoutLogoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout starContainer;

  private PlayerLayoutLogoViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout starContainer) {
    this.rootView = rootView;
    this.starContainer = starContainer;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutLogoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutLogoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; the root is attached afterwards, and only when
    // asked.
    View root = inflater.inflate(R.layout.player_layout_logo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutLogoViewBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one has no lookup that could fail, so a null root is its
    // one error case and is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // starContainer and rootView are the same object; no child search happens.
    FrameLayout starContainer = (FrameLayout) rootView;

    return new PlayerLayoutLogoViewBinding((FrameLayout) rootView, starContainer);
  }
}
