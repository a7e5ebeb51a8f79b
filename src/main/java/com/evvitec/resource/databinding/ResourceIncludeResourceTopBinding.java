/*
 * Binds the top bar of the resource screen: a ConstraintLayout root holding a
 * BookShelfEntranceView, an AppCompatTextView, three WsShapeTextView buttons and a ZTabLayout.
 * Both inflate overloads load the layout and hand its root to bind. bind finds the six children by
 * id in a fixed order and wraps them together with the root. All fields are final, so a binding
 * reflects only the view tree it was built from. A newly inflated layout needs a new binding.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.ztablayout.ZTabLayout;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;
import com.evvitec.resource.view.BookShelfEntranceView;

public final class ResourceIncludeResourceTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is resolved first in bind, so if it is absent it is reported before any other
   * missing view.
   */
  @NonNull
  public final BookShelfEntranceView bookShelfEntranceView;

  @NonNull
  public final AppCompatTextView resourcePushTV;

  /**
   * The three buttons share the WsShapeTextView type. They differ only by the id each one was
   * found with: wstv_more_btn, wstv_scan_btn or wstv_search_btn.
   */
  @NonNull
  public final WsShapeTextView wstvMoreBtn;

  @NonNull
  public final WsShapeTextView wstvScanBtn;

  @NonNull
  public final WsShapeTextView wstvSearchBtn;

  /**
   * This is resolved last in bind, so it is reported as missing only when every other child was
   * found.
   */
  @NonNull
  public final ZTabLayout ztlContainer;

  private ResourceIncludeResourceTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookShelfEntranceView bookShelfEntranceView,
      @NonNull AppCompatTextView resourcePushTV, @NonNull WsShapeTextView wstvMoreBtn,
      @NonNull WsShapeTextView wstvScanBtn, @NonNull WsShapeTextView wstvSearchBtn,
      @NonNull ZTabLayout ztlContainer) {
    this.rootView = rootView;
    this.bookShelfEntranceView = bookShelfEntranceView;
    this.resourcePushTV = resourcePushTV;
    this.wstvMoreBtn = wstvMoreBtn;
    this.wstvScanBtn = wstvScanBtn;
    this.wstvSearchBtn = wstvSearchBtn;
    this.ztlContainer = ztlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceIncludeResourceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceIncludeResourceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachment goes through addView. Calling with
    // attachToParent true and a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.resource_include_resource_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceIncludeResourceTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so the code after the block knows which lookup failed.
    // The order here decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.bookShelfEntranceView;
      BookShelfEntranceView bookShelfEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfEntranceView == null) {
        break missingId;
      }

      id = R.id.resourcePushTV;
      AppCompatTextView resourcePushTV = ViewBindings.findChildViewById(rootView, id);
      if (resourcePushTV == null) {
        break missingId;
      }

      id = R.id.wstv_more_btn;
      WsShapeTextView wstvMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (wstvMoreBtn == null) {
        break missingId;
      }

      id = R.id.wstv_scan_btn;
      WsShapeTextView wstvScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (wstvScanBtn == null) {
        break missingId;
      }

      id = R.id.wstv_search_btn;
      WsShapeTextView wstvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wstvSearchBtn == null) {
        break missingId;
      }

      id = R.id.ztl_container;
      ZTabLayout ztlContainer = ViewBindings.findChildViewById(rootView, id);
      if (ztlContainer == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a ConstraintLayout
      // therefore raises a ClassCastException here rather than before the lookups.
      return new ResourceIncludeResourceTopBinding((ConstraintLayout) rootView,
          bookShelfEntranceView, resourcePushTV, wstvMoreBtn, wstvScanBtn, wstvSearchBtn,
          ztlContainer);
    }
    // For example, with the first four views present and wstv_search_btn missing, id is
    // R.id.wstv_search_btn, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
