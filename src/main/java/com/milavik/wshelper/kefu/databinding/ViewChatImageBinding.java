/*
 * Typed holder for the view_chat_image layout, with two ImageViews, bookImage and toOrderheader,
 * and one TextView, orderTime. The inflate overloads inflate the layout and pass it to bind. bind
 * checks the three ids in that order and either constructs the binding or throws, naming the first
 * absent view.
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

public final class ViewChatImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final ImageView toOrderheader;

  /**
   * The constructor is private, so a binding exists only after bind has checked that every child
   * is present. bookImage and toOrderheader share a type, so argument order matters.
   */
  private ViewChatImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView orderTime, @NonNull ImageView toOrderheader) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.orderTime = orderTime;
    this.toOrderheader = toOrderheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params. The following addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing each id before its lookup keeps the failing id available after a break. For example,
    // a missing orderTime leaves id equal to R.id.orderTime.
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.toOrderheader;
      ImageView toOrderheader = ViewBindings.findChildViewById(rootView, id);
      if (toOrderheader == null) {
        break missingId;
      }

      return new ViewChatImageBinding((ConstraintLayout) rootView, bookImage, orderTime,
          toOrderheader);
    }
    // Runs only after a break. getResourceName turns the stored id into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
