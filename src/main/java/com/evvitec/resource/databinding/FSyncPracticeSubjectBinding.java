/*
 * Gives typed access to the filter text and list inside the f_sync_practice_subject layout.
 * Callers inflate through one of the inflate overloads or pass an existing root to bind. bind is
 * the only path that creates an instance, and it fails fast on the first child it cannot find.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class FSyncPracticeSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final RecyclerView recyclerView;

  private FSyncPracticeSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSyncPracticeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSyncPracticeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand below, and only
    // when requested.
    View root = inflater.inflate(R.layout.f_sync_practice_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSyncPracticeSubjectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The cast still needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FSyncPracticeSubjectBinding((ConstraintLayout) rootView, filterText, recyclerView);
    }
    // id still holds the lookup that failed. With filterText present but recyclerView absent, the
    // message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
