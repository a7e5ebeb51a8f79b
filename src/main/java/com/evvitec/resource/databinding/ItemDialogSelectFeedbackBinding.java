/*
 * Binds the item_dialog_select_feedback layout, a ConstraintLayout root holding one
 * CheckedTextView, to a typed field. inflate builds the tree and calls bind. bind finds the
 * CheckedTextView under R.id.nameTV and returns the binding, or throws with that id's full
 * resource name.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ItemDialogSelectFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView nameTV;

  private ItemDialogSelectFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView nameTV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and addView below does the attaching. The
    // single-argument inflate passes null and false, leaving the root detached.
    View root = inflater.inflate(R.layout.item_dialog_select_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nameTV;
      CheckedTextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout root is another
      // type.
      return new ItemDialogSelectFeedbackBinding((ConstraintLayout) rootView, nameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the lookup returns null, the message reads Missing required view with ID:
    // com.evvitec.resource:id/nameTV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
