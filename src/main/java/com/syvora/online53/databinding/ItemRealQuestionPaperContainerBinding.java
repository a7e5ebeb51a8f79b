/*
 * Wraps one inflated paper-container layout and keeps direct references to its title text, paper
 * list, background shape view and tab layout. Callers get an instance from inflate, which inflates
 * the layout and passes the root to bind, or from bind on a view they already hold. The
 * constructor is private, so every instance comes through bind. bind resolves each child by id
 * once, and all fields are final, so later reads need no further lookups.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.ztablayout.ZTabLayout;
import com.syvora.shape.WsShapeView;

public final class ItemRealQuestionPaperContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final RecyclerView rvPaperList;

  @NonNull
  public final WsShapeView wsvRvBg;

  @NonNull
  public final ZTabLayout ztlPaperTitle;

  private ItemRealQuestionPaperContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvTitle, @NonNull RecyclerView rvPaperList,
      @NonNull WsShapeView wsvRvBg, @NonNull ZTabLayout ztlPaperTitle) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
    this.rvPaperList = rvPaperList;
    this.wsvRvBg = wsvRvBg;
    this.ztlPaperTitle = ztlPaperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionPaperContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionPaperContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout parameters without adding the
    // root, because attachToRoot is forced to false. Attaching happens below instead, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_real_question_paper_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionPaperContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of the field names. For example, if both rv_paper_list and
    // ztl_paper_title are absent, id still holds rv_paper_list when the block is left.
    missingId: {
      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.rv_paper_list;
      RecyclerView rvPaperList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaperList == null) {
        break missingId;
      }

      id = R.id.wsv_rv_bg;
      WsShapeView wsvRvBg = ViewBindings.findChildViewById(rootView, id);
      if (wsvRvBg == null) {
        break missingId;
      }

      id = R.id.ztl_paper_title;
      ZTabLayout ztlPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztlPaperTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ItemRealQuestionPaperContainerBinding((ConstraintLayout) rootView, actvTitle,
          rvPaperList, wsvRvBg, ztlPaperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
