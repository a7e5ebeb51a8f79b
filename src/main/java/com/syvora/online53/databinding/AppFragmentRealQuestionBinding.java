/*
 * Binds the real-question screen layout to typed fields: a RealQuestionBar, a RecyclerView, a
 * Space and a SmartRefreshLayout under a ConstraintLayout root. inflate builds the tree from
 * R.layout.app_fragment_real_question and hands it to bind. bind resolves the four ids in a fixed
 * order and throws on the first one that is missing. A returned binding holds every field
 * non-null.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.realquestion.RealQuestionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppFragmentRealQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealQuestionBar rqtcInfo;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * An androidx.legacy Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final SmartRefreshLayout srlRefreshContainer;

  private AppFragmentRealQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealQuestionBar rqtcInfo, @NonNull RecyclerView rvContent,
      @NonNull Space sStatusBarHolder, @NonNull SmartRefreshLayout srlRefreshContainer) {
    this.rootView = rootView;
    this.rqtcInfo = rqtcInfo;
    this.rvContent = rvContent;
    this.sStatusBarHolder = sStatusBarHolder;
    this.srlRefreshContainer = srlRefreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach step, so the caller has to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout root that bind expects;
    // LayoutParams still come from parent when one is given.
    View root = inflater.inflate(R.layout.app_fragment_real_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentRealQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id for the message
    // below. For example, if rv_content is absent, id is R.id.rv_content when the block exits.
    missingId: {
      id = R.id.rqtc_info;
      RealQuestionBar rqtcInfo = ViewBindings.findChildViewById(rootView, id);
      if (rqtcInfo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.srl_refresh_container;
      SmartRefreshLayout srlRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new AppFragmentRealQuestionBinding((ConstraintLayout) rootView, rqtcInfo, rvContent,
          sStatusBarHolder, srlRefreshContainer);
    }
    // Converts the numeric id into its resource entry name so the exception names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
