/*
 * Binds the views of the mine_service_center_activity layout into one object that holds a typed,
 * non-null final field for each looked-up view. Callers either use inflate, which builds the view
 * tree and passes it to bind, or call bind on a tree they already have. bind searches for 25 child
 * ids in a fixed order. It constructs the binding only once every lookup has succeeded, and the
 * first absent id aborts it with an exception naming that id. getRoot returns the LinearLayout at
 * the top of the tree.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

/**
 * Instances come only from bind because the constructor is private. Every public field is final
 * and set once, so a binding never changes which view it points at.
 */
public final class MineServiceCenterActivityBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts the passed-in root to LinearLayout,
   * so a layout whose top element is another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customerServiceIcon;

  @NonNull
  public final TextView customerServiceNameTv;

  @NonNull
  public final ConstraintLayout helperCenterLayout;

  @NonNull
  public final LinearLayout helperClickLayout;

  @NonNull
  public final ImageView helperIcon;

  @NonNull
  public final TextView helperNameTv;

  /**
   * Typed as RecyclerView, so the layout must declare helper_recycler on a RecyclerView or a
   * subclass of it; otherwise bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RecyclerView helperRecycler;

  /**
   * Held as a plain View, so any view type under line_res_post_error is accepted, and callers get
   * only View methods unless they cast it themselves.
   */
  @NonNull
  public final View lineResPostError;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout onlineCustomerServiceLayout;

  @NonNull
  public final View onlineCustomerServiceLine;

  @NonNull
  public final ImageView opinionBackIcon;

  @NonNull
  public final LinearLayout opinionBackLayout;

  @NonNull
  public final View opinionBackLine;

  @NonNull
  public final TextView opinionBackNameTv;

  @NonNull
  public final ImageView opinionResErrorImg;

  @NonNull
  public final TextView opinionResErrorTv;

  @NonNull
  public final LinearLayout opinionResPostProgress;

  @NonNull
  public final TextView remarksTv;

  @NonNull
  public final LinearLayout reportContainer;

  @NonNull
  public final ImageView tellLineIcon;

  @NonNull
  public final LinearLayout tellLineLayout;

  @NonNull
  public final TextView tellLineNameTv;

  @NonNull
  public final TextView tellLineRemarksTv;

  @NonNull
  public final WsTopToolBar titleLayout;

  private MineServiceCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customerServiceIcon, @NonNull TextView customerServiceNameTv,
      @NonNull ConstraintLayout helperCenterLayout, @NonNull LinearLayout helperClickLayout,
      @NonNull ImageView helperIcon, @NonNull TextView helperNameTv,
      @NonNull RecyclerView helperRecycler, @NonNull View lineResPostError,
      @NonNull TextView messageView, @NonNull LinearLayout onlineCustomerServiceLayout,
      @NonNull View onlineCustomerServiceLine, @NonNull ImageView opinionBackIcon,
      @NonNull LinearLayout opinionBackLayout, @NonNull View opinionBackLine,
      @NonNull TextView opinionBackNameTv, @NonNull ImageView opinionResErrorImg,
      @NonNull TextView opinionResErrorTv, @NonNull LinearLayout opinionResPostProgress,
      @NonNull TextView remarksTv, @NonNull LinearLayout reportContainer,
      @NonNull ImageView tellLineIcon, @NonNull LinearLayout tellLineLayout,
      @NonNull TextView tellLineNameTv, @NonNull TextView tellLineRemarksTv,
      @NonNull WsTopToolBar titleLayout) {
    this.rootView = rootView;
    this.customerServiceIcon = customerServiceIcon;
    this.customerServiceNameTv = customerServiceNameTv;
    this.helperCenterLayout = helperCenterLayout;
    this.helperClickLayout = helperClickLayout;
    this.helperIcon = helperIcon;
    this.helperNameTv = helperNameTv;
    this.helperRecycler = helperRecycler;
    this.lineResPostError = lineResPostError;
    this.messageView = messageView;
    this.onlineCustomerServiceLayout = onlineCustomerServiceLayout;
    this.onlineCustomerServiceLine = onlineCustomerServiceLine;
    this.opinionBackIcon = opinionBackIcon;
    this.opinionBackLayout = opinionBackLayout;
    this.opinionBackLine = opinionBackLine;
    this.opinionBackNameTv = opinionBackNameTv;
    this.opinionResErrorImg = opinionResErrorImg;
    this.opinionResErrorTv = opinionResErrorTv;
    this.opinionResPostProgress = opinionResPostProgress;
    this.remarksTv = remarksTv;
    this.reportContainer = reportContainer;
    this.tellLineIcon = tellLineIcon;
    this.tellLineLayout = tellLineLayout;
    this.tellLineNameTv = tellLineNameTv;
    this.tellLineRemarksTv = tellLineRemarksTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams until
   * the view is added to some container.
   */
  @NonNull
  public static MineServiceCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineServiceCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies matching
    // LayoutParams for root, and attaching is done by addView below, so bind receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.mine_service_center_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all the expected ids under rootView, not only one made by
   * inflate.
   */
  @NonNull
  public static MineServiceCenterActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the exception code after it.
    // The success path returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      // Lookup order decides which id is reported. For example, if both customer_service_icon and
      // titleLayout are absent, the exception names customer_service_icon, because the search
      // stops at the first null.
      id = R.id.customer_service_icon;
      // findChildViewById has a generic return type, so the cast to ImageView happens at this
      // assignment. A view of the wrong type under this id throws ClassCastException, not the
      // missing-view error.
      ImageView customerServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceIcon == null) {
        break missingId;
      }

      id = R.id.customer_service_name_tv;
      TextView customerServiceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceNameTv == null) {
        break missingId;
      }

      id = R.id.helper_center_layout;
      ConstraintLayout helperCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (helperCenterLayout == null) {
        break missingId;
      }

      id = R.id.helper_click_layout;
      LinearLayout helperClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (helperClickLayout == null) {
        break missingId;
      }

      id = R.id.helper_icon;
      ImageView helperIcon = ViewBindings.findChildViewById(rootView, id);
      if (helperIcon == null) {
        break missingId;
      }

      id = R.id.helper_name_tv;
      TextView helperNameTv = ViewBindings.findChildViewById(rootView, id);
      if (helperNameTv == null) {
        break missingId;
      }

      id = R.id.helper_recycler;
      RecyclerView helperRecycler = ViewBindings.findChildViewById(rootView, id);
      if (helperRecycler == null) {
        break missingId;
      }

      id = R.id.line_res_post_error;
      View lineResPostError = ViewBindings.findChildViewById(rootView, id);
      if (lineResPostError == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.online_customer_service_layout;
      LinearLayout onlineCustomerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineCustomerServiceLayout == null) {
        break missingId;
      }

      id = R.id.online_customer_service_line;
      View onlineCustomerServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (onlineCustomerServiceLine == null) {
        break missingId;
      }

      id = R.id.opinion_back_icon;
      ImageView opinionBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (opinionBackIcon == null) {
        break missingId;
      }

      id = R.id.opinion_back_layout;
      LinearLayout opinionBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (opinionBackLayout == null) {
        break missingId;
      }

      id = R.id.opinion_back_line;
      View opinionBackLine = ViewBindings.findChildViewById(rootView, id);
      if (opinionBackLine == null) {
        break missingId;
      }

      id = R.id.opinion_back_name_tv;
      TextView opinionBackNameTv = ViewBindings.findChildViewById(rootView, id);
      if (opinionBackNameTv == null) {
        break missingId;
      }

      id = R.id.opinion_res_error_img;
      ImageView opinionResErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (opinionResErrorImg == null) {
        break missingId;
      }

      id = R.id.opinion_res_error_tv;
      TextView opinionResErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (opinionResErrorTv == null) {
        break missingId;
      }

      id = R.id.opinion_res_post_progress;
      LinearLayout opinionResPostProgress = ViewBindings.findChildViewById(rootView, id);
      if (opinionResPostProgress == null) {
        break missingId;
      }

      id = R.id.remarks_tv;
      TextView remarksTv = ViewBindings.findChildViewById(rootView, id);
      if (remarksTv == null) {
        break missingId;
      }

      id = R.id.reportContainer;
      LinearLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
        break missingId;
      }

      id = R.id.tell_line_icon;
      ImageView tellLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (tellLineIcon == null) {
        break missingId;
      }

      id = R.id.tell_line_layout;
      LinearLayout tellLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (tellLineLayout == null) {
        break missingId;
      }

      id = R.id.tell_line_name_tv;
      TextView tellLineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tellLineNameTv == null) {
        break missingId;
      }

      id = R.id.tell_line_remarks_tv;
      TextView tellLineRemarksTv = ViewBindings.findChildViewById(rootView, id);
      if (tellLineRemarksTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast runs only after all 25 lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here and not earlier.
      return new MineServiceCenterActivityBinding((LinearLayout) rootView, customerServiceIcon,
          customerServiceNameTv, helperCenterLayout, helperClickLayout, helperIcon, helperNameTv,
          helperRecycler, lineResPostError, messageView, onlineCustomerServiceLayout,
          onlineCustomerServiceLine, opinionBackIcon, opinionBackLayout, opinionBackLine,
          opinionBackNameTv, opinionResErrorImg, opinionResErrorTv, opinionResPostProgress,
          remarksTv, reportContainer, tellLineIcon, tellLineLayout, tellLineNameTv,
          tellLineRemarksTv, titleLayout);
    }
    // getResourceName turns the id left by the failed step into its full name, of the form
    // package:id/remarks_tv for a missing remarks_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message ends with the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
