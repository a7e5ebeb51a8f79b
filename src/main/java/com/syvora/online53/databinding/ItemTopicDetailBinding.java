/*
 * Wraps the item_topic_detail layout, a LinearLayout root holding an icon, a name text view and a
 * nested LinearLayout called printLy. Both inflate overloads inflate the layout and pass its root
 * to bind. bind requires all three children and throws a NullPointerException naming the first one
 * missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout printLy;

  private ItemTopicDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull LinearLayout printLy) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.printLy = printLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root. Any attach happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The order is icon, name, printLy. If both name and printLy are absent, the message reports
    // name.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.printLy;
      LinearLayout printLy = ViewBindings.findChildViewById(rootView, id);
      if (printLy == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemTopicDetailBinding((LinearLayout) rootView, icon, name, printLy);
    }
    // The error uses the resource's full name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
