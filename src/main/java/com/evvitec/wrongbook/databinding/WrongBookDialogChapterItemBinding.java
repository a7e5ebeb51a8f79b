/*
 * Binds the dialog chapter item layout. bind resolves five descendants of a LinearLayout root: an
 * image, a linear container, a nested RecyclerView, a FrameLayout and a text view. It constructs
 * the object only when all five are found. The inflate overloads differ only in whether a parent
 * supplies layout parameters and receives the view, and both end in bind.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookDialogChapterItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chapterIV;

  /**
   * Here a LinearLayout. In the child item layout the same ID is a ConstraintLayout, so each
   * binding expects its own class.
   */
  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView titleTV;

  private WrongBookDialogChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chapterIV, @NonNull LinearLayout chapterLayout,
      @NonNull RecyclerView childRecyclerView, @NonNull FrameLayout iconContainer,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.chapterIV = chapterIV;
    this.chapterLayout = chapterLayout;
    this.childRecyclerView = childRecyclerView;
    this.iconContainer = iconContainer;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookDialogChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the view stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookDialogChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view, which bind then searches.
    View root = inflater.inflate(R.layout.wrong_book_dialog_chapter_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookDialogChapterItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    // Checks run chapterIV, chapterLayout, childRecyclerView, iconContainer, titleTV. Because id
    // is set before each search, a failure reports the first absent one, such as iconContainer
    // when the first three exist.
    missingId: {
      id = R.id.chapterIV;
      ImageView chapterIV = ViewBindings.findChildViewById(rootView, id);
      if (chapterIV == null) {
        break missingId;
      }

      id = R.id.chapterLayout;
      LinearLayout chapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterLayout == null) {
        break missingId;
      }

      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new WrongBookDialogChapterItemBinding((LinearLayout) rootView, chapterIV,
          chapterLayout, childRecyclerView, iconContainer, titleTV);
    }
    // The message carries the resource name for id, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
