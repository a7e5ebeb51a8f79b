/*
 * Gives typed access to the six required views of the login code-input screen, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each id in a fixed order and constructs the binding only when all six exist. Otherwise
 * the resource name of the first missing id goes into a NullPointerException.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeButton;
import com.milavik.wshelper.user.R;
import com.milavik.wshelper.user.view.CheckCodeView;

public final class UserActivityLoginCodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as WsShapeButton even though the id reads like a text view. The layout must declare a
   * view of this type under actv_count_down, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final WsShapeButton actvCountDown;

  @NonNull
  public final AppCompatTextView actvTips;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final CheckCodeView checkCodeView;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final WsTopToolBar toolbar;

  private UserActivityLoginCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsShapeButton actvCountDown, @NonNull AppCompatTextView actvTips,
      @NonNull AppCompatTextView actvTitle, @NonNull CheckCodeView checkCodeView,
      @NonNull Space sStatusBarHolder, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.actvCountDown = actvCountDown;
    this.actvTips = actvTips;
    this.actvTitle = actvTitle;
    this.checkCodeView = checkCodeView;
    this.sStatusBarHolder = sStatusBarHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects. Attaching, if
    // asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginCodeInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    // The first absent id in this order is the one reported. For example, if only checkCodeView is
    // missing, id ends as R.id.checkCodeView after the three earlier lookups succeed.
    missingId: {
      id = R.id.actv_count_down;
      WsShapeButton actvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (actvCountDown == null) {
        break missingId;
      }

      id = R.id.actv_tips;
      AppCompatTextView actvTips = ViewBindings.findChildViewById(rootView, id);
      if (actvTips == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.checkCodeView;
      CheckCodeView checkCodeView = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeView == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the root passed in to be a
      // ConstraintLayout.
      return new UserActivityLoginCodeInputBinding((ConstraintLayout) rootView, actvCountDown,
          actvTips, actvTitle, checkCodeView, sStatusBarHolder, toolbar);
    }
    // id still holds the last id tried, which is the missing one, and its resource name becomes
    // the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
