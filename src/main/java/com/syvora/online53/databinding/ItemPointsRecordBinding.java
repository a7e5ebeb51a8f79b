/*
 * Binds a points-record list item: the root ConstraintLayout plus five children, one a plain View,
 * one a RadiusImageView and one a WsShapeTextView. Either inflate overload builds the tree from
 * R.layout.item_points_record and passes its root to bind. bind resolves the children in the order
 * of the fields and fails on the first absent one. Instances keep only final references, so a
 * holder stays tied to the one view tree it was bound to.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.foundation.widget.RadiusImageView;
import com.syvora.shape.WsShapeTextView;

public final class ItemPointsRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventNameTv;

  @NonNull
  public final RadiusImageView iconImg;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final WsShapeTextView valueTv;

  private ItemPointsRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventNameTv, @NonNull RadiusImageView iconImg, @NonNull View line,
      @NonNull TextView timeTv, @NonNull WsShapeTextView valueTv) {
    this.rootView = rootView;
    this.eventNameTv = eventNameTv;
    this.iconImg = iconImg;
    this.line = line;
    this.timeTv = timeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_points_record, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.eventNameTv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.iconImg;
      RadiusImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // Because id is reassigned before every lookup, a break from any check leaves the failing id
      // ready for the error message below.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      WsShapeTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemPointsRecordBinding((ConstraintLayout) rootView, eventNameTv, iconImg, line,
          timeTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
