/*
 * Binds the inner chapter item layout, whose root is a RelativeLayout holding a text view, a title
 * container, two image views and a nested RecyclerView. inflate produces the view tree and bind
 * checks that all five children exist before the private constructor stores them. A layout that
 * lacks any of them fails in bind instead of leaving a null field.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookChapterInnerItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterTV;

  @NonNull
  public final LinearLayout chapterTitleLayout;

  @NonNull
  public final ImageView expandIV;

  @NonNull
  public final ImageView fooImage;

  @NonNull
  public final RecyclerView recyclerView;

  private WrongBookChapterInnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterTV, @NonNull LinearLayout chapterTitleLayout,
      @NonNull ImageView expandIV, @NonNull ImageView fooImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chapterTV = chapterTV;
    this.chapterTitleLayout = chapterTitleLayout;
    this.expandIV = expandIV;
    this.fooImage = fooImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookChapterInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookChapterInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation even when a parent is given, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.wrong_book_chapter_inner_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookChapterInnerItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    // For example, if chapterTV is found but chapterTitleLayout is not, id equals
    // R.id.chapterTitleLayout at the break, and the exception names that view.
    missingId: {
      id = R.id.chapterTV;
      TextView chapterTV = ViewBindings.findChildViewById(rootView, id);
      if (chapterTV == null) {
        break missingId;
      }

      id = R.id.chapterTitleLayout;
      LinearLayout chapterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleLayout == null) {
        break missingId;
      }

      id = R.id.expandIV;
      ImageView expandIV = ViewBindings.findChildViewById(rootView, id);
      if (expandIV == null) {
        break missingId;
      }

      id = R.id.fooImage;
      ImageView fooImage = ViewBindings.findChildViewById(rootView, id);
      if (fooImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new WrongBookChapterInnerItemBinding((RelativeLayout) rootView, chapterTV,
          chapterTitleLayout, expandIV, fooImage, recyclerView);
    }
    // Resolves the stored ID to its name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
