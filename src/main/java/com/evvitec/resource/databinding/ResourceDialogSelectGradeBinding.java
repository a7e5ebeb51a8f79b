/*
 * Wraps the select-grade dialog layout and gives typed access to its two lists, close icon, commit
 * and reset buttons, tag images and title. Callers either inflate the layout with one of the two
 * inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * resolves every required child and builds the one instance through the private constructor. The
 * root must be a LinearLayout, and if any child is missing, bind throws rather than returning a
 * partly filled binding.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

public final class ResourceDialogSelectGradeBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot; it holds the same object as bgLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and the root
   * are one view.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView cbRecyclerView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final RecyclerView gradeRecyclerView;

  @NonNull
  public final WsAppButton resetBtn;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final ImageView tagImg1;

  @NonNull
  public final TextView titleTV;

  private ResourceDialogSelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView cbRecyclerView, @NonNull ImageView closeIV,
      @NonNull WsAppButton commitBtn, @NonNull RecyclerView gradeRecyclerView,
      @NonNull WsAppButton resetBtn, @NonNull ImageView tagImg, @NonNull ImageView tagImg1,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomLayout = bottomLayout;
    this.cbRecyclerView = cbRecyclerView;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.gradeRecyclerView = gradeRecyclerView;
    this.resetBtn = resetBtn;
    this.tagImg = tagImg;
    this.tagImg1 = tagImg1;
    this.titleTV = titleTV;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static ResourceDialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so the parent only supplies layout params;
    // attaching is done by hand below so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.resource_dialog_select_grade, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks for it; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDialogSelectGradeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the child that was
    // missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      // Because this cast comes first, a root of another type fails with ClassCastException before
      // any lookup runs.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.bottomLayout;
      // Searches the root's descendants; the lookups run in a fixed order, so if bottomLayout and
      // titleTV are both absent, only bottomLayout is reported.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cbRecyclerView;
      RecyclerView cbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cbRecyclerView == null) {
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

      id = R.id.gradeRecyclerView;
      RecyclerView gradeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecyclerView == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      WsAppButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tagImg1;
      ImageView tagImg1 = ViewBindings.findChildViewById(rootView, id);
      if (tagImg1 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ResourceDialogSelectGradeBinding((LinearLayout) rootView, bgLayout, bottomLayout,
          cbRecyclerView, closeIV, commitBtn, gradeRecyclerView, resetBtn, tagImg, tagImg1,
          titleTV);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result true for every caller instead of handing back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
