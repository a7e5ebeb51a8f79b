/*
 * Binds the user_popup_year_select layout, whose root is a RecyclerView with no bound children, so
 * getRoot is the only view handle. The inflate overloads and bind share one path: inflate
 * detached, optionally add to the parent, then bind.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavik.wshelper.user.R;

/**
 * 年份选择
 */
public final class UserPopupYearSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private UserPopupYearSelectBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopupYearSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopupYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent set layout params without adding the view twice.
    View root = inflater.inflate(R.layout.user_popup_year_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopupYearSelectBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserPopupYearSelectBinding((RecyclerView) rootView);
  }
}
