/*
 * Binds the bottom variant of the mark-and-note overlay: a ConstraintLayout root holding two
 * icon-and-text pairs, an arrow image and an inner ConstraintLayout. inflate creates the tree and
 * passes its root to bind, and bind checks six children by id and throws naming the first missing
 * one. The root is exposed twice, through getRoot and through overRootParent, and both refer to
 * the same object.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ComponentClickMarkNoteOverLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lookNoteMarkIcon;

  @NonNull
  public final TextView lookNoteMarkTxt;

  @NonNull
  public final ImageView lookZhuShiIcon;

  @NonNull
  public final TextView lookZhuShiTxt;

  @NonNull
  public final ImageView overArrow;

  @NonNull
  public final ConstraintLayout overParent;

  /**
   * Always the same object as rootView, since bind fills it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout overRootParent;

  private ComponentClickMarkNoteOverLayoutBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lookNoteMarkIcon, @NonNull TextView lookNoteMarkTxt,
      @NonNull ImageView lookZhuShiIcon, @NonNull TextView lookZhuShiTxt,
      @NonNull ImageView overArrow, @NonNull ConstraintLayout overParent,
      @NonNull ConstraintLayout overRootParent) {
    this.rootView = rootView;
    this.lookNoteMarkIcon = lookNoteMarkIcon;
    this.lookNoteMarkTxt = lookNoteMarkTxt;
    this.lookZhuShiIcon = lookZhuShiIcon;
    this.lookZhuShiTxt = lookZhuShiTxt;
    this.overArrow = overArrow;
    this.overParent = overParent;
    this.overRootParent = overRootParent;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentClickMarkNoteOverLayoutBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentClickMarkNoteOverLayoutBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the overlay's root. Otherwise bind would
    // receive the parent, and its cast and lookups would work on the wrong tree. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_click_mark_note_over_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentClickMarkNoteOverLayoutBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in field order, from lookNoteMarkIcon to overParent. The first null breaks
    // out with id still set to that view's id.
    missingId: {
      id = R.id.lookNoteMarkIcon;
      ImageView lookNoteMarkIcon = rootView.findViewById(id);
      if (lookNoteMarkIcon == null) {
        break missingId;
      }

      id = R.id.lookNoteMarkTxt;
      TextView lookNoteMarkTxt = rootView.findViewById(id);
      if (lookNoteMarkTxt == null) {
        break missingId;
      }

      id = R.id.lookZhuShiIcon;
      ImageView lookZhuShiIcon = rootView.findViewById(id);
      if (lookZhuShiIcon == null) {
        break missingId;
      }

      id = R.id.lookZhuShiTxt;
      TextView lookZhuShiTxt = rootView.findViewById(id);
      if (lookZhuShiTxt == null) {
        break missingId;
      }

      id = R.id.overArrow;
      ImageView overArrow = rootView.findViewById(id);
      if (overArrow == null) {
        break missingId;
      }

      id = R.id.overParent;
      ConstraintLayout overParent = rootView.findViewById(id);
      if (overParent == null) {
        break missingId;
      }

      // No lookup is done for the root: it is cast directly, so a root that is not a
      // ConstraintLayout throws a ClassCastException here, before the constructor runs.
      ConstraintLayout overRootParent = (ConstraintLayout) rootView;

      return new ComponentClickMarkNoteOverLayoutBottomBinding((ConstraintLayout) rootView,
          lookNoteMarkIcon, lookNoteMarkTxt, lookZhuShiIcon, lookZhuShiTxt, overArrow, overParent,
          overRootParent);
    }
    // Never reached when all six views are present. Otherwise getResourceName turns the stored id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
