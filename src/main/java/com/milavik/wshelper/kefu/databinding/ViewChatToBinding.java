/*
 * Gives typed handles to the three views of view_chat_to under a ConstraintLayout root: the
 * ImageView toMsgHeader and the TextViews toText and toTime. inflate() builds the tree and passes
 * its root to bind(), which finds the views by id and throws as soon as one is absent.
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
 * Binds R.layout.view_chat_to.
 */
public final class ViewChatToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toMsgHeader;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toTime;

  private ViewChatToBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toMsgHeader, @NonNull TextView toText, @NonNull TextView toTime) {
    this.rootView = rootView;
    this.toMsgHeader = toMsgHeader;
    this.toText = toText;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatToBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent's layout params still apply during inflation.
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_chat_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatToBinding bind(@NonNull View rootView) {
    // Lookups go toMsgHeader, toText, then toTime. On the first null, id still holds that view's
    // id, and the code after the block turns it into the exception message.
    int id;
    missingId: {
      id = R.id.toMsgHeader;
      ImageView toMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (toMsgHeader == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.toTime;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ViewChatToBinding((ConstraintLayout) rootView, toMsgHeader, toText, toTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
