/*
 * Gives typed access to seven children of a ConstraintLayout root: four text views, one image view
 * and two nested ConstraintLayouts. inflate builds the tree, optionally attaches it, and passes
 * the root to bind. bind resolves the seven ids in a fixed order and tracks the id being tried, so
 * the first absent one can be named in the thrown exception.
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

public final class PlayerLayoutNodeInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final ImageView bubbleArrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ConstraintLayout pop;

  @NonNull
  public final ConstraintLayout timeView;

  @NonNull
  public final TextView totalTime;

  /**
   * Takes one argument per field, in the same order as the field declarations; bind passes them
   * after all seven lookups succeed.
   */
  private PlayerLayoutNodeInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bubble, @NonNull ImageView bubbleArrow, @NonNull TextView content,
      @NonNull TextView currentTime, @NonNull ConstraintLayout pop,
      @NonNull ConstraintLayout timeView, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleArrow = bubbleArrow;
    this.content = content;
    this.currentTime = currentTime;
    this.pop = pop;
    this.timeView = timeView;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutNodeInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutNodeInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_layout_node_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutNodeInfoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The labelled block lets seven checks share one error path; control can leave it normally
    // only through the return at its end.
    missingId: {
      id = R.id.bubble;
      TextView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubbleArrow;
      ImageView bubbleArrow = rootView.findViewById(id);
      if (bubbleArrow == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.pop;
      // The type of findViewById is inferred from the variable, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException at this assignment rather than breaking out.
      ConstraintLayout pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.timeView;
      ConstraintLayout timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      return new PlayerLayoutNodeInfoViewBinding((ConstraintLayout) rootView, bubble, bubbleArrow,
          content, currentTime, pop, timeView, totalTime);
    }
    // For example, if bubble through currentTime are found but pop is absent, id is R.id.pop here,
    // and timeView and totalTime are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
