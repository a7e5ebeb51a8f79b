/*
 * Provides typed handles for the item_real_question_item_feature layout: a RelativeLayout root
 * holding one AppCompatImageView and two AppCompatTextViews. inflate builds the tree. bind
 * resolves actv_cover, actv_tips and actv_title in that order and builds the holder only when all
 * three exist.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemRealQuestionItemFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actvCover;

  @NonNull
  public final AppCompatTextView actvTips;

  @NonNull
  public final AppCompatTextView actvTitle;

  private ItemRealQuestionItemFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actvCover, @NonNull AppCompatTextView actvTips,
      @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvCover = actvCover;
    this.actvTips = actvTips;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the layout params match the parent's type.
    View root = inflater.inflate(R.layout.item_real_question_item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionItemFeatureBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // A break from any check skips the constructor and reaches the error path, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.actv_cover;
      AppCompatImageView actvCover = ViewBindings.findChildViewById(rootView, id);
      if (actvCover == null) {
        break missingId;
      }

      id = R.id.actv_tips;
      AppCompatTextView actvTips = ViewBindings.findChildViewById(rootView, id);
      if (actvTips == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // Every argument was null-checked above; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemRealQuestionItemFeatureBinding((RelativeLayout) rootView, actvCover, actvTips,
          actvTitle);
    }
    // For example, if actv_tips is absent the message is "Missing required view with ID: "
    // followed by its resource name ending in id/actv_tips, and actv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
