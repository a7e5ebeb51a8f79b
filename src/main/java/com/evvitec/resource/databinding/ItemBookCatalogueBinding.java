/*
 * Binds the views of the item_book_catalogue layout to typed fields: a LinearLayout root holding
 * two RecyclerViews, a CheckBox, a CheckedTextView, a TextView, a plain View and two nested
 * LinearLayouts. The inflate overloads build the view tree and hand its root to bind. bind looks
 * up each child by id and either returns a binding holding all eight views or throws naming the
 * first id it could not find. Fields are set once in the private constructor, so a binding is a
 * fixed set of references into one inflated tree.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ItemBookCatalogueBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox downSelector;

  @NonNull
  public final RecyclerView foldRv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout resContainer;

  @NonNull
  public final RecyclerView resRv;

  @NonNull
  public final TextView toCheckMore;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final CheckedTextView topNameTv;

  private ItemBookCatalogueBinding(@NonNull LinearLayout rootView, @NonNull CheckBox downSelector,
      @NonNull RecyclerView foldRv, @NonNull View line, @NonNull LinearLayout resContainer,
      @NonNull RecyclerView resRv, @NonNull TextView toCheckMore,
      @NonNull LinearLayout topContainer, @NonNull CheckedTextView topNameTv) {
    this.rootView = rootView;
    this.downSelector = downSelector;
    this.foldRv = foldRv;
    this.line = line;
    this.resContainer = resContainer;
    this.resRv = resRv;
    this.toCheckMore = toCheckMore;
    this.topContainer = topContainer;
    this.topNameTv = topNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, so the root gets no
    // layout params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. The addView just below does the attaching, so bind
    // sees the same root either way. attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_book_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCatalogueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block ends in the constructor call on success. Every null lookup breaks out with
    // id still holding the failing resource, so lookups run in field order and the first missing
    // view is the one reported.
    missingId: {
      id = R.id.downSelector;
      CheckBox downSelector = ViewBindings.findChildViewById(rootView, id);
      if (downSelector == null) {
        break missingId;
      }

      id = R.id.foldRv;
      RecyclerView foldRv = ViewBindings.findChildViewById(rootView, id);
      if (foldRv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.resContainer;
      LinearLayout resContainer = ViewBindings.findChildViewById(rootView, id);
      if (resContainer == null) {
        break missingId;
      }

      id = R.id.resRv;
      RecyclerView resRv = ViewBindings.findChildViewById(rootView, id);
      if (resRv == null) {
        break missingId;
      }

      id = R.id.toCheckMore;
      TextView toCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (toCheckMore == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topNameTv;
      CheckedTextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemBookCatalogueBinding((LinearLayout) rootView, downSelector, foldRv, line,
          resContainer, resRv, toCheckMore, topContainer, topNameTv);
    }
    // getResourceName gives the full name, e.g. com.evvitec.resource:id/foldRv when the second
    // lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
