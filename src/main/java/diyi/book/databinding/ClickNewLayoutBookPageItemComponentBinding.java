/*
 * Binds R.layout.click_new_layout_book_page_item_component, whose root is a PageCurl, to typed
 * fields for the thirteen child views it requires plus the root itself as pageItem. Both inflate
 * overloads inflate detached, optionally add the root to the parent, and pass it to bind. bind
 * looks the children up in a fixed order and throws NullPointerException naming the first missing
 * id. Otherwise it returns a binding whose fields never change. The root appears under two fields,
 * so getRoot() and pageItem are the same object.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;

import jalrorix.booksdk.view.PageCurl;

public final class ClickNewLayoutBookPageItemComponentBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind stores the same PageCurl in pageItem.
   */
  @NonNull
  private final PageCurl rootView;

  @NonNull
  public final ProgressBar clickResLoadingProgress;

  @NonNull
  public final TextView clickResLoadingText;

  @NonNull
  public final LinearLayout clickResProgress;

  @NonNull
  public final FrameLayout dianzanLayout;

  @NonNull
  public final FrameLayout energyProgressLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorLayoutBtn;

  @NonNull
  public final ImageView errorLayoutImg;

  @NonNull
  public final TextView errorLayoutTxt;

  @NonNull
  public final LottieAnimationView lottieMemberTag;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so pageItem == getRoot().
   */
  @NonNull
  public final PageCurl pageItem;

  @NonNull
  public final TextView pageNumView;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final View tabBgShadow;

  private ClickNewLayoutBookPageItemComponentBinding(@NonNull PageCurl rootView,
      @NonNull ProgressBar clickResLoadingProgress, @NonNull TextView clickResLoadingText,
      @NonNull LinearLayout clickResProgress, @NonNull FrameLayout dianzanLayout,
      @NonNull FrameLayout energyProgressLayout, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorLayoutBtn, @NonNull ImageView errorLayoutImg,
      @NonNull TextView errorLayoutTxt, @NonNull LottieAnimationView lottieMemberTag,
      @NonNull PageCurl pageItem, @NonNull TextView pageNumView, @NonNull FrameLayout scoreLayout,
      @NonNull View tabBgShadow) {
    this.rootView = rootView;
    this.clickResLoadingProgress = clickResLoadingProgress;
    this.clickResLoadingText = clickResLoadingText;
    this.clickResProgress = clickResProgress;
    this.dianzanLayout = dianzanLayout;
    this.energyProgressLayout = energyProgressLayout;
    this.errorLayout = errorLayout;
    this.errorLayoutBtn = errorLayoutBtn;
    this.errorLayoutImg = errorLayoutImg;
    this.errorLayoutTxt = errorLayoutTxt;
    this.lottieMemberTag = lottieMemberTag;
    this.pageItem = pageItem;
    this.pageNumView = pageNumView;
    this.scoreLayout = scoreLayout;
    this.tabBgShadow = tabBgShadow;
  }

  @Override
  @NonNull
  public PageCurl getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewLayoutBookPageItemComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewLayoutBookPageItemComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view rather than the parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.click_new_layout_book_page_item_component, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewLayoutBookPageItemComponentBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id holding that view's id; only a full set of children
    // reaches the return inside the block.
    missingId: {
      // Lookups run in this order, so with several children missing the message names the
      // earliest; a layout lacking both click_res_progress and score_layout reports
      // click_res_progress.
      id = R.id.click_res_loading_progress;
      ProgressBar clickResLoadingProgress = rootView.findViewById(id);
      if (clickResLoadingProgress == null) {
        break missingId;
      }

      id = R.id.click_res_loading_text;
      TextView clickResLoadingText = rootView.findViewById(id);
      if (clickResLoadingText == null) {
        break missingId;
      }

      id = R.id.click_res_progress;
      LinearLayout clickResProgress = rootView.findViewById(id);
      if (clickResProgress == null) {
        break missingId;
      }

      id = R.id.dianzan_layout;
      FrameLayout dianzanLayout = rootView.findViewById(id);
      if (dianzanLayout == null) {
        break missingId;
      }

      id = R.id.energy_progress_layout;
      FrameLayout energyProgressLayout = rootView.findViewById(id);
      if (energyProgressLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_layout_btn;
      TextView errorLayoutBtn = rootView.findViewById(id);
      if (errorLayoutBtn == null) {
        break missingId;
      }

      id = R.id.error_layout_img;
      ImageView errorLayoutImg = rootView.findViewById(id);
      if (errorLayoutImg == null) {
        break missingId;
      }

      id = R.id.error_layout_txt;
      TextView errorLayoutTxt = rootView.findViewById(id);
      if (errorLayoutTxt == null) {
        break missingId;
      }

      id = R.id.lottie_member_tag;
      // Each typed local takes findViewById's result without a check, so a view with this id but
      // another class throws ClassCastException at the assignment instead of the missing-id error.
      LottieAnimationView lottieMemberTag = rootView.findViewById(id);
      if (lottieMemberTag == null) {
        break missingId;
      }

      // The root is cast partway through, so a root that is not a PageCurl throws
      // ClassCastException here, before pageNumView, score_layout and tab_bg_shadow are checked.
      PageCurl pageItem = (PageCurl) rootView;

      id = R.id.pageNumView;
      TextView pageNumView = rootView.findViewById(id);
      if (pageNumView == null) {
        break missingId;
      }

      id = R.id.score_layout;
      FrameLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tab_bg_shadow;
      // Declared as plain View, so any view class carrying this id satisfies the lookup.
      View tabBgShadow = rootView.findViewById(id);
      if (tabBgShadow == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as pageItem.
      return new ClickNewLayoutBookPageItemComponentBinding((PageCurl) rootView,
          clickResLoadingProgress, clickResLoadingText, clickResProgress, dianzanLayout,
          energyProgressLayout, errorLayout, errorLayoutBtn, errorLayoutImg, errorLayoutTxt,
          lottieMemberTag, pageItem, pageNumView, scoreLayout, tabBgShadow);
    }
    // Builds the message from the resource name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
