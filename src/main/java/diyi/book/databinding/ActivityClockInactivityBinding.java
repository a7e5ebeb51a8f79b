/*
 * Declares the typed view fields of the activity_clock_inactivity data-binding layout and the
 * static entry points that create a binding for it. The constructor only stores the views it is
 * given and passes the first three arguments to ViewDataBinding;
 * ActivityClockInactivityBindingImpl in this document pulls those views out of the inflated tree.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent and forward to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding's inflateInternal or
 * bind. Every field is final, so a binding keeps the views it was built with for its whole life.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalrorix.booksdk.view.AspectRatioImageView;
import com.brirafen.view.view.circleprogress.DonutProgress;
import com.brirafen.view.view.text.ExpressionEditText;

import diyi.book.R;

public abstract class ActivityClockInactivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImgIcon;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final ExpressionEditText contentEdt;

  @NonNull
  public final ImageView deleteEmoji;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final ImageView emoIcon;

  @NonNull
  public final RecyclerView emojiRecycle;

  @NonNull
  public final AspectRatioImageView ivCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final CheckBox mcheckBox;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final DonutProgress progressBar2;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final View viewFakeStatus;

  /**
   * Each view argument is stored exactly as passed, in this parameter order. _localFieldCount
   * tells the base class how many observed fields the binding tracks, and
   * ActivityClockInactivityBindingImpl passes 0.
   */
  public ActivityClockInactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImgIcon, ConstraintLayout bgView, ConstraintLayout clEmpty,
      ConstraintLayout clVideo, ConstraintLayout clVideoContent, ExpressionEditText contentEdt,
      ImageView deleteEmoji, TextView dismissTv, ImageView emoIcon, RecyclerView emojiRecycle,
      AspectRatioImageView ivCover, ImageView ivDel, ImageView ivEmpty, ImageView ivStatus,
      RecyclerView mRecycleView, ConstraintLayout mRootView, CheckBox mcheckBox,
      TextView previewTitle, DonutProgress progressBar2, TextView sendTv, View spaceView,
      TextView tvDes, View viewFakeStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImgIcon = addImgIcon;
    this.bgView = bgView;
    this.clEmpty = clEmpty;
    this.clVideo = clVideo;
    this.clVideoContent = clVideoContent;
    this.contentEdt = contentEdt;
    this.deleteEmoji = deleteEmoji;
    this.dismissTv = dismissTv;
    this.emoIcon = emoIcon;
    this.emojiRecycle = emojiRecycle;
    this.ivCover = ivCover;
    this.ivDel = ivDel;
    this.ivEmpty = ivEmpty;
    this.ivStatus = ivStatus;
    this.mRecycleView = mRecycleView;
    this.mRootView = mRootView;
    this.mcheckBox = mcheckBox;
    this.previewTitle = previewTitle;
    this.progressBar2 = progressBar2;
    this.sendTv = sendTv;
    this.spaceView = spaceView;
    this.tvDes = tvDes;
    this.viewFakeStatus = viewFakeStatus;
  }

  @NonNull
  public static ActivityClockInactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null when none has been
    // set, and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClockInactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClockInactivityBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component; unlike the
    // inflate methods, its result has no @NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClockInactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the base class inflate and bind in one step and return the result typed
    // as this class.
    return ViewDataBinding.<ActivityClockInactivityBinding>inflateInternal(inflater, R.layout.activity_clock_inactivity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClockInactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attaching.
    return ViewDataBinding.<ActivityClockInactivityBinding>inflateInternal(inflater, R.layout.activity_clock_inactivity, null, false, component);
  }

  @Deprecated
  public static ActivityClockInactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for the given layout id, so the result is cast
    // down to this class.
    return (ActivityClockInactivityBinding)bind(component, view, R.layout.activity_clock_inactivity);
  }
}
