/*
 * Binds the views of the app_activity_learn_beans layout to typed final fields so callers reach
 * them without repeated lookups. The layout has a LinearLayout root holding a RecyclerView, a top
 * toolbar, a pay button, two shape text views and several plain text views. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they already
 * inflated. bind finds each of the thirteen required children by id in a fixed order and builds an
 * instance only when every one is present. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeButton;
import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class AppActivityLearnBeansBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView beansRv;

  @NonNull
  public final TextView limitTimeNotifyTv;

  @NonNull
  public final TextView limitTimeTv;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with id message must be an
   * AppCompatTextView or a subclass, or bind fails at its assignment.
   */
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final WsShapeButton payBtn;

  @NonNull
  public final TextView perpetualNotifyTv;

  @NonNull
  public final TextView perpetualTv;

  @NonNull
  public final WsShapeTextView ruleTv;

  @NonNull
  public final WsShapeTextView toUserBtn;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView totalBeanTv;

  @NonNull
  public final TextView totalNotifyTv;

  /**
   * Private, so instances come only from bind, which passes views that were all found under the
   * same root.
   */
  private AppActivityLearnBeansBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView beansRv, @NonNull TextView limitTimeNotifyTv,
      @NonNull TextView limitTimeTv, @NonNull AppCompatTextView message,
      @NonNull TextView notifyTv, @NonNull WsShapeButton payBtn,
      @NonNull TextView perpetualNotifyTv, @NonNull TextView perpetualTv,
      @NonNull WsShapeTextView ruleTv, @NonNull WsShapeTextView toUserBtn,
      @NonNull WsTopToolBar toolbar, @NonNull TextView totalBeanTv,
      @NonNull TextView totalNotifyTv) {
    this.rootView = rootView;
    this.beansRv = beansRv;
    this.limitTimeNotifyTv = limitTimeNotifyTv;
    this.limitTimeTv = limitTimeTv;
    this.message = message;
    this.notifyTv = notifyTv;
    this.payBtn = payBtn;
    this.perpetualNotifyTv = perpetualNotifyTv;
    this.perpetualTv = perpetualTv;
    this.ruleTv = ruleTv;
    this.toUserBtn = toUserBtn;
    this.toolbar = toolbar;
    this.totalBeanTv = totalBeanTv;
    this.totalNotifyTv = totalNotifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLearnBeansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLearnBeansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent still supplies layout params for the
    // root, and attaching is done by addView below so that root stays this layout's own top view
    // rather than the parent.
    View root = inflater.inflate(R.layout.app_activity_learn_beans, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so attaching
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLearnBeansBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, with both limitTimeTv and totalNotifyTv missing, the exception names limitTimeTv.
    missingId: {
      id = R.id.beansRv;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id of the wrong class raises ClassCastException, not the missing-view error.
      RecyclerView beansRv = ViewBindings.findChildViewById(rootView, id);
      if (beansRv == null) {
        break missingId;
      }

      id = R.id.limitTimeNotifyTv;
      TextView limitTimeNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeNotifyTv == null) {
        break missingId;
      }

      id = R.id.limitTimeTv;
      TextView limitTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeTv == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notifyTv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      WsShapeButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.perpetualNotifyTv;
      TextView perpetualNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (perpetualNotifyTv == null) {
        break missingId;
      }

      id = R.id.perpetualTv;
      TextView perpetualTv = ViewBindings.findChildViewById(rootView, id);
      if (perpetualTv == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      WsShapeTextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.toUserBtn;
      WsShapeTextView toUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (toUserBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalBeanTv;
      TextView totalBeanTv = ViewBindings.findChildViewById(rootView, id);
      if (totalBeanTv == null) {
        break missingId;
      }

      id = R.id.totalNotifyTv;
      TextView totalNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNotifyTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The root cast is the last
      // check.
      return new AppActivityLearnBeansBinding((LinearLayout) rootView, beansRv, limitTimeNotifyTv,
          limitTimeTv, message, notifyTv, payBtn, perpetualNotifyTv, perpetualTv, ruleTv, toUserBtn,
          toolbar, totalBeanTv, totalNotifyTv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, if only totalNotifyTv is absent, the first twelve lookups pass, id holds
    // R.id.totalNotifyTv, and the message ends with totalNotifyTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
