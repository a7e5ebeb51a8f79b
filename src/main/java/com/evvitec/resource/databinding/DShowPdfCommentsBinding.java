/*
 * Holds typed references to the root and fourteen child views of the d_show_pdf_comments layout,
 * so callers can use them without repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind; bind can also be called directly with a tree built elsewhere. bind checks each
 * child id in a fixed order and either returns a complete binding or throws for the first missing
 * view. No partially filled instance is ever created.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.resource.R;

public final class DShowPdfCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as the root view: bind casts the root itself and passes it for
   * both this field and rootView.
   */
  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final WsEmptyView emptyCommentsView;

  @NonNull
  public final TextView guideEt;

  @NonNull
  public final LinearLayout guideLy;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * Declared as a plain View, so any view type with the overlayView id passes the lookup, and
   * callers see only View methods.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final WsAppButton pushBtn;

  /**
   * The view with the rvLayout id must be a SmartRefreshLayout or a subclass of it. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout rvLayout;

  @NonNull
  public final TextView serviceLinkTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toCommentLy;

  private DShowPdfCommentsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgLayout,
      @NonNull ImageView closeIV, @NonNull EditText contentEt, @NonNull RecyclerView contentRv,
      @NonNull TextView editCount, @NonNull WsEmptyView emptyCommentsView,
      @NonNull TextView guideEt, @NonNull LinearLayout guideLy,
      @NonNull LinearLayout inputContainer, @NonNull View overlayView,
      @NonNull WsAppButton pushBtn, @NonNull SmartRefreshLayout rvLayout,
      @NonNull TextView serviceLinkTv, @NonNull TextView title,
      @NonNull LinearLayout toCommentLy) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.contentEt = contentEt;
    this.contentRv = contentRv;
    this.editCount = editCount;
    this.emptyCommentsView = emptyCommentsView;
    this.guideEt = guideEt;
    this.guideLy = guideLy;
    this.inputContainer = inputContainer;
    this.overlayView = overlayView;
    this.pushBtn = pushBtn;
    this.rvLayout = rvLayout;
    this.serviceLinkTv = serviceLinkTv;
    this.title = title;
    this.toCommentLy = toCommentLy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root's layout_ attributes to any parent. The
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DShowPdfCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DShowPdfCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Passing false here, and
    // attaching below only on request, keeps the attach step under this method's control.
    View root = inflater.inflate(R.layout.d_show_pdf_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DShowPdfCommentsBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the code after the block knows which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the constructor and falls
    // through to the exception. A run that finds every view returns from inside the block.
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout. The cast happens before any
      // child lookup.
      FrameLayout bgLayout = (FrameLayout) rootView;

      id = R.id.closeIV;
      // findChildViewById returns null when no view with this id exists under the root. A view of
      // the wrong type instead fails with ClassCastException at the typed assignment.
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.editCount;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.emptyCommentsView;
      WsEmptyView emptyCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentsView == null) {
        break missingId;
      }

      id = R.id.guideEt;
      TextView guideEt = ViewBindings.findChildViewById(rootView, id);
      if (guideEt == null) {
        break missingId;
      }

      id = R.id.guideLy;
      LinearLayout guideLy = ViewBindings.findChildViewById(rootView, id);
      if (guideLy == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pushBtn;
      WsAppButton pushBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushBtn == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      SmartRefreshLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.serviceLinkTv;
      TextView serviceLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceLinkTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toCommentLy;
      LinearLayout toCommentLy = ViewBindings.findChildViewById(rootView, id);
      if (toCommentLy == null) {
        break missingId;
      }

      // This cast cannot fail, because the same object was already cast to FrameLayout for
      // bgLayout above.
      return new DShowPdfCommentsBinding((FrameLayout) rootView, bgLayout, closeIV, contentEt,
          contentRv, editCount, emptyCommentsView, guideEt, guideLy, inputContainer, overlayView,
          pushBtn, rvLayout, serviceLinkTv, title, toCommentLy);
    }
    // Converts the id left by the last lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException. Because lookups run in order, only the
    // first absent view is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
