/*
 * Binds the f_search_topic_edit layout: a NestedScrollView root holding one required RecyclerView,
 * editRv. bind looks the list up by id and returns the binding, or throws a NullPointerException
 * naming the id if it is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class FSearchTopicEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView editRv;

  private FSearchTopicEditBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView editRv) {
    this.rootView = rootView;
    this.editRv = editRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FSearchTopicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSearchTopicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_search_topic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSearchTopicEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so the failure path can only ever report this id.
      id = R.id.editRv;
      RecyclerView editRv = ViewBindings.findChildViewById(rootView, id);
      if (editRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a root of any other type
      // throws ClassCastException here.
      return new FSearchTopicEditBinding((NestedScrollView) rootView, editRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
