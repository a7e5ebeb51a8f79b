/*
 * Binds the item_dialog_select_grade_child layout, whose root is itself a CheckedTextView, so
 * getRoot and nameTV return the same view. Both inflate overloads end in bind, which callers may
 * also use on a view they already hold.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.resource.R;

public final class ItemDialogSelectGradeChildBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView nameTV;

  private ItemDialogSelectGradeChildBinding(@NonNull CheckedTextView rootView,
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
  public static ItemDialogSelectGradeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectGradeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_select_grade_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectGradeChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the named view, so there is no child lookup; a root of another type fails this
    // cast with ClassCastException.
    CheckedTextView nameTV = (CheckedTextView) rootView;

    return new ItemDialogSelectGradeChildBinding((CheckedTextView) rootView, nameTV);
  }
}
