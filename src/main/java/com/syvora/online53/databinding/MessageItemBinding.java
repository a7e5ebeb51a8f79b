/*
 * Wraps the message_item view tree in a binding with typed fields for content, time and title
 * texts and a RelativeLayout item container. inflate builds the tree from the layout, adds it to
 * the parent on request, and passes it to bind. bind checks contentTV, itemLayout, timeTV and
 * titleTV in that order and builds the binding only when all four are found. A missing child ends
 * in a NullPointerException naming that view's resource.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView titleTV;

  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTV,
      @NonNull RelativeLayout itemLayout, @NonNull TextView timeTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.itemLayout = itemLayout;
    this.timeTV = timeTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root itself. Adding it to the parent
    // is a separate step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      id = com.syvora.online53.R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = com.syvora.online53.R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; the four children have already been checked
      // non-null.
      return new MessageItemBinding((LinearLayout) rootView, contentTV, itemLayout, timeTV, titleTV
          );
    }
    // Only the first missing id is named: if itemLayout and timeTV were both absent, id still
    // holds itemLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
