/*
 * Holds the two WsShapeTextViews and the WsShapeView of the resource_view_answer_type layout.
 * Unlike the other bindings, the root is typed as a plain View, and inflate requires a parent and
 * has no single-argument form. The layout is inflated straight into that parent, and bind is then
 * called on the parent, so the parent itself becomes this binding's root. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;
import com.evvitec.resource.R;

public final class ResourceViewAnswerTypeBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WsShapeTextView wstvDeep;

  @NonNull
  public final WsShapeTextView wstvQuick;

  @NonNull
  public final WsShapeView wsvIndicator;

  private ResourceViewAnswerTypeBinding(@NonNull View rootView,
      @NonNull WsShapeTextView wstvDeep, @NonNull WsShapeTextView wstvQuick,
      @NonNull WsShapeView wsvIndicator) {
    this.rootView = rootView;
    this.wstvDeep = wstvDeep;
    this.wstvQuick = wstvQuick;
    this.wsvIndicator = wsvIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceViewAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check throws explicitly before
    // inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, since attachToRoot defaults
    // to true when a root is given. That is why the next line binds against parent.
    inflater.inflate(R.layout.resource_view_answer_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ResourceViewAnswerTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These lookups run in the order wstv_deep, wstv_quick, wsv_indicator, so the first one
      // missing is the one reported.
      id = R.id.wstv_deep;
      WsShapeTextView wstvDeep = ViewBindings.findChildViewById(rootView, id);
      if (wstvDeep == null) {
        break missingId;
      }

      id = R.id.wstv_quick;
      WsShapeTextView wstvQuick = ViewBindings.findChildViewById(rootView, id);
      if (wstvQuick == null) {
        break missingId;
      }

      id = R.id.wsv_indicator;
      WsShapeView wsvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wsvIndicator == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View, including any ViewGroup parent, is
      // accepted as the root.
      return new ResourceViewAnswerTypeBinding(rootView, wstvDeep, wstvQuick, wsvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
