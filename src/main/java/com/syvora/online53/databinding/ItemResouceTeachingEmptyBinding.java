/*
 * Wraps the item_resouce_teaching_empty layout: a ConstraintLayout root with a plain image, a name
 * text and a shape-drawn background view. inflate builds the view tree and defers to bind, which
 * resolves the three children in a fixed order and fails on the first one absent. The resulting
 * object only holds references and adds no behaviour of its own.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeView;

public final class ItemResouceTeachingEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBookCover;

  @NonNull
  public final AppCompatTextView actvBookName;

  @NonNull
  public final WsShapeView vBg;

  private ItemResouceTeachingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBookCover, @NonNull AppCompatTextView actvBookName,
      @NonNull WsShapeView vBg) {
    this.rootView = rootView;
    this.acivBookCover = acivBookCover;
    this.actvBookName = actvBookName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResouceTeachingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResouceTeachingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent keeps the root's layout params sized
    // for that parent. The manual addView then attaches it only when asked, and that needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_resouce_teaching_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResouceTeachingEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run cover, then name, then background. If several views are missing, only the
      // first in this order reaches the exception message.
      id = R.id.aciv_book_cover;
      AppCompatImageView acivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (acivBookCover == null) {
        break missingId;
      }

      id = R.id.actv_book_name;
      AppCompatTextView actvBookName = ViewBindings.findChildViewById(rootView, id);
      if (actvBookName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      WsShapeView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Cast without checking, so a root that is not a ConstraintLayout throws ClassCastException
      // at this point.
      return new ItemResouceTeachingEmptyBinding((ConstraintLayout) rootView, acivBookCover,
          actvBookName, vBg);
    }
    // Example: with cover and name present but v_bg absent, id still holds R.id.v_bg, so the
    // message names id/v_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
