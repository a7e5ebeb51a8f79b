/*
 * Holds typed references to the views of layout l_share_bottom_dialog_album: a cancel TextView and
 * four LinearLayout rows under a LinearLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by id and builds the instance, and it can also
 * be called on a tree inflated elsewhere. Every field is set once in the private constructor, and
 * getRoot returns the outer layout.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;

public final class LShareBottomDialogAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutShareToFriend;

  @NonNull
  public final LinearLayout layoutShareToWX;

  @NonNull
  public final LinearLayout layoutWxCollect;

  private LShareBottomDialogAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout layoutAlbum, @NonNull LinearLayout layoutShareToFriend,
      @NonNull LinearLayout layoutShareToWX, @NonNull LinearLayout layoutWxCollect) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layoutAlbum = layoutAlbum;
    this.layoutShareToFriend = layoutShareToFriend;
    this.layoutShareToWX = layoutShareToWX;
    this.layoutWxCollect = layoutWxCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LShareBottomDialogAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a null result breaks out of this block with id
    // naming the first missing view. For example, if cancel is found but layoutAlbum is not, the
    // lookups after it never run and the exception below reports the resource name of
    // R.id.layoutAlbum.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layoutAlbum;
      LinearLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layoutShareToFriend;
      LinearLayout layoutShareToFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareToFriend == null) {
        break missingId;
      }

      id = R.id.layoutShareToWX;
      LinearLayout layoutShareToWX = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareToWX == null) {
        break missingId;
      }

      id = R.id.layoutWxCollect;
      LinearLayout layoutWxCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxCollect == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout; any other view type fails this cast
      // with ClassCastException.
      return new LShareBottomDialogAlbumBinding((LinearLayout) rootView, cancel, layoutAlbum,
          layoutShareToFriend, layoutShareToWX, layoutWxCollect);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LShareBottomDialogAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LShareBottomDialogAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater apply parent's layout
    // params while still returning the layout's own root instead of parent. The view is then added
    // by hand, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.l_share_bottom_dialog_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
