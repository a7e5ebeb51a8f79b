/*
 * Binds the child views of the activity_wrongbook_resource layout to typed public fields, so
 * callers reach each view without their own lookups. Both inflate overloads inflate the layout and
 * hand its root to bind, which finds every required child by id and passes them, with the root, to
 * the private constructor. A binding is only built once all seven children are found; if one is
 * absent, bind throws rather than returning a partly filled object.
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

public final class ActivityWrongbookResourceBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, which returns the layout's top
   * ConstraintLayout.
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
  public final ImageView saveTopic;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final ImageView wrongBookNum;

  private ActivityWrongbookResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewMain emptyView, @NonNull ConstraintLayout layoutTool,
      @NonNull RecyclerView recyclerView, @NonNull ImageView saveTopic,
      @NonNull ShadowLayout shadowLayout, @NonNull WsTopToolBar toolbar,
      @NonNull ImageView wrongBookNum) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutTool = layoutTool;
    this.recyclerView = recyclerView;
    this.saveTopic = saveTopic;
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
  public static ActivityWrongbookResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongbookResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_wrongbook_resource, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongbookResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If emptyView and toolbar were both missing, id would
      // still hold R.id.emptyView at the first break, so only that name reaches the message.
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

      id = R.id.saveTopic;
      ImageView saveTopic = ViewBindings.findChildViewById(rootView, id);
      if (saveTopic == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityWrongbookResourceBinding((ConstraintLayout) rootView, emptyView,
          layoutTool, recyclerView, saveTopic, shadowLayout, toolbar, wrongBookNum);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
