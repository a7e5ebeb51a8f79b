/*
 * Exposes the d_res_comment layout, rooted in a FrameLayout, through nine required child views,
 * among them a rating bar, a text input and its counter, and a post button. The inflate overloads
 * build the tree and call bind. bind resolves every child by id and either constructs the binding
 * or throws a NullPointerException naming the first id with no matching view. Unlike bindings
 * whose root doubles as a background field, this one exposes the root only through getRoot.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.ratingbar.AndRatingBar;
import com.evvitec.resource.R;

public final class DResCommentBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the layout, handed out by getRoot; no public field aliases it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final AndRatingBar commentRatingBar;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final WsAppButton postBtn;

  @NonNull
  public final LinearLayout starDescContainer;

  /**
   * Takes the root and nine children in the order bind resolves them; all references are fixed for
   * the binding's lifetime.
   */
  private DResCommentBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIV,
      @NonNull AndRatingBar commentRatingBar, @NonNull RecyclerView conditionRv,
      @NonNull LinearLayout contentContainer, @NonNull EditText contentEt,
      @NonNull FrameLayout editContainer, @NonNull TextView editCount, @NonNull WsAppButton postBtn,
      @NonNull LinearLayout starDescContainer) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.commentRatingBar = commentRatingBar;
    this.conditionRv = conditionRv;
    this.contentContainer = contentContainer;
    this.contentEt = contentEt;
    this.editContainer = editContainer;
    this.editCount = editCount;
    this.postBtn = postBtn;
    this.starDescContainer = starDescContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DResCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the FrameLayout itself comes back, and the optional addView
    // then attaches it using parent-derived LayoutParams.
    View root = inflater.inflate(R.layout.d_res_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DResCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // No root cast happens before the lookups here, so a wrong root type passes every id check
      // and fails only at the constructor call.
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      AndRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.conditionRv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The declared EditText type is enforced at this assignment; a view of another class under
      // contentEt would throw ClassCastException, not the missing-view error.
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.editContainer;
      FrameLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.editCount;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.postBtn;
      WsAppButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      // starDescContainer is the ninth and final lookup; reaching it means the eight before it all
      // resolved.
      id = R.id.starDescContainer;
      LinearLayout starDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (starDescContainer == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only here, after every child has been found.
      return new DResCommentBinding((FrameLayout) rootView, closeIV, commentRatingBar, conditionRv,
          contentContainer, contentEt, editContainer, editCount, postBtn, starDescContainer);
    }
    // getResourceName converts the saved int id into its full package:type/entry name, for example
    // the entry postBtn when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
