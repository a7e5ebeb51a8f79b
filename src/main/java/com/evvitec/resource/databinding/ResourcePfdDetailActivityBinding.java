/*
 * Binds the resource_pfd_detail_activity layout, a LinearLayout root holding eight views. These
 * are a PDFView, a progress bar, a toolbar, a lock layout, an overlay, a commit button with its
 * container and a ToCommentView. inflate builds the tree and passes it to bind, which finds all
 * eight children by ID in a fixed order. Every field is set once in the private constructor, so a
 * binding either holds all the views or is never created.
 */
package com.evvitec.resource.databinding;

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

import com.github.barteksc.pdfviewer.PDFView;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;
import com.evvitec.resource.view.hotcomment.ToCommentView;

public final class ResourcePfdDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitPdfBtn;

  @NonNull
  public final LinearLayout commitPdfContainer;

  @NonNull
  public final LinearLayout lockLy;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToCommentView toCommentView;

  @NonNull
  public final WsTopToolBar toolbar;

  private ResourcePfdDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitPdfBtn, @NonNull LinearLayout commitPdfContainer,
      @NonNull LinearLayout lockLy, @NonNull View overlayView, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull ToCommentView toCommentView,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.commitPdfBtn = commitPdfBtn;
    this.commitPdfContainer = commitPdfContainer;
    this.lockLy = lockLy;
    this.overlayView = overlayView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.toCommentView = toCommentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourcePfdDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourcePfdDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that instead, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.resource_pfd_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourcePfdDetailActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the ID of the missing view.
    int id;
    // Lookups run in field order and id always holds the ID being tried, so when views are missing
    // the error names the first one. For example, if commitPdfBtn is found but commitPdfContainer
    // is not, id still holds R.id.commitPdfContainer at the break.
    missingId: {
      id = R.id.commitPdfBtn;
      TextView commitPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitPdfBtn == null) {
        break missingId;
      }

      id = R.id.commitPdfContainer;
      LinearLayout commitPdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (commitPdfContainer == null) {
        break missingId;
      }

      id = R.id.lockLy;
      LinearLayout lockLy = ViewBindings.findChildViewById(rootView, id);
      if (lockLy == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toCommentView;
      ToCommentView toCommentView = ViewBindings.findChildViewById(rootView, id);
      if (toCommentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException instead
      // of the missing-view error.
      return new ResourcePfdDetailActivityBinding((LinearLayout) rootView, commitPdfBtn,
          commitPdfContainer, lockLy, overlayView, pdfView, progressBar, toCommentView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
