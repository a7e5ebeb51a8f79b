/*
 * Connects the login-method include layout to a title text and two image views, qqIV and wxIV,
 * under a ConstraintLayout root. Both inflate overloads create the views and pass them to bind.
 * bind checks the three ids in order and returns a binding only when all are present; otherwise it
 * throws with the missing id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class UserIncludeLoginMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvOtherTitle;

  @NonNull
  public final AppCompatImageView qqIV;

  @NonNull
  public final AppCompatImageView wxIV;

  private UserIncludeLoginMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvOtherTitle, @NonNull AppCompatImageView qqIV,
      @NonNull AppCompatImageView wxIV) {
    this.rootView = rootView;
    this.actvOtherTitle = actvOtherTitle;
    this.qqIV = qqIV;
    this.wxIV = wxIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the root to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static UserIncludeLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIncludeLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches; addView below does that only on
    // request, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_include_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIncludeLoginMethodBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // The check order is actv_other_title, qqIV, wxIV. The id stays set to the step that failed,
    // so a layout missing qqIV reports qqIV even if wxIV is also missing.
    missingId: {
      id = R.id.actv_other_title;
      AppCompatTextView actvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvOtherTitle == null) {
        break missingId;
      }

      id = R.id.qqIV;
      AppCompatImageView qqIV = ViewBindings.findChildViewById(rootView, id);
      if (qqIV == null) {
        break missingId;
      }

      // A view under this id must be an AppCompatImageView (or a subclass); another class fails
      // the assignment with a ClassCastException.
      id = R.id.wxIV;
      AppCompatImageView wxIV = ViewBindings.findChildViewById(rootView, id);
      if (wxIV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new UserIncludeLoginMethodBinding((ConstraintLayout) rootView, actvOtherTitle, qqIV,
          wxIV);
    }
    // The full resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
