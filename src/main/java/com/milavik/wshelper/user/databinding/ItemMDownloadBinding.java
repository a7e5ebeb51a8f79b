/*
 * Binds the download item layout to a CheckedTextView, an MDownLoadView from the app's download
 * package, and two TextViews under a LinearLayout root. Both inflate overloads finish in bind.
 * bind looks up the four children in a fixed order and either builds the binding or throws with
 * the resource name of the first missing one. Only view references are held; the views' contents
 * and states are left to the caller.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;
import com.milavik.wshelper.user.download.arch.MDownLoadView;

public final class ItemMDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkStateBtn;

  /**
   * Custom view type from the app's download package; bind looks it up under its own id like any
   * plain view.
   */
  @NonNull
  public final MDownLoadView mDownloadView;

  @NonNull
  public final TextView resDescTv;

  @NonNull
  public final TextView resNameTv;

  private ItemMDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkStateBtn, @NonNull MDownLoadView mDownloadView,
      @NonNull TextView resDescTv, @NonNull TextView resNameTv) {
    this.rootView = rootView;
    this.checkStateBtn = checkStateBtn;
    this.mDownloadView = mDownloadView;
    this.resDescTv = resDescTv;
    this.resNameTv = resNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below does it only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_m_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkStateBtn;
      CheckedTextView checkStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkStateBtn == null) {
        break missingId;
      }

      // The lookup result is assigned to an MDownLoadView, so a view with this id but another
      // class throws ClassCastException rather than being treated as missing.
      id = R.id.mDownloadView;
      MDownLoadView mDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (mDownloadView == null) {
        break missingId;
      }

      id = R.id.resDescTv;
      TextView resDescTv = ViewBindings.findChildViewById(rootView, id);
      if (resDescTv == null) {
        break missingId;
      }

      id = R.id.resNameTv;
      TextView resNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resNameTv == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must also be a LinearLayout or
      // this cast throws.
      return new ItemMDownloadBinding((LinearLayout) rootView, checkStateBtn, mDownloadView,
          resDescTv, resNameTv);
    }
    // id still holds the id tried last, e.g. R.id.resDescTv when checkStateBtn and mDownloadView
    // exist but resDescTv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
