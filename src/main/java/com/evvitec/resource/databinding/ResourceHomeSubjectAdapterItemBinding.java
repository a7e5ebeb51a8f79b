/*
 * Wraps the subject adapter item layout, whose ConstraintLayout root also serves as itemLayout and
 * holds a view named foo and the subject text. bind looks up those two children and throws with
 * the missing id's name if either is absent. Otherwise it builds the binding through the private
 * constructor.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceHomeSubjectAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View foo;

  /**
   * Holds the same object that getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView subjectTxt;

  private ResourceHomeSubjectAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View foo, @NonNull ConstraintLayout itemLayout, @NonNull TextView subjectTxt) {
    this.rootView = rootView;
    this.foo = foo;
    this.itemLayout = itemLayout;
    this.subjectTxt = subjectTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceHomeSubjectAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceHomeSubjectAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_home_subject_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceHomeSubjectAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foo;
      View foo = ViewBindings.findChildViewById(rootView, id);
      if (foo == null) {
        break missingId;
      }

      // The cast sits between the two lookups: if foo is missing, the missing-view exception comes
      // first, but if foo is present, a root that is not a ConstraintLayout fails here before
      // subjectTxt is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.subjectTxt;
      TextView subjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (subjectTxt == null) {
        break missingId;
      }

      return new ResourceHomeSubjectAdapterItemBinding((ConstraintLayout) rootView, foo, itemLayout,
          subjectTxt);
    }
    // id is R.id.foo or R.id.subjectTxt, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
