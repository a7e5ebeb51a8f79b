/*
 * Binds the seven child views of the mine_service_center_feedback_activity layout, plus its
 * LinearLayout root, into final fields. inflate creates the view tree and passes it to bind. bind
 * looks up each id in order and constructs the binding only when all of them are present;
 * otherwise it throws with the name of the first absent id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class MineServiceCenterFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as WsAppButton, so the view under confirm_tv must be that widget or a subclass of it.
   */
  @NonNull
  public final WsAppButton confirmTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView fooSelectTxt;

  @NonNull
  public final ImageView fooServiceIv;

  /**
   * inputEt and phoneTv are both EditText, so the layout must put editable text views under
   * input_et and phone_tv. A plain TextView under either id fails with ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final EditText inputEt;

  @NonNull
  public final EditText phoneTv;

  @NonNull
  public final WsTopToolBar titleLayout;

  private MineServiceCenterFeedbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WsAppButton confirmTv, @NonNull TextView countTv, @NonNull TextView fooSelectTxt,
      @NonNull ImageView fooServiceIv, @NonNull EditText inputEt, @NonNull EditText phoneTv,
      @NonNull WsTopToolBar titleLayout) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.countTv = countTv;
    this.fooSelectTxt = fooSelectTxt;
    this.fooServiceIv = fooServiceIv;
    this.inputEt = inputEt;
    this.phoneTv = phoneTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineServiceCenterFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineServiceCenterFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root itself. parent only
    // supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.mine_service_center_feedback_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineServiceCenterFeedbackActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order. If count_tv and phone_tv were both absent, count_tv would be
      // the id reported.
      id = R.id.confirm_tv;
      WsAppButton confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.foo_select_txt;
      TextView fooSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (fooSelectTxt == null) {
        break missingId;
      }

      id = R.id.foo_service_iv;
      ImageView fooServiceIv = ViewBindings.findChildViewById(rootView, id);
      if (fooServiceIv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      EditText phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every child has been found.
      return new MineServiceCenterFeedbackActivityBinding((LinearLayout) rootView, confirmTv,
          countTv, fooSelectTxt, fooServiceIv, inputEt, phoneTv, titleLayout);
    }
    // id still holds the value from the failed step, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
