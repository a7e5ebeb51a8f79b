/*
 * Binds the item_dialog_select_grade_child_sync layout, whose root is a single WsShapeTextView
 * exposed both by getRoot and as nameTV. The inflate overloads inflate the layout and hand the
 * root to bind, which wraps it without any lookup.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class ItemDialogSelectGradeChildSyncBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView nameTV;

  private ItemDialogSelectGradeChildSyncBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView nameTV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectGradeChildSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectGradeChildSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_select_grade_child_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectGradeChildSyncBinding bind(@NonNull View rootView) {
    // Rejects a null view by naming the parameter; without this check the cast below would let
    // null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WsShapeTextView nameTV = (WsShapeTextView) rootView;

    return new ItemDialogSelectGradeChildSyncBinding((WsShapeTextView) rootView, nameTV);
  }
}
