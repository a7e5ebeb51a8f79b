/*
 * Gives typed access to the four child views of the user_item_check_reward layout, whose root is a
 * WsShapeConstraintLayout. The inflate overloads create the view tree and hand its root to bind.
 * bind checks that each required child exists, then returns a binding holding them, or throws with
 * the name of the first ID it could not find.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeButton;
import com.syvora.shape.WsShapeConstraintLayout;
import com.milavik.wshelper.user.R;

public final class UserItemCheckRewardBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type, so callers can use it without casting.
   */
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIc;

  @NonNull
  public final AppCompatTextView actvDesc;

  @NonNull
  public final WsShapeButton actvObtainBtn;

  @NonNull
  public final AppCompatTextView actvRewardTitle;

  private UserItemCheckRewardBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatImageView acivIc, @NonNull AppCompatTextView actvDesc,
      @NonNull WsShapeButton actvObtainBtn, @NonNull AppCompatTextView actvRewardTitle) {
    this.rootView = rootView;
    this.acivIc = acivIc;
    this.actvDesc = actvDesc;
    this.actvObtainBtn = actvObtainBtn;
    this.actvRewardTitle = actvRewardTitle;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCheckRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCheckRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    // If attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.user_item_check_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCheckRewardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Any null lookup leaves this block early and ends in the exception below. For example, if
    // aciv_ic and actv_desc are found but actv_obtain_btn is not, id holds R.id.actv_obtain_btn.
    missingId: {
      id = R.id.aciv_ic;
      AppCompatImageView acivIc = ViewBindings.findChildViewById(rootView, id);
      if (acivIc == null) {
        break missingId;
      }

      id = R.id.actv_desc;
      AppCompatTextView actvDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvDesc == null) {
        break missingId;
      }

      id = R.id.actv_obtain_btn;
      WsShapeButton actvObtainBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvObtainBtn == null) {
        break missingId;
      }

      id = R.id.actv_reward_title;
      AppCompatTextView actvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvRewardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a WsShapeConstraintLayout.
      return new UserItemCheckRewardBinding((WsShapeConstraintLayout) rootView, acivIc, actvDesc,
          actvObtainBtn, actvRewardTitle);
    }
    // Looks up the resource name of the missing ID so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
