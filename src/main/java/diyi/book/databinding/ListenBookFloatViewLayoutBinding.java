/*
 * Binds the listen_book_float_view_layout layout, whose root is a ListenBookDragView. Under it are
 * ImageViews, a BookCoverView, a CircularProgressView, a ConstraintLayout, a LinearLayout, a
 * TextView, a MarqueeTextView and a plain View. inflate reads the layout and passes its root to
 * bind, which looks up eleven children by id and fails on the first absent one. floatDragView is
 * not looked up: bind takes it from the root by a cast, so it and the private rootView are the
 * same object.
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
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.MarqueeTextView;
import com.brirafen.view.book.BookCoverView;
import com.brirafen.view.viewpager.CircularProgressView;
import com.melvonix.listenbook.floatView.ListenBookDragView;

import diyi.book.R;

public final class ListenBookFloatViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ListenBookDragView rootView;

  @NonNull
  public final ImageView closeFloatView;

  /**
   * The root view itself, set in bind by a cast rather than by an id lookup, so it never refers to
   * a separate child.
   */
  @NonNull
  public final ListenBookDragView floatDragView;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ImageView playBg;

  @NonNull
  public final BookCoverView playCover;

  @NonNull
  public final ImageView playCoverCd;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final CircularProgressView playProgress;

  @NonNull
  public final ConstraintLayout playStyle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final View vClick;

  /**
   * Parameter order matches the constructor call in bind. rootView and floatDragView receive the
   * same object.
   */
  private ListenBookFloatViewLayoutBinding(@NonNull ListenBookDragView rootView,
      @NonNull ImageView closeFloatView, @NonNull ListenBookDragView floatDragView,
      @NonNull LinearLayout llText, @NonNull ImageView playBg, @NonNull BookCoverView playCover,
      @NonNull ImageView playCoverCd, @NonNull ImageView playIcon,
      @NonNull CircularProgressView playProgress, @NonNull ConstraintLayout playStyle,
      @NonNull TextView tvSubtitle, @NonNull MarqueeTextView tvTitle, @NonNull View vClick) {
    this.rootView = rootView;
    this.closeFloatView = closeFloatView;
    this.floatDragView = floatDragView;
    this.llText = llText;
    this.playBg = playBg;
    this.playCover = playCover;
    this.playCoverCd = playCoverCd;
    this.playIcon = playIcon;
    this.playProgress = playProgress;
    this.playStyle = playStyle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ListenBookDragView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBookFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBookFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the ListenBookDragView root. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listen_book_float_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBookFloatViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeFloatView;
      ImageView closeFloatView = rootView.findViewById(id);
      if (closeFloatView == null) {
        break missingId;
      }

      // This cast comes after the closeFloatView lookup. A missing closeFloatView is therefore
      // reported as missing even when the root has the wrong class. If closeFloatView is present
      // and the root is not a ListenBookDragView, the ClassCastException here comes first.
      ListenBookDragView floatDragView = (ListenBookDragView) rootView;

      id = R.id.llText;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.playBg;
      ImageView playBg = rootView.findViewById(id);
      if (playBg == null) {
        break missingId;
      }

      id = R.id.playCover;
      // The inflated view's class must be BookCoverView or a subclass, or this assignment throws a
      // ClassCastException. The same holds for CircularProgressView and MarqueeTextView below.
      BookCoverView playCover = rootView.findViewById(id);
      if (playCover == null) {
        break missingId;
      }

      id = R.id.playCoverCd;
      ImageView playCoverCd = rootView.findViewById(id);
      if (playCoverCd == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playProgress;
      CircularProgressView playProgress = rootView.findViewById(id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.playStyle;
      ConstraintLayout playStyle = rootView.findViewById(id);
      if (playStyle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MarqueeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClick;
      View vClick = rootView.findViewById(id);
      if (vClick == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // held in floatDragView.
      return new ListenBookFloatViewLayoutBinding((ListenBookDragView) rootView, closeFloatView,
          floatDragView, llText, playBg, playCover, playCoverCd, playIcon, playProgress, playStyle,
          tvSubtitle, tvTitle, vClick);
    }
    // Reports the first missing id in lookup order. For example, if playIcon and vClick are both
    // absent, only playIcon appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
