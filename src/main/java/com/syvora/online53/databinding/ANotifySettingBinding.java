/*
 * Binds the a_notify_setting layout: two TextViews, a Switch and a WsTopToolBar inside a
 * LinearLayout root. inflate passes the inflated tree to bind, which looks up the four children by
 * id. It returns an instance only when all are present. The first id not found is turned into its
 * resource name and thrown as a NullPointerException.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ANotifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enableTv;

  @NonNull
  public final Switch systemPushSwitch;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView tv;

  private ANotifySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView enableTv,
      @NonNull Switch systemPushSwitch, @NonNull WsTopToolBar toolbar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.enableTv = enableTv;
    this.systemPushSwitch = systemPushSwitch;
    this.toolbar = toolbar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true and is then added by
    // addView, so a null parent with true fails there.
    View root = inflater.inflate(R.layout.a_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANotifySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for any failure: each null lookup breaks out and skips
    // the constructor call, leaving id at the failed view. For example, a layout without
    // system_push_switch finds enable_tv, then stops with id equal to R.id.system_push_switch.
    missingId: {
      id = R.id.enable_tv;
      TextView enableTv = ViewBindings.findChildViewById(rootView, id);
      if (enableTv == null) {
        break missingId;
      }

      id = R.id.system_push_switch;
      Switch systemPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemPushSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ANotifySettingBinding((LinearLayout) rootView, enableTv, systemPushSwitch, toolbar,
          tv);
    }
    // Reached only after a break, never after a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
