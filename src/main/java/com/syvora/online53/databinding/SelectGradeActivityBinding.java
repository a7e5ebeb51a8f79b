/*
 * Binds the select_grade_activity layout: a RelativeLayout root with an ImageView, closeIV, and a
 * RecyclerView. Creation runs inflate, then bind, then the private constructor. bind finds closeIV
 * first and recyclerView second and throws on the first one absent, so a returned binding always
 * has both.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class SelectGradeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectGradeActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIV,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored RelativeLayout root; both child fields lie inside it.
    return rootView;
  }

  @NonNull
  public static SelectGradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_grade_activity, parent, false);
    // This line is reached only when the caller asks to attach; the given parent then receives the
    // root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGradeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the declared root type. A layout whose root is another
      // ViewGroup would fail here with a ClassCastException, not the NullPointerException used for
      // missing children.
      return new SelectGradeActivityBinding((RelativeLayout) rootView, closeIV, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
