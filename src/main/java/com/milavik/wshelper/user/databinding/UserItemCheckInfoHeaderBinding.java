/*
 * Gives typed access to the views of the user_item_check_info_header layout, so callers need not
 * look each one up by ID. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds every required child view in a fixed order and stores them all in a new
 * instance, or throws an exception naming the first one that is absent. Callers then read the
 * public fields and hand getRoot to whatever container shows the row.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.syvora.shape.WsShapeView;
import com.milavik.wshelper.user.R;

public final class UserItemCheckInfoHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same object as nameTv, because bind stores the root
   * view in both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAvatar;

  @NonNull
  public final AppCompatImageView acivNextBtn;

  @NonNull
  public final AppCompatImageView acivPreBtn;

  @NonNull
  public final AppCompatImageView acivProtectIcon;

  @NonNull
  public final AppCompatImageView acivProtectText;

  @NonNull
  public final AppCompatTextView actvCheckCount;

  @NonNull
  public final AppCompatTextView actvDay;

  @NonNull
  public final AppCompatTextView actvProtectCount;

  @NonNull
  public final AppCompatTextView actvUserName;

  @NonNull
  public final AppCompatTextView actvYearMonth;

  @NonNull
  public final CalendarView cvCalendar;

  /**
   * Not filled by a child lookup: bind assigns the root view itself, so this field and getRoot
   * return one object.
   */
  @NonNull
  public final ConstraintLayout nameTv;

  @NonNull
  public final RelativeLayout rlCalendarCard;

  @NonNull
  public final WsShapeView wsvProtectBg;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private UserItemCheckInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAvatar, @NonNull AppCompatImageView acivNextBtn,
      @NonNull AppCompatImageView acivPreBtn, @NonNull AppCompatImageView acivProtectIcon,
      @NonNull AppCompatImageView acivProtectText, @NonNull AppCompatTextView actvCheckCount,
      @NonNull AppCompatTextView actvDay, @NonNull AppCompatTextView actvProtectCount,
      @NonNull AppCompatTextView actvUserName, @NonNull AppCompatTextView actvYearMonth,
      @NonNull CalendarView cvCalendar, @NonNull ConstraintLayout nameTv,
      @NonNull RelativeLayout rlCalendarCard, @NonNull WsShapeView wsvProtectBg) {
    this.rootView = rootView;
    this.acivAvatar = acivAvatar;
    this.acivNextBtn = acivNextBtn;
    this.acivPreBtn = acivPreBtn;
    this.acivProtectIcon = acivProtectIcon;
    this.acivProtectText = acivProtectText;
    this.actvCheckCount = actvCheckCount;
    this.actvDay = actvDay;
    this.actvProtectCount = actvProtectCount;
    this.actvUserName = actvUserName;
    this.actvYearMonth = actvYearMonth;
    this.cvCalendar = cvCalendar;
    this.nameTv = nameTv;
    this.rlCalendarCard = rlCalendarCard;
    this.wsvProtectBg = wsvProtectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCheckInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCheckInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // layout's attributes. Attaching is left to the next step, so inflate returns the layout root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.user_item_check_info_header, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCheckInfoHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup below breaks out of this labeled block on a null result, skipping the return and
    // falling through to the exception. Because the lookups run in a fixed order, the first
    // missing one in that order is reported. For example, if aciv_avatar is found but
    // aciv_next_btn is not, id still holds R.id.aciv_next_btn and the exception names it.
    missingId: {
      id = R.id.aciv_avatar;
      // findChildViewById searches inside rootView rather than matching rootView itself, and
      // returns null when no such view exists. Assigning its generic result to the declared type
      // throws ClassCastException if the view with this ID is of another class.
      AppCompatImageView acivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (acivAvatar == null) {
        break missingId;
      }

      id = R.id.aciv_next_btn;
      AppCompatImageView acivNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivNextBtn == null) {
        break missingId;
      }

      id = R.id.aciv_pre_btn;
      AppCompatImageView acivPreBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivPreBtn == null) {
        break missingId;
      }

      id = R.id.aciv_protect_icon;
      AppCompatImageView acivProtectIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivProtectIcon == null) {
        break missingId;
      }

      id = R.id.aciv_protect_text;
      AppCompatImageView acivProtectText = ViewBindings.findChildViewById(rootView, id);
      if (acivProtectText == null) {
        break missingId;
      }

      id = R.id.actv_check_count;
      AppCompatTextView actvCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckCount == null) {
        break missingId;
      }

      id = R.id.actv_day;
      AppCompatTextView actvDay = ViewBindings.findChildViewById(rootView, id);
      if (actvDay == null) {
        break missingId;
      }

      id = R.id.actv_protect_count;
      AppCompatTextView actvProtectCount = ViewBindings.findChildViewById(rootView, id);
      if (actvProtectCount == null) {
        break missingId;
      }

      id = R.id.actv_user_name;
      AppCompatTextView actvUserName = ViewBindings.findChildViewById(rootView, id);
      if (actvUserName == null) {
        break missingId;
      }

      id = R.id.actv_year_month;
      AppCompatTextView actvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (actvYearMonth == null) {
        break missingId;
      }

      id = R.id.cv_calendar;
      CalendarView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      // The root is used here with no ID lookup and without updating id. This cast, like the one
      // at the return, throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout nameTv = (ConstraintLayout) rootView;

      id = R.id.rl_calendar_card;
      RelativeLayout rlCalendarCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarCard == null) {
        break missingId;
      }

      id = R.id.wsv_protect_bg;
      WsShapeView wsvProtectBg = ViewBindings.findChildViewById(rootView, id);
      if (wsvProtectBg == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so each field of the new binding is
      // non-null.
      return new UserItemCheckInfoHeaderBinding((ConstraintLayout) rootView, acivAvatar,
          acivNextBtn, acivPreBtn, acivProtectIcon, acivProtectText, actvCheckCount, actvDay,
          actvProtectCount, actvUserName, actvYearMonth, cvCalendar, nameTv, rlCalendarCard,
          wsvProtectBg);
    }
    // Turns the numeric ID into its resource name so the message is readable, for instance naming
    // cv_calendar when the calendar view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
