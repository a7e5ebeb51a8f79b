/*
 * Binds the user_activity_check_result layout: an icon, an auto-rotating image view, four text
 * views, a shape button, a Lottie animation view and a RecyclerView under a ConstraintLayout root.
 * inflate creates the tree unattached and passes its root to bind, which resolves the nine
 * children one by one by id. The private constructor is called only once all nine are non-null, so
 * every public field of a returned binding refers to a view of that tree. If any id is absent,
 * bind throws a NullPointerException that names the first missing id in lookup order.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvitec.helper53.widget.WsAutoRotateImageView;
import com.syvora.shape.WsShapeButton;
import com.milavik.wshelper.user.R;

public final class UserActivityCheckResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  /**
   * This field has the WsAutoRotateImageView type, so the layout's view with this id must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final WsAutoRotateImageView acivIconLaser;

  @NonNull
  public final AppCompatTextView actvAddIntegral;

  @NonNull
  public final AppCompatTextView actvCheckCount;

  @NonNull
  public final AppCompatTextView actvCheckDay;

  @NonNull
  public final AppCompatTextView actvCheckTitle;

  @NonNull
  public final WsShapeButton actvQueryBtn;

  @NonNull
  public final LottieAnimationView lavView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The argument order must match bind's call. Four parameters share the AppCompatTextView type,
   * so swapping any two of them would still compile but bind the wrong views.
   */
  private UserActivityCheckResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull WsAutoRotateImageView acivIconLaser,
      @NonNull AppCompatTextView actvAddIntegral, @NonNull AppCompatTextView actvCheckCount,
      @NonNull AppCompatTextView actvCheckDay, @NonNull AppCompatTextView actvCheckTitle,
      @NonNull WsShapeButton actvQueryBtn, @NonNull LottieAnimationView lavView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.acivIconLaser = acivIconLaser;
    this.actvAddIntegral = actvAddIntegral;
    this.actvCheckCount = actvCheckCount;
    this.actvCheckDay = actvCheckDay;
    this.actvCheckTitle = actvCheckTitle;
    this.actvQueryBtn = actvQueryBtn;
    this.lavView = lavView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. Because attaching is done
    // separately, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCheckResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The checks run in field declaration order, from aciv_icon down to rv_content, and the
      // first miss ends the block.
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.aciv_icon_laser;
      WsAutoRotateImageView acivIconLaser = ViewBindings.findChildViewById(rootView, id);
      if (acivIconLaser == null) {
        break missingId;
      }

      id = R.id.actv_add_integral;
      AppCompatTextView actvAddIntegral = ViewBindings.findChildViewById(rootView, id);
      if (actvAddIntegral == null) {
        break missingId;
      }

      id = R.id.actv_check_count;
      AppCompatTextView actvCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckCount == null) {
        break missingId;
      }

      id = R.id.actv_check_day;
      AppCompatTextView actvCheckDay = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckDay == null) {
        break missingId;
      }

      id = R.id.actv_check_title;
      AppCompatTextView actvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckTitle == null) {
        break missingId;
      }

      id = R.id.actv_query_btn;
      WsShapeButton actvQueryBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvQueryBtn == null) {
        break missingId;
      }

      id = R.id.lav_view;
      LottieAnimationView lavView = ViewBindings.findChildViewById(rootView, id);
      if (lavView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // When all nine views are found, the block reaches this return and the failure path below is
      // skipped.
      return new UserActivityCheckResultBinding((ConstraintLayout) rootView, acivIcon, acivIconLaser,
          actvAddIntegral, actvCheckCount, actvCheckDay, actvCheckTitle, actvQueryBtn, lavView,
          rvContent);
    }
    // This line is reached only through a break, so id is always one of the nine looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
