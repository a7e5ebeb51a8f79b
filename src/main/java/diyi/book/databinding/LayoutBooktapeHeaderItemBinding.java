/*
 * Binds the booktape header item layout, whose single TextView is the root and is exposed both
 * through getRoot() and as sectionName. The inflate overloads end in bind, which needs no id
 * lookups and fails only on a null root or a root that is not a TextView.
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

public final class LayoutBooktapeHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionName;

  private LayoutBooktapeHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBooktapeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBooktapeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps this header's root as the result. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_booktape_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBooktapeHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sectionName is the root view itself, not a child found by id.
    TextView sectionName = (TextView) rootView;

    return new LayoutBooktapeHeaderItemBinding((TextView) rootView, sectionName);
  }
}
