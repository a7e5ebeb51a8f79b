/*
 * Wraps the wrong_book_select_popup_window layout, exposing its three option labels, select01 to
 * select03, as TextView fields next to a ConstraintLayout root. An instance is built by inflate,
 * then bind, then the private constructor. bind checks the labels one at a time and throws with
 * the missing view's name if any label is absent.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookSelectPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView select01;

  @NonNull
  public final TextView select02;

  @NonNull
  public final TextView select03;

  private WrongBookSelectPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView select01, @NonNull TextView select02, @NonNull TextView select03) {
    this.rootView = rootView;
    this.select01 = select01;
    this.select02 = select02;
    this.select03 = select03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookSelectPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view; it behaves like the three-argument form called with a null
    // parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookSelectPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added to it in the next step and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.wrong_book_select_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookSelectPopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing.
      // Only the first absent one, starting from select01, is named.
      id = R.id.select01;
      TextView select01 = ViewBindings.findChildViewById(rootView, id);
      if (select01 == null) {
        break missingId;
      }

      id = R.id.select02;
      TextView select02 = ViewBindings.findChildViewById(rootView, id);
      if (select02 == null) {
        break missingId;
      }

      id = R.id.select03;
      TextView select03 = ViewBindings.findChildViewById(rootView, id);
      if (select03 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is of another
      // type.
      return new WrongBookSelectPopupWindowBinding((ConstraintLayout) rootView, select01, select02,
          select03);
    }
    // The exception carries the resource name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
