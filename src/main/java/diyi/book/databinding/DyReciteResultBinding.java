/*
 * Binds the views of the dy_recite_result layout to typed final fields. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves nine required IDs in order and either
 * returns a fully populated instance or throws with the first absent ID. Four of the fields are
 * plain View references, so bind checks only that they are present, not their class.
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

public final class DyReciteResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under this ID passes bind. bgView, topView, view1
   * and view2 are all only checked for presence.
   */
  @NonNull
  public final View bgView;

  /**
   * A ClickReadTabView from the booksdk package. The layout must use this class for the ID, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ClickReadTabView reciteResultIcClose;

  /**
   * Typed as the com.brirafen.view.view MaxHeightRecyclerView named in this file's imports.
   */
  @NonNull
  public final MaxHeightRecyclerView reciteResultRv;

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
   * Private; only bind calls it, and only after all nine lookups are non-null.
   */
  private DyReciteResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ClickReadTabView reciteResultIcClose,
      @NonNull MaxHeightRecyclerView reciteResultRv, @NonNull ImageView reciteTip,
      @NonNull TextView reciteTitle, @NonNull StarScoreView reciteTvScore, @NonNull View topView,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.reciteResultIcClose = reciteResultIcClose;
    this.reciteResultRv = reciteResultRv;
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
  public static DyReciteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the inflater returns
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dy_recite_result, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Each break exits here with id left at the ID that failed. The block itself always returns
    // when every lookup succeeds.
    missingId: {
      id = R.id.bgView;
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
      // The layout must declare the com.jalrorix.commonlib MaxHeightRecyclerView here; any other
      // class under this ID throws ClassCastException.
      MaxHeightRecyclerView reciteResultRv = rootView.findViewById(id);
      if (reciteResultRv == null) {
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

      // The root is cast only here, after all nine lookups. A root that is not a ConstraintLayout,
      // with every ID present, fails with ClassCastException rather than the missing-view error.
      return new DyReciteResultBinding((ConstraintLayout) rootView, bgView, reciteResultIcClose,
          reciteResultRv, reciteTip, reciteTitle, reciteTvScore, topView, view1, view2);
    }
    // For example, if recite_tip is absent, id still equals R.id.recite_tip when the break runs,
    // so the message names that entry. An ID unknown to these resources makes getResourceName
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
