/*
 * Holds typed references to the views of the fragment_listen_book_detail layout so callers can
 * reach them without findViewById. Every field is final and set once by the constructor, which
 * receives views already resolved by a subclass; FragmentListenBookDetailBindingImpl below is that
 * subclass and supplies them from its mapped array. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, while bind wraps a view tree that was already inflated
 * from the same layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.view.view.CircleImageView;
import com.jaygoo.widget.RangeSeekBar;
import com.jalrorix.commonlib.view.EnergyProgressView;

import diyi.book.R;

/**
 * Abstract, so instances come only from a subclass; the static methods return whatever subclass
 * the data binding library creates for this layout.
 */
public abstract class FragmentListenBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView bookMenu;

  @NonNull
  public final ConstraintLayout cdLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final EnergyProgressView energyProgress;

  @NonNull
  public final ImageView forward;

  /**
   * A ConstraintLayout Guideline draws nothing and serves as an anchor for other views'
   * constraints; it is bound from the view with ID line_top.
   */
  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final ConstraintLayout lyricLayout;

  @NonNull
  public final RecyclerView lyricRL;

  @NonNull
  public final TextView lyricText;

  @NonNull
  public final ImageView needle;

  @NonNull
  public final ImageView openBook;

  @NonNull
  public final TextView paperBuy;

  @NonNull
  public final ImageView paperCover;

  @NonNull
  public final ConstraintLayout paperParent;

  @NonNull
  public final TextView paperTitle;

  @NonNull
  public final TextView playDuration;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView playMode;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final TextView playPosition;

  @NonNull
  public final ImageView playPrev;

  @NonNull
  public final ImageView playSpeedICon;

  @NonNull
  public final FrameLayout playSpeedParent;

  @NonNull
  public final TextView playSpeedTxt;

  @NonNull
  public final ImageView playerBg;

  @NonNull
  public final TextView priceold;

  @NonNull
  public final TextView pricetv;

  /**
   * The layout's top-level ConstraintLayout; the subclass passes the root view itself (slot 0 of
   * its array), so this is the same object as the binding's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final View seekBarWidth;

  @NonNull
  public final ImageView shawView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView timedClose;

  @NonNull
  public final TextView timedCloseTxt;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and holds no
   * content of its own.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final View topPositionView;

  @NonNull
  public final ImageView vipBtn;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ConstraintLayout vipItemLayout;

  @NonNull
  public final TextView vipText;

  /**
   * Parameters after _localFieldCount are sorted by field name, and the subclass passes its casts
   * in exactly this order; adding or reordering a parameter needs the same change in
   * FragmentListenBookDetailBindingImpl, or views land in the wrong fields or fail to cast.
   */
  public FragmentListenBookDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backward, ImageView bookMenu, ConstraintLayout cdLayout,
      FrameLayout container, CircleImageView cover, EnergyProgressView energyProgress,
      ImageView forward, Guideline lineTop, LinearLayout llSubTitle, ConstraintLayout lyricLayout,
      RecyclerView lyricRL, TextView lyricText, ImageView needle, ImageView openBook,
      TextView paperBuy, ImageView paperCover, ConstraintLayout paperParent, TextView paperTitle,
      TextView playDuration, ImageView playIcon, ImageView playMode, ImageView playNext,
      TextView playPosition, ImageView playPrev, ImageView playSpeedICon,
      FrameLayout playSpeedParent, TextView playSpeedTxt, ImageView playerBg, TextView priceold,
      TextView pricetv, ConstraintLayout rootView, RangeSeekBar seekBar, View seekBarWidth,
      ImageView shawView, TextView subtitle, ImageView timedClose, TextView timedCloseTxt,
      Barrier topBarrier, View topPositionView, ImageView vipBtn, ImageView vipIcon,
      ConstraintLayout vipItemLayout, TextView vipText) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backward = backward;
    this.bookMenu = bookMenu;
    this.cdLayout = cdLayout;
    this.container = container;
    this.cover = cover;
    this.energyProgress = energyProgress;
    this.forward = forward;
    this.lineTop = lineTop;
    this.llSubTitle = llSubTitle;
    this.lyricLayout = lyricLayout;
    this.lyricRL = lyricRL;
    this.lyricText = lyricText;
    this.needle = needle;
    this.openBook = openBook;
    this.paperBuy = paperBuy;
    this.paperCover = paperCover;
    this.paperParent = paperParent;
    this.paperTitle = paperTitle;
    this.playDuration = playDuration;
    this.playIcon = playIcon;
    this.playMode = playMode;
    this.playNext = playNext;
    this.playPosition = playPosition;
    this.playPrev = playPrev;
    this.playSpeedICon = playSpeedICon;
    this.playSpeedParent = playSpeedParent;
    this.playSpeedTxt = playSpeedTxt;
    this.playerBg = playerBg;
    this.priceold = priceold;
    this.pricetv = pricetv;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarWidth = seekBarWidth;
    this.shawView = shawView;
    this.subtitle = subtitle;
    this.timedClose = timedClose;
    this.timedCloseTxt = timedCloseTxt;
    this.topBarrier = topBarrier;
    this.topPositionView = topPositionView;
    this.vipBtn = vipBtn;
    this.vipIcon = vipIcon;
    this.vipItemLayout = vipItemLayout;
    this.vipText = vipText;
  }

  @NonNull
  public static FragmentListenBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only to build layout parameters for the
    // inflated root view.
    return ViewDataBinding.<FragmentListenBookDetailBinding>inflateInternal(inflater, R.layout.fragment_listen_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListenBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is inflated without layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<FragmentListenBookDetailBinding>inflateInternal(inflater, R.layout.fragment_listen_book_detail, null, false, component);
  }

  public static FragmentListenBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this layout ID and view; the cast
    // assumes the view was inflated from fragment_listen_book_detail.
    return (FragmentListenBookDetailBinding)bind(component, view, R.layout.fragment_listen_book_detail);
  }
}
