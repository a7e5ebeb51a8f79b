/*
 * Binds a layout whose root, a WsShapeTextView, is the only bound view, exposed both as the root
 * and as nameTV. inflate builds the view, and bind wraps it without any child lookup.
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

public final class ItemSpecialResTypeChildBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView nameTV;

  private ItemSpecialResTypeChildBinding(@NonNull WsShapeTextView rootView,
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
  public static ItemSpecialResTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialResTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_res_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialResTypeChildBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null argument fails here with an exception whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nameTV and the root are the same object, and a root of any other type throws
    // ClassCastException at this cast.
    WsShapeTextView nameTV = (WsShapeTextView) rootView;

    return new ItemSpecialResTypeChildBinding((WsShapeTextView) rootView, nameTV);
  }
}
