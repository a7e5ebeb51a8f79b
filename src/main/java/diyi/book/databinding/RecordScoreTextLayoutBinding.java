package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * Holds the four views of record_score_text_layout, each set once, from bind.
 */
public final class RecordScoreTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final ConstraintLayout scoreGroup;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView unit;

  private RecordScoreTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView score,
      @NonNull ConstraintLayout scoreGroup, @NonNull TextView type, @NonNull TextView unit) {
    this.rootView = rootView;
    this.score = score;
    this.scoreGroup = scoreGroup;
    this.type = type;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordScoreTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordScoreTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.record_score_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordScoreTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // findViewById checks the view itself before its descendants, so if the root carries
      // score_group, this field is the same object as the root.
      id = R.id.score_group;
      ConstraintLayout scoreGroup = rootView.findViewById(id);
      if (scoreGroup == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new RecordScoreTextLayoutBinding((ConstraintLayout) rootView, score, scoreGroup, type,
          unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
