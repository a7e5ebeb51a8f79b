/*
 * Binds the timed-close layout, whose root is a ConstraintLayout, to an object holding five
 * required children: a close image, an inner ConstraintLayout, a RecyclerView and two text views.
 * inflate produces the root and hands it to bind, and bind may also be used on a root inflated
 * elsewhere from the same layout. bind resolves the children in a fixed order and throws on the
 * first one that is absent. A returned binding therefore always has every field set.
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

public final class ListenBookTimedCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeTimedDialog;

  /**
   * The id dialogCL is also used by the menu and speed layouts. bind searches only this root's
   * subtree, so the id resolves to this layout's own container.
   */
  @NonNull
  public final ConstraintLayout dialogCL;

  @NonNull
  public final RecyclerView timedCloseRecycleView;

  @NonNull
  public final TextView timedCloseSubTitle;

  @NonNull
  public final TextView timedCloseTitle;

  private ListenBookTimedCloseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeTimedDialog, @NonNull ConstraintLayout dialogCL,
      @NonNull RecyclerView timedCloseRecycleView, @NonNull TextView timedCloseSubTitle,
      @NonNull TextView timedCloseTitle) {
    this.rootView = rootView;
    this.closeTimedDialog = closeTimedDialog;
    this.dialogCL = dialogCL;
    this.timedCloseRecycleView = timedCloseRecycleView;
    this.timedCloseSubTitle = timedCloseSubTitle;
    this.timedCloseTitle = timedCloseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBookTimedCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBookTimedCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent decides below whether it is
    // added to parent.
    View root = inflater.inflate(R.layout.listen_book_timed_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBookTimedCloseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeTimedDialog;
      ImageView closeTimedDialog = rootView.findViewById(id);
      if (closeTimedDialog == null) {
        break missingId;
      }

      id = R.id.dialogCL;
      ConstraintLayout dialogCL = rootView.findViewById(id);
      if (dialogCL == null) {
        break missingId;
      }

      id = R.id.timedCloseRecycleView;
      RecyclerView timedCloseRecycleView = rootView.findViewById(id);
      if (timedCloseRecycleView == null) {
        break missingId;
      }

      // The subtitle is resolved before the title, so when both are absent the message names
      // timedCloseSubTitle.
      id = R.id.timedCloseSubTitle;
      TextView timedCloseSubTitle = rootView.findViewById(id);
      if (timedCloseSubTitle == null) {
        break missingId;
      }

      id = R.id.timedCloseTitle;
      TextView timedCloseTitle = rootView.findViewById(id);
      if (timedCloseTitle == null) {
        break missingId;
      }

      return new ListenBookTimedCloseLayoutBinding((ConstraintLayout) rootView, closeTimedDialog,
          dialogCL, timedCloseRecycleView, timedCloseSubTitle, timedCloseTitle);
    }
    // Turns the failing numeric id into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
