/*
 * Holds typed references to the views of the user_include_mine_header layout, so callers reach
 * them through fields instead of doing their own lookups. A caller either calls one of the two
 * inflate methods, both of which end in bind, or passes an already inflated view straight to bind.
 * bind looks up 35 child ids in a fixed order. Only when every lookup succeeds does it build the
 * instance through the private constructor. The first id that is absent stops the lookup and
 * becomes a NullPointerException naming that resource, and because every field is final an
 * instance keeps pointing at the views found during that one bind call.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;
import com.milavik.wshelper.user.R;

public final class UserIncludeMineHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed ConstraintLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAvatar;

  @NonNull
  public final AppCompatImageView acivCheckIcon;

  @NonNull
  public final AppCompatImageView acivStudyIcon;

  @NonNull
  public final AppCompatImageView acivVipPic;

  @NonNull
  public final AppCompatImageView acivVipTag;

  @NonNull
  public final AppCompatTextView actvBeansTitle;

  @NonNull
  public final AppCompatTextView actvCheckTips;

  @NonNull
  public final AppCompatTextView actvCheckTitle;

  @NonNull
  public final AppCompatTextView actvRenewalBtn;

  @NonNull
  public final AppCompatTextView actvScoreTitle;

  @NonNull
  public final AppCompatTextView actvStudyName;

  @NonNull
  public final AppCompatTextView actvStudyTips;

  @NonNull
  public final AppCompatTextView actvUserInfo;

  @NonNull
  public final AppCompatTextView actvUserName;

  @NonNull
  public final AppCompatTextView actvVipTips;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final WsShapeTextView btnDebug;

  /**
   * This and the next four Group fields are ConstraintLayout groups: setting a group's visibility
   * applies to every view it references in the layout, so one call can show or hide a whole block
   * of views.
   */
  @NonNull
  public final Group gAccountCard;

  @NonNull
  public final Group gCheckGroup;

  @NonNull
  public final Group gReportGroup;

  @NonNull
  public final Group gStudyGroup;

  @NonNull
  public final Group gVipCard;

  /**
   * The binding sets neither an adapter nor a layout manager, so this list shows no items until
   * the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvVipBenefits;

  /**
   * This and the next three Space fields draw nothing; they only take up room that other views can
   * be laid out against.
   */
  @NonNull
  public final Space sRecordContainer;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final Space sStudyContainer;

  @NonNull
  public final Space sVipTipsHolder;

  @NonNull
  public final WsShapeView vBeansDot;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerStudy;

  @NonNull
  public final WsShapeView vScoreDot;

  @NonNull
  public final View vUserBar;

  @NonNull
  public final View vVipBg;

  @NonNull
  public final View vVipDivider;

  @NonNull
  public final WsShapeView wsvBgStudy;

  /**
   * Private, so instances only come from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private UserIncludeMineHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAvatar, @NonNull AppCompatImageView acivCheckIcon,
      @NonNull AppCompatImageView acivStudyIcon, @NonNull AppCompatImageView acivVipPic,
      @NonNull AppCompatImageView acivVipTag, @NonNull AppCompatTextView actvBeansTitle,
      @NonNull AppCompatTextView actvCheckTips, @NonNull AppCompatTextView actvCheckTitle,
      @NonNull AppCompatTextView actvRenewalBtn, @NonNull AppCompatTextView actvScoreTitle,
      @NonNull AppCompatTextView actvStudyName, @NonNull AppCompatTextView actvStudyTips,
      @NonNull AppCompatTextView actvUserInfo, @NonNull AppCompatTextView actvUserName,
      @NonNull AppCompatTextView actvVipTips, @NonNull AppCompatImageView arrow,
      @NonNull WsShapeTextView btnDebug, @NonNull Group gAccountCard, @NonNull Group gCheckGroup,
      @NonNull Group gReportGroup, @NonNull Group gStudyGroup, @NonNull Group gVipCard,
      @NonNull RecyclerView rvVipBenefits, @NonNull Space sRecordContainer,
      @NonNull Space sStatusBarHolder, @NonNull Space sStudyContainer,
      @NonNull Space sVipTipsHolder, @NonNull WsShapeView vBeansDot, @NonNull View vDivider,
      @NonNull View vDividerStudy, @NonNull WsShapeView vScoreDot, @NonNull View vUserBar,
      @NonNull View vVipBg, @NonNull View vVipDivider, @NonNull WsShapeView wsvBgStudy) {
    this.rootView = rootView;
    this.acivAvatar = acivAvatar;
    this.acivCheckIcon = acivCheckIcon;
    this.acivStudyIcon = acivStudyIcon;
    this.acivVipPic = acivVipPic;
    this.acivVipTag = acivVipTag;
    this.actvBeansTitle = actvBeansTitle;
    this.actvCheckTips = actvCheckTips;
    this.actvCheckTitle = actvCheckTitle;
    this.actvRenewalBtn = actvRenewalBtn;
    this.actvScoreTitle = actvScoreTitle;
    this.actvStudyName = actvStudyName;
    this.actvStudyTips = actvStudyTips;
    this.actvUserInfo = actvUserInfo;
    this.actvUserName = actvUserName;
    this.actvVipTips = actvVipTips;
    this.arrow = arrow;
    this.btnDebug = btnDebug;
    this.gAccountCard = gAccountCard;
    this.gCheckGroup = gCheckGroup;
    this.gReportGroup = gReportGroup;
    this.gStudyGroup = gStudyGroup;
    this.gVipCard = gVipCard;
    this.rvVipBenefits = rvVipBenefits;
    this.sRecordContainer = sRecordContainer;
    this.sStatusBarHolder = sStatusBarHolder;
    this.sStudyContainer = sStudyContainer;
    this.sVipTipsHolder = sVipTipsHolder;
    this.vBeansDot = vBeansDot;
    this.vDivider = vDivider;
    this.vDividerStudy = vDividerStudy;
    this.vScoreDot = vScoreDot;
    this.vUserBar = vUserBar;
    this.vVipBg = vVipBg;
    this.vVipDivider = vVipDivider;
    this.wsvBgStudy = wsvBgStudy;
  }

  /**
   * Same view that was handed to bind, so adding it to a screen displays exactly the views held in
   * the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root layout attributes are not resolved against any
   * container, and nothing is attached; the caller adds getRoot() itself.
   */
  @NonNull
  public static UserIncludeMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIncludeMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested: parent then only supplies
    // layout params, and the call returns the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.user_include_mine_header, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static UserIncludeMineHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so only a pass
    // through all 35 lookups reaches the constructor.
    missingId: {
      id = R.id.aciv_avatar;
      // findChildViewById returns null when no view under rootView has the id; the result is cast
      // to the declared variable type, so a view with the right id but another class fails with
      // ClassCastException instead.
      AppCompatImageView acivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivAvatar == null) {
        break missingId;
      }

      id = R.id.aciv_check_icon;
      AppCompatImageView acivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckIcon == null) {
        break missingId;
      }

      id = R.id.aciv_study_icon;
      AppCompatImageView acivStudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivStudyIcon == null) {
        break missingId;
      }

      id = R.id.aciv_vip_pic;
      AppCompatImageView acivVipPic = ViewBindings.findChildViewById(rootView, id);
      if (acivVipPic == null) {
        break missingId;
      }

      id = R.id.aciv_vip_tag;
      AppCompatImageView acivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (acivVipTag == null) {
        break missingId;
      }

      id = R.id.actv_beans_title;
      AppCompatTextView actvBeansTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvBeansTitle == null) {
        break missingId;
      }

      id = R.id.actv_check_tips;
      AppCompatTextView actvCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckTips == null) {
        break missingId;
      }

      id = R.id.actv_check_title;
      AppCompatTextView actvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckTitle == null) {
        break missingId;
      }

      id = R.id.actv_renewal_btn;
      AppCompatTextView actvRenewalBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvRenewalBtn == null) {
        break missingId;
      }

      id = R.id.actv_score_title;
      AppCompatTextView actvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvScoreTitle == null) {
        break missingId;
      }

      id = R.id.actv_study_name;
      AppCompatTextView actvStudyName = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyName == null) {
        break missingId;
      }

      id = R.id.actv_study_tips;
      AppCompatTextView actvStudyTips = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyTips == null) {
        break missingId;
      }

      id = R.id.actv_user_info;
      AppCompatTextView actvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvUserInfo == null) {
        break missingId;
      }

      id = R.id.actv_user_name;
      AppCompatTextView actvUserName = ViewBindings.findChildViewById(rootView, id);
      if (actvUserName == null) {
        break missingId;
      }

      id = R.id.actv_vip_tips;
      AppCompatTextView actvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (actvVipTips == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_debug;
      WsShapeTextView btnDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnDebug == null) {
        break missingId;
      }

      id = R.id.g_account_card;
      Group gAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (gAccountCard == null) {
        break missingId;
      }

      id = R.id.g_check_group;
      Group gCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (gCheckGroup == null) {
        break missingId;
      }

      id = R.id.g_report_group;
      Group gReportGroup = ViewBindings.findChildViewById(rootView, id);
      if (gReportGroup == null) {
        break missingId;
      }

      id = R.id.g_study_group;
      Group gStudyGroup = ViewBindings.findChildViewById(rootView, id);
      if (gStudyGroup == null) {
        break missingId;
      }

      id = R.id.g_vip_card;
      Group gVipCard = ViewBindings.findChildViewById(rootView, id);
      if (gVipCard == null) {
        break missingId;
      }

      id = R.id.rv_vip_benefits;
      RecyclerView rvVipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvVipBenefits == null) {
        break missingId;
      }

      id = R.id.s_record_container;
      Space sRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (sRecordContainer == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.s_study_container;
      Space sStudyContainer = ViewBindings.findChildViewById(rootView, id);
      if (sStudyContainer == null) {
        break missingId;
      }

      id = R.id.s_vip_tips_holder;
      Space sVipTipsHolder = ViewBindings.findChildViewById(rootView, id);
      if (sVipTipsHolder == null) {
        break missingId;
      }

      id = R.id.v_beans_dot;
      WsShapeView vBeansDot = ViewBindings.findChildViewById(rootView, id);
      if (vBeansDot == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_study;
      View vDividerStudy = ViewBindings.findChildViewById(rootView, id);
      if (vDividerStudy == null) {
        break missingId;
      }

      id = R.id.v_score_dot;
      WsShapeView vScoreDot = ViewBindings.findChildViewById(rootView, id);
      if (vScoreDot == null) {
        break missingId;
      }

      id = R.id.v_user_bar;
      View vUserBar = ViewBindings.findChildViewById(rootView, id);
      if (vUserBar == null) {
        break missingId;
      }

      id = R.id.v_vip_bg;
      View vVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vVipBg == null) {
        break missingId;
      }

      id = R.id.v_vip_divider;
      View vVipDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVipDivider == null) {
        break missingId;
      }

      id = R.id.wsv_bg_study;
      WsShapeView wsvBgStudy = ViewBindings.findChildViewById(rootView, id);
      if (wsvBgStudy == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new UserIncludeMineHeaderBinding((ConstraintLayout) rootView, acivAvatar,
          acivCheckIcon, acivStudyIcon, acivVipPic, acivVipTag, actvBeansTitle, actvCheckTips,
          actvCheckTitle, actvRenewalBtn, actvScoreTitle, actvStudyName, actvStudyTips, actvUserInfo,
          actvUserName, actvVipTips, arrow, btnDebug, gAccountCard, gCheckGroup, gReportGroup,
          gStudyGroup, gVipCard, rvVipBenefits, sRecordContainer, sStatusBarHolder, sStudyContainer,
          sVipTipsHolder, vBeansDot, vDivider, vDividerStudy, vScoreDot, vUserBar, vVipBg,
          vVipDivider, wsvBgStudy);
    }
    // Turns the id left by the failed lookup into its resource name. For example, if arrow and
    // btn_debug are both absent, the lookups stop at arrow, so only arrow is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException rather than a checked exception, so callers that
    // want to handle them must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
