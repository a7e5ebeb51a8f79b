/*
 * Holds references to a message row variant under a ConstraintLayout root. The bound views are
 * title, time and content text, a detail image, a detail ConstraintLayout, an item
 * ConstraintLayout, a dot view and a view bound under the id view. bind resolves all eight
 * children, and an instance exists only when every lookup succeeds. The inflate overloads only
 * create the view tree before calling bind.
 */
package com.milavik.wshelper.user.databinding;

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

import com.milavik.wshelper.user.R;

public final class MessageSmallImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView smallContentTv;

  @NonNull
  public final ImageView smallDetailImage;

  /**
   * smallDetailLayout and smallItemLayout are two lookups of the same type by different ids, so
   * swapping them in the constructor call would still compile.
   */
  @NonNull
  public final ConstraintLayout smallDetailLayout;

  @NonNull
  public final ConstraintLayout smallItemLayout;

  @NonNull
  public final View smallRedPoint;

  @NonNull
  public final TextView smallTimeTv;

  @NonNull
  public final TextView smallTitleTv;

  /**
   * Bound under the plain id view with type View, so any view class there is accepted.
   */
  @NonNull
  public final View view;

  private MessageSmallImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView smallContentTv, @NonNull ImageView smallDetailImage,
      @NonNull ConstraintLayout smallDetailLayout, @NonNull ConstraintLayout smallItemLayout,
      @NonNull View smallRedPoint, @NonNull TextView smallTimeTv, @NonNull TextView smallTitleTv,
      @NonNull View view) {
    this.rootView = rootView;
    this.smallContentTv = smallContentTv;
    this.smallDetailImage = smallDetailImage;
    this.smallDetailLayout = smallDetailLayout;
    this.smallItemLayout = smallItemLayout;
    this.smallRedPoint = smallRedPoint;
    this.smallTimeTv = smallTimeTv;
    this.smallTitleTv = smallTitleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSmallImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSmallImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but left unattached, so the row root reaches
    // bind. attachToParent then adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.message_small_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSmallImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups, each overwriting id before searching. The labeled block exits at the first
    // null, so if both small_time_tv and view are missing, only small_time_tv is reported.
    missingId: {
      id = R.id.small_content_tv;
      TextView smallContentTv = ViewBindings.findChildViewById(rootView, id);
      if (smallContentTv == null) {
        break missingId;
      }

      id = R.id.small_detail_image;
      ImageView smallDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (smallDetailImage == null) {
        break missingId;
      }

      id = R.id.small_detail_layout;
      ConstraintLayout smallDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallDetailLayout == null) {
        break missingId;
      }

      id = R.id.small_item_layout;
      ConstraintLayout smallItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallItemLayout == null) {
        break missingId;
      }

      id = R.id.small_red_point;
      View smallRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (smallRedPoint == null) {
        break missingId;
      }

      id = R.id.small_time_tv;
      TextView smallTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTimeTv == null) {
        break missingId;
      }

      id = R.id.small_title_tv;
      TextView smallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order, since several
      // parameters share a type and would be misassigned without any error.
      return new MessageSmallImageItemBinding((ConstraintLayout) rootView, smallContentTv,
          smallDetailImage, smallDetailLayout, smallItemLayout, smallRedPoint, smallTimeTv,
          smallTitleTv, view);
    }
    // Reached only through a break. The message is the fixed prefix followed by the resource name
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
