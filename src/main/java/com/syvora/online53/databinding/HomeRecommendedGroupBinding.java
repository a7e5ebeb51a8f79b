/*
 * Binds the home_recommended_group layout: a RelativeLayout root holding two text views, moreTV
 * and recommendedTitleTV. Either inflate overload passes the new root to bind. bind checks moreTV,
 * then recommendedTitleTV, and either builds the binding or throws naming whichever was missing
 * first.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class HomeRecommendedGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moreTV;

  @NonNull
  public final TextView recommendedTitleTV;

  private HomeRecommendedGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView moreTV,
      @NonNull TextView recommendedTitleTV) {
    this.rootView = rootView;
    this.moreTV = moreTV;
    this.recommendedTitleTV = recommendedTitleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ width, height and margins are not turned into layout
    // params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recommended_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendedGroupBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    // If moreTV is found but recommendedTitleTV is not, id holds R.id.recommendedTitleTV when the
    // break is taken, and that id is what the exception names.
    missingId: {
      id = R.id.moreTV;
      TextView moreTV = ViewBindings.findChildViewById(rootView, id);
      if (moreTV == null) {
        break missingId;
      }

      id = R.id.recommendedTitleTV;
      TextView recommendedTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitleTV == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the root to be that type; getRoot then returns it with
      // no further casts.
      return new HomeRecommendedGroupBinding((RelativeLayout) rootView, moreTV, recommendedTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
