/*
 * Binds the views of study_camp_task_item_card_layout to typed fields: four TextViews and three
 * ImageViews under a ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * looks up each child by ID and only then calls the private constructor. The fields are final, so
 * a binding keeps pointing at the same views for its whole life.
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

public final class StudyCampTaskItemCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardDesc;

  @NonNull
  public final TextView cardDescSub;

  @NonNull
  public final TextView cardSubTitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final ImageView taskOperate;

  private StudyCampTaskItemCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardDesc, @NonNull TextView cardDescSub, @NonNull TextView cardSubTitle,
      @NonNull TextView cardTitle, @NonNull ImageView energyIcon, @NonNull ImageView taskIcon,
      @NonNull ImageView taskOperate) {
    this.rootView = rootView;
    this.cardDesc = cardDesc;
    this.cardDescSub = cardDescSub;
    this.cardSubTitle = cardSubTitle;
    this.cardTitle = cardTitle;
    this.energyIcon = energyIcon;
    this.taskIcon = taskIcon;
    this.taskOperate = taskOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCampTaskItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCampTaskItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and a given parent only supplies layout params. Attaching is then done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.study_camp_task_item_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCampTaskItemCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, cardDesc first and taskOperate last, so when several views
      // are missing only the first one in that order is named in the error.
      id = R.id.cardDesc;
      TextView cardDesc = rootView.findViewById(id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.cardDescSub;
      TextView cardDescSub = rootView.findViewById(id);
      if (cardDescSub == null) {
        break missingId;
      }

      id = R.id.cardSubTitle;
      TextView cardSubTitle = rootView.findViewById(id);
      if (cardSubTitle == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.energyIcon;
      ImageView energyIcon = rootView.findViewById(id);
      if (energyIcon == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = rootView.findViewById(id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskOperate;
      ImageView taskOperate = rootView.findViewById(id);
      if (taskOperate == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed. Any other root type
      // fails here with ClassCastException rather than with the missing-view error.
      return new StudyCampTaskItemCardLayoutBinding((ConstraintLayout) rootView, cardDesc,
          cardDescSub, cardSubTitle, cardTitle, energyIcon, taskIcon, taskOperate);
    }
    // getResourceName gives the package:type/entry form; for example, if the fourth lookup failed,
    // the message ends in id/cardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
