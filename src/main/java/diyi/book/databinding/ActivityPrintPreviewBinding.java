/*
 * Declares typed fields for the views of the activity_print_preview layout under the data binding
 * framework. The class is abstract: the inflate and bind methods delegate to ViewDataBinding,
 * which builds the concrete binding for this layout ID and returns it as this type. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent. Overloads that take a
 * component are marked deprecated, so every path ends in inflateInternal or the three-argument
 * bind.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

/**
 * Subclasses supply the view instances; this class fixes only the field set and the static
 * factories.
 */
public abstract class ActivityPrintPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomLayout;

  @NonNull
  public final ClickReadTabView btnSendFile;

  @NonNull
  public final ClickReadTabView btnSendPrint;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton ibAddNum;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibReduceNum;

  @NonNull
  public final ImageView ivPageNoBg;

  @NonNull
  public final ImageView ivPreviewTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarParent;

  @NonNull
  public final TextView tvPageEnd;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final View viewBgBtn;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as its count of observed local fields; the
   * remaining arguments are stored unchanged.
   */
  public ActivityPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomLayout, ClickReadTabView btnSendFile, ClickReadTabView btnSendPrint,
      LinearLayout container, ImageButton ibAddNum, ImageButton ibBack, ImageButton ibReduceNum,
      ImageView ivPageNoBg, ImageView ivPreviewTop, ProgressBar progressBar,
      FrameLayout progressBarParent, TextView tvPageEnd, TextView tvPrintNum, TextView tvTitle,
      TextView tvTitleInfo, View viewBgBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnSendFile = btnSendFile;
    this.btnSendPrint = btnSendPrint;
    this.container = container;
    this.ibAddNum = ibAddNum;
    this.ibBack = ibBack;
    this.ibReduceNum = ibReduceNum;
    this.ivPageNoBg = ivPageNoBg;
    this.ivPreviewTop = ivPreviewTop;
    this.progressBar = progressBar;
    this.progressBarParent = progressBarParent;
    this.tvPageEnd = tvPageEnd;
    this.tvPrintNum = tvPrintNum;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
    this.viewBgBtn = viewBgBtn;
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it in one step.
    return ViewDataBinding.<ActivityPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_print_preview, null, false, component);
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same rule as the single-argument form: only the component is filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<ActivityPrintPreviewBinding>inflateInternal(inflater, R.layout.activity_print_preview, parent, attachToParent, component);
  }

  public static ActivityPrintPreviewBinding bind(@NonNull View view) {
    // Uses the default component, as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the result of the generic bind is cast to this class.
    return (ActivityPrintPreviewBinding)bind(component, view, R.layout.activity_print_preview);
  }
}
