/*
 * Holds typed references to the views of the layout_web_engine_new layout: a ConstraintLayout root
 * with four Guideline children and one NewRecordView. Either inflate overload reads the layout and
 * passes its root to bind. bind looks up each required view by id and stops at the first one that
 * is absent. The private constructor only stores views that bind has already found.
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

import com.jalrorix.commonlib.view.NewRecordView;

import diyi.book.R;

public final class LayoutWebEngineNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final NewRecordView recordView;

  @NonNull
  public final Guideline vGuideline1;

  @NonNull
  public final Guideline vGuideline2;

  /**
   * Private, so every instance comes through bind, and only after each child lookup has returned a
   * non-null view.
   */
  private LayoutWebEngineNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline hGuideline1, @NonNull Guideline hGuideline2,
      @NonNull NewRecordView recordView, @NonNull Guideline vGuideline1,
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
  public static LayoutWebEngineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebEngineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by addView below, so calling with attachToParent true and a null parent
    // ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_web_engine_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebEngineNewBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. When the labelled block is left early, it still names
    // the view that was missing.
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
      NewRecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.v_guideline1;
      Guideline vGuideline1 = rootView.findViewById(id);
      if (vGuideline1 == null) {
        break missingId;
      }

      id = R.id.v_guideline2;
      Guideline vGuideline2 = rootView.findViewById(id);
      if (vGuideline2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new LayoutWebEngineNewBinding((ConstraintLayout) rootView, hGuideline1, hGuideline2,
          recordView, vGuideline1, vGuideline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
