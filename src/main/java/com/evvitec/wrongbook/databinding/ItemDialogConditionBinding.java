/*
 * Binds item_dialog_condition, whose root is a WsShapeTextView and is the layout's only bound
 * view. bind casts that root and stores it as both rootView and wstvItem, so getRoot and wstvItem
 * always return the same object and no lookup can fail.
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

public final class ItemDialogConditionBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView wstvItem;

  private ItemDialogConditionBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView wstvItem) {
    this.rootView = rootView;
    this.wstvItem = wstvItem;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogConditionBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named exception; a root that is not a WsShapeTextView fails at
    // the casts with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WsShapeTextView wstvItem = (WsShapeTextView) rootView;

    return new ItemDialogConditionBinding((WsShapeTextView) rootView, wstvItem);
  }
}
