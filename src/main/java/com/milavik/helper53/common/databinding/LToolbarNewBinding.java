/*
 * Binds the toolbar views of l_toolbar_new, which are inflated straight into a parent supplied by
 * the caller. inflate adds the layout's views to that parent and then runs bind on the parent, so
 * the binding's root is the parent and the five widgets are found beneath it. bind requires all
 * five and throws, naming the first one it cannot find.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.helper53.common.R;

public final class LToolbarNewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container the layout was inflated into, not a view
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageView rightOne;

  @NonNull
  public final ImageView rightTwo;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  private LToolbarNewBinding(@NonNull View rootView, @NonNull LinearLayout rightContainer,
      @NonNull ImageView rightOne, @NonNull ImageView rightTwo, @NonNull TextView toolbarRight,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.rightContainer = rightContainer;
    this.rightOne = rightOne;
    this.rightTwo = rightTwo;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a required parent, because the inflated views are added
   * straight into it.
   */
  @NonNull
  public static LToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the views to parent. bind
    // then searches parent itself, not the view that inflate returns.
    inflater.inflate(R.layout.l_toolbar_new, parent);
    return bind(parent);
  }

  @NonNull
  public static LToolbarNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightOne;
      ImageView rightOne = ViewBindings.findChildViewById(rootView, id);
      if (rightOne == null) {
        break missingId;
      }

      id = R.id.rightTwo;
      ImageView rightTwo = ViewBindings.findChildViewById(rootView, id);
      if (rightTwo == null) {
        break missingId;
      }

      id = R.id.toolbarRight;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a View.
      return new LToolbarNewBinding(rootView, rightContainer, rightOne, rightTwo, toolbarRight,
          toolbarTitle);
    }
    // id still holds the failed lookup, for example R.id.rightTwo when rightContainer and rightOne
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
