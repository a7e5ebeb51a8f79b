/*
 * Binds the title item layout, a LinearLayout root that holds a description text view and a title
 * text view. inflate loads the layout and sends the root to bind. bind looks up the description
 * first, then the title, and stops at the first one missing. The root is cast only after both
 * children were found.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is found by the id actv_desc, and it is looked up before actvTitle.
   */
  @NonNull
  public final AppCompatTextView actvDesc;

  @NonNull
  public final AppCompatTextView actvTitle;

  private ResourceItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvDesc, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvDesc = actvDesc;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent serve only for layout params. addView attaches once when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceItemTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so when a lookup breaks out of the block, id names the
    // view that was not found.
    missingId: {
      id = R.id.actv_desc;
      AppCompatTextView actvDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvDesc == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, but only after both
      // lookups succeed.
      return new ResourceItemTitleBinding((LinearLayout) rootView, actvDesc, actvTitle);
    }
    // For example, if actv_desc is found but actv_title is absent, id is R.id.actv_title and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
