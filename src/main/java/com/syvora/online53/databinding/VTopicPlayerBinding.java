/*
 * Gives typed access to the controller and video view of the v_topic_player layout. inflate adds
 * the layout into a required parent and binds against that parent, so getRoot returns the parent.
 * bind throws with the resource name of the first of the two IDs it cannot find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.topicsearch.TopicDetailVideoController;
import com.easefun.polyvsdk.video.PolyvVideoView;

public final class VTopicPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TopicDetailVideoController controller;

  @NonNull
  public final PolyvVideoView vPlayer;

  private VTopicPlayerBinding(@NonNull View rootView, @NonNull TopicDetailVideoController controller,
      @NonNull PolyvVideoView vPlayer) {
    this.rootView = rootView;
    this.controller = controller;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTopicPlayerBinding bind(@NonNull View rootView) {
    int id;
    // controller is looked up before vPlayer, so when both are missing the message names
    // controller.
    missingId: {
      id = R.id.controller;
      TopicDetailVideoController controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.vPlayer;
      PolyvVideoView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      return new VTopicPlayerBinding(rootView, controller, vPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VTopicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent, which is why bind receives parent rather than a
    // separate inflated root.
    inflater.inflate(R.layout.v_topic_player, parent);
    return bind(parent);
  }
}
