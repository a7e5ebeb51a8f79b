/*
 * Binds the hs_item_mine_title layout, whose root is itself the title text view. bind makes no
 * child lookups and stores the same AppCompatTextView as both root and actvTitle, so getRoot and
 * actvTitle refer to one object.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evvitec.hustudy.R;

/**
 * Holder for HsItemMineTitle
 */
public final class HsItemMineTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView actvTitle;

  private HsItemMineTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsItemMineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsItemMineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.hs_item_mine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsItemMineTitleBinding bind(@NonNull View rootView) {
    // Checked at runtime despite the annotation, so a null root fails here with the message
    // rootView instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView actvTitle = (AppCompatTextView) rootView;

    return new HsItemMineTitleBinding((AppCompatTextView) rootView, actvTitle);
  }
}
