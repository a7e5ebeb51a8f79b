/*
 * Binds R.layout.click_new_layout_magic_controller: a ConstraintLayout root with a Guideline, an
 * ImageView, a ProgressBar and a DirectoryFloatActionButton. inflate always inflates detached,
 * optionally adds the root to the parent, then hands it to bind. bind finds the four children in
 * order and throws NullPointerException naming the first missing id. Otherwise it returns a
 * binding whose fields are fixed.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.DirectoryFloatActionButton;

public final class ClickNewLayoutMagicControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView proImg;

  @NonNull
  public final ProgressBar progress;

  /**
   * The lookup result is assigned to this type, so a view with this id but another class throws
   * ClassCastException in bind rather than the missing-id error.
   */
  @NonNull
  public final DirectoryFloatActionButton tabDirectoryDrag;

  private ClickNewLayoutMagicControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide1, @NonNull ImageView proImg, @NonNull ProgressBar progress,
      @NonNull DirectoryFloatActionButton tabDirectoryDrag) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.proImg = proImg;
    this.progress = progress;
    this.tabDirectoryDrag = tabDirectoryDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewLayoutMagicControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewLayoutMagicControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated view and not the parent; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.click_new_layout_magic_controller, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewLayoutMagicControllerBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    // Breaking out leaves id set to the child that was not found; the block returns only when all
    // four lookups succeed.
    missingId: {
      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.proImg;
      ImageView proImg = rootView.findViewById(id);
      if (proImg == null) {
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

      // The root cast happens after the lookups, so a non-ConstraintLayout root fails with
      // ClassCastException here.
      return new ClickNewLayoutMagicControllerBinding((ConstraintLayout) rootView, guide1, proImg,
          progress, tabDirectoryDrag);
    }
    // The resource name of the unmatched id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
