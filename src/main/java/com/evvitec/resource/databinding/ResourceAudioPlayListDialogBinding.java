/*
 * Binds resource_audio_play_list_dialog, whose LinearLayout root holds two TextViews and a
 * RecyclerView. inflate builds the layout, then calls bind. bind resolves the children by id, and
 * the caller keeps the returned object to reach them through its fields.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAudioPlayListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it from the root instead of a child
   * lookup.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTV;

  private ResourceAudioPlayListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull TextView closeTV,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeTV = closeTV;
    this.recyclerView = recyclerView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioPlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives the root its layout params. addView below does
    // the attaching and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resource_audio_play_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioPlayListDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ResourceAudioPlayListDialogBinding((LinearLayout) rootView, bgLayout, closeTV,
          recyclerView, titleTV);
    }
    // id is the last one assigned before the break, that is the first of closeTV, recyclerView,
    // titleTV found missing. bgLayout is never reported because it is the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
