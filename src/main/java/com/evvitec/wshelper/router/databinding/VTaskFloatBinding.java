/*
 * Inflates v_task_float's line, message text and progress bar straight into a given container and
 * binds them by ID. inflate requires a non-null parent, attaches the layout to it, and passes the
 * parent to bind, so the binding's root is that container rather than a view of its own. bind
 * checks line, msgTv and pbView in that order and throws a NullPointerException naming the first
 * absent one.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wshelper.router.R;

public final class VTaskFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ProgressBar pbView;

  private VTaskFloatBinding(@NonNull View rootView, @NonNull View line, @NonNull TextView msgTv,
      @NonNull ProgressBar pbView) {
    this.rootView = rootView;
    this.line = line;
    this.msgTv = msgTv;
    this.pbView = pbView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTaskFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no addView follows; a second call would add
    // a second set of views to the same container.
    inflater.inflate(R.layout.v_task_float, parent);
    return bind(parent);
  }

  @NonNull
  public static VTaskFloatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.pbView;
      ProgressBar pbView = ViewBindings.findChildViewById(rootView, id);
      if (pbView == null) {
        break missingId;
      }

      // rootView is stored uncast, since the root here may be any View.
      return new VTaskFloatBinding(rootView, line, msgTv, pbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
