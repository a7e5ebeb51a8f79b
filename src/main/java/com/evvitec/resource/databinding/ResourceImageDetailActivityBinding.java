/*
 * Binds an image detail screen, whose root is a ConstraintLayout, to twelve typed child views.
 * Among them are a PhotoView, a fling-listening view group, a NestedScrollView, a refresh layout,
 * comment views and a toolbar. inflate creates the views and delegates to bind. bind resolves each
 * child by id in a fixed order and builds the holder through the private constructor only after
 * all twelve are found.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;
import com.evvitec.resource.view.ImageFlingActionListenerViewGroup;
import com.evvitec.resource.view.hotcomment.CommentListView;
import com.evvitec.resource.view.hotcomment.ToCommentView;

public final class ResourceImageDetailActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allImageIV;

  @NonNull
  public final TextView allImageTV;

  @NonNull
  public final CommentListView commentListView;

  @NonNull
  public final TextView currentPositionTV;

  @NonNull
  public final ImageView gotoFirstIV;

  @NonNull
  public final ImageFlingActionListenerViewGroup imageFlingActionListenerViewGroup;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final TextView readMessageTV;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final ToCommentView toCommentView;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final PhotoView zsPhotoView;

  private ResourceImageDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allImageIV, @NonNull TextView allImageTV,
      @NonNull CommentListView commentListView, @NonNull TextView currentPositionTV,
      @NonNull ImageView gotoFirstIV,
      @NonNull ImageFlingActionListenerViewGroup imageFlingActionListenerViewGroup,
      @NonNull NestedScrollView nestedSv, @NonNull TextView readMessageTV,
      @NonNull SmartRefreshLayout refreshLy, @NonNull ToCommentView toCommentView,
      @NonNull WsTopToolBar toolbar, @NonNull PhotoView zsPhotoView) {
    this.rootView = rootView;
    this.allImageIV = allImageIV;
    this.allImageTV = allImageTV;
    this.commentListView = commentListView;
    this.currentPositionTV = currentPositionTV;
    this.gotoFirstIV = gotoFirstIV;
    this.imageFlingActionListenerViewGroup = imageFlingActionListenerViewGroup;
    this.nestedSv = nestedSv;
    this.readMessageTV = readMessageTV;
    this.refreshLy = refreshLy;
    this.toCommentView = toCommentView;
    this.toolbar = toolbar;
    this.zsPhotoView = zsPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which bind requires;
    // with true it would return the parent instead. The parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.resource_image_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceImageDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block keeps twelve null checks flat: any null lookup breaks straight to the code
    // after the block with id set to that view. Lookups follow field order, so if both toolbar and
    // zsPhotoView are absent, toolbar is reported.
    missingId: {
      id = R.id.allImageIV;
      ImageView allImageIV = ViewBindings.findChildViewById(rootView, id);
      if (allImageIV == null) {
        break missingId;
      }

      id = R.id.allImageTV;
      TextView allImageTV = ViewBindings.findChildViewById(rootView, id);
      if (allImageTV == null) {
        break missingId;
      }

      id = R.id.commentListView;
      CommentListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.currentPositionTV;
      TextView currentPositionTV = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionTV == null) {
        break missingId;
      }

      id = R.id.gotoFirstIV;
      ImageView gotoFirstIV = ViewBindings.findChildViewById(rootView, id);
      if (gotoFirstIV == null) {
        break missingId;
      }

      // findChildViewById returns its result through an unchecked generic cast. If the layout
      // declares a different class under this id, this assignment throws ClassCastException rather
      // than breaking out to the missing-view message.
      id = R.id.imageFlingActionListenerViewGroup;
      ImageFlingActionListenerViewGroup imageFlingActionListenerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageFlingActionListenerViewGroup == null) {
        break missingId;
      }

      id = R.id.nestedSv;
      NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.readMessageTV;
      TextView readMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (readMessageTV == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.toCommentView;
      ToCommentView toCommentView = ViewBindings.findChildViewById(rootView, id);
      if (toCommentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zsPhotoView;
      PhotoView zsPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (zsPhotoView == null) {
        break missingId;
      }

      // All twelve children and the root are passed in constructor parameter order. The root cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ResourceImageDetailActivityBinding((ConstraintLayout) rootView, allImageIV,
          allImageTV, commentListView, currentPositionTV, gotoFirstIV,
          imageFlingActionListenerViewGroup, nestedSv, readMessageTV, refreshLy, toCommentView,
          toolbar, zsPhotoView);
    }
    // The resource name of the last id assigned goes into the message, and the throw means callers
    // never receive a holder with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
