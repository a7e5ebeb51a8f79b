/*
 * Wraps the item_dialog_home_select_grade layout, whose root is itself a CheckedTextView, so
 * getRoot and nameTV refer to the same view. inflate builds the view and passes it to bind, which
 * rejects a null root and casts it; there are no child lookups.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class ItemDialogHomeSelectGradeBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView nameTV;

  private ItemDialogHomeSelectGradeBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView nameTV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogHomeSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogHomeSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_home_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogHomeSelectGradeBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and the binding would hold null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nameTV is the root itself, so text and checked state set through either field change the
    // same view.
    CheckedTextView nameTV = (CheckedTextView) rootView;

    return new ItemDialogHomeSelectGradeBinding((CheckedTextView) rootView, nameTV);
  }
}
