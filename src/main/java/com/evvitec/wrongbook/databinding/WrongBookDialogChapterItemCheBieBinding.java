/*
 * Binds a layout that consists of a single CheckedTextView. No child lookup happens: bind casts
 * the root and stores it twice, as the root and as nameTV.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.wrongbook.R;

public final class WrongBookDialogChapterItemCheBieBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView, so a change made through nameTV, such as its checked state, shows
   * on getRoot too.
   */
  @NonNull
  public final CheckedTextView nameTV;

  private WrongBookDialogChapterItemCheBieBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView nameTV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookDialogChapterItemCheBieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookDialogChapterItemCheBieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the CheckedTextView itself reaches bind even when a
    // parent is given.
    View root = inflater.inflate(R.layout.wrong_book_dialog_chapter_item_che_bie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookDialogChapterItemCheBieBinding bind(@NonNull View rootView) {
    // Explicit null check, since the NonNull annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CheckedTextView. Any other view class makes this cast throw
    // ClassCastException.
    CheckedTextView nameTV = (CheckedTextView) rootView;

    return new WrongBookDialogChapterItemCheBieBinding((CheckedTextView) rootView, nameTV);
  }
}
