/*
 * Binds the dy_recite_result_item layout, whose fourteen required views include two
 * ConstraintLayout containers, clEmpty and clResult, alongside text, image and list views. The
 * inflate overloads create the layout and pass it to bind. bind resolves each ID in order, stops
 * at the first null and throws with that ID's resource name; otherwise it returns an instance
 * holding every view. All fields are final and set once, so a binding stays tied to the single
 * view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.MaxHeightRecyclerView;

import diyi.book.R;

public final class DyReciteResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clEmpty and clResult are both required: bind checks only that they exist, not their
   * visibility, and fails if either is missing.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llTopLayout;

  /**
   * Typed as the com.brirafen.view.view MaxHeightRecyclerView from the imports.
   * DyReciteResultBinding looks up the same ID name, recite_result_rv, in its own layout.
   */
  @NonNull
  public final MaxHeightRecyclerView reciteResultRv;

  @NonNull
  public final TextView tvAccurate;

  @NonNull
  public final TextView tvAccurateText;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteText;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptySign;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvFluencyText;

  /**
   * Declared as ImageView, so the layout must put an ImageView (or a subclass) under tvScore, or
   * bind throws ClassCastException when it assigns it.
   */
  @NonNull
  public final ImageView tvScore;

  /**
   * Private; the only caller is bind, after all fourteen lookups have succeeded.
   */
  private DyReciteResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clResult,
      @NonNull ImageView ivRecord, @NonNull LinearLayout llTopLayout,
      @NonNull MaxHeightRecyclerView reciteResultRv, @NonNull TextView tvAccurate,
      @NonNull TextView tvAccurateText, @NonNull TextView tvComplete,
      @NonNull TextView tvCompleteText, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptySign, @NonNull TextView tvFluency, @NonNull TextView tvFluencyText,
      @NonNull ImageView tvScore) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clResult = clResult;
    this.ivRecord = ivRecord;
    this.llTopLayout = llTopLayout;
    this.reciteResultRv = reciteResultRv;
    this.tvAccurate = tvAccurate;
    this.tvAccurateText = tvAccurateText;
    this.tvComplete = tvComplete;
    this.tvCompleteText = tvCompleteText;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptySign = tvEmptySign;
    this.tvFluency = tvFluency;
    this.tvFluencyText = tvFluencyText;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyReciteResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only shapes its layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.dy_recite_result_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteResultItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // findViewById searches the root and its descendants, so views nested inside clEmpty or
    // clResult are found too. If an ID appears twice, the first match in the search is taken.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clResult;
      ConstraintLayout clResult = rootView.findViewById(id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.recite_result_rv;
      // This is the com.jalrorix.commonlib MaxHeightRecyclerView, a different class from the one
      // used in DyReciteResultItemLayoutBinding. The layout must declare this exact class,
      // otherwise the assignment throws ClassCastException.
      MaxHeightRecyclerView reciteResultRv = rootView.findViewById(id);
      if (reciteResultRv == null) {
        break missingId;
      }

      id = R.id.tvAccurate;
      TextView tvAccurate = rootView.findViewById(id);
      if (tvAccurate == null) {
        break missingId;
      }

      id = R.id.tvAccurateText;
      TextView tvAccurateText = rootView.findViewById(id);
      if (tvAccurateText == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCompleteText;
      TextView tvCompleteText = rootView.findViewById(id);
      if (tvCompleteText == null) {
        break missingId;
      }

      // The IDs tv_empty_content and tv_empty_sign are snake_case while their fields are
      // camelCase. The mapping lives only in these lines, so renaming a layout ID means changing
      // the R.id reference here.
      id = R.id.tv_empty_content;
      TextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_sign;
      TextView tvEmptySign = rootView.findViewById(id);
      if (tvEmptySign == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = rootView.findViewById(id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvFluencyText;
      TextView tvFluencyText = rootView.findViewById(id);
      if (tvFluencyText == null) {
        break missingId;
      }

      // The last lookup: reaching the constructor below means all fourteen views were found.
      id = R.id.tvScore;
      ImageView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root cast happens only after every lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only when no view is missing.
      return new DyReciteResultItemBinding((ConstraintLayout) rootView, clEmpty, clResult, ivRecord,
          llTopLayout, reciteResultRv, tvAccurate, tvAccurateText, tvComplete, tvCompleteText,
          tvEmptyContent, tvEmptySign, tvFluency, tvFluencyText, tvScore);
    }
    // For example, with clEmpty and clResult present but ivRecord absent, the third break leaves
    // id as R.id.ivRecord, and that entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
