/*
 * Binds a book item header layout whose root element is itself a TextView, so the root and
 * sectionName are the same view. bind does no id lookup; it only checks the root for null and
 * casts it.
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

public final class LayoutBookitemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionName;

  private LayoutBookitemHeaderBinding(@NonNull TextView rootView, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookitemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookitemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bookitem_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookitemHeaderBinding bind(@NonNull View rootView) {
    // Since no child lookup can fail, the only error bind reports is a null root, named rootView
    // in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView sectionName = (TextView) rootView;

    return new LayoutBookitemHeaderBinding((TextView) rootView, sectionName);
  }
}
