/*
 * Binds the d_signin_success layout, a ConstraintLayout holding a close image, a content
 * container, a plain View named line and a text view. inflate builds the view tree, optionally
 * attaches it to parent, and always finishes in bind. bind fetches the four children in order and
 * throws on the first missing ID, naming it by its resource name.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wshelper.router.R;

public final class DSigninSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Typed as plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView showTv;

  private DSigninSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout contentContainer, @NonNull View line, @NonNull TextView showTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentContainer = contentContainer;
    this.line = line;
    this.showTv = showTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSigninSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSigninSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so root stays the layout's own view
    // rather than parent; that root is what bind and getRoot use.
    View root = inflater.inflate(R.layout.d_signin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSigninSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // closeBtn is checked first, so if several views are missing only closeBtn is reported.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.showTv;
      TextView showTv = ViewBindings.findChildViewById(rootView, id);
      if (showTv == null) {
        break missingId;
      }

      return new DSigninSuccessBinding((ConstraintLayout) rootView, closeBtn, contentContainer,
          line, showTv);
    }
    // Only reached after a break; getResourceName turns the int ID into a readable name such as
    // package:id/line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
