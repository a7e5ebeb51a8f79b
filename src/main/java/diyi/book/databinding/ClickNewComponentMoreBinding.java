/*
 * Binds the click_new_component_more layout, exposing its ConstraintLayout root both through
 * getRoot and as the public field clRoot, which are the same object.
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

public final class ClickNewComponentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  private ClickNewComponentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout root; the parent, when given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.click_new_component_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentMoreBinding bind(@NonNull View rootView) {
    // Guards the null case, since the cast below would not reject null on its own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place: the root is the bound view, and a root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    return new ClickNewComponentMoreBinding((ConstraintLayout) rootView, clRoot);
  }
}
