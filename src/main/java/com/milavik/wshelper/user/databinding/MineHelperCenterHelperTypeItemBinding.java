/*
 * Binds the mine_helper_center_helper_type_item layout: a ConstraintLayout root that also serves
 * as itemLayout, plus the foo view and the helper_type_name_tv text view. bind resolves foo, then
 * helper_type_name_tv, under the root and throws with the resource name of the first missing id.
 * inflate only inflates the layout and hands its root to bind.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class MineHelperCenterHelperTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View foo;

  @NonNull
  public final TextView helperTypeNameTv;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  private MineHelperCenterHelperTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View foo, @NonNull TextView helperTypeNameTv,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.foo = foo;
    this.helperTypeNameTv = helperTypeNameTv;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelperCenterHelperTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelperCenterHelperTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the item's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.mine_helper_center_helper_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelperCenterHelperTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.foo;
      View foo = ViewBindings.findChildViewById(rootView, id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.helper_type_name_tv;
      TextView helperTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (helperTypeNameTv == null) {
        break missingId;
      }

      // Set from the root instead of being looked up, since ViewBindings.findChildViewById
      // searches only the root's descendants. Here the cast comes after the child lookups, so a
      // missing foo is reported before a wrong root type would be.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new MineHelperCenterHelperTypeItemBinding((ConstraintLayout) rootView, foo,
          helperTypeNameTv, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
