/*
 * Binds the layout of one flow-text item: a content text view and a remove icon, both inside a
 * FrameLayout root. Every inflate path leads to bind, which resolves the two children once and
 * keeps them in final fields. If either is absent, bind throws a NullPointerException that names
 * the absent child.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;


public final class ItemFlowTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.aciv_remove. The field name is the camel-case form of that ID.
   */
  @NonNull
  public final AppCompatImageView acivRemove;

  /**
   * Resolved from R.id.actv_content.
   */
  @NonNull
  public final AppCompatTextView actvContent;

  private ItemFlowTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivRemove, @NonNull AppCompatTextView actvContent) {
    this.rootView = rootView;
    this.acivRemove = acivRemove;
    this.actvContent = actvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root handed to bind.
    return rootView;
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching is done by addView below
    // when requested.
    View root = inflater.inflate(R.layout.item_flow_text, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.aciv_remove;
      AppCompatImageView acivRemove = ViewBindings.findChildViewById(rootView, id);
      if (acivRemove == null) {
        break missingId;
      }

      id = R.id.actv_content;
      AppCompatTextView actvContent = ViewBindings.findChildViewById(rootView, id);
      if (actvContent == null) {
        break missingId;
      }

      // Both children were found. The root must be a FrameLayout for this cast to succeed.
      return new ItemFlowTextBinding((FrameLayout) rootView, acivRemove, actvContent);
    }
    // id is whichever lookup failed first, R.id.aciv_remove before R.id.actv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
