/*
 * Binds the views of the activity_paper_search layout to typed fields so callers reach them
 * without their own lookups. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or call bind directly on a view tree they already
 * hold. bind looks up eight child views by id in a fixed order and throws on the first one it
 * cannot find, so an instance exists only when all eight were found. The fields are final and set
 * once in the private constructor, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ActivityPaperSearchBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetSearchInput;

  @NonNull
  public final AppCompatImageView acivBackBtn;

  @NonNull
  public final AppCompatImageView acivClearBtn;

  @NonNull
  public final AppCompatTextView actvCancelBtn;

  @NonNull
  public final Barrier bStart;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvRecommendWord;

  @NonNull
  public final View vSpace;

  private ActivityPaperSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetSearchInput, @NonNull AppCompatImageView acivBackBtn,
      @NonNull AppCompatImageView acivClearBtn, @NonNull AppCompatTextView actvCancelBtn,
      @NonNull Barrier bStart, @NonNull FrameLayout flContainer,
      @NonNull RecyclerView rvRecommendWord, @NonNull View vSpace) {
    this.rootView = rootView;
    this.acetSearchInput = acetSearchInput;
    this.acivBackBtn = acivBackBtn;
    this.acivClearBtn = acivClearBtn;
    this.actvCancelBtn = actvCancelBtn;
    this.bStart = bStart;
    this.flContainer = flContainer;
    this.rvRecommendWord = rvRecommendWord;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only uses parent to build the root's layout
    // params; the root is added by hand below when attachToParent is set. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_paper_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was not found;
    // with acet_search_input present but aciv_back_btn absent, the block is left with id at
    // R.id.aciv_back_btn.
    missingId: {
      id = R.id.acet_search_input;
      AppCompatEditText acetSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (acetSearchInput == null) {
        break missingId;
      }

      id = R.id.aciv_back_btn;
      AppCompatImageView acivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivBackBtn == null) {
        break missingId;
      }

      id = R.id.aciv_clear_btn;
      AppCompatImageView acivClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivClearBtn == null) {
        break missingId;
      }

      id = R.id.actv_cancel_btn;
      AppCompatTextView actvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvCancelBtn == null) {
        break missingId;
      }

      id = R.id.b_start;
      Barrier bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rv_recommend_word;
      RecyclerView rvRecommendWord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendWord == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityPaperSearchBinding((ConstraintLayout) rootView, acetSearchInput,
          acivBackBtn, acivClearBtn, actvCancelBtn, bStart, flContainer, rvRecommendWord, vSpace);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, which
    // is what the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
