/*
 * Binds the follow_read_evaluation_layout_word layout, whose LinearLayout root holds an image
 * view, a text view and a ScoreTextView. Both inflate overloads build the tree and hand it to
 * bind. bind constructs the binding only after finding all three children, and throws
 * NullPointerException naming the first absent id otherwise.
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

public final class FollowReadEvaluationLayoutWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ScoreTextView tvWordScore;

  /**
   * Private, so bind, after its checks, is the only way to get an instance.
   */
  private FollowReadEvaluationLayoutWordBinding(@NonNull LinearLayout rootView,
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
  public static FollowReadEvaluationLayoutWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped until the caller adds
    // it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowReadEvaluationLayoutWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the inflater returns the root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.follow_read_evaluation_layout_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowReadEvaluationLayoutWordBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    // A missing view breaks out with id unchanged; the return inside runs only when all three
    // lookups succeed.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FollowReadEvaluationLayoutWordBinding((LinearLayout) rootView, ivStar, tvWord,
          tvWordScore);
    }
    // Example: a tree lacking tvWord fails at the second check. The message ends with id/tvWord,
    // and tvWordScore is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
