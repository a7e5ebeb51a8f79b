/*
 * Gives typed access to the nine views of the click_new_activity_component layout: containers, a
 * button, a pager, a ripple view from the booksdk package and two view stubs. inflate builds the
 * tree and hands the root to bind. bind looks up the nine ids one after another and stops at the
 * first one that is absent, throwing with its name. The constructor is private, so bind is the
 * only way to get an instance, and no field is ever null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import diyi.book.R;

import jalrorix.booksdk.view.RippleView;

public final class ClickNewActivityComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bookContainer;

  @NonNull
  public final Button bt;

  /**
   * Found by id like the other views here, unlike the two dir bindings, which take cl_root as the
   * root view itself; findViewById also checks the root, so this lookup succeeds whether cl_root
   * is the root or a descendant.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flTopEnergy;

  @NonNull
  public final FrameLayout flTopQiwei;

  /**
   * Holds the ViewStub object itself; once the stub is inflated, its parent replaces it with the
   * inflated layout, so this field then refers to a view no longer in the tree.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final ViewStub loading1;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RippleView ripple;

  private ClickNewActivityComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bookContainer, @NonNull Button bt, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flTopEnergy, @NonNull FrameLayout flTopQiwei, @NonNull ViewStub loading,
      @NonNull ViewStub loading1, @NonNull ViewPager2 pager, @NonNull RippleView ripple) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.bt = bt;
    this.clRoot = clRoot;
    this.flTopEnergy = flTopEnergy;
    this.flTopQiwei = flTopQiwei;
    this.loading = loading;
    this.loading1 = loading1;
    this.pager = pager;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewActivityComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewActivityComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent before binding; bind only searches
    // within the root, so its views are found either way.
    View root = inflater.inflate(R.layout.click_new_activity_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewActivityComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.book_container;
      FrameLayout bookContainer = rootView.findViewById(id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.bt;
      Button bt = rootView.findViewById(id);
      if (bt == null) {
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

      id = R.id.loading;
      ViewStub loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading1;
      ViewStub loading1 = rootView.findViewById(id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ripple;
      // If the view with this id is not a RippleView, the generic findViewById result throws
      // ClassCastException at this assignment rather than taking the missing-id path.
      RippleView ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      return new ClickNewActivityComponentBinding((ConstraintLayout) rootView, bookContainer, bt,
          clRoot, flTopEnergy, flTopQiwei, loading, loading1, pager, ripple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
