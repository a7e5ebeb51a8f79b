/*
 * Binds the favorite-book item layout to typed references for an ImageView, two TextViews, a
 * CheckedTextView, a WsShapeConstraintLayout and a WsShapeTextView under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up every child in a fixed order and either returns a
 * binding holding all six views plus the root, or throws with the resource name of the first view
 * it could not find. The binding only holds these references and keeps no other state.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class ItemFavoriteBookBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the given view to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final CheckedTextView checkStateBtn;

  @NonNull
  public final WsShapeConstraintLayout contentLy;

  @NonNull
  public final TextView learnNumberTv;

  @NonNull
  public final WsShapeTextView tagView;

  private ItemFavoriteBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImg,
      @NonNull TextView bookNameTv, @NonNull CheckedTextView checkStateBtn,
      @NonNull WsShapeConstraintLayout contentLy, @NonNull TextView learnNumberTv,
      @NonNull WsShapeTextView tagView) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.bookNameTv = bookNameTv;
    this.checkStateBtn = checkStateBtn;
    this.contentLy = contentLy;
    this.learnNumberTv = learnNumberTv;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, and the view is
   * returned detached.
   */
  @NonNull
  public static ItemFavoriteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to build layout params; attaching is
    // left to the addView call below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_favorite_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Lookups search below rootView, and their order decides what the exception names: if both
    // bookImg and tagView are absent, only bookImg is reported.
    missingId: {
      id = R.id.bookImg;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.bookNameTv;
      TextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.checkStateBtn;
      CheckedTextView checkStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkStateBtn == null) {
        break missingId;
      }

      id = R.id.contentLy;
      WsShapeConstraintLayout contentLy = ViewBindings.findChildViewById(rootView, id);
      if (contentLy == null) {
        break missingId;
      }

      id = R.id.learnNumberTv;
      TextView learnNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (learnNumberTv == null) {
        break missingId;
      }

      id = R.id.tagView;
      WsShapeTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // This cast is reached only after all six lookups succeed, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemFavoriteBookBinding((LinearLayout) rootView, bookImg, bookNameTv,
          checkStateBtn, contentLy, learnNumberTv, tagView);
    }
    // Reached only through a break, so id holds the last id tried; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
