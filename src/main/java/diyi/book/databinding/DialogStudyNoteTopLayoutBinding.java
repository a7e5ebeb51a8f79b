/*
 * Maps the dialog_study_note_top_layout tree onto thirteen public view fields over a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves twelve child ids one
 * by one. bind aborts on the first null with a NullPointerException naming that id, so a
 * constructed binding never holds a null view. noteRootParent is not looked up but taken as the
 * root, making it the same object that getRoot returns.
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

public final class DialogStudyNoteTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ideaIcon;

  @NonNull
  public final TextView ideaTxt;

  @NonNull
  public final ImageView markHighlight;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final ImageView markImageLine;

  @NonNull
  public final ImageView markImageWave;

  @NonNull
  public final ConstraintLayout markParent;

  @NonNull
  public final TextView markTxt;

  @NonNull
  public final ConstraintLayout noteParent;

  /**
   * Not found by id: bind sets it to the root view, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout noteRootParent;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchTxt;

  private DialogStudyNoteTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView ideaIcon, @NonNull TextView ideaTxt,
      @NonNull ImageView markHighlight, @NonNull ImageView markIcon,
      @NonNull ImageView markImageLine, @NonNull ImageView markImageWave,
      @NonNull ConstraintLayout markParent, @NonNull TextView markTxt,
      @NonNull ConstraintLayout noteParent, @NonNull ConstraintLayout noteRootParent,
      @NonNull ImageView searchIcon, @NonNull TextView searchTxt) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ideaIcon = ideaIcon;
    this.ideaTxt = ideaTxt;
    this.markHighlight = markHighlight;
    this.markIcon = markIcon;
    this.markImageLine = markImageLine;
    this.markImageWave = markImageWave;
    this.markParent = markParent;
    this.markTxt = markTxt;
    this.noteParent = noteParent;
    this.noteRootParent = noteRootParent;
    this.searchIcon = searchIcon;
    this.searchTxt = searchTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyNoteTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and with no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyNoteTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is controlled by attachToParent. When
    // that flag is true, parent is dereferenced and must not be null.
    View root = inflater.inflate(R.layout.dialog_study_note_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyNoteTopLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each step records its id before searching, so the first failing search decides the error.
    // With arrow present and ideaIcon missing, the lookup of ideaTxt and every later one is
    // skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ideaIcon;
      ImageView ideaIcon = rootView.findViewById(id);
      if (ideaIcon == null) {
        break missingId;
      }

      id = R.id.ideaTxt;
      TextView ideaTxt = rootView.findViewById(id);
      if (ideaTxt == null) {
        break missingId;
      }

      id = R.id.markHighlight;
      ImageView markHighlight = rootView.findViewById(id);
      if (markHighlight == null) {
        break missingId;
      }

      id = R.id.markIcon;
      ImageView markIcon = rootView.findViewById(id);
      if (markIcon == null) {
        break missingId;
      }

      id = R.id.markImageLine;
      ImageView markImageLine = rootView.findViewById(id);
      if (markImageLine == null) {
        break missingId;
      }

      id = R.id.markImageWave;
      ImageView markImageWave = rootView.findViewById(id);
      if (markImageWave == null) {
        break missingId;
      }

      id = R.id.markParent;
      ConstraintLayout markParent = rootView.findViewById(id);
      if (markParent == null) {
        break missingId;
      }

      id = R.id.markTxt;
      TextView markTxt = rootView.findViewById(id);
      if (markTxt == null) {
        break missingId;
      }

      id = R.id.noteParent;
      ConstraintLayout noteParent = rootView.findViewById(id);
      if (noteParent == null) {
        break missingId;
      }

      // Cast of the root, not a lookup. A root of another type throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout noteRootParent = (ConstraintLayout) rootView;

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchTxt;
      TextView searchTxt = rootView.findViewById(id);
      if (searchTxt == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which is what lets the constructor
      // parameters be marked NonNull.
      return new DialogStudyNoteTopLayoutBinding((ConstraintLayout) rootView, arrow, ideaIcon,
          ideaTxt, markHighlight, markIcon, markImageLine, markImageWave, markParent, markTxt,
          noteParent, noteRootParent, searchIcon, searchTxt);
    }
    // id still holds the value from the failed step, for example the one for markParent if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
