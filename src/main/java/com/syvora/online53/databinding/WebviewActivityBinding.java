/*
 * Gives typed access to the nine child views of the webview_activity layout, whose root is a
 * LinearLayout. inflate creates that root, adds it to a parent only when asked, and passes it to
 * bind. bind looks up every view in a fixed order, from closeIV through webView, and either builds
 * the binding or throws with the resource name of the first missing ID. The root is cast only
 * after all lookups succeed.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.wshelper.router.WSWebView;

public final class WebviewActivityBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return that narrower type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final ImageView shareIV;

  @NonNull
  public final TextView titleTXT;

  @NonNull
  public final View vSafeArea;

  @NonNull
  public final WSWebView webView;

  private WebviewActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIV,
      @NonNull View line, @NonNull ProgressBar progress, @NonNull RelativeLayout rlTopBar,
      @NonNull Space sStatusBarHolder, @NonNull ImageView shareIV, @NonNull TextView titleTXT,
      @NonNull View vSafeArea, @NonNull WSWebView webView) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.line = line;
    this.progress = progress;
    this.rlTopBar = rlTopBar;
    this.sStatusBarHolder = sStatusBarHolder;
    this.shareIV = shareIV;
    this.titleTXT = titleTXT;
    this.vSafeArea = vSafeArea;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // The resource ID is written s_status_bar_holder while the field is sStatusBarHolder, so an
      // error message for it shows the underscore form.
      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.shareIV;
      ImageView shareIV = ViewBindings.findChildViewById(rootView, id);
      if (shareIV == null) {
        break missingId;
      }

      id = R.id.titleTXT;
      TextView titleTXT = ViewBindings.findChildViewById(rootView, id);
      if (titleTXT == null) {
        break missingId;
      }

      // Same naming split as above: the message would show v_safe_area while the code uses
      // vSafeArea.
      id = R.id.v_safe_area;
      View vSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (vSafeArea == null) {
        break missingId;
      }

      // webView is the last lookup, so a missing web view is reported only when all eight earlier
      // views are present.
      id = R.id.webView;
      WSWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails on this cast with a
      // ClassCastException.
      return new WebviewActivityBinding((LinearLayout) rootView, closeIV, line, progress, rlTopBar,
          sStatusBarHolder, shareIV, titleTXT, vSafeArea, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; the root only borrows parent for layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
