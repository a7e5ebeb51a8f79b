/*
 * Holds typed references to the views of the resource_video_play_list_item layout: a LinearLayout
 * root, a RelativeLayout, two ImageViews and a TextView. inflate builds the tree and hands its
 * root to bind. bind resolves each child by id in a fixed order and builds the instance. A missing
 * id ends in a NullPointerException naming that id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceVideoPlayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * Refers to the root itself, not a child; it and rootView are always the same object.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView playIndex;

  @NonNull
  public final TextView videoNameTV;

  private ResourceVideoPlayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull ImageView coverImage,
      @NonNull LinearLayout itemLayout, @NonNull ImageView playIndex,
      @NonNull TextView videoNameTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.coverImage = coverImage;
    this.itemLayout = itemLayout;
    this.playIndex = playIndex;
    this.videoNameTV = videoNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceVideoPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVideoPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; when attachToParent is
    // true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.resource_video_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVideoPlayListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in the order bgLayout, coverImage, playIndex, videoNameTV. For
      // example, if both coverImage and videoNameTV are missing, the exception names coverImage.
      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Taken from the root by a cast with no id lookup; it throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.playIndex;
      ImageView playIndex = ViewBindings.findChildViewById(rootView, id);
      if (playIndex == null) {
        break missingId;
      }

      id = R.id.videoNameTV;
      TextView videoNameTV = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTV == null) {
        break missingId;
      }

      // rootView is cast again here, so the same root is passed as both rootView and itemLayout.
      return new ResourceVideoPlayListItemBinding((LinearLayout) rootView, bgLayout, coverImage,
          itemLayout, playIndex, videoNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
