/*
 * Wraps the activity_dialog_webview layout: a LinearLayout root holding an EmptyViewMain and a
 * WSWebView, both required and exposed as final fields. inflate creates the tree and bind finds
 * both children under the root. If either is absent, bind throws NullPointerException naming that
 * view; otherwise it returns the holder.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.widget.EmptyViewMain;
import com.evvitec.wshelper.router.WSWebView;

public final class ActivityDialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewMain emptyView;

  @NonNull
  public final WSWebView webview;

  private ActivityDialogWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewMain emptyView, @NonNull WSWebView webview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; it does not attach, so bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_dialog_webview, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogWebviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // emptyView is looked up before webview, so when both are missing the message names emptyView,
    // and webview is never searched.
    missingId: {
      id = R.id.emptyView;
      EmptyViewMain emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.webview;
      WSWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other root class throws ClassCastException.
      return new ActivityDialogWebviewBinding((LinearLayout) rootView, emptyView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
