/*
 * Wraps a layout whose root is a single TextView for view binding: inflate loads the layout and
 * hands its root to bind, which casts it and keeps it as the binding's root.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.foundation.R;

public final class ItemNoticeSwitcherBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemNoticeSwitcherBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }
  @NonNull
  public static ItemNoticeSwitcherBinding bind(@NonNull View root) {
    // A null root fails at once with a NullPointerException naming rootView; a root that is not a
    // TextView fails on the cast instead.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemNoticeSwitcherBinding((TextView) root);
  }
  @NonNull
  public static ItemNoticeSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root while still using parent
    // for layout parameters; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }
}
