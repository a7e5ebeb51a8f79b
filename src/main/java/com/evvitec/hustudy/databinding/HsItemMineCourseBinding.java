/*
 * Binds the views of the hs_item_mine_course layout, whose root is a WsShapeConstraintLayout.
 * inflate builds the tree from R.layout.hs_item_mine_course and hands its root to bind, and bind
 * can also wrap a root inflated elsewhere. bind looks up the progress, study time, title and cover
 * views by id and keeps them in final fields. The first view it cannot find stops it with a
 * NullPointerException naming that id, so a returned binding never has a null field.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.syvora.shape.WsShapeImageView;
import com.evvitec.hustudy.R;

/**
 * Holder for HsItemMineCourse
 */
public final class HsItemMineCourseBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvProgress;

  @NonNull
  public final AppCompatTextView actvStudyTime;

  @NonNull
  public final AppCompatTextView actvStudyTitle;

  @NonNull
  public final WsShapeImageView wsivStudyCover;

  private HsItemMineCourseBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatTextView actvProgress, @NonNull AppCompatTextView actvStudyTime,
      @NonNull AppCompatTextView actvStudyTitle, @NonNull WsShapeImageView wsivStudyCover) {
    this.rootView = rootView;
    this.actvProgress = actvProgress;
    this.actvStudyTime = actvStudyTime;
    this.actvStudyTitle = actvStudyTitle;
    this.wsivStudyCover = wsivStudyCover;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsItemMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsItemMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lets the inflater build layout params for it.
    // Attaching happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hs_item_mine_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsItemMineCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first null, so if both actv_progress and
    // wsiv_study_cover are absent, only actv_progress is reported.
    missingId: {
      id = R.id.actv_progress;
      AppCompatTextView actvProgress = ViewBindings.findChildViewById(rootView, id);
      if (actvProgress == null) {
        break missingId;
      }

      id = R.id.actv_study_time;
      AppCompatTextView actvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyTime == null) {
        break missingId;
      }

      id = R.id.actv_study_title;
      AppCompatTextView actvStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvStudyTitle == null) {
        break missingId;
      }

      id = R.id.wsiv_study_cover;
      WsShapeImageView wsivStudyCover = ViewBindings.findChildViewById(rootView, id);
      if (wsivStudyCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a WsShapeConstraintLayout.
      return new HsItemMineCourseBinding((WsShapeConstraintLayout) rootView, actvProgress,
          actvStudyTime, actvStudyTitle, wsivStudyCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
