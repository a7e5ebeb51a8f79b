/*
 * Binds the d_ai_feedback layout to typed fields for its list, input, counter, button and title
 * views; its LinearLayout root is also exposed as bgLayout. inflate creates the hierarchy and
 * forwards the root to bind, and bind can also be called on a root built elsewhere. Apart from
 * bgLayout, each field is found by id under the root in a fixed order. The instance is created
 * only when all eight lookups succeed.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

/**
 * @noinspection ALL
 */
public final class DAiFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by an id lookup, so
   * both fields refer to the one view.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final RecyclerView bookVersionRv;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText inputEt;

  /**
   * Found by the id linearLayout, unlike bgLayout, which is the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * Private; only bind supplies its arguments, and it passes the root twice, as rootView and
   * bgLayout.
   */
  private DAiFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull RecyclerView bookVersionRv, @NonNull View bottomSpace, @NonNull ImageView closeIV,
      @NonNull WsAppButton commitBtn, @NonNull TextView countTv, @NonNull EditText inputEt,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bookVersionRv = bookVersionRv;
    this.bottomSpace = bottomSpace;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.countTv = countTv;
    this.inputEt = inputEt;
    this.linearLayout = linearLayout;
    this.titleTV = titleTV;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DAiFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DAiFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. A true flag
    // therefore needs a non-null parent, while parent alone only sets up layout params.
    View root = inflater.inflate(R.layout.d_ai_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DAiFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, ahead of the missing-id check.
      LinearLayout bgLayout = (LinearLayout) rootView;

      // Each missing view breaks out of the block with id left at its value. For example, if
      // count_tv is absent, the lookups stop before input_et and the message names count_tv.
      id = R.id.bookVersionRv;
      RecyclerView bookVersionRv = ViewBindings.findChildViewById(rootView, id);
      if (bookVersionRv == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DAiFeedbackBinding((LinearLayout) rootView, bgLayout, bookVersionRv, bottomSpace,
          closeIV, commitBtn, countTv, inputEt, linearLayout, titleTV);
    }
    // The resource name has the package:id/entry form, so the exception message identifies the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
