/*
 * Holds typed references to the five required child views of the member-equities layout, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * passes it to bind. bind resolves each child by id and only then builds the instance, so every
 * field is final and non-null afterwards.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.milavik.helper53.common.R;

public final class ViewMemberEquitiesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a layout whose root has
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkVipRightsBtn;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final TextView memberEquitiesTitle;

  @NonNull
  public final LinearLayout vipIconLy;

  @NonNull
  public final ViewPager vpContent;

  private ViewMemberEquitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkVipRightsBtn, @NonNull LinearLayout layoutSection,
      @NonNull TextView memberEquitiesTitle, @NonNull LinearLayout vipIconLy,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.checkVipRightsBtn = checkVipRightsBtn;
    this.layoutSection = layoutSection;
    this.memberEquitiesTitle = memberEquitiesTitle;
    this.vipIconLy = vipIconLy;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberEquitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only supplies layout params. Attaching is done
    // here instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_member_equities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberEquitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes the resource id into id before its lookup, so when a lookup yields null
    // and breaks out of the block, id still holds the absent view's id. Lookups follow field
    // order, and only the first absent view is reported.
    missingId: {
      id = R.id.check_vip_rights_btn;
      TextView checkVipRightsBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkVipRightsBtn == null) {
        break missingId;
      }

      id = R.id.layout_section;
      LinearLayout layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }

      id = R.id.member_equities_title;
      TextView memberEquitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberEquitiesTitle == null) {
        break missingId;
      }

      id = R.id.vipIconLy;
      LinearLayout vipIconLy = ViewBindings.findChildViewById(rootView, id);
      if (vipIconLy == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ViewMemberEquitiesBinding((ConstraintLayout) rootView, checkVipRightsBtn,
          layoutSection, memberEquitiesTitle, vipIconLy, vpContent);
    }
    // Only reached on that failure path. getResourceName converts the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
