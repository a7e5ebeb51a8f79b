/*
 * Wraps the click_new_component_member layout, whose root is itself a TextView, so there is no
 * child lookup: bind casts the root, and both getRoot and tvMemberOpen return that same view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ClickNewComponentMemberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMemberOpen;

  private ClickNewComponentMemberBinding(@NonNull TextView rootView,
      @NonNull TextView tvMemberOpen) {
    this.rootView = rootView;
    this.tvMemberOpen = tvMemberOpen;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.click_new_component_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentMemberBinding bind(@NonNull View rootView) {
    // With no findViewById step, this explicit check makes a null root fail with a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    TextView view = (TextView) rootView;

    // The same view fills both fields.
    return new ClickNewComponentMemberBinding(view, view);
  }
}
