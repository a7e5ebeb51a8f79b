/*
 * Binds the widget_image_select_question_widget view tree to typed final fields for its five named
 * children. Both inflate overloads build the tree and hand it to bind. bind looks the children up
 * one by one and constructs the binding only when all are present. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

public final class WidgetImageSelectQuestionWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  /**
   * Typed as plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View mantleView;

  /**
   * Holds whatever view carries R.id.refreshLayout. Because the assignment in bind casts to
   * RecyclerView, a view of another class under that id fails there with a ClassCastException.
   */
  @NonNull
  public final RecyclerView refreshLayout;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final LinearLayout selectType;

  private WidgetImageSelectQuestionWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIV, @NonNull View mantleView, @NonNull RecyclerView refreshLayout,
      @NonNull TextView selectTitle, @NonNull LinearLayout selectType) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.mantleView = mantleView;
    this.refreshLayout = refreshLayout;
    this.selectTitle = selectTitle;
    this.selectType = selectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageSelectQuestionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageSelectQuestionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters without adding the view
    // twice. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_image_select_question_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageSelectQuestionWidgetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.closeIV;
      // Ids are checked in field order: if closeIV and mantleView are found but refreshLayout is
      // missing, id still holds R.id.refreshLayout when the block is left.
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.mantleView;
      View mantleView = ViewBindings.findChildViewById(rootView, id);
      if (mantleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectTitle;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.selectType;
      LinearLayout selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; getRoot relies on it to return that type.
      return new WidgetImageSelectQuestionWidgetBinding((RelativeLayout) rootView, closeIV,
          mantleView, refreshLayout, selectTitle, selectType);
    }
    // getResourceName gives a readable name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
