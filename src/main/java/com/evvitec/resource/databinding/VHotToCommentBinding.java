/*
 * Binds the v_hot_to_comment layout into a parent the caller supplies and exposes seventeen child
 * views as typed fields. Among them are an EditText, a CheckedTextView, WsAppButton,
 * WsShapeTextView and LimitTimeSaleNotify views, and a plain View named overlayView. inflate
 * attaches the layout to parent, then bind walks the seventeen ids in a fixed order and builds the
 * binding only if every lookup succeeds. Because the walk stops at the first null, only one
 * missing id is reported per failure even if several are absent.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;
import com.evvitec.wshelper.router.service.LimitTimeSaleNotify;

public final class VHotToCommentBinding implements ViewBinding {
  /**
   * rootView is the view bind was given; after inflate this is the caller's parent rather than a
   * view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView collectTv;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final WsShapeTextView exchangeButton;

  @NonNull
  public final FrameLayout exchangeContainer;

  @NonNull
  public final TextView guideEt;

  @NonNull
  public final LinearLayout guideLy;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final LimitTimeSaleNotify notifyView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView printTv;

  @NonNull
  public final WsAppButton pushBtn;

  @NonNull
  public final TextView scrollToCommentTv;

  @NonNull
  public final LinearLayout toCommentLy;

  @NonNull
  public final TextView totalCommentNumTv;

  private VHotToCommentBinding(@NonNull View rootView, @NonNull CheckedTextView collectTv,
      @NonNull FrameLayout commentContainer, @NonNull EditText contentEt,
      @NonNull TextView downloadTv, @NonNull TextView editCount,
      @NonNull WsShapeTextView exchangeButton, @NonNull FrameLayout exchangeContainer,
      @NonNull TextView guideEt, @NonNull LinearLayout guideLy, @NonNull LinearLayout inputContainer,
      @NonNull LimitTimeSaleNotify notifyView, @NonNull View overlayView,
      @NonNull TextView printTv, @NonNull WsAppButton pushBtn,
      @NonNull TextView scrollToCommentTv, @NonNull LinearLayout toCommentLy,
      @NonNull TextView totalCommentNumTv) {
    this.rootView = rootView;
    this.collectTv = collectTv;
    this.commentContainer = commentContainer;
    this.contentEt = contentEt;
    this.downloadTv = downloadTv;
    this.editCount = editCount;
    this.exchangeButton = exchangeButton;
    this.exchangeContainer = exchangeContainer;
    this.guideEt = guideEt;
    this.guideLy = guideLy;
    this.inputContainer = inputContainer;
    this.notifyView = notifyView;
    this.overlayView = overlayView;
    this.printTv = printTv;
    this.pushBtn = pushBtn;
    this.scrollToCommentTv = scrollToCommentTv;
    this.toCommentLy = toCommentLy;
    this.totalCommentNumTv = totalCommentNumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VHotToCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so this explicit check fails fast with the
    // parameter name before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content under parent, and bind(parent) below then finds those children
    // there; calling bind on a parent that was not filled this way fails on the first absent id,
    // collectTv.
    inflater.inflate(R.layout.v_hot_to_comment, parent);
    return bind(parent);
  }

  @NonNull
  public static VHotToCommentBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.collectTv;
      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but another type would throw ClassCastException here instead of breaking out.
      CheckedTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.downloadTv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.editCount;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.exchangeButton;
      WsShapeTextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.exchangeContainer;
      FrameLayout exchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContainer == null) {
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

      id = R.id.notifyView;
      LimitTimeSaleNotify notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      // overlayView is kept as a plain View, so any view class with this id satisfies the lookup;
      // only its presence is checked.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.printTv;
      TextView printTv = ViewBindings.findChildViewById(rootView, id);
      if (printTv == null) {
        break missingId;
      }

      id = R.id.pushBtn;
      WsAppButton pushBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushBtn == null) {
        break missingId;
      }

      id = R.id.scrollToCommentTv;
      TextView scrollToCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (scrollToCommentTv == null) {
        break missingId;
      }

      id = R.id.toCommentLy;
      LinearLayout toCommentLy = ViewBindings.findChildViewById(rootView, id);
      if (toCommentLy == null) {
        break missingId;
      }

      id = R.id.totalCommentNumTv;
      TextView totalCommentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCommentNumTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The argument order must match
      // the constructor's parameter order, since several neighbours share a type, such as
      // downloadTv and editCount, and a swap would still compile.
      return new VHotToCommentBinding(rootView, collectTv, commentContainer, contentEt, downloadTv,
          editCount, exchangeButton, exchangeContainer, guideEt, guideLy, inputContainer,
          notifyView, overlayView, printTv, pushBtn, scrollToCommentTv, toCommentLy,
          totalCommentNumTv);
    }
    // Runs only after a break from the labelled block. Example: if collectTv through
    // exchangeContainer are found but guideEt is not, id is R.id.guideEt here and the message
    // names guideEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
