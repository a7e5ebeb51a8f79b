/*
 * Binds the widget_txt_select_question_widget view tree to typed final fields for five named
 * children. Both inflate overloads build the tree and pass it to bind. bind resolves each child in
 * order and constructs the binding only when all five are present. Otherwise it throws with the
 * name of the first id it could not find.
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

public final class WidgetTxtSelectQuestionWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View mantleView;

  /**
   * bind assigns the view found under R.id.refreshLayout here as a RecyclerView. A view of another
   * class under that id would fail that assignment with a ClassCastException.
   */
  @NonNull
  public final RecyclerView refreshLayout;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final LinearLayout selectType;

  private WidgetTxtSelectQuestionWidgetBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetTxtSelectQuestionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTxtSelectQuestionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only contributes layout parameters and addView does
    // the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_txt_select_question_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTxtSelectQuestionWidgetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order. If only selectTitle is missing, id ends as R.id.selectTitle,
      // and selectType is not checked.
      id = R.id.closeIV;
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

      // getRoot's RelativeLayout return type depends on this cast succeeding for the layout root.
      return new WidgetTxtSelectQuestionWidgetBinding((RelativeLayout) rootView, closeIV, mantleView,
          refreshLayout, selectTitle, selectType);
    }
    // The failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
