/*
 * Holds typed references to the cover image and three text views of the item_audio_list layout.
 * bind is the single place instances are made: it looks up the four children in order and throws
 * at the first one it does not find. The two inflate methods inflate the layout, attach it only on
 * request, and then call bind.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.RadiusImageView;
import com.evvitec.resource.R;

public final class ItemAudioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView coverImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView labelPlay;

  @NonNull
  public final TextView resTypeName;

  private ItemAudioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView coverImage, @NonNull TextView fileName, @NonNull TextView labelPlay,
      @NonNull TextView resTypeName) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.fileName = fileName;
    this.labelPlay = labelPlay;
    this.resTypeName = resTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added on the next lines, and only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // The result is cast to RadiusImageView through the generic lookup, so a view of another
      // type under this id throws ClassCastException instead of reaching the missing-view error.
      id = R.id.coverImage;
      RadiusImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.labelPlay;
      TextView labelPlay = ViewBindings.findChildViewById(rootView, id);
      if (labelPlay == null) {
        break missingId;
      }

      id = R.id.resTypeName;
      TextView resTypeName = ViewBindings.findChildViewById(rootView, id);
      if (resTypeName == null) {
        break missingId;
      }

      // All four children were found, so every field passed in is non-null. The root itself must
      // be a ConstraintLayout for the cast.
      return new ItemAudioListBinding((ConstraintLayout) rootView, coverImage, fileName, labelPlay,
          resTypeName);
    }
    // id names the failed lookup. For example, if labelPlay is absent, coverImage and fileName
    // were already found, resTypeName is never checked, and the message names labelPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
