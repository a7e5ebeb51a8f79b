/*
 * Wraps the view tree inflated from the dy_click_new_activity_component layout, exposing the root
 * ConstraintLayout and seven child views as final fields. Callers either inflate a fresh tree
 * through one of the two inflate overloads, both of which end in bind, or pass an existing root
 * straight to bind. bind resolves each required view by id in a fixed order and builds the binding
 * only once all of them are found; the first missing one aborts with an exception naming its
 * resource id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import diyi.book.R;

import jalrorix.booksdk.view.RippleView;

public final class DyClickNewActivityComponentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bookContainer;

  /**
   * Looked up by the cl_root id like the other children, so it is whichever view carries that id
   * when findViewById searches the root and its descendants.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flTopEnergy;

  @NonNull
  public final FrameLayout flTopQiwei;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RippleView ripple;

  @NonNull
  public final View transView;

  private DyClickNewActivityComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bookContainer, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flTopEnergy, @NonNull FrameLayout flTopQiwei, @NonNull ViewPager2 pager,
      @NonNull RippleView ripple, @NonNull View transView) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.clRoot = clRoot;
    this.flTopEnergy = flTopEnergy;
    this.flTopQiwei = flTopQiwei;
    this.pager = pager;
    this.ripple = ripple;
    this.transView = transView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewActivityComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with a null parent the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewActivityComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dy_click_new_activity_component, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewActivityComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the end of this block means every view was found and the method returns; falling
    // out of it happens only through a break, which leaves id set to the lookup that failed.
    missingId: {
      id = R.id.book_container;
      FrameLayout bookContainer = rootView.findViewById(id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_top_energy;
      FrameLayout flTopEnergy = rootView.findViewById(id);
      if (flTopEnergy == null) {
        break missingId;
      }

      id = R.id.fl_top_qiwei;
      FrameLayout flTopQiwei = rootView.findViewById(id);
      if (flTopQiwei == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ripple;
      RippleView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.transView;
      View transView = rootView.findViewById(id);
      if (transView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new DyClickNewActivityComponentBinding((ConstraintLayout) rootView, bookContainer,
          clRoot, flTopEnergy, flTopQiwei, pager, ripple, transView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing pager
    // is reported by its pager resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
