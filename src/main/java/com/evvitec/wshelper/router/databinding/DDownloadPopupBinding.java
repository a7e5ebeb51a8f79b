/*
 * Holds typed references to the views of the d_download_popup layout, whose root is a
 * LinearLayout. Callers either inflate the layout, which hands the new view to bind, or call bind
 * on a view they already have. bind looks up every required child by id and builds the instance
 * only when all are found; otherwise it throws, naming the first id it could not find. The fields
 * are final and set once, so a binding reflects the view tree as it was at bind time.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wshelper.router.R;

public final class DDownloadPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so it is never null once construction
   * succeeds.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RelativeLayout copyContainer;

  @NonNull
  public final ImageView cpIcon;

  @NonNull
  public final TextView cpTitle;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final LinearLayout downloadToPhoneContainer;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView noticeOneDescribeTv;

  @NonNull
  public final TextView noticeOneTv;

  @NonNull
  public final TextView noticeOneTwo;

  @NonNull
  public final TextView noticeTwoDescribeTv;

  @NonNull
  public final RelativeLayout qqContainer;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final TextView qqTitle;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RelativeLayout wxContainer;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final TextView wxTitle;

  private DDownloadPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull ImageView closeIV, @NonNull RelativeLayout copyContainer,
      @NonNull ImageView cpIcon, @NonNull TextView cpTitle, @NonNull RelativeLayout downloadContainer,
      @NonNull ImageView downloadIcon, @NonNull TextView downloadTitle,
      @NonNull LinearLayout downloadToPhoneContainer, @NonNull RelativeLayout emailContainer,
      @NonNull ImageView emailIcon, @NonNull TextView emailTitle,
      @NonNull TextView noticeOneDescribeTv, @NonNull TextView noticeOneTv,
      @NonNull TextView noticeOneTwo, @NonNull TextView noticeTwoDescribeTv,
      @NonNull RelativeLayout qqContainer, @NonNull ImageView qqIcon, @NonNull TextView qqTitle,
      @NonNull TextView titleTV, @NonNull RelativeLayout wxContainer, @NonNull ImageView wxIcon,
      @NonNull TextView wxTitle) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.copyContainer = copyContainer;
    this.cpIcon = cpIcon;
    this.cpTitle = cpTitle;
    this.downloadContainer = downloadContainer;
    this.downloadIcon = downloadIcon;
    this.downloadTitle = downloadTitle;
    this.downloadToPhoneContainer = downloadToPhoneContainer;
    this.emailContainer = emailContainer;
    this.emailIcon = emailIcon;
    this.emailTitle = emailTitle;
    this.noticeOneDescribeTv = noticeOneDescribeTv;
    this.noticeOneTv = noticeOneTv;
    this.noticeOneTwo = noticeOneTwo;
    this.noticeTwoDescribeTv = noticeTwoDescribeTv;
    this.qqContainer = qqContainer;
    this.qqIcon = qqIcon;
    this.qqTitle = qqTitle;
    this.titleTV = titleTV;
    this.wxContainer = wxContainer;
    this.wxIcon = wxIcon;
    this.wxTitle = wxTitle;
  }

  /**
   * Returns the layout root, the same LinearLayout exposed as bgLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root that need a
   * parent's LayoutParams are dropped by LayoutInflater.
   */
  @NonNull
  public static DDownloadPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static DDownloadPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, even when a parent is given. The parent
    // still supplies LayoutParams, and the view is attached separately below so that bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.d_download_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the 22 child views is missing; a root that is not a
   * LinearLayout fails earlier with ClassCastException.
   */
  @NonNull
  public static DDownloadPopupBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, skipping the return.
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout bgLayout = (LinearLayout) rootView;
      id = R.id.closeIV;
      // findChildViewById returns null when no view with this id is found under rootView; each
      // later lookup follows the same check-and-break pattern.
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.copyContainer;
      RelativeLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.cpIcon;
      ImageView cpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpIcon == null) {
        break missingId;
      }

      id = R.id.cpTitle;
      TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpTitle == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      RelativeLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.downloadToPhoneContainer;
      // Checks run in this fixed order, so when several views are absent, only the first is
      // reported; for example, downloadToPhoneContainer is reported before emailContainer.
      LinearLayout downloadToPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadToPhoneContainer == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      RelativeLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.noticeOneDescribeTv;
      TextView noticeOneDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeOneDescribeTv == null) {
        break missingId;
      }

      id = R.id.noticeOneTv;
      TextView noticeOneTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeOneTv == null) {
        break missingId;
      }

      id = R.id.noticeOneTwo;
      TextView noticeOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (noticeOneTwo == null) {
        break missingId;
      }

      id = R.id.noticeTwoDescribeTv;
      TextView noticeTwoDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTwoDescribeTv == null) {
        break missingId;
      }

      id = R.id.qqContainer;
      RelativeLayout qqContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqContainer == null) {
        break missingId;
      }

      id = R.id.qqIcon;
      ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
      if (qqIcon == null) {
        break missingId;
      }

      id = R.id.qqTitle;
      TextView qqTitle = ViewBindings.findChildViewById(rootView, id);
      if (qqTitle == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.wxContainer;
      RelativeLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      id = R.id.wxIcon;
      ImageView wxIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxIcon == null) {
        break missingId;
      }

      id = R.id.wxTitle;
      TextView wxTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; rootView is cast again and passed as both the
      // root and bgLayout.
      return new DDownloadPopupBinding((LinearLayout) rootView, bgLayout, closeIV, copyContainer,
          cpIcon, cpTitle, downloadContainer, downloadIcon, downloadTitle, downloadToPhoneContainer,
          emailContainer, emailIcon, emailTitle, noticeOneDescribeTv, noticeOneTv, noticeOneTwo,
          noticeTwoDescribeTv, qqContainer, qqIcon, qqTitle, titleTV, wxContainer, wxIcon, wxTitle);
    }
    // Example: if cpIcon is missing, id still holds R.id.cpIcon, and getResourceName yields a name
    // of the form package:id/cpIcon, giving the message "Missing required view with ID:
    // package:id/cpIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signaled as an unchecked NullPointerException, so callers need not declare or
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
