/*
 * Binds the view_message_footer layout, a ConstraintLayout root with a single TextView. inflate
 * goes through bind, which requires that text view by id and otherwise throws with the resource
 * name from missingView.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

/**
 * 消息：footer
 */
public final class ViewMessageFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after checking textView, so both fields are non-null.
   */
  private ViewMessageFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the footer root without attaching it; attaching waits
    // for attachToParent.
    View root = inflater.inflate(R.layout.view_message_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageFooterBinding bind(@NonNull View rootView) {
    // Searched under rootView, so the footer root must contain a view with this id.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      throw missingView(rootView, R.id.textView);
    }

    return new ViewMessageFooterBinding((ConstraintLayout) rootView, textView);
  }

  // Reports a required child view that the layout lacks
  @NonNull
  private static NullPointerException missingView(@NonNull View rootView, int id) {
    // An id unknown to the resources makes getResourceName throw its own exception instead of this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
