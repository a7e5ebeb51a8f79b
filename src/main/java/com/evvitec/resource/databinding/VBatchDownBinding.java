/*
 * Binds the views of the v_batch_down layout to typed fields. inflate adds that layout's content
 * into a parent the caller supplies, then hands that parent to bind. bind looks up four child
 * views by id and wraps them, with the parent as root. inflate must attach before bind runs, since
 * bind searches under the view it is given. A missing id stops bind with a NullPointerException
 * naming that resource.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class VBatchDownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView batchDownloadBtn;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView viewCancelBtn;

  private VBatchDownBinding(@NonNull View rootView, @NonNull TextView batchDownloadBtn,
      @NonNull ImageView bookIcon, @NonNull TextView bookNameTv, @NonNull TextView viewCancelBtn) {
    this.rootView = rootView;
    this.batchDownloadBtn = batchDownloadBtn;
    this.bookIcon = bookIcon;
    this.bookNameTv = bookNameTv;
    this.viewCancelBtn = viewCancelBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBatchDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // NullPointerException before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views land inside
    // parent and bind runs on parent itself.
    inflater.inflate(R.layout.v_batch_down, parent);
    return bind(parent);
  }

  @NonNull
  public static VBatchDownBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.batchDownloadBtn;
      TextView batchDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (batchDownloadBtn == null) {
        break missingId;
      }

      id = R.id.bookIcon;
      ImageView bookIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.bookNameTv;
      TextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.viewCancelBtn;
      TextView viewCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelBtn == null) {
        break missingId;
      }

      return new VBatchDownBinding(rootView, batchDownloadBtn, bookIcon, bookNameTv, viewCancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
