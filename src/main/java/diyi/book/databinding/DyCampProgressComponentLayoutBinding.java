/*
 * Binds the camp progress component layout, whose root ConstraintLayout is itself one of the bound
 * views. bind looks up two inner ConstraintLayouts, a ProgressBar, an ImageView, a TextView and a
 * plain View by id, and casts the root between the second and third lookups. The same root object
 * is stored both as the private rootView returned by getRoot and as the public clLayout field. Any
 * missing child ends the lookup sequence and raises a NullPointerException naming that id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyCampProgressComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * Same object that getRoot returns, because bind passes the root for both constructor slots.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressIndexView;

  @NonNull
  public final TextView progressInfoView;

  /**
   * Declared as a plain View, so a widget of any type carrying the topSpace id satisfies the
   * lookup.
   */
  @NonNull
  public final View topSpace;

  private DyCampProgressComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView progressIndexView,
      @NonNull TextView progressInfoView, @NonNull View topSpace) {
    this.rootView = rootView;
    this.cl = cl;
    this.cl1 = cl1;
    this.clLayout = clLayout;
    this.progressBar = progressBar;
    this.progressIndexView = progressIndexView;
    this.progressInfoView = progressInfoView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyCampProgressComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCampProgressComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. It is attached on the next line, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dy_camp_progress_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyCampProgressComponentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      // clLayout is the root view itself.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if later children are missing.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressIndexView;
      ImageView progressIndexView = rootView.findViewById(id);
      if (progressIndexView == null) {
        break missingId;
      }

      id = R.id.progressInfoView;
      TextView progressInfoView = rootView.findViewById(id);
      if (progressInfoView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // clLayout fills both the root slot and the clLayout slot, so binding.getRoot() and
      // binding.clLayout are the same object.
      return new DyCampProgressComponentLayoutBinding(clLayout, cl, cl1,
          clLayout, progressBar, progressIndexView, progressInfoView, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
