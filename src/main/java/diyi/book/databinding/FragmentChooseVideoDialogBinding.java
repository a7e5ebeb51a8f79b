/*
 * Binds the fragment_choose_video_dialog layout, a LinearLayout root holding three TextViews, into
 * typed final fields. Both inflate overloads build the tree and hand it to bind, which checks each
 * child by id in a fixed order. It returns a binding only when all three are found, and otherwise
 * throws NullPointerException naming the first missing id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class FragmentChooseVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromPhone;

  @NonNull
  public final TextView fromRecord;

  @NonNull
  public final TextView tip;

  /**
   * Private, so only bind creates instances, after each lookup has returned a view.
   */
  private FragmentChooseVideoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fromPhone, @NonNull TextView fromRecord, @NonNull TextView tip) {
    this.rootView = rootView;
    this.fromPhone = fromPhone;
    this.fromRecord = fromRecord;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must give the root layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_choose_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseVideoDialogBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    // A missing view breaks out with id unchanged; only a complete pass reaches the return.
    missingId: {
      id = R.id.fromPhone;
      TextView fromPhone = rootView.findViewById(id);
      if (fromPhone == null) {
        break missingId;
      }

      id = R.id.fromRecord;
      TextView fromRecord = rootView.findViewById(id);
      if (fromRecord == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChooseVideoDialogBinding((LinearLayout) rootView, fromPhone, fromRecord,
          tip);
    }
    // Example: if both fromRecord and tip are absent, the second check breaks first. The message
    // names only fromRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
