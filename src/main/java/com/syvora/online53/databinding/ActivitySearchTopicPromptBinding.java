/*
 * Wraps the activity_search_topic_prompt layout, whose root is a LinearLayout, and exposes its
 * thirteen required child views as final typed fields. There are two ways in: inflate the layout
 * through either inflate overload, which both end in bind, or call bind on a view tree the caller
 * already holds. bind finds each child by ID, and the private constructor runs only once all of
 * them are found, so a built instance never holds a null view. getRoot hands back the root so it
 * can be set as content or added to a container.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class ActivitySearchTopicPromptBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Bound from R.id.btn_search: snake_case layout IDs become camelCase fields, as et_search
   * becomes etSearch and search_title becomes searchTitle.
   */
  @NonNull
  public final WsAppButton btnSearch;

  @NonNull
  public final ImageView delAllBtn;

  @NonNull
  public final ImageView delInputBtn;

  @NonNull
  public final RecyclerView editRv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final RecyclerView initRv;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final NestedScrollView layoutSearchRet;

  @NonNull
  public final LinearLayout searchTitle;

  @NonNull
  public final TextView tag;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private ActivitySearchTopicPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull WsAppButton btnSearch, @NonNull ImageView delAllBtn,
      @NonNull ImageView delInputBtn, @NonNull RecyclerView editRv, @NonNull EditText etSearch,
      @NonNull TextView exitBtn, @NonNull ConstraintLayout historyContainer,
      @NonNull RecyclerView initRv, @NonNull LinearLayout inputContainer,
      @NonNull NestedScrollView layoutSearchRet, @NonNull LinearLayout searchTitle,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSearch = btnSearch;
    this.delAllBtn = delAllBtn;
    this.delInputBtn = delInputBtn;
    this.editRv = editRv;
    this.etSearch = etSearch;
    this.exitBtn = exitBtn;
    this.historyContainer = historyContainer;
    this.initRv = initRv;
    this.inputContainer = inputContainer;
    this.layoutSearchRet = layoutSearchRet;
    this.searchTitle = searchTitle;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTopicPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTopicPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent is given only so the root gets
    // matching LayoutParams. Attaching happens by hand below, so root is always the layout root
    // and never the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_search_topic_prompt, parent, false);
    if (attachToParent) {
      // A null parent is valid only when attachToParent is false, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTopicPromptBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the ID.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        // Leaves the labeled block at the first missing view. Lookups follow field order, so if
        // both backBtn and tag are missing the error names backBtn.
        break missingId;
      }

      id = R.id.btn_search;
      WsAppButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.delAllBtn;
      ImageView delAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (delAllBtn == null) {
        break missingId;
      }

      id = R.id.delInputBtn;
      ImageView delInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (delInputBtn == null) {
        break missingId;
      }

      id = R.id.editRv;
      RecyclerView editRv = ViewBindings.findChildViewById(rootView, id);
      if (editRv == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      ConstraintLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.initRv;
      RecyclerView initRv = ViewBindings.findChildViewById(rootView, id);
      if (initRv == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.layoutSearchRet;
      NestedScrollView layoutSearchRet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchRet == null) {
        break missingId;
      }

      id = R.id.search_title;
      LinearLayout searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivitySearchTopicPromptBinding((LinearLayout) rootView, backBtn, btnSearch,
          delAllBtn, delInputBtn, editRv, etSearch, exitBtn, historyContainer, initRv,
          inputContainer, layoutSearchRet, searchTitle, tag);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, such as a name
    // ending in id/btn_search, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, because every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
