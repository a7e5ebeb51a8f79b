/*
 * Binds the code view layout: a RelativeLayout root holding four EditText fields. The inflate
 * overloads inflate the layout detached, add it to a parent only on request, and pass the root to
 * bind. bind resolves the fields by id in the order first, fourth, second, third and throws naming
 * the first one missing; the constructor takes them in that same order.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class CodeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editFourth;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final EditText editThird;

  private CodeViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText editFirst,
      @NonNull EditText editFourth, @NonNull EditText editSecond, @NonNull EditText editThird) {
    this.rootView = rootView;
    this.editFirst = editFirst;
    this.editFourth = editFourth;
    this.editSecond = editSecond;
    this.editThird = editThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the layout's own root; attachToParent true then adds
    // it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id an error names; e.g. if edit_fourth and edit_second are both
    // missing, edit_fourth is checked first, so the message names it and edit_second is never
    // searched.
    missingId: {
      id = R.id.edit_first;
      EditText editFirst = ViewBindings.findChildViewById(rootView, id);
      if (editFirst == null) {
        break missingId;
      }

      id = R.id.edit_fourth;
      EditText editFourth = ViewBindings.findChildViewById(rootView, id);
      if (editFourth == null) {
        break missingId;
      }

      id = R.id.edit_second;
      EditText editSecond = ViewBindings.findChildViewById(rootView, id);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.edit_third;
      EditText editThird = ViewBindings.findChildViewById(rootView, id);
      if (editThird == null) {
        break missingId;
      }

      // Arguments follow the lookup order, not the numeric field names, matching the constructor's
      // parameter list; the root is cast only after all four fields are found.
      return new CodeViewBinding((RelativeLayout) rootView, editFirst, editFourth, editSecond,
          editThird);
    }
    // Reached only by a break; the failing id's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
