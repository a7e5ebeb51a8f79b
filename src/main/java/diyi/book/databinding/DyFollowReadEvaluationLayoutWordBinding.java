/*
 * Holds references into a small layout with a LinearLayout root containing an ImageView, a
 * TextView and a ScoreTextView. inflate always goes through bind, which finds the three views by
 * id and throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.ScoreTextView;

import diyi.book.R;

public final class DyFollowReadEvaluationLayoutWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ScoreTextView tvWordScore;

  private DyFollowReadEvaluationLayoutWordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStar, @NonNull TextView tvWord, @NonNull ScoreTextView tvWordScore) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.tvWord = tvWord;
    this.tvWordScore = tvWordScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFollowReadEvaluationLayoutWordBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFollowReadEvaluationLayoutWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root rather than parent. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dy_follow_read_evaluation_layout_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFollowReadEvaluationLayoutWordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception message always names the view that came back
    // null. The views are checked in the order ivStar, tvWord, tvWordScore.
    missingId: {
      id = R.id.ivStar;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordScore;
      ScoreTextView tvWordScore = rootView.findViewById(id);
      if (tvWordScore == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups have found views.
      return new DyFollowReadEvaluationLayoutWordBinding((LinearLayout) rootView, ivStar, tvWord,
          tvWordScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
