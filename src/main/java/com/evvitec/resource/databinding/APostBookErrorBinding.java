/*
 * Binds the a_post_book_error layout: a LinearLayout root holding a NestedScrollView, two
 * LinearLayout containers, an EditText with a TextView beside it, a RecyclerView, two more
 * TextViews, a WsAppButton and a WsTopToolBar. inflate builds the tree from the layout and hands
 * it to bind. bind finds the ten children by id in alphabetical order and passes them to the
 * private constructor. The first child that cannot be found stops the process with a
 * NullPointerException naming its id, so a binding always has all ten references set.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;

public final class APostBookErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final WsTopToolBar postTitle;

  @NonNull
  public final TextView resNameTv;

  /**
   * A NestedScrollView found by id below the LinearLayout root. It is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView typeTag;

  /**
   * The parameter order matches the lookup order in bind. The three TextViews, the EditText
   * (itself a TextView) and the two LinearLayouts share types, so swapping two of them would
   * compile yet bind the wrong views.
   */
  private APostBookErrorBinding(@NonNull LinearLayout rootView, @NonNull WsAppButton commitBtn,
      @NonNull EditText contentEt, @NonNull TextView editCount,
      @NonNull LinearLayout inputContainer, @NonNull WsTopToolBar postTitle,
      @NonNull TextView resNameTv, @NonNull NestedScrollView rootContainer,
      @NonNull LinearLayout typeContainer, @NonNull RecyclerView typeRv,
      @NonNull TextView typeTag) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.contentEt = contentEt;
    this.editCount = editCount;
    this.inputContainer = inputContainer;
    this.postTitle = postTitle;
    this.resNameTv = resNameTv;
    this.rootContainer = rootContainer;
    this.typeContainer = typeContainer;
    this.typeRv = typeRv;
    this.typeTag = typeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APostBookErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APostBookErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_post_book_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APostBookErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first one that fails, leaving id set to it. If contentEt and typeRv are
    // both absent, commitBtn passes, contentEt fails first, and the message names contentEt.
    missingId: {
      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.contentEt;
      // Declared as EditText, so a plain TextView at this id would throw ClassCastException at
      // this assignment rather than being reported as missing.
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.editCount;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.postTitle;
      WsTopToolBar postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.resNameTv;
      TextView resNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resNameTv == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      NestedScrollView rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.typeTag;
      TextView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new APostBookErrorBinding((LinearLayout) rootView, commitBtn, contentEt, editCount,
          inputContainer, postTitle, resNameTv, rootContainer, typeContainer, typeRv, typeTag);
    }
    // getResourceName produces a name of the form package:id/entry for the id that was not found,
    // so the message names the id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
