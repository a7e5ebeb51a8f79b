/*
 * Holds direct references to the root and three child views of one inflated layout. Both inflate
 * methods lead into bind, which finds each child by ID and throws if one is absent, so every
 * constructed instance has all its fields filled.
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

public final class DyReciteScoreLayoutWordBinding implements ViewBinding {
  /**
   * Returned by getRoot; wordParent refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scoreBg;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordScore;

  @NonNull
  public final ConstraintLayout wordParent;

  private DyReciteScoreLayoutWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scoreBg, @NonNull TextView tvWord, @NonNull TextView tvWordScore,
      @NonNull ConstraintLayout wordParent) {
    this.rootView = rootView;
    this.scoreBg = scoreBg;
    this.tvWord = tvWord;
    this.tvWordScore = tvWordScore;
    this.wordParent = wordParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyReciteScoreLayoutWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteScoreLayoutWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dy_recite_score_layout_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteScoreLayoutWordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // Lookups run scoreBg, then tvWord, then tvWordScore. id tracks the current one, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.scoreBg;
      ImageView scoreBg = (ImageView) rootView.findViewById(id);
      if (scoreBg == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = (TextView) rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordScore;
      TextView tvWordScore = (TextView) rootView.findViewById(id);
      if (tvWordScore == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it needs no null check. It fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout wordParent = (ConstraintLayout) rootView;

      return new DyReciteScoreLayoutWordBinding((ConstraintLayout) rootView, scoreBg, tvWord,
          tvWordScore, wordParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
