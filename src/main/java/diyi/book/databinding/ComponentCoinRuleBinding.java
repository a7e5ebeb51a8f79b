/*
 * Declares the data-binding class for the coin rule layout, holding sixteen view references,
 * including a CheckInView and a MaxHeightRecyclerView. It is abstract, so objects come from the
 * data-binding library. Every inflate overload ends in inflateInternal with the layout id, and
 * bind goes through ViewDataBinding.bind with that same id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrorix.commonlib.view.CheckInView;
import com.brirafen.view.view.MaxHeightRecyclerView;

import diyi.book.R;

public abstract class ComponentCoinRuleBinding extends ViewDataBinding {

  @NonNull
  public final View bgView;

  @NonNull
  public final CheckInView checkInView;

  @NonNull
  public final ConstraintLayout clCoinDetail;

  @NonNull
  public final ConstraintLayout clLearnDetail;

  @NonNull
  public final ImageView ivTopHeader;

  @NonNull
  public final View line;

  @NonNull
  public final MaxHeightRecyclerView mRecycleView;

  @NonNull
  public final View posview;

  @NonNull
  public final TextView shangxianTv;

  @NonNull
  public final TextView suretv;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvReadDuration;

  @NonNull
  public final TextView tvReadOperation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes the binding component, the root and the local field count to ViewDataBinding, then
   * stores each view reference without any null check.
   */
  public ComponentCoinRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, CheckInView checkInView, ConstraintLayout clCoinDetail,
      ConstraintLayout clLearnDetail, ImageView ivTopHeader, View line,
      MaxHeightRecyclerView mRecycleView, View posview, TextView shangxianTv, TextView suretv,
      TextView tvCheck, TextView tvDuration, TextView tvEnergy, TextView tvReadDuration,
      TextView tvReadOperation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.checkInView = checkInView;
    this.clCoinDetail = clCoinDetail;
    this.clLearnDetail = clLearnDetail;
    this.ivTopHeader = ivTopHeader;
    this.line = line;
    this.mRecycleView = mRecycleView;
    this.posview = posview;
    this.shangxianTv = shangxianTv;
    this.suretv = suretv;
    this.tvCheck = tvCheck;
    this.tvDuration = tvDuration;
    this.tvEnergy = tvEnergy;
    this.tvReadDuration = tvReadDuration;
    this.tvReadOperation = tvReadOperation;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ComponentCoinRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload and the four-argument overload inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentCoinRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentCoinRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands the layout id, parent and attach flag to the data-binding library,
    // which inflates the tree and returns the binding typed as this class.
    return ViewDataBinding.<ComponentCoinRuleBinding>inflateInternal(inflater, R.layout.component_coin_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentCoinRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument call with a null parent and attach set to false, so the result is
    // detached.
    return ViewDataBinding.<ComponentCoinRuleBinding>inflateInternal(inflater, R.layout.component_coin_rule, null, false, component);
  }

  public static ComponentCoinRuleBinding bind(@NonNull View view) {
    // Unlike inflate, this works on a view tree that already exists. The default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentCoinRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind matches the view against component_coin_rule, and its result
    // is cast to this class.
    return (ComponentCoinRuleBinding)bind(component, view, R.layout.component_coin_rule);
  }
}
