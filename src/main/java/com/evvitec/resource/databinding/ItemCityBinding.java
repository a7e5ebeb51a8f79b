/*
 * Binds the item_city layout, a LinearLayout root with one AppCompatTextView, to a typed field.
 * inflate creates the tree and passes its root to bind. bind finds the text view by
 * R.id.actv_city_name and returns the binding, or throws with that id's resource name if it is
 * absent.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvCityName;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView actvCityName) {
    this.rootView = rootView;
    this.actvCityName = actvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the layout params come from parent here. Attaching is left to addView below, so
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actv_city_name;
      AppCompatTextView actvCityName = ViewBindings.findChildViewById(rootView, id);
      if (actvCityName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws before a binding exists.
      return new ItemCityBinding((LinearLayout) rootView, actvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
