/*
 * Binds the list dialog layout, a LinearLayout root that holds a RecyclerView. inflate loads the
 * layout and passes the root to bind. bind casts the root and looks up the RecyclerView by id.
 * When the RecyclerView is absent, bind fails with a NullPointerException that names the id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceImageListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout again under a second name; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ResourceImageListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceImageListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceImageListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only shapes the layout params.
    // addView below attaches once when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.resource_image_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceImageListDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ResourceImageListDialogBinding((LinearLayout) rootView, bgLayout, recyclerView);
    }
    // This line is reached only when the RecyclerView lookup returned null, so id is
    // R.id.recyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
