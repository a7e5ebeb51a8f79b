/*
 * Binds the hs_item_study_info layout, a ConstraintLayout holding price and title texts, a padding
 * Space, a TimeListContainer, cover and award images and a card background view. inflate builds
 * the tree from R.layout.hs_item_study_info and passes its root to bind, which can also wrap a
 * root inflated elsewhere. bind fetches the seven views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null field.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeImageView;
import com.syvora.shape.WsShapeView;
import com.evvitec.hustudy.R;
import com.evvitec.hustudy.ui.list.TimeListContainer;

/**
 * Holder for HsItemStudyInfo
 */
public final class HsItemStudyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvStudyTitle;

  @NonNull
  public final Space sPaddingHolder;

  @NonNull
  public final TimeListContainer tlcContianer;

  @NonNull
  public final WsShapeImageView wsivStudyCover;

  @NonNull
  public final AppCompatImageView wstvAward;

  @NonNull
  public final WsShapeView wsvCardBg;

  private HsItemStudyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvPrice, @NonNull AppCompatTextView actvStudyTitle,
      @NonNull Space sPaddingHolder, @NonNull TimeListContainer tlcContianer,
      @NonNull WsShapeImageView wsivStudyCover, @NonNull AppCompatImageView wstvAward,
      @NonNull WsShapeView wsvCardBg) {
    this.rootView = rootView;
    this.actvPrice = actvPrice;
    this.actvStudyTitle = actvStudyTitle;
    this.sPaddingHolder = sPaddingHolder;
    this.tlcContianer = tlcContianer;
    this.wsivStudyCover = wsivStudyCover;
    this.wstvAward = wstvAward;
    this.wsvCardBg = wsvCardBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsItemStudyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no container, so it has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsItemStudyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; addView below does the attaching and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hs_item_study_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsItemStudyInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks out with id still set, so with actv_price and wsv_card_bg both absent
    // the message names only actv_price.
    missingId: {
      id = R.id.actv_price;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      AppCompatTextView actvPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actv_study_title;
      AppCompatTextView actvStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyTitle == null) {
        break missingId;
      }

      id = R.id.s_padding_holder;
      Space sPaddingHolder = ViewBindings.findChildViewById(rootView, id);
      if (sPaddingHolder == null) {
        break missingId;
      }

      id = R.id.tlc_contianer;
      TimeListContainer tlcContianer = ViewBindings.findChildViewById(rootView, id);
      if (tlcContianer == null) {
        break missingId;
      }

      id = R.id.wsiv_study_cover;
      WsShapeImageView wsivStudyCover = ViewBindings.findChildViewById(rootView, id);
      if (wsivStudyCover == null) {
        break missingId;
      }

      id = R.id.wstv_award;
      AppCompatImageView wstvAward = ViewBindings.findChildViewById(rootView, id);
      if (wstvAward == null) {
        break missingId;
      }

      id = R.id.wsv_card_bg;
      WsShapeView wsvCardBg = ViewBindings.findChildViewById(rootView, id);
      if (wsvCardBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new HsItemStudyInfoBinding((ConstraintLayout) rootView, actvPrice, actvStudyTitle,
          sPaddingHolder, tlcContianer, wsivStudyCover, wstvAward, wsvCardBg);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
