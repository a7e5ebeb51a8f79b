/*
 * Declares the data binding for the timer component layout: fifteen child views as public final
 * fields plus a bindable TimerComponentVm. The constructor only stores views it is handed, so
 * finding them is left to the concrete subclass. setData is abstract, which leaves pushing view
 * model values into these views to that subclass. The static inflate and bind methods delegate to
 * ViewDataBinding with R.layout.activity_timer_component and cast the result. They use
 * DataBindingUtil's default component when none is passed.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;
import diyi.book.vm.TimerComponentVm;

/**
 * Abstract, so every instance is a subclass that implements setData.
 */
public abstract class ActivityTimerComponentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clockCons;

  @NonNull
  public final ImageView closeLarge;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgCompl;

  @NonNull
  public final ImageView imgGoon;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgRest;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView imgTongjiIcon;

  @NonNull
  public final ImageView imgdesk;

  @NonNull
  public final ImageView imgdeskdeep;

  @NonNull
  public final View positionView;

  @NonNull
  public final TextView timetv;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvdes;

  /**
   * Protected so the subclass's setData can store into it. getData returns null until a view model
   * is set.
   */
  @Bindable
  protected TimerComponentVm mData;

  /**
   * Views arrive already resolved and are stored as given, with no null checks. The first three
   * arguments go to the base class.
   */
  public ActivityTimerComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clockCons, ImageView closeLarge, ImageView imgClock,
      ImageView imgCompl, ImageView imgGoon, ImageView imgPause, ImageView imgRest,
      ImageView imgStart, ImageView imgTongjiIcon, ImageView imgdesk, ImageView imgdeskdeep,
      View positionView, TextView timetv, TextView tvStop, TextView tvdes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockCons = clockCons;
    this.closeLarge = closeLarge;
    this.imgClock = imgClock;
    this.imgCompl = imgCompl;
    this.imgGoon = imgGoon;
    this.imgPause = imgPause;
    this.imgRest = imgRest;
    this.imgStart = imgStart;
    this.imgTongjiIcon = imgTongjiIcon;
    this.imgdesk = imgdesk;
    this.imgdeskdeep = imgdeskdeep;
    this.positionView = positionView;
    this.timetv = timetv;
    this.tvStop = tvStop;
    this.tvdes = tvdes;
  }

  /**
   * The subclass decides how the view model reaches the views and when a rebind happens.
   */
  public abstract void setData(@Nullable TimerComponentVm Data);

  @Nullable
  public TimerComponentVm getData() {
    return mData;
  }

  @NonNull
  public static ActivityTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Hands the parent and attach flag to inflateInternal, which decides attachment itself.
    return (ActivityTimerComponentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_timer_component, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTimerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the new root detached, with no container layout params.
    return (ActivityTimerComponentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_timer_component, null, false, bindingComponent);
  }

  public static ActivityTimerComponentBinding bind(@NonNull View root) {
    // Uses the default component, like the inflate overloads without one.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerComponentBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Casts whatever binding ViewDataBinding creates for this layout id and the given root to this
    // abstract type.
    return (ActivityTimerComponentBinding) ViewDataBinding.bind(bindingComponent, root,
        R.layout.activity_timer_component);
  }
}
