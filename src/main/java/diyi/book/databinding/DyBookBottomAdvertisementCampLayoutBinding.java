/*
 * Declares the typed view fields of dy_book_bottom_advertisement_camp_layout on top of the
 * data-binding runtime, which does the inflating and maps the views. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id and a binding component. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used. The class is abstract; a concrete subclass
 * supplies every field value through the constructor.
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

import diyi.book.R;

public abstract class DyBookBottomAdvertisementCampLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView campInfoLabel;

  @NonNull
  public final ConstraintLayout campInfoLayout;

  @NonNull
  public final TextView campInfoTime;

  @NonNull
  public final TextView campInfoTitle;

  @NonNull
  public final ConstraintLayout campInfoTopLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl in this
   * package passes 0. The seven views arrive already cast from the subclass's bindings array.
   */
  public DyBookBottomAdvertisementCampLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView campInfoLabel, ConstraintLayout campInfoLayout,
      TextView campInfoTime, TextView campInfoTitle, ConstraintLayout campInfoTopLayout,
      ImageView icon, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campInfoLabel = campInfoLabel;
    this.campInfoLayout = campInfoLayout;
    this.campInfoTime = campInfoTime;
    this.campInfoTitle = campInfoTitle;
    this.campInfoTopLayout = campInfoTopLayout;
    this.icon = icon;
    this.rootView = rootView;
  }

  @NonNull
  public static DyBookBottomAdvertisementCampLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DyBookBottomAdvertisementCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DyBookBottomAdvertisementCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to inflateInternal, so root and attachToRoot behave as they do in
    // LayoutInflater.inflate. The cast holds only if the runtime maps this layout id to a subclass
    // of this type.
    return ViewDataBinding.<DyBookBottomAdvertisementCampLayoutBinding>inflateInternal(inflater, R.layout.dy_book_bottom_advertisement_camp_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DyBookBottomAdvertisementCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root stays detached.
    return ViewDataBinding.<DyBookBottomAdvertisementCampLayoutBinding>inflateInternal(inflater, R.layout.dy_book_bottom_advertisement_camp_layout, null, false, component);
  }

  public static DyBookBottomAdvertisementCampLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyBookBottomAdvertisementCampLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a view inflated from this layout, since the runtime selects
    // the binding class by this layout id.
    return (DyBookBottomAdvertisementCampLayoutBinding)bind(component, view, R.layout.dy_book_bottom_advertisement_camp_layout);
  }
}
