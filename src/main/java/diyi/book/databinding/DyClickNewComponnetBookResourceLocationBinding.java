/*
 * Wraps the dy_click_new_componnet_book_resource_location layout with a ConstraintLayout root, a
 * MarqueeView, two LottieAnimationViews and two plain views, built through inflate or through bind
 * on an existing tree. The root itself serves as clRoot, so bind looks up and checks five ids and
 * throws, naming the first one missing.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sunfusheng.marqueeview.MarqueeView;

import diyi.book.R;

public final class DyClickNewComponnetBookResourceLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so clRoot and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MarqueeView mvText;

  @NonNull
  public final LottieAnimationView ringAnim;

  @NonNull
  public final View topSpace;

  @NonNull
  public final LottieAnimationView tvAction;

  @NonNull
  public final View viewClick;

  private DyClickNewComponnetBookResourceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MarqueeView mvText,
      @NonNull LottieAnimationView ringAnim, @NonNull View topSpace,
      @NonNull LottieAnimationView tvAction, @NonNull View viewClick) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.mvText = mvText;
    this.ringAnim = ringAnim;
    this.topSpace = topSpace;
    this.tvAction = tvAction;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponnetBookResourceLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation; when attachToParent is true, it must
   * be non-null because the root is added with addView.
   */
  @NonNull
  public static DyClickNewComponnetBookResourceLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind then casts and searches.
    View root = inflater.inflate(R.layout.dy_click_new_componnet_book_resource_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponnetBookResourceLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException, and no
      // id appears in that error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.mv_text;
      MarqueeView mvText = rootView.findViewById(id);
      if (mvText == null) {
        break missingId;
      }

      id = R.id.ring_anim;
      LottieAnimationView ringAnim = rootView.findViewById(id);
      if (ringAnim == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under this id is accepted.
      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_action;
      LottieAnimationView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      return new DyClickNewComponnetBookResourceLocationBinding((ConstraintLayout) rootView, clRoot,
          mvText, ringAnim, topSpace, tvAction, viewClick);
    }
    // Reached only after a break, with id holding the failed lookup; the name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
