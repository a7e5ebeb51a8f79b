/*
 * Binds the wrong_book_no_question_dialog layout, giving typed access to its add button, close
 * image, message text and icon image. inflate creates the view tree and passes it to bind, which
 * looks up the four children in declaration order. bind fails at the first one that is absent, so
 * a returned binding never holds a null view. The root is cast to ConstraintLayout and returned by
 * getRoot.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookNoQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final ImageView showIcon;

  private WrongBookNoQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull ImageView closeIV, @NonNull TextView messageTV,
      @NonNull ImageView showIcon) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.closeIV = closeIV;
    this.messageTV = messageTV;
    this.showIcon = showIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookNoQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookNoQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wrong_book_no_question_dialog, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookNoQuestionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first. A null result breaks out of the labelled block with id still
    // holding the missing view's id, and all later checks are skipped; for example, if closeIV is
    // absent, messageTV and showIcon are never searched.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.showIcon;
      ImageView showIcon = ViewBindings.findChildViewById(rootView, id);
      if (showIcon == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new WrongBookNoQuestionDialogBinding((ConstraintLayout) rootView, addBtn, closeIV,
          messageTV, showIcon);
    }
    // getResourceName resolves the id against rootView's resources, so the message names the view
    // rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
