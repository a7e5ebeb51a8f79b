/*
 * Wraps the activity_home layout, whose root is a StateFrameLayout. Its children include a
 * TabLayout, a NoScrollViewPager, a text view and a FrameLayout. inflate builds the tree and
 * passes the root to bind. bind finds each child in a fixed order and stops with a
 * NullPointerException at the first missing one. The root is exposed twice, through getRoot and
 * through sflContainer, which refer to the same object.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.google.android.material.tabs.TabLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.NoScrollViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final FrameLayout campaignEntrance;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout navigation;

  @NonNull
  public final StateFrameLayout sflContainer;

  @NonNull
  public final TextView tvCollectCounts;

  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityHomeBinding(@NonNull StateFrameLayout rootView,
      @NonNull FrameLayout campaignEntrance, @NonNull View line, @NonNull TabLayout navigation,
      @NonNull StateFrameLayout sflContainer, @NonNull TextView tvCollectCounts,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.campaignEntrance = campaignEntrance;
    this.line = line;
    this.navigation = navigation;
    this.sflContainer = sflContainer;
    this.tvCollectCounts = tvCollectCounts;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and handed to bind; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each id is set before its lookup, so if navigation is missing, the thrown message names
    // navigation, and the later views are never searched.
    missingId: {
      id = R.id.campaignEntrance;
      FrameLayout campaignEntrance = ViewBindings.findChildViewById(rootView, id);
      if (campaignEntrance == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigation;
      TabLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so
      // sflContainer is taken by casting the root. Because no lookup is done, a missing-view error
      // can never name it.
      StateFrameLayout sflContainer = (StateFrameLayout) rootView;

      id = R.id.tvCollectCounts;
      TextView tvCollectCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCounts == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Both the root argument and sflContainer come from the same rootView, so the two references
      // always match.
      return new ActivityHomeBinding((StateFrameLayout) rootView, campaignEntrance, line, navigation,
          sflContainer, tvCollectCounts, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
