/*
 * Holds typed references to the views of the dy_new_follow_result_view_layout layout, whose root
 * must be a ConstraintLayout. Both inflate methods end in bind, and bind can also be given a root
 * that was inflated elsewhere. bind looks up the required children by id in a fixed order and
 * throws on the first one missing, so a binding it returns never holds a null view.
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

import com.brirafen.view.view.MaxHeightRecyclerView;

import core.book.view.DyStarScoreView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyNewFollowResultViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ClickReadTabView followClose;

  /**
   * Not found by id: bind stores the root itself here, so followParent and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout followParent;

  @NonNull
  public final MaxHeightRecyclerView followRecycleView;

  @NonNull
  public final DyStarScoreView followScore;

  @NonNull
  public final ImageView followTip;

  @NonNull
  public final TextView followTitle;

  @NonNull
  public final View topView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DyNewFollowResultViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ClickReadTabView followClose,
      @NonNull ConstraintLayout followParent, @NonNull MaxHeightRecyclerView followRecycleView,
      @NonNull DyStarScoreView followScore, @NonNull ImageView followTip,
      @NonNull TextView followTitle, @NonNull View topView, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.followClose = followClose;
    this.followParent = followParent;
    this.followRecycleView = followRecycleView;
    this.followScore = followScore;
    this.followTip = followTip;
    this.followTitle = followTitle;
    this.topView = topView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyNewFollowResultViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyNewFollowResultViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. When parent is given, it only supplies layout params. Attaching is done by hand so
    // that bind always gets that root.
    View root = inflater.inflate(R.layout.dy_new_follow_result_view_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyNewFollowResultViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, with bgView present and followClose absent, the message names the followClose
    // resource and no later id is checked.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.followClose;
      ClickReadTabView followClose = rootView.findViewById(id);
      if (followClose == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, unless bgView or followClose is missing first.
      ConstraintLayout followParent = (ConstraintLayout) rootView;

      id = R.id.followRecycleView;
      MaxHeightRecyclerView followRecycleView = rootView.findViewById(id);
      if (followRecycleView == null) {
        break missingId;
      }

      id = R.id.followScore;
      DyStarScoreView followScore = rootView.findViewById(id);
      if (followScore == null) {
        break missingId;
      }

      id = R.id.followTip;
      ImageView followTip = rootView.findViewById(id);
      if (followTip == null) {
        break missingId;
      }

      id = R.id.followTitle;
      TextView followTitle = rootView.findViewById(id);
      if (followTitle == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new DyNewFollowResultViewLayoutBinding((ConstraintLayout) rootView, bgView,
          followClose, followParent, followRecycleView, followScore, followTip, followTitle,
          topView, view1, view2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception is a NullPointerException even though nothing null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
