/*
 * Binds the city selector dialog layout: both inflate overloads inflate it and pass the result to
 * bind, which resolves ten child views by id and returns a binding that holds them in final
 * fields. The root view is stored privately and is also exposed as bgLayout, so both refer to the
 * same object. Views are resolved in field order, and the first one that is not found aborts the
 * whole bind with an exception naming its id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.evvitec.resource.R;
import com.evvitec.resource.city.SideBar;

public final class ResourceDialogCitySelectorBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvArea;

  @NonNull
  public final AppCompatTextView actvLocation;

  @NonNull
  public final AppCompatTextView actvQueryBtn;

  @NonNull
  public final AppCompatTextView actvTips;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final Barrier bBottom;

  /**
   * Same object as rootView; bind casts the root instead of looking up an id for it, so getRoot()
   * and bgLayout are interchangeable.
   */
  @NonNull
  public final WsShapeConstraintLayout bgLayout;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final SideBar sbCharList;

  @NonNull
  public final View vBottom;

  private ResourceDialogCitySelectorBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatTextView actvArea,
      @NonNull AppCompatTextView actvLocation, @NonNull AppCompatTextView actvQueryBtn,
      @NonNull AppCompatTextView actvTips, @NonNull AppCompatTextView actvTitle,
      @NonNull Barrier bBottom, @NonNull WsShapeConstraintLayout bgLayout,
      @NonNull RecyclerView rvCityList, @NonNull SideBar sbCharList, @NonNull View vBottom) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvArea = actvArea;
    this.actvLocation = actvLocation;
    this.actvQueryBtn = actvQueryBtn;
    this.actvTips = actvTips;
    this.actvTitle = actvTitle;
    this.bBottom = bBottom;
    this.bgLayout = bgLayout;
    this.rvCityList = rvCityList;
    this.sbCharList = sbCharList;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceDialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; attaching happens
    // separately below, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.resource_dialog_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDialogCitySelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in declaration order from aciv_close to v_bottom, and id is set before each one
    // so it names the absent view when the block is left early.
    missingId: {
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_area;
      AppCompatTextView actvArea = ViewBindings.findChildViewById(rootView, id);
      if (actvArea == null) {
        break missingId;
      }

      id = R.id.actv_location;
      AppCompatTextView actvLocation = ViewBindings.findChildViewById(rootView, id);
      if (actvLocation == null) {
        break missingId;
      }

      id = R.id.actv_query_btn;
      AppCompatTextView actvQueryBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvQueryBtn == null) {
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

      id = R.id.b_bottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      // bgLayout is the root itself, cast without any lookup; a root of another type throws
      // ClassCastException here, after b_bottom is found and before rv_city_list is searched.
      WsShapeConstraintLayout bgLayout = (WsShapeConstraintLayout) rootView;

      id = R.id.rv_city_list;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.sb_char_list;
      SideBar sbCharList = ViewBindings.findChildViewById(rootView, id);
      if (sbCharList == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Only reached when all ten lookups found a view; rootView and bgLayout are passed as the
      // same object.
      return new ResourceDialogCitySelectorBinding((WsShapeConstraintLayout) rootView, acivClose,
          actvArea, actvLocation, actvQueryBtn, actvTips, actvTitle, bBottom, bgLayout, rvCityList,
          sbCharList, vBottom);
    }
    // Example: if the first seven views exist but rv_city_list is missing, id is R.id.rv_city_list
    // and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
