/*
 * Inflates or wraps the a_ai_search_result layout and exposes its ConstraintLayout root and eleven
 * child views as final, non-null fields. Both inflate overloads end in bind, which checks each id
 * in a fixed order and calls the private constructor only when every id is found, so no instance
 * ever holds a missing view. If any id is absent, bind throws a NullPointerException naming it and
 * no binding is created.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;
import com.evvitec.wshelper.router.NestedScrollWebView;

public final class AAiSearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose covariant return type lets callers use the root as a
   * ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton againSearch;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final View viewLayer;

  @NonNull
  public final NestedScrollWebView webView;

  /**
   * Reached only from bind, once all eleven lookups have succeeded.
   */
  private AAiSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton againSearch, @NonNull ImageView back,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout layoutBack,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayoutCompat layoutContent,
      @NonNull ImageView topicImage, @NonNull View viewLayer, @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.againSearch = againSearch;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.topicImage = topicImage;
    this.viewLayer = viewLayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be generated for the root, while false keeps the
    // inflater from attaching it. The explicit addView below does the attaching instead and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_ai_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AAiSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block ends either in the return below or in a break. After a break, id still
    // holds the id of the lookup that came back null, because each id is assigned just before its
    // search.
    missingId: {
      id = R.id.again_search;
      WsAppButton againSearch = ViewBindings.findChildViewById(rootView, id);
      if (againSearch == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Each result is null when no descendant of the root carries the id, and a view of a
      // different class under that id fails the implicit cast.
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.topic_image;
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.view_layer;
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new AAiSearchResultBinding((ConstraintLayout) rootView, againSearch, back, bottomSheet,
          coordinatorLayout, frameLayout, layoutBack, layoutBottom, layoutContent, topicImage,
          viewLayer, webView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
