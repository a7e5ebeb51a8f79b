/*
 * Collects the fifteen child views of the resource_activity_audio layout into a single object with
 * one typed field each. They include custom player, comment, match and collection views, a refresh
 * layout, a scroll view and a ViewPager. The two inflate methods build the view tree from that
 * layout and pass its root to bind, and bind may also be called directly on a root inflated by
 * other means. bind searches the tree for each id in a fixed order and calls the private
 * constructor only when all fifteen are found, so callers never get a partly bound instance.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;
import com.evvitec.resource.view.AudioPlayerControlView;
import com.evvitec.resource.view.HotResCollectionView;
import com.evvitec.resource.view.hotcomment.CommentListView;
import com.evvitec.resource.view.hotcomment.ToCommentView;
import com.evvitec.resource.view.matchres.MatchResViewInDetailPage;
import com.evvitec.resource.view.matchtool.MatchToolsView;

public final class ResourceActivityAudioBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot typed as ConstraintLayout, matching the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final AudioPlayerControlView audioPlayerView;

  @NonNull
  public final CommentListView commentListView;

  /**
   * fooView is declared as a plain View, so bind accepts any view type under that id.
   */
  @NonNull
  public final View fooView;

  @NonNull
  public final HotResCollectionView hejiLayout;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final MatchResViewInDetailPage matchResView;

  @NonNull
  public final MatchToolsView matchToolsView;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final TextView readMessageTV;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final WsTopToolBar titleLayout;

  @NonNull
  public final ToCommentView toCommentView;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so the only route to an instance is bind, which passes in each view only after its
   * null check.
   */
  private ResourceActivityAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioLayout, @NonNull AudioPlayerControlView audioPlayerView,
      @NonNull CommentListView commentListView, @NonNull View fooView,
      @NonNull HotResCollectionView hejiLayout, @NonNull LinearLayout layoutSection,
      @NonNull MatchResViewInDetailPage matchResView, @NonNull MatchToolsView matchToolsView,
      @NonNull NestedScrollView nestedSv, @NonNull LinearLayout otherLayout,
      @NonNull TextView readMessageTV, @NonNull SmartRefreshLayout refreshLy,
      @NonNull WsTopToolBar titleLayout, @NonNull ToCommentView toCommentView,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.audioPlayerView = audioPlayerView;
    this.commentListView = commentListView;
    this.fooView = fooView;
    this.hejiLayout = hejiLayout;
    this.layoutSection = layoutSection;
    this.matchResView = matchResView;
    this.matchToolsView = matchToolsView;
    this.nestedSv = nestedSv;
    this.otherLayout = otherLayout;
    this.readMessageTV = readMessageTV;
    this.refreshLy = refreshLy;
    this.titleLayout = titleLayout;
    this.toCommentView = toCommentView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params and no attaching, so the caller has to
    // place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent below only
    // when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.resource_activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree passes through the same checks as a root given to bind directly.
    return bind(root);
  }

  @NonNull
  public static ResourceActivityAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
      // The lookup order below is also the order of priority for error reports: the earliest id in
      // this sequence that has no view is the one named.
      id = R.id.audioLayout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audioPlayerView;
      AudioPlayerControlView audioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerView == null) {
        break missingId;
      }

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

      id = R.id.layoutSection;
      LinearLayout layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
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
      // Each lookup searches the descendants of rootView at any depth, not only its direct
      // children.
      NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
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

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. The arguments must stay in the
      // constructor's parameter order, since audioLayout, layoutSection and otherLayout are all
      // LinearLayout and swapping them would still compile.
      return new ResourceActivityAudioBinding((ConstraintLayout) rootView, audioLayout,
          audioPlayerView, commentListView, fooView, hejiLayout, layoutSection, matchResView,
          matchToolsView, nestedSv, otherLayout, readMessageTV, refreshLy, titleLayout, toCommentView,
          vpContent);
    }
    // Example: if every view through refreshLy is present but titleLayout is absent, the break
    // leaves id at R.id.titleLayout. getResourceName turns it into the full resource name, and the
    // NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
