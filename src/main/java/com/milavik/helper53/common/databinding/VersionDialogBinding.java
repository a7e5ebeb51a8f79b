/*
 * Holds the five views of version_dialog under a FrameLayout root: a close ImageView, a content
 * TextView, a ProgressBar with a separate progress TextView, and an update TextView. Both inflate
 * overloads produce the view tree and pass it to bind. bind checks each required ID in order and
 * either builds the binding or throws, naming the first absent view. The fields are set once at
 * construction, so the binding refers to the same widgets for its lifetime.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.helper53.common.R;

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView contentTV;

  /**
   * progressBar and progressTV are independent views; nothing in the binding links the label's
   * text to the bar's progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTV;

  @NonNull
  public final TextView updateBtn;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private VersionDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView contentTV, @NonNull ProgressBar progressBar, @NonNull TextView progressTV,
      @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.contentTV = contentTV;
    this.progressBar = progressBar;
    this.progressTV = progressTV;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent, when present, only
    // provides layout params.
    View root = inflater.inflate(R.layout.version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If closeIV, contentTV and progressBar resolve but progressTV does not, id is R.id.progressTV
    // at the break and updateBtn is never looked up.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTV;
      TextView progressTV = ViewBindings.findChildViewById(rootView, id);
      if (progressTV == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new VersionDialogBinding((FrameLayout) rootView, closeIV, contentTV, progressBar,
          progressTV, updateBtn);
    }
    // id is whatever the failed step set, for example R.id.updateBtn when only the last lookup
    // failed, giving a name ending in id/updateBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
