/*
 * Gives typed access to the download dialog layout: its ConstraintLayout root, three buttons,
 * content and title texts, close and header images, and an inner ConstraintLayout. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on a tree that
 * was inflated elsewhere. bind searches the tree once per view, so callers then read the final
 * fields instead of searching again.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class BookDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView dialogHeaderImage;

  @NonNull
  public final ConstraintLayout dialogMain;

  @NonNull
  public final TextView title;

  private BookDownloadDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull TextView content,
      @NonNull ImageView dialogClose, @NonNull ImageView dialogHeaderImage,
      @NonNull ConstraintLayout dialogMain, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.content = content;
    this.dialogClose = dialogClose;
    this.dialogHeaderImage = dialogHeaderImage;
    this.dialogMain = dialogMain;
    this.title = title;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDownloadDialogBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below, naming its id.
    int id;
    // id is set before each search, so after a break it still holds the id of the first view not
    // found. Searches run in field order, btn1 first and title last.
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_header_image;
      ImageView dialogHeaderImage = rootView.findViewById(id);
      if (dialogHeaderImage == null) {
        break missingId;
      }

      id = R.id.dialogMain;
      ConstraintLayout dialogMain = rootView.findViewById(id);
      if (dialogMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BookDownloadDialogBinding((ConstraintLayout) rootView, btn1, btn2, btn3, content,
          dialogClose, dialogHeaderImage, dialogMain, title);
    }
    // Reached only through a break. Turning the id into its resource name lets the message name
    // the absent view; for example, a layout lacking the close image reports the dialog_close
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
