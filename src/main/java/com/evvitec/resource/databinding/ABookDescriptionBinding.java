/*
 * Wraps the a_book_description layout: a FrameLayout root and 21 child views, among them a
 * SmartRefreshLayout, a CompatNestedScrollView, several LinearLayout containers, divider views and
 * project-specific widgets for comments, topics, tools and help. inflate builds the tree and hands
 * it to bind. bind looks up each child by id in a fixed order and passes all of them to the
 * private constructor. If any lookup comes back empty, bind throws instead, so a caller holds
 * either a fully populated binding or none at all. The class only stores references and sets no
 * data or listeners on the views.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.CompatNestedScrollView;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeButton;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;
import com.evvitec.resource.view.RecommendTopicView;
import com.evvitec.resource.view.helpbook.HelpBookView;
import com.evvitec.resource.view.hotcomment.CommentListView;
import com.evvitec.resource.view.hotcomment.ToCommentView;
import com.evvitec.resource.view.matchres.MatchResView;
import com.evvitec.resource.view.matchtool.MatchToolsView;

public final class ABookDescriptionBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the inflated tree. getRoot returns it, and it is the one view
   * here that is not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bookDescContainer;

  /**
   * Typed as a plain View, so any view class at this id passes the lookup. The same holds for
   * toolDivider and topicLine.
   */
  @NonNull
  public final View bookDivider;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final CommentListView commentListView;

  @NonNull
  public final WsShapeButton downloadBtn;

  @NonNull
  public final HelpBookView helpBookView;

  @NonNull
  public final MatchResView matchResView;

  @NonNull
  public final MatchToolsView matchToolsView;

  @NonNull
  public final CompatNestedScrollView nestedSv;

  @NonNull
  public final LinearLayout readContainer;

  @NonNull
  public final TextView readNumberTv;

  @NonNull
  public final RecommendTopicView recommendTopicView;

  /**
   * A SmartRefreshLayout from the refresh library. Like every field here, it is assigned once in
   * the constructor and, being final, is never replaced.
   */
  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final WsShapeTextView tagView;

  @NonNull
  public final LinearLayout targetContainer;

  @NonNull
  public final ToCommentView toCommentView;

  @NonNull
  public final View toolDivider;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final View topicLine;

  /**
   * The parameters follow the same order as the lookups in bind, which is alphabetical by id. With
   * 22 views of overlapping types (three LinearLayouts, two TextViews, three plain Views, and any
   * view being assignable to View), swapped arguments would still compile. Any edit here must keep
   * names and positions aligned.
   */
  private ABookDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bookDescContainer, @NonNull View bookDivider,
      @NonNull ImageView bookImg, @NonNull TextView bookNameTv,
      @NonNull CommentListView commentListView, @NonNull WsShapeButton downloadBtn,
      @NonNull HelpBookView helpBookView, @NonNull MatchResView matchResView,
      @NonNull MatchToolsView matchToolsView, @NonNull CompatNestedScrollView nestedSv,
      @NonNull LinearLayout readContainer, @NonNull TextView readNumberTv,
      @NonNull RecommendTopicView recommendTopicView, @NonNull SmartRefreshLayout refreshLy,
      @NonNull WsShapeTextView tagView, @NonNull LinearLayout targetContainer,
      @NonNull ToCommentView toCommentView, @NonNull View toolDivider,
      @NonNull WsTopToolBar toolbar, @NonNull LinearLayout toolbarContainer,
      @NonNull View topicLine) {
    this.rootView = rootView;
    this.bookDescContainer = bookDescContainer;
    this.bookDivider = bookDivider;
    this.bookImg = bookImg;
    this.bookNameTv = bookNameTv;
    this.commentListView = commentListView;
    this.downloadBtn = downloadBtn;
    this.helpBookView = helpBookView;
    this.matchResView = matchResView;
    this.matchToolsView = matchToolsView;
    this.nestedSv = nestedSv;
    this.readContainer = readContainer;
    this.readNumberTv = readNumberTv;
    this.recommendTopicView = recommendTopicView;
    this.refreshLy = refreshLy;
    this.tagView = tagView;
    this.targetContainer = targetContainer;
    this.toCommentView = toCommentView;
    this.toolDivider = toolDivider;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.topicLine = topicLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the one view not obtained through findChildViewById.
    return rootView;
  }

  @NonNull
  public static ABookDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root view, and the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABookDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate the root's layout params from it.
    // Attaching is left to the next step, so the inflater's own attach path is never used.
    View root = inflater.inflate(R.layout.a_book_description, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABookDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id that was not found. The
    // checks run in constructor order, so if bookImg and toolbar are both absent, bookDivider
    // passes, bookImg fails first, and the message names bookImg.
    missingId: {
      id = R.id.bookDescContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. A view of the wrong class at this id instead throws
      // ClassCastException at this assignment.
      ConstraintLayout bookDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookDescContainer == null) {
        break missingId;
      }

      id = R.id.bookDivider;
      View bookDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookDivider == null) {
        break missingId;
      }

      id = R.id.bookImg;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.bookNameTv;
      TextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.commentListView;
      CommentListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      WsShapeButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.helpBookView;
      HelpBookView helpBookView = ViewBindings.findChildViewById(rootView, id);
      if (helpBookView == null) {
        break missingId;
      }

      id = R.id.matchResView;
      MatchResView matchResView = ViewBindings.findChildViewById(rootView, id);
      if (matchResView == null) {
        break missingId;
      }

      id = R.id.matchToolsView;
      MatchToolsView matchToolsView = ViewBindings.findChildViewById(rootView, id);
      if (matchToolsView == null) {
        break missingId;
      }

      id = R.id.nestedSv;
      CompatNestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.readContainer;
      LinearLayout readContainer = ViewBindings.findChildViewById(rootView, id);
      if (readContainer == null) {
        break missingId;
      }

      id = R.id.readNumberTv;
      TextView readNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumberTv == null) {
        break missingId;
      }

      id = R.id.recommendTopicView;
      RecommendTopicView recommendTopicView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTopicView == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.tagView;
      WsShapeTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.targetContainer;
      LinearLayout targetContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetContainer == null) {
        break missingId;
      }

      id = R.id.toCommentView;
      ToCommentView toCommentView = ViewBindings.findChildViewById(rootView, id);
      if (toCommentView == null) {
        break missingId;
      }

      id = R.id.toolDivider;
      View toolDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.topicLine;
      View topicLine = ViewBindings.findChildViewById(rootView, id);
      if (topicLine == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ABookDescriptionBinding((FrameLayout) rootView, bookDescContainer, bookDivider,
          bookImg, bookNameTv, commentListView, downloadBtn, helpBookView, matchResView,
          matchToolsView, nestedSv, readContainer, readNumberTv, recommendTopicView, refreshLy,
          tagView, targetContainer, toCommentView, toolDivider, toolbar, toolbarContainer,
          topicLine);
    }
    // Converts the failing int id into a resource name of the form package:id/entry, so the
    // message shows the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, is what lets every field carry the
    // @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
