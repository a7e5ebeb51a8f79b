/*
 * Holds typed references to the views of the recite_result layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id and either builds the holder or throws, naming the first view
 * it could not find. The root must be a ConstraintLayout because bind casts it. An instance keeps
 * only the references it was built with and holds no other state.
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
import com.jalrorix.commonlib.view.StarScoreView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class ReciteResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; set once in the constructor and never
   * replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ClickReadTabView reciteResultIcClose;

  @NonNull
  public final MaxHeightRecyclerView reciteResultRv;

  @NonNull
  public final TextView reciteResultShare;

  @NonNull
  public final ImageView reciteTip;

  @NonNull
  public final TextView reciteTitle;

  @NonNull
  public final StarScoreView reciteTvScore;

  @NonNull
  public final View topView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ReciteResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ClickReadTabView reciteResultIcClose, @NonNull MaxHeightRecyclerView reciteResultRv,
      @NonNull TextView reciteResultShare, @NonNull ImageView reciteTip,
      @NonNull TextView reciteTitle, @NonNull StarScoreView reciteTvScore, @NonNull View topView,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.reciteResultIcClose = reciteResultIcClose;
    this.reciteResultRv = reciteResultRv;
    this.reciteResultShare = reciteResultShare;
    this.reciteTip = reciteTip;
    this.reciteTitle = reciteTitle;
    this.reciteTvScore = reciteTvScore;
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
  public static ReciteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's XML layout params are not resolved
    // against a parent and the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReciteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view separately afterwards, so bind receives
    // the layout's own root rather than the parent; passing parent still lets the root's layout
    // params be built for that parent type.
    View root = inflater.inflate(R.layout.recite_result, parent, false);
    // Passing true here requires a non-null parent, otherwise addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciteResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each step sets id before its lookup, so a break carries the id of the view just found
    // missing; the checks run in this fixed order and only the first absent view is reported even
    // when several are missing.
    missingId: {
      id = R.id.bgView;
      // findViewById can match rootView itself as well as any of its descendants.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.recite_result_ic_close;
      ClickReadTabView reciteResultIcClose = rootView.findViewById(id);
      if (reciteResultIcClose == null) {
        break missingId;
      }

      id = R.id.recite_result_rv;
      MaxHeightRecyclerView reciteResultRv = rootView.findViewById(id);
      if (reciteResultRv == null) {
        break missingId;
      }

      id = R.id.recite_result_share;
      TextView reciteResultShare = rootView.findViewById(id);
      if (reciteResultShare == null) {
        break missingId;
      }

      id = R.id.recite_tip;
      ImageView reciteTip = rootView.findViewById(id);
      if (reciteTip == null) {
        break missingId;
      }

      id = R.id.recite_title;
      TextView reciteTitle = rootView.findViewById(id);
      if (reciteTitle == null) {
        break missingId;
      }

      id = R.id.recite_tv_score;
      StarScoreView reciteTvScore = rootView.findViewById(id);
      if (reciteTvScore == null) {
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

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all ten children were found.
      return new ReciteResultBinding((ConstraintLayout) rootView, bgView, reciteResultIcClose,
          reciteResultRv, reciteResultShare, reciteTip, reciteTitle, reciteTvScore, topView, view1,
          view2);
    }
    // getResourceName turns the numeric id into its full name, so a missing recite_tip yields a
    // message ending in id/recite_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
