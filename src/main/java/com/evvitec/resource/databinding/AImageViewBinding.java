/*
 * Binds the a_image_view layout, a ConstraintLayout root with a PhotoView child. bind finds the
 * PhotoView by id and exposes the root twice: as the private root field that getRoot returns, and
 * as the public rootView field.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvitec.resource.R;

public final class AImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PhotoView imageView;

  /**
   * Holds the same ConstraintLayout object as root, because bind passes the cast root for both. It
   * is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private AImageViewBinding(@NonNull ConstraintLayout root, @NonNull PhotoView imageView,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The following step adds the view only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.a_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so this field is taken by
      // casting the root rather than by an id lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new AImageViewBinding((ConstraintLayout) rootView, imageView, rootView_);
    }
    // imageView is the only lookup, so a failure always reports its id, as a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
