/*
 * Binds the speed layout's root ConstraintLayout together with four required children: a close
 * image, an inner ConstraintLayout, a RecyclerView and a title text. inflate creates the view tree
 * and delegates to bind. bind resolves each child by id and either returns a complete binding or
 * throws on the first id it cannot find.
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

/**
 * The constructor is private, so instances come only from bind, and every instance has all four
 * children set.
 */
public final class ListenBookSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeSpeedDialog;

  @NonNull
  public final ConstraintLayout dialogCL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView speedTitle;

  private ListenBookSpeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeSpeedDialog, @NonNull ConstraintLayout dialogCL,
      @NonNull RecyclerView recyclerView, @NonNull TextView speedTitle) {
    this.rootView = rootView;
    this.closeSpeedDialog = closeSpeedDialog;
    this.dialogCL = dialogCL;
    this.recyclerView = recyclerView;
    this.speedTitle = speedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBookSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBookSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout params come from it, even though attaching is left
    // to the addView step below.
    View root = inflater.inflate(R.layout.listen_book_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBookSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks out of the block with id still set to that child's id. For
      // example, if recyclerView is absent, id holds R.id.recyclerView, and closeSpeedDialog and
      // dialogCL have already been found.
      id = R.id.closeSpeedDialog;
      ImageView closeSpeedDialog = rootView.findViewById(id);
      if (closeSpeedDialog == null) {
        break missingId;
      }

      id = R.id.dialogCL;
      ConstraintLayout dialogCL = rootView.findViewById(id);
      if (dialogCL == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speedTitle;
      TextView speedTitle = rootView.findViewById(id);
      if (speedTitle == null) {
        break missingId;
      }

      return new ListenBookSpeedLayoutBinding((ConstraintLayout) rootView, closeSpeedDialog,
          dialogCL, recyclerView, speedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
