/*
 * Holds typed references to the views of the a_change_inentity layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up eleven views by id in a fixed order, and the private constructor stores
 * them, with the root, in final fields. A binding is only made when every field is non-null; if
 * any lookup fails, bind throws instead of returning a partial binding.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

/**
 * View binding for the layout {@code a_change_inentity}.
 */
public final class AChangeInentityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is not looked up by id but taken from the view passed to bind,
   * and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView checkboxPatriarch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewPatriarch;

  @NonNull
  public final ConstraintLayout layoutPatriarch;

  @NonNull
  public final ConstraintLayout layoutStudent;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView tvPatriarch;

  @NonNull
  public final TextView tvPatriarchDesc;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvStudentDesc;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private AChangeInentityBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView checkboxPatriarch, @NonNull ImageView imageView,
      @NonNull ImageView imageViewPatriarch, @NonNull ConstraintLayout layoutPatriarch,
      @NonNull ConstraintLayout layoutStudent, @NonNull WsTopToolBar toolbar,
      @NonNull TextView tvPatriarch, @NonNull TextView tvPatriarchDesc, @NonNull TextView tvStudent,
      @NonNull TextView tvStudentDesc) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxPatriarch = checkboxPatriarch;
    this.imageView = imageView;
    this.imageViewPatriarch = imageViewPatriarch;
    this.layoutPatriarch = layoutPatriarch;
    this.layoutStudent = layoutStudent;
    this.toolbar = toolbar;
    this.tvPatriarch = tvPatriarch;
    this.tvPatriarchDesc = tvPatriarchDesc;
    this.tvStudent = tvStudent;
    this.tvStudentDesc = tvStudentDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AChangeInentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AChangeInentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // container; attaching is left false here and done by addView below. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.a_change_inentity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AChangeInentityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The generic lookup is cast to the local's type, so a view that has this id but a different
      // class fails with ClassCastException rather than giving null.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_patriarch;
      ImageView checkboxPatriarch = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPatriarch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_patriarch;
      ImageView imageViewPatriarch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPatriarch == null) {
        break missingId;
      }

      id = R.id.layout_patriarch;
      ConstraintLayout layoutPatriarch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatriarch == null) {
        break missingId;
      }

      id = R.id.layout_student;
      ConstraintLayout layoutStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_patriarch;
      TextView tvPatriarch = ViewBindings.findChildViewById(rootView, id);
      if (tvPatriarch == null) {
        break missingId;
      }

      id = R.id.tv_patriarch_desc;
      TextView tvPatriarchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPatriarchDesc == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_desc;
      TextView tvStudentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentDesc == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new AChangeInentityBinding((LinearLayout) rootView, checkbox, checkboxPatriarch,
          imageView, imageViewPatriarch, layoutPatriarch, layoutStudent, toolbar, tvPatriarch,
          tvPatriarchDesc, tvStudent, tvStudentDesc);
    }
    // Here id still holds the last id tried. For example, if tv_patriarch is absent, the first
    // seven lookups succeed, id is R.id.tv_patriarch, and the message names that entry. Later
    // views are never checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
