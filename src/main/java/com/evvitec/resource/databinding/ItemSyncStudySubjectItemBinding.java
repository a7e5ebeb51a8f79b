/*
 * Gives typed access to the three child views of the item_sync_study_subject_item layout. Both
 * inflate methods end in bind, which finds each child by id in the order dateNameLabel,
 * gotoPractice, shrinkIV. It builds the object only when all three are present; otherwise it
 * throws and names the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeButton;
import com.evvitec.resource.R;

public final class ItemSyncStudySubjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateNameLabel;

  @NonNull
  public final WsShapeButton gotoPractice;

  @NonNull
  public final ImageView shrinkIV;

  /**
   * Only bind calls this, after all three lookups succeed, so no field is null on a returned
   * instance.
   */
  private ItemSyncStudySubjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateNameLabel, @NonNull WsShapeButton gotoPractice,
      @NonNull ImageView shrinkIV) {
    this.rootView = rootView;
    this.dateNameLabel = dateNameLabel;
    this.gotoPractice = gotoPractice;
    this.shrinkIV = shrinkIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncStudySubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncStudySubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params. The addView below is the one place the root joins the parent.
    View root = inflater.inflate(R.layout.item_sync_study_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncStudySubjectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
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

      id = R.id.shrinkIV;
      ImageView shrinkIV = ViewBindings.findChildViewById(rootView, id);
      if (shrinkIV == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a ConstraintLayout.
      return new ItemSyncStudySubjectItemBinding((ConstraintLayout) rootView, dateNameLabel,
          gotoPractice, shrinkIV);
    }
    // If both gotoPractice and shrinkIV are missing, the break at gotoPractice leaves id at
    // R.id.gotoPractice, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
