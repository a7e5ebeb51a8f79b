/*
 * Holds typed references to the views of the f_practice_plan layout, so callers can reach them
 * without looking each one up again. Both inflate methods end in bind, and a caller that already
 * has an inflated root can call bind directly. bind looks up nine child ids in a fixed order and
 * builds an instance only when every one is found. The first id that is absent stops the lookups
 * and raises an exception naming it. All fields are final and set once, so a binding stays tied to
 * a single view tree.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once a caller sees it.
 */
public final class FPracticePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton buyMember;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutVersion;

  @NonNull
  public final ConstraintLayout optLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FPracticePlanBinding(@NonNull ConstraintLayout rootView, @NonNull WsAppButton buyMember,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView filterText,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutVersion,
      @NonNull ConstraintLayout optLayout, @NonNull RecyclerView recyclerView, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.buyMember = buyMember;
    this.constraintLayout = constraintLayout;
    this.filterText = filterText;
    this.imageView = imageView;
    this.layoutVersion = layoutVersion;
    this.optLayout = optLayout;
    this.recyclerView = recyclerView;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPracticePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and its layout attributes have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FPracticePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.f_practice_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPracticePlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.buyMember;
      WsAppButton buyMember = ViewBindings.findChildViewById(rootView, id);
      if (buyMember == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      ConstraintLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.optLayout;
      ConstraintLayout optLayout = ViewBindings.findChildViewById(rootView, id);
      if (optLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new FPracticePlanBinding((ConstraintLayout) rootView, buyMember, constraintLayout,
          filterText, imageView, layoutVersion, optLayout, recyclerView, view2, view3);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if view2
    // and view3 are both absent, the seven earlier lookups succeed and the message names only
    // view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
