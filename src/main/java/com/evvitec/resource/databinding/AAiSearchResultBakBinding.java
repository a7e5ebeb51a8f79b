/*
 * Inflates or wraps the a_ai_search_result_bak layout and holds typed references to its
 * ConstraintLayout root and twelve child views. Either inflate overload hands the root to bind,
 * which looks each id up once in a fixed order and builds the instance through the private
 * constructor. The fields are final, so a binding never changes which views it points at. A layout
 * lacking any of the twelve ids makes bind throw rather than return a partial binding, so every
 * public field is non-null once an instance exists.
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

public final class AAiSearchResultBakBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which satisfies ViewBinding with the narrower ConstraintLayout
   * return type.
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
  public final ImageView topicImage;

  @NonNull
  public final View viewLayer;

  @NonNull
  public final View viewMc;

  @NonNull
  public final LinearLayoutCompat viewMove;

  @NonNull
  public final NestedScrollWebView webView;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private AAiSearchResultBakBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton againSearch, @NonNull ImageView back,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout layoutBack,
      @NonNull LinearLayout layoutBottom, @NonNull ImageView topicImage,
      @NonNull View viewLayer, @NonNull View viewMc, @NonNull LinearLayoutCompat viewMove,
      @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.againSearch = againSearch;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.topicImage = topicImage;
    this.viewLayer = viewLayer;
    this.viewMc = viewMc;
    this.viewMove = viewMove;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAiSearchResultBakBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAiSearchResultBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build matching layout params for the
    // root without attaching it. Attaching is done separately below, and parent must be non-null
    // when attachToParent is true, or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.a_ai_search_result_bak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AAiSearchResultBakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id before searching, so a break from any check carries that view's id out
    // of the block. For example, if both back and webView are missing, the search stops at back
    // and the message names back.
    missingId: {
      id = R.id.again_search;
      // findChildViewById searches the root's descendants rather than the root itself. The result
      // is cast to the declared type, so a view with a matching id but a different class raises
      // ClassCastException.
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

      id = R.id.view_mc;
      View viewMc = ViewBindings.findChildViewById(rootView, id);
      if (viewMc == null) {
        break missingId;
      }

      id = R.id.view_move;
      LinearLayoutCompat viewMove = ViewBindings.findChildViewById(rootView, id);
      if (viewMove == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, and any other root class
      // fails here with ClassCastException.
      return new AAiSearchResultBakBinding((ConstraintLayout) rootView, againSearch, back,
          bottomSheet, coordinatorLayout, frameLayout, layoutBack, layoutBottom, topicImage,
          viewLayer, viewMc, viewMove, webView);
    }
    // Resolves the numeric id to its resource name, so the exception message shows a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
