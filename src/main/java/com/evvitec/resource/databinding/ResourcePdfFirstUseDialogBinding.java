/*
 * Binds the resource_pdf_first_use_dialog layout, whose RelativeLayout root is also exposed as
 * bgLayout, along with one text view found by ID beneath it. inflate creates the tree and passes
 * it to bind, which either returns a complete binding or throws an exception naming the missing
 * view.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourcePdfFirstUseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so both fields point at one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView iKnowTV;

  private ResourcePdfFirstUseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull TextView iKnowTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.iKnowTV = iKnowTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourcePdfFirstUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourcePdfFirstUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.resource_pdf_first_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourcePdfFirstUseDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the ID of the missing view.
    int id;
    missingId: {
      // bgLayout needs no lookup because it is the root itself, so if the root has another type
      // this cast throws ClassCastException instead of reaching the missing-ID report.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.iKnowTV;
      TextView iKnowTV = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTV == null) {
        break missingId;
      }

      return new ResourcePdfFirstUseDialogBinding((RelativeLayout) rootView, bgLayout, iKnowTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
