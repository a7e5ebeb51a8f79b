/*
 * Binds the c_bjy_playback_chat layout, a ConstraintLayout root with one bound TextView child, so
 * callers get that child as a final field. inflate creates the tree and passes its root to bind,
 * which throws if that child's id is absent under the root.
 */
package com.evvitec.lib.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.lib.playback.R;

public final class CBjyPlaybackChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  private CBjyPlaybackChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CBjyPlaybackChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CBjyPlaybackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params. Adding
    // the view separately keeps the return value as the layout's own root.
    View root = inflater.inflate(R.layout.c_bjy_playback_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CBjyPlaybackChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out; id then names it in the error.
    int id;
    missingId: {
      id = R.id.tv;
      // The search covers only the root's descendants. A view with this id that is not a TextView
      // throws ClassCastException at this assignment.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast.
      return new CBjyPlaybackChatBinding((ConstraintLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
