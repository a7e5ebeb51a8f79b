/*
 * Gives typed access to the d_search_topic_conditions layout: four RecyclerViews, five TextViews,
 * two WsAppButton instances, an ImageView and a LinearLayout, all under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind takes the root itself as bgLayout and
 * then resolves thirteen children by id in field order. The private constructor runs only once
 * every lookup has succeeded, so callers never receive a binding with a missing view.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class DSearchTopicConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes the root for both, since it is never looked up as a
   * child.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final TextView gradeTag;

  @NonNull
  public final WsAppButton resetBtn;

  @NonNull
  public final RecyclerView semesterRv;

  @NonNull
  public final TextView semesterTag;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final TextView subjectTag;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView typeTag;

  /**
   * Called only from bind, with bgLayout and rootView being one object and every other argument
   * already checked for null.
   */
  private DSearchTopicConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView closeIV, @NonNull WsAppButton commitBtn,
      @NonNull RecyclerView gradeRv, @NonNull TextView gradeTag,
      @NonNull WsAppButton resetBtn, @NonNull RecyclerView semesterRv,
      @NonNull TextView semesterTag, @NonNull RecyclerView subjectRv,
      @NonNull TextView subjectTag, @NonNull TextView titleTV,
      @NonNull RecyclerView typeRv, @NonNull TextView typeTag) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomLayout = bottomLayout;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.gradeRv = gradeRv;
    this.gradeTag = gradeTag;
    this.resetBtn = resetBtn;
    this.semesterRv = semesterRv;
    this.semesterTag = semesterTag;
    this.subjectRv = subjectRv;
    this.subjectTag = subjectTag;
    this.titleTV = titleTV;
    this.typeRv = typeRv;
    this.typeTag = typeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSearchTopicConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSearchTopicConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. Attaching is done by the addView below, so
    // a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.d_search_topic_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSearchTopicConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so the root is cast into bgLayout
      // instead. A root that is not a LinearLayout throws ClassCastException here, before any id
      // is assigned.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      // Each RecyclerView and the TextView after it are checked separately, so a found list with a
      // missing TextView still fails the whole bind.
      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.gradeTag;
      TextView gradeTag = ViewBindings.findChildViewById(rootView, id);
      if (gradeTag == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      WsAppButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.semesterRv;
      RecyclerView semesterRv = ViewBindings.findChildViewById(rootView, id);
      if (semesterRv == null) {
        break missingId;
      }

      id = R.id.semesterTag;
      TextView semesterTag = ViewBindings.findChildViewById(rootView, id);
      if (semesterTag == null) {
        break missingId;
      }

      id = R.id.subjectRv;
      RecyclerView subjectRv = ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.subjectTag;
      TextView subjectTag = ViewBindings.findChildViewById(rootView, id);
      if (subjectTag == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.typeTag;
      TextView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as bgLayout, and the argument order must match
      // the constructor's parameter order exactly.
      return new DSearchTopicConditionsBinding((LinearLayout) rootView, bgLayout, bottomLayout,
          closeIV, commitBtn, gradeRv, gradeTag, resetBtn, semesterRv, semesterTag, subjectRv,
          subjectTag, titleTV, typeRv, typeTag);
    }
    // Only a break lands here, with id set to the first missing child. A tree lacking both
    // semesterRv and typeTag reports semesterRv, because its lookup comes first and stops the
    // rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
