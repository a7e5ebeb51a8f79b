/*
 * Binds the download-type selector dialog layout into typed fields: the inflate overloads inflate
 * it and delegate to bind, which finds eight children by id and builds the instance through the
 * private constructor. bgLayout is not searched for but is the root view itself, so it and
 * getRoot() return the same object. bind throws on the first child it cannot find, so a returned
 * binding has every field set.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class ResourceDialogDownloadTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvTitleCenter;

  @NonNull
  public final AppCompatTextView actvWithAnswer;

  @NonNull
  public final AppCompatTextView actvWithoutAnswer;

  /**
   * Holds the root view, not a separate child; writes through this field and through getRoot()
   * affect the same view.
   */
  @NonNull
  public final WsShapeConstraintLayout bgLayout;

  @NonNull
  public final AppCompatCheckBox cbWithAnswer;

  @NonNull
  public final AppCompatCheckBox cbWithoutAnswer;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final WsShapeTextView wstvDownloadBtn;

  @NonNull
  public final WsShapeTextView wstvPrintBtn;

  private ResourceDialogDownloadTypeSelectorBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatTextView actvTitleCenter, @NonNull AppCompatTextView actvWithAnswer,
      @NonNull AppCompatTextView actvWithoutAnswer, @NonNull WsShapeConstraintLayout bgLayout,
      @NonNull AppCompatCheckBox cbWithAnswer, @NonNull AppCompatCheckBox cbWithoutAnswer,
      @NonNull AppCompatImageView closeIV, @NonNull WsShapeTextView wstvDownloadBtn,
      @NonNull WsShapeTextView wstvPrintBtn) {
    this.rootView = rootView;
    this.actvTitleCenter = actvTitleCenter;
    this.actvWithAnswer = actvWithAnswer;
    this.actvWithoutAnswer = actvWithoutAnswer;
    this.bgLayout = bgLayout;
    this.cbWithAnswer = cbWithAnswer;
    this.cbWithoutAnswer = cbWithoutAnswer;
    this.closeIV = closeIV;
    this.wstvDownloadBtn = wstvDownloadBtn;
    this.wstvPrintBtn = wstvPrintBtn;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceDialogDownloadTypeSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the parent is null and nothing is attached, so the caller adds the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDialogDownloadTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root instead of parent, which bind
    // needs; when attachToParent is true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.resource_dialog_download_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDialogDownloadTypeSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every search, in order actv_title_center through wstv_print_btn, so
    // a break leaves it naming the first absent view.
    missingId: {
      id = R.id.actv_title_center;
      AppCompatTextView actvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (actvTitleCenter == null) {
        break missingId;
      }

      id = R.id.actv_with_answer;
      AppCompatTextView actvWithAnswer = ViewBindings.findChildViewById(rootView, id);
      if (actvWithAnswer == null) {
        break missingId;
      }

      id = R.id.actv_without_answer;
      AppCompatTextView actvWithoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (actvWithoutAnswer == null) {
        break missingId;
      }

      // Casts the root with no search; it runs after the three text views are found and before
      // cb_with_answer, and throws ClassCastException if the root is not a
      // WsShapeConstraintLayout.
      WsShapeConstraintLayout bgLayout = (WsShapeConstraintLayout) rootView;

      id = R.id.cb_with_answer;
      AppCompatCheckBox cbWithAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbWithAnswer == null) {
        break missingId;
      }

      id = R.id.cb_without_answer;
      AppCompatCheckBox cbWithoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbWithoutAnswer == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.wstv_download_btn;
      WsShapeTextView wstvDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (wstvDownloadBtn == null) {
        break missingId;
      }

      id = R.id.wstv_print_btn;
      WsShapeTextView wstvPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (wstvPrintBtn == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; it is the same object
      // already held in bgLayout.
      return new ResourceDialogDownloadTypeSelectorBinding((WsShapeConstraintLayout) rootView,
          actvTitleCenter, actvWithAnswer, actvWithoutAnswer, bgLayout, cbWithAnswer,
          cbWithoutAnswer, closeIV, wstvDownloadBtn, wstvPrintBtn);
    }
    // Example: with every view present except closeIV, bind stops at R.id.closeIV after five
    // successful lookups, and the message ends with the full resource name of closeIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
