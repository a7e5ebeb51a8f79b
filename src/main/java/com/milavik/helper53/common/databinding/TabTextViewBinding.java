/*
 * Binds tab_text_view, whose root is itself a TextView, so there are no child lookups and no
 * missing-view check. bind casts the given view to TextView and stores that same object both as
 * the root and as text1.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milavik.helper53.common.R;

public final class TabTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TabTextViewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextViewBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-ID lookups, since the root is the only
    // view bound.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView are one object, so text set through either shows on the same view. A root
    // that is not a TextView fails here with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new TabTextViewBinding((TextView) rootView, text1);
  }
}
