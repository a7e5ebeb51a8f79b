/*
 * Binds R.layout.fragment_wrongbook_template to two ImageViews and two TextViews. Both inflate
 * overloads inflate the layout detached, attach it to the parent only when attachToParent is true,
 * and then call bind. bind searches the root's children for backgrond, coverImage, subject and
 * wrongBookName in that order. If all four are present it builds the binding; otherwise it throws
 * a NullPointerException naming the first absent id. The private constructor stores the references
 * as given, so bind is the only source of instances.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

/**
 * Holds the views of R.layout.fragment_wrongbook_template, with a ConstraintLayout root. The field
 * backgrond keeps the spelling of its id, R.id.backgrond.
 */
public final class FragmentWrongbookTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgrond;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView wrongBookName;

  private FragmentWrongbookTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgrond, @NonNull ImageView coverImage, @NonNull TextView subject,
      @NonNull TextView wrongBookName) {
    this.rootView = rootView;
    this.backgrond = backgrond;
    this.coverImage = coverImage;
    this.subject = subject;
    this.wrongBookName = wrongBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongbookTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and the caller must place it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongbookTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_wrongbook_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongbookTemplateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id first, so the id left after a break is the view that was missing. For
    // example, with backgrond and coverImage present but subject absent, the exception names
    // subject, and wrongBookName is not searched for.
    missingId: {
      id = R.id.backgrond;
      ImageView backgrond = ViewBindings.findChildViewById(rootView, id);
      if (backgrond == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.wrongBookName;
      TextView wrongBookName = ViewBindings.findChildViewById(rootView, id);
      if (wrongBookName == null) {
        break missingId;
      }

      // All four children were found; casting a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentWrongbookTemplateBinding((ConstraintLayout) rootView, backgrond,
          coverImage, subject, wrongBookName);
    }
    // Resolves the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
