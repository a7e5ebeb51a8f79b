/*
 * Wraps the activity_interact layout, whose root is a LinearLayout. It exposes ten required child
 * views as final fields, among them a toolbar with its title, grade controls, a RecyclerView, a
 * SmartRefreshLayout and an empty-state view. Both inflate overloads end in bind. bind finds each
 * child under the root in declaration order and returns the holder only when all ten are present.
 * Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsEmptyView;

public final class ActivityInteractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsEmptyView emptyView;

  @NonNull
  public final ConstraintLayout gradeLayout;

  @NonNull
  public final TextView gradeTV;

  @NonNull
  public final RecyclerView pointsStoreRv;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final ImageView selectGradeIV;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final TextView toTopicPageTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityInteractBinding(@NonNull LinearLayout rootView, @NonNull WsEmptyView emptyView,
      @NonNull ConstraintLayout gradeLayout, @NonNull TextView gradeTV,
      @NonNull RecyclerView pointsStoreRv, @NonNull SmartRefreshLayout refreshLy,
      @NonNull ImageView selectGradeIV, @NonNull TextView subjectTv,
      @NonNull TextView toTopicPageTv, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gradeLayout = gradeLayout;
    this.gradeTV = gradeTV;
    this.pointsStoreRv = pointsStoreRv;
    this.refreshLy = refreshLy;
    this.selectGradeIV = selectGradeIV;
    this.subjectTv = subjectTv;
    this.toTopicPageTv = toTopicPageTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses parent only for
    // layout params; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_interact, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The ten lookups run in this order and stop at the first null. For example, if only
    // toolbarTitle is missing, nine lookups succeed, the tenth breaks out, and the throw names
    // toolbarTitle.
    missingId: {
      id = R.id.emptyView;
      WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      ConstraintLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.gradeTV;
      TextView gradeTV = ViewBindings.findChildViewById(rootView, id);
      if (gradeTV == null) {
        break missingId;
      }

      id = R.id.pointsStoreRv;
      RecyclerView pointsStoreRv = ViewBindings.findChildViewById(rootView, id);
      if (pointsStoreRv == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.selectGradeIV;
      ImageView selectGradeIV = ViewBindings.findChildViewById(rootView, id);
      if (selectGradeIV == null) {
        break missingId;
      }

      id = R.id.subjectTv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      id = R.id.toTopicPageTv;
      TextView toTopicPageTv = ViewBindings.findChildViewById(rootView, id);
      if (toTopicPageTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup result is cast to the framework android.widget.Toolbar on assignment. A view
      // with this id of an unrelated class fails here with ClassCastException rather than by
      // returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class throws
      // ClassCastException.
      return new ActivityInteractBinding((LinearLayout) rootView, emptyView, gradeLayout, gradeTV,
          pointsStoreRv, refreshLy, selectGradeIV, subjectTv, toTopicPageTv, toolbar, toolbarTitle);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
