/*
 * Binds R.layout.f_start, whose only exposed view is its LinearLayout root; bind stores that root
 * as refreshLayout without looking up any child.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class FStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout refreshLayout;

  private FStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FStartBinding bind(@NonNull View rootView) {
    // This is the only check that bind makes: a null root throws a NullPointerException with the
    // message "rootView" rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // refreshLayout is the root itself, so it and getRoot() return the same LinearLayout; a root
    // of any other type throws ClassCastException here.
    LinearLayout refreshLayout = (LinearLayout) rootView;

    return new FStartBinding((LinearLayout) rootView, refreshLayout);
  }
}
