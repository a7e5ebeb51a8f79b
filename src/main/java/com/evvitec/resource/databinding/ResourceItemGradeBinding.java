/*
 * Binds the grade item layout, whose whole content is one CheckedTextView. That view serves as
 * both the root and nameTV. inflate loads the layout and passes it to bind. bind needs no child
 * lookup; it only checks the root for null and casts it.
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

public final class ResourceItemGradeBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is the same object as the root, so changes made through either reference apply to one
   * view.
   */
  @NonNull
  public final CheckedTextView nameTV;

  private ResourceItemGradeBinding(@NonNull CheckedTextView rootView,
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
  public static ResourceItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches the view when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.resource_item_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceItemGradeBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws a ClassCastException here.
    CheckedTextView nameTV = (CheckedTextView) rootView;

    return new ResourceItemGradeBinding((CheckedTextView) rootView, nameTV);
  }
}
