/*
 * Holds typed references to the twenty-four child views of the activity_edit_user_info layout, on
 * a FrameLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every child id in a fixed order and stops at the first one missing, throwing with its
 * resource name. Otherwise it hands all the views to the private constructor. Instances hold
 * nothing but these references, set once, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * The layout's top view and the value of getRoot; bind casts the view it receives to
   * FrameLayout, so the root must be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountSafeTv;

  @NonNull
  public final ConstraintLayout addressMananger;

  @NonNull
  public final TextView addressSetAward;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final ImageView headerBgImg;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout layoutIdentity;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView nickNameImageView;

  @NonNull
  public final TextView qqSetAward;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final TextView schoolSetAward;

  @NonNull
  public final TextView schoolTv;

  /**
   * Typed as plain View, so any view class with id split_identity satisfies bind, while the other
   * fields require their declared classes.
   */
  @NonNull
  public final View splitIdentity;

  @NonNull
  public final TextView textIdentity;

  @NonNull
  public final WsTopToolBar toolbar2;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView userPhoneTv;

  @NonNull
  public final TextView wxSetAward;

  @NonNull
  public final TextView wxTv;

  /**
   * Parameter order mirrors the field list, and bind passes its locals in this same order; because
   * most parameters are TextView, a swapped pair would still compile.
   */
  private ActivityEditUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountSafeTv, @NonNull ConstraintLayout addressMananger,
      @NonNull TextView addressSetAward, @NonNull TextView addressTv,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView gradeTv, @NonNull ImageView headerBgImg,
      @NonNull ImageView headerImage, @NonNull ConstraintLayout layoutIdentity,
      @NonNull TextView logoutBtn, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView nickName, @NonNull ImageView nickNameImageView,
      @NonNull TextView qqSetAward, @NonNull TextView qqTv, @NonNull TextView schoolSetAward,
      @NonNull TextView schoolTv, @NonNull View splitIdentity, @NonNull TextView textIdentity,
      @NonNull WsTopToolBar toolbar2, @NonNull ConstraintLayout topContainer,
      @NonNull TextView userPhoneTv, @NonNull TextView wxSetAward, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.accountSafeTv = accountSafeTv;
    this.addressMananger = addressMananger;
    this.addressSetAward = addressSetAward;
    this.addressTv = addressTv;
    this.appBarLayout = appBarLayout;
    this.gradeTv = gradeTv;
    this.headerBgImg = headerBgImg;
    this.headerImage = headerImage;
    this.layoutIdentity = layoutIdentity;
    this.logoutBtn = logoutBtn;
    this.nestedScrollView = nestedScrollView;
    this.nickName = nickName;
    this.nickNameImageView = nickNameImageView;
    this.qqSetAward = qqSetAward;
    this.qqTv = qqTv;
    this.schoolSetAward = schoolSetAward;
    this.schoolTv = schoolTv;
    this.splitIdentity = splitIdentity;
    this.textIdentity = textIdentity;
    this.toolbar2 = toolbar2;
    this.topContainer = topContainer;
    this.userPhoneTv = userPhoneTv;
    this.wxSetAward = wxSetAward;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the tree
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout root rather than the
    // parent; a non-null parent still lends LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so that case needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. When
    // every lookup succeeds, the return inside the block skips the throw.
    missingId: {
      id = R.id.accountSafeTv;
      TextView accountSafeTv = ViewBindings.findChildViewById(rootView, id);
      if (accountSafeTv == null) {
        break missingId;
      }

      // Field names are the ids with underscores removed and the following letters capitalised:
      // address_mananger gives addressMananger, as layout_identity, nick_name_image_view,
      // split_identity and text_identity give their fields.
      id = R.id.address_mananger;
      ConstraintLayout addressMananger = ViewBindings.findChildViewById(rootView, id);
      if (addressMananger == null) {
        break missingId;
      }

      id = R.id.addressSetAward;
      TextView addressSetAward = ViewBindings.findChildViewById(rootView, id);
      if (addressSetAward == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // Like every lookup here, the result is cast to the local's type, so a view with this id but
      // a different class throws ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gradeTv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.headerBgImg;
      ImageView headerBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headerBgImg == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.layout_identity;
      ConstraintLayout layoutIdentity = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentity == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_image_view;
      ImageView nickNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameImageView == null) {
        break missingId;
      }

      id = R.id.qqSetAward;
      TextView qqSetAward = ViewBindings.findChildViewById(rootView, id);
      if (qqSetAward == null) {
        break missingId;
      }

      id = R.id.qqTv;
      TextView qqTv = ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.schoolSetAward;
      TextView schoolSetAward = ViewBindings.findChildViewById(rootView, id);
      if (schoolSetAward == null) {
        break missingId;
      }

      id = R.id.schoolTv;
      TextView schoolTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTv == null) {
        break missingId;
      }

      id = R.id.split_identity;
      View splitIdentity = ViewBindings.findChildViewById(rootView, id);
      if (splitIdentity == null) {
        break missingId;
      }

      id = R.id.text_identity;
      TextView textIdentity = ViewBindings.findChildViewById(rootView, id);
      if (textIdentity == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      WsTopToolBar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.userPhoneTv;
      TextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      id = R.id.wxSetAward;
      TextView wxSetAward = ViewBindings.findChildViewById(rootView, id);
      if (wxSetAward == null) {
        break missingId;
      }

      id = R.id.wxTv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null; the cast makes a root that is
      // not a FrameLayout fail with ClassCastException here.
      return new ActivityEditUserInfoBinding((FrameLayout) rootView, accountSafeTv,
          addressMananger, addressSetAward, addressTv, appBarLayout, gradeTv, headerBgImg,
          headerImage, layoutIdentity, logoutBtn, nestedScrollView, nickName, nickNameImageView,
          qqSetAward, qqTv, schoolSetAward, schoolTv, splitIdentity, textIdentity, toolbar2,
          topContainer, userPhoneTv, wxSetAward, wxTv);
    }
    // For example, a tree lacking both gradeTv and wxTv stops at gradeTv, since it is looked up
    // first, and the message carries its full name in package:id/gradeTv form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means every binding bind returns has all its fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
