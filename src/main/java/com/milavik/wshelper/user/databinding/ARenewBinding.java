/*
 * Holds typed references to the views of the a_renew layout so that callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves each required child id in a fixed order and passes the found views to the private
 * constructor. bind can also wrap a tree inflated elsewhere, and the resulting object keeps
 * nothing but these view references, each assigned once.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.CompatNestedScrollView;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.wshelper.router.WSWebView;
import com.milavik.wshelper.user.R;
import com.milavik.wshelper.user.view.MemberBenefitsView;

public final class ARenewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final WsAppButton buyMember;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final MemberBenefitsView memberBenefitsView;

  @NonNull
  public final ConstraintLayout memberDescContainer;

  @NonNull
  public final TextView memberValidityTv;

  @NonNull
  public final CompatNestedScrollView nestedSv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timer;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView validityTv;

  @NonNull
  public final WSWebView webview;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ARenewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout buyLayout,
      @NonNull WsAppButton buyMember, @NonNull CheckBox checkbox, @NonNull RecyclerView goodsRv,
      @NonNull MemberBenefitsView memberBenefitsView,
      @NonNull ConstraintLayout memberDescContainer, @NonNull TextView memberValidityTv,
      @NonNull CompatNestedScrollView nestedSv, @NonNull TextView remarkTv,
      @NonNull TextView textView2, @NonNull TextView timer, @NonNull WsTopToolBar toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull TextView userAgreement,
      @NonNull ImageView userHeader, @NonNull TextView userNameTv, @NonNull TextView validityTv,
      @NonNull WSWebView webview) {
    this.rootView = rootView;
    this.buyLayout = buyLayout;
    this.buyMember = buyMember;
    this.checkbox = checkbox;
    this.goodsRv = goodsRv;
    this.memberBenefitsView = memberBenefitsView;
    this.memberDescContainer = memberDescContainer;
    this.memberValidityTv = memberValidityTv;
    this.nestedSv = nestedSv;
    this.remarkTv = remarkTv;
    this.textView2 = textView2;
    this.timer = timer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.userAgreement = userAgreement;
    this.userHeader = userHeader;
    this.userNameTv = userNameTv;
    this.validityTv = validityTv;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARenewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, and
    // the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root,
    // which bind must search and cast, rather than the parent; a non-null parent still supplies
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.a_renew, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARenewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A successful run returns from inside this block, so the code after it runs only after a
    // break, with id still holding the lookup that returned null.
    missingId: {
      id = R.id.buyLayout;
      // findChildViewById searches all descendants of rootView, so the view may sit at any depth;
      // its result is cast to the local's type, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buyMember;
      WsAppButton buyMember = ViewBindings.findChildViewById(rootView, id);
      if (buyMember == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.memberBenefitsView;
      MemberBenefitsView memberBenefitsView = ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitsView == null) {
        break missingId;
      }

      id = R.id.memberDescContainer;
      ConstraintLayout memberDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberDescContainer == null) {
        break missingId;
      }

      id = R.id.memberValidityTv;
      TextView memberValidityTv = ViewBindings.findChildViewById(rootView, id);
      if (memberValidityTv == null) {
        break missingId;
      }

      id = R.id.nestedSv;
      CompatNestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Field names are the resource ids with underscores dropped, so userAgreement, userHeader
      // and userNameTv come from user_agreement, user_header and user_name_tv.
      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.validityTv;
      TextView validityTv = ViewBindings.findChildViewById(rootView, id);
      if (validityTv == null) {
        break missingId;
      }

      id = R.id.webview;
      WSWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since many are TextView, two
      // swapped TextViews would still compile and bind the wrong fields.
      return new ARenewBinding((FrameLayout) rootView, buyLayout, buyMember, checkbox, goodsRv,
          memberBenefitsView, memberDescContainer, memberValidityTv, nestedSv, remarkTv, textView2,
          timer, toolbar, toolbarContainer, userAgreement, userHeader, userNameTv, validityTv,
          webview);
    }
    // getResourceName turns the int id into its full package:id/entry name; for example, a tree
    // lacking both checkbox and timer reports checkbox, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding bind returns has all its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
