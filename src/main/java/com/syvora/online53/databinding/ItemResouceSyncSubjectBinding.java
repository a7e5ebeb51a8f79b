/*
 * Binds the sync-subject item layout, a LinearLayout holding two text views, into one object with
 * final fields. inflate inflates item_resouce_sync_subject and passes the root to bind. bind looks
 * up actv_desc and then actv_name, and throws naming whichever is missing first.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemResouceSyncSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvDesc;

  @NonNull
  public final AppCompatTextView actvName;

  private ItemResouceSyncSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvDesc, @NonNull AppCompatTextView actvName) {
    this.rootView = rootView;
    this.actvDesc = actvDesc;
    this.actvName = actvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResouceSyncSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back detached and without layout parameters from a
    // container, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResouceSyncSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resouce_sync_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResouceSyncSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actv_desc;
      AppCompatTextView actvDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvDesc == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemResouceSyncSubjectBinding((LinearLayout) rootView, actvDesc, actvName);
    }
    // For example, if actv_desc is present but actv_name is not, id was last set to actv_name, so
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
