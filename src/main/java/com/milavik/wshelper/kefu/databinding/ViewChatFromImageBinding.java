/*
 * Typed holder for the view_chat_from_image layout, binding bookImage and header ImageViews plus a
 * fromTime TextView. bind resolves them in that order beneath the given root and constructs the
 * binding once all three exist. Either inflate overload feeds its freshly inflated root into bind.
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

public final class ViewChatFromImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final ImageView header;

  /**
   * bookImage and header are both ImageView, so swapping them in the call from bind would compile
   * yet bind the wrong views.
   */
  private ViewChatFromImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView fromTime, @NonNull ImageView header) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.fromTime = fromTime;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatFromImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatFromImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_chat_from_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFromImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id assignment precedes its lookup, so after a break, id holds the first view missing in
    // the order bookImage, fromTime, header.
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.fromTime;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found.
      return new ViewChatFromImageBinding((ConstraintLayout) rootView, bookImage, fromTime, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
