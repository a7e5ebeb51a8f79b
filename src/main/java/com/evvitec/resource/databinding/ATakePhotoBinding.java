/*
 * Binds the a_take_photo layout, rooted at a LinearLayoutCompat, to seventeen typed view fields.
 * inflate creates the tree without letting the inflater attach it, optionally adds it to the given
 * parent, and passes the root to bind. bind resolves each id in a fixed order. It either builds
 * the instance through the private constructor or throws a NullPointerException naming the first
 * id not found. Every field is final and assigned once, so code holding a binding sees the same
 * view objects for as long as it keeps it.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ATakePhotoBinding implements ViewBinding {
  /**
   * Private root; callers reach it only through getRoot, which returns the same LinearLayoutCompat
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvExampleBtn;

  @NonNull
  public final AppCompatTextView actvRecordBtn;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final TextView flashlight;

  @NonNull
  public final ImageView imgFlashlight;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final LinearLayoutCompat layoutFlashlight;

  @NonNull
  public final LinearLayout layoutOpts;

  @NonNull
  public final ConstraintLayout layoutPermission;

  @NonNull
  public final LinearLayoutCompat layoutPhoto;

  @NonNull
  public final LinearLayoutCompat layoutProofread;

  @NonNull
  public final TextView promptMsg;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView txtOpenPermission;

  @NonNull
  public final TextView txtPhoto;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that none of
   * these arguments is null.
   */
  private ATakePhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvExampleBtn, @NonNull AppCompatTextView actvRecordBtn,
      @NonNull PreviewView camera, @NonNull TextView flashlight, @NonNull ImageView imgFlashlight,
      @NonNull ImageView imgPhoto, @NonNull ImageView ivBack, @NonNull ImageView ivTake,
      @NonNull LinearLayoutCompat layoutFlashlight, @NonNull LinearLayout layoutOpts,
      @NonNull ConstraintLayout layoutPermission, @NonNull LinearLayoutCompat layoutPhoto,
      @NonNull LinearLayoutCompat layoutProofread, @NonNull TextView promptMsg,
      @NonNull FrameLayout topContainer, @NonNull TextView txtOpenPermission,
      @NonNull TextView txtPhoto) {
    this.rootView = rootView;
    this.actvExampleBtn = actvExampleBtn;
    this.actvRecordBtn = actvRecordBtn;
    this.camera = camera;
    this.flashlight = flashlight;
    this.imgFlashlight = imgFlashlight;
    this.imgPhoto = imgPhoto;
    this.ivBack = ivBack;
    this.ivTake = ivTake;
    this.layoutFlashlight = layoutFlashlight;
    this.layoutOpts = layoutOpts;
    this.layoutPermission = layoutPermission;
    this.layoutPhoto = layoutPhoto;
    this.layoutProofread = layoutProofread;
    this.promptMsg = promptMsg;
    this.topContainer = topContainer;
    this.txtOpenPermission = txtOpenPermission;
    this.txtPhoto = txtPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller receives a detached root and must
   * add it to a hierarchy itself if needed.
   */
  @NonNull
  public static ATakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to derive the root's layout params, while
    // attaching stays false here. The root is then attached by addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.a_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATakePhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup jumps past the return to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.actv_example_btn;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. The cast only checks the type, so a view with this id but another class
      // throws ClassCastException, not the missing-view error.
      AppCompatTextView actvExampleBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvExampleBtn == null) {
        break missingId;
      }

      id = R.id.actv_record_btn;
      AppCompatTextView actvRecordBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvRecordBtn == null) {
        break missingId;
      }

      id = R.id.camera;
      PreviewView camera = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.flashlight;
      TextView flashlight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flashlight == null) {
        break missingId;
      }

      id = R.id.img_flashlight;
      ImageView imgFlashlight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFlashlight == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several ids are missing, only the earliest is
      // reported, for example layout_flashlight before top_container.
      id = R.id.layout_flashlight;
      LinearLayoutCompat layoutFlashlight = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashlight == null) {
        break missingId;
      }

      id = R.id.layout_opts;
      LinearLayout layoutOpts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOpts == null) {
        break missingId;
      }

      id = R.id.layout_permission;
      ConstraintLayout layoutPermission = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayoutCompat layoutPhoto = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_proofread;
      LinearLayoutCompat layoutProofread = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutProofread == null) {
        break missingId;
      }

      id = R.id.prompt_msg;
      TextView promptMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promptMsg == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.txt_open_permission;
      TextView txtOpenPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOpenPermission == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast to LinearLayoutCompat,
      // so binding a view tree with a different root type fails here.
      return new ATakePhotoBinding((LinearLayoutCompat) rootView, actvExampleBtn, actvRecordBtn,
          camera, flashlight, imgFlashlight, imgPhoto, ivBack, ivTake, layoutFlashlight, layoutOpts,
          layoutPermission, layoutPhoto, layoutProofread, promptMsg, topContainer,
          txtOpenPermission, txtPhoto);
    }
    // Builds the error text from the resource name of the failing id, so a missing txt_photo view
    // yields a message ending in its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
