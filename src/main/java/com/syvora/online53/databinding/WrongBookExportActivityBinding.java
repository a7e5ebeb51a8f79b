/*
 * Gives typed access to the ten child views of the wrong_book_export_activity layout, which sit
 * under a LinearLayout root and include a toolbar, a PDF view, progress views, several buttons and
 * containers. Either inflate overload builds the root, adds it to a parent only when asked, and
 * calls bind. bind looks up each ID in a fixed order and returns the binding only when all ten are
 * found. Otherwise it throws with the resource name of the first missing one.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeButton;

public final class WrongBookExportActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before constructing the
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final WsAppButton download;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView printTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxT;

  @NonNull
  public final WsShapeButton sendEmail;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final LinearLayout viewLayout;

  private WrongBookExportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlLayout, @NonNull WsAppButton download,
      @NonNull LinearLayout finishLayout, @NonNull PDFView pdfView, @NonNull TextView printTv,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTxT,
      @NonNull WsShapeButton sendEmail, @NonNull WsTopToolBar toolbar,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.download = download;
    this.finishLayout = finishLayout;
    this.pdfView = pdfView;
    this.printTv = printTv;
    this.progressBar = progressBar;
    this.progressTxT = progressTxT;
    this.sendEmail = sendEmail;
    this.toolbar = toolbar;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookExportActivityBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one id variable, and each assignment comes just before its lookup, so
    // when a break happens id names exactly the view that was missing.
    missingId: {
      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.download;
      WsAppButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.finishLayout;
      LinearLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.printTv;
      TextView printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTxT;
      TextView progressTxT = ViewBindings.findChildViewById(rootView, id);
      if (progressTxT == null) {
        break missingId;
      }

      id = R.id.sendEmail;
      WsShapeButton sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a wrong root type surfaces as a ClassCastException
      // only for a layout that already has all ten IDs.
      return new WrongBookExportActivityBinding((LinearLayout) rootView, controlLayout, download,
          finishLayout, pdfView, printTv, progressBar, progressTxT, sendEmail, toolbar, viewLayout);
    }
    // If controlLayout is present but download is not, id still holds download's ID here, and the
    // message names download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WrongBookExportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookExportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment false lets the root read its layout params against
    // parent without being added yet.
    View root = inflater.inflate(R.layout.wrong_book_export_activity, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
