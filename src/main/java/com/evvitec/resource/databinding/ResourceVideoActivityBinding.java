/*
 * Binds the resource_video_activity layout, a ConstraintLayout root with sixteen children found by
 * ID. These include a Polyv video view and a VideoPlayer, a refresh layout and a nested scroll
 * view, read count and name texts, comment views, match and collection views, and several
 * container layouts. inflate creates the tree and passes it to bind, which finds each child in a
 * fixed order. The first miss stops the search and throws, so a binding exists only when all
 * sixteen are present. Fields are final and set once, so the references stay fixed for the
 * binding's life.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.resource.R;
import com.evvitec.resource.view.HotResCollectionView;
import com.evvitec.resource.view.RelevantVideoCollectionView;
import com.evvitec.resource.view.VideoPlayer;
import com.evvitec.resource.view.hotcomment.CommentListView;
import com.evvitec.resource.view.hotcomment.ToCommentView;
import com.evvitec.resource.view.matchres.MatchResViewInDetailPage;
import com.evvitec.resource.view.matchtool.MatchToolsView;

public final class ResourceVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentListView commentListView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View fooView;

  @NonNull
  public final HotResCollectionView hejiLayout;

  @NonNull
  public final MatchResViewInDetailPage matchResView;

  @NonNull
  public final MatchToolsView matchToolsView;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final FrameLayout otherLayout;

  /**
   * playerView and videoPlayer are two separate views found under different IDs, of different
   * types.
   */
  @NonNull
  public final PolyvVideoView playerView;

  @NonNull
  public final TextView readCountTV;

  /**
   * readLayout is found by ID below the root, so it is a different ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout readLayout;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final RelevantVideoCollectionView relevantVideoCollectionView;

  @NonNull
  public final ToCommentView toCommentView;

  @NonNull
  public final TextView videoNamesTV;

  /**
   * Like readLayout, this is a child found by ID; rootView is private and reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout videoPlayLayout;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ResourceVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentListView commentListView, @NonNull View fooView,
      @NonNull HotResCollectionView hejiLayout, @NonNull MatchResViewInDetailPage matchResView,
      @NonNull MatchToolsView matchToolsView, @NonNull NestedScrollView nestedSv,
      @NonNull FrameLayout otherLayout, @NonNull PolyvVideoView playerView,
      @NonNull TextView readCountTV, @NonNull ConstraintLayout readLayout,
      @NonNull SmartRefreshLayout refreshLy,
      @NonNull RelevantVideoCollectionView relevantVideoCollectionView,
      @NonNull ToCommentView toCommentView, @NonNull TextView videoNamesTV,
      @NonNull ConstraintLayout videoPlayLayout, @NonNull VideoPlayer videoPlayer) {
    // The constructor is private, so bind is the only way to get an instance, and bind calls it
    // only after every lookup has succeeded.
    this.rootView = rootView;
    this.commentListView = commentListView;
    this.fooView = fooView;
    this.hejiLayout = hejiLayout;
    this.matchResView = matchResView;
    this.matchToolsView = matchToolsView;
    this.nestedSv = nestedSv;
    this.otherLayout = otherLayout;
    this.playerView = playerView;
    this.readCountTV = readCountTV;
    this.readLayout = readLayout;
    this.refreshLy = refreshLy;
    this.relevantVideoCollectionView = relevantVideoCollectionView;
    this.toCommentView = toCommentView;
    this.videoNamesTV = videoNamesTV;
    this.videoPlayLayout = videoPlayLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ResourceVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, and that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.resource_video_activity, parent, false);
    if (attachToParent) {
      // addView without params keeps the layout params the inflater built from parent above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVideoActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the ID of the missing view.
    int id;
    // The block runs its sixteen lookups in field order, setting id before each one, so a break
    // leaves id on the view that failed. For example, if commentListView through readLayout are
    // found but refreshLy is not, the message names R.id.refreshLy and the remaining five IDs are
    // never searched.
    missingId: {
      id = R.id.commentListView;
      CommentListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.fooView;
      View fooView = ViewBindings.findChildViewById(rootView, id);
      if (fooView == null) {
        break missingId;
      }

      id = R.id.hejiLayout;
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

      id = R.id.nestedSv;
      NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      FrameLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      PolyvVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.readCountTV;
      TextView readCountTV = ViewBindings.findChildViewById(rootView, id);
      if (readCountTV == null) {
        break missingId;
      }

      id = R.id.readLayout;
      ConstraintLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.relevantVideoCollectionView;
      RelevantVideoCollectionView relevantVideoCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (relevantVideoCollectionView == null) {
        break missingId;
      }

      id = R.id.toCommentView;
      ToCommentView toCommentView = ViewBindings.findChildViewById(rootView, id);
      if (toCommentView == null) {
        break missingId;
      }

      id = R.id.videoNamesTV;
      TextView videoNamesTV = ViewBindings.findChildViewById(rootView, id);
      if (videoNamesTV == null) {
        break missingId;
      }

      id = R.id.videoPlayLayout;
      ConstraintLayout videoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the cast still assumes a ConstraintLayout root and
      // throws ClassCastException for any other root type.
      return new ResourceVideoActivityBinding((ConstraintLayout) rootView, commentListView, fooView,
          hejiLayout, matchResView, matchToolsView, nestedSv, otherLayout, playerView, readCountTV,
          readLayout, refreshLy, relevantVideoCollectionView, toCommentView, videoNamesTV,
          videoPlayLayout, videoPlayer);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
