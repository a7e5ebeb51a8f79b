/*
 * Holds typed references to the luck_draw_dialog_layout views, a ConstraintLayout root with two
 * ImageViews, a TextView and an inner ConstraintLayout. The inflate methods create the tree and
 * hand its root to bind, which resolves the four children by ID and throws a NullPointerException
 * on the first absent one, so no public field of a returned binding is null.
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

public final class LuckDrawDialogLayoutBinding implements ViewBinding {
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
   * Filled from the view given to bind, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private LuckDrawDialogLayoutBinding(@NonNull ConstraintLayout rootView_,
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
  public static LuckDrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckDrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies LayoutParams, and attaching with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.luck_draw_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckDrawDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID first, so falling out of the block tells the error code which
    // view was absent.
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

      // This alias and the first constructor argument are one object, so the root is stored twice.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new LuckDrawDialogLayoutBinding((ConstraintLayout) rootView, backgroundIV, button,
          closeIconIV, contentLayout, rootView_);
    }
    // The resource name, such as one ending in id/backgroundIV, replaces the bare number in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
