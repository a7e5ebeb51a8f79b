/*
 * Holds references to a login panel's title text, close image and an embedded login-method
 * section. bind finds the title and close views, then finds the section's root view and passes it
 * to UserIncludeLoginMethodBinding.bind. The resulting nested binding is stored in place of the
 * raw view, so callers reach the section's children through iLoginMethodContainer.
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

public final class LLoginControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatImageView closeIV;

  /**
   * Nested binding rather than a View; its root is the view found under i_login_method_container.
   */
  @NonNull
  public final UserIncludeLoginMethodBinding iLoginMethodContainer;

  private LLoginControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvTitle, @NonNull AppCompatImageView closeIV,
      @NonNull UserIncludeLoginMethodBinding iLoginMethodContainer) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
    this.closeIV = closeIV;
    this.iLoginMethodContainer = iLoginMethodContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LLoginControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LLoginControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but attaches manually, so bind receives the
    // panel root rather than the parent.
    View root = inflater.inflate(R.layout.l_login_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LLoginControlBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the first missing id, checked in the
    // order actv_title, closeIV, i_login_method_container.
    missingId: {
      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.i_login_method_container;
      View iLoginMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (iLoginMethodContainer == null) {
        break missingId;
      }
      // Runs only after the container view was found. An exception thrown by this nested bind
      // passes straight out and never reaches the missing-id message below.
      UserIncludeLoginMethodBinding binding_iLoginMethodContainer = UserIncludeLoginMethodBinding.bind(iLoginMethodContainer);

      return new LLoginControlBinding((ConstraintLayout) rootView, actvTitle, closeIV,
          binding_iLoginMethodContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
