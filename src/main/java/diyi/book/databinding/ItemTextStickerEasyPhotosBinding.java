/*
 * Binds the text sticker item layout: a FrameLayout root with one TextView under the id puzzle,
 * the same id the puzzle item layout uses for a SquarePuzzleView. inflate produces the view and
 * bind wraps it, throwing if the TextView is absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ItemTextStickerEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView puzzle;

  private ItemTextStickerEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull TextView puzzle) {
    this.rootView = rootView;
    this.puzzle = puzzle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the binding wrapped around the item root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_text_sticker_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextStickerEasyPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.puzzle;
      // The view under puzzle must be a TextView here, or the cast throws ClassCastException.
      TextView puzzle = (TextView) rootView.findViewById(id);
      if (puzzle == null) {
        break missingId;
      }
      return new ItemTextStickerEasyPhotosBinding((FrameLayout) rootView, puzzle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
