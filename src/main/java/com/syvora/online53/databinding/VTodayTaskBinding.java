/*
 * Binds the five child views of the v_today_task layout to typed fields so callers don't need
 * their own lookups. inflate adds the layout straight into a required parent and then hands that
 * parent to bind. As a result the binding's root is the caller's parent, not a new view. bind
 * looks up the IDs in a fixed order and either returns the finished binding or throws with the
 * name of the first ID it could not find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class VTodayTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView moreLy;

  @NonNull
  public final View taskDivider;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout titleView;

  private VTodayTaskBinding(@NonNull View rootView, @NonNull TextView moreLy,
      @NonNull View taskDivider, @NonNull RecyclerView taskRv, @NonNull TextView titleTv,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.moreLy = moreLy;
    this.taskDivider = taskDivider;
    this.taskRv = taskRv;
    this.titleTv = titleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTodayTaskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed;
    // the return at the end is reached only when all five views exist.
    missingId: {
      id = R.id.moreLy;
      TextView moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.taskDivider;
      View taskDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDivider == null) {
        break missingId;
      }

      id = R.id.taskRv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new VTodayTaskBinding(rootView, moreLy, taskDivider, taskRv, titleTv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is passed, so the inflated views join parent directly, and bind then searches
    // all of parent, including any views it held before.
    inflater.inflate(R.layout.v_today_task, parent);
    return bind(parent);
  }
}
