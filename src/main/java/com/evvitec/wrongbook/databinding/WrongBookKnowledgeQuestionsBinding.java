/*
 * Collects the views of the wrong_book_knowledge_questions layout. Its RelativeLayout root holds a
 * SmartRefreshLayout, a RecyclerView, an empty-state TextView, a WsTopToolBar, and a bottom area
 * with a CheckBox, a cancel text, a delete image and an export button. Callers get an instance
 * from inflate or bind. bind resolves eleven child ids in a fixed order and either returns the
 * filled binding or throws a NullPointerException naming the first id not found. No public field
 * here aliases the root; each one is a looked-up child.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.wrongbook.R;

public final class WrongBookKnowledgeQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allChecked;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final WsAppButton exportBtn;

  @NonNull
  public final WsTopToolBar innerToolbar;

  /**
   * Typed as plain View, so bind accepts a view of any class under id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView topicRecyclerView;

  /**
   * Called only from bind, with all eleven views already checked non-null.
   */
  private WrongBookKnowledgeQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox allChecked, @NonNull LinearLayout bottomLayout,
      @NonNull TextView cancelTV, @NonNull ImageView deleteIV,
      @NonNull RelativeLayout deleteLayout, @NonNull WsAppButton exportBtn,
      @NonNull WsTopToolBar innerToolbar, @NonNull View line, @NonNull TextView noDataMessage,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull RecyclerView topicRecyclerView) {
    this.rootView = rootView;
    this.allChecked = allChecked;
    this.bottomLayout = bottomLayout;
    this.cancelTV = cancelTV;
    this.deleteIV = deleteIV;
    this.deleteLayout = deleteLayout;
    this.exportBtn = exportBtn;
    this.innerToolbar = innerToolbar;
    this.line = line;
    this.noDataMessage = noDataMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topicRecyclerView = topicRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookKnowledgeQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root then gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookKnowledgeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching, when requested,
    // is done afterwards with addView, so the view is never added twice.
    View root = inflater.inflate(R.layout.wrong_book_knowledge_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookKnowledgeQuestionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so the code after the block can name the one that
    // failed.
    missingId: {
      id = R.id.allChecked;
      CheckBox allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.deleteIV;
      ImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      WsAppButton exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      // The resource id is inner_toolbar while the field is innerToolbar; error messages use the
      // resource spelling.
      id = R.id.inner_toolbar;
      WsTopToolBar innerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataMessage;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup is generic and the assignment casts, so a view of another class under this id
      // fails with ClassCastException instead of reaching the missing-view branch.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topicRecyclerView;
      RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new WrongBookKnowledgeQuestionsBinding((RelativeLayout) rootView, allChecked,
          bottomLayout, cancelTV, deleteIV, deleteLayout, exportBtn, innerToolbar, line,
          noDataMessage, swipeRefreshLayout, topicRecyclerView);
    }
    // For example, a layout lacking both deleteIV and exportBtn fails at deleteIV, so the message
    // ends in id/deleteIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
