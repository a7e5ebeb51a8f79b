/*
 * Holds direct references to the root and child views of one inflated layout so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also take a root that
 * was inflated elsewhere. bind checks each required child in a fixed order and builds the object
 * only when every one is present. Otherwise it throws an exception naming the first absent one.
 * The fields are set once in the constructor and never change.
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

public final class DyReciteScoreComponentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public reciteParent field holds this same object, because bind passes
   * the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ClickReadTabView reciteClose;

  @NonNull
  public final ConstraintLayout reciteParent;

  @NonNull
  public final MaxHeightRecyclerView reciteRecycleView;

  @NonNull
  public final DyStarScoreView reciteScore;

  @NonNull
  public final ImageView reciteTip;

  @NonNull
  public final TextView reciteTitle;

  @NonNull
  public final View topView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private DyReciteScoreComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ClickReadTabView reciteClose,
      @NonNull ConstraintLayout reciteParent, @NonNull MaxHeightRecyclerView reciteRecycleView,
      @NonNull DyStarScoreView reciteScore, @NonNull ImageView reciteTip,
      @NonNull TextView reciteTitle, @NonNull View topView, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.reciteClose = reciteClose;
    this.reciteParent = reciteParent;
    this.reciteRecycleView = reciteRecycleView;
    this.reciteScore = reciteScore;
    this.reciteTip = reciteTip;
    this.reciteTitle = reciteTitle;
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
  public static DyReciteScoreComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteScoreComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not the parent;
    // the parent only supplies layout parameters. Attaching happens below instead, and with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dy_recite_score_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteScoreComponentLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming exactly the view
    // that was missing. Lookups run in field order, and the first absent view is the one reported.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.reciteClose;
      ClickReadTabView reciteClose = (ClickReadTabView) rootView.findViewById(id);
      if (reciteClose == null) {
        break missingId;
      }

      // Not looked up: the root itself fills this field. A root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view exception.
      ConstraintLayout reciteParent = (ConstraintLayout) rootView;

      id = R.id.reciteRecycleView;
      MaxHeightRecyclerView reciteRecycleView = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (reciteRecycleView == null) {
        break missingId;
      }

      id = R.id.reciteScore;
      DyStarScoreView reciteScore = (DyStarScoreView) rootView.findViewById(id);
      if (reciteScore == null) {
        break missingId;
      }

      id = R.id.reciteTip;
      ImageView reciteTip = (ImageView) rootView.findViewById(id);
      if (reciteTip == null) {
        break missingId;
      }

      id = R.id.reciteTitle;
      TextView reciteTitle = (TextView) rootView.findViewById(id);
      if (reciteTitle == null) {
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

      return new DyReciteScoreComponentLayoutBinding((ConstraintLayout) rootView, bgView,
          reciteClose, reciteParent, reciteRecycleView, reciteScore, reciteTip, reciteTitle,
          topView, view1, view2);
    }
    // Reached only through a break. For example, if only reciteTip is absent, id is R.id.reciteTip
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
