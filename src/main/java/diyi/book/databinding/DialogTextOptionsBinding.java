/*
 * Binds the dialog_text_options layout, a ScrollView root holding five text views, to the fields
 * item1 through item5. inflate creates the tree and defers to bind. bind checks the five ids in
 * order and either builds the binding or throws, naming the first absent id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogTextOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  private DialogTextOptionsBinding(@NonNull ScrollView rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4,
      @NonNull TextView item5) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_text_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextOptionsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set. So with item3 missing, item1 and item2 are
    // found and the error names item3.
    missingId: {
      id = R.id.item1;
      TextView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      TextView item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      // Requires the layout's root to be a ScrollView; otherwise the cast throws
      // ClassCastException.
      return new DialogTextOptionsBinding((ScrollView) rootView, item1, item2, item3, item4, item5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
