/*
 * Binds the chapter fragment layout. inflate parses it and hands the root to bind, which looks up
 * two RecyclerView children and one TextView by ID before constructing the object. Every field is
 * final and non-null once bind returns, so callers can use them without null checks.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookChapterFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final TextView closeDialogTV;

  @NonNull
  public final RecyclerView manualClassRv;

  private WrongBookChapterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull TextView closeDialogTV,
      @NonNull RecyclerView manualClassRv) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.closeDialogTV = closeDialogTV;
    this.manualClassRv = manualClassRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookChapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result has no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookChapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is never attached during inflation, so
    // root is the layout's top view.
    View root = inflater.inflate(R.layout.wrong_book_chapter_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookChapterFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    // Lookups run in the order chapterRecyclerView, closeDialogTV, manualClassRv. id keeps the
    // last one attempted, so the error names the first view that is absent.
    missingId: {
      id = R.id.chapterRecyclerView;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeDialogTV;
      TextView closeDialogTV = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogTV == null) {
        break missingId;
      }

      id = R.id.manualClassRv;
      RecyclerView manualClassRv = ViewBindings.findChildViewById(rootView, id);
      if (manualClassRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new WrongBookChapterFragmentBinding((LinearLayout) rootView, chapterRecyclerView,
          closeDialogTV, manualClassRv);
    }
    // Builds the error text from the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
