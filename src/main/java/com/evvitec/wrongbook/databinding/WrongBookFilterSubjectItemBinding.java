/*
 * Binds the two required views of the wrong_book_filter_subject_item layout: a LinearLayout root
 * holding imageView and subjectNameTV. inflate creates the view tree and passes it to bind. bind
 * finds both children by id, in that order, and throws if either is missing; otherwise the
 * instance simply exposes them.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;
import com.evvitec.wrongbook.R;

public final class WrongBookFilterSubjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsShapeView imageView;

  @NonNull
  public final WsShapeTextView subjectNameTV;

  private WrongBookFilterSubjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull WsShapeView imageView, @NonNull WsShapeTextView subjectNameTV) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subjectNameTV = subjectNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookFilterSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookFilterSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching waits for the addView below, so
    // it happens at most once, after inflation.
    View root = inflater.inflate(R.layout.wrong_book_filter_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookFilterSubjectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If both children are missing, id still holds imageView's id at the break, so only imageView
    // is named.
    missingId: {
      id = R.id.imageView;
      WsShapeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subjectNameTV;
      WsShapeTextView subjectNameTV = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // both children were found.
      return new WrongBookFilterSubjectItemBinding((LinearLayout) rootView, imageView, subjectNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
