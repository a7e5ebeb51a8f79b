/*
 * Binds the item_practice_select_version_item layout, a LinearLayout root holding a nested
 * RecyclerView and a TextView label. The inflate overloads inflate the layout and call bind, which
 * finds both children by ID and builds the binding, or throws naming whichever lookup failed
 * first.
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

public final class ItemPracticeSelectVersionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecycleView;

  @NonNull
  public final TextView versionLabel;

  private ItemPracticeSelectVersionItemBinding(@NonNull LinearLayout rootView,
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
  public static ItemPracticeSelectVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeSelectVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is added at most once, by the addView call guarded by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_practice_select_version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeSelectVersionItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in order, childRecycleView then versionLabel; if both are missing, only
    // childRecycleView is reported, because the first null breaks out before versionLabel is
    // searched.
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

      // The root must be a LinearLayout; another type fails this cast after both children were
      // found.
      return new ItemPracticeSelectVersionItemBinding((LinearLayout) rootView, childRecycleView,
          versionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
