/*
 * Binds the setting_close_account_activity layout's checkbox, text view, image view and top
 * toolbar to a ConstraintLayout root. inflate creates the tree without attaching it and passes the
 * root to bind. bind looks up each child by id in a fixed order and throws for the first one it
 * cannot find. The fields are final and set once, so a binding always refers to the views of the
 * tree it was built from.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class SettingCloseAccountActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final WsTopToolBar titleLayout;

  private SettingCloseAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView closeTv, @NonNull ImageView messageIv,
      @NonNull WsTopToolBar titleLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.closeTv = closeTv;
    this.messageIv = messageIv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCloseAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCloseAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the returned View as the layout root. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.setting_close_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCloseAccountActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // findChildViewById is generic, so a view with this id of another class fails here with
      // ClassCastException rather than being skipped.
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, and bind on any
      // other view type throws ClassCastException.
      return new SettingCloseAccountActivityBinding((ConstraintLayout) rootView, checkbox, closeTv,
          messageIv, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
