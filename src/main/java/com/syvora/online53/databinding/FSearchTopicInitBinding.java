/*
 * Binds the f_search_topic_init layout, whose ConstraintLayout root holds an ImageView, two
 * TextViews and a RecyclerView. bind checks the children in field order and exposes the root a
 * second time as historyContainer. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.syvora.online53.databinding;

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

import com.syvora.online53.R;

public final class FSearchTopicInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delAllBtn;

  @NonNull
  public final TextView exitBtn;

  /**
   * The same object as rootView, not a separate child; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final RecyclerView initRv;

  @NonNull
  public final TextView tag;

  private FSearchTopicInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delAllBtn, @NonNull TextView exitBtn,
      @NonNull ConstraintLayout historyContainer, @NonNull RecyclerView initRv,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.delAllBtn = delAllBtn;
    this.exitBtn = exitBtn;
    this.historyContainer = historyContainer;
    this.initRv = initRv;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSearchTopicInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSearchTopicInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; the addView below
    // performs any attach.
    View root = inflater.inflate(R.layout.f_search_topic_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSearchTopicInitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delAllBtn;
      ImageView delAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (delAllBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // Taken from the root between the id lookups, because findChildViewById does not return the
      // root itself. If the root is not a ConstraintLayout, the cast fails here, before initRv and
      // tag are looked up.
      ConstraintLayout historyContainer = (ConstraintLayout) rootView;

      id = R.id.initRv;
      RecyclerView initRv = ViewBindings.findChildViewById(rootView, id);
      if (initRv == null) {
        break missingId;
      }

      // Last check. With delAllBtn, exitBtn and initRv present but tag absent, id is R.id.tag when
      // the error path runs.
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new FSearchTopicInitBinding((ConstraintLayout) rootView, delAllBtn, exitBtn,
          historyContainer, initRv, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
