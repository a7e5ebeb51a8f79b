/*
 * Declares the data binding type for activity_listen_book_detail, with one final field per view
 * that has an id, and leaves the wiring of those views to a subclass. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout, and both bind overloads end in
 * ViewDataBinding.bind with it. The instance returned is therefore whatever the data binding
 * library maps this layout to, cast to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import diyi.book.R;

public abstract class ActivityListenBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 ContentVP2;

  @NonNull
  public final ImageView closeDetail;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Unlike the private root of the view binding classes, this public field is set from slot 0 of
   * the subclass's bindings array, the one slot not listed in its id table.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDailySelectionList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout topShowVip;

  @NonNull
  public final TextView topVipTxt;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and the subclass passes 0. The fields
   * are assigned only after super returns, so they are still unset while the superclass
   * constructor runs.
   */
  public ActivityListenBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 ContentVP2, ImageView closeDetail, LinearLayout llTitle,
      ConstraintLayout rootView, RecyclerView rvDailySelectionList, TextView title,
      ConstraintLayout titleLayout, ConstraintLayout topShowVip, TextView topVipTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ContentVP2 = ContentVP2;
    this.closeDetail = closeDetail;
    this.llTitle = llTitle;
    this.rootView = rootView;
    this.rvDailySelectionList = rvDailySelectionList;
    this.title = title;
    this.titleLayout = titleLayout;
    this.topShowVip = topShowVip;
    this.topVipTxt = topVipTxt;
  }

  @NonNull
  public static ActivityListenBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component form, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListenBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListenBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads call inflateInternal with this layout id, so the id
    // appears only in these calls and in bind.
    return ViewDataBinding.<ActivityListenBookDetailBinding>inflateInternal(inflater, R.layout.activity_listen_book_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityListenBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListenBookDetailBinding>inflateInternal(inflater, R.layout.activity_listen_book_detail, null, false, component);
  }

  public static ActivityListenBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListenBookDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast assumes the view
    // was inflated from activity_listen_book_detail.
    return (ActivityListenBookDetailBinding)bind(component, view, R.layout.activity_listen_book_detail);
  }
}
