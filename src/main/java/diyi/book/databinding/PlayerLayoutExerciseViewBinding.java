/*
 * Wraps the exercise layout so callers get its root and its two child views, an image and a text,
 * as typed fields instead of repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated view to bind. Both paths end in bind, which
 * looks up every child once and throws as soon as one is absent.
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

public final class PlayerLayoutExerciseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExercise;

  @NonNull
  public final TextView tvExercise;

  /**
   * Private, so instances come only from bind, which calls it only after both lookups have
   * returned non-null.
   */
  private PlayerLayoutExerciseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExercise, @NonNull TextView tvExercise) {
    this.rootView = rootView;
    this.ivExercise = ivExercise;
    this.tvExercise = tvExercise;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutExerciseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root.
    // Attaching is done in the next step, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.player_layout_exercise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutExerciseViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_exercise;
      ImageView ivExercise = rootView.findViewById(id);
      if (ivExercise == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      TextView tvExercise = rootView.findViewById(id);
      if (tvExercise == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new PlayerLayoutExerciseViewBinding((ConstraintLayout) rootView, ivExercise,
          tvExercise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
