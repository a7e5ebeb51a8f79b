/*
 * Binds the v_intent_to_book_detail layout into a caller's parent and exposes four children, with
 * the same ids and field types as the v_batch_down binding but a different layout resource.
 * inflate attaches the layout to parent. bind then looks up batchDownloadBtn, bookIcon, bookNameTv
 * and viewCancelBtn in that order and throws on the first one missing.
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

public final class VIntentToBookDetailBinding implements ViewBinding {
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

  private VIntentToBookDetailBinding(@NonNull View rootView, @NonNull TextView batchDownloadBtn,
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
  public static VIntentToBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so parent both hosts the new views and becomes the root that bind
    // receives.
    inflater.inflate(R.layout.v_intent_to_book_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static VIntentToBookDetailBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // In this labelled block each failed lookup breaks out past the return, so the code after the
    // block runs only on failure. Example: a layout lacking bookIcon leaves id as R.id.bookIcon
    // and the exception names it.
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

      return new VIntentToBookDetailBinding(rootView, batchDownloadBtn, bookIcon, bookNameTv,
          viewCancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
