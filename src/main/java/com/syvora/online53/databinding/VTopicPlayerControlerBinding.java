/*
 * Gives typed access to the play and volume buttons of the v_topic_player_controler layout.
 * inflate attaches the layout to a required parent and binds against that parent, which becomes
 * the root. bind throws with the resource name of the first button it cannot find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class VTopicPlayerControlerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final ImageButton volumeBtn;

  private VTopicPlayerControlerBinding(@NonNull View rootView, @NonNull ImageButton playBtn,
      @NonNull ImageButton volumeBtn) {
    this.rootView = rootView;
    this.playBtn = playBtn;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTopicPlayerControlerBinding bind(@NonNull View rootView) {
    int id;
    // playBtn is checked first, so if both buttons are missing only playBtn appears in the
    // message.
    missingId: {
      id = R.id.playBtn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.volumeBtn;
      ImageButton volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      return new VTopicPlayerControlerBinding(rootView, playBtn, volumeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VTopicPlayerControlerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate has nowhere else to put the views, so a null parent is refused before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_topic_player_controler, parent);
    return bind(parent);
  }
}
