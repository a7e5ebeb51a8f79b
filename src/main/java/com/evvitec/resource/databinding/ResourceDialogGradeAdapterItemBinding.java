/*
 * Binds a layout whose root is itself the only bound view, a WsShapeTextView; bind does no id
 * lookup and returns a binding in which nameTV and the root are the same object.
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

public final class ResourceDialogGradeAdapterItemBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView nameTV;

  private ResourceDialogGradeAdapterItemBinding(@NonNull WsShapeTextView rootView,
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
  public static ResourceDialogGradeAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDialogGradeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_dialog_grade_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDialogGradeAdapterItemBinding bind(@NonNull View rootView) {
    // Explicit check because this bind has no lookup that would otherwise fail on a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WsShapeTextView.
    WsShapeTextView nameTV = (WsShapeTextView) rootView;

    return new ResourceDialogGradeAdapterItemBinding((WsShapeTextView) rootView, nameTV);
  }
}
