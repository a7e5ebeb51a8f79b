/*
 * Binds the wrong_book_add_wrong_book layout to typed public fields: a RelativeLayout root with
 * fourteen required children, including a check box, two buttons, several text views, a Toolbar
 * and a WSWebView. Callers either inflate the layout or pass an already inflated view to bind, and
 * both paths end in the same sequence of id lookups. Lookups run in the order the fields are
 * declared. The first absent view aborts construction with a NullPointerException naming its id,
 * so a binding exists only when every child is in place.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;
import com.evvitec.wrongbook.R;
import com.evvitec.wshelper.router.WSWebView;

public final class WrongBookAddWrongBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allChecked;

  @NonNull
  public final LinearLayout allCheckedAndCancelTV;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView chapterIV;

  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final TextView chapterNameTV;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final WsShapeButton exportBtn;

  @NonNull
  public final WsAppButton handleBtn;

  @NonNull
  public final Toolbar innerToolbar;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final WSWebView webView;

  /**
   * The private constructor only stores references; all checks happen in bind before it is called.
   */
  private WrongBookAddWrongBookBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox allChecked, @NonNull LinearLayout allCheckedAndCancelTV,
      @NonNull TextView cancelTV, @NonNull TextView chapterIV, @NonNull LinearLayout chapterLayout,
      @NonNull TextView chapterNameTV, @NonNull LinearLayout controlLayout,
      @NonNull WsShapeButton exportBtn, @NonNull WsAppButton handleBtn,
      @NonNull Toolbar innerToolbar, @NonNull RelativeLayout layoutContent, @NonNull View line,
      @NonNull TextView titleTV, @NonNull WSWebView webView) {
    this.rootView = rootView;
    this.allChecked = allChecked;
    this.allCheckedAndCancelTV = allCheckedAndCancelTV;
    this.cancelTV = cancelTV;
    this.chapterIV = chapterIV;
    this.chapterLayout = chapterLayout;
    this.chapterNameTV = chapterNameTV;
    this.controlLayout = controlLayout;
    this.exportBtn = exportBtn;
    this.handleBtn = handleBtn;
    this.innerToolbar = innerToolbar;
    this.layoutContent = layoutContent;
    this.line = line;
    this.titleTV = titleTV;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookAddWrongBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookAddWrongBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false plus an explicit addView keeps the returned root as the inflated
    // RelativeLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wrong_book_add_wrong_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookAddWrongBookBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen steps overwrites id before searching, so a break carries out the id
    // that failed. For a layout lacking exportBtn, the first seven lookups succeed and the message
    // names exportBtn.
    missingId: {
      id = R.id.allChecked;
      // findChildViewById is generic, so a view with the right id but a different class fails with
      // ClassCastException at the assignment rather than returning null.
      CheckBox allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.allCheckedAndCancelTV;
      LinearLayout allCheckedAndCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedAndCancelTV == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.chapterIV;
      TextView chapterIV = ViewBindings.findChildViewById(rootView, id);
      if (chapterIV == null) {
        break missingId;
      }

      id = R.id.chapterLayout;
      LinearLayout chapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterLayout == null) {
        break missingId;
      }

      id = R.id.chapterNameTV;
      TextView chapterNameTV = ViewBindings.findChildViewById(rootView, id);
      if (chapterNameTV == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      WsShapeButton exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.handleBtn;
      WsAppButton handleBtn = ViewBindings.findChildViewById(rootView, id);
      if (handleBtn == null) {
        break missingId;
      }

      // The Toolbar bound here is the androidx class, unlike the WsTopToolBar bound to the same
      // inner_toolbar id in the topic detail and chapter layouts.
      id = R.id.inner_toolbar;
      Toolbar innerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      // Any View subclass satisfies this lookup, so only absence fails it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.webView;
      WSWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only with all fourteen children non-null. The cast requires a RelativeLayout root.
      return new WrongBookAddWrongBookBinding((RelativeLayout) rootView, allChecked,
          allCheckedAndCancelTV, cancelTV, chapterIV, chapterLayout, chapterNameTV, controlLayout,
          exportBtn, handleBtn, innerToolbar, layoutContent, line, titleTV, webView);
    }
    // Converts the failed id to its package:type/entry name, so the message shows a layout id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
