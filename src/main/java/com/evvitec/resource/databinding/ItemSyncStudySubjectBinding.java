/*
 * Binds the views of the item_sync_study_subject layout into one object, so callers reach its
 * seven child views as typed fields instead of looking each one up. Callers either inflate the
 * layout through an inflate method or pass an already inflated root to bind, and both paths end in
 * bind. bind finds every child by id and calls the private constructor only after all of them are
 * found. If any child is absent it throws, so a returned instance never has a partly filled set of
 * fields.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeButton;
import com.evvitec.resource.R;

public final class ItemSyncStudySubjectBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateNameLabel;

  @NonNull
  public final WsShapeButton gotoPractice;

  @NonNull
  public final ConstraintLayout layoutWeek;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shrinkIV;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ItemSyncStudySubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dateNameLabel,
      @NonNull WsShapeButton gotoPractice, @NonNull ConstraintLayout layoutWeek,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shrinkIV, @NonNull View view2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dateNameLabel = dateNameLabel;
    this.gotoPractice = gotoPractice;
    this.layoutWeek = layoutWeek;
    this.recyclerView = recyclerView;
    this.shrinkIV = shrinkIV;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncStudySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncStudySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent without adding the view. Adding happens next and only on request, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sync_study_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncStudySubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dateNameLabel;
      TextView dateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateNameLabel == null) {
        break missingId;
      }

      id = R.id.gotoPractice;
      WsShapeButton gotoPractice = ViewBindings.findChildViewById(rootView, id);
      if (gotoPractice == null) {
        break missingId;
      }

      id = R.id.layoutWeek;
      ConstraintLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shrinkIV;
      ImageView shrinkIV = ViewBindings.findChildViewById(rootView, id);
      if (shrinkIV == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. constraintLayout and
      // layoutWeek share a type, so swapping those two arguments would still compile.
      return new ItemSyncStudySubjectBinding((ConstraintLayout) rootView, constraintLayout,
          dateNameLabel, gotoPractice, layoutWeek, recyclerView, shrinkIV, view2);
    }
    // Reached only through a break, so id holds the first view not found. For example, if
    // constraintLayout is present but dateNameLabel is absent, id is R.id.dateNameLabel and the
    // message ends in its full name, of the form package:id/dateNameLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
