/*
 * Binds the item_resource_res layout, a ConstraintLayout root with three text views for module,
 * status and title. The inflate overloads create the views and call bind, which resolves all three
 * children before building the object. A single absent child aborts the whole bind with an
 * exception that names it.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemResourceResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvModule;

  @NonNull
  public final AppCompatTextView actvStatus;

  @NonNull
  public final AppCompatTextView actvTitle;

  private ItemResourceResBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvModule, @NonNull AppCompatTextView actvStatus,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvModule = actvModule;
    this.actvStatus = actvStatus;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params.
    // Attachment follows only when requested, and it dereferences parent.
    View root = inflater.inflate(R.layout.item_resource_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceResBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked module, status, title. When both status and title are missing, the
      // error reports only actv_status.
      id = R.id.actv_module;
      AppCompatTextView actvModule = ViewBindings.findChildViewById(rootView, id);
      if (actvModule == null) {
        break missingId;
      }

      id = R.id.actv_status;
      AppCompatTextView actvStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvStatus == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // The root is cast without checking, so a root of any other type throws ClassCastException
      // instead of the missing-view error.
      return new ItemResourceResBinding((ConstraintLayout) rootView, actvModule, actvStatus,
          actvTitle);
    }
    // id still holds the failed lookup. A missing title yields a message ending in id/actv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
