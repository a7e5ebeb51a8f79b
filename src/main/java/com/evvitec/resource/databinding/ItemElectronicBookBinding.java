/*
 * Binds the item_electronic_book layout, a ConstraintLayout root holding an image and two text
 * views. inflate creates the view tree and passes its root to bind, which looks up the three
 * children by ID and builds the binding only when every one is present; otherwise it throws and
 * names the first missing ID.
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

public final class ItemElectronicBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView learnNumberTv;

  private ItemElectronicBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookImg,
      @NonNull TextView bookNameTv, @NonNull TextView learnNumberTv) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.bookNameTv = bookNameTv;
    this.learnNumberTv = learnNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectronicBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectronicBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_electronic_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectronicBookBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block knows which one to report.
    missingId: {
      id = R.id.bookImg;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.bookNameTv;
      TextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.learnNumberTv;
      TextView learnNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (learnNumberTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemElectronicBookBinding((ConstraintLayout) rootView, bookImg, bookNameTv,
          learnNumberTv);
    }
    // Turns the numeric ID into its resource name, so a missing learnNumberTv is reported by that
    // name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
