/*
 * Holds typed references to the views of the d_select_res_type layout, so callers can reach each
 * view without looking it up again. A caller gets an instance in one of two ways: from inflate,
 * which builds the view tree and passes it to bind, or from bind, given a tree the caller already
 * holds. bind finds four child views by id in a fixed order and throws on the first one that is
 * absent. As a result, every object it returns has all fields non-null.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class DSelectResTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, because bind fills it by casting the root itself.
   * Changes made through it are therefore visible through getRoot().
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final TextView titleTV;

  private DSelectResTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView bottomBtn,
      @NonNull ImageView closeIV, @NonNull RecyclerView conditionRv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomBtn = bottomBtn;
    this.closeIV = closeIV;
    this.conditionRv = conditionRv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSelectResTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so LayoutInflater can build layout params for the root, but the root is
   * attached manually afterwards. Calling this with attachToParent true and a null parent fails at
   * addView.
   */
  @NonNull
  public static DSelectResTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_select_res_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSelectResTypeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing child can be reported.
    ConstraintLayout bgLayout = (ConstraintLayout) rootView;

    // Holds the id being looked up, so that after a break the exception names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.conditionRv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DSelectResTypeBinding((ConstraintLayout) rootView, bgLayout, bottomBtn, closeIV,
          conditionRv, titleTV);
    }
    // The numeric id is turned into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
