/*
 * Typed holder for the view_chat_from layout with three required children: two TextViews, fromText
 * and fromTime, and an ImageView, header. inflate delegates to bind, which resolves the three
 * children in that order. It builds the binding only if each is present and otherwise throws with
 * the missing id's name.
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

public final class ViewChatFromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final ImageView header;

  /**
   * Private, so instances come only from bind. fromText and fromTime share a type, so their
   * argument order must match the call in bind.
   */
  private ViewChatFromBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromText,
      @NonNull TextView fromTime, @NonNull ImageView header) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.fromTime = fromTime;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params, then adds the root
    // manually when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_chat_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFromBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still holding the id just searched. For example, an absent
    // header leaves id equal to R.id.header for the message below.
    missingId: {
      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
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

      return new ViewChatFromBinding((ConstraintLayout) rootView, fromText, fromTime, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
