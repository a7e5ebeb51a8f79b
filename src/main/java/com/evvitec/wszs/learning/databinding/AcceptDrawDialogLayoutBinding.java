/*
 * Gives typed access to the accept_draw_dialog_layout views: two ImageViews, a TextView and a
 * nested ConstraintLayout under a ConstraintLayout root. Inflating builds the tree and calls bind,
 * which finds each child by ID and throws on the first absent one, so a returned binding has no
 * null field.
 */
package com.evvitec.wszs.learning.databinding;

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

import com.evvitec.wszs.learning.R;

public final class AcceptDrawDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView backgroundIV;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView closeIconIV;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up by ID: bind fills it with the view it was given, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private AcceptDrawDialogLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView backgroundIV, @NonNull TextView button, @NonNull ImageView closeIconIV,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.backgroundIV = backgroundIV;
    this.button = button;
    this.closeIconIV = closeIconIV;
    this.contentLayout = contentLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcceptDrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptDrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; adding happens below, and attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.accept_draw_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptDrawDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that after a break it still names the view that was missing.
    missingId: {
      id = R.id.backgroundIV;
      ImageView backgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIV == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.closeIconIV;
      ImageView closeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIconIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Same object as the first constructor argument, so getRoot() and rootView are
      // interchangeable.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new AcceptDrawDialogLayoutBinding((ConstraintLayout) rootView, backgroundIV, button,
          closeIconIV, contentLayout, rootView_);
    }
    // Only reached via break; the resource name of the missing ID, such as one ending in
    // id/closeIconIV, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
