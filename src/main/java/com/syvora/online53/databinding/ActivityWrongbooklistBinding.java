/*
 * Gives typed access to the views of the activity_wrongbooklist layout. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up seven required children by id,
 * one after another, and returns a binding holding them. Callers then read the public fields and
 * use getRoot as the screen's content. The fields are final, so one binding always refers to the
 * same view instances; a new inflate is needed for a fresh tree.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.widget.EmptyViewMain;
import com.evvitec.helper53.widget.ShadowLayout;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ActivityWrongbooklistBinding implements ViewBinding {
  /**
   * Private so that the root is only reached through getRoot, the ViewBinding entry point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyViewMain emptyView;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveWrongBook;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final ImageView wrongBookNum;

  private ActivityWrongbooklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewMain emptyView, @NonNull ConstraintLayout layoutTool,
      @NonNull RecyclerView recyclerView, @NonNull ImageView saveWrongBook,
      @NonNull ShadowLayout shadowLayout, @NonNull WsTopToolBar toolbar,
      @NonNull ImageView wrongBookNum) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutTool = layoutTool;
    this.recyclerView = recyclerView;
    this.saveWrongBook = saveWrongBook;
    this.shadowLayout = shadowLayout;
    this.toolbar = toolbar;
    this.wrongBookNum = wrongBookNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongbooklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongbooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the right layout params; attaching is left to the next
    // step so that root stays the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_wrongbooklist, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongbooklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so that a break leaves id pointing at the view
      // that was not found; for example a missing saveWrongBook means the four earlier views were
      // found and the last three are never searched.
      id = R.id.emptyView;
      EmptyViewMain emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutTool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveWrongBook;
      ImageView saveWrongBook = ViewBindings.findChildViewById(rootView, id);
      if (saveWrongBook == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrongBookNum;
      ImageView wrongBookNum = ViewBindings.findChildViewById(rootView, id);
      if (wrongBookNum == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityWrongbooklistBinding((ConstraintLayout) rootView, emptyView, layoutTool,
          recyclerView, saveWrongBook, shadowLayout, toolbar, wrongBookNum);
    }
    // The numeric id becomes its resource name here, so the NullPointerException names the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
