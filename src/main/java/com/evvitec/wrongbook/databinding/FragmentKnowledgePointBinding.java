/*
 * Binds the fragment_knowledge_point layout to typed references. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds the emptyLayout and recyclerView children
 * and wraps them, with the root, in an immutable holder. Every lookup must succeed before an
 * instance exists, so the fields of any holder are never null.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class FragmentKnowledgePointBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentKnowledgePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so bind always gets the layout's own
    // root and not the parent; the parent only supplies layout params. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_knowledge_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgePointBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentKnowledgePointBinding((ConstraintLayout) rootView, emptyLayout,
          recyclerView);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/recyclerView when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
