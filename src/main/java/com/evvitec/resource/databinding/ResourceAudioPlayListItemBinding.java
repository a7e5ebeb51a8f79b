/*
 * Holds the views of one resource_audio_play_list_item view: a LinearLayout root with a
 * ConstraintLayout, a TextView and an ImageView below it. inflate builds the view and passes it to
 * bind. bind finds the three children by id and throws, naming the first one it cannot find.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAudioPlayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView playerStateIV;

  private ResourceAudioPlayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView playerStateIV) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.itemLayout = itemLayout;
    this.playerStateIV = playerStateIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root layout params from parent.
    // Attaching is left to addView below, which throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.resource_audio_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioPlayListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run fileName, itemLayout, playerStateIV. Each null breaks out with id still pointing
    // at that view, so a missing itemLayout is reported as itemLayout even if playerStateIV is
    // absent too.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.playerStateIV;
      ImageView playerStateIV = ViewBindings.findChildViewById(rootView, id);
      if (playerStateIV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ResourceAudioPlayListItemBinding((LinearLayout) rootView, fileName, itemLayout,
          playerStateIV);
    }
    // Builds the message from the resource entry name rather than the raw integer id, which is
    // easier to match to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
