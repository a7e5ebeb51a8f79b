/*
 * Binds a layout whose ConstraintLayout root holds one ImageView, clearRecordAnswerId, and exposes
 * the root a second time as overRootParent. The inflate path leads to bind, which checks that one
 * child before casting the root.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * rootView and overRootParent are the same object, since bind passes one cast root for both.
 */
public final class DyComponentClearRedoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearRecordAnswerId;

  @NonNull
  public final ConstraintLayout overRootParent;

  private DyComponentClearRedoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearRecordAnswerId, @NonNull ConstraintLayout overRootParent) {
    this.rootView = rootView;
    this.clearRecordAnswerId = clearRecordAnswerId;
    this.overRootParent = overRootParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyComponentClearRedoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyComponentClearRedoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_component_clear_redo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyComponentClearRedoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, the block is left with id set to R.id.clearRecordAnswerId,
      // and the exception message names that resource.
      id = R.id.clearRecordAnswerId;
      ImageView clearRecordAnswerId = rootView.findViewById(id);
      if (clearRecordAnswerId == null) {
        break missingId;
      }

      // The root cast comes after the child check, so a missing child is reported before a wrong
      // root type could raise ClassCastException.
      ConstraintLayout overRootParent = (ConstraintLayout) rootView;

      return new DyComponentClearRedoLayoutBinding((ConstraintLayout) rootView,
          clearRecordAnswerId, overRootParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
