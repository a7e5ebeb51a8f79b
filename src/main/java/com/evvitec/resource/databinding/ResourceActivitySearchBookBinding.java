/*
 * Binds one layout's views to typed fields. inflate builds the view tree and passes its root to
 * bind, which looks up sixteen children by id in a fixed order and stops at the first one it
 * cannot find. Only when all sixteen are found does bind call the private constructor, so every
 * instance holds a complete set of non-null references. A missing child ends in a
 * NullPointerException naming its id, and a root that is not a ConstraintLayout ends in a
 * ClassCastException.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;

public final class ResourceActivitySearchBookBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed through getRoot; every public field is a view found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvResTitle;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final WsShapeTextView cdOneContainer;

  @NonNull
  public final WsShapeTextView cdThreeContainer;

  @NonNull
  public final WsShapeTextView cdTwoContainer;

  @NonNull
  public final AppCompatTextView ceTV;

  @NonNull
  public final WsShapeView conditionsContainer;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final com.syvora.shape.WsShapeTextView gradeTV;

  @NonNull
  public final AppCompatImageView remindTv;

  @NonNull
  public final AppCompatTextView remindTv2;

  @NonNull
  public final SmartRefreshLayout rvLayout;

  @NonNull
  public final Space sBottom16dp;

  @NonNull
  public final StateFrameLayout sflStatusLayout;

  @NonNull
  public final AppCompatImageView textIcon;

  @NonNull
  public final WsTopToolBar wttbBar;

  /**
   * Called only from bind, after each lookup has returned non-null, so every field is assigned
   * once and never holds null.
   */
  private ResourceActivitySearchBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvResTitle, @NonNull RecyclerView bookRv,
      @NonNull WsShapeTextView cdOneContainer, @NonNull WsShapeTextView cdThreeContainer,
      @NonNull WsShapeTextView cdTwoContainer, @NonNull AppCompatTextView ceTV,
      @NonNull WsShapeView conditionsContainer, @NonNull LinearLayout dataContainer,
      @NonNull com.syvora.shape.WsShapeTextView gradeTV, @NonNull AppCompatImageView remindTv,
      @NonNull AppCompatTextView remindTv2, @NonNull SmartRefreshLayout rvLayout,
      @NonNull Space sBottom16dp, @NonNull StateFrameLayout sflStatusLayout,
      @NonNull AppCompatImageView textIcon, @NonNull WsTopToolBar wttbBar) {
    this.rootView = rootView;
    this.actvResTitle = actvResTitle;
    this.bookRv = bookRv;
    this.cdOneContainer = cdOneContainer;
    this.cdThreeContainer = cdThreeContainer;
    this.cdTwoContainer = cdTwoContainer;
    this.ceTV = ceTV;
    this.conditionsContainer = conditionsContainer;
    this.dataContainer = dataContainer;
    this.gradeTV = gradeTV;
    this.remindTv = remindTv;
    this.remindTv2 = remindTv2;
    this.rvLayout = rvLayout;
    this.sBottom16dp = sBottom16dp;
    this.sflStatusLayout = sflStatusLayout;
    this.textIcon = textIcon;
    this.wttbBar = wttbBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached, so the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ResourceActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because parent.addView is called on it; a
   * null parent with true throws NullPointerException before any binding happens.
   */
  @NonNull
  public static ResourceActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, even when attachToParent is true; parent only lets the inflater create
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.resource_activity_search_book, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so if bind then throws, the root is still
      // left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched beneath rootView, so it must be the top of this layout's tree; the root
   * is cast to ConstraintLayout only after every child is found.
   */
  @NonNull
  public static ResourceActivitySearchBookBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.actv_res_title;
      AppCompatTextView actvResTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvResTitle == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent the error names the first
      // one checked: if both bookRv and ceTV are missing, bookRv is reported.
      id = R.id.bookRv;
      RecyclerView bookRv = ViewBindings.findChildViewById(rootView, id);
      if (bookRv == null) {
        break missingId;
      }

      id = R.id.cdOneContainer;
      WsShapeTextView cdOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (cdOneContainer == null) {
        break missingId;
      }

      id = R.id.cdThreeContainer;
      WsShapeTextView cdThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cdThreeContainer == null) {
        break missingId;
      }

      id = R.id.cdTwoContainer;
      WsShapeTextView cdTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cdTwoContainer == null) {
        break missingId;
      }

      id = R.id.ceTV;
      AppCompatTextView ceTV = ViewBindings.findChildViewById(rootView, id);
      if (ceTV == null) {
        break missingId;
      }

      id = R.id.conditionsContainer;
      WsShapeView conditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (conditionsContainer == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.gradeTV;
      com.syvora.shape.WsShapeTextView gradeTV = ViewBindings.findChildViewById(rootView, id);
      if (gradeTV == null) {
        break missingId;
      }

      id = R.id.remindTv;
      AppCompatImageView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.remindTv2;
      AppCompatTextView remindTv2 = ViewBindings.findChildViewById(rootView, id);
      if (remindTv2 == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      SmartRefreshLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.s_bottom_16dp;
      Space sBottom16dp = ViewBindings.findChildViewById(rootView, id);
      if (sBottom16dp == null) {
        break missingId;
      }

      id = R.id.sfl_status_layout;
      StateFrameLayout sflStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStatusLayout == null) {
        break missingId;
      }

      id = R.id.textIcon;
      AppCompatImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.wttb_bar;
      WsTopToolBar wttbBar = ViewBindings.findChildViewById(rootView, id);
      if (wttbBar == null) {
        break missingId;
      }

      // This cast comes after all sixteen lookups, so a missing child is reported before a wrong
      // root type could raise ClassCastException.
      return new ResourceActivitySearchBookBinding((ConstraintLayout) rootView, actvResTitle,
          bookRv, cdOneContainer, cdThreeContainer, cdTwoContainer, ceTV, conditionsContainer,
          dataContainer, gradeTV, remindTv, remindTv2, rvLayout, sBottom16dp, sflStatusLayout,
          textIcon, wttbBar);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
