/*
 * Gives typed handles to the views of view_chat_order under a ConstraintLayout root: two
 * ImageViews (toOrderheader, bookImage) and four TextViews (title, openDateStr, teacherName,
 * orderTime). The static inflate() methods build the tree from the layout and pass its root to
 * bind(), which looks each view up by id and either returns a complete binding or throws. Callers
 * that reuse an existing tree skip inflation and call bind() themselves.
 */
package com.milavik.wshelper.kefu.databinding;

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
import com.milavik.wshelper.kefu.R;

/**
 * Binds R.layout.view_chat_order.
 */
public final class ViewChatOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toOrderheader;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView openDateStr;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView orderTime;

  /**
   * Private, so a binding only exists once bind() has found all six views.
   */
  private ViewChatOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toOrderheader, @NonNull ImageView bookImage, @NonNull TextView title, @NonNull TextView openDateStr, @NonNull TextView teacherName, @NonNull TextView orderTime) {
    this.rootView = rootView;
    this.toOrderheader = toOrderheader;
    this.bookImage = bookImage;
    this.title = title;
    this.openDateStr = openDateStr;
    this.teacherName = teacherName;
    this.orderTime = orderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // params. The explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatOrderBinding bind(@NonNull View rootView) {
    // Each miss jumps past the return with id still naming that view. With title absent, the
    // message gives title's resource name, and openDateStr, teacherName and orderTime are never
    // looked up.
    int id;
    missingId: {
      id = R.id.toOrderheader;
      ImageView toOrderheader = ViewBindings.findChildViewById(rootView, id);
      if (toOrderheader == null) {
        break missingId;
      }

      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.openDateStr;
      TextView openDateStr = ViewBindings.findChildViewById(rootView, id);
      if (openDateStr == null) {
        break missingId;
      }

      id = R.id.teacherName;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewChatOrderBinding((ConstraintLayout) rootView, toOrderheader, bookImage, title, openDateStr, teacherName, orderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
