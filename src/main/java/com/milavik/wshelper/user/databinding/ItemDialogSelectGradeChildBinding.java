/*
 * Binds item_dialog_select_grade_child, a layout whose root is itself the WsShapeTextView, so
 * there are no children to search. bind only checks for null and casts, leaving rootView and
 * nameTV pointing at the same view.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class ItemDialogSelectGradeChildBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView nameTV;

  private ItemDialogSelectGradeChildBinding(@NonNull WsShapeTextView rootView,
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
  public static ItemDialogSelectGradeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectGradeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_select_grade_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectGradeChildBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the missing-id path used in the other bindings, since
    // the only required view is the root itself; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    WsShapeTextView nameTV = (WsShapeTextView) rootView;

    return new ItemDialogSelectGradeChildBinding((WsShapeTextView) rootView, nameTV);
  }
}
