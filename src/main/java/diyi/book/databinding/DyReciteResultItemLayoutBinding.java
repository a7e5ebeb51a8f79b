/*
 * Binds the views of the dy_recite_result_item_layout layout to typed final fields. These are the
 * text views accuracy, fluency and integrity with their Desc partners, three star images, a
 * starParent ConstraintLayout, an index text, a record image and a list. Instances come from
 * inflate, which inflates and then calls bind, or from bind directly on an existing view. bind
 * checks thirteen IDs in a fixed order and builds the instance only if all are found; otherwise it
 * throws with the first missing ID's name.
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

import diyi.book.R;

public final class DyReciteResultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView accuracyDesc;

  /**
   * leftStar, centerStar and rightStar are separate required ImageViews, and bind needs all three.
   */
  @NonNull
  public final ImageView centerStar;

  @NonNull
  public final TextView fluency;

  @NonNull
  public final TextView fluencyDesc;

  @NonNull
  public final TextView integrity;

  @NonNull
  public final TextView integrityDesc;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView leftStar;

  /**
   * Here both the field and the ID are named reciteResultRecycleView, unlike recite_result_rv in
   * the other result layouts. Code shared with those bindings therefore cannot reach this list
   * through one name.
   */
  @NonNull
  public final MaxHeightRecyclerView reciteResultRecycleView;

  @NonNull
  public final ImageView rightStar;

  /**
   * Typed as ConstraintLayout, so starParent must be a ConstraintLayout or a subclass in the
   * layout, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout starParent;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private; bind is the only caller, once all thirteen views have been found.
   */
  private DyReciteResultItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accuracy, @NonNull TextView accuracyDesc, @NonNull ImageView centerStar,
      @NonNull TextView fluency, @NonNull TextView fluencyDesc, @NonNull TextView integrity,
      @NonNull TextView integrityDesc, @NonNull ImageView ivRecord, @NonNull ImageView leftStar,
      @NonNull MaxHeightRecyclerView reciteResultRecycleView, @NonNull ImageView rightStar,
      @NonNull ConstraintLayout starParent, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.accuracyDesc = accuracyDesc;
    this.centerStar = centerStar;
    this.fluency = fluency;
    this.fluencyDesc = fluencyDesc;
    this.integrity = integrity;
    this.integrityDesc = integrityDesc;
    this.ivRecord = ivRecord;
    this.leftStar = leftStar;
    this.reciteResultRecycleView = reciteResultRecycleView;
    this.rightStar = rightStar;
    this.starParent = starParent;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyReciteResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attachToRoot is false, so bind always receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.dy_recite_result_item_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteResultItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // A break lands after this block with id still set to the failing lookup's ID, which the code
    // below turns into the exception message.
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = rootView.findViewById(id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.accuracyDesc;
      TextView accuracyDesc = rootView.findViewById(id);
      if (accuracyDesc == null) {
        break missingId;
      }

      id = R.id.centerStar;
      ImageView centerStar = rootView.findViewById(id);
      if (centerStar == null) {
        break missingId;
      }

      id = R.id.fluency;
      TextView fluency = rootView.findViewById(id);
      if (fluency == null) {
        break missingId;
      }

      id = R.id.fluencyDesc;
      TextView fluencyDesc = rootView.findViewById(id);
      if (fluencyDesc == null) {
        break missingId;
      }

      id = R.id.integrity;
      TextView integrity = rootView.findViewById(id);
      if (integrity == null) {
        break missingId;
      }

      id = R.id.integrityDesc;
      TextView integrityDesc = rootView.findViewById(id);
      if (integrityDesc == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.leftStar;
      ImageView leftStar = rootView.findViewById(id);
      if (leftStar == null) {
        break missingId;
      }

      id = R.id.reciteResultRecycleView;
      // This is com.brirafen.view.view.MaxHeightRecyclerView, not the commonlib class used in the
      // other result bindings. The layout must declare this exact class or the assignment throws
      // ClassCastException.
      MaxHeightRecyclerView reciteResultRecycleView = rootView.findViewById(id);
      if (reciteResultRecycleView == null) {
        break missingId;
      }

      id = R.id.rightStar;
      ImageView rightStar = rootView.findViewById(id);
      if (rightStar == null) {
        break missingId;
      }

      id = R.id.starParent;
      ConstraintLayout starParent = rootView.findViewById(id);
      if (starParent == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout fails with
      // ClassCastException, and only when all thirteen views were found.
      return new DyReciteResultItemLayoutBinding((ConstraintLayout) rootView, accuracy, accuracyDesc,
          centerStar, fluency, fluencyDesc, integrity, integrityDesc, ivRecord, leftStar,
          reciteResultRecycleView, rightStar, starParent, tvIndex);
    }
    // For example, if only tvIndex is missing, all twelve earlier lookups pass and id is
    // R.id.tvIndex at the break, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
