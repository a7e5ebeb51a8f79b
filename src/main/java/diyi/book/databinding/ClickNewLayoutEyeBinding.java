/*
 * Binds R.layout.click_new_layout_eye, where the root is the only bound view. bind stores that
 * single View as both the root and viewEyeShield, so no child lookup can fail. inflate follows the
 * same detached-then-add path as the other bindings.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ClickNewLayoutEyeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView, because bind assigns the root here rather than a child.
   */
  @NonNull
  public final View viewEyeShield;

  private ClickNewLayoutEyeBinding(@NonNull View rootView, @NonNull View viewEyeShield) {
    this.rootView = rootView;
    this.viewEyeShield = viewEyeShield;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewLayoutEyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewLayoutEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.click_new_layout_eye, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewLayoutEyeBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView, so without this check a null root would be stored without
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View viewEyeShield = rootView;

    return new ClickNewLayoutEyeBinding(rootView, viewEyeShield);
  }
}
