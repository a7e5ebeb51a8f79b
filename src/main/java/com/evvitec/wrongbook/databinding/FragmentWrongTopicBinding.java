/*
 * Binds the fragment_wrong_topic layout, whose root is a RelativeLayout, to eleven typed child
 * references, from allChecked through webView. Both inflate overloads funnel into bind. bind looks
 * the children up one at a time in a fixed order and builds the holder only once all eleven are
 * found; otherwise it throws, naming the first absent id. The holder keeps no other state, so
 * callers read the public final fields directly and use getRoot to place the tree.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;
import com.evvitec.wrongbook.R;
import com.evvitec.wshelper.router.WSWebView;

public final class FragmentWrongTopicBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as a RelativeLayout and not as a public
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allChecked;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final WsAppButton exportBtn;

  @NonNull
  public final WsShapeButton intentToBookBtn;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noDataMessage;

  @NonNull
  public final WSWebView webView;

  private FragmentWrongTopicBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allChecked,
      @NonNull LinearLayout bottomLayout, @NonNull TextView cancelTV, @NonNull ImageView deleteIV,
      @NonNull RelativeLayout deleteLayout, @NonNull WsAppButton exportBtn,
      @NonNull WsShapeButton intentToBookBtn, @NonNull RelativeLayout layoutContent,
      @NonNull View line, @NonNull TextView noDataMessage, @NonNull WSWebView webView) {
    this.rootView = rootView;
    this.allChecked = allChecked;
    this.bottomLayout = bottomLayout;
    this.cancelTV = cancelTV;
    this.deleteIV = deleteIV;
    this.deleteLayout = deleteLayout;
    this.exportBtn = exportBtn;
    this.intentToBookBtn = intentToBookBtn;
    this.layoutContent = layoutContent;
    this.line = line;
    this.noDataMessage = noDataMessage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wrong_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id always holds the id
    // being looked up, so after a break it names the missing view. Checks run in the listed order,
    // so if both deleteIV and webView are absent, only deleteIV is reported.
    missingId: {
      id = R.id.allChecked;
      CheckBox allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.deleteIV;
      ImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      WsAppButton exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.intentToBookBtn;
      WsShapeButton intentToBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (intentToBookBtn == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so a view of any class with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataMessage;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment and not with a null.
      WSWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All eleven references are non-null by this point; the root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentWrongTopicBinding((RelativeLayout) rootView, allChecked, bottomLayout,
          cancelTV, deleteIV, deleteLayout, exportBtn, intentToBookBtn, layoutContent, line,
          noDataMessage, webView);
    }
    // The message carries the full resource name of the first view not found, e.g. one ending in
    // id/allChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
