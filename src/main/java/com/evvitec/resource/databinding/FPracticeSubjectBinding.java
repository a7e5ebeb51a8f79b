/*
 * Wraps the f_practice_subject layout, whose root must be a ConstraintLayout, with direct
 * references to its filter text and its list. Both inflate methods end in bind, which finds the
 * two children in order and throws on the first one that is absent.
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

public final class FPracticeSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final RecyclerView recyclerView;

  private FPracticeSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterText,
      @NonNull RecyclerView recyclerView) {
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
  public static FPracticeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the returned root is detached and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPracticeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens on the next lines, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.f_practice_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPracticeSubjectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // Reached only after filterText was found, so if both views are absent the error names
      // filterText.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FPracticeSubjectBinding((ConstraintLayout) rootView, filterText, recyclerView);
    }
    // getResourceName gives the full package:type/entry form of whichever id broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
