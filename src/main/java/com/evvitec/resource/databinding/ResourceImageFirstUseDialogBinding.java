/*
 * Holds typed references to the views of the first-use dialog layout, so callers can reach them
 * without their own lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind casts the root and finds each child by id in a fixed order. bind can also be called
 * directly on a view that was inflated elsewhere. The root RelativeLayout is stored twice: once as
 * the private root and once as bgLayout.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceImageFirstUseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RelativeLayout firstUserLayout;

  @NonNull
  public final TextView iKnowTV;

  @NonNull
  public final LinearLayout tmp;

  private ResourceImageFirstUseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull TextView confirmBtn,
      @NonNull RelativeLayout firstUserLayout, @NonNull TextView iKnowTV,
      @NonNull LinearLayout tmp) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.confirmBtn = confirmBtn;
    this.firstUserLayout = firstUserLayout;
    this.iKnowTV = iKnowTV;
    this.tmp = tmp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceImageFirstUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceImageFirstUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the inflater use the parent only to build layout params.
    // Attaching is left to addView below, so it happens at most once. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.resource_image_first_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceImageFirstUseDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as bgLayout. A root that is not a RelativeLayout fails here with a
      // ClassCastException, before any child lookup runs.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.firstUserLayout;
      RelativeLayout firstUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstUserLayout == null) {
        break missingId;
      }

      id = R.id.iKnowTV;
      TextView iKnowTV = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTV == null) {
        break missingId;
      }

      id = R.id.tmp;
      LinearLayout tmp = ViewBindings.findChildViewById(rootView, id);
      if (tmp == null) {
        break missingId;
      }

      return new ResourceImageFirstUseDialogBinding((RelativeLayout) rootView, bgLayout,
          confirmBtn, firstUserLayout, iKnowTV, tmp);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if confirmBtn is found but firstUserLayout is missing, id is R.id.firstUserLayout.
    // getResourceName turns that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
