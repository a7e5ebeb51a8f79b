/*
 * Binds layout_web_engine to a holder with a ConstraintLayout root, four Guideline children and
 * one RecordView. bind looks up h_guideline1, h_guideline2, record_view, v_guideline1 and
 * v_guideline2 in that order and throws a NullPointerException naming the first one missing, so a
 * built holder always has all five. Both inflate overloads funnel into bind, and the
 * three-argument overload attaches the root to parent itself when asked.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.RecordView;

import diyi.book.R;


public final class LayoutWebEngineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every child: bind fails if h_guideline1 is absent from the inflated tree.
   */
  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final Guideline vGuideline1;

  @NonNull
  public final Guideline vGuideline2;

  private LayoutWebEngineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline hGuideline1, @NonNull Guideline hGuideline2,
      @NonNull RecordView recordView, @NonNull Guideline vGuideline1,
      @NonNull Guideline vGuideline2) {
    this.rootView = rootView;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.recordView = recordView;
    this.vGuideline1 = vGuideline1;
    this.vGuideline2 = vGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout params. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_web_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebEngineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.h_guideline1;
      Guideline hGuideline1 = rootView.findViewById(id);
      if (hGuideline1 == null) {
        break missingId;
      }

      id = R.id.h_guideline2;
      Guideline hGuideline2 = rootView.findViewById(id);
      if (hGuideline2 == null) {
        break missingId;
      }

      id = R.id.record_view;
      // A view of any type other than RecordView with the record_view id throws ClassCastException
      // on this assignment.
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.v_guideline1;
      Guideline vGuideline1 = rootView.findViewById(id);
      if (vGuideline1 == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only when the four earlier lookups all succeeded.
      id = R.id.v_guideline2;
      Guideline vGuideline2 = rootView.findViewById(id);
      if (vGuideline2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the passed view is a ConstraintLayout.
      return new LayoutWebEngineBinding((ConstraintLayout) rootView, hGuideline1, hGuideline2,
          recordView, vGuideline1, vGuideline2);
    }
    // Reached only through a break, with id holding whichever of the five ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
