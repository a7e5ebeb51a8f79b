/*
 * Wraps the f_new_mine layout: inflation produces a ConstraintLayout root, bind finds the single
 * required TextView inside it, and the resulting object hands both to callers. Both inflate
 * overloads end in bind, so every instance has passed the same lookup check.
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

public final class FNewMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentDescTv;

  private FNewMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fragmentDescTv) {
    this.rootView = rootView;
    this.fragmentDescTv = fragmentDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so a non-null parent only supplies layout
    // parameters; attaching happens separately below, and callers passing true must give a
    // non-null parent.
    View root = inflater.inflate(R.layout.f_new_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FNewMineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the resource that was not found.
    missingId: {
      id = R.id.fragmentDescTv;
      TextView fragmentDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDescTv == null) {
        break missingId;
      }

      return new FNewMineBinding((ConstraintLayout) rootView, fragmentDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
