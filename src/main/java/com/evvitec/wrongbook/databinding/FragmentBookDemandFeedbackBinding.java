/*
 * View binding for fragment_book_demand_feedback, whose root is a LinearLayout holding eight
 * required child views exposed as final fields. inflate always inflates detached and then hands
 * the root to bind, which finds each child in a fixed order and constructs the binding only when
 * every lookup succeeds. A missing child stops bind with a NullPointerException that names the
 * first absent resource.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.wrongbook.R;

public final class FragmentBookDemandFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView booDemandTitle;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView conditionRv;

  /**
   * Declared as plain View, so whatever widget carries id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * A SmartRefreshLayout from the smart refresh library, so that library must be on the classpath
   * for this binding to load.
   */
  @NonNull
  public final SmartRefreshLayout rvLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final LinearLayout topCursorContainer;

  private FragmentBookDemandFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView booDemandTitle, @NonNull Button btnPositive, @NonNull ImageView closeIv,
      @NonNull RecyclerView conditionRv, @NonNull View line, @NonNull SmartRefreshLayout rvLayout,
      @NonNull TextView tipTv, @NonNull LinearLayout topCursorContainer) {
    this.rootView = rootView;
    this.booDemandTitle = booDemandTitle;
    this.btnPositive = btnPositive;
    this.closeIv = closeIv;
    this.conditionRv = conditionRv;
    this.line = line;
    this.rvLayout = rvLayout;
    this.tipTv = tipTv;
    this.topCursorContainer = topCursorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDemandFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDemandFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the layout root; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_book_demand_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDemandFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it naming the first missing view, and
    // later lookups are skipped.
    missingId: {
      id = R.id.booDemandTitle;
      TextView booDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (booDemandTitle == null) {
        break missingId;
      }

      // The resource id btn_positive maps to the field btnPositive; the lookup depends on the id
      // spelling, not the field name.
      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.conditionRv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      SmartRefreshLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.topCursorContainer;
      LinearLayout topCursorContainer = ViewBindings.findChildViewById(rootView, id);
      if (topCursorContainer == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the cast requires the inflated root to be a
      // LinearLayout.
      return new FragmentBookDemandFeedbackBinding((LinearLayout) rootView, booDemandTitle,
          btnPositive, closeIv, conditionRv, line, rvLayout, tipTv, topCursorContainer);
    }
    // Converts the leftover id to its resource name so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
