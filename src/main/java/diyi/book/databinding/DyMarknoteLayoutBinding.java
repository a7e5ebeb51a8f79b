/*
 * Binds a note panel: a back tab, a content container, a height-limited recycler list, a title, a
 * top view, and the root layout. inflate produces the tree from the layout resource and passes its
 * root to bind. bind resolves the children by id in order and throws a NullPointerException naming
 * the first id it cannot find. The root is kept both in a private field for getRoot and in a
 * public rootView field pointing at the same object.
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

import com.brirafen.view.view.MaxHeightRecyclerView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyMarknoteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ClickReadTabView back;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaxHeightRecyclerView mRecyclerview;

  /**
   * Same object as getRoot(); bind fills it from the cast root rather than by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View top;

  private DyMarknoteLayoutBinding(@NonNull ConstraintLayout rootView_, @NonNull ClickReadTabView back,
      @NonNull ConstraintLayout contentView, @NonNull MaxHeightRecyclerView mRecyclerview,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleTv, @NonNull View top) {
    this.rootView_ = rootView_;
    this.back = back;
    this.contentView = contentView;
    this.mRecyclerview = mRecyclerview;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyMarknoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyMarknoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false lets parent supply layout params while bind still receives this
    // layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_marknote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyMarknoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ClickReadTabView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.mRecyclerview;
      MaxHeightRecyclerView mRecyclerview = rootView.findViewById(id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before titleTv and top are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new DyMarknoteLayoutBinding((ConstraintLayout) rootView, back, contentView,
          mRecyclerview, rootView_, titleTv, top);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
