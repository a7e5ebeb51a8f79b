/*
 * Binds the v_item_single_book layout, whose root is a WsShapeConstraintLayout, and exposes its
 * image, two text views and a WsShapeTextView as final fields. inflate creates the root detached,
 * optionally adds it to the parent, and hands it to bind. bind looks up the four ids in
 * declaration order and stops at the first absent one, reporting it by resource name through a
 * NullPointerException.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class VItemSingleBookBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView learnNumberTv;

  @NonNull
  public final WsShapeTextView tagView;

  private VItemSingleBookBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull ImageView bookImg, @NonNull TextView bookNameTv, @NonNull TextView learnNumberTv,
      @NonNull WsShapeTextView tagView) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.bookNameTv = bookNameTv;
    this.learnNumberTv = learnNumberTv;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemSingleBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemSingleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // later addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v_item_single_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemSingleBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.tagView;
      WsShapeTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a WsShapeConstraintLayout; a root of any other type
      // passes the id checks above and then fails here with ClassCastException.
      return new VItemSingleBookBinding((WsShapeConstraintLayout) rootView, bookImg, bookNameTv,
          learnNumberTv, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
