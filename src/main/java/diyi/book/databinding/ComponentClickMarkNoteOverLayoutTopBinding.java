/*
 * Binds the top variant of the mark-and-note overlay, with the same members as the bottom variant
 * but built from its own layout resource. Both inflate overloads end in bind on the freshly
 * inflated root. bind resolves six child views by id before building the object and throws if any
 * is absent. overRootParent and getRoot return one and the same ConstraintLayout.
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

public final class ComponentClickMarkNoteOverLayoutTopBinding implements ViewBinding {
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
   * Filled in bind from the root view itself, not from a child id, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout overRootParent;

  private ComponentClickMarkNoteOverLayoutTopBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentClickMarkNoteOverLayoutTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the caller to place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentClickMarkNoteOverLayoutTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is this layout's root, which
    // bind needs. Attaching is done below, and a true flag with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_click_mark_note_over_layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentClickMarkNoteOverLayoutTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go lookNoteMarkIcon, lookNoteMarkTxt, lookZhuShiIcon, lookZhuShiTxt, overArrow,
    // overParent. Because the first null causes a break, missing both text views reports only
    // lookNoteMarkTxt.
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

      // The root is cast rather than looked up, so a root of another type throws a
      // ClassCastException before any object is made.
      ConstraintLayout overRootParent = (ConstraintLayout) rootView;

      return new ComponentClickMarkNoteOverLayoutTopBinding((ConstraintLayout) rootView,
          lookNoteMarkIcon, lookNoteMarkTxt, lookZhuShiIcon, lookZhuShiTxt, overArrow, overParent,
          overRootParent);
    }
    // Builds the message from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
