/*
 * Binds question_kenwlegde_item, a RelativeLayout root whose one required child is the TextView
 * knowledgeTV. Either inflate overload passes the inflated root to bind, which returns a holder
 * only if knowledgeTV is found below that root and throws otherwise.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class QuestionKenwlegdeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView knowledgeTV;

  private QuestionKenwlegdeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView knowledgeTV) {
    this.rootView = rootView;
    this.knowledgeTV = knowledgeTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionKenwlegdeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionKenwlegdeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item's own root; addView runs only on request and
    // needs a parent.
    View root = inflater.inflate(R.layout.question_kenwlegde_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionKenwlegdeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Only one lookup can fail here, so a break always reports knowledgeTV.
    missingId: {
      id = R.id.knowledgeTV;
      TextView knowledgeTV = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new QuestionKenwlegdeItemBinding((RelativeLayout) rootView, knowledgeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
