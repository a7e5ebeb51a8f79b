/*
 * Binds the magic controller layout: its ConstraintLayout root plus a guideline, a progress bar
 * and a DirectoryFloatActionButton. inflate creates the view tree unattached, optionally adds it
 * to the parent, and passes it to bind. bind then finds the three children in order and throws
 * NullPointerException naming the first id that is absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.DirectoryFloatActionButton;

/**
 * All four references are final and set once by the private constructor, so one binding always
 * refers to one inflated tree.
 */
public final class DyClickNewLayoutMagicControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DirectoryFloatActionButton tabDirectoryDrag;

  private DyClickNewLayoutMagicControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide1, @NonNull ProgressBar progress,
      @NonNull DirectoryFloatActionButton tabDirectoryDrag) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.progress = progress;
    this.tabDirectoryDrag = tabDirectoryDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewLayoutMagicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewLayoutMagicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // requires; attaching happens through addView instead.
    View root = inflater.inflate(R.layout.dy_click_new_layout_magic_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewLayoutMagicControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tab_directory_drag;
      DirectoryFloatActionButton tabDirectoryDrag = rootView.findViewById(id);
      if (tabDirectoryDrag == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than the missing-id message.
      return new DyClickNewLayoutMagicControllerBinding((ConstraintLayout) rootView, guide1,
          progress, tabDirectoryDrag);
    }
    // id still holds the failing lookup's id, for example R.id.progress when guide1 exists but
    // progress does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
