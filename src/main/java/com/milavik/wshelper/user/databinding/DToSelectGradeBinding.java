/*
 * Gives typed access to the views of d_to_select_grade through the same inflate-then-bind path as
 * the other bindings here. bind looks up three children by id (closeIV, gradeRv, titleTV) and
 * throws, naming the first one it cannot find. The root itself also serves as bgLayout, so
 * bgLayout and getRoot() return one and the same LinearLayout.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class DToSelectGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root view here, so changes made through this field apply
   * to the whole layout.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final TextView titleTV;

  private DToSelectGradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull ImageView closeIV, @NonNull RecyclerView gradeRv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.gradeRv = gradeRv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DToSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DToSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent adds the root, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.d_to_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DToSelectGradeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      // No lookup and no null check here. The root is cast directly, so a root of another type
      // throws ClassCastException before any child is searched.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast again for the constructor; this cannot fail, because the same cast
      // already passed for bgLayout.
      return new DToSelectGradeBinding((LinearLayout) rootView, bgLayout, closeIV, gradeRv,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
