/*
 * Holds typed references to the views of layout l_share_bottom_dialog: an ImageView cancel, the
 * TextView dialogNameTv and six LinearLayout rows, all inside a LinearLayout root. inflate creates
 * the tree, optionally adds it to a parent, and passes it to bind. bind looks up every child by id
 * in a fixed order and fails fast on the first one absent. The resulting instance is immutable,
 * and its fields point straight at the live views, so callers set text and click listeners through
 * them.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;

public final class LShareBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout copyLinkContainer;

  @NonNull
  public final TextView dialogNameTv;

  @NonNull
  public final LinearLayout downloadToPhone;

  @NonNull
  public final LinearLayout layoutShareToFriend;

  @NonNull
  public final LinearLayout layoutShareToWX;

  @NonNull
  public final LinearLayout layoutWxCollect;

  @NonNull
  public final LinearLayout sendEmailContainer;

  /**
   * Takes the root plus the eight children in the same order bind looks them up. It is private, so
   * bind is the only way to build an instance.
   */
  private LShareBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout copyLinkContainer, @NonNull TextView dialogNameTv,
      @NonNull LinearLayout downloadToPhone, @NonNull LinearLayout layoutShareToFriend,
      @NonNull LinearLayout layoutShareToWX, @NonNull LinearLayout layoutWxCollect,
      @NonNull LinearLayout sendEmailContainer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copyLinkContainer = copyLinkContainer;
    this.dialogNameTv = dialogNameTv;
    this.downloadToPhone = downloadToPhone;
    this.layoutShareToFriend = layoutShareToFriend;
    this.layoutShareToWX = layoutShareToWX;
    this.layoutWxCollect = layoutWxCollect;
    this.sendEmailContainer = sendEmailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LShareBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a failed lookup leaves id set to that view.
    // For example, if the first seven views exist but sendEmailContainer does not, the block exits
    // at the last check and the message names R.id.sendEmailContainer. cancel here must be an
    // ImageView, unlike the TextView of the same id in the album layout.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copyLinkContainer;
      LinearLayout copyLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkContainer == null) {
        break missingId;
      }

      id = R.id.dialogNameTv;
      TextView dialogNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNameTv == null) {
        break missingId;
      }

      id = R.id.downloadToPhone;
      LinearLayout downloadToPhone = ViewBindings.findChildViewById(rootView, id);
      if (downloadToPhone == null) {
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

      id = R.id.sendEmailContainer;
      LinearLayout sendEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailContainer == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups succeed. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new LShareBottomDialogBinding((LinearLayout) rootView, cancel, copyLinkContainer,
          dialogNameTv, downloadToPhone, layoutShareToFriend, layoutShareToWX, layoutWxCollect,
          sendEmailContainer);
    }
    // Reached only through a break. id still holds the failed lookup's id, which getResourceName
    // converts into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned root is the layout's own view
    // rather than parent. It is then attached with addView only when requested, which requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.l_share_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
