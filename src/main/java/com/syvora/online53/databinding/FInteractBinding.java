/*
 * Binds the f_interact layout's views into typed fields so callers reach them without repeated id
 * lookups. A caller either inflates the layout through one of the inflate overloads, which hand
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up all 28
 * required children by id in a fixed order and builds the binding through the private constructor
 * only when every one is found. The first absent id ends the lookup and raises an exception naming
 * that id. The resulting object holds the root FrameLayout and final references to each child, so
 * none of its fields change after construction.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.CompatNestedScrollView;
import com.evvitec.helper53.widget.WsTopToolBar;

/**
 * Implements ViewBinding so generic code can get the root view through getRoot; instances come
 * only from bind, because the constructor is private.
 */
public final class FInteractBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to FrameLayout, so a layout whose root
   * is another type fails there with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout beanBottomContainer;

  @NonNull
  public final LinearLayout beanTopContainer;

  @NonNull
  public final TextView beansDetailTv;

  @NonNull
  public final TextView currentBeanTv;

  @NonNull
  public final TextView currentPointTv;

  @NonNull
  public final TextView getPointsTv;

  @NonNull
  public final TextView gradeTv;

  /**
   * Declared as plain View, so a widget of any type carrying this id satisfies the lookup;
   * linelimitTop is typed the same way.
   */
  @NonNull
  public final View linelimitBottom;

  @NonNull
  public final View linelimitTop;

  @NonNull
  public final CompatNestedScrollView nestedSv;

  @NonNull
  public final LinearLayout pointsBottomContainer;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final TextView pointsDetailTv;

  @NonNull
  public final RecyclerView pointsStoreRv;

  @NonNull
  public final LinearLayout pointsTopContainer;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView readerTv;

  @NonNull
  public final LinearLayout recommendContainer;

  /**
   * A ConstraintLayout Group helper rather than an ordinary widget, yet bind still requires it by
   * id like any other child, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Group recommendGroup;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final TextView toRechargeTv;

  @NonNull
  public final TextView toTopicPageTv;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final LinearLayout topRoot;

  @NonNull
  public final ImageView whiteBack;

  /**
   * Private so that every instance passes through bind's checks. It only stores references, so
   * each argument must already be non-null and of the declared type.
   */
  private FInteractBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout beanBottomContainer, @NonNull LinearLayout beanTopContainer,
      @NonNull TextView beansDetailTv, @NonNull TextView currentBeanTv,
      @NonNull TextView currentPointTv, @NonNull TextView getPointsTv, @NonNull TextView gradeTv,
      @NonNull View linelimitBottom, @NonNull View linelimitTop,
      @NonNull CompatNestedScrollView nestedSv, @NonNull LinearLayout pointsBottomContainer,
      @NonNull LinearLayout pointsContainer, @NonNull TextView pointsDetailTv,
      @NonNull RecyclerView pointsStoreRv, @NonNull LinearLayout pointsTopContainer,
      @NonNull TextView pointsTv, @NonNull TextView readerTv,
      @NonNull LinearLayout recommendContainer, @NonNull Group recommendGroup,
      @NonNull TextView recommendTv, @NonNull SmartRefreshLayout refreshLy,
      @NonNull TextView toRechargeTv, @NonNull TextView toTopicPageTv, @NonNull WsTopToolBar toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull ConstraintLayout topContainer,
      @NonNull LinearLayout topRoot, @NonNull ImageView whiteBack) {
    this.rootView = rootView;
    this.beanBottomContainer = beanBottomContainer;
    this.beanTopContainer = beanTopContainer;
    this.beansDetailTv = beansDetailTv;
    this.currentBeanTv = currentBeanTv;
    this.currentPointTv = currentPointTv;
    this.getPointsTv = getPointsTv;
    this.gradeTv = gradeTv;
    this.linelimitBottom = linelimitBottom;
    this.linelimitTop = linelimitTop;
    this.nestedSv = nestedSv;
    this.pointsBottomContainer = pointsBottomContainer;
    this.pointsContainer = pointsContainer;
    this.pointsDetailTv = pointsDetailTv;
    this.pointsStoreRv = pointsStoreRv;
    this.pointsTopContainer = pointsTopContainer;
    this.pointsTv = pointsTv;
    this.readerTv = readerTv;
    this.recommendContainer = recommendContainer;
    this.recommendGroup = recommendGroup;
    this.recommendTv = recommendTv;
    this.refreshLy = refreshLy;
    this.toRechargeTv = toRechargeTv;
    this.toTopicPageTv = toTopicPageTv;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.topContainer = topContainer;
    this.topRoot = topRoot;
    this.whiteBack = whiteBack;
  }

  /**
   * Returns the same FrameLayout for the binding's whole life. This is the view to attach or
   * return as content, while the public fields point at views inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is created detached and its own layout_ attributes get no
   * container to build layout params from; the caller must add it somewhere itself.
   */
  @NonNull
  public static FInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static FInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent from the root's layout attributes, while the attach is left to the next step.
    View root = inflater.inflate(R.layout.f_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing id the views are already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks up each child by id beneath rootView, in the same order as the fields, and any null
   * result leaves the block early. Example: if beanBottomContainer is found but beanTopContainer
   * is not, id still holds R.id.beanTopContainer when the break runs, and the exception names that
   * id.
   */
  @NonNull
  public static FInteractBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it holds the id of the view that was not found.
    int id;
    // Labelled block: every break jumps past the return to the error path after the block, so one
    // throw serves all 28 checks.
    missingId: {
      id = R.id.beanBottomContainer;
      // ViewBindings.findChildViewById searches the root's children, does not return the root
      // itself, and returns null when rootView is not a ViewGroup. The result is assigned to the
      // declared type, so a widget of the wrong type under this id throws ClassCastException
      // instead of giving null.
      LinearLayout beanBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (beanBottomContainer == null) {
        break missingId;
      }

      id = R.id.beanTopContainer;
      LinearLayout beanTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (beanTopContainer == null) {
        break missingId;
      }

      id = R.id.beansDetailTv;
      TextView beansDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (beansDetailTv == null) {
        break missingId;
      }

      id = R.id.currentBeanTv;
      TextView currentBeanTv = ViewBindings.findChildViewById(rootView, id);
      if (currentBeanTv == null) {
        break missingId;
      }

      id = R.id.currentPointTv;
      TextView currentPointTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPointTv == null) {
        break missingId;
      }

      id = R.id.getPointsTv;
      TextView getPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (getPointsTv == null) {
        break missingId;
      }

      id = R.id.gradeTv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.linelimitBottom;
      View linelimitBottom = ViewBindings.findChildViewById(rootView, id);
      if (linelimitBottom == null) {
        break missingId;
      }

      id = R.id.linelimitTop;
      View linelimitTop = ViewBindings.findChildViewById(rootView, id);
      if (linelimitTop == null) {
        break missingId;
      }

      id = R.id.nestedSv;
      CompatNestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.pointsBottomContainer;
      LinearLayout pointsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsBottomContainer == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.pointsDetailTv;
      TextView pointsDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailTv == null) {
        break missingId;
      }

      id = R.id.pointsStoreRv;
      RecyclerView pointsStoreRv = ViewBindings.findChildViewById(rootView, id);
      if (pointsStoreRv == null) {
        break missingId;
      }

      id = R.id.pointsTopContainer;
      LinearLayout pointsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsTopContainer == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.readerTv;
      TextView readerTv = ViewBindings.findChildViewById(rootView, id);
      if (readerTv == null) {
        break missingId;
      }

      id = R.id.recommendContainer;
      LinearLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommendGroup;
      Group recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.toRechargeTv;
      TextView toRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (toRechargeTv == null) {
        break missingId;
      }

      id = R.id.toTopicPageTv;
      TextView toTopicPageTv = ViewBindings.findChildViewById(rootView, id);
      if (toTopicPageTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topRoot;
      LinearLayout topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }

      id = R.id.whiteBack;
      ImageView whiteBack = ViewBindings.findChildViewById(rootView, id);
      if (whiteBack == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The argument order must match the constructor's
      // parameters, since many neighbours share a type and a swap would still compile.
      return new FInteractBinding((FrameLayout) rootView, beanBottomContainer, beanTopContainer,
          beansDetailTv, currentBeanTv, currentPointTv, getPointsTv, gradeTv, linelimitBottom,
          linelimitTop, nestedSv, pointsBottomContainer, pointsContainer, pointsDetailTv,
          pointsStoreRv, pointsTopContainer, pointsTv, readerTv, recommendContainer, recommendGroup,
          recommendTv, refreshLy, toRechargeTv, toTopicPageTv, toolbar, toolbarContainer,
          topContainer, topRoot, whiteBack);
    }
    // getResourceName turns the failing int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers see one exception type whichever required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
