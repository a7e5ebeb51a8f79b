/*
 * Wraps a layout whose root is a single TextView and exposes it as tvSubject, with no child lookup
 * at all.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyRvItemBookClassifyNewViewTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubject;

  private DyRvItemBookClassifyNewViewTextBinding(@NonNull TextView rootView,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DyRvItemBookClassifyNewViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyRvItemBookClassifyNewViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dy_rv_item_book_classify_new_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyRvItemBookClassifyNewViewTextBinding bind(@NonNull View rootView) {
    // The only check this bind makes, since there are no children to find. It throws with the
    // message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSubject and the root are the same object, and a root of any other view type fails this
    // cast.
    TextView tvSubject = (TextView) rootView;

    return new DyRvItemBookClassifyNewViewTextBinding((TextView) rootView, tvSubject);
  }
}
