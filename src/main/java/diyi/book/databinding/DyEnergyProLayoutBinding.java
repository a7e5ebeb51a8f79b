/*
 * Holds typed references into one inflated layout whose root is a ConstraintLayout, along with a
 * CheckInView, two TextViews and two RollingTextViews found under it. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each child by id and builds the holder only when all of them are
 * present. The first missing child stops the search and raises a NullPointerException naming that
 * id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.CheckInView;
import com.yy.mobile.rollingtextview.RollingTextView;

import diyi.book.R;

public final class DyEnergyProLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkrootview;

  @NonNull
  public final CheckInView dyCheckInView;

  @NonNull
  public final TextView today1;

  @NonNull
  public final TextView today2;

  @NonNull
  public final RollingTextView todayEnergy;

  @NonNull
  public final RollingTextView todayTime;

  private DyEnergyProLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkrootview, @NonNull CheckInView dyCheckInView,
      @NonNull TextView today1, @NonNull TextView today2, @NonNull RollingTextView todayEnergy,
      @NonNull RollingTextView todayTime) {
    this.rootView = rootView;
    // checkrootview is the same object as rootView, not a child, because bind takes it from a cast
    // of the root rather than from findViewById.
    this.checkrootview = checkrootview;
    this.dyCheckInView = dyCheckInView;
    this.today1 = today1;
    this.today2 = today2;
    this.todayEnergy = todayEnergy;
    this.todayTime = todayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyEnergyProLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root gets no layout params from a container and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyEnergyProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is the
    // view bind needs; parent still supplies the root's layout params. When attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dy_energy_pro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyEnergyProLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so after a break it still holds the id that came
    // back null. For example, if today1 and today2 were both missing, the search stops at today1
    // and only that name is reported.
    missingId: {
      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown before any id is checked; no lookup is done for this field.
      ConstraintLayout checkrootview = (ConstraintLayout) rootView;

      id = R.id.dy_checkInView;
      CheckInView dyCheckInView = rootView.findViewById(id);
      if (dyCheckInView == null) {
        break missingId;
      }

      id = R.id.today1;
      TextView today1 = rootView.findViewById(id);
      if (today1 == null) {
        break missingId;
      }

      id = R.id.today2;
      TextView today2 = rootView.findViewById(id);
      if (today2 == null) {
        break missingId;
      }

      id = R.id.today_energy;
      RollingTextView todayEnergy = rootView.findViewById(id);
      if (todayEnergy == null) {
        break missingId;
      }

      id = R.id.today_time;
      RollingTextView todayTime = rootView.findViewById(id);
      if (todayTime == null) {
        break missingId;
      }

      return new DyEnergyProLayoutBinding((ConstraintLayout) rootView, checkrootview,
          dyCheckInView, today1, today2, todayEnergy, todayTime);
    }
    // getResourceName turns the stored id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
