/*
 * Wraps a default empty-view layout whose root is a FrameLayout with no other referenced children:
 * inflate loads the layout, optionally adds it to a parent, and bind casts the root and keeps it.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.foundation.R;

public final class LRvDefaultEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LRvDefaultEmptyViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }
  @NonNull
  public static LRvDefaultEmptyViewBinding bind(@NonNull View root) {
    // A null root fails right away with a NullPointerException naming rootView, before the cast.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new LRvDefaultEmptyViewBinding((FrameLayout) root);
  }
  @NonNull
  public static LRvDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LRvDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than the parent,
    // which is what bind must receive; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.l_rv_default_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
