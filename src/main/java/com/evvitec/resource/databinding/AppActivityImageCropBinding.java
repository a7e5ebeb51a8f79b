/*
 * Gives typed access to the eight child views of the app_activity_image_crop layout, whose root
 * must be a ConstraintLayout. Callers either go through inflate, which creates the hierarchy from
 * the layout resource and passes its root on to bind, or call bind on a root they inflated
 * themselves. bind resolves the children one by one in a fixed order and returns a populated
 * instance only if every lookup succeeds. The first failure ends binding with an exception that
 * carries the missing id's resource name.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.evvitec.resource.R;
import com.evvitec.resource.ui.crop.AnswerTypeSelector;

/**
 * @noinspection ALL
 */
public final class AppActivityImageCropBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnswerTypeSelector atsSelector;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView exampleImage;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final AppCompatTextView promptMsg;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvRotate;

  /**
   * Only bind calls this constructor, after every child has been resolved, so none of the public
   * fields is null.
   */
  private AppActivityImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerTypeSelector atsSelector, @NonNull CropImageView cropImageView,
      @NonNull ImageView exampleImage, @NonNull AppCompatImageView ivConfirm,
      @NonNull FrameLayout layoutImage, @NonNull AppCompatTextView promptMsg,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvRotate) {
    this.rootView = rootView;
    this.atsSelector = atsSelector;
    this.cropImageView = cropImageView;
    this.exampleImage = exampleImage;
    this.ivConfirm = ivConfirm;
    this.layoutImage = layoutImage;
    this.promptMsg = promptMsg;
    this.tvBack = tvBack;
    this.tvRotate = tvRotate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the result has no parent and no parent-derived layout params, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent, when given, only shapes the root's layout
    // params. Attaching is done separately by addView, which is why attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityImageCropBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (ats_selector, cropImageView, example_image, iv_confirm, layout_image,
    // prompt_msg, tv_back, tv_rotate) decides which id is reported. If both example_image and
    // tv_back are absent, the break at example_image leaves id set to it, and tv_back is never
    // checked.
    missingId: {
      id = R.id.ats_selector;
      AnswerTypeSelector atsSelector = ViewBindings.findChildViewById(rootView, id);
      if (atsSelector == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.example_image;
      ImageView exampleImage = ViewBindings.findChildViewById(rootView, id);
      if (exampleImage == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.prompt_msg;
      AppCompatTextView promptMsg = ViewBindings.findChildViewById(rootView, id);
      if (promptMsg == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      AppCompatTextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      // The root is cast here, not checked earlier, so a root of another class passes all lookups
      // and then fails with ClassCastException.
      return new AppActivityImageCropBinding((ConstraintLayout) rootView, atsSelector, cropImageView,
          exampleImage, ivConfirm, layoutImage, promptMsg, tvBack, tvRotate);
    }
    // Reached only through a break, so id holds the failed lookup's id, and getResourceName turns
    // it into a readable name such as one ending in :id/tv_rotate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
