/*
 * Typed view holder for the activity_kefu layout that resolves sixteen required child views, among
 * them two RecyclerView lists, a SwipeRefreshLayout, an EditText with a send button, and a
 * toolbar. inflate inflates the layout and delegates to bind. bind looks up every child in turn
 * and constructs the binding only if all are present; otherwise it throws before any object
 * exists. Fields are final, so a binding always reflects the single view tree it was built from,
 * and a new tree needs a fresh inflate or bind.
 */
package com.milavik.wshelper.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.RadiusImageView;
import com.evvitec.foundation.widget.qmui.layout.QMUIConstraintLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.kefu.R;

public final class ActivityKefuBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is not looked up by id but taken
   * from the view handed to bind and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView bookImage;

  @NonNull
  public final ImageView closeOrderWindow;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final LinearLayout layoutSendMsg;

  @NonNull
  public final QMUIConstraintLayout layoutSendOrder;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView openDateStr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendImageIV;

  @NonNull
  public final TextView sendMsgBtn;

  @NonNull
  public final EditText sendMsgTxt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WsTopToolBar toolbar2;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Parameter order must match the call in bind: several parameters share a
   * type (five TextView, two RecyclerView, two LinearLayout), so a swapped pair would still
   * compile but bind the wrong views.
   */
  private ActivityKefuBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView bookImage,
      @NonNull ImageView closeOrderWindow, @NonNull LinearLayout controlLayout,
      @NonNull LinearLayout layoutSendMsg, @NonNull QMUIConstraintLayout layoutSendOrder,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView openDateStr,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sendImageIV,
      @NonNull TextView sendMsgBtn, @NonNull EditText sendMsgTxt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView teacherName,
      @NonNull TextView textView, @NonNull WsTopToolBar toolbar2, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.closeOrderWindow = closeOrderWindow;
    this.controlLayout = controlLayout;
    this.layoutSendMsg = layoutSendMsg;
    this.layoutSendOrder = layoutSendOrder;
    this.menuRecyclerView = menuRecyclerView;
    this.openDateStr = openDateStr;
    this.recyclerView = recyclerView;
    this.sendImageIV = sendImageIV;
    this.sendMsgBtn = sendMsgBtn;
    this.sendMsgTxt = sendMsgTxt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.teacherName = teacherName;
    this.textView = textView;
    this.toolbar2 = toolbar2;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only. The manual addView
    // that follows needs parent to be non-null when attachToParent is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and each first stores its id in id. A null result breaks out of
    // the labelled block with id naming that view, so only the first absent one in this order is
    // reported. For example, if both sendMsgBtn and toolbar2 are absent, the message names
    // sendMsgBtn.
    missingId: {
      id = R.id.bookImage;
      // findChildViewById returns the type the variable declares. If the view under this id is not
      // a RadiusImageView, the implicit cast fails with ClassCastException before the null check
      // is reached.
      RadiusImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.closeOrderWindow;
      ImageView closeOrderWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderWindow == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.layoutSendMsg;
      LinearLayout layoutSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMsg == null) {
        break missingId;
      }

      id = R.id.layoutSendOrder;
      QMUIConstraintLayout layoutSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendOrder == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.openDateStr;
      TextView openDateStr = ViewBindings.findChildViewById(rootView, id);
      if (openDateStr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendImageIV;
      ImageView sendImageIV = ViewBindings.findChildViewById(rootView, id);
      if (sendImageIV == null) {
        break missingId;
      }

      id = R.id.sendMsgBtn;
      TextView sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
        break missingId;
      }

      id = R.id.sendMsgTxt;
      EditText sendMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgTxt == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.teacherName;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      WsTopToolBar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast to ConstraintLayout happens
      // here, after the child checks.
      return new ActivityKefuBinding((ConstraintLayout) rootView, bookImage, closeOrderWindow,
          controlLayout, layoutSendMsg, layoutSendOrder, menuRecyclerView, openDateStr,
          recyclerView, sendImageIV, sendMsgBtn, sendMsgTxt, swipeRefreshLayout, teacherName,
          textView, toolbar2, tvCourseTitle);
    }
    // getResourceName turns the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
