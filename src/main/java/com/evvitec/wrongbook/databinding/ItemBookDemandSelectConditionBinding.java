/*
 * Binds item_book_demand_select_condition, a layout whose root is itself the only bound view, a
 * WsShapeTextView. bind does no child lookup: it casts the root and stores it as both rootView and
 * conditionTv, so the two fields always refer to the same object.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.wrongbook.R;

public final class ItemBookDemandSelectConditionBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView conditionTv;

  private ItemBookDemandSelectConditionBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView conditionTv) {
    this.rootView = rootView;
    this.conditionTv = conditionTv;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDemandSelectConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDemandSelectConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the item's own root; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_demand_select_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDemandSelectConditionBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException before the casts below; a root of any other class fails
    // there with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WsShapeTextView conditionTv = (WsShapeTextView) rootView;

    return new ItemBookDemandSelectConditionBinding((WsShapeTextView) rootView, conditionTv);
  }
}
