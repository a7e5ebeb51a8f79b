/*
 * Holds references to a message row's three text views, an icon image, a dot view and an inner
 * ConstraintLayout, all under an outer ConstraintLayout root. bind resolves the six ids in order
 * and constructs the binding only when every one is present. Otherwise it throws, naming the first
 * missing id.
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

public final class MessageBigImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigContentTimeTv;

  @NonNull
  public final ImageView bigIcon;

  /**
   * Looked up by id under the root, separately from the ConstraintLayout returned by getRoot,
   * although both have the same type.
   */
  @NonNull
  public final ConstraintLayout bigItemLayout;

  /**
   * A plain View, so any view class at big_red_point satisfies the lookup.
   */
  @NonNull
  public final View bigRedPoint;

  @NonNull
  public final TextView bigTimeTv;

  @NonNull
  public final TextView bigTitleTv;

  private MessageBigImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigContentTimeTv, @NonNull ImageView bigIcon,
      @NonNull ConstraintLayout bigItemLayout, @NonNull View bigRedPoint,
      @NonNull TextView bigTimeTv, @NonNull TextView bigTitleTv) {
    this.rootView = rootView;
    this.bigContentTimeTv = bigContentTimeTv;
    this.bigIcon = bigIcon;
    this.bigItemLayout = bigItemLayout;
    this.bigRedPoint = bigRedPoint;
    this.bigTimeTv = bigTimeTv;
    this.bigTitleTv = bigTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBigImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBigImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the row itself and the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.message_big_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBigImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if big_icon is missing, id holds R.id.big_icon, and
    // later ids such as big_title_tv are never searched.
    missingId: {
      id = R.id.big_content_time_tv;
      TextView bigContentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bigContentTimeTv == null) {
        break missingId;
      }

      id = R.id.big_icon;
      ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.big_item_layout;
      ConstraintLayout bigItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigItemLayout == null) {
        break missingId;
      }

      id = R.id.big_red_point;
      View bigRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (bigRedPoint == null) {
        break missingId;
      }

      id = R.id.big_time_tv;
      TextView bigTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTimeTv == null) {
        break missingId;
      }

      id = R.id.big_title_tv;
      TextView bigTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // after all six children were found.
      return new MessageBigImageItemBinding((ConstraintLayout) rootView, bigContentTimeTv, bigIcon,
          bigItemLayout, bigRedPoint, bigTimeTv, bigTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
