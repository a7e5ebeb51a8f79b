/*
 * Binds the product-detail layout to typed fields so callers reach its nineteen child views
 * without lookups by id. Callers get an instance from inflate, which loads
 * R.layout.app_activity_product_detail and hands the root to bind, or from bind on a root they
 * already inflated. bind resolves each required view in a fixed order. It then either builds the
 * holder or throws an exception naming the first id it could not find. The root must be a
 * ConstraintLayout, and every field is final and points at a live view in that tree.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.goods.GoodsInfoBar;
import com.syvora.online53.home.ui.goods.GoodsSmallVideo;
import com.syvora.shape.WsShapeTextView;
import com.tencent.smtt.sdk.WebView;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.youth.banner.Banner;

public final class AppActivityProductDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the ConstraintLayout type, which is the same cast
   * bind applies to the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final View driverLine;

  @NonNull
  public final GoodsInfoBar gibGoodsInfo;

  @NonNull
  public final GoodsSmallVideo gsvVideo;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final WsAppButton payBtn;

  @NonNull
  public final Banner productBanner;

  @NonNull
  public final TextView productIntro;

  /**
   * Typed as the WebView from com.tencent.smtt.sdk, not android.webkit.WebView. The layout tag
   * must name that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView productWeb;

  @NonNull
  public final LinearLayout rechargeLy;

  @NonNull
  public final Space sBottomMargin;

  @NonNull
  public final View spaceLine;

  @NonNull
  public final View spaceLine2;

  @NonNull
  public final FrameLayout ssLy;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final WsShapeTextView wstvGoodsNum;

  @NonNull
  public final WsShapeTextView wstvHelp;

  @NonNull
  public final WsShapeTextView wstvReturnTips;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private AppActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull Barrier bBottom, @NonNull View driverLine,
      @NonNull GoodsInfoBar gibGoodsInfo, @NonNull GoodsSmallVideo gsvVideo,
      @NonNull NestedScrollView nsvContainer, @NonNull WsAppButton payBtn,
      @NonNull Banner productBanner, @NonNull TextView productIntro, @NonNull WebView productWeb,
      @NonNull LinearLayout rechargeLy, @NonNull Space sBottomMargin, @NonNull View spaceLine,
      @NonNull View spaceLine2, @NonNull FrameLayout ssLy, @NonNull WsTopToolBar toolbar,
      @NonNull WsShapeTextView wstvGoodsNum, @NonNull WsShapeTextView wstvHelp,
      @NonNull WsShapeTextView wstvReturnTips) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.bBottom = bBottom;
    this.driverLine = driverLine;
    this.gibGoodsInfo = gibGoodsInfo;
    this.gsvVideo = gsvVideo;
    this.nsvContainer = nsvContainer;
    this.payBtn = payBtn;
    this.productBanner = productBanner;
    this.productIntro = productIntro;
    this.productWeb = productWeb;
    this.rechargeLy = rechargeLy;
    this.sBottomMargin = sBottomMargin;
    this.spaceLine = spaceLine;
    this.spaceLine2 = spaceLine2;
    this.ssLy = ssLy;
    this.toolbar = toolbar;
    this.wstvGoodsNum = wstvGoodsNum;
    this.wstvHelp = wstvHelp;
    this.wstvReturnTips = wstvReturnTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from. Its sizing then depends on the container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself. A
    // non-null parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_activity_product_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here. The view is added before bind runs, so
      // binding sees it already in the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Order
    // decides the message: if both payBtn and toolbar are missing, payBtn is checked first and its
    // name is reported.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.b_bottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.driverLine;
      View driverLine = ViewBindings.findChildViewById(rootView, id);
      if (driverLine == null) {
        break missingId;
      }

      id = R.id.gib_goods_info;
      GoodsInfoBar gibGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (gibGoodsInfo == null) {
        break missingId;
      }

      id = R.id.gsv_video;
      GoodsSmallVideo gsvVideo = ViewBindings.findChildViewById(rootView, id);
      if (gsvVideo == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.payBtn;
      WsAppButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.productBanner;
      Banner productBanner = ViewBindings.findChildViewById(rootView, id);
      if (productBanner == null) {
        break missingId;
      }

      id = R.id.productIntro;
      TextView productIntro = ViewBindings.findChildViewById(rootView, id);
      if (productIntro == null) {
        break missingId;
      }

      id = R.id.productWeb;
      WebView productWeb = ViewBindings.findChildViewById(rootView, id);
      if (productWeb == null) {
        break missingId;
      }

      id = R.id.rechargeLy;
      LinearLayout rechargeLy = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLy == null) {
        break missingId;
      }

      id = R.id.s_bottom_margin;
      Space sBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (sBottomMargin == null) {
        break missingId;
      }

      id = R.id.spaceLine;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.spaceLine2;
      View spaceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine2 == null) {
        break missingId;
      }

      id = R.id.ssLy;
      FrameLayout ssLy = ViewBindings.findChildViewById(rootView, id);
      if (ssLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wstv_goods_num;
      // WsShapeTextView here is the com.syvora.shape class, not the helper53 one used by other
      // bindings. The layout tag must name the same class.
      WsShapeTextView wstvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (wstvGoodsNum == null) {
        break missingId;
      }

      id = R.id.wstv_help;
      WsShapeTextView wstvHelp = ViewBindings.findChildViewById(rootView, id);
      if (wstvHelp == null) {
        break missingId;
      }

      id = R.id.wstv_return_tips;
      WsShapeTextView wstvReturnTips = ViewBindings.findChildViewById(rootView, id);
      if (wstvReturnTips == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new AppActivityProductDetailBinding((ConstraintLayout) rootView, accountTv, bBottom,
          driverLine, gibGoodsInfo, gsvVideo, nsvContainer, payBtn, productBanner, productIntro,
          productWeb, rechargeLy, sBottomMargin, spaceLine, spaceLine2, ssLy, toolbar,
          wstvGoodsNum, wstvHelp, wstvReturnTips);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view as the layout declares it rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws the same NullPointerException type whichever view is absent, so callers cannot tell
    // views apart by exception class, only by message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
