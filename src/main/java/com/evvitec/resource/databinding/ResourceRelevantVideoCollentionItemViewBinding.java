/*
 * Binds the resource_relevant_video_collention_item_view layout, a ConstraintLayout root that is
 * also exposed as itemLayout. The root holds a background layout, a cover image, a play index
 * image and a name text view. inflate builds the tree and hands it to bind, which finds the four
 * children by ID and throws an exception naming the first one that is absent.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceRelevantVideoCollentionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * This points to the same ConstraintLayout as rootView, so changes made through either field act
   * on one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView playIndex;

  @NonNull
  public final TextView videoNameTV;

  private ResourceRelevantVideoCollentionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView playIndex,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceRelevantVideoCollentionItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceRelevantVideoCollentionItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.resource_relevant_video_collention_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceRelevantVideoCollentionItemViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the ID of the missing view.
    int id;
    missingId: {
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

      // itemLayout needs no ID lookup because it is the root itself, so id is left untouched. A
      // wrong root type throws ClassCastException here, before playIndex is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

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

      return new ResourceRelevantVideoCollentionItemViewBinding((ConstraintLayout) rootView,
          bgLayout, coverImage, itemLayout, playIndex, videoNameTV);
    }
    // id holds the last ID tried, for example R.id.playIndex when the play index view is absent,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
