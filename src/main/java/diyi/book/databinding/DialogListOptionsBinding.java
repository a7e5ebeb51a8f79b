/*
 * Holds typed references to the list, close icon, title, submit text and divider view of the
 * dialog_list_options layout, whose root is a ConstraintLayout. The inflate overloads build the
 * tree and delegate to bind. bind looks up five IDs in order and returns a holder only if every
 * one is found; otherwise it throws a NullPointerException naming the first one missing.
 */
package diyi.book.databinding;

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

import diyi.book.R;

public final class DialogListOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, after confirming that none of the five views is null.
   */
  private DialogListOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogList, @NonNull ImageView ivClose, @NonNull TextView title,
      @NonNull TextView tvSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogList = dialogList;
    this.ivClose = ivClose;
    this.title = title;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the root is added by
    // hand instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListOptionsBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // Because id is assigned before each lookup, a break leaves it set to the failing ID. For
    // example, when only tv_submit is absent, the first three lookups pass and the exception names
    // tv_submit.
    missingId: {
      id = R.id.dialog_list;
      RecyclerView dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a plain View, so any view type with this ID satisfies the check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogListOptionsBinding((ConstraintLayout) rootView, dialogList, ivClose, title,
          tvSubmit, viewLine);
    }
    // Reached only after a break; the ID is converted to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
