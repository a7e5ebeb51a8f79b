/*
 * Binds a layout whose root is itself kept as a RelativeLayout field, bgLayout, plus four required
 * children: two ImageViews and two TextViews. inflate builds the tree and passes its root to bind.
 * bind casts the root first, then finds each child by id, and throws NullPointerException with the
 * resource name of the first one absent.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAudioFirstUseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView foo01;

  @NonNull
  public final ImageView foo02;

  @NonNull
  public final TextView foo03;

  @NonNull
  public final TextView iKnowTV;

  private ResourceAudioFirstUseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull ImageView foo01, @NonNull ImageView foo02,
      @NonNull TextView foo03, @NonNull TextView iKnowTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.foo01 = foo01;
    this.foo02 = foo02;
    this.foo03 = foo03;
    this.iKnowTV = iKnowTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioFirstUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioFirstUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_audio_first_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioFirstUseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than searched for, because a child lookup does not match
      // the root itself. This cast runs before any lookup, so a root of the wrong type raises
      // ClassCastException even if children are also missing.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.foo01;
      ImageView foo01 = ViewBindings.findChildViewById(rootView, id);
      if (foo01 == null) {
        break missingId;
      }

      id = R.id.foo02;
      ImageView foo02 = ViewBindings.findChildViewById(rootView, id);
      if (foo02 == null) {
        break missingId;
      }

      id = R.id.foo03;
      TextView foo03 = ViewBindings.findChildViewById(rootView, id);
      if (foo03 == null) {
        break missingId;
      }

      id = R.id.iKnowTV;
      TextView iKnowTV = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTV == null) {
        break missingId;
      }

      // rootView and bgLayout are passed as the same reference, once for getRoot and once as a
      // public field.
      return new ResourceAudioFirstUseDialogBinding((RelativeLayout) rootView, bgLayout, foo01,
          foo02, foo03, iKnowTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
