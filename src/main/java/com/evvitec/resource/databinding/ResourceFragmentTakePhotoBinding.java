/*
 * Wraps the take-photo fragment layout under a ConstraintLayout root. It holds a CameraX
 * PreviewView, flash, capture and photo image views, example and record text buttons, a tips
 * container, a function bar and a spacer view. Callers inflate it or bind an existing view; both
 * paths meet in bind, which resolves all nine children in a fixed order and either builds the
 * binding or throws naming the first missing id. The class only locates views: it starts no camera
 * and sets no listeners, so preview setup belongs to whatever holds the binding.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceFragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivFlash;

  @NonNull
  public final AppCompatTextView actvExampleBtn;

  @NonNull
  public final AppCompatTextView actvRecordBtn;

  /**
   * Held as a FrameLayout, so callers get container methods here rather than text ones.
   */
  @NonNull
  public final FrameLayout actvTips;

  /**
   * A PreviewView shows a camera feed only once a CameraX Preview use case is given its surface
   * provider, and this class does not do that.
   */
  @NonNull
  public final PreviewView camera;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatImageView ivTake;

  @NonNull
  public final LinearLayout llFuncContainer;

  /**
   * Plain View type, so any widget class under this id in the layout is accepted.
   */
  @NonNull
  public final View vSpace;

  private ResourceFragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivFlash, @NonNull AppCompatTextView actvExampleBtn,
      @NonNull AppCompatTextView actvRecordBtn, @NonNull FrameLayout actvTips,
      @NonNull PreviewView camera, @NonNull AppCompatImageView imgPhoto,
      @NonNull AppCompatImageView ivTake, @NonNull LinearLayout llFuncContainer,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.acivFlash = acivFlash;
    this.actvExampleBtn = actvExampleBtn;
    this.actvRecordBtn = actvRecordBtn;
    this.actvTips = actvTips;
    this.camera = camera;
    this.imgPhoto = imgPhoto;
    this.ivTake = ivTake;
    this.llFuncContainer = llFuncContainer;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceFragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceFragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater compute layout params from the parent
    // without adding the view, and it returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.resource_fragment_take_photo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceFragmentTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either assigns a local or breaks out of this block; only a complete run
    // reaches the return.
    missingId: {
      // Underscored ids in the layout map to camel-case field names, for example aciv_flash to
      // acivFlash.
      id = R.id.aciv_flash;
      AppCompatImageView acivFlash = ViewBindings.findChildViewById(rootView, id);
      if (acivFlash == null) {
        break missingId;
      }

      id = R.id.actv_example_btn;
      AppCompatTextView actvExampleBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvExampleBtn == null) {
        break missingId;
      }

      id = R.id.actv_record_btn;
      AppCompatTextView actvRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvRecordBtn == null) {
        break missingId;
      }

      id = R.id.actv_tips;
      FrameLayout actvTips = ViewBindings.findChildViewById(rootView, id);
      if (actvTips == null) {
        break missingId;
      }

      id = R.id.camera;
      PreviewView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.img_photo;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_take;
      AppCompatImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.ll_func_container;
      LinearLayout llFuncContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFuncContainer == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a ConstraintLayout passes
      // all nine lookups and only then fails with ClassCastException.
      return new ResourceFragmentTakePhotoBinding((ConstraintLayout) rootView, acivFlash,
          actvExampleBtn, actvRecordBtn, actvTips, camera, imgPhoto, ivTake, llFuncContainer,
          vSpace);
    }
    // id still holds the id whose lookup failed; for example, it is R.id.camera if only the
    // preview is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
