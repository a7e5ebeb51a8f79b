/*
 * Binds the thirteen required children of the app_activity_paper_preview layout to typed public
 * fields: a PDFView, two check boxes with text labels, a toolbar, download and print buttons, and
 * the layout helpers around the bottom bar. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and creates the binding
 * only once every lookup has succeeded, throwing with the first missing view's name otherwise. The
 * Barrier, Group and Space entries are looked up like any other view, so the layout must still
 * give them these ids even if code never touches them.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class AppActivityPaperPreviewBinding implements ViewBinding {
  /**
   * Private so that the top view is only exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvWithAnswer;

  @NonNull
  public final AppCompatTextView actvWithoutAnswer;

  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final AppCompatCheckBox cbWithAnswer;

  @NonNull
  public final AppCompatCheckBox cbWithoutAnswer;

  @NonNull
  public final Group gAnswerGroup;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Space sBottomBarTop;

  @NonNull
  public final Space sBottomBtnBar;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final View vBottomBarBg;

  @NonNull
  public final WsAppButton wbDownloadBtn;

  @NonNull
  public final WsAppButton wbPrintBtn;

  private AppActivityPaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvWithAnswer, @NonNull AppCompatTextView actvWithoutAnswer,
      @NonNull Barrier bBottom, @NonNull AppCompatCheckBox cbWithAnswer,
      @NonNull AppCompatCheckBox cbWithoutAnswer, @NonNull Group gAnswerGroup,
      @NonNull PDFView pdfView, @NonNull Space sBottomBarTop, @NonNull Space sBottomBtnBar,
      @NonNull WsTopToolBar toolbar, @NonNull View vBottomBarBg,
      @NonNull WsAppButton wbDownloadBtn, @NonNull WsAppButton wbPrintBtn) {
    this.rootView = rootView;
    this.actvWithAnswer = actvWithAnswer;
    this.actvWithoutAnswer = actvWithoutAnswer;
    this.bBottom = bBottom;
    this.cbWithAnswer = cbWithAnswer;
    this.cbWithoutAnswer = cbWithoutAnswer;
    this.gAnswerGroup = gAnswerGroup;
    this.pdfView = pdfView;
    this.sBottomBarTop = sBottomBarTop;
    this.sBottomBtnBar = sBottomBtnBar;
    this.toolbar = toolbar;
    this.vBottomBarBg = vBottomBarBg;
    this.wbDownloadBtn = wbDownloadBtn;
    this.wbPrintBtn = wbPrintBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching; the caller adds the root to
    // the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not the parent; a given parent
    // still decides the root's layout params.
    View root = inflater.inflate(R.layout.app_activity_paper_preview, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPaperPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Thirteen lookups run in this order. The id is set before each search, so if, say, pdfView
      // and wbPrintBtn were both missing, the break happens at pdfView with id holding
      // R.id.pdfView, and wbPrintBtn is never searched.
      id = R.id.actv_with_answer;
      AppCompatTextView actvWithAnswer = ViewBindings.findChildViewById(rootView, id);
      if (actvWithAnswer == null) {
        break missingId;
      }

      id = R.id.actv_without_answer;
      AppCompatTextView actvWithoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (actvWithoutAnswer == null) {
        break missingId;
      }

      id = R.id.b_bottom;
      // Barrier is a ConstraintLayout helper; finding it here means the layout must declare it
      // with the b_bottom id, or bind throws.
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.cb_with_answer;
      AppCompatCheckBox cbWithAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbWithAnswer == null) {
        break missingId;
      }

      id = R.id.cb_without_answer;
      AppCompatCheckBox cbWithoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbWithoutAnswer == null) {
        break missingId;
      }

      id = R.id.g_answer_group;
      // gAnswerGroup is a ConstraintLayout Group, which controls the visibility of the views it
      // references, so setting visibility on it reaches all of them together.
      Group gAnswerGroup = ViewBindings.findChildViewById(rootView, id);
      if (gAnswerGroup == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.s_bottom_bar_top;
      // Space here comes from androidx.legacy.widget, not android.widget; the view in the layout
      // must be of that type for the field to work.
      Space sBottomBarTop = ViewBindings.findChildViewById(rootView, id);
      if (sBottomBarTop == null) {
        break missingId;
      }

      id = R.id.s_bottom_btn_bar;
      Space sBottomBtnBar = ViewBindings.findChildViewById(rootView, id);
      if (sBottomBtnBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_bottom_bar_bg;
      View vBottomBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBarBg == null) {
        break missingId;
      }

      id = R.id.wb_download_btn;
      WsAppButton wbDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (wbDownloadBtn == null) {
        break missingId;
      }

      id = R.id.wb_print_btn;
      WsAppButton wbPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (wbPrintBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root type would throw
      // ClassCastException here.
      return new AppActivityPaperPreviewBinding((ConstraintLayout) rootView, actvWithAnswer,
          actvWithoutAnswer, bBottom, cbWithAnswer, cbWithoutAnswer, gAnswerGroup, pdfView,
          sBottomBarTop, sBottomBtnBar, toolbar, vBottomBarBg, wbDownloadBtn, wbPrintBtn);
    }
    // Only reached through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers catching other exception types
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
