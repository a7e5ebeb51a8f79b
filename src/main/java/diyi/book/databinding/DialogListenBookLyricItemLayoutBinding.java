/*
 * Holds a typed reference to the single tvContent text view of the
 * dialog_listen_book_lyric_item_layout layout, whose root is a ConstraintLayout. The inflate
 * overloads build the tree and pass it to bind, which returns a holder if tvContent is found and
 * otherwise throws with that ID's resource name.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogListenBookLyricItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private: bind is the only caller, and it has already found tvContent.
   */
  private DialogListenBookLyricItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenBookLyricItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenBookLyricItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_listen_book_lyric_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenBookLyricItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new DialogListenBookLyricItemLayoutBinding((ConstraintLayout) rootView, tvContent);
    }
    // Runs only when tvContent is absent, because that is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
