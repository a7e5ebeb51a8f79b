/*
 * Binds the i_solve_topic layout to three typed fields: an image and two labels under a
 * ConstraintLayout root. bind resolves them in order and creates the instance only when all three
 * exist. Both inflate methods inflate without attaching, optionally add the root to the parent,
 * and hand the root to bind.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ISolveTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView subjectLabel;

  private ISolveTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentImage,
      @NonNull TextView dateLabel, @NonNull TextView subjectLabel) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.dateLabel = dateLabel;
    this.subjectLabel = subjectLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ISolveTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ISolveTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.i_solve_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ISolveTopicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // The resource ids use underscore names while the fields use camel case, so renaming an id
      // in the layout requires changing the matching lookup here.
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException at the cast.
      return new ISolveTopicBinding((ConstraintLayout) rootView, contentImage, dateLabel,
          subjectLabel);
    }
    // Only the first absent id is named. With date_label and subject_label both missing, the
    // message names date_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
