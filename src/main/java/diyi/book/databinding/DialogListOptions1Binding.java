/*
 * Holds typed references to the two text buttons, the RecyclerView list and the title of the
 * dialog_list_options1 layout, whose root is a LinearLayout. The inflate overloads create the tree
 * and pass it to bind. bind checks the four IDs in order and either returns a holder whose final
 * fields are all non-null or throws, naming the first ID it could not find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogListOptions1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final TextView title;

  /**
   * Private: only bind, after every lookup has succeeded, calls this constructor.
   */
  private DialogListOptions1Binding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull RecyclerView dialogList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.dialogList = dialogList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListOptions1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListOptions1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params. With
    // attachToParent set to true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_list_options1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListOptions1Binding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // id is updated before each search, so a break leaves it holding the missing ID. For example,
    // if btn1 and btn2 are found but dialog_list is not, the message names dialog_list.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      RecyclerView dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogListOptions1Binding((LinearLayout) rootView, btn1, btn2, dialogList, title);
    }
    // Only reached through a break. The ID is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
