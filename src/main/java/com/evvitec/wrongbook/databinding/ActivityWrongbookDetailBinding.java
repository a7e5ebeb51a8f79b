/*
 * View binding for activity_wrongbook_detail, holding the ConstraintLayout root and thirteen child
 * views as final public fields. Both inflate overloads end in bind, which checks the children one
 * at a time in a fixed order and builds the binding only when all of them are present. The first
 * absent id aborts binding with a NullPointerException naming that resource, so no partly filled
 * binding can exist. Callers reach the children through the fields and the root through getRoot.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.NoScrollViewPager;
import com.evvitec.wrongbook.R;

public final class ActivityWrongbookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final Button knowledgeBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout selectDialog;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the project's NoScrollViewPager, so the layout element with id vp_content must be
   * that class or a subclass.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  @NonNull
  public final Button wrongTopicBtn;

  private ActivityWrongbookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backIV, @NonNull TextView cancelTV, @NonNull FrameLayout fragmentLayout,
      @NonNull Button knowledgeBtn, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout selectDialog, @NonNull TextView textView,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleTV, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpContent, @NonNull Button wrongTopicBtn) {
    // Assigned only here; every field is final and non-null because bind calls this constructor
    // after all lookups succeed.
    this.rootView = rootView;
    this.back = back;
    this.backIV = backIV;
    this.cancelTV = cancelTV;
    this.fragmentLayout = fragmentLayout;
    this.knowledgeBtn = knowledgeBtn;
    this.linearLayout = linearLayout;
    this.selectDialog = selectDialog;
    this.textView = textView;
    this.titleLayout = titleLayout;
    this.titleTV = titleTV;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
    this.wrongTopicBtn = wrongTopicBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the caller to place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the layout's own
    // ConstraintLayout rather than the parent; attaching then happens by hand below.
    View root = inflater.inflate(R.layout.activity_wrongbook_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, since the single-argument overload
      // is the only caller that passes null and it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongbookDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below overwrites id before searching rootView's descendants, so a break leaves
    // id pointing at the first missing view in this order; later views are never checked once one
    // fails.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.knowledgeBtn;
      Button knowledgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.selectDialog;
      RelativeLayout selectDialog = ViewBindings.findChildViewById(rootView, id);
      if (selectDialog == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource id is vp_content while the field is vpContent; renaming either side in the
      // layout changes which id this lookup needs.
      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.wrongTopicBtn;
      Button wrongTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (wrongTopicBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new ActivityWrongbookDetailBinding((ConstraintLayout) rootView, back, backIV, cancelTV,
          fragmentLayout, knowledgeBtn, linearLayout, selectDialog, textView, titleLayout, titleTV,
          tvTitle, vpContent, wrongTopicBtn);
    }
    // getResourceName turns the leftover id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
