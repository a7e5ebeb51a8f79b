/*
 * Binds a study-goods list item whose root is a WsShapeLinearLayout holding a name text view and a
 * time text view. inflate builds R.layout.app_item_study_goods and passes the root to bind. bind
 * looks up the two ids in order and throws on the first one that is missing. Fields are final and
 * set once in the private constructor.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeLinearLayout;

public final class AppItemStudyGoodsBinding implements ViewBinding {
  @NonNull
  private final WsShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvTime;

  private AppItemStudyGoodsBinding(@NonNull WsShapeLinearLayout rootView,
      @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvTime) {
    this.rootView = rootView;
    this.actvName = actvName;
    this.actvTime = actvTime;
  }

  @Override
  @NonNull
  public WsShapeLinearLayout getRoot() {
    // Returns the root with its concrete WsShapeLinearLayout type, so callers need no cast to use
    // that type's methods.
    return rootView;
  }

  @NonNull
  public static AppItemStudyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemStudyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned View is the item root that bind expects.
    View root = inflater.inflate(R.layout.app_item_study_goods, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemStudyGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves, for example, R.id.actv_time when only that
    // view is absent.
    missingId: {
      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_time;
      AppCompatTextView actvTime = ViewBindings.findChildViewById(rootView, id);
      if (actvTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a WsShapeLinearLayout or a
      // subclass of it.
      return new AppItemStudyGoodsBinding((WsShapeLinearLayout) rootView, actvName, actvTime);
    }
    // Converts the numeric id into its resource entry name so the thrown NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
