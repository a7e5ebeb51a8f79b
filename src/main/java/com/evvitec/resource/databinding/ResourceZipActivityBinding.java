/*
 * Holds typed references to the twelve child views of the resource_zip_activity layout, under a
 * ConstraintLayout root. They include a SmartRefreshLayout, a NestedScrollView, a WsTopToolBar and
 * several views from this module's view packages. Both inflate overloads build the tree and hand
 * its root to bind. bind checks every id in alphabetical order of field name and throws a
 * NullPointerException naming the first one missing. On success it passes all twelve views to the
 * private constructor, so every public field is non-null.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;
import com.evvitec.resource.view.HotResCollectionView;
import com.evvitec.resource.view.hotcomment.CommentListView;
import com.evvitec.resource.view.hotcomment.ToCommentView;
import com.evvitec.resource.view.matchres.MatchResViewInDetailPage;
import com.evvitec.resource.view.matchtool.MatchToolsView;

public final class ResourceZipActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentListView commentListView;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final TextView downloadTV;

  /**
   * Filled from the id foo, which must resolve to an ImageView.
   */
  @NonNull
  public final ImageView foo;

  /**
   * Filled from the id hejiLayout; the view there must be a HotResCollectionView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HotResCollectionView hejiLayout;

  @NonNull
  public final MatchResViewInDetailPage matchResView;

  @NonNull
  public final MatchToolsView matchToolsView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  /**
   * Typed as WsTopToolBar, so the layout's titleLayout entry must be that class or a subclass of
   * it.
   */
  @NonNull
  public final WsTopToolBar titleLayout;

  @NonNull
  public final ToCommentView toCommentView;

  private ResourceZipActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentListView commentListView, @NonNull ConstraintLayout controlLayout,
      @NonNull TextView downloadTV, @NonNull ImageView foo, @NonNull HotResCollectionView hejiLayout,
      @NonNull MatchResViewInDetailPage matchResView, @NonNull MatchToolsView matchToolsView,
      @NonNull TextView nameTV, @NonNull NestedScrollView nestedSv,
      @NonNull SmartRefreshLayout refreshLy, @NonNull WsTopToolBar titleLayout,
      @NonNull ToCommentView toCommentView) {
    this.rootView = rootView;
    this.commentListView = commentListView;
    this.controlLayout = controlLayout;
    this.downloadTV = downloadTV;
    this.foo = foo;
    this.hejiLayout = hejiLayout;
    this.matchResView = matchResView;
    this.matchToolsView = matchToolsView;
    this.nameTV = nameTV;
    this.nestedSv = nestedSv;
    this.refreshLy = refreshLy;
    this.titleLayout = titleLayout;
    this.toCommentView = toCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceZipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceZipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root; the optional addView below
    // attaches it without changing what is bound.
    View root = inflater.inflate(R.layout.resource_zip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceZipActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run from commentListView through toCommentView. For example, if both foo and
      // nestedSv are missing, the exception names foo, because it is checked first.
      id = R.id.commentListView;
      CommentListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.downloadTV;
      TextView downloadTV = ViewBindings.findChildViewById(rootView, id);
      if (downloadTV == null) {
        break missingId;
      }

      id = R.id.foo;
      ImageView foo = ViewBindings.findChildViewById(rootView, id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.hejiLayout;
      // Custom view types come from the layout's class names. If a layout entry is changed to
      // another class, the lookup's inferred type no longer matches and bind throws
      // ClassCastException.
      HotResCollectionView hejiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hejiLayout == null) {
        break missingId;
      }

      id = R.id.matchResView;
      MatchResViewInDetailPage matchResView = ViewBindings.findChildViewById(rootView, id);
      if (matchResView == null) {
        break missingId;
      }

      id = R.id.matchToolsView;
      MatchToolsView matchToolsView = ViewBindings.findChildViewById(rootView, id);
      if (matchToolsView == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.nestedSv;
      NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      // SmartRefreshLayout is a third-party class, so the view under refreshLy must be that exact
      // type or a subclass for this assignment to succeed.
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toCommentView;
      ToCommentView toCommentView = ViewBindings.findChildViewById(rootView, id);
      if (toCommentView == null) {
        break missingId;
      }

      // The final cast requires the root to be a ConstraintLayout; the twelve children were
      // checked, but the root's type is not checked until here.
      return new ResourceZipActivityBinding((ConstraintLayout) rootView, commentListView,
          controlLayout, downloadTV, foo, hejiLayout, matchResView, matchToolsView, nameTV,
          nestedSv, refreshLy, titleLayout, toCommentView);
    }
    // id holds the id whose lookup returned null, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
