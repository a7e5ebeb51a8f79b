/*
 * Binds the item_sync_practice_select_grade_item layout, a LinearLayout root with a RecyclerView
 * and a TextView, to final fields. inflate hands the new view to bind, which looks both children
 * up by ID and returns an instance only when both exist.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ItemSyncPracticeSelectGradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecycleView;

  @NonNull
  public final TextView versionLabel;

  /**
   * Private; bind is the only caller, after both references were checked non-null.
   */
  private ItemSyncPracticeSelectGradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecycleView, @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.childRecycleView = childRecycleView;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncPracticeSelectGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncPracticeSelectGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because the inflater is not asked to attach.
    // addView below attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sync_practice_select_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncPracticeSelectGradeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // childRecycleView is checked before versionLabel, so when both are missing the exception
    // names childRecycleView.
    missingId: {
      id = R.id.childRecycleView;
      RecyclerView childRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (childRecycleView == null) {
        break missingId;
      }

      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ItemSyncPracticeSelectGradeItemBinding((LinearLayout) rootView, childRecycleView,
          versionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
