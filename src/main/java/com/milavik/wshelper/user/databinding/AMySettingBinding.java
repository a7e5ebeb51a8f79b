/*
 * Binds the a_my_setting layout, whose LinearLayout root carries eleven views, among them text
 * views, two RelativeLayout rows, a Switch, a LinearLayout and a toolbar. Inflation hands the root
 * to bind. bind looks up each view by id in the order the fields are declared and stops at the
 * first absent one, so only a full set reaches the private constructor. The fields are public and
 * final, so callers read the views straight from the binding.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class AMySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheTV;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View newVersion;

  @NonNull
  public final TextView notifySetTv;

  @NonNull
  public final RelativeLayout pushLayout;

  /**
   * The view with id pushSwitch must be an android.widget.Switch or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final RelativeLayout qlhcLayout;

  @NonNull
  public final TextView spLy;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView updateVersionAward;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionName;

  private AMySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheTV,
      @NonNull View newVersion, @NonNull TextView notifySetTv, @NonNull RelativeLayout pushLayout,
      @NonNull Switch pushSwitch, @NonNull RelativeLayout qlhcLayout, @NonNull TextView spLy,
      @NonNull WsTopToolBar toolbar, @NonNull TextView updateVersionAward,
      @NonNull LinearLayout versionLayout, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.cacheTV = cacheTV;
    this.newVersion = newVersion;
    this.notifySetTv = notifySetTv;
    this.pushLayout = pushLayout;
    this.pushSwitch = pushSwitch;
    this.qlhcLayout = qlhcLayout;
    this.spLy = spLy;
    this.toolbar = toolbar;
    this.updateVersionAward = updateVersionAward;
    this.versionLayout = versionLayout;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView attaches
    // the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.a_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cacheTV;
      TextView cacheTV = ViewBindings.findChildViewById(rootView, id);
      if (cacheTV == null) {
        break missingId;
      }

      id = R.id.newVersion;
      // Because the local is a plain View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.notifySetTv;
      TextView notifySetTv = ViewBindings.findChildViewById(rootView, id);
      if (notifySetTv == null) {
        break missingId;
      }

      id = R.id.pushLayout;
      RelativeLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      Switch pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.qlhcLayout;
      RelativeLayout qlhcLayout = ViewBindings.findChildViewById(rootView, id);
      if (qlhcLayout == null) {
        break missingId;
      }

      id = R.id.spLy;
      TextView spLy = ViewBindings.findChildViewById(rootView, id);
      if (spLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateVersionAward;
      TextView updateVersionAward = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionAward == null) {
        break missingId;
      }

      // The looked-up id is R.id.version_layout, while the field is named versionLayout, so the
      // two spellings differ.
      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AMySettingBinding((LinearLayout) rootView, cacheTV, newVersion, notifySetTv,
          pushLayout, pushSwitch, qlhcLayout, spLy, toolbar, updateVersionAward, versionLayout,
          versionName);
    }
    // If pushSwitch is absent, the four lookups before it succeed and id is R.id.pushSwitch when
    // the block breaks. The message names pushSwitch even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
