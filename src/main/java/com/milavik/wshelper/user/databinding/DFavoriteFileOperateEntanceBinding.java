/*
 * Wraps the d_favorite_file_operate_entance layout so callers get its root LinearLayout and four
 * TextView buttons as typed fields instead of calling findViewById themselves. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each child by id and passes
 * all of them to the private constructor. bind can also be called on a tree that was inflated
 * elsewhere. The object only holds these view references and keeps no other state.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class DFavoriteFileOperateEntanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind takes it from the cast root instead of looking up a child
   * id.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView delDirBtn;

  @NonNull
  public final TextView manageDirBtn;

  @NonNull
  public final TextView refactorNameBtn;

  private DFavoriteFileOperateEntanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull TextView bottomBtn, @NonNull TextView delDirBtn,
      @NonNull TextView manageDirBtn, @NonNull TextView refactorNameBtn) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomBtn = bottomBtn;
    this.delDirBtn = delDirBtn;
    this.manageDirBtn = manageDirBtn;
    this.refactorNameBtn = refactorNameBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DFavoriteFileOperateEntanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a parent, so attachToParent
    // must stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DFavoriteFileOperateEntanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams suited to it, but
    // attaching is left to addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.d_favorite_file_operate_entance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DFavoriteFileOperateEntanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Throws ClassCastException if the tree's root is not a LinearLayout. After this, bgLayout
      // and the rootView field are the same view.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.delDirBtn;
      TextView delDirBtn = ViewBindings.findChildViewById(rootView, id);
      if (delDirBtn == null) {
        break missingId;
      }

      id = R.id.manageDirBtn;
      TextView manageDirBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageDirBtn == null) {
        break missingId;
      }

      id = R.id.refactorNameBtn;
      TextView refactorNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (refactorNameBtn == null) {
        break missingId;
      }

      return new DFavoriteFileOperateEntanceBinding((LinearLayout) rootView, bgLayout, bottomBtn,
          delDirBtn, manageDirBtn, refactorNameBtn);
    }
    // Reached only after a break, so id holds the id whose lookup returned null. For example, if
    // bottomBtn is found but delDirBtn is not, the message names R.id.delDirBtn. getResourceName
    // resolves that id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
